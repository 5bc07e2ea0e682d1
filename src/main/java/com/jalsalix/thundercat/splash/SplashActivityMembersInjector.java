/*
 * Sets SplashActivity's package-visible presenter field from the provider when
 * SplashComponent.inject runs. Each call fetches anew, and because SplashPresenterFactory does not
 * cache, every activity gets its own presenter. A null activity throws a NullPointerException
 * first.
 */
package com.jalsalix.thundercat.splash;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivityMembersInjector(
      Provider<SplashPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
