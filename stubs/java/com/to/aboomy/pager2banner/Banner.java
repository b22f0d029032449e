// Stand-in for Pager2Banner (com.to.aboomy.pager2banner, not served): a binding field only, shown as a RelativeLayout.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class Banner extends RelativeLayout {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
