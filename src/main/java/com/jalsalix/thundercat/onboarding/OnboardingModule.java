/*
 * Builds OnboardingPresenter from four injected dependencies plus the device's default locale. The
 * locale is read at each call, so a presenter keeps the locale that was current when it was
 * created.
 */
package com.jalsalix.thundercat.onboarding;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import java.util.Locale;

public class OnboardingModule {

    public OnboardingPresenter providePresenter(
            final EventLogger tracker,
            final NfcAdapter nfcAdapter,
            final HapticFeedback haptics,
            final AnalyticsTracker eventTracker
    ) {
        return new OnboardingPresenter(tracker, nfcAdapter, haptics, Locale.getDefault(), eventTracker);
    }
}
