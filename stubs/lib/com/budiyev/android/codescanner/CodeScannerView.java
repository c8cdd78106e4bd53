/*
 * Replacement for com.budiyev.android.codescanner (code-scanner 2.x, not served here): only the
 * members the app uses. The view the camera preview is drawn in; usable from a layout.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CodeScannerView extends FrameLayout {

    private final SurfaceView previewView;

    public CodeScannerView(@NonNull Context context) {
        this(context, null);
    }

    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library's view, this one reads no XML attributes and draws no frame, mask or
     * buttons.
     */
    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        previewView = new SurfaceView(context);
        addView(previewView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    SurfaceView getPreviewView() {
        return previewView;
    }
}
