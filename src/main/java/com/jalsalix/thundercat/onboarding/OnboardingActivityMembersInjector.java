package com.jalsalix.thundercat.onboarding;

import com.jalsalix.thundercat.analytics.EventLogger;

/**
 * Assigns the activity's package-private presenter and tracker fields directly, so those fields
 * cannot be made private.
 */
public final class OnboardingActivityMembersInjector implements a.a_2<OnboardingActivity> {
  private final javax.a.a_2<OnboardingPresenter> presenterProvider;

  private final javax.a.a_2<EventLogger> trackerProvider;

  public OnboardingActivityMembersInjector(
      javax.a.a_2<OnboardingPresenter> presenterProvider,
      javax.a.a_2<EventLogger> trackerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static a.a_2<OnboardingActivity> create(
      javax.a.a_2<OnboardingPresenter> presenterProvider,
      javax.a.a_2<EventLogger> trackerProvider) {
    return new OnboardingActivityMembersInjector(presenterProvider, trackerProvider);
  }

  @Override
  public void a(OnboardingActivity instance) {
    // A null target fails here with an explicit message. With the providers wired in
    // DaggerOnboardingComponent, every injection builds a new presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
    instance.tracker = trackerProvider.b();
  }
}
