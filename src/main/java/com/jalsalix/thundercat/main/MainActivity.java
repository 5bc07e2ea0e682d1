/*
 * Hosts the home screen. It injects its presenter, loops a bundled video under an overlay, and
 * slides the title, subtitle and scan button up once layout has given the text container a height.
 * The about and scan taps are routed to the presenter. Lifecycle callbacks are forwarded to the
 * presenter, which calls back through the MainView methods here to start or stop the video, fade
 * the overlay and open HelpActivity or ScanActivity. Injection runs first and attach runs last in
 * onCreate, so the presenter exists and holds its view before onStart or the layout listener reach
 * it.
 */
package com.jalsalix.thundercat.main;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.help.HelpActivity;
import com.jalsalix.thundercat.base.BaseActivity;
import com.jalsalix.thundercat.scan.ScanActivity;

public class MainActivity extends BaseActivity implements MainView {

    /**
     * Assigned directly by MainActivityMembersInjector, which is why the field is package-private
     * rather than private.
     */
    MainPresenter presenter;

    /**
     * Injected alongside the presenter, and it may be null because its provider performs no null
     * check.
     */
    NfcAdapter nfcAdapter;

    private VideoView videoView;
    private View videoOverlay;
    private ViewGroup textContainer;

    private Animation fadeOutAnimation;
    private Animation fadeInAnimation;

    private TextView titleLabel;
    private TextView subtitleLabel;
    private Button scanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so presenter is set for everything that
        // follows; a null AppComponent from the app makes the builder throw.
        DaggerMainComponent.builder()
                .appComponent(getApp().getAppComponent())
                .mainModule(getApp().newMainModule())
                .build()
                .injectMembers(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        videoOverlay = findViewById(R.id.main_activity_video_overlay);

        // animate this in when the view tree is laid out (so we can get the height)
        textContainer = findViewById(R.id.main_container_text);
        // The listener removes itself on its first call. Without that, every later layout pass
        // would restart the slide-in.
        textContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                presenter.showTextAnimations();
            }
        });

        // setup our animation
        fadeOutAnimation = new AlphaAnimation(1.0f, 0);
        // Both fades last 300 ms and keep their end state through setFillAfter, so the overlay
        // stays transparent after fading out until fadeInOverlay runs.
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setFillAfter(true);

        fadeInAnimation = new AlphaAnimation(0, 1.0f);
        fadeInAnimation.setDuration(300);
        fadeInAnimation.setFillAfter(true);

        videoView = findViewById(R.id.main_activity_video_view);

        // setup the video
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.home_video);
        // The URI combines this app's package name with the raw resource id, so it points at the
        // video bundled in the app.
        videoView.setVideoURI(uri);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is set on each prepared player, so the clip restarts from the beginning
                // when it ends instead of stopping on its last frame.
                mediaPlayer.setLooping(true);
            }
        });

        // set up our main actions
        View aboutButton = findViewById(R.id.main_activity_button_about);
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAboutTapped();
            }
        });
        scanButton = findViewById(R.id.main_activity_scan_cta);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onGotItTapped();
            }
        });

        titleLabel = findViewById(R.id.main_activity_title_label);
        subtitleLabel = findViewById(R.id.main_activity_subtitle_label);

        // The view must be attached before any presenter call that reaches it. presenter.start() in
        // onStart calls getView().
        presenter.attach(this);
        presenter.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.resume();
    }

    @Override
    protected void onPause() {
        // In pause, stop and destroy the presenter is called before the superclass, while in start
        // and resume it is called after, so presenter work always happens while the activity is
        // fully started.
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void openAbout() {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    @Override
    public void openScan() {
        Intent intent = new Intent(this, ScanActivity.class);
        startActivity(intent);
    }

    @Override
    public void startVideo() {
        videoView.start();
    }

    @Override
    public void stopVideo() {
        videoView.stopPlayback();
    }

    @Override
    public void fadeOutOverlay() {
        videoOverlay.startAnimation(fadeOutAnimation);
    }

    @Override
    public void fadeInOverlay() {
        videoOverlay.startAnimation(fadeInAnimation);
    }

    @Override
    public void animateTextIn() {
        Resources r = getResources();
        // All three views share one start delay and one start height; the title uses the first
        // duration, and the subtitle and button use the second. For example, with a delay of 100,
        // durations of 400 and 600 and a 300-pixel container, all three start 300 px low and begin
        // moving at 100 ms. The title lands at 500 ms and the other two at 700 ms.
        int offset = r.getInteger(R.integer.delay_viewanimation);
        int duration1 = r.getInteger(R.integer.view_1_animation_time);
        int duration2 = r.getInteger(R.integer.view_2_animation_time);
        // This is the container's laid-out height, which is why the call comes from the layout
        // listener; before layout it would be 0 and nothing would visibly move.
        int height = textContainer.getHeight();
        Interpolator i = new FastOutSlowInInterpolator();

        // call this method for each of our text labels and button
        slideIn(titleLabel, i, offset, duration1, height);
        slideIn(subtitleLabel, i, offset, duration2, height);
        slideIn(scanButton, i, offset, duration2, height);
    }

    private void slideIn(View view, Interpolator interpolator, long offset, long duration, float height) {
        // The view moves vertically from height pixels below its position up to its layout
        // position. No fill-after is needed because the end point is where the view already sits.
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setInterpolator(interpolator);
        animation.setStartOffset(offset);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

}
