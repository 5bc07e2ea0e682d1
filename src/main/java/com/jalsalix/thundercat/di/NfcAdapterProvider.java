/*
 * Factory that returns AppModule.provideNfcAdapter for the App from appProvider, with no caching
 * of its own.
 */
package com.jalsalix.thundercat.di;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.App;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NfcAdapterProvider implements Factory<NfcAdapter> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public NfcAdapterProvider(AppModule module, Provider<App> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public NfcAdapter get() {
    // Unlike the sibling providers, there is no null check here, so a device without an NFC
    // adapter yields null.
    return module.provideNfcAdapter(appProvider.get());
  }

  public static Factory<NfcAdapter> create(AppModule module, Provider<App> appProvider) {
    return new NfcAdapterProvider(module, appProvider);
  }
}
