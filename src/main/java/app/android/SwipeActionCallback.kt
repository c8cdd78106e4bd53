/*
 * Swipe-only ItemTouchHelper callback that paints a colored background and an icon in the space a
 * row uncovers as it slides sideways, while subclasses supply the swipe handling. The left pair is
 * drawn for rightward swipes and the right pair for leftward ones, and setLeftItemDecor can swap
 * the left pair at run time.
 */
package app.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorIds
import app.resources2.DrawableIds

abstract class SwipeActionCallback(
    context: Context,
    swipeDirs: Int = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
    private var leftIcon: Drawable = ContextCompat.getDrawable(context, DrawableIds.swipeLeftIcon)!!,
    private var rightIcon: Drawable = ContextCompat.getDrawable(context, DrawableIds.swipeRightIcon)!!,
    private var leftBackground: ColorDrawable = ColorDrawable(ContextCompat.getColor(context, ColorIds.swipeLeftBackground)),
    private var rightBackground: ColorDrawable = ColorDrawable(ContextCompat.getColor(context, ColorIds.swipeRightBackground))
) : ItemTouchHelper.SimpleCallback(0, swipeDirs) {

    /**
     * Returning false rejects every move, and since the constructor passes 0 drag directions,
     * drags never start anyway.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    /**
     * Replaces the left icon and background and redraws the item
     */
    fun setLeftItemDecor(leftIcon: Drawable, leftBackground: ColorDrawable, viewHolder: RecyclerView.ViewHolder) {
        this.leftBackground = leftBackground
        this.leftIcon = leftIcon
        // Invalidating the row makes the next onChildDraw use the new icon and color.
        viewHolder.itemView.invalidate()
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView

        // Swiping to the right
        if (dX > 0) {
            // Draw the background
            val iconMargin = dpToPx(30)
            // Centers the icon vertically: a 100 px row with a 40 px icon puts the icon's top 30
            // px below the row top.
            val iconTop = itemView.top + (itemView.height - leftIcon.intrinsicHeight) / 2
            val iconBottom = iconTop + leftIcon.intrinsicHeight
            val iconLeft = itemView.left + iconMargin
            val iconRight = itemView.left + iconMargin + leftIcon.intrinsicWidth

            leftIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            // Fills from x 0 to the row's shifted left edge, e.g. 0 to 120 when a row at left 0
            // has moved by a dX of 120.
            leftBackground.setBounds(0, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
            leftBackground.draw(c)
            leftIcon.draw(c)
        }
        // Swiping to the left
        else if (dX < 0) {

            // Draw the background
            val iconMargin = dpToPx(30)
            val iconTop = itemView.top + (itemView.height - rightIcon.intrinsicHeight) / 2
            val iconBottom = iconTop + rightIcon.intrinsicHeight
            val iconLeft = itemView.right - iconMargin - rightIcon.intrinsicWidth
            val iconRight = itemView.right - iconMargin

            rightIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            // Spans from the row's moved right edge to iconMargin past its right edge; with right
            // at 1080 and dX at -120, it starts at 960.
            rightBackground.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right + iconMargin, itemView.bottom)
            rightBackground.draw(c)
            rightIcon.draw(c)
        }
        else {
            // With no horizontal offset, both backgrounds get empty bounds, so no colored strip
            // shows while the row is at rest.
            leftBackground.setBounds(0, 0, 0, 0)
            rightBackground.setBounds(0, 0, 0, 0)
            leftBackground.draw(c)
            leftIcon.draw(c)
            rightBackground.draw(c)
            rightIcon.draw(c)
        }
    }
}
