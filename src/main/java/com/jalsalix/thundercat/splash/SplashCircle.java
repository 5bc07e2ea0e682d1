/*
 * Custom view that draws a black anti-aliased outline circle whose diameter is set from outside.
 * updateSizeAndAlpha stores the new size, rebuilds the drawing bounds, re-measures and applies
 * alpha. onMeasure always reports a square of the size plus four insets and ignores the parent's
 * constraints.
 */
package com.jalsalix.thundercat.splash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SplashCircle extends View {

    private int size = 0;
    final int inset = 3; // Inset distance in px for the bounding box
	private final Paint paint;
	private RectF bounds;

	public SplashCircle(Context context, AttributeSet attrs) {
		super(context, attrs);

        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(inset); // Paint width set to size of inset.
        paint.setColor(Color.BLACK);

        updateBounds();
        // The specs are ignored by onMeasure, so this just sets the measured size from the current
        // size, initially 0.
        measure(0,0);
	}

    private void updateBounds() {
        // Inset bounding box by stroke width so that the whole stroke will remain inside the view,
        // as the circle is increased.
        bounds = new RectF(inset, inset, size + inset, size + inset);
    }

    public void updateSizeAndAlpha(int newSize, float newAlpha) {
        size = newSize;
        updateBounds();
        measure(0,0);
        setAlpha(newAlpha);
    }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Circle will start from 0 degree and sweep to 360 degrees
		canvas.drawArc(bounds, 0, 360, false, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measuredSize(), measuredSize());
	}

    /**
     * For example, size 100 measures 112 px square, while the circle's bounds span 3 to 103 on
     * both axes.
     */
    private int measuredSize() {
        // The measured size is the circle's size plus four times the inset
        return size + inset*4;
    }
}
