// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served): a one-line text footer that tells the state of the pull.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Centered text, at least 60 dp tall, tracks pull-up, release and loading; setSpinnerStyle ignores
 * its style, unlike the library's footer, which keeps it.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setText("Pull up to load more");
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // Translate, the only style, is how SmartRefreshLayout moves it
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.ReleaseToLoad) {
            setText("Release to load more");
        } else if (newState == RefreshState.Loading) {
            setText("Loading");
        } else if (newState == RefreshState.PullUpToLoad) {
            setText("Pull up to load more");
        }
    }
}
