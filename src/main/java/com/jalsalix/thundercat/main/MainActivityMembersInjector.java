/*
 * Assigns an activity's presenter and NFC adapter fields from two providers, asking each provider
 * once per injectMembers call.
 */
package com.jalsalix.thundercat.main;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;
    private final Provider<NfcAdapter> nfcAdapterProvider;

    public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider, Provider<NfcAdapter> nfcAdapterProvider) {
        // Null providers are caught here only when assertions are enabled; otherwise the failure
        // appears at the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert nfcAdapterProvider != null;
        this.nfcAdapterProvider = nfcAdapterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider, Provider<NfcAdapter> nfcAdapterProvider) {
        return new MainActivityMembersInjector(presenterProvider, nfcAdapterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null activity throws before either provider is consulted, so no presenter is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.nfcAdapter = nfcAdapterProvider.get();
    }
}
