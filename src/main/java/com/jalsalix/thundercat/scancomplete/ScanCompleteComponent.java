/*
 * Wires the Scan Complete screen's objects by hand. The Builder collects an AppComponent and a
 * ScanCompleteModule, and initialize chains providers from them. The settings and logger providers
 * read from the AppComponent on every get, PresenterFactory combines them through the module, and
 * the members injector writes the resulting presenter into the activity. Nothing is cached, so
 * each inject call builds a fresh presenter with fresh lookups.
 */
package com.jalsalix.thundercat.scancomplete;

import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This is the component that provides the dependencies of the Scan Complete screen.
 */
public final class ScanCompleteComponent implements ScanCompleteInjector {
  private MembersInjector<ScanCompleteActivity> injector;

  private Provider<EventLogger> trackerProvider;

  private Provider<ScanCompletePresenter> presenterProvider;

  private Provider<AppPreferences> settingsProvider;

  private ScanCompleteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
     return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous factory captures the AppComponent once during initialize and forwards to it
    // on every get, turning a null result into a NullPointerException.
    this.settingsProvider =
        new Factory<AppPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.getSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.trackerProvider =
        new Factory<EventLogger>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventLogger get() {
            return Preconditions.checkNotNull(
                appComponent.getSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: settingsProvider and trackerProvider must already be assigned, because create
    // receives their current values and would otherwise keep nulls.
    this.presenterProvider =
        PresenterFactory.create(builder.module, settingsProvider, trackerProvider);

    this.injector =
        ScanCompleteActivityMembersInjector.create(
            presenterProvider);
  }

  @Override
  public void inject(ScanCompleteActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ScanCompleteModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ScanCompleteInjector build() {
      // The module is optional and defaults to a new instance, but a missing AppComponent is an
      // error because every provider reads from it.
      if (module == null) {
        this.module = new ScanCompleteModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ScanCompleteComponent(this);
    }

    public Builder setModule(ScanCompleteModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
