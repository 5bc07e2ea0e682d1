/*
 * Creates a new ScanCompletePresenter from the given settings and logger each time
 * PresenterFactory asks, keeping no state of its own.
 */
package com.jalsalix.thundercat.scancomplete;

import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.EventLogger;

/**
 * This module is in charge of creating the dependencies for the Scan Complete screen.
 */
public class ScanCompleteModule {

    public ScanCompletePresenter providePresenter(AppPreferences settings, EventLogger tracker){
        return new ScanCompletePresenter(settings, tracker);
    }
}
