/*
 * Turns lifecycle and tap events into view actions. start logs the screen, starts the video and
 * fades the overlay out, and stop reverses the video and overlay steps. Each tap logs an analytics
 * state and a button click before asking the view to navigate. Every view action goes through
 * getView(), so the activity attaches itself before start, any tap or showTextAnimations can run.
 */
package com.jalsalix.thundercat.main;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.base.ScreenHolder;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import java.util.HashMap;

public class MainPresenter extends ScreenHolder<MainView> {

    private final EventLogger screenTracker;
    private final HapticFeedback haptics;
    private final AnalyticsTracker eventTracker;

    public MainPresenter(EventLogger screenTracker, HapticFeedback haptics, AnalyticsTracker eventTracker) {
        super(MainView.class);

        this.screenTracker = screenTracker;
        this.haptics = haptics;
        this.eventTracker = eventTracker;
    }

    public void create() {
    }

    public void start() {
        // Each tracking call gets its own empty map, so the events carry no extra attributes.
        eventTracker.trackAction("connect>howto screen", new HashMap<>());
        screenTracker.logActivityStarted("Main");
        getView().startVideo();
        getView().fadeOutOverlay();
    }

    /**
     * Mirror of start(), called from onStop: stops the video and fades the overlay back in.
     */
    void stop() {
        getView().stopVideo();
        getView().fadeInOverlay();
    }

    public void resume() {

    }

    public void pause() {

    }


    public void onAboutTapped() {
        // Tracking runs before openAbout, so both events are recorded before the next activity is
        // launched; onGotItTapped follows the same order.
        eventTracker.trackState("connect:about", new HashMap<>());
        screenTracker.logButtonClick("About");
        getView().openAbout();
    }

    public void onGotItTapped() {
        eventTracker.trackState("connect:got it", new HashMap<>());
        screenTracker.logButtonClick("Got It");
        getView().openScan();
    }

    /**
     * Reached once, from the activity's layout listener, after the text container has been
     * measured.
     */
    void showTextAnimations() {
        getView().animateTextIn();
    }
}
