/*
 * Checks the scan screen's NFC flow under Robolectric. While resumed, the activity enables
 * foreground dispatch for itself, and it disables it when paused. An NDEF_DISCOVERED intent,
 * whether it arrives through onNewIntent or starts the activity, makes the device vibrate and
 * opens ScanCompleteActivity with the tag link. Five seconds later, or on back, the activity
 * returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes.
 */
package com.jalsalix.thundercat.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.os.Vibrator;

import com.jalsalix.thundercat.main.MainActivity;
import com.jalsalix.thundercat.scancomplete.ScanCompleteActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
  private static final String LINK = "https://example.com/tag/42";

  private static Intent tag() {
    return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse(LINK));
  }

  private static void assertStartsScanComplete(ScanActivity activity) {
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(ScanCompleteActivity.class.getName(), next.getComponent().getClassName());
    String url = next.getStringExtra("EXTRA_SCAN_URL");
    // The scan URL must begin with the tag link and carry an appended adobe_mc parameter, so the
    // link is passed on with extra parameters rather than replaced.
    assertTrue(url, url.startsWith(LINK) && url.contains("adobe_mc="));
  }

  @Test
  public void tagOpensScanCompleteAndBackOrTimeoutGoesHome() {
    Application app = RuntimeEnvironment.getApplication();
    // NFC is marked present and enabled so that NfcAdapter.getDefaultAdapter returns an adapter
    // whose foreground-dispatch calls the shadow can record.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    NfcAdapter nfc = NfcAdapter.getDefaultAdapter(app);
    shadowOf(nfc).setEnabled(true);
    Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

    ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
    ScanActivity activity = controller.get();
    assertSame(activity, shadowOf(nfc).getEnabledActivity());
    // Fifty idle seconds with no tag must start nothing and cause no vibration, so the five-second
    // return home only starts after a tag has been read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertFalse(shadowOf(vibrator).isVibrating());

    controller.newIntent(tag());
    assertTrue(shadowOf(vibrator).isVibrating());
    assertStartsScanComplete(activity);
    // Five seconds after the scan, the delayed return to MainActivity runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertGoesHome(activity);
    controller.pause();
    assertSame(activity, shadowOf(nfc).getDisabledActivity());

    // A tag intent that launches the activity is handled during setup, with no onNewIntent call.
    ScanActivity launched = Robolectric.buildActivity(ScanActivity.class, tag()).setup().get();
    assertStartsScanComplete(launched);
    launched.onBackPressed();
    assertGoesHome(launched);
  }

  private static void assertGoesHome(ScanActivity activity) {
    Intent home = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    // FLAG_ACTIVITY_CLEAR_TOP brings back the existing MainActivity and closes the activities
    // above it, instead of stacking a new copy.
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void ignoresNonNdefAndHistoryIntents() {
    ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
    // Only ACTION_NDEF_DISCOVERED counts as a scan; a plain TAG_DISCOVERED intent is ignored.
    controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED, Uri.parse(LINK)));
    // An NDEF intent relaunched from recents carries FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY and is
    // ignored, so an old tag is not handled a second time.
    controller.newIntent(tag().addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY));
    assertNull(shadowOf(controller.get()).getNextStartedActivity());
  }
}
