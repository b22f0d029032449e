/*
 * currentItem and scrollOffset together decide what is shown. onDraw places each row at its slot
 * from the middle, shifted up by scrollOffset pixels. onTouchEvent adds the drag to scrollOffset
 * and turns each whole itemHeight of it into a setCurrentItem step. setCurrentItem is the only
 * place that wraps or clamps the index and calls the listeners, for drags and outside calls alike.
 * Until an adapter with items is set, no text is drawn and touches are refused.
 */
package com.zenrevo.daas.common.view.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenrevo.daas.common.view.wheelview.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel: the current item sits in the middle between visibleItems - 1 neighbours;
 * dragging moves the items, and each step of one item changes the current item and tells the
 * changing listeners. A cyclic wheel wraps around at its ends.
 */
public class WheelView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean drawShadows = true;
    private final int itemHeight;
    /**
     * Pixels dragged past the current row; positive when the finger moved up, which moves the rows
     * up and leads to later items.
     */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(16 * scaled);
        textPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Makes the item current (within the items) and tells the listeners when it changed.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps both ways: with 12 items, -1 becomes 11 and 13 becomes 1; the extra + count
            // undoes Java's negative remainder.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // Listeners hear only real changes, so a clamp that leaves the item where it was calls
        // nobody.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItems rows, e.g. 5 × 40 dp = 200 dp, but takes less if the parent's spec
        // caps or fixes the height.
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        float center = getHeight() / 2f;
        // Draws one row beyond each visible edge: 5 visible items give half = 3, so rows -3 to 3
        // are drawn and a row sliding in during a drag is already there.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // count > 0 keeps the modulo from dividing by zero; without cycling, indexes past
            // either end give null from getText and are skipped.
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            CharSequence text = count == 0 ? null : adapter.getText(index);
            if (text == null) {
                continue;
            }
            float y = center + i * itemHeight - scrollOffset;
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // ascent is negative, so subtracting half of ascent + descent puts the middle of the
            // glyphs on y rather than their baseline.
            canvas.drawText(text.toString(), getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        if (drawShadows) {
            // Each shadow runs from an edge to the top or bottom of the middle row: 200 dp high
            // with 40 dp rows gives center 100 and shade 80, covering two rows on each side.
            float shade = Math.max(0, center - itemHeight / 2f);
            shadowPaint.setShader(new LinearGradient(0, 0, 0, shade, 0xccffffff, 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), shade, shadowPaint);
            shadowPaint.setShader(new LinearGradient(0, getHeight(), 0, getHeight() - shade, 0xccffffff, 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(0, getHeight() - shade, getWidth(), getHeight(), shadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Refusing ACTION_DOWN means the rest of that gesture is not delivered here.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                // The cast truncates toward zero: an offset of 90 with 40 px rows is 2 steps, and
                // the else branch keeps the 10 px left over.
                int steps = (int) (scrollOffset / itemHeight);
                if (steps != 0) {
                    int target = currentItem + steps;
                    // At a non-cyclic end the leftover offset is dropped and the target clamped,
                    // so the wheel stops at the first or last item.
                    if (!cyclic && (target < 0 || target >= itemsCount())) {
                        scrollOffset = 0;
                        target = Math.max(0, Math.min(target, itemsCount() - 1));
                    } else {
                        scrollOffset -= steps * itemHeight;
                    }
                    setCurrentItem(target);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, more than half a row of leftover offset counts as one more step; the
                // offset is then zeroed, so the rows jump into place.
                if (Math.abs(scrollOffset) > itemHeight / 2f) {
                    setCurrentItem(currentItem + (scrollOffset > 0 ? 1 : -1));
                }
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
