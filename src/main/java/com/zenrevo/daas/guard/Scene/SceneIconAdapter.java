/*
 * Binds IconBean rows for the icon picker: each row shows the name, the remote icon image, and a
 * checked or unchecked circle taken from the item's own select flag.
 */
package com.zenrevo.daas.guard.Scene;

import android.view.View;
import android.widget.ImageView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.network.response.IconBean;

public class SceneIconAdapter extends SelectedAdapter<IconBean> {

    public SceneIconAdapter() {
        super(R.layout.adapter_sceneicon);
    }

    @Override
    public void onBindVH(BaseRVHolder helper, IconBean item, int pos) {
        // Registering root_view as a child click target makes the activity's
        // OnItemChildClickListener fire for a tap anywhere on the row.
        helper.addOnClickListener(R.id.root_view);
        helper.setText(R.id.tvName, item.getName());
        if (item.isSelect()){
            helper.setImageResource(R.id.ivCircle, R.drawable.icon_rangle_checked_white);
        } else {
            helper.setImageResource(R.id.ivCircle, R.drawable.icon_rangle_unchecked);
        }
        // the divider is hidden only under the last item; recycled holders get it back
        if (getData().size() - 1 == pos){
            helper.getView(R.id.view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }

        GlideUtil.getInstance().load((ImageView) helper.getView(R.id.ivArrowIconUrl), item.getUrl());
    }
}
