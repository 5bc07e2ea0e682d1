/*
 * Supplies the home screen's presenter, building a new MainPresenter from the logger, haptics and
 * tracker on every providePresenter call.
 */
package com.jalsalix.thundercat.main;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

public class MainModule {

    public MainPresenter providePresenter(EventLogger screenTracker,
                                          HapticFeedback haptics,
                                          AnalyticsTracker eventTracker) {
        return new MainPresenter(screenTracker, haptics, eventTracker);
    }
}
