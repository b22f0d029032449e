package com.calverex.smart.drawable.builder

import android.graphics.drawable.Drawable

/**
 * Base of the builders that wrap one drawable: the wrapped drawable is set here, the subclass
 * builds the wrapper around it.
 */
@Suppress("UNCHECKED_CAST")
abstract class DrawableWrapperBuilder<T : DrawableWrapperBuilder<T>> {

    protected var drawable: Drawable? = null

    fun drawable(drawable: Drawable): T {
        this.drawable = drawable
        return this as T
    }

    abstract fun build(): Drawable
}
