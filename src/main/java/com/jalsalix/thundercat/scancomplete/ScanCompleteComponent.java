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

  private Provider<EventLogger> analyticsProvider;

  private Provider<ScanCompletePresenter> presenterProvider;

  private Provider<com.jalsalix.thundercat.AppPreferences> serviceProvider;

  private ScanCompleteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
     return new Builder();
  }

  private void initialize(final Builder builder) {

    this.serviceProvider =
        new Factory<com.jalsalix.thundercat.AppPreferences>() {
          private final AppComponent appComponent = builder.appModule;

          @Override
          public com.jalsalix.thundercat.AppPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.getSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.analyticsProvider =
        new Factory<EventLogger>() {
          private final AppComponent appComponent = builder.appModule;

          @Override
          public EventLogger get() {
            return Preconditions.checkNotNull(
                appComponent.getSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        PresenterFactory.create(builder.module, serviceProvider, analyticsProvider);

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

    private AppComponent appModule;

    private Builder() {}

    public ScanCompleteInjector build() {
      if (module == null) {
        this.module = new ScanCompleteModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ScanCompleteComponent(this);
    }

    public Builder setModule(ScanCompleteModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
