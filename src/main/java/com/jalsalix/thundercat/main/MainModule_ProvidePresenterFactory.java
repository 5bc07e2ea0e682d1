/*
 * Produces presenters on demand. It pulls the logger, haptics and tracker from their providers and
 * passes them to MainModule.providePresenter. Each get call asks all three providers again and
 * yields a new presenter, and a null result from the module raises a NullPointerException with the
 * message below.
 */
package com.jalsalix.thundercat.main;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainModule_ProvidePresenterFactory implements Factory<MainPresenter> {
    private final MainModule module;
    private final Provider<EventLogger> screenTrackerProvider;
    private final Provider<HapticFeedback> hapticsProvider;
    private final Provider<AnalyticsTracker> eventTrackerProvider;

    public MainModule_ProvidePresenterFactory(MainModule module, Provider<EventLogger> screenTrackerProvider,
                                              Provider<HapticFeedback> hapticsProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
        // These asserts catch null inputs only when assertions are enabled; otherwise a null
        // module or provider fails on the first get.
        assert module != null;
        this.module = module;

        assert screenTrackerProvider != null;
        this.screenTrackerProvider = screenTrackerProvider;

        assert hapticsProvider != null;
        this.hapticsProvider = hapticsProvider;

        assert eventTrackerProvider != null;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public MainPresenter get() {
        // Arguments are fetched in order: logger, then haptics, then tracker. If an earlier
        // provider throws, the later ones are never called.
        return Preconditions.checkNotNull(
                module.providePresenter(screenTrackerProvider.get(), hapticsProvider.get(), eventTrackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainPresenter> create(MainModule module, Provider<EventLogger> screenTrackerProvider,
                                                Provider<HapticFeedback> hapticsProvider, Provider<AnalyticsTracker> eventTrackerProvider) {
        return new MainModule_ProvidePresenterFactory(module, screenTrackerProvider, hapticsProvider, eventTrackerProvider);
    }
}
