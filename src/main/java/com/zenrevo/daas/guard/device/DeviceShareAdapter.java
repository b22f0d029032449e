/*
 * Binds a list of sharing entries into rows that show an account name, a round avatar and a
 * checkbox that is visible only in edit mode. Checking or unchecking a row writes the state back
 * into its SharingBean and updates a running count, which is then pushed to an optional listener.
 */
package com.zenrevo.daas.guard.device;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.R;

public class DeviceShareAdapter extends SelectedAdapter<SharingBean> {

    /**
     * Within this class it changes only in the checkbox listener and is never recomputed from the
     * data; because it is public, outside code may read or reset it.
     */
    public int selectCount = 0;

    private boolean isEditAble;

    private SelectCountListener selectCountListener;

    public DeviceShareAdapter() {
        super(R.layout.item_device_share);
    }


    public void setEditAble(boolean editAble) {
        this.isEditAble = editAble;
    }

    public boolean getEditAble() {
        return this.isEditAble;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, SharingBean data, int position) {
        holder.setText(R.id.tv_account, data.getUsername());
        holder.setVisible(R.id.checkbox,isEditAble);
        ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        ((CheckBox) holder.getView(R.id.checkbox)).setChecked(data.isSelected);
        if (TextUtils.isEmpty(data.getHeadPic())) {
            GlideUtil.getInstance().loadUrlCircle(mContext, "", R.drawable.ic_mine_avatar_default,
                    holder.getView(R.id.iv_Head));
        } else {
            GlideUtil.getInstance().loadUrlCircle(mContext, data.getHeadPic(), R.drawable.ic_mine_avatar_default,
                    holder.getView(R.id.iv_Head));
        }

        ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                data.isSelected = b;
                if(b){
                    selectCount++;
                }else {
                    // The guard keeps the count at zero or above; for example, unchecking when the
                    // count is already 0 leaves it at 0.
                    if(selectCount >0) {
                        selectCount--;
                    }
                }
                if(selectCountListener != null){
                    selectCountListener.selectCountChange(selectCount);
                }
                LogUtil.i("adapter checkbox: " + b);
            }
        });

    }

    public void setSelectCountLiListener(SelectCountListener selectCountListener) {
        this.selectCountListener = selectCountListener;
    }

    interface SelectCountListener {
        void selectCountChange(int selectCount);
    }


}
