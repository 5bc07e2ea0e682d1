/*
 * Creates the app-wide Dagger component once, when the process starts, and keeps it for the rest
 * of the process. Screens read that component through getAppComponent. Each newXxxModule call
 * returns a fresh, unshared instance of that screen's module, so every caller gets its own object.
 */
package com.jalsalix.thundercat;

import android.app.Application;

import com.jalsalix.thundercat.di.AppComponent;
import com.jalsalix.thundercat.di.AppModule;
import com.jalsalix.thundercat.di.DaggerAppComponent;
import com.jalsalix.thundercat.help.HelpModule;
import com.jalsalix.thundercat.main.MainModule;
import com.jalsalix.thundercat.onboarding.OnboardingModule;
import com.jalsalix.thundercat.scan.ScanModule;
import com.jalsalix.thundercat.scancomplete.ScanCompleteModule;
import com.jalsalix.thundercat.splash.SplashModule;

/**
 * Holds the app-wide Dagger component and hands out each screen's module.
 */
public class App extends Application {
  /**
   * Stays null until onCreate has run, so getAppComponent returns null if it is called before the
   * Application is created.
   */
  private AppComponent appComponent;

  @Override public void onCreate() {
    super.onCreate();
    // The component is built from an AppModule that holds this Application, so anything it
    // provides can reach the application context.
    appComponent = DaggerAppComponent.builder().module(new AppModule(this)).build();
  }

  public AppComponent getAppComponent() {
    return appComponent;
  }

  public SplashModule newSplashModule() {
    return new SplashModule();
  }

  public OnboardingModule newOnboardingModule() {
    return new OnboardingModule();
  }

  public MainModule newMainModule() {
    return new MainModule();
  }

  public ScanModule newScanModule() {
    return new ScanModule();
  }

  public ScanCompleteModule newScanCompleteModule() {
    return new ScanCompleteModule();
  }

  public HelpModule newHelpModule() {
    return new HelpModule();
  }
}
