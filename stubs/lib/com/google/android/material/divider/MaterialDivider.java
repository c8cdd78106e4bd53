/*
 * Replacement for Material Components' com.google.android.material.divider.MaterialDivider (added in
 * Material 1.5.0; Material here is 1.4.0). Only what the app's layouts and bindings use: the view
 * itself, inflated from XML. Like the library's, it is a horizontal line 1dp thick across its width,
 * in colorOnSurface at 12% opacity.
 */
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

public class MaterialDivider extends View {

    private final Paint paint = new Paint();
    private final int thickness;

    public MaterialDivider(Context context) {
        this(context, null);
    }

    public MaterialDivider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes such as dividerThickness, dividerColor and the insets are ignored here,
        // unlike Material's MaterialDivider, which reads them.
        thickness = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        int onSurface = MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnSurface, Color.BLACK);
        paint.setColor(MaterialColors.compositeARGBWithAlpha(onSurface, Math.round(0.12f * 255)));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // A wrap_content (or unspecified) height is the line's thickness.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            int height = heightMode == MeasureSpec.AT_MOST
                    ? Math.min(thickness, MeasureSpec.getSize(heightMeasureSpec)) : thickness;
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), Math.min(thickness, getHeight()), paint);
    }
}
