/*
 * A ValueAnimator runs a value from 0 to 1 that each frame stores in fraction and redraws, and
 * onDraw turns that value into the circle's radius and opacity.
 */
package com.galrelor.wolmobile2.view.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle that grows from the centre and fades out, over and over, between start() and stop().
 */
public class Pulsator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction;

    public Pulsator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        // Each pulse lasts 1.5 seconds and repeats until cancelled.
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void start() {
        // Calling start() while running does not restart the current pulse.
        if (!animator.isStarted()) animator.start();
    }

    public void stop() {
        animator.cancel();
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn unless the animator runs, so stop() followed by invalidate() clears the
        // circle.
        if (!animator.isStarted()) return;
        paint.setAlpha((int) (255 * (1f - fraction)));
        // Example: in a 200×100 view at fraction 0.5, the circle has radius 25 and alpha 127.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f * fraction, paint);
    }
}
