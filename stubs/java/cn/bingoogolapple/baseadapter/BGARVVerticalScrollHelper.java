// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served): scrolling a vertical LinearLayoutManager list to a row, the row (with its category bar)
// brought to the top.
package cn.bingoogolapple.baseadapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class BGARVVerticalScrollHelper {
    private final RecyclerView recyclerView;

    private BGARVVerticalScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** A target that starts a category brings its own bar along, so the delegate's bar height needs no offset. */
    public static BGARVVerticalScrollHelper newInstance(RecyclerView recyclerView, SimpleDelegate delegate) {
        return new BGARVVerticalScrollHelper(recyclerView);
    }

    private LinearLayoutManager layoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    public int findFirstVisibleItemPosition() {
        return layoutManager().findFirstVisibleItemPosition();
    }

    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager().startSmoothScroll(scroller);
    }

    public abstract static class SimpleDelegate {
        /** Height of the pinned category bar, when the list has one. */
        public int getCategoryHeight() {
            return 0;
        }
    }
}
