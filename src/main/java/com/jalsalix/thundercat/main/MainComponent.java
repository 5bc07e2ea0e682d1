/*
 * Contract through which an activity receives its presenter and NFC adapter.
 */
package com.jalsalix.thundercat.main;

interface MainComponent {
    void injectMembers(MainActivity instance);
}
