/*
 * Checks OnboardingActivity under Robolectric: getting started depends on NFC being enabled, and
 * the links open WebViewActivity with URLs from LegalUrls. The nfc helper marks NFC as present on
 * the device and sets whether the adapter is enabled. When NFC is off, a dialog sends the user to
 * the NFC settings, and the activity moves on to MainActivity only after a later resume finds NFC
 * enabled. Locale.setDefault is JVM-wide, so each test restores the locale it found.
 */
package com.jalsalix.thundercat.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.provider.Settings;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.help.HelpActivity;
import com.jalsalix.thundercat.legal.LegalUrls;
import com.jalsalix.thundercat.main.MainActivity;
import com.jalsalix.thundercat.webview.WebViewActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {
  private final Locale saved = Locale.getDefault();

  @After
  public void restoreLocale() {
    Locale.setDefault(saved);
  }

  @Test
  public void getStartedWithNfcOnOpensHowToScreen() {
    nfc(true);
    OnboardingActivity a = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
    // Nothing is started during setup; the activity waits for the button.
    assertNull(shadowOf(a).getNextStartedActivity());
    a.findViewById(R.id.onboarding_button_get_started).performClick();
    assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    // The onboarding screen finishes after moving on, so back does not return to it.
    assertTrue(a.isFinishing());
  }

  @Test
  public void getStartedWithNfcOffSendsToNfcSettingsAndGoesOnOnceNfcIsOn() {
    ShadowNfcAdapter nfc = nfc(false);
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<OnboardingActivity> c = Robolectric.buildActivity(OnboardingActivity.class).setup();
    OnboardingActivity a = c.get();
    a.findViewById(R.id.onboarding_button_get_started).performClick();
    // The same dialog instance is reused: the second tap below shows this object again, so the
    // reference held here stays valid.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    // checkActivities(true) makes startActivity throw when no activity handles the intent. No
    // settings activity is installed here, so the activity must catch the failure and show the
    // NFC-not-found toast.
    shadowOf(app).checkActivities(true);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs the work posted by the dialog click, so the toast has appeared
    // before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(app.getString(R.string.nfc_not_found_error_copy), ShadowToast.getTextOfLatestToast());

    // Once unresolved intents stop throwing, the same tap opens the NFC settings screen.
    shadowOf(app).checkActivities(false);
    a.findViewById(R.id.onboarding_button_get_started).performClick();
    assertTrue(dialog.isShowing());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    // Returning from settings with NFC still off must start nothing and must not finish the
    // activity.
    c.pause().stop().restart().start().resume();
    assertNull(shadowOf(a).getNextStartedActivity());
    assertFalse(a.isFinishing());

    nfc.setEnabled(true);
    // After NFC is enabled, the resume alone (with no tap) goes on to MainActivity and finishes
    // onboarding.
    c.pause().stop().restart().start().resume();
    assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    assertTrue(a.isFinishing());
  }

  @Test
  public void linksOpenLocalizedPagesAndAbout() {
    // The German locale shows that every link is built for the default locale rather than a fixed
    // one.
    Locale.setDefault(Locale.GERMANY);
    OnboardingActivity a = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
    LegalUrls urls = new LegalUrls();
    assertEquals(urls.buildUrl(Locale.GERMANY, "/c/nba/jerseys"), page(a, R.id.onboarding_button_no_jersey));
    assertEquals(urls.getTermsOfUseUrl(Locale.GERMANY), page(a, R.id.terms_of_use));
    assertEquals(urls.getPrivacyPolicyUrl(Locale.GERMANY), page(a, R.id.privacy_policy));
    a.findViewById(R.id.onboarding_button_about).performClick();
    assertEquals(HelpActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Taps a link button and returns the "url" extra of the WebViewActivity intent it started.
   */
  private static String page(OnboardingActivity a, int button) {
    a.findViewById(button).performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    return next.getStringExtra("url");
  }

  private static ShadowNfcAdapter nfc(boolean on) {
    Application app = RuntimeEnvironment.getApplication();
    // Both the package-manager feature flag and the shadow adapter's hardware flag are set, so
    // NfcAdapter.getDefaultAdapter returns an adapter rather than null.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    ShadowNfcAdapter.setNfcHardwareExists(true);
    ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(app));
    nfc.setEnabled(on);
    return nfc;
  }
}
