/*
 * Injection entry point that HelpActivity calls on itself to receive its presenter and event
 * logger.
 */
package com.jalsalix.thundercat.help;

public interface HelpComponent {

    void inject(HelpActivity delegate);
}
