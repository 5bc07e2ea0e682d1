/*
 * Records app events as New Relic custom events, each tagged with the session id given to the
 * constructor. start must run once with the App before the log calls, since it starts the agent
 * and sets sessionId as a session-wide attribute. Each public log method then sends its value
 * through record. record names the event after the log kind and stores the value under that same
 * key.
 */
package com.jalsalix.thundercat.analytics;

import com.jalsalix.thundercat.App;
import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;
import java.util.Map;

/**
 * EventLogger on the New Relic agent: each log call records a custom event carrying its value.
 */
public class NewRelicEventLogger implements EventLogger {
  private static final String APPLICATION_TOKEN = "YOUR_NEW_RELIC_APPLICATION_TOKEN";
  private static final String EVENT_TYPE = "AppEvent";

  private final boolean isReleaseBuild;
  private final String sessionId;

  public NewRelicEventLogger(boolean isReleaseBuild, String sessionId) {
    this.isReleaseBuild = isReleaseBuild;
    this.sessionId = sessionId;
  }

  public void start(App app) {
    NewRelic.withApplicationToken(APPLICATION_TOKEN)
        .withLoggingEnabled(!isReleaseBuild)
        .start(app);
    NewRelic.setAttribute("sessionId", sessionId);
  }

  @Override public void logActivityStarted(String activityName) {
    record("activityStarted", activityName);
  }

  @Override public void logButtonClick(String buttonName) {
    record("buttonClick", buttonName);
  }

  @Override public void logError(String message) {
    record("error", message);
  }

  @Override public void logNfcTagRead(String url) {
    record("nfcTagRead", url);
  }

  /**
   * Builds a new attribute map for each event. For example, logButtonClick("scan") records an
   * AppEvent named "buttonClick" with the attributes sessionId=<id> and buttonClick=scan.
   */
  private void record(String name, String value) {
    Map<String, Object> attributes = new HashMap<>();
    attributes.put("sessionId", sessionId);
    attributes.put(name, value);
    NewRelic.recordCustomEvent(EVENT_TYPE, name, attributes);
  }
}
