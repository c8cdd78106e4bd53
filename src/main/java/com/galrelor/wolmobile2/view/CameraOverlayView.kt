/*
 * Draws a dimmed full-view overlay with a transparent square cut out at its center, plus white
 * bracket marks at the square's corners. onDraw paints the overlay first and then clears the
 * square with a CLEAR paint, so the camera view behind shows through. The square's side comes from
 * boxSize, and onDraw stores the square's top-left corner in topLeftPoints so outside code can map
 * the cutout to view coordinates. topLeftPoints holds zeros until the first draw and is updated on
 * every draw.
 */
package com.galrelor.wolmobile2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import app.android.getAppColor
import app.resources2.ColorIds
import app.resources2.DimenIds

class CameraOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val overlayPaint = Paint().apply {
        color = getAppColor(ColorIds.cameraOverlay)
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    /**
     * CLEAR sets the covered pixels to transparent. It only cuts a hole because it is drawn after
     * the overlay rectangle.
     */
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    val boxSize: Float
        get() = width - 2 * resources.getDimension(DimenIds.cameraOverlayMargin)
    val topLeftPoints = FloatArray(2)

    /**
     * Draws eight lines, two per corner, each starting at the corner point and running
     * cornerLength inward along an edge.
     */
    private fun drawCorners(
        canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, cornerLength: Float
    ) {
        // Top-left
        canvas.drawLine(left, top, left + cornerLength, top, borderPaint)
        canvas.drawLine(left, top, left, top + cornerLength, borderPaint)
        // Top-right
        canvas.drawLine(right, top, right - cornerLength, top, borderPaint)
        canvas.drawLine(right, top, right, top + cornerLength, borderPaint)
        // Bottom-left
        canvas.drawLine(left, bottom, left + cornerLength, bottom, borderPaint)
        canvas.drawLine(left, bottom, left, bottom - cornerLength, borderPaint)
        // Bottom-right
        canvas.drawLine(right, bottom, right - cornerLength, bottom, borderPaint)
        canvas.drawLine(right, bottom, right, bottom - cornerLength, borderPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw overlay
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val cutoutSize = boxSize
        val left = (viewWidth - cutoutSize) / 2
        // The square is centered on both axes. For a 1080×1920 view with a 960 box, left is 60 and
        // top is (1920 − 960) / 2 = 480.
        val top = (viewHeight - cutoutSize) / 2
        topLeftPoints[0] = left
        topLeftPoints[1] = top
        // Draw overlay background
        canvas.drawRect(0f, 0f, viewWidth, viewHeight, overlayPaint)
        // Cut out square
        canvas.drawRect(left, top, left + cutoutSize, top + cutoutSize, clearPaint)
        // Draw corners
        val cornerLength = cutoutSize / 4
        // cornerLength is a quarter of the side, for example 240 for a 960 box, so the brackets
        // cover half of each edge and leave the middle open.
        drawCorners(
            canvas, left, top, left + cutoutSize, top + cutoutSize, cornerLength
        )
    }

    companion object
}
