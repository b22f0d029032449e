/*
 * Shows a home's automations as draggable rows, each with an on/off switch. Binding a row sets its
 * colours and switch from the scene's out-of-work flag and enabled state. A click on the switch
 * flips the item's enabled flag and reports the new state through itemChangeListener. A drag
 * reorders the backing list step by step, then sends the full ID order to the scene service for
 * the home id stored under "CurrentHomeId".
 */
package com.zenrevo.daas.guard.Scene;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.NetworkUtil;
import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.zenrevo.daas.common.utils.ToastUtil1;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ItemMoveCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.api.IResultCallback;
import com.calverex.smart.scene.model.NormalScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SceneAutomationAdapter extends SelectedAdapter<NormalScene> implements ItemMoveCallback {

    public SceneAutomationAdapter() {
        super(R.layout.adapter_sceneautomation);
    }

    /**
     * Rows whose out-of-work flag is 1 are always drawn unchecked and disabled, whatever their
     * enabled flag says.
     */
    @Override
    public void onBindVH(BaseRVHolder holder, NormalScene item, int position) {
        holder.setText(R.id.tvEntityName, item.getName());
        Switch switch_check = holder.getView(R.id.switch_check);

        // Returning true while offline consumes the touch, so the switch never toggles visually;
        // the toast explains why.
        switch_check.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!NetworkUtil.isNetworkConnected(mContext)) {
                    ToastUtil1.s(mContext.getResources().getString(R.string.no_network));
                    return true;
                }
                return false;
            }
        });

        switch_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkConnected(mContext)) {
                    ToastUtil1.s(mContext.getResources().getString(R.string.no_network));
                    return;
                }
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after drags or inserts.
                int currentPosition = holder.getAdapterPosition();
                // The switch is disabled for 1000 ms so rapid repeat taps can't send conflicting
                // requests.
                switch_check.setEnabled(false);
                // The model is flipped before notifyItemChanged so the rebind draws the new
                // checked state, and the listener receives this flipped value.
                item.setEnabled(!item.isEnabled());
                notifyItemChanged(currentPosition);
                new Handler().postDelayed(() -> switch_check.setEnabled(true), 1000);
                listener.onCheckedChanged(item.getId(), item.isEnabled(), currentPosition);
            }
        });

        // Expired (out-of-work) scenes get greyed text and the alternate "abs" thumb and track
        // drawables; any other value uses the normal look.
        if (item.getOutOfWork() == 1) {
            holder.setTextColor(R.id.tvEntityName, mContext.getResources().getColor(R.color.text9F9F9Fr));
            switch_check.setChecked(false);
            switch_check.setEnabled(false);
            switch_check.setThumbDrawable(mContext.getDrawable(R.drawable.switch_thumb_abs));
            switch_check.setTrackDrawable(mContext.getDrawable(R.drawable.switch_track_abs));
        } else {
            holder.setTextColor(R.id.tvEntityName, mContext.getResources().getColor(R.color.text1F1F1F));
            switch_check.setEnabled(true);
            switch_check.setChecked(item.isEnabled());
            switch_check.setThumbDrawable(mContext.getDrawable(R.drawable.switch_thumb));
            switch_check.setTrackDrawable(mContext.getDrawable(R.drawable.switch_track));
        }
    }

    /**
     * Set by the owning screen through setOnItemChangeListener before any switch can be clicked.
     */
    private itemChangeListener listener;

    public interface itemChangeListener {
        void onCheckedChanged(String id, boolean isChecked, int position);
    }

    public void setOnItemChangeListener(itemChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves one item by swapping it with each neighbour in turn, so the items in between shift by
     * one. For example, from 1 to 3 swaps (1,2) and then (2,3): the item lands at 3 and the old
     * items 2 and 3 move to 1 and 2.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        sortSceneList();
    }

    /**
     * Sends every scene ID in the current adapter order. The home id comes from the
     * "CurrentHomeId" preference, which defaults to 0.
     */
    public void sortSceneList() {

        List<String> list = new ArrayList<>();
        for (NormalScene normalScene : this.getData()) {
            list.add(normalScene.getId());
        }
        long CURRENT_HOMEID = (Long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
        ThingHomeSdk.getSceneServiceInstance().baseService().sortSceneList(CURRENT_HOMEID, list, new IResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }

    private boolean copyStr(String pwd, Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", pwd);
            cmb.setPrimaryClip(clipData);
            ToastUtil1.s(context.getString(R.string.ty_copy_success));
            return true;
        } catch (Exception e) {
            ToastUtil1.s(context.getString(R.string.ty_copy_fail));
            return false;
        }
    }
}
