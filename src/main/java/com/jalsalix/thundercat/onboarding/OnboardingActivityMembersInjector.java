/*
 * Fills an OnboardingActivity's package-private presenter and tracker fields by calling get() once
 * on each provider per injection.
 */
package com.jalsalix.thundercat.onboarding;

import com.jalsalix.thundercat.analytics.EventLogger;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingPresenter> presenterProvider;

  private final Provider<EventLogger> trackerProvider;

  public OnboardingActivityMembersInjector(
      Provider<OnboardingPresenter> presenterProvider,
      Provider<EventLogger> trackerProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces at the
    // first injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingPresenter> presenterProvider,
      Provider<EventLogger> trackerProvider) {
    return new OnboardingActivityMembersInjector(presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // A null activity fails fast with a descriptive NullPointerException before either provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the tracker; both fields must stay non-private for this
    // same-package class to write them.
    instance.presenter = presenterProvider.get();
    instance.tracker = trackerProvider.get();
  }
}
