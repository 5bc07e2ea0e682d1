/*
 * Launch screen. It builds its presenter through SplashComponent and attaches itself, and the
 * presenter starts the animation and schedules navigation from onCreate. The presenter later calls
 * back one of openUrl, openScanScreen or openOnboarding, then close. The animation drives two
 * SplashCircle views with the same loop time from resources; the second starts a third of that
 * time later, and each plays twice.
 */
package com.jalsalix.thundercat.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.base.BaseActivity;
import com.jalsalix.thundercat.nikeconnect.NikeConnectWebViewActivity;
import com.jalsalix.thundercat.onboarding.OnboardingActivity;
import com.jalsalix.thundercat.scan.ScanActivity;

/**
 * This activity is the first screen that appears when the app is started
 * by tapping the launch icon.
 */
public class SplashActivity extends BaseActivity implements SplashView {

  SplashPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection precedes super.onCreate and the rest, so presenter is set before it is attached
    // and used below.
    SplashComponent.builder().setAppComponent(getApp().getAppComponent())
            .setModule(getApp().newSplashModule())
            .build().inject(this);

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash);
    // attach must come before presenter.onCreate, which immediately calls back playSplashAnimation
    // on the view.
    presenter.attach(this);
    presenter.onCreate();
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  protected void onDestroy() {
    presenter.detach();
    super.onDestroy();
  }

  @Override
  public void openOnboarding() {
        startActivity(new Intent(this, OnboardingActivity.class));
        // The incoming onboarding screen uses the no_change animation while this screen leaves
        // with exit_slide_up.
        overridePendingTransition(R.anim.no_change, R.anim.exit_slide_up);
  }

    @Override
    public void openScanScreen() {
        startActivity(new Intent(this, ScanActivity.class));
    }

    @Override
    public void playSplashAnimation() {
        startFirstCircle();
        // Let the Second Circle start one third of Loop Time after the first one;
        Handler handler = new Handler();
        // For example, a loop time of 900 ms starts the second circle 300 ms after the first;
        // integer division drops any remainder.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startSecondCircle();
            }
        }, getResources().getInteger(R.integer.splash_circle_anim_loop_time)/3);
    }

    @Override
  public void openUrl(String url) {
    NikeConnectWebViewActivity.start(this, Uri.parse(url));
  }

    // Auxiliary method that starts the first Splash Circle
    public void startFirstCircle() {
        // Bump first circle animation
        final SplashCircle firstCircle =
                findViewById(R.id.firstSplashCircle);
        // Each circle grows from size 0, and a repeat count of 1 plays the animation once more
        // after the first run, giving two loops.
        SplashCircleAnimation animation =
                new SplashCircleAnimation(getApp(), firstCircle,0);
        animation.setDuration(getResources().getInteger(
                R.integer.splash_circle_anim_loop_time));
        animation.setRepeatCount(1);
        firstCircle.startAnimation(animation);
    }

    // Auxiliary method that starts the second Splash Circle
    public void startSecondCircle() {
        // Bump second circle animation
        final SplashCircle secondCircle =
                findViewById(R.id.secondSplashCircle);
        // Same setup as the first circle but on the second view; only the start time differs.
        SplashCircleAnimation animation =
                new SplashCircleAnimation(getApp(), secondCircle,0);
        animation.setDuration(getResources().getInteger(
                R.integer.splash_circle_anim_loop_time));
        animation.setRepeatCount(1);
        secondCircle.startAnimation(animation);
    }
}
