package com.zenrevo.daas.common.view.fancycoverflow;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A horizontal cover flow: the item in the middle is shown at full size and opacity, the others
 * smaller and fainter the farther they are from the middle.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    private static final float UNSELECTED_SCALE = 0.8f;
    private static final float UNSELECTED_ALPHA = 0.5f;
    private static final int SPACING_DP = 8;

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Sets the gap between items, SPACING_DP in pixels of this screen.
     */
    public void dp2px() {
        setSpacing(ScreenUtils.dip2px(getContext(), SPACING_DP));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int center = getWidth() / 2;
        int childCenter = child.getLeft() + child.getWidth() / 2;
        float offset = Math.min(1f, Math.abs(center - childCenter) / (float) Math.max(1, child.getWidth()));
        float scale = 1f - offset * (1f - UNSELECTED_SCALE);
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1f - offset * (1f - UNSELECTED_ALPHA));
        Matrix matrix = t.getMatrix();
        matrix.setScale(scale, scale, child.getWidth() / 2f, child.getHeight() / 2f);
        return true;
    }

    /**
     * Draws the selected item last so that it lies on top of its neighbours.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int selected = getSelectedItemPosition() - getFirstVisiblePosition();
        if (selected < 0 || selected >= childCount) {
            return i;
        }
        if (i == childCount - 1) {
            return selected;
        }
        return i >= selected ? i + 1 : i;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
