/*
 * Declares the injection targets the graph fills: DebugService, IapkLoadService and
 * DevAtomProvider.
 */
package com.google.android.instantapps.devman;

import com.google.android.instantapps.devman.iapk.IapkLoadService;

public interface DevManagerComponent {
    void inject(DebugService debugService);
    void inject(IapkLoadService iapkLoadService);
    void inject(DevAtomProvider devAtomProvider);
}
