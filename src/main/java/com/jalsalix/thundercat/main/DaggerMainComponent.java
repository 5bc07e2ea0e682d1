/*
 * Builds the objects MainActivity needs. The Builder collects a required AppComponent and a
 * MainModule, which defaults to a new instance. initialize then wires providers that pull the
 * logger, haptics and tracker from the AppComponent into the presenter factory. Finally
 * injectMembers hands a presenter and an NFC adapter to an activity. Nothing is cached here, so
 * each injectMembers call asks the factory again, and that factory returns a fresh MainPresenter
 * from MainModule.providePresenter.
 */
package com.jalsalix.thundercat.main;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.di.AppComponent;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {

    /**
     * Each of the three AppComponent-backed providers below rejects a null result with a
     * NullPointerException from Preconditions instead of passing it on.
     */
    private Provider<EventLogger> screenTrackerProvider;
    private Provider<HapticFeedback> hapticsProvider;
    private Provider<AnalyticsTracker> eventTrackerProvider;
    private Provider<MainPresenter> presenterProvider;
    /**
     * Unlike the other providers, this one passes the AppComponent's NfcAdapter through with no
     * null check, so the activity can receive null.
     */
    private Provider<NfcAdapter> nfcAdapterProvider;
    private MembersInjector<MainActivity> membersInjector;

    private DaggerMainComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. The three AppComponent providers must exist before presenterProvider is
     * built from them, and both presenterProvider and nfcAdapterProvider must be assigned before
     * the members injector is created. Moving an assignment later would hand a null provider to
     * create.
     */
    private void initialize(final Builder builder) {
        this.screenTrackerProvider = new Factory<EventLogger>() {

            // The builder's AppComponent is captured when this provider is constructed, so later
            // changes to the builder do not reach it.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public EventLogger get() {
                return Preconditions.checkNotNull(appComponent.getSession(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.hapticsProvider = new Factory<HapticFeedback>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public HapticFeedback get() {
                return Preconditions.checkNotNull(appComponent.getHaptics(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.eventTrackerProvider = new Factory<AnalyticsTracker>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNull(appComponent.getReporter(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The factory holds the three providers rather than their values, so each presenter
        // request fetches the logger, haptics and tracker afresh.
        this.presenterProvider = MainModule_ProvidePresenterFactory.create(builder.mainModule, screenTrackerProvider, hapticsProvider, eventTrackerProvider);
        
        this.nfcAdapterProvider = new Factory<NfcAdapter>() {

            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NfcAdapter get() {
                return appComponent.getNfcAdapter();
            }
        };

        this.membersInjector = MainActivityMembersInjector.create(presenterProvider, nfcAdapterProvider);
        
    }

    @Override
    public void injectMembers(MainActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MainModule mainModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing MainModule is filled with a default instance, but a missing AppComponent stops
         * the build with an IllegalStateException naming that type.
         */
        public MainComponent build() {
            if (mainModule == null) {
                this.mainModule = new MainModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }

        /**
         * Both setters reject null at once rather than at build time, and they return the builder
         * for chaining.
         */
        public Builder mainModule(MainModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
