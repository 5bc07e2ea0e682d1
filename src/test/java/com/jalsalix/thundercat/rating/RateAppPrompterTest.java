/*
 * Checks RateAppPrompter's visit counter, which is stored with a version number in the
 * rate_app_pref preferences file. isReminderDue is true at 6 and 12 and false at 0, 5 and -1.
 * checkRating runs asynchronously and reports whether to show the prompt through a callback. A
 * count of -1 means the user opted out, and it is cleared only when the stored version differs
 * from the current one.
 */
package com.jalsalix.thundercat.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RateAppPrompterTest {
  private final RateAppPrompter prompter = new RateAppPrompter(RuntimeEnvironment.getApplication());
  private final SharedPreferences prefs =
      RuntimeEnvironment.getApplication().getSharedPreferences("rate_app_pref", 0);

  /**
   * Seeds the count and version with commit, so they are written before the check starts. It then
   * polls up to 500 times at 10 ms, about five seconds, and idles the main looper each time so the
   * callback can run. Finally it returns the count the prompter stored.
   */
  private int check(int count, int version) throws InterruptedException {
    prefs.edit().putInt("rate_app_key", count).putInt("rate_app_key_version", version).commit();
    Boolean[] result = new Boolean[1];
    prompter.checkRating(show -> result[0] = show);
    for (int i = 0; i < 500 && result[0] == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // With the seeded counts used here, no prompt is due, so the callback must report false.
    assertFalse(result[0]);
    return prefs.getInt("rate_app_key", 0);
  }

  @Test
  public void countsVisitsAndResetsOptOutOnlyAfterVersionChange() throws Exception {
    assertTrue(prompter.isReminderDue(6) && prompter.isReminderDue(12));
    assertFalse(prompter.isReminderDue(0) || prompter.isReminderDue(5) || prompter.isReminderDue(-1));
    // A count of 1 at version 567 goes up by one, to 2.
    assertEquals(2, check(1, 567));
    // Opt-out saved at an older version 566 is cleared and counting starts again, which gives 2.
    assertEquals(2, check(-1, 566));
    // Opt-out at the same version 567 is kept: the count stays -1.
    assertEquals(-1, check(-1, 567));
  }
}
