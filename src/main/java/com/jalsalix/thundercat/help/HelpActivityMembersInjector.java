/*
 * Fills HelpActivity's package-private presenter and screenTracker fields from two providers,
 * calling each provider once per injectMembers call.
 */
package com.jalsalix.thundercat.help;

import com.jalsalix.thundercat.analytics.EventLogger;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpPresenter> presenterProvider;

  private final Provider<EventLogger> screenTrackerProvider;

  public HelpActivityMembersInjector(
      Provider<HelpPresenter> presenterProvider, Provider<EventLogger> screenTrackerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, when injectMembers calls get() on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert screenTrackerProvider != null;
    this.screenTrackerProvider = screenTrackerProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<HelpPresenter> presenterProvider, Provider<EventLogger> screenTrackerProvider) {
    return new HelpActivityMembersInjector(presenterProvider, screenTrackerProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is obtained before the logger. With DaggerHelpComponent's providers,
    // getSession() is therefore called once while building the presenter and again here.
    instance.presenter = presenterProvider.get();
    instance.screenTracker = screenTrackerProvider.get();
  }
}
