/*
 * Draws the entries given to setCharacters in equal-height slots and maps the touch Y to a slot.
 * The listener is called each time the slot changes, and lifting or cancelling clears the
 * highlight. With no characters the bar neither draws nor takes touches.
 */
package com.zenrevo.daas.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical bar of index characters (setCharacters); the character under the finger is reported
 * to the listener each time it changes.
 */
public class QuicLocationBar extends View {

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setCharacters swaps null for an empty array; onDraw and onTouchEvent
     * therefore need only the length check.
     */
    private String[] characters = new String[0];
    private OnTouchLetterChangedListener listener;
    private int choose = -1;

    public QuicLocationBar(Context context) {
        this(context, null);
    }

    public QuicLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCharacters(String[] characters) {
        this.characters = characters == null ? new String[0] : characters;
        invalidate();
    }

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (characters.length == 0) {
            return;
        }
        float itemHeight = getHeight() / (float) characters.length;
        for (int i = 0; i < characters.length; i++) {
            paint.setColor(i == choose ? Color.BLACK : Color.GRAY);
            // String.valueOf turns a null entry into "null" instead of failing.
            canvas.drawText(String.valueOf(characters[i]), getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (characters.length == 0) {
            // Returning false when there are no characters lets the touch pass to the views below.
            return false;
        }
        // With 10 characters and height 400, y 250 gives 250/400*10 = 6.25, slot 6.
        int index = (int) (event.getY() / getHeight() * characters.length);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose && index >= 0 && index < characters.length) {
            // Slots out of range, from a finger dragged past either end, are ignored and the last
            // choice stays.
            choose = index;
            if (listener != null) {
                listener.touchLetterChanged(characters[index]);
            }
        }
        // Redraws on every event, including moves within a single slot.
        invalidate();
        return true;
    }
}
