/*
 * Supplies the presenter and its loop time to the factories. The loop time comes from the same
 * integer resource that ScanActivity reads for the ring animation, so both use the same value.
 */
package com.jalsalix.thundercat.scan;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

public class ScanModule {

    public ScanPresenter providePresenter(AppPreferences settings, EventLogger screenTracker,
                                          HapticFeedback haptics, int loopTime, AnalyticsTracker eventTracker) {
        return new ScanPresenter(settings, screenTracker, haptics, loopTime, eventTracker);
    }

    public int provideLoopTime(App app) {
        return app.getResources().getInteger(R.integer.splash_circle_anim_loop_time);
    }
}
