/*
 * Callbacks the presenter invokes on the Scan Complete screen, plus Finishable's close.
 */
package com.jalsalix.thundercat.scancomplete;

import com.jalsalix.thundercat.base.Finishable;

interface ScanCompleteView extends Finishable {
    void playCompleteAnimation();
    void openUrl(String validUrl);
}
