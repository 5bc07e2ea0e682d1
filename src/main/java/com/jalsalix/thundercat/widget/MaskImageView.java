/*
 * Draws only a vertical strip of the image, from the left edge to maskLeft. Moving maskLeft over
 * time gives a left-to-right reveal.
 */
package com.jalsalix.thundercat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws only the part of its image left of the mask edge; the edge starts at 0, so
 * nothing shows until setMaskLeft moves it right.
 */
public class MaskImageView extends ImageView {
    private float maskLeft = 0;

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaskLeft(float maskLeft) {
        this.maskLeft = maskLeft;
        // invalidate is needed so onDraw runs again with the new edge; without it the old clip
        // would stay on screen.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // For example, with maskLeft 100 on a view 300 px wide, only the left 100 px are drawn.
        // With maskLeft 0 the clip is empty.
        canvas.clipRect(0, 0, maskLeft, getHeight());
        super.onDraw(canvas);
        // Restoring the canvas removes the clip, so it does not affect anything drawn after this
        // view.
        canvas.restore();
    }
}
