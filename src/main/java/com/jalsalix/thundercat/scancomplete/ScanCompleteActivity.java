/*
 * Success screen shown after a scan. It builds its presenter through ScanCompleteComponent, plays
 * a fade-and-reveal animation once layout has run, and shows the rating dialog. When that dialog
 * is dismissed, it hands the scanned URL to the presenter, which later calls back openUrl and
 * close. The scanned URL arrives as the EXTRA_SCAN_URL extra on first creation and is restored
 * from saved state after recreation.
 */
package com.jalsalix.thundercat.scancomplete;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.base.BaseActivity;
import com.jalsalix.thundercat.nikeconnect.NikeConnectWebViewActivity;
import com.jalsalix.thundercat.rating.RateAppDialog;
import com.jalsalix.thundercat.widget.MaskImageView;

/**
 * This Activity represents the success view shown after a scan.
 * It plays an animation and, once the dialog is dismissed, opens the scanned URL with a token appended.
 */
public class ScanCompleteActivity extends BaseActivity implements RateAppDialog.DismissListener, ScanCompleteView {

    private MaskImageView checkView;
    private View circleView;
    private String scanUrl;

    ScanCompletePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the presenter field is set before any line below uses it;
        // getApp() supplies both the app component and a fresh module.
        ScanCompleteComponent.builder().setAppComponent(getApp().getAppComponent())
                .setModule(getApp().newScanCompleteModule())
                .build().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scancomplete);

        // The posted runnable runs from the message queue after onCreate returns, so
        // checkView.getWidth() in playCompleteAnimation sees a measured width instead of 0.
        findViewById(R.id.scancomplete_container).post(new Runnable() {
            @Override
            public void run() {
                presenter.onLayoutReady();
            }
        });

        circleView = findViewById(R.id.scancomplete_circle);
        checkView = findViewById(R.id.scancomplete_check);

        presenter.attach(this);

        // Saved state takes precedence over the intent after recreation; if neither bundle exists
        // or holds the key, scanUrl stays null.
        Bundle extras = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        if (extras != null){
            scanUrl = extras.getString("EXTRA_SCAN_URL");
        }

        // The second argument is true only on a fresh start and false after recreation.
        RateAppDialog.show(this, savedInstanceState == null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key onCreate reads, so the URL survives recreation.
        outState.putString("EXTRA_SCAN_URL", scanUrl);
    }

    /**
     * Shows the animation that fades in the circle and reveals the "check" icon after a code is scanned
     */
    @Override
    public void playCompleteAnimation() {
        // Both animators wait 300 ms: alpha rises to 1 over 400 ms while the mask slides over 500
        // ms, so the check finishes revealing 100 ms after the circle is fully visible.
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(circleView, "alpha", 1f);
        alphaAnimation.setStartDelay(300);
        alphaAnimation.setDuration(400);
        alphaAnimation.start();

        // The value runs from 0 to the check view's width and becomes the mask's left edge; with a
        // width of 0 nothing visibly moves.
        ValueAnimator slideAnimation = ValueAnimator.ofFloat(0, checkView.getWidth());
        slideAnimation.setDuration(500);
        slideAnimation.setStartDelay(300);
        slideAnimation.setInterpolator(new FastOutSlowInInterpolator());
        slideAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                checkView.setMaskLeft((float) animation.getAnimatedValue());
            }
        });
        slideAnimation.start();
    }

    @Override
    public void openUrl(String url) {
        NikeConnectWebViewActivity.start(this, Uri.parse(url));
    }

    @Override
    public void onDismissed() {
        // Starts the token build and the delayed redirect; with scanUrl null, the contains call in
        // buildScanUrl throws, the exception is only logged and no redirect happens.
        presenter.buildScanUrl(scanUrl);
    }
}
