/*
 * Injection entry point that fills an OnboardingActivity's presenter and tracker fields.
 */
package com.jalsalix.thundercat.onboarding;

public interface OnboardingComponent {

    void injectMembers(OnboardingActivity view);
}
