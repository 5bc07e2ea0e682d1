package com.jalsalix.thundercat.scancomplete;

/**
 * Injection contract implemented by ScanCompleteComponent and returned by its Builder.build.
 */
interface ScanCompleteInjector {
    void inject(ScanCompleteActivity target);
}
