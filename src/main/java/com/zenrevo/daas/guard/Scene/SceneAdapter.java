/*
 * Lists a home's scenes with name and cover icon, greys out scenes whose out-of-work flag is 1,
 * and supports drag reordering. Each move callback shifts the item in the backing list and then
 * sends the full new order of scene ids to the SDK. The order is sent for the current home, whose
 * id is read from shared preferences.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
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

public class SceneAdapter extends SelectedAdapter<NormalScene> implements ItemMoveCallback {
    public SceneAdapter() {
        super(R.layout.adapter_scene);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, NormalScene mBean, int position) {
        holder.setText(R.id.tvEntityName, mBean.getName());
        GlideUtil.getInstance().load((ImageView) holder.getView(R.id.ivArrowIconUrl), mBean.getCoverIcon());
        // Registers ivset for child-click callbacks, so its tap can be handled apart from the row
        // tap.
        holder.addOnClickListener(R.id.ivset);
        // Both branches set the same views, so a recycled row never keeps the grey colours or the
        // visible tvstate of a previous scene.
        if (mBean.getOutOfWork()==1) {
            holder.setTextColor(R.id.tvEntityName,mContext.getResources().getColor(R.color.text9F9F9Fr));
            holder.setTextColor(R.id.root,mContext.getResources().getColor(R.color.text9F9F9Fr));
            holder.getView(R.id.tvstate).setVisibility(View.VISIBLE);

        } else {
            holder.getView(R.id.tvstate).setVisibility(View.GONE);
            holder.setTextColor(R.id.tvEntityName,mContext.getResources().getColor(R.color.text1F1F1F));
            holder.setTextColor(R.id.root,mContext.getResources().getColor(R.color.text1F1F1F));
        }

    }
    private boolean copyStr(String str,Context context){
        boolean flag = false;
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("Label", str));
            ToastUtil1.s(context.getString(R.string.ty_copy_success));
            flag = true;
        } catch (Exception e) {
            ToastUtil1.s(context.getString(R.string.ty_copy_fail));
            flag = false;
        }
        return flag;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // Moving by adjacent swaps shifts the items in between by one instead of swapping the two
        // ends. From 1 to 3 on [A,B,C,D], swapping (1,2) then (2,3) gives [A,C,D,B].
        if (fromPosition < toPosition) {//位置靠后 依次升序
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {//位置靠前 依次降序
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // Only the moved item is announced, matching the single logical move that the swaps
        // produce.
        notifyItemMoved(fromPosition, toPosition);
        // The full order is sent on each onItemMove call, not once when a drag ends.
        sortSceneList();

    }

    /**
     * Collects scene ids in current list order, and the SDK call takes this list as the new
     * ordering for the home.
     */
    public void sortSceneList() {
        List<String> ids = new ArrayList<>();
        for (NormalScene mBean : getData()
        ) {
            ids.add(mBean.getId());
        }
        // The home id is read from preferences under "CurrentHomeId" and defaults to 0 when unset.
        // The cast assumes a Long was stored.
        long currentHomeId = (long) SharedPreferencesUtils.getParam(mContext, "CurrentHomeId", 0L);
        ThingHomeSdk.getSceneServiceInstance().baseService().sortSceneList(currentHomeId, ids, new IResultCallback<Boolean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {

            }
        });
    }
}
