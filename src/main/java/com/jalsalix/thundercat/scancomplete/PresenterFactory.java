/*
 * Builds a ScanCompletePresenter on each get() by pulling an AppPreferences and an EventLogger
 * from its two providers and passing them to ScanCompleteModule.providePresenter. No instance is
 * cached, so every call returns whatever the module creates. A null from the module becomes a
 * NullPointerException and never reaches the caller.
 */
package com.jalsalix.thundercat.scancomplete;

import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<ScanCompletePresenter> {
  private final ScanCompleteModule module;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<EventLogger> trackerProvider;

  public PresenterFactory(
      ScanCompleteModule module,
      Provider<AppPreferences> settingsProvider,
      Provider<EventLogger> trackerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails later, inside createPresenter.
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ScanCompletePresenter get() {
    return createPresenter();
  }

  public ScanCompletePresenter createPresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(settingsProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanCompletePresenter> create(
      ScanCompleteModule module,
      Provider<AppPreferences> settingsProvider,
      Provider<EventLogger> trackerProvider) {
    return new PresenterFactory(
        module, settingsProvider, trackerProvider);
  }
}
