/*
 * Supplies the help presenter, building a new HelpPresenter on every call from the three
 * dependencies that HelpPresenterFactory passes in.
 */
package com.jalsalix.thundercat.help;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;

public class HelpModule {

    public HelpPresenter providePresenter(EventLogger screenTracker, App application, AnalyticsTracker eventTracker) {
        return new HelpPresenter(screenTracker, application, eventTracker);
    }
}
