/*
 * Replacement for CameraX's androidx.camera.view.PreviewView (androidx.camera:camera-view, not served
 * here). Only what the app uses so far: the view itself, inflated from activity_camera.xml and held by
 * ActivityCameraBinding. Like the library's, it is a FrameLayout that fills its space, black until a
 * camera preview is shown in it.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Ignores the scaleType and implementationMode XML attributes, unlike CameraX.
     */
    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }
}
