/*
 * A view that draws one ring and sizes itself from progress. onMeasure reports a square 60 +
 * progress pixels wide, and onDraw strokes a full circle inside the view, inset by half the
 * largest stroke width. reset and update change the paint and progress, then measure the view
 * again.
 */
package com.jalsalix.thundercat.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * NFC Scan circle.
 */
public class ScanCircle extends View {

    private RectF bounds;
    /**
     * Largest stroke width in pixels; update scales it by strokePercentage.
     */
    private final float maxStroke = 15f;
    private final Paint paint;
    private int progress = 0;

    public ScanCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        reset();
    }

    public void reset() {
        progress = 0;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#808080"));
        paint.setAlpha(0);

        bounds = new RectF(0, 0, 0, 0);
        // The specs are ignored because onMeasure always reports the diameter, so this only
        // refreshes the measured size.
        this.measure(0, 0);
    }

    public void update(int progress, float alpha, float strokePercentage) {
        this.progress = progress;
        // Maps alpha 0..1 onto 0..255; 0.5 becomes 127 after truncation.
        this.paint.setAlpha((int) (alpha * 255));
        this.paint.setStrokeWidth(strokePercentage * maxStroke);

        this.measure(0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset of half the largest stroke keeps a full-width stroke inside the canvas: a
        // 200-pixel canvas gives bounds from 7.5 to 192.5.
        bounds.set(maxStroke / 2, maxStroke / 2, canvas.getWidth() - (maxStroke / 2), canvas.getHeight() - (maxStroke / 2));
        canvas.drawArc(bounds, 0f, 360f, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = (int) computeDiameter();
        this.setMeasuredDimension(diameter, diameter);
    }

    private float computeDiameter() {
        return 60 + progress;
    }
}
