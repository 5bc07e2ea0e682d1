/*
 * Callbacks OnboardingPresenter uses to drive its screen; close() comes from Finishable, and the
 * rest are declared here.
 */
package com.jalsalix.thundercat.onboarding;

import com.jalsalix.thundercat.base.Finishable;

interface OnboardingView extends Finishable {

    void openWebView(String url);

    void showPermissionsDialog();

    void navigateToMain();

    void navigateToAbout();

    void openNfcSettings();

    void animateViews();
}
