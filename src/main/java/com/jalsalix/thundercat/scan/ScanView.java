/*
 * Callbacks ScanPresenter makes on ScanActivity through getView.
 */
package com.jalsalix.thundercat.scan;

import com.jalsalix.thundercat.base.Finishable;

interface ScanView extends Finishable {

    void showScanResult(String url);

    void enableForeground();

    void disableForeground();

    void navigateToMain();

}
