/*
 * Operations the help presenter calls on its screen; close(), which the presenter uses for the
 * back button, comes from Finishable.
 */
package com.jalsalix.thundercat.help;

import com.jalsalix.thundercat.base.Finishable;

public interface HelpView extends Finishable{
    void setVersionText(String versionName, int versionNumber);
    void callSupport() throws Exception;
}
