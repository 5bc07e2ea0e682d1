/*
 * Wraps one SharedPreferences instance that the caller passes in and reads and writes three keys
 * through it. Each setter commits with apply(), so the new value can be read back at once while
 * the write to disk finishes in the background. getExpirationDate and saveExpirationDate work as a
 * pair: callers compare the stored time with the current clock.
 */
package com.jalsalix.thundercat;

import android.content.SharedPreferences;

import com.jalsalix.thundercat.claims.TokenClaims;

/**
 * App settings kept in SharedPreferences: the last scanned link, its expiry and the onboarded flag.
 */
public class AppPreferences {
  private final SharedPreferences preferences;

  public AppPreferences(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public String getValidUrl() {
    // Returns null, not an empty string, when no link has been saved.
    return preferences.getString("valid_url", null);
  }

  public void setValidUrl(String url) {
    preferences.edit().putString("valid_url", url).apply();
  }

  /**
   * Epoch milliseconds; 0 when never saved.
   */
  public long getExpirationDate() {
    return preferences.getLong("expiration_date", 0L);
  }

  /**
   * The saved link carries a signed token, so it expires with that token's lifetime from now.
   */
  public void saveExpirationDate() {
    // getExpiration is in milliseconds. TokenClaimsTest expects 60000, so a save at time t stores
    // t + 60000, which is one minute ahead.
    long expiration = System.currentTimeMillis() + new TokenClaims().getExpiration();
    preferences.edit().putLong("expiration_date", expiration).apply();
  }

  public boolean isOnboarded() {
    return preferences.getBoolean("onboarded", false);
  }

  public void setOnboarded(boolean onboarded) {
    preferences.edit().putBoolean("onboarded", onboarded).apply();
  }
}
