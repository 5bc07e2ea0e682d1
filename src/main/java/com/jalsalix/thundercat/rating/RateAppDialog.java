/*
 * Dialog fragment asking the user to rate the app, shown only when RateAppPrompter reports that a
 * reminder is due. show() either notifies the activity at once or runs the prompter's background
 * check and shows the dialog from its main-thread callback. The buttons open the store page,
 * close, or opt out. The store click sets a flag that survives recreation and makes onResume opt
 * out and close. dismiss() and onCancel both notify the host through DismissListener.
 */
package com.jalsalix.thundercat.rating;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.jalsalix.nikeconnect.R;

@Instrumented
public class RateAppDialog extends AppCompatDialogFragment implements TraceFieldInterface {
    private RateAppPrompter prompter;
    private DismissListener dismissListener;
    /**
     * True once the store link was opened. It is saved in onSaveInstanceState, so a recreated
     * dialog still opts out on resume.
     */
    private boolean rateAppClicked = false;

    public Trace trace;

    /**
     * The activity must be both an AppCompatActivity and a DismissListener. Skipping, a dialog
     * already present under the tag, or a negative check each call onDismissed() without showing
     * anything.
     */
    public static <T extends AppCompatActivity & DismissListener> void show(T activity, boolean showDialog) {
        if (!showDialog || activity.getSupportFragmentManager().findFragmentByTag("RateAppDialog") != null) {
            activity.onDismissed();
        } else {
            final RateAppDialog dialog = new RateAppDialog();
            // The prompter is set before the fragment is attached, so onAttach keeps it. A dialog
            // recreated by the system gets a fresh prompter there instead.
            dialog.prompter = new RateAppPrompter(activity);
            dialog.prompter.checkRating(new RateAppPrompter.RateCheckCallback() {
                @Override
                public void onResult(boolean show) {
                    if (show) {
                        dialog.show(activity.getSupportFragmentManager(), "RateAppDialog");
                    } else {
                        activity.onDismissed();
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.prompter == null) {
            this.prompter = new RateAppPrompter(context);
        }

        // The hosting context must implement DismissListener, or this cast throws
        // ClassCastException.
        this.dismissListener = (DismissListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View rateAppView = View.inflate(getContext(), R.layout.dialog_rate_prompt, null);

        builder.setView(rateAppView);

        View yesRateApp = rateAppView.findViewById(R.id.rate_prompt_yes_button);
        yesRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selfPackageName = view.getContext().getPackageName();
                try {
                    // If no app handles the market scheme, the catch retries with an https store
                    // page.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + selfPackageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    }
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + selfPackageName)));
                }
                // Set after the fallback as well, so onResume() will opt out and close.
                rateAppClicked = true;
            }
        });

        View maybeLater = rateAppView.findViewById(R.id.rate_prompt_neutral_button);
        maybeLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog and leaves the stored count untouched, so the prompt
                // returns at the next due count.
                dismiss();
            }
        });

        View dontRate = rateAppView.findViewById(R.id.rate_prompt_no_button);
        dontRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opting out stores -1 as the count, which stops RateAppPrompter from counting
                // further.
                prompter.optOut();
                dismiss();
            }
        });

        if (savedInstanceState != null) {
            // Restores the flag written by onSaveInstanceState(Bundle); the "RateAppClicked" key must match in both
            // places.
            rateAppClicked = savedInstanceState.getBoolean("RateAppClicked",false);
        }

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when the user returns after the store was opened; it opts out and closes the
        // dialog.
        if (rateAppClicked) {
            prompter.optOut();
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The listener is notified before super.dismiss(). dismissListener is only set in onAttach(Context).
        this.dismissListener.onDismissed();
        super.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back presses and outside touches arrive here rather than through dismiss(), so the
        // listener is notified on this path too.
        this.dismissListener.onDismissed();
        super.onCancel(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("RateAppClicked", rateAppClicked);
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this.trace = trace;
    }

    /**
     * Implemented by the host activity to learn when the rating flow ends, whether or not the
     * dialog was shown.
     */
    public interface DismissListener {
        void onDismissed();
    }

    @Override
    public void onStart() {
        super.onStart();
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }
}
