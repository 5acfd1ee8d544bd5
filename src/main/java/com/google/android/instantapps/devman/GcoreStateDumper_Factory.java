/*
 * Dagger factory for GcoreStateDumper. create returns one shared factory instance, while each get
 * call constructs a new GcoreStateDumper.
 */
package com.google.android.instantapps.devman;

import dagger.internal.Factory;

public final class GcoreStateDumper_Factory implements Factory<GcoreStateDumper> {
    private static final GcoreStateDumper_Factory INSTANCE = new GcoreStateDumper_Factory();

    @Override
    public GcoreStateDumper get() {
        return new GcoreStateDumper();
    }

    public static GcoreStateDumper_Factory create() {
        return INSTANCE;
    }
}
