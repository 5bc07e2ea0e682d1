/*
 * Supplies the splash loop time by passing the App from its provider to
 * SplashModule.provideLoopTime on each get. The int result is boxed to Integer, so the null check
 * cannot fail here. SplashComponent feeds this value to the presenter as its navigation delay.
 */
package com.jalsalix.thundercat.splash;

import com.jalsalix.thundercat.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoopTimeFactory implements Factory<Integer> {
  private final SplashModule module;

  private final Provider<App> appProvider;

  public LoopTimeFactory(SplashModule module, Provider<App> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public Integer get() {
    return createLoopTime();
  }

  public Integer createLoopTime() {
    return Preconditions.checkNotNull(
        module.provideLoopTime(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      SplashModule module, Provider<App> appProvider) {
    return new LoopTimeFactory(module, appProvider);
  }
}
