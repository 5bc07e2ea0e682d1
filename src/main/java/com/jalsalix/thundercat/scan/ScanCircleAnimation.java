/*
 * Drives a ScanCircle directly instead of through the Transformation. Each frame it grows the ring
 * and fades it and thins its stroke linearly, then asks for a new layout.
 */
package com.jalsalix.thundercat.scan;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ScanCircleAnimation extends Animation {

    private ScanCircle circle;
    private int progressSteps;

    public ScanCircleAnimation(ScanCircle circle, int progressSteps) {
        this.circle = circle;
        // Sets the view itself fully opaque; the fading happens in the ring's paint alpha.
        this.circle.setAlpha(1.0f);
        this.progressSteps = progressSteps;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // With 1920 steps at time 0.25, progress is 480, and alpha and stroke are 0.75, which
        // gives an 11.25-pixel stroke.
        float progress = progressSteps * interpolatedTime;
        float alpha = 1f - interpolatedTime;
        float strokePercentage = 1f - interpolatedTime;

        circle.update((int) progress, alpha, strokePercentage);
        circle.requestLayout();
    }
}
