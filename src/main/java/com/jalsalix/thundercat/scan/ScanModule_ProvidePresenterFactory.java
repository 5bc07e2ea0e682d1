package com.jalsalix.thundercat.scan;

import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Raw Factory type. create() returns it as Factory<ScanPresenter> through an unchecked conversion.
 */
@SuppressWarnings("rawtypes")
public final class ScanModule_ProvidePresenterFactory implements Factory {
  private final ScanModule module;

  private final Provider<AppPreferences> sharedProvider;

  private final Provider<EventLogger> cacheProvider;

  private final Provider<HapticFeedback> serviceProvider;

  private final Provider<Integer> loopTimeProvider;

  private final Provider<AnalyticsTracker> configProvider;

  public ScanModule_ProvidePresenterFactory(
          ScanModule module,
          Provider<AppPreferences> sharedProvider,
          Provider<EventLogger> cacheProvider,
          Provider<HapticFeedback> serviceProvider,
          Provider<Integer> loopTimeProvider,
          Provider<AnalyticsTracker> configProvider) {
    // Asserts only run when assertions are enabled, so null providers are not otherwise caught
    // here.
    assert module != null;
    this.module = module;
    assert sharedProvider != null;
    this.sharedProvider = sharedProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert loopTimeProvider != null;
    this.loopTimeProvider = loopTimeProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public ScanPresenter get() {
    return providePresenter();
  }

  /**
   * All five providers are read on every call. The Integer loop time is unboxed into the int
   * parameter, so a null value would throw there.
   */
  public ScanPresenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            sharedProvider.get(), cacheProvider.get(), serviceProvider.get(), loopTimeProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  public static Factory<ScanPresenter> create(
          ScanModule module,
          Provider<AppPreferences> sharedProvider,
          Provider<EventLogger> cacheProvider,
          Provider<HapticFeedback> serviceProvider,
          Provider<Integer> loopTimeProvider,
          Provider<AnalyticsTracker> configProvider) {
    return new ScanModule_ProvidePresenterFactory(
            module, sharedProvider, cacheProvider, serviceProvider, loopTimeProvider, configProvider);
  }
}
