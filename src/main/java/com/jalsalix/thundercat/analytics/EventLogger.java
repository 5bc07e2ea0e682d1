/*
 * Keeps the calls that record app events separate from any logging backend.
 */
package com.jalsalix.thundercat.analytics;

/**
 * Logs screen starts, button presses, errors and tag reads.
 */
public interface EventLogger {
  void logActivityStarted(String activityName);

  void logButtonClick(String buttonName);

  void logError(String message);

  void logNfcTagRead(String url);
}
