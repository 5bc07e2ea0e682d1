/*
 * Robolectric tests of where the splash screen sends the user. The first test resolves the
 * launcher intent to prove splash is the entry point, then expects onboarding after 2 s and the
 * onboarded flag set. The second walks launch() through states: NFC off goes to onboarding even
 * when onboarded, NFC on goes to scan, a saved unexpired link opens the web view with that link,
 * and an expiry forced into the past falls back to scan. launch() idles the looper for one splash
 * animation loop and expects the splash to have finished by then.
 */
package com.jalsalix.thundercat.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.nikeconnect.NikeConnectWebViewActivity;
import com.jalsalix.thundercat.onboarding.OnboardingActivity;
import com.jalsalix.thundercat.scan.ScanActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  @Test
  public void launcherStartsSplashAndRoutesFirstRunToOnboarding() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The launcher class is loaded by name from the MAIN/LAUNCHER resolution, so the test fails if
    // any other activity becomes the entry point.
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
    assertTrue(((App) context).getAppComponent().getSettings().isOnboarded());
  }

  @Test
  public void laterLaunchesRouteBySavedLinkExpiryAndNfc() {
    App app = (App) RuntimeEnvironment.getApplication();
    // Both the package feature and the shadow's hardware flag are set so getDefaultAdapter returns
    // an adapter whose enabled state the test can toggle.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    ShadowNfcAdapter.setNfcHardwareExists(true);
    ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(app));
    nfc.setEnabled(false);
    AppPreferences settings = app.getAppComponent().getSettings();
    settings.setOnboarded(true);
    // With NFC disabled the route is onboarding even though the onboarded flag is already true.
    assertEquals(OnboardingActivity.class.getName(), launch().getComponent().getClassName());

    nfc.setEnabled(true);
    assertEquals(ScanActivity.class.getName(), launch().getComponent().getClassName());

    settings.setValidUrl("https://link.example/t?x=1");
    settings.saveExpirationDate();
    Intent web = launch();
    assertEquals(NikeConnectWebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals(Uri.parse("https://link.example/t?x=1"), web.getData());

    // Overwrites expiration_date one millisecond in the past, bypassing AppPreferences, so the
    // same saved link now counts as expired.
    app.getSharedPreferences("project_thundercat", 0).edit()
        .putLong("expiration_date", System.currentTimeMillis() - 1).apply();
    assertEquals(ScanActivity.class.getName(), launch().getComponent().getClassName());
  }

  private Intent launch() {
    int loop = RuntimeEnvironment.getApplication().getResources()
        .getInteger(R.integer.splash_circle_anim_loop_time);
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(loop));
    assertTrue(splash.isFinishing());
    return shadowOf(splash).getNextStartedActivity();
  }
}
