/*
 * Factory that builds HapticFeedback by passing the App from appProvider to
 * AppModule.provideHaptics; DaggerAppComponent wraps it in DoubleCheck, so this runs once per
 * component.
 */
package com.jalsalix.thundercat.di;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HapticsProvider implements Factory<HapticFeedback> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public HapticsProvider(AppModule module, Provider<App> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public HapticFeedback get() {
    // A null from provideHaptics becomes a NullPointerException carrying this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(module.provideHaptics(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HapticFeedback> create(AppModule module, Provider<App> appProvider) {
    return new HapticsProvider(module, appProvider);
  }
}
