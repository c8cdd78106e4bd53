/*
 * Wraps a view and sets its styling properties. Most setters write to the view at once. Width,
 * height, margin values and the skipLayout flag are only stored in fields until apply() writes
 * them into the view's layout params. apply() then clears those fields, so the buffered setters
 * must be called before each apply() for that pass.
 */
package view.styling

import android.animation.AnimatorInflater
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import style.StyleSpec
import properties.ViewPropertySetter

@Suppress("unused")
class ViewStyler(view: View) : ViewWrapper(view) {

    /**
     * When true, apply() leaves width and height alone but still applies margins.
     */
    private var skipLayout = false
    /**
     * Null means unset; width and height must both be set or both be null when apply() runs,
     * unless skipLayout is true.
     */
    private var width: Int? = null
    private var height: Int? = null

    /**
     * When set, this overrides every other margin field in apply().
     */
    private var margin: Int? = null

    private var bottomMargin: Int? = null

    private var marginEnd: Int? = null

    private var leftMargin: Int? = null

    private var rightMargin: Int? = null

    private var marginStart: Int? = null

    private var topMargin: Int? = null

    /**
     * Takes precedence over leftMargin and rightMargin in apply(); verticalMargin does the same
     * for top and bottom.
     */
    private var horizontalMargin: Int? = null

    private var verticalMargin: Int? = null

    /**
     * Any other code gives null, which is passed to ViewCompat.setBackgroundTintMode unchanged.
     */
    private fun Int.toPorterDuffMode() = when (this) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> null
    }

    fun setMinWidth(minWidth: Int) {
        view.minimumWidth = minWidth
    }

    @Suppress("PropertyName")
    fun setPadding2(padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }

    fun setTranslationX(translationX: Int) {
        ViewPropertySetter.setTranslationX(view, translationX)
    }

    fun setTranslationY(translationY: Int) {
        ViewPropertySetter.setTranslationY(view, translationY)
    }

    fun setTranslationZ(translationZ: Int) {
        ViewPropertySetter.setTranslationZ(view, translationZ)
    }

    fun setScaleX(scaleX: Int) {
        ViewPropertySetter.setScaleX(view, scaleX)
    }

    fun setScaleY(scaleY: Int) {
        ViewPropertySetter.setScaleY(view, scaleY)
    }

    fun setRotation(rotation: Int) {
        ViewPropertySetter.setRotation(view, rotation)
    }

    fun setRotationX(rotationX: Int) {
        ViewPropertySetter.setRotationX(view, rotationX)
    }

    fun setRotationY(rotationY: Int) {
        ViewPropertySetter.setRotationY(view, rotationY)
    }

    /**
     * A resource id of 0 clears the animator instead of inflating one.
     */
    fun setStateListAnimatorRes(stateListAnimatorRes: Int) {
        view.stateListAnimator = if (stateListAnimatorRes != 0)
            AnimatorInflater.loadStateListAnimator(
                view.context, stateListAnimatorRes,
            ) else null
    }

    fun setVisibilityFlag(visibility: Int) {
        // The incoming value goes through visibilityMap rather than straight to the view.
        view.visibility = visibilityMap.get(visibility)
    }

    /**
     * Applies the pending width/height and margins to the view's layout params, then resets them.
     * Width and height must either both be set or both be unset.
     */
    fun apply(styleSpec: StyleSpec) {
        // Collected only to learn whether any margin is pending.
        val margins = arrayOf(
            margin,
            bottomMargin,
            marginEnd,
            leftMargin,
            rightMargin,
            marginStart,
            topMargin,
            horizontalMargin,
            verticalMargin,
        )

        val hasMargin = margins.any { it != null }

        if (!skipLayout) {
            // Example: setWidth(100) with no setHeight throws here. Calling neither skips sizing.
            if ((height == null) != (width == null)) {
                throw IllegalArgumentException("Width and height must either both be set, or not be set at all. It can't be one and not the other.")
            }

            if (width != null && height != null) {
                // Existing params are kept. When there are none, MarginLayoutParams are made if
                // margins are pending, so the margin step below can reuse them.
                val params = view.layoutParams
                    ?: if (hasMargin) {
                        ViewGroup.MarginLayoutParams(width!!, height!!)
                    } else {
                        ViewGroup.LayoutParams(width!!, height!!)
                    }

                if (height != null && width != null) {
                    params.height = height!!
                    params.width = width!!
                }

                view.layoutParams = params
            }
        }

        if (hasMargin) {
            val params = view.layoutParams
                ?.let {
                    // Existing params must be MarginLayoutParams for margins to be applied.
                    it as ViewGroup.MarginLayoutParams
                }
                ?: run {
                    val params =
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // The view's layout direction is copied, so marginStart and marginEnd resolve
                    // the same way the view lays out.
                    params.layoutDirection = view.layoutDirection
                    params
                }

            if (margin != null) {
                // Example: margin=8 with leftMargin=4 sets all four sides to 8, and leftMargin is
                // ignored.
                params.setMargins(margin!!, margin!!, margin!!, margin!!)
            } else {
                val tempLeftMargin =
                    horizontalMargin ?: leftMargin
                if (tempLeftMargin != null) {
                    params.leftMargin = tempLeftMargin
                }

                val tempRightMargin =
                    horizontalMargin ?: rightMargin
                if (tempRightMargin != null) {
                    params.rightMargin = tempRightMargin
                }

                val tempBottomPadding =
                    verticalMargin ?: bottomMargin
                if (tempBottomPadding != null) {
                    params.bottomMargin = tempBottomPadding
                }

                val tempTopMargin =
                    verticalMargin ?: topMargin
                if (tempTopMargin != null) {
                    params.topMargin = tempTopMargin
                }

                // Start and end are set independently of the left and right values above.
                if (marginEnd != null) {
                    params.marginEnd = marginEnd!!
                }

                if (marginStart != null) {
                    params.marginStart = marginStart!!
                }
            }

            // Assigning the params back lets the view pick up the new margins.
            view.layoutParams = params
        }

        // Reset the styles
        skipLayout = false
        width = null
        height = null
        margin = null
        bottomMargin = null
        marginEnd = null
        leftMargin = null
        rightMargin = null
        marginStart = null
        topMargin = null
        horizontalMargin = null
        verticalMargin = null
    }

    fun setAlpha2(alpha: Float) {
        view.alpha = alpha
    }

    fun setBackgroundDrawable(backgroundDrawable: Drawable?) {
        view.background = backgroundDrawable
    }

    fun setBackgroundTintList(backgroundTintList: ColorStateList?) {
        ViewCompat.setBackgroundTintList(view, backgroundTintList)
    }

    fun setBackgroundTintMode(backgroundTintMode: Int) {
        ViewCompat.setBackgroundTintMode(view, backgroundTintMode.toPorterDuffMode())
    }

    fun setContentDescription2(contentDescription: CharSequence?) {
        view.contentDescription = contentDescription
    }

    fun setElevation2(elevation: Int) {
        // The integer is converted to Float as the view property requires.
        view.elevation = elevation.toFloat()
    }

    fun setForegroundDrawable(foregroundDrawable: Drawable?) {
        view.foreground = foregroundDrawable
    }

    fun setSkipLayout(skipLayout: Boolean) {
        this.skipLayout = skipLayout
    }

    /**
     * Applied at once, not buffered. Only FrameLayout and LinearLayout params take the gravity.
     * Other param types are reassigned unchanged, and a view without params is not touched.
     */
    fun setGravity(gravity: Int) {
        val params = view.layoutParams
        if (params != null) {
            if (params is FrameLayout.LayoutParams) {
                params.gravity = gravity
            } else if (params is LinearLayout.LayoutParams) {
                params.gravity = gravity
            }

            view.layoutParams = params
        }
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setMargin(margin: Int) {
        this.margin = margin
    }

    fun setBottomMargin(bottomMargin: Int) {
        this.bottomMargin = bottomMargin
    }


    fun setMarginEnd(marginEnd: Int) {
        this.marginEnd = marginEnd
    }

    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }


    fun setLeftMargin(leftMargin: Int) {
        this.leftMargin = leftMargin
    }

    fun setRightMargin(rightMargin: Int) {
        this.rightMargin = rightMargin
    }

    fun setMarginStart(marginStart: Int) {
        this.marginStart = marginStart
    }

    fun setTopMargin(topMargin: Int) {
        this.topMargin = topMargin
    }

    fun setVerticalMargin(verticalPadding: Int) {
        this.verticalMargin = verticalPadding
    }

    fun setWidth(width: Int) {
        this.width = width
    }

    fun setMinHeight(minHeight: Int) {
        view.minimumHeight = minHeight
    }

    companion object {
        /**
         * Accepts 0, 1 and 2 as well as 4 and 8. Any other key returns SparseIntArray's default 0,
         * which is View.VISIBLE.
         */
        private val visibilityMap = SparseIntArray()
            .apply {
                put(0, View.VISIBLE)
                put(1, View.INVISIBLE)
                put(2, View.GONE)
                put(4, View.INVISIBLE)
                put(8, View.GONE)
            }
    }
}
