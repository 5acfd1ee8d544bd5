/*
 * Wires the dev manager's object graph from two modules, then fills the fields of DevAtomProvider,
 * IapkLoadService and DebugService when each calls inject. Builder checks that the application
 * module was supplied and supplies a default Iapk module. The constructor then runs initialize
 * once to create the providers. Providers wrapped in DoubleCheck hand out one shared instance for
 * the life of the component, while storage objects and root directories are rebuilt on every
 * inject call.
 */
package com.google.android.instantapps.devman;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.shared.HashPrefixCalculator;
import com.google.android.instantapps.common.manifest.AndroidManifestParser;
import com.google.android.instantapps.common.manifest.AndroidManifestParser_Factory;
import com.google.android.instantapps.common.manifest.ApkSignatures_Factory;
import com.google.android.instantapps.common.manifest.ManifestExtractor_Factory;
import com.google.android.instantapps.devman.iapk.AppDbHelper;
import com.google.android.instantapps.devman.iapk.AppDbHelper_Factory;
import com.google.android.instantapps.devman.iapk.IapkLoadService;
import com.google.android.instantapps.devman.iapk.IapkLoadService_MembersInjector;
import com.google.android.instantapps.devman.iapk.IapkModule;
import com.google.android.instantapps.devman.iapk.IapkModule_ProvideAtomsRootFactory;
import com.google.android.instantapps.devman.iapk.IapkModule_ProvideGoogleApiClientFactory;
import com.google.android.instantapps.devman.iapk.IapkModule_ProvideIconsRootFactory;
import com.google.android.instantapps.devman.iapk.IapkModule_ProvideSharedLibsRootFactory;
import com.google.android.instantapps.devman.iapk.IapkModule_ProvideTempRootFactory;
import com.google.android.instantapps.devman.iapk.IapkModule_ProvidesHashPrefixCalculatorFactory;
import com.google.android.instantapps.devman.iapk.SharedLibStorage;
import com.google.android.instantapps.devman.iapk.SplitStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DaggerDevManagerComponent implements DevManagerComponent {
  /**
   * Plain factory provider with no DoubleCheck wrapper, so every get() calls the module's context
   * method again.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<AppDbHelper> appDbHelperProvider;

  private Provider<AndroidManifestParser> androidManifestParserProvider;

  private Provider<GcoreStateDumper> gcoreStateDumperProvider;

  private Provider<GoogleApiClient> provideGoogleApiClientProvider;

  private Provider<InstantAppsApi> provideInstantAppsApiProvider;

  private Provider<HashPrefixCalculator> providesHashPrefixCalculatorProvider;

  /**
   * Kept so the root-directory and storage helpers below can reach the context after construction;
   * initialize works from its parameters instead.
   */
  private final DevManApplicationModule devManApplicationModule;

  private final IapkModule iapkModule;

  private DaggerDevManagerComponent(
      DevManApplicationModule devManApplicationModuleParam, IapkModule iapkModuleParam) {
    this.devManApplicationModule = devManApplicationModuleParam;
    this.iapkModule = iapkModuleParam;
    // Providers are built only here, so every later inject call sees the same memoized instances.
    initialize(devManApplicationModuleParam, iapkModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call asks IapkModule for the icons root again with the application context,
   * and the atoms, temp and shared-libs helpers follow the same pattern.
   */
  private File getIconsRootFile() {
    return IapkModule_ProvideIconsRootFactory.provideIconsRoot(
        iapkModule, DevManApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(devManApplicationModule));
  }

  private File getAtomsRootFile() {
    return IapkModule_ProvideAtomsRootFactory.provideAtomsRoot(
        iapkModule, DevManApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(devManApplicationModule));
  }

  private File getTempRootFile() {
    return IapkModule_ProvideTempRootFactory.provideTempRoot(
        iapkModule, DevManApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(devManApplicationModule));
  }

  /**
   * Builds a new SplitStorage per call, but its manifest parser and database helper come from
   * DoubleCheck providers, so every storage shares those two objects and only ApkSignatures is new
   * each time.
   */
  private SplitStorage getSplitStorage() {
    return new SplitStorage(
        getAtomsRootFile(),
        getTempRootFile(),
        androidManifestParserProvider.get(),
        appDbHelperProvider.get(),
        DevManApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(devManApplicationModule),
        ApkSignatures_Factory.newInstance());
  }

  private File getSharedLibsRootFile() {
    return IapkModule_ProvideSharedLibsRootFactory.provideSharedLibsRoot(
        iapkModule, DevManApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(devManApplicationModule));
  }

  /**
   * Like getSplitStorage, a fresh instance over the shared-libs root that reuses the same parser
   * and database helper instances.
   */
  private SharedLibStorage getSharedLibStorage() {
    return new SharedLibStorage(
        getSharedLibsRootFile(),
        androidManifestParserProvider.get(),
        appDbHelperProvider.get(),
        ApkSignatures_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final DevManApplicationModule devManApplicationModuleParam,
      final IapkModule iapkModuleParam) {
    // Order matters: each create call captures provider fields already assigned, so the context
    // and hash prefix providers must exist before appDbHelperProvider, and the context provider
    // before provideGoogleApiClientProvider; reordering would pass null into those factories.
    this.provideApplicationContextProvider =
        DevManApplicationModule_ProvideApplicationContextFactory.create(
            devManApplicationModuleParam);
    // DoubleCheck makes the first get() create the value and later calls, from any thread, return
    // that same instance.
    this.providesHashPrefixCalculatorProvider =
        DoubleCheck.provider(
            IapkModule_ProvidesHashPrefixCalculatorFactory.create(iapkModuleParam));
    this.appDbHelperProvider =
        DoubleCheck.provider(
            AppDbHelper_Factory.create(
                provideApplicationContextProvider, providesHashPrefixCalculatorProvider));
    this.androidManifestParserProvider =
        DoubleCheck.provider(
            AndroidManifestParser_Factory.create(ManifestExtractor_Factory.create()));
    this.gcoreStateDumperProvider = DoubleCheck.provider(GcoreStateDumper_Factory.create());
    this.provideGoogleApiClientProvider =
        DoubleCheck.provider(
            IapkModule_ProvideGoogleApiClientFactory.create(
                iapkModuleParam, provideApplicationContextProvider));
    this.provideInstantAppsApiProvider =
        DoubleCheck.provider(
            DevManApplicationModule_ProvideInstantAppsApiFactory.create(
                devManApplicationModuleParam));
  }

  @Override
  public void inject(DevAtomProvider devAtomProvider) {
    injectDevAtomProvider(devAtomProvider);
  }

  @Override
  public void inject(IapkLoadService iapkLoadService) {
    injectIapkLoadService(iapkLoadService);
  }

  @Override
  public void inject(DebugService debugService) {
    injectDebugService(debugService);
  }

  /**
   * Gives DevAtomProvider the shared AppDbHelper and a freshly resolved icons directory.
   */
  private DevAtomProvider injectDevAtomProvider(DevAtomProvider instance) {
    DevAtomProvider_MembersInjector.injectDbHelper(instance, appDbHelperProvider.get());
    DevAtomProvider_MembersInjector.injectIconsRoot(instance, getIconsRootFile());
    return instance;
  }

  /**
   * Each call builds new SplitStorage and SharedLibStorage objects, while the state dumper, API
   * client and InstantAppsApi are the component-wide single instances.
   */
  private IapkLoadService injectIapkLoadService(IapkLoadService instance) {
    IapkLoadService_MembersInjector.injectAppStorage(instance, getSplitStorage());
    IapkLoadService_MembersInjector.injectSharedLibStorage(instance, getSharedLibStorage());
    IapkLoadService_MembersInjector.injectGcoreStateDumper(instance, gcoreStateDumperProvider.get());
    IapkLoadService_MembersInjector.injectGoogleApiClient(instance, provideGoogleApiClientProvider.get());
    IapkLoadService_MembersInjector.injectInstantAppsApi(instance, provideInstantAppsApiProvider.get());
    return instance;
  }

  /**
   * DebugService receives the same GcoreStateDumper instance that IapkLoadService gets.
   */
  private DebugService injectDebugService(DebugService instance) {
    DebugService_MembersInjector.injectGcoreStateDumper(instance, gcoreStateDumperProvider.get());
    return instance;
  }

  public static final class Builder {
    private DevManApplicationModule devManApplicationModule;

    private IapkModule iapkModule;

    private Builder() {}

    public Builder devManApplicationModule(DevManApplicationModule devManApplicationModule) {
      // Rejects null at once, so build only fails on this module when the setter was never called.
      this.devManApplicationModule = Preconditions.checkNotNull(devManApplicationModule);
      return this;
    }

    public DevManagerComponent build() {
      // Throws IllegalStateException when no application module was set, since the context and
      // InstantAppsApi come from it.
      Preconditions.checkBuilderRequirement(devManApplicationModule, DevManApplicationModule.class);
      // A missing IapkModule is replaced with a default one, unlike the required application
      // module.
      if (iapkModule == null) {
        this.iapkModule = new IapkModule();
      }
      return new DaggerDevManagerComponent(devManApplicationModule, iapkModule);
    }
  }
}
