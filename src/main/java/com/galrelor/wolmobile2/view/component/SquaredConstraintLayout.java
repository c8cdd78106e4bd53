/*
 * Lays out its children like a ConstraintLayout but measures itself as a square.
 */
package com.galrelor.wolmobile2.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout whose height always equals its measured width.
 */
public class SquaredConstraintLayout extends ConstraintLayout {
    public SquaredConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both sides. Example: an exact width of 300 px yields a
        // height of 300 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
