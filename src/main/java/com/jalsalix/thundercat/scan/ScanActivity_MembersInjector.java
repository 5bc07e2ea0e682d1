/*
 * Fills the two injectable fields of a ScanActivity. It takes a value from each provider, in the
 * same order on every call: first the presenter, then the NFC adapter.
 */
package com.jalsalix.thundercat.scan;

import android.nfc.NfcAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<ScanPresenter> presenterProvider;

  private final Provider<NfcAdapter> nfcAdapterProvider;

  public ScanActivity_MembersInjector(
      Provider<ScanPresenter> presenterProvider,
      Provider<NfcAdapter> nfcAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert nfcAdapterProvider != null;
    this.nfcAdapterProvider = nfcAdapterProvider;
  }

  public static MembersInjector<ScanActivity> create(
      Provider<ScanPresenter> presenterProvider,
      Provider<NfcAdapter> nfcAdapterProvider) {
    return new ScanActivity_MembersInjector(presenterProvider, nfcAdapterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // A null activity fails at once with a NullPointerException and no field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call builds a new presenter, because the presenter provider does not cache.
    instance.presenter = presenterProvider.get();
    instance.nfcAdapter = nfcAdapterProvider.get();
  }

}
