package com.calverex.smart.family.roomwithtag

import android.view.MotionEvent

/** Sees the touches of the room manager page before its views; true keeps a touch from them. */
interface ViewDispatchTouchEvent {
    fun dispatchTouchEvent(ev: MotionEvent): Boolean
}
