/*
 * Presenter behind the help screen; it receives its HelpView through ScreenHolder and reacts to
 * the activity's lifecycle and button calls. onCreate pushes the version text and onStart logs the
 * screen view. The call-support path logs and tracks the click before asking the view to dial.
 */
package com.jalsalix.thundercat.help;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.base.ScreenHolder;

import java.util.HashMap;

public class HelpPresenter extends ScreenHolder<HelpView> {

    private final App app;
    private final AnalyticsTracker eventTracker;
    private final EventLogger screenTracker;

    public HelpPresenter(EventLogger screenTracker, App app, AnalyticsTracker eventTracker) {
        super(HelpView.class);

        this.screenTracker = screenTracker;
        this.app = app;
        this.eventTracker = eventTracker;
    }

    public void onCreate() {
        getView().setVersionText("1.3.567", 567);
    }

    public void onStart() {
        screenTracker.logActivityStarted("Help");
    }

    void onCallSupportClicked() {
        screenTracker.logButtonClick("Call Support");
        eventTracker.trackState("connect:call support", new HashMap<>());

        // Any exception from callSupport, such as ActivityNotFoundException when nothing can dial,
        // is logged by message instead of reaching the click handler.
        try {
            getView().callSupport();
        } catch (Exception e) {
            screenTracker.logError(e.getMessage());
        }
    }

    public void onBackClicked() {
        getView().close();
    }
}
