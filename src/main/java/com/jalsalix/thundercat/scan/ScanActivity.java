/*
 * Runs the NFC scan screen: it animates two expanding rings and hands every lifecycle event to
 * ScanPresenter, which owns the scan timeout, the NFC foreground dispatch and the analytics. The
 * presenter and the NFC adapter are injected before anything else in onCreate, and attach must
 * come before handleIntent so a tag intent that launched the activity can already reach
 * showScanResult. Tag intents that arrive later come in through onNewIntent, because the pending
 * intent targets this activity with single-top. The presenter answers through the ScanView
 * methods, which start the result screen or return to MainActivity.
 */
package com.jalsalix.thundercat.scan;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.base.BaseActivity;
import com.jalsalix.thundercat.main.MainActivity;
import com.jalsalix.thundercat.scancomplete.ScanCompleteActivity;

public class ScanActivity extends BaseActivity implements ScanView {

    /**
     * Package-private so ScanActivity_MembersInjector can assign it; each injection gets a new
     * ScanPresenter.
     */
    ScanPresenter presenter;
    /**
     * Assigned straight from AppComponent.getNfcAdapter with no null check, so it can be null;
     * enableForeground and disableForeground then do nothing.
     */
    NfcAdapter nfcAdapter;
    private ScanCircle circleOne;
    private ScanCircle circleTwo;
    /**
     * When true, animateCircle starts no animation.
     */
    private boolean animationsDisabled;
    /**
     * Duration in milliseconds of one ring expansion; half of it is the delay before the second
     * ring starts.
     */
    private int animLoopTime = 0;
    /**
     * Longest screen side in pixels, passed to ScanCircleAnimation as the number of pixels a
     * ring's diameter grows.
     */
    private int circleSize = 0;
    /**
     * Kept so onPause can drop a second-ring start that is still pending.
     */
    private Handler circleTwoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so presenter and nfcAdapter are set before presenter.attach and
        // handleIntent use them.
        ScanActivityComponent.builder()
                .appComponent(getApp().getAppComponent())
                .scanModule(getApp().newScanModule())
                .build()
                .injectScanActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        ImageView image = findViewById(R.id.imageView);

        // mutate gives this view its own drawable state, so the tint does not spread to other uses
        // of the same drawable.
        image.getDrawable().mutate().setColorFilter(
                ContextCompat.getColor(this, R.color.gray_dark),
                PorterDuff.Mode.SRC_ATOP);

        // Get circle max width (use the longest dimension of the screen)
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // For a 1080 by 1920 screen, point is (1080, 1920) and circleSize becomes 1920, so a ring
        // can grow past the screen edge in either orientation.
        circleSize = point.x > point.y ? point.x : point.y;

        // Get animation loop time
        animLoopTime = getResources().getInteger(R.integer.splash_circle_anim_loop_time);

        // The view must be attached before handleIntent, because processTag calls
        // getView().showScanResult for an NDEF intent.
        presenter.attach(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void onBackPressed() {
        // super is not called; cancelScan marks the scan as ended, tracks a cancel and goes to
        // MainActivity, which finishes this screen.
        presenter.cancelScan();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Starts the 55-second timeout that onStopped removes again.
        presenter.onStarted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rings restart on every resume because onPause cancels them.
        startAnimations();
        // Turns on foreground dispatch and tracks the scan start; onPaused turns dispatch off
        // again.
        presenter.onResumed();
    }

    @Override
    protected void onPause() {
        // Either ring may still be null if the activity pauses before it was ever started;
        // stopAnimation allows for that.
        stopAnimation(circleOne);
        stopAnimation(circleTwo);
        // A second ring still waiting to start would otherwise start after the pause.
        if (circleTwoHandler != null) circleTwoHandler.removeCallbacksAndMessages(null);
        // Foreground dispatch has to be turned off while the activity is still resumed, so this
        // runs before super.onPause.
        presenter.onPaused();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.onStopped();
        super.onStop();
    }

    private void stopAnimation(View view) {
        // Only views that still carry an animation are touched.
        if (view != null && view.getAnimation() != null) {
            Animation animation = view.getAnimation();
            if (animation != null) {
                // The listener is removed before cancel, so cancelling cannot reach circle.reset
                // through it.
                animation.setAnimationListener(null);
                animation.cancel();
            }
            view.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The single-top pending intent from enableForeground brings each tag found while this
        // screen is on top here instead of to a new instance.
        presenter.handleNewIntent(intent);
    }

    @Override
    public void enableForeground() {
        if (nfcAdapter == null) return;
        // The pending intent relaunches this same activity class; FLAG_ACTIVITY_SINGLE_TOP routes
        // it to onNewIntent.
        final PendingIntent pendingIntent = createPendingIntent(this, newSelfIntent(this));
        // Only NDEF messages whose data has an http or https scheme are dispatched to this screen.
        final IntentFilter[] intentFilter = createIntentFilters();
        final String[][] techList = createTechLists();
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilter, techList);
    }

    @Override
    public void disableForeground() {
        if (nfcAdapter != null) nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    public void showScanResult(String url) {
        Intent i = new Intent(this, ScanCompleteActivity.class);
        // The scanned, encoded URL is passed under the EXTRA_SCAN_URL extra key.
        i.putExtra("EXTRA_SCAN_URL", url);
        startActivity(i);
    }

    private Intent newSelfIntent(final Activity activity) {
        final Intent selfIntent = new Intent(activity.getApplicationContext(),
                activity.getClass());
        selfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return selfIntent;
    }

    private PendingIntent createPendingIntent(final Activity activity,
                                              final Intent selfIntent) {
        // Request code 0 and no PendingIntent flags.
        return PendingIntent.getActivity(activity.getApplicationContext(), 0,
                selfIntent, 0);
    }

    private IntentFilter[] createIntentFilters() {
        final IntentFilter[] intentFilter = { new IntentFilter() };
        intentFilter[0].addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        intentFilter[0].addCategory(Intent.CATEGORY_DEFAULT);
        intentFilter[0].addDataScheme("https");
        intentFilter[0].addDataScheme("http");
        return intentFilter;
    }

    private String[][] createTechLists() {
        // An empty tech list adds no technology-based matching, so the intent filter decides
        // alone.
        return new String[][] { };
    }

    public void startCircleOne() {
        // Grab and animate circle
        circleOne = findViewById(R.id.scanCircleOne);
        animateCircle(circleOne);
    }

    public void startCircleTwo() {
        // Grab and animate circle
        circleTwo = findViewById(R.id.scanCircleTwo);
        animateCircle(circleTwo);
    }

    private void animateCircle(final ScanCircle circle) {
        if (!animationsDisabled) {
            // Configure animation
            ScanCircleAnimation animation = new ScanCircleAnimation(circle, circleSize);
            animation.setDuration(animLoopTime);
            // A repeat count of 15 gives 16 passes; with a 2000 ms loop time one ring runs for 32
            // seconds.
            animation.setRepeatCount(15);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Resetting at the end and at each repeat puts progress back to 0 and the
                    // paint alpha to 0, so the ring starts small and invisible.
                    circle.reset();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    circle.reset();
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });

            // Start animation
            circle.startAnimation(animation);
        }
    }

    private void startAnimations() {
        // Circle One
        startCircleOne();

        // Circle Two
        circleTwoHandler = new Handler();
        // The second ring starts half a loop after the first so the two alternate; a 2000 ms loop
        // time gives a 1000 ms delay.
        circleTwoHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ScanActivity.this.startCircleTwo();
            }
        }, animLoopTime / 2);
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity, and finish also removes
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
