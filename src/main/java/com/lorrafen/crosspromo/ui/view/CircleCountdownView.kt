/*
 * Draws a circular countdown: a filled disc with an accent-coloured arc that shrinks as progress
 * nears 100, and in the centre either a tinted icon or the countdown number. Callers push state
 * through setCountdown and setImage, which store values and request a redraw. onSizeChanged
 * derives the centre, ring inset and icon size from the view's size, and onDraw and its helpers
 * read those fields. Until onSizeChanged has run, setImage keeps the unscaled, untinted bitmap.
 */
package com.lorrafen.crosspromo.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import colors.ColorPalette

class CircleCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Percent of the countdown elapsed; 100 makes the arc's sweep zero, so only the background
     * disc shows.
     */
    private var progress: Int = 100
    private var countdownValue: Long = 0L

    private val strokeWidth = 5f
    private val startAngle = 270f

    /**
     * The list's first element is the stroke width, so firstOrNull yields 5 and padding is 5f; the
     * ?: 0f branch applies only to an empty list.
     */
    private var padding = listOf(
        strokeWidth.toInt(),
        paddingLeft,
        paddingRight,
        paddingTop,
        paddingBottom
    ).firstOrNull()?.toFloat() ?: 0f

    /**
     * Placeholders until onSizeChanged sets them to half the view's width and height.
     */
    private var centerX = 54f
    private var centerY = 54f
    private var ringWidth = 0f
    /**
     * Side of the square icon and also the text size; it stays 0 until onSizeChanged, and setImage
     * checks it before scaling.
     */
    private var imageSize: Int = 0

    private var image: Bitmap? = null
    private var scaledImage: Bitmap? = null

    private val accentColor = ColorPalette.accentColor()
    private val backgroundColor = ColorPalette.backgroundColor()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
        color = backgroundColor
        style = Paint.Style.FILL
    }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
        color = accentColor
        style = Paint.Style.STROKE
        strokeWidth = this@CircleCountdownView.strokeWidth
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
        color = accentColor
        style = Paint.Style.FILL
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val arcBounds = RectF()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun drawRing(canvas: Canvas) {
        // Progress 25 leaves 360 - 90 = 270 degrees of arc; progress 100 leaves 0.
        val sweepAngle = 360f - progress * 360 * 0.01f
        // The bounds are a square built from centerX on both axes, inset by padding plus
        // ringWidth; at width 108 they run from 17.25 to 90.75.
        arcBounds.set(
            padding + ringWidth,
            padding + ringWidth,
            centerX * 2 - padding - ringWidth,
            centerX * 2 - padding - ringWidth
        )

        // With the fill paint, the full 360-degree sweep paints a solid disc under the ring.
        canvas.drawArc(arcBounds, 0f, 360f, false, backgroundPaint)
        // Starting at 270 degrees, the top of the circle, the arc sweeps clockwise over the
        // remaining fraction.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, ringPaint)
    }

    private fun drawImage(canvas: Canvas, bitmap: Bitmap) {
        // imageSize / 2 is integer division: with centerX 54 and imageSize 36, the icon's corner
        // lands at 36, which centres it.
        val imageX: Float = (centerX - imageSize / 2).toInt().toFloat()
        val imageY: Float = (centerY - imageSize / 2).toInt().toFloat()
        canvas.drawBitmap(bitmap, imageX, imageY, imagePaint)
    }

    private fun drawCountdownText(canvas: Canvas) {
        val text = countdownValue.toString()
        textPaint.textSize = imageSize.toFloat()
        canvas.drawText(
            text,
            (measuredWidth / 2).toFloat(),
            ((measuredHeight / 2) - (textPaint.descent() + textPaint.ascent()) / 2).toInt().toFloat(),
            textPaint
        )
    }

    /**
     * Tints in place: LightingColorFilter multiplies each channel by accentColor with no added
     * term, and the bitmap is redrawn onto a canvas backed by itself, so the passed bitmap is
     * changed.
     */
    private fun applyColorFilter(bitmap: Bitmap) {
        val colorFilterPaint: Paint = Paint()
        colorFilterPaint.colorFilter = LightingColorFilter(accentColor, 0)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, colorFilterPaint)
    }

    fun setCountdown(progress: Int, value: Long) {
        this.progress = progress
        this.countdownValue = value
        // postInvalidate lets this be called from any thread; the redraw happens on the UI thread.
        postInvalidate()
    }

    fun setImage(image: Bitmap?) {
        this.image = image
        // Only a scaled image is tinted and forces progress to 100, which hides the arc; otherwise
        // the raw bitmap is kept until onSizeChanged scales it.
        if (image != null && imageSize > 0) {
            scaledImage = Bitmap.createScaledBitmap(image, imageSize, imageSize, true)
            applyColorFilter(scaledImage!!)
            progress = 100
        } else {
            scaledImage = image
        }

        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With countdown 0 and no image nothing is drawn; an image takes priority over the number.
        if (countdownValue != 0L || scaledImage != null) {
            drawRing(canvas)
            if (scaledImage != null) {
                drawImage(canvas, scaledImage!!)
            } else {
                drawCountdownText(canvas)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Size parameters are relative to canvas resolution. So, could be calculated only onSizeChanged()
        // and saved as given to work.
        // DO NOT recalculate it during each draw.
        val availableWidth = w - 2 * padding
        // Example: width 108 and padding 5 give 98 available and ringWidth 12.25, so imageSize =
        // (54 - 5 - 12.25).toInt() = 36.
        ringWidth = availableWidth * 0.25f / 2
        centerX = w / 2f
        centerY = h / 2f
        imageSize = (centerX - padding - ringWidth).toInt()
        // Scaling always starts from the unscaled source, so repeated size changes don't compound
        // scaling or tinting.
        image?.let { bm ->
            if (imageSize > 0) {
                scaledImage = Bitmap.createScaledBitmap(bm, imageSize, imageSize, true)
                applyColorFilter(scaledImage!!)
            }
        }
    }
}
