/*
 * Dagger-style component that wires the help screen. It adapts three AppComponent accessors into
 * providers, feeds them with a HelpModule into HelpPresenterFactory, and hands the presenter and
 * event logger providers to HelpActivityMembersInjector. Nothing is cached: each get() goes back
 * to AppComponent, and the presenter provider builds a new presenter on every call. Obtain the
 * component through builder(); build() requires an AppComponent and creates a default HelpModule
 * when none was set.
 */
package com.jalsalix.thundercat.help;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerHelpComponent implements HelpComponent {
  private Provider<EventLogger> screenTrackerProvider;

  private Provider<App> appProvider;

  private Provider<AnalyticsTracker> eventTrackerProvider;

  private Provider<HelpPresenter> presenterProvider;

  private MembersInjector<HelpActivity> helpActivityMembersInjector;

  private DaggerHelpComponent(HelpComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static HelpComponentBuilder builder() {
    return new HelpComponentBuilder();
  }

  private void initialize(final HelpComponentBuilder builder) {

    // Each anonymous factory captures builder.appComponent when it is created, so later changes to
    // the builder do not reach this component. get() throws NullPointerException if the accessor
    // returns null.
    this.screenTrackerProvider =
        new Factory<EventLogger>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventLogger get() {
            return Preconditions.checkNotNull(
                appComponent.getSession(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appProvider =
        new Factory<App>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public App get() {
            return Preconditions.checkNotNull(
                appComponent.getApp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventTrackerProvider =
        new Factory<AnalyticsTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsTracker get() {
            return Preconditions.checkNotNull(
                appComponent.getReporter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        HelpPresenterFactory.create(
            builder.helpModule, screenTrackerProvider, appProvider, eventTrackerProvider);

    // Both the activity field and the presenter draw their EventLogger through the same
    // screenTrackerProvider, and so through the same AppComponent.getSession() call.
    this.helpActivityMembersInjector =
        HelpActivityMembersInjector.create(presenterProvider, screenTrackerProvider);
  }

  @Override
  public void inject(HelpActivity activity) {
    helpActivityMembersInjector.injectMembers(activity);
  }

  public static final class HelpComponentBuilder {
    private HelpModule helpModule;

    private AppComponent appComponent;

    private HelpComponentBuilder() {}

    /**
     * The default HelpModule is applied before the AppComponent check. A missing AppComponent
     * throws IllegalStateException, and no component is created.
     */
    public HelpComponent build() {
      if (helpModule == null) {
        this.helpModule = new HelpModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpComponent(this);
    }

    public HelpComponentBuilder helpModule(HelpModule helpModule) {
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    /**
     * Null is rejected here immediately, so the IllegalStateException in build() only fires when
     * this setter was never called.
     */
    public HelpComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
