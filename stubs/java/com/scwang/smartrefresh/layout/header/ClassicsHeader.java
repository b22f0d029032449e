// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served): a one-line text header that tells the state of the pull.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Centered text, at least 60 dp tall, tracks pull-down, release and refreshing; setSpinnerStyle
 * ignores its style, unlike the library's header, which keeps it.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setText("Pull down to refresh");
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        // Translate, the only style, is how SmartRefreshLayout moves it
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.ReleaseToRefresh) {
            setText("Release to refresh");
        } else if (newState == RefreshState.Refreshing) {
            setText("Refreshing");
        } else if (newState == RefreshState.PullDownToRefresh) {
            setText("Pull down to refresh");
        }
    }
}
