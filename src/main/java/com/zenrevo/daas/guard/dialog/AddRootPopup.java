/*
 * Full-width popup for naming a room. Tapping an entry in a three-column grid of preset names
 * fills the name field, and on confirm a floor label set by the host is prefixed to the name. The
 * floor row dismisses and hands the typed name to the host through addFloor; setFloor and
 * setNickname can then put the floor label and name back. Confirm refuses an empty name with a
 * toast; otherwise it dismisses and passes floor plus name.
 */
package com.zenrevo.daas.guard.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.authority.AddRootPopupAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddRootPopup extends PopupWindow implements View.OnClickListener {
    private View view;
    private Activity mActivty;
    private EditText etNickname;
    private RecyclerView myRecy;
    private AddRootPopupAdapter adapter;
    private List<String> data;
    private OnConfirm listener;
    private TextView tvFloor;

    public AddRootPopup(Activity activity) {
        super(activity);
        mActivty = activity;
        initViewData();

    }

    private void initViewData() {
        view = View.inflate(mActivty, R.layout.layou_popupaddroot, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        view.findViewById(R.id.llFloor).setOnClickListener(this);
        tvFloor = view.findViewById(R.id.tvFloor);
        etNickname = view.findViewById(R.id.etNickname);
        adapter = new AddRootPopupAdapter();
        myRecy = view.findViewById(R.id.myRecy);
        // With three columns, the fifteen presets lay out as five rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivty, 3);
        myRecy.setLayoutManager(layoutManager);
        myRecy.setAdapter(adapter);
        data = new ArrayList<>();
        initData();
        // initData only fills the list; this call hands it to the adapter.
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                String s = (String) adapter.getData().get(i);
                // A preset tap only fills the field, replacing any typed text, and the popup stays
                // open.
                etNickname.setText(s);

            }
        });

        view.findViewById(R.id.tv_right).setOnClickListener(this);
        // dismiss when a touch is released outside the popup content
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.ll_pop_main).getTop();
                int y = 0;
                y = view.findViewById(R.id.ll_pop_main).getBottom();
                int x = 0;
                x = view.findViewById(R.id.ll_pop_main).getLeft();
                int x1 = 0;
                x1 = view.findViewById(R.id.ll_pop_main).getRight();
                int sx = (int) event.getX();
                int sy = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (sy < height || sy > y || sx < x || sx > x1) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        //设置背景色
        WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
        params.alpha = (float) 0.3;
        mActivty.getWindow().setAttributes(params);
        //popupWindow隐藏时恢复屏幕正常透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mActivty.getWindow().getAttributes();
                params.alpha = (float) 1;
                mActivty.getWindow().setAttributes(params);
            }
        });

    }

    public void initData() {
        // Appends without clearing, so each call adds the fifteen names again; construction calls
        // it once.
        data.add(mActivty.getString(R.string.mine_family_living));
        data.add(mActivty.getString(R.string.mine_family_master));
        data.add(mActivty.getString(R.string.mine_family_recumbent));
        data.add(mActivty.getString(R.string.mine_family_kitchen));
        data.add(mActivty.getString(R.string.mine_family_study));
        data.add(mActivty.getString(R.string.porch));
        data.add(mActivty.getString(R.string.balcony));
        data.add(mActivty.getString(R.string.children_room));
        data.add(mActivty.getString(R.string.cloakroom));
        data.add(mActivty.getString(R.string.bathroom));
        data.add(mActivty.getString(R.string.washroom));
        data.add(mActivty.getString(R.string.F1_living_room));
        data.add(mActivty.getString(R.string.F2_living_room));
        data.add(mActivty.getString(R.string.F1_bedroom));
        data.add(mActivty.getString(R.string.F2_bedroom));


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            dismiss();
        } else if (v.getId() == R.id.tv_right) {
            // The check uses the untrimmed text, so a name made only of spaces passes.
            if (TextUtils.isEmpty(etNickname.getText().toString())) {
                ToastUtil1.s(mActivty.getString(R.string.room_name_not_empty));
                return;
            }
            // Dismissing before the listener runs restores the window's opacity; without a
            // listener, a valid name is dropped.
            dismiss();
            if (listener == null) {
                return;
            }
            // The trimmed floor label is joined to the name with no separator. For example, floor
            // "F1 " and name "Kitchen" give "F1Kitchen".
            listener.confirm(tvFloor.getText().toString().trim() + etNickname.getText().toString());
        } else if (v.getId() == R.id.llFloor) {
            // Leaving for floor selection closes the popup, and the typed name goes to addFloor so
            // setNickname can restore it.
            dismiss();
            if (listener == null) {
                return;
            }
            listener.addFloor(etNickname.getText().toString());

        }
    }

    /**
     * Sets the label that confirm puts in front of the room name.
     */
    public void setFloor(String str) {
        tvFloor.setText(str);
    }

    public void setNickname(String str) {
        etNickname.setText(str);
    }

    public void setOnConfirm(OnConfirm confirmnt) {
        listener = confirmnt;
    }

    public interface OnConfirm {
        public void confirm(String name);

        public void addFloor(String name);
    }
}
