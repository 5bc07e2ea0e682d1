package com.jalsalix.thundercat.scancomplete;

import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<ScanCompletePresenter> {
  private final ScanCompleteModule module;

  private final Provider<AppPreferences> appProvider;

  private final Provider<EventLogger> trackerProvider;

  public PresenterFactory(
      ScanCompleteModule module,
      Provider<AppPreferences> appProvider,
      Provider<EventLogger> trackerProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ScanCompletePresenter get() {
    return createPresenter();
  }

  public ScanCompletePresenter createPresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(appProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanCompletePresenter> create(
      ScanCompleteModule module,
      Provider<AppPreferences> appProvider,
      Provider<EventLogger> trackerProvider) {
    return new PresenterFactory(
        module, appProvider, trackerProvider);
  }
}
