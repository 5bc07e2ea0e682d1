/*
 * Decides off the main thread whether the rating dialog is due, updating the stored count, then
 * posts the answer to the main thread. Each check increments a non-negative count. An opted-out
 * count restarts only when the stored version is below 567.
 */
package com.jalsalix.thundercat.rating;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

class RateAppPrompter {
    private final RateAppPreferences preferences;
    private final Handler handler = new Handler(Looper.getMainLooper());

    RateAppPrompter(Context context) {
        preferences = new RateAppPreferences(context);
    }

    void checkRating(final RateCheckCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The callback receives the count read before incrementing. Stored values 1
                // through 5 give no prompt; 6 prompts once and becomes 7, and 12 prompts again.
                int count = preferences.getCount();
                if (hasCount(count)) {
                    preferences.incrementCount();
                } else {
                    // Opted out under an older stored version: start counting again
                    if(isOptedOut(count) && isVersionOld()) {
                        preferences.markRated();
                        // After a restart the callback gets 1, so no prompt is shown on this check
                        // while storage moves to 2.
                        count = 1;
                        preferences.incrementCount();
                    }
                }
                final int finalCount = count;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(isReminderDue(finalCount));
                    }
                });
            }
        }).start();
    }

    // Prompt on every sixth count
    boolean isReminderDue(int count){
        return count > 0 && count % 6 == 0;
    }

    void optOut() {
        preferences.optOut();
    }

    boolean isVersionOld(){
        return preferences.getVersion() < 567;
    }

    boolean hasCount(int count) {
        return count > -1;
    }

    boolean isOptedOut(int count) {
        return count == -1;
    }

    interface RateCheckCallback {
        void onResult(boolean showDialog);
    }
}
