/*
 * Binds one scene action's row in the execution list: it picks a label for the action, shows the
 * device icon when the action targets a known device, and sets a status icon from the item's
 * state. The state field is written by the popup that owns this adapter. A state of -1 keeps a
 * spinning loading icon, 0 shows a close icon and 1 a complete icon. The state text comes from the
 * "des" entry of the action's extra properties.
 */
package com.zenrevo.daas.guard.Scene;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.common.utils.GlideUtil;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.bean.CustomSceneAction;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

public class ScenarioLocalityExecutionAdapter extends SelectedAdapter<CustomSceneAction> {
    public ScenarioLocalityExecutionAdapter() {
        super(R.layout.adapter_scenarioexecution_local);

    }

    @Override
    public void onBindVH(BaseRVHolder holder, CustomSceneAction mBean, int position) {
        // When the action has no entity name, the label is built from its extra properties. A
        // stored "name" is copied into the action itself, so a later bind of the same item, if
        // that name is non-empty, takes the last branch and shows the name alone.
        if (TextUtils.isEmpty(mBean.mSceneAction.getEntityName())) {
            if (mBean.mSceneAction.getExtraProperty() != null) {

                if (mBean.mSceneAction.getExtraProperty().containsKey("name")) {
                    mBean.mSceneAction.setEntityName((String) mBean.mSceneAction.getExtraProperty().get("name"));
                }
                // Only here is the label composed as name, colon, description, e.g. "Lamp:Turn
                // on". Without a "des" key the label text is left unset for this bind.
                if (mBean.mSceneAction.getExtraProperty().containsKey("des")) {
                    holder.setText(R.id.tvEntityName, mBean.mSceneAction.getEntityName() + ":" + mBean.mSceneAction.getExtraProperty().get("des"));
                }
            } else {
                // An action whose executor is "appPushTrigger" gets its name from a string
                // resource. Other actions in this branch show whatever name is set, possibly
                // empty.
                if (mBean.mSceneAction.getActionExecutor().equals("appPushTrigger")) {
                    mBean.mSceneAction.setEntityName(mContext.getResources().getString(R.string.scene_message_center));
                }
                holder.setText(R.id.tvEntityName, mBean.mSceneAction.getEntityName());
            }

        } else {
            holder.setText(R.id.tvEntityName, mBean.mSceneAction.getEntityName());
        }


        // Rotates from 360 to 0 degrees around the view's centre, so it turns counter-clockwise,
        // once every 2000 ms, repeating until cleared.
        RotateAnimation animation = new RotateAnimation(
                0F + 360F,
                0F,
                Animation.RELATIVE_TO_SELF,
                0.5F,
                Animation.RELATIVE_TO_SELF,
                0.5F);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(2000);
        ImageView ivstate = holder.getView(R.id.ivstate);
        // The animation starts on every bind. Only states 0 and 1 clear it, so state -1 or any
        // other value keeps it spinning.
        ivstate.startAnimation(animation);
        ImageView ivDevice = holder.getView(R.id.ivDevice);
        // Cleared first because rows are recycled; otherwise a row whose action has no device
        // would keep the previous row's icon.
        ivDevice.setImageDrawable(null);
        if (!TextUtils.isEmpty(mBean.mSceneAction.getEntityId())) {
            // Looks the device up by entity id in the SDK's data instance. A null result leaves
            // the icon blank.
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mBean.mSceneAction.getEntityId());
            if (deviceBean != null) {
                GlideUtil.getInstance().loadUrl(mContext, deviceBean.iconUrl, holder.getView(R.id.ivDevice));
            }
        }

        if (mBean.state == -1) {
            ivstate.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.ivstate, R.drawable.ic_loading_blue);
        } else if (mBean.state == 0) {
            ivstate.clearAnimation();
            holder.setImageResource(R.id.ivstate, R.drawable.ic_small_close);
        } else if (mBean.state == 1) {
            ivstate.clearAnimation();
            holder.setImageResource(R.id.ivstate, R.drawable.ic_complete);
        }
        // Whichever map is present, the state text ends up as the "des" extra property. The loops
        // only decide whether that happens, and a map with no keys leaves the text unset.
        Map<String, List<String>> actionDisplayNew = mBean.mSceneAction.getActionDisplayNew();
        if (actionDisplayNew != null) {
            for (String key : actionDisplayNew.keySet()) {
                String displayName = "";
                List<String> value = actionDisplayNew.get(key);
                for (String name : value
                ) {
                    displayName += ":" + name;

                }
                if (mBean.mSceneAction.getExtraProperty() != null) {
                    holder.setText(R.id.tvState, (String) mBean.mSceneAction.getExtraProperty().get("des"));
                }
            }

        } else {

            Map<String, Object> extraProperty = mBean.mSceneAction.getExtraProperty();
            if (extraProperty != null) {
                for (String key : extraProperty.keySet()) {
                    holder.setText(R.id.tvState, (String) mBean.mSceneAction.getExtraProperty().get("des"));

                }
            }
        }


    }


}
