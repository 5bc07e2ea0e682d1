/*
 * Onboarding screen that acts as the OnboardingView for an injected OnboardingPresenter. onCreate
 * injects the presenter and tracker, inflates the layout, forwards every button click to a
 * presenter method, then attaches itself. The presenter answers through the view methods here to
 * navigate, open web pages or NFC settings, show the NFC dialog, or start the entry animation. The
 * animation waits for the first global layout so the text container has a real height. onStart and
 * onDestroy forward to the presenter's onStart and detach.
 */
package com.jalsalix.thundercat.onboarding;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.help.HelpActivity;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.base.BaseActivity;
import com.jalsalix.thundercat.main.MainActivity;
import com.jalsalix.thundercat.webview.WebViewActivity;

import java.util.Locale;

public class OnboardingActivity extends BaseActivity implements OnboardingView {

    OnboardingPresenter presenter;

    EventLogger tracker;

    private ViewGroup textContainer;

    private Button getStartedButton;
    private Button noJerseyButton;

    private ImageView backgroundImage;
    private TextView titleView;
    private TextView subTitleView;

    private AlertDialog permissionsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inject the presenter and tracker before the activity is created
        DaggerOnboardingComponent.builder()
                .setAppComponent(getApp().getAppComponent())
                .setModule(getApp().newOnboardingModule())
                .build()
                .injectMembers(OnboardingActivity.this);

        // Injection has to come first because the click listeners below and presenter.attach at
        // the end of this method all dereference presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        // use a layout listener to know when all views are laid out
        textContainer = findViewById(R.id.onboarding_container_text);
        // The listener removes itself on its first call, so onLayoutReady, and with it the entry
        // animation, runs once per onCreate even though global layout fires repeatedly.
        textContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ItemLayoutListener());

        // setup the cta button to launch main
        getStartedButton = findViewById(R.id.onboarding_button_get_started);
        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onGetStartedClicked either shows the NFC dialog or moves on to main, as decided in
                // OnboardingPresenter.
                presenter.onGetStartedClicked();
            }
        });

        // setup the button to view no jersey
        noJerseyButton = findViewById(R.id.onboarding_button_no_jersey);
        noJerseyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNoJerseyClicked();
            }
        });

        // setup the button to open about
        findViewById(R.id.onboarding_button_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAboutClicked();
            }
        });

        // setup the button to view terms
        findViewById(R.id.terms_of_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTermsClicked();
            }
        });

        // setup the button to view privacy policies
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPrivacyClicked();
            }
        });

        // reference the title label and set its text
        titleView = findViewById(R.id.onboarding_title);
        // Locale.US keeps the upper-casing independent of the device language; under a Turkish
        // default, for example, "i" would become a dotted capital İ.
        titleView.setText(getString(R.string.onboarding_title_content_description).toUpperCase(Locale.US));

        // reference the subtitle label
        subTitleView = findViewById(R.id.onboarding_sub_title_label);

        // get the reference to the background image view
        backgroundImage = findViewById(R.id.onboarding_background_image);

        // attach presenter to view
        presenter.attach(this);
    }

    /**
     * Inner, not static, so it can reach textContainer and presenter of the enclosing activity.
     */
    class ItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            textContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            presenter.onLayoutReady();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every return to the foreground, which is how coming back from the NFC settings
        // screen lets the presenter move on to main.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first, before the base class tears the activity down.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showPermissionsDialog() {
        // The dialog is built and shown once, then kept and reshown on later calls. Cancel has no
        // listener and only dismisses; the settings button forwards to
        // presenter.onEnableNfcClicked.
        if (permissionsDialog == null) {
            permissionsDialog = new AlertDialog.Builder(OnboardingActivity.this)
                    .setCancelable(true)
                    .setTitle(R.string.onboarding_permissions_dialog_title)
                    .setMessage(R.string.onboarding_permissions_dialog_message)
                    .setPositiveButton(R.string.onboarding_permissions_dialog_button_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.onEnableNfcClicked();
                        }
                    })
                    .setNegativeButton(R.string.onboarding_permissions_dialog_button_cancel, null)
                    .show();
        } else {
            permissionsDialog.show();
        }
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(OnboardingActivity.this, MainActivity.class));
        // Called right after startActivity so the no_change and exit_slide_up animations apply to
        // this transition. The activity is not finished here; the presenter calls close() next.
        OnboardingActivity.this.overridePendingTransition(R.anim.no_change, R.anim.exit_slide_up);
    }

    @Override
    public void navigateToAbout() {
        startActivity(new Intent(OnboardingActivity.this, HelpActivity.class));
    }

    @Override
    public void openWebView(final String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The address travels to WebViewActivity as the intent's "url" extra.
        intent.putExtra("url", url);
        OnboardingActivity.this.startActivity(intent);
    }

    @Override
    public void openNfcSettings() {
        // On a device with no activity for ACTION_NFC_SETTINGS, startActivity throws; the error is
        // logged through the tracker and a long toast is shown instead.
        try {
            startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
        } catch (final Exception e) {
            tracker.logError(e.getMessage());
            Toast.makeText(getBaseContext(), R.string.nfc_not_found_error_copy, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void animateViews() {
        final Resources resources = getResources();

        // All four views share this one start offset, so any stagger between them comes from their
        // durations alone.
        final int delay = resources.getInteger(R.integer.delay_viewanimation);
        // the first view's time is read but not used
        resources.getInteger(R.integer.view_1_animation_time);
        final int view2Time = resources.getInteger(R.integer.view_2_animation_time);
        final int view3Time = resources.getInteger(R.integer.view_3_animation_time);
        final int view4Time = resources.getInteger(R.integer.view_4_animation_time);
        final int view5Time = resources.getInteger(R.integer.view_5_animation_time);

        // Read here, after layout, so it is the laid-out height. Example: a 600 px container makes
        // each view start 600 px below its place and slide up to it.
        final int amplitude = textContainer.getHeight();
        final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();

        animateView(titleView, interpolator, delay, view2Time, amplitude);
        animateView(subTitleView, interpolator, delay, view3Time, amplitude);
        animateView(getStartedButton, interpolator, delay, view4Time, amplitude);
        animateView(noJerseyButton, interpolator, delay, view5Time, amplitude);
    }

    private void animateView(final View view, final Interpolator interpolator, final long delay, final long time, final float amplitude) {
        // Offsets are in pixels relative to the view's laid-out position; the animation moves only
        // the drawing, so the view's layout and click area stay where they are.
        final TranslateAnimation animation = new TranslateAnimation(0, 0, amplitude, 0);
        animation.setInterpolator(interpolator);
        animation.setStartOffset(delay);
        animation.setDuration(time);
        view.startAnimation(animation);
    }
}
