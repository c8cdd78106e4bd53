/*
 * Builds the context a view inflates with. The view's materialThemeOverlay style is wrapped around
 * the given context, and any theme set in the view's attributes is layered on top. When no overlay
 * style resolves, the context is returned unchanged.
 */
package app.ui.theme;

import com.galrelor.wolmobile2.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ContextThemeOverlay {
    /**
     * Both the platform and app theme attributes are read, in that order.
     */
    private static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] STYLE_ATTRS = new int[]{R.attr.materialThemeOverlay};

    private static int getThemeAttrResource(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int theme = typedArray.getResourceId(0, 0);
        int theme2 = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        // A platform theme wins; the app theme is used only when the first is 0.
        return theme == 0 ? theme2 : theme;
    }

    private static int getStyleResource(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The overlay may come from the XML attributes, the default style attribute or the default
        // style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int style = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return style;
    }

    // Wraps the context only when a style is set and the context does not already carry it.
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context themeWrapper;
        int style = getStyleResource(context, attrs, defStyleAttr, defStyleRes);
        boolean wrap = true;
        // wrap stays true only when the context is already a wrapper built on this exact style.
        if (!(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper)context).getThemeResId() != style) {
            wrap = false;
        }
        if (style == 0 || wrap) {
            themeWrapper = context;
        } else {
            themeWrapper = new ContextThemeWrapper(context, style);
            int themeOverlay = getThemeAttrResource(context, attrs);
            if (themeOverlay != 0) {
                // Applied with force true, so the view's theme overrides values from the overlay
                // style.
                themeWrapper.getTheme().applyStyle(themeOverlay, true);
            }
        }
        return themeWrapper;
    }
}
