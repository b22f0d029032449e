package com.zenrevo.daas.guard.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class ZiXingView extends ImageView {
    private Context context;

    public ZiXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ZiXingView(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The lines sit on the edges themselves, so each stroke is centred on the border.
        int iw = getWidth();
        int ih = getHeight();

        Paint paint = new Paint();
        paint.setColor(Color.rgb(9, 187, 7));
        paint.setAntiAlias(true);

        paint.setStrokeWidth(t(5));
        //左上角

        canvas.drawLine(0, 0, 0, t(18), paint);

        canvas.drawLine(0, 0, t(18), 0, paint);

        //左下角

        canvas.drawLine(0, ih - t(18), 0, ih, paint);

        canvas.drawLine(0, ih, t(18), ih, paint);

        //右上角

        canvas.drawLine(iw - t(18), 0, iw, 0, paint);

        canvas.drawLine(iw, 0, iw, t(18), paint);

        //右下角

        canvas.drawLine(iw, ih - t(18), iw, ih, paint);

        canvas.drawLine(iw - t(18), ih, iw, ih, paint);

    }

    /**
     * The cast truncates: at density 1.5, dp2px(5) is 7.5 and becomes 7 px, while t(18) gives 27.
     */
    public int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public int t(float dpValue) {
        return dp2px(dpValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
