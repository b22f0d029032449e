/*
 * Shows a full-width popup over a dimmed activity that lists two role labels and reports the
 * tapped row's index and label to an OnConfirm listener. The constructor does all the setup
 * through initViewData: it inflates the layout, configures the PopupWindow, dims the host window
 * and fills a Role1PopupAdapter. When the popup is dismissed, whether by a release outside
 * ll_pop_main or by the window's own outside-touch handling, the dismiss listener restores the
 * host window's opacity. The item click handler reads the listener field only when a tap happens,
 * so setOnConfirm can be called at any point before the user taps a row.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class Role1Popup extends PopupWindow implements View.OnClickListener{
    private Activity mActivty;
    private View view;
    private RecyclerView myRecy;
    private OnConfirm listener;
    private Role1PopupAdapter adapter;

    public Role1Popup(Activity mActivty) {
        super(mActivty);
        this.mActivty = mActivty;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.role1popup, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        // The literal is octal zero, a fully transparent color, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(00000000));
        // Every touch on the content root is consumed; on release, a point outside ll_pop_main's
        // left, top, right or bottom bounds dismisses the popup, e.g. with bounds top 200 and
        // bottom 800, a release at y 100 closes it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int bottom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Dimming to 30% opacity starts as soon as the popup is built, not when it is shown; only
        // the dismiss listener below sets it back to 1.
        WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
        params.alpha = 0.3f;
        mActivty.getWindow().setAttributes(params);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
                params.alpha = 1f;
                mActivty.getWindow().setAttributes(params);
            }
        });

        List<String> envlist = new ArrayList<>();

        // Row order fixes the indexes passed to confirm: 0 for mine_ordinary_member, 1 for
        // mine_admin_member.
        envlist.add(mActivty.getResources().getString(R.string.mine_ordinary_member));
        envlist.add(mActivty.getResources().getString(R.string.mine_admin_member));
        adapter = new Role1PopupAdapter();

        myRecy = view.findViewById(R.id.myRecy);
        myRecy.setLayoutManager(new LinearLayoutManager(mActivty));
        myRecy.setAdapter(adapter);
        adapter.setNewData(envlist);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (listener != null) {
                    // Role1Popup.this.adapter is needed because the callback parameter shadows the
                    // field; the popup stays open after a tap.
                    listener.confirm(position,(String) Role1Popup.this.adapter.getData().get(position));
                }

            }
        });



    }


    public interface OnConfirm {
        void confirm(int index,String name);
    }

    public void setOnConfirm(OnConfirm listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {


    }
}
