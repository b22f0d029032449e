/*
 * Draws the 26 letters in equal-height slots and maps the touch Y to a slot. On a down or move
 * into a new slot it sets the tip text, calls the Delegate and redraws. On up or cancel it clears
 * the selection and hides the tip. The tip TextView and the delegate are both optional.
 */
package com.zenrevo.daas.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A-Z index. Touching or sliding over a letter reports it to the Delegate and shows
 * it in the tip view until the finger lifts.
 */
public class IndexView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface Delegate {
        void onIndexViewSelectedChanged(IndexView indexView, String tip);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private TextView tipTv;
    /**
     * -1 means no letter is selected; onDraw then paints every letter gray.
     */
    private int selected = -1;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setTipTv(TextView tipTv) {
        this.tipTv = tipTv;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal share of the height, and its baseline sits three quarters of
        // the way down its slot.
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot from the touch position: with height 520, y 130 gives 130/520*26 = 6.5, cast to 6,
        // "G". A y at or below the bottom gives 26 or more, which the check below ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Repeated moves inside the same slot do not call the delegate again.
                if (index >= 0 && index < LETTERS.length && index != selected) {
                    selected = index;
                    if (tipTv != null) {
                        tipTv.setText(LETTERS[index]);
                        tipTv.setVisibility(VISIBLE);
                    }
                    if (delegate != null) {
                        delegate.onIndexViewSelectedChanged(this, LETTERS[index]);
                    }
                    invalidate();
                }
                // Consuming the down event keeps the later move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                if (tipTv != null) {
                    tipTv.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
