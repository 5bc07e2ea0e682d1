/*
 * Navigation and animation callbacks SplashPresenter invokes, plus Finishable's close, which it
 * calls after navigating.
 */
package com.jalsalix.thundercat.splash;

import com.jalsalix.thundercat.base.Finishable;

interface SplashView extends Finishable {
    void openUrl(String url);
    void openOnboarding();
    void openScanScreen();
    void playSplashAnimation();
}
