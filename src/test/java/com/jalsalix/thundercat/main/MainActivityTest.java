/*
 * Checks that MainActivity plays the home video from its raw resource after setup and that the
 * about and scan buttons open HelpActivity and ScanActivity.
 */
package com.jalsalix.thundercat.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.help.HelpActivity;
import com.jalsalix.thundercat.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void playsHomeVideoAndRoutesAboutAndScan() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.main_activity_video_view));
    assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.home_video,
        video.getVideoURIString());
    // The START state shows that playback starts during setup, with no user action.
    assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

    // Each getNextStartedActivity takes the started intent off the queue, so the scan check below
    // sees only its own launch.
    activity.findViewById(R.id.main_activity_button_about).performClick();
    assertEquals(HelpActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    activity.findViewById(R.id.main_activity_scan_cta).performClick();
    assertEquals(ScanActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
