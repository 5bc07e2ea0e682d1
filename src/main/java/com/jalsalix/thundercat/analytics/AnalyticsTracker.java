/*
 * Lets callers record screen states and actions and tag outgoing links without knowing which
 * analytics library is behind them.
 */
package com.jalsalix.thundercat.analytics;

import java.util.Map;

/**
 * Tracks screen states and actions, and tags links with the visitor id.
 */
public interface AnalyticsTracker {
  void trackState(String state, Map<String, String> data);

  void trackAction(String action, Map<String, String> data);

  String encode(String url);
}
