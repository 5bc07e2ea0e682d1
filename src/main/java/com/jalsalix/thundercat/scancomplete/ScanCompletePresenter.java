/*
 * Drives the Scan Complete screen. It asks the view to animate when layout is ready and logs the
 * screen start. After buildScanUrl appends an encoded token to the scanned URL, it waits 1.5
 * seconds on a Handler, then saves the URL and an expiration date, opens the URL and closes the
 * view. The scanUrl field carries the result from buildScanUrl to the delayed redirect.
 */
package com.jalsalix.thundercat.scancomplete;

import android.net.Uri;
import android.os.Handler;
import android.util.Base64;

import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.base.ScreenHolder;
import com.jalsalix.thundercat.signing.TokenSigner;

/**
 * This is the presenter that is in charge of interacting with the ScanCompleteActivity
 */
public class ScanCompletePresenter extends ScreenHolder<ScanCompleteView> {

    private final EventLogger tracker;
    private final AppPreferences settings;
    private String scanUrl;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter, so
     * redirect runs on that thread.
     */
    private Handler handler = new Handler();
    private Runnable redirectTask = new Runnable() {
        @Override
        public void run() {
            redirect();
        }
    };

    ScanCompletePresenter(AppPreferences settings, EventLogger tracker){
        super(ScanCompleteView.class);
        this.tracker = tracker;
        this.settings = settings;
    }

    /**
     * Appends a Base64-encoded token to the given URL and schedules the redirect to it.
     * @param baseUrl the scanned URL
     */
    public void buildScanUrl(String baseUrl) {
        // Any failure in token creation or encoding, or a null baseUrl, lands in the catch and is
        // only logged, so no redirect is scheduled. For appending, a base of a/b gets ?token=T,
        // while a/b?c=1 gets &token=T because it already has a query.
        try{
            // Create the token, encode it as Base64 on one line and escape it for the query string
            String token = Uri.encode(Base64.encodeToString(readToken().getBytes("UTF-8"), Base64.NO_WRAP));

            // Append token as a query string argument
            scanUrl = baseUrl + (baseUrl.contains("?") ? "&token=" + token : "?token="+token);

            // Redirect to desired screen after a little delay
            scheduleRedirect();
        }
        catch(Exception e){
            tracker.logError(e.getMessage());
        }
    }

    public void onStart() {
        tracker.logActivityStarted("Scan Complete");
    }

    public void onLayoutReady() {
        getView().playCompleteAnimation();
    }

    /**
     * @return The token as a String
     * @throws Exception if the token cannot be created
     */
    private String readToken() throws Exception {
        return TokenSigner.createToken();
    }

    /**
     * Posts the redirect to a different screen to run after 1500ms
     */
    void scheduleRedirect() {
        // Each call posts the task again; calling it twice leads to two redirects.
        handler.postDelayed(redirectTask, 1500L);
    }

    /**
     * The URL and expiration date are saved before opening, so that on a later launch
     * SplashPresenter.navigate can reopen this URL while the stored date is still ahead.
     */
    void redirect() {
        settings.saveExpirationDate();
        settings.setValidUrl(scanUrl);
        getView().openUrl(scanUrl);
        getView().close();
    }
}
