/*
 * Keeps the rating prompt state in a private SharedPreferences file. It holds a launch count,
 * where -1 means opted out, and a version number that optOut and markRated reset. Writes use
 * apply(), so they reach disk asynchronously but are visible to later reads in the same process.
 */
package com.jalsalix.thundercat.rating;

import android.content.Context;
import android.content.SharedPreferences;

class RateAppPreferences {
    private final SharedPreferences preferences;

    RateAppPreferences(Context context) {
        preferences = context.getSharedPreferences("rate_app_pref", Context.MODE_PRIVATE);
    }

    /**
     * Returns 1 when nothing has been stored yet.
     */
    int getCount() {
        return preferences.getInt("rate_app_key", 1);
    }

    void optOut() {
        setCount(-1);
        resetVersion();
    }

    void markRated() {
        setCount(1);
        resetVersion();
    }

    void incrementCount() {
        setCount(getCount() + 1);
    }

    int getVersion() {
        return preferences.getInt("rate_app_key_version", 567);
    }

    private void setCount(int count) {
        preferences.edit().putInt("rate_app_key", count).apply();
    }

    private void resetVersion() {
        preferences.edit().putInt("rate_app_key_version", 567).apply();
    }
}
