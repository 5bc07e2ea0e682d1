/*
 * Single injection method that ScanActivityComponent implements for ScanActivity.
 */
package com.jalsalix.thundercat.scan;

interface ScanActivityInjector {
  void injectScanActivity(ScanActivity activity);
}
