/*
 * Supplies AppDbHelper instances for dependency injection. Each call to get reads the context and
 * hash prefix calculator from their providers and constructs a new helper.
 */
package com.google.android.instantapps.devman.iapk;

import android.content.Context;

import com.google.android.gms.instantapps.shared.HashPrefixCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<HashPrefixCalculator> hashPrefixCalculatorProvider;

  public AppDbHelper_Factory(
      Provider<Context> contextProvider,
      Provider<HashPrefixCalculator> hashPrefixCalculatorProvider) {
    this.contextProvider = contextProvider;
    this.hashPrefixCalculatorProvider = hashPrefixCalculatorProvider;
  }

  @Override
  public AppDbHelper get() {
    // The providers are queried on every call, and nothing is cached, so every call returns a new
    // AppDbHelper.
    return new AppDbHelper(contextProvider.get(), hashPrefixCalculatorProvider.get());
  }

  public static AppDbHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<HashPrefixCalculator> hashPrefixCalculatorProvider) {
    return new AppDbHelper_Factory(contextProvider, hashPrefixCalculatorProvider);
  }
}
