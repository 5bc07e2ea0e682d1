/*
 * Robolectric tests for the scan-complete screen: each test launches the activity with a scan URL
 * extra, pumps the main looper until it finishes or shows the rating dialog, then checks the
 * started intent and shared preferences. The first test decodes the token appended to the scanned
 * link as a base64-wrapped JWT, checks its claims and HMAC-SHA256 signature, and checks that the
 * link and its expiry were saved in AppPreferences. A counter under rate_app_key in rate_app_pref
 * drives the rating prompt: seeding it with 6 makes the next launch show RateAppDialog, and the
 * second test asserts what each button does to the counter and to navigation.
 */
package com.jalsalix.thundercat.scancomplete;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.nikeconnect.NikeConnectWebViewActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanCompleteActivityTest {
  /**
   * LINK already carries a query string, so the token must be joined with "&"; the second launch
   * in the first test covers a link with no query, where "?" is expected.
   */
  private static final String LINK = "https://example.com/tag/42?adobe_mc=MCMID%3D1";

  private final App app = (App) RuntimeEnvironment.getApplication();
  /**
   * Mode 0 is MODE_PRIVATE; the tests seed and read the visit counter in this file directly.
   */
  private final SharedPreferences rate = app.getSharedPreferences("rate_app_pref", 0);

  private ScanCompleteActivity launch(String url) {
    return Robolectric.buildActivity(ScanCompleteActivity.class,
        new Intent(app, ScanCompleteActivity.class).putExtra("EXTRA_SCAN_URL", url)).setup().get();
  }

  /**
   * Polls at most 1000 times, each round sleeping 10 ms of real time so background work can
   * progress and then advancing the paused main looper by 100 ms so posted and delayed tasks run;
   * on timeout it returns quietly and the caller's assertions fail instead.
   */
  private static void waitUntil(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  /**
   * Waits for the activity to finish, asserts that the next started intent targets the web view
   * activity and returns its data string; if nothing was started, next is null and this throws.
   */
  private static String opened(ScanCompleteActivity activity) throws InterruptedException {
    waitUntil(activity::isFinishing);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(NikeConnectWebViewActivity.class.getName(), next.getComponent().getClassName());
    return next.getDataString();
  }

  /**
   * Waits until a fragment tagged RateAppDialog is attached, then asserts that its dialog is
   * actually on screen.
   */
  private DialogFragment prompt(ScanCompleteActivity activity) throws InterruptedException {
    waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("RateAppDialog") != null);
    DialogFragment dialog =
        (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RateAppDialog");
    assertTrue(dialog.getDialog().isShowing());
    return dialog;
  }

  @Test
  public void opensLinkWithSignedTokenWhenNoPromptDue() throws Exception {
    // Taken before the launch, so the expiry's lower bound is measured from a moment no later than
    // token creation.
    long now = System.currentTimeMillis();
    String url = opened(launch(LINK));
    assertTrue(url, url.startsWith(LINK + "&token="));
    // The token parameter is standard base64 around a compact JWT; after decoding, splitting on
    // dots yields header, claims and signature, each in base64url.
    String[] jwt = new String(java.util.Base64.getDecoder().decode(Uri.parse(url).getQueryParameter("token")),
        StandardCharsets.UTF_8).split("\\.");
    JSONObject claims = new JSONObject(new String(java.util.Base64.getUrlDecoder().decode(jwt[1]),
        StandardCharsets.UTF_8));
    assertEquals("tctapauthorizer", claims.getString("iss"));
    assertEquals("tctapauthorizer", claims.getString("sub"));
    assertEquals("read", claims.getJSONArray("scp").getString(0));
    assertEquals("tctapauthorizer", claims.getJSONArray("aud").getString(0));
    // exp is in seconds; multiplying by 1000 makes it comparable to millisecond clocks.
    long exp = claims.getLong("exp") * 1000;
    // Recomputes HMAC-SHA256 over "header.claims" with the signing key and compares it byte for
    // byte with the decoded third segment.
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(
        "YOUR_TOKEN_SIGNING_KEY_OF_AT_LEAST_32_BYTES".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
    assertArrayEquals(mac.doFinal((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.UTF_8)),
        java.util.Base64.getUrlDecoder().decode(jwt[2]));

    AppPreferences settings = app.getAppComponent().getSettings();
    assertEquals(url, settings.getValidUrl());
    long saved = settings.getExpirationDate();
    // Chained bounds: exp lies at least 59 s after the test start (1 s slack for exp being whole
    // seconds), the saved expiry is not before exp, and the saved expiry is within 60 s of now;
    // e.g. start 1000000, exp 1060000 and saved 1060100 pass once now reaches 1000100.
    assertTrue(now + 59_000 <= exp && exp <= saved && saved <= System.currentTimeMillis() + 60_000);

    assertTrue(opened(launch("https://example.com/t")).startsWith("https://example.com/t?token="));

    // A null URL must never open the web view; reaching 4 on the counter marks this launch as
    // processed, and 2 more seconds of idling show it neither finishes nor starts anything.
    ScanCompleteActivity missing = launch(null);
    waitUntil(() -> rate.getInt("rate_app_key", 0) == 4);
    Thread.sleep(50);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertFalse(missing.isFinishing());
    assertNull(shadowOf(missing).getNextStartedActivity());
  }

  @Test
  public void sixthVisitPromptsAndButtonsRateOptOutOrPostpone() throws Exception {
    // commit() writes synchronously, so the seeded 6 is in place before the activity reads it.
    rate.edit().putInt("rate_app_key", 6).commit();
    ScanCompleteActivity activity = launch(LINK);
    DialogFragment dialog = prompt(activity);
    // "No" stores -1 in the counter, still continues to the link and removes the dialog.
    dialog.getDialog().findViewById(R.id.rate_prompt_no_button).performClick();
    assertEquals(-1, rate.getInt("rate_app_key", 0));
    assertTrue(opened(activity).startsWith(LINK));
    assertFalse(dialog.isAdded());

    rate.edit().putInt("rate_app_key", 6).commit();
    activity = launch(LINK);
    dialog = prompt(activity);
    // The neutral button leaves the counter one above the seeded 6 and still continues to the
    // link.
    dialog.getDialog().findViewById(R.id.rate_prompt_neutral_button).performClick();
    assertEquals(7, rate.getInt("rate_app_key", 0));
    assertTrue(opened(activity).startsWith(LINK));

    rate.edit().putInt("rate_app_key", 6).commit();
    activity = launch(LINK);
    // "Yes" starts a VIEW intent for the store details page of this package; the test does not
    // wait for the activity to finish here.
    prompt(activity).getDialog().findViewById(R.id.rate_prompt_yes_button).performClick();
    Intent market = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
  }
}
