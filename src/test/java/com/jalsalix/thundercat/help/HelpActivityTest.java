/*
 * Checks HelpActivity under Robolectric: the version text, the support number it dials and the
 * back button. Locale.setDefault changes the locale for the whole JVM, so the test saves it in a
 * field and restores it after each test. This keeps later tests from inheriting a changed locale.
 */
package com.jalsalix.thundercat.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalsalix.nikeconnect.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
  private final Locale saved = Locale.getDefault();

  @After
  public void restoreLocale() {
    Locale.setDefault(saved);
  }

  @Test
  public void showsVersionDialsSupportAndGoesBack() {
    Locale.setDefault(Locale.US);
    HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
    // The expected text is built from the same format resource with version name 1.3.567 and code
    // 567, so the test checks the arguments passed, not the wording.
    assertEquals(a.getString(R.string.help_version_with_params, "1.3.567", 567),
        ((TextView) a.findViewById(R.id.help_text_version)).getText().toString());
    assertEquals("tel:+1-202-555-0100", dial(a));
    a.findViewById(R.id.help_button_back).performClick();
    assertTrue(a.isFinishing());
  }

  @Test
  public void supportNumberFallsBackFromLanguageCountryToCountryToUs() {
    // The three locales cover each fallback level: France matches on language and country, en-GB
    // gets a number for GB, and Japan has no entry and falls back to the US number.
    assertEquals("tel:+33-1-99-00-00-01", dial(Locale.FRANCE));
    assertEquals("tel:+44-20-7946-0001", dial(new Locale("en", "GB")));
    assertEquals("tel:+1-202-555-0100", dial(Locale.JAPAN));
  }

  /**
   * Sets the default locale before building the activity, because the activity reads the locale
   * when it is created.
   */
  private static String dial(Locale locale) {
    Locale.setDefault(locale);
    return dial(Robolectric.buildActivity(HelpActivity.class).setup().get());
  }

  /**
   * Taps the call button and reads the dial intent. getNextStartedActivity takes the intent off
   * the queue, so each call sees only the latest launch.
   */
  private static String dial(HelpActivity a) {
    a.findViewById(R.id.help_button_call).performClick();
    Intent dial = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    return dial.getDataString();
  }
}
