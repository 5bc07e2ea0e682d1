/*
 * Sets ScanCompleteActivity's package-visible presenter field from a provider when
 * ScanCompleteComponent.inject delegates here. Each call asks the provider again, and because
 * PresenterFactory does not cache, every injected activity gets a new presenter.
 */
package com.jalsalix.thundercat.scancomplete;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanCompleteActivityMembersInjector implements MembersInjector<ScanCompleteActivity> {
  private final Provider<ScanCompletePresenter> presenterProvider;

  public ScanCompleteActivityMembersInjector(
      Provider<ScanCompletePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanCompleteActivity> create(
      Provider<ScanCompletePresenter> presenterProvider) {
    return new ScanCompleteActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanCompleteActivity instance) {
    // A null activity fails immediately rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
