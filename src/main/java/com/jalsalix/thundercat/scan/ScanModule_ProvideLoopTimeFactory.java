/*
 * Provides the loop time by asking ScanModule for it with the App taken from appProvider. Nothing
 * is cached, so every get reads the integer resource again.
 */
package com.jalsalix.thundercat.scan;

import com.jalsalix.thundercat.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScanModule_ProvideLoopTimeFactory implements Factory<Integer> {

    private final ScanModule module;

    private final Provider<App> appProvider;

    public ScanModule_ProvideLoopTimeFactory(ScanModule module, Provider<App> appProvider) {
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override
    public Integer get() {
        return provideLoopTime();
    }

    public Integer provideLoopTime() {
        // The int is boxed before the check, so this check never fails.
        return Preconditions.checkNotNull(
                module.provideLoopTime(appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(ScanModule module, Provider<App> appProvider) {
        return new ScanModule_ProvideLoopTimeFactory(module, appProvider);
    }
}
