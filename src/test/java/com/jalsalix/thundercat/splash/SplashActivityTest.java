package com.jalsalix.thundercat.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.jalsalix.thundercat.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  @Test
  public void launcherStartsSplashAndRoutesFirstRunToOnboarding() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
    Activity splash = controller.get();
    assertTrue(splash instanceof SplashActivity);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }
}
