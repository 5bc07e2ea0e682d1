/*
 * Grows a SplashCircle from a start size to a final size read from resources while fading it from
 * opaque to transparent, both in step with the interpolated time. Each frame, applyTransformation
 * pushes the new size and alpha to the circle and requests layout, so the measured size follows
 * the animation.
 */
package com.jalsalix.thundercat.splash;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.App;

/**
 * Simple Animation class that resizes a SplashCircle
 * It receives the SplashCircle and its initial dimension, grows it progressively to the final dimension
 * read from the resources and fades it out at the same time.
 */
public class SplashCircleAnimation extends Animation {

    private App app;
    private int startDimension;
    private int finalDimension;
    private SplashCircle circle;

    public SplashCircleAnimation(App app, SplashCircle circle, int startDimension) {

        this.startDimension = startDimension;
        this.circle = circle;
        // Alpha resets to opaque on construction, so a circle left transparent by an earlier run
        // starts visible again.
        circle.setAlpha(1.0f);
        this.app = app;
        finalDimension = app.getResources().getInteger(R.integer.splash_circle_final_dimension);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation /*unused*/) {
        // Example: start 0, final 200 and interpolated time 0.25 give size 50 and alpha 0.75; the
        // int cast below truncates any fraction.
        float newDimension = startDimension + (finalDimension - startDimension) * interpolatedTime;
        float alphaValue = 1.0f - 1.0f * interpolatedTime;

        // Set the circle size and alpha at each time
        circle.updateSizeAndAlpha((int) newDimension, alphaValue);
        circle.requestLayout();
    }
}
