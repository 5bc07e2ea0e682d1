package com.jalsalix.thundercat.splash;

/**
 * Injection contract that SplashComponent implements and its Builder.build returns.
 */
public interface SplashInjector {
    void inject(SplashActivity target);
}
