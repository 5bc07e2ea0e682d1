/*
 * Factory that hands out the App held by AppModule, throwing NullPointerException with the given
 * message if provideApp returns null.
 */
package com.jalsalix.thundercat.di;

import com.jalsalix.thundercat.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppProvider implements Factory<App> {
  private final AppModule module;

  public AppProvider(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public App get() {
    return Preconditions.checkNotNull(module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(AppModule module) {
    return new AppProvider(module);
  }
}
