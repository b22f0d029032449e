/*
 * Builds an InsetDrawable around the parent builder's wrapped drawable, using either four pixel
 * insets or four fractional insets. The two modes exclude each other: each four-value setter
 * checks the other mode's flag and throws once that mode is chosen, and build then picks the
 * matching constructor.
 */
package com.calverex.smart.drawable.builder

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

class InsetDrawableBuilder: DrawableWrapperBuilder<InsetDrawableBuilder>() {

    private var insetLeft: Int = 0
    private var insetTop: Int = 0
    private var insetRight: Int = 0
    private var insetBottom: Int = 0

    private var insetLeftFraction: Float = 0f
    private var insetTopFraction: Float = 0f
    private var insetRightFraction: Float = 0f
    private var insetBottomFraction: Float = 0f

    /**
     * Only the fractional setter sets this flag. build reads it to choose the fraction
     * constructor, and the pixel setter checks it to refuse mixing modes.
     */
    private var hasInsetFraction = false
    private var hasInset = false

    /**
     * @param inset inset value
     */
    fun inset(inset: Int) {
        inset(inset, inset, inset, inset)
    }

    /**
     * @param insetLeft inset value
     * @param insetTop inset value
     * @param insetRight inset value
     * @param insetBottom inset value
     */
    fun inset(insetLeft: Int, insetTop: Int, insetRight: Int, insetBottom: Int): InsetDrawableBuilder {
        // Pixel insets are rejected once fractions were set. Calling this method again is allowed
        // and overwrites the earlier values.
        if (hasInsetFraction) {
            throw UnsupportedOperationException("you set insetFraction already")
        }
        this.insetLeft = insetLeft
        this.insetTop = insetTop
        this.insetRight = insetRight
        this.insetBottom = insetBottom
        hasInset = true
        return this
    }

    fun insetFraction(insetFraction: Float) {
        insetFraction(insetFraction, insetFraction, insetFraction, insetFraction)
    }

    fun insetFraction(insetLeftFraction: Float, insetTopFraction: Float, insetRightFraction: Float, insetBottomFraction: Float): InsetDrawableBuilder {
        if (hasInset) {
            throw UnsupportedOperationException("you set inset already")
        }
        this.insetLeftFraction = insetLeftFraction
        this.insetTopFraction = insetTopFraction
        this.insetRightFraction = insetRightFraction
        this.insetBottomFraction = insetBottomFraction
        hasInsetFraction = true
        return this
    }

    /**
     * If neither setter was called, this falls through to pixel insets of 0 on every side. The
     * wrapped drawable must be set first, or the !! throws.
     */
    override fun build(): Drawable {
        return if (hasInsetFraction) {
            InsetDrawable(drawable!!, insetLeftFraction, insetTopFraction, insetRightFraction, insetBottomFraction)
        } else InsetDrawable(drawable!!, insetLeft, insetTop, insetRight, insetBottom)
    }
}
