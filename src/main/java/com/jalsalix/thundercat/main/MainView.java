/*
 * Lists the navigation, video, overlay and text-animation calls that the how-to screen's presenter
 * makes on its view.
 */
package com.jalsalix.thundercat.main;

/**
 * Actions MainPresenter requests from the how-to screen, implemented by MainActivity.
 */
interface MainView {
    void openAbout();

    void openScan();

    void startVideo();

    void stopVideo();

    void fadeOutOverlay();

    void fadeInOverlay();

    void animateTextIn();
}
