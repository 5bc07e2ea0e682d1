/*
 * Sends screen states and actions to the Adobe Mobile library and appends the visitor id to links.
 * configure must run with a Context before any tracking call, because Config.setContext gives the
 * library its context. Each String map is copied into a HashMap<String, Object>, the value type
 * the library's track calls take.
 */
package com.jalsalix.thundercat.analytics;

import android.content.Context;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.adobe.mobile.Visitor;

import java.util.HashMap;
import java.util.Map;

/**
 * AnalyticsTracker on the Adobe Mobile library, set up from assets/ADBMobileConfig.json.
 */
public class AdobeAnalyticsTracker implements AnalyticsTracker {
  private final boolean isReleaseBuild;

  public AdobeAnalyticsTracker(boolean isReleaseBuild) {
    this.isReleaseBuild = isReleaseBuild;
  }

  public void configure(Context context) {
    Config.setContext(context);
    // Debug logging is on for every build except release builds.
    Config.setDebugLogging(!isReleaseBuild);
  }

  @Override public void trackState(String state, Map<String, String> data) {
    Analytics.trackState(state, new HashMap<String, Object>(data));
  }

  @Override public void trackAction(String action, Map<String, String> data) {
    Analytics.trackAction(action, new HashMap<String, Object>(data));
  }

  /**
   * Adds the visitor id parameter that the web page reads.
   */
  @Override public String encode(String url) {
    return Visitor.appendToURL(url);
  }
}
