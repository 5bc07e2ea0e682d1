/*
 * Base for the app's Activities: it wraps the base context with Calligraphy, exposes the
 * Application as App, lets any Finishable holder finish it, and reports each start and stop to
 * ApplicationStateMonitor.
 */
package com.jalsalix.thundercat.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.jalsalix.thundercat.App;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base class for Activities within this app
 */
@Instrumented
public abstract class BaseActivity extends AppCompatActivity implements TraceFieldInterface, Finishable {

  public Trace trace;
  /**
   * Evaluated per instance from the runtime class, so it holds the concrete subclass's simple
   * name, not BaseActivity.
   */
  protected final String screenName = getClass().getSimpleName();

  public App getApp() {
    // Throws ClassCastException if the manifest's application class is not App.
    return (App) getApplication();
  }

  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override public void close() {
    finish();
  }

  @Override public void _nr_setTrace(Trace trace) {
    try {
      this.trace = trace;
    } catch (Exception e) {
    }
  }

  @Override protected void onStart() {
    super.onStart();
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override protected void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
