/*
 * Binds scene actions into rows with a label and a status icon that spins until the action reports
 * a Boolean result.
 */
package com.zenrevo.daas.guard.Scene;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScenarioExecutionAdapter extends SelectedAdapter<SceneAction> {
    public ScenarioExecutionAdapter() {
        super(R.layout.adapter_scenarioexecution);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, SceneAction item, int position) {
        // With no entity name, the name is taken from extraProperty "name" and written back onto
        // the item, so later binds go straight to the else branch.
        if (TextUtils.isEmpty(item.getEntityName())) {
            if (item.getExtraProperty() != null) {
                if (item.getExtraProperty().containsKey("name")) {
                    item.setEntityName((String) item.getExtraProperty().get("name"));
                }
                if (item.getExtraProperty().containsKey("des")) {
                    // Example: name "Lamp" and des "on" show "Lamp:on".
                    holder.setText(R.id.tvEntityName, item.getEntityName() + ":" + item.getExtraProperty().get("des"));
                } else {
                    holder.setText(R.id.tvEntityName, item.getEntityName());
                }
            } else {
                // A push-trigger action with no extra data gets the message-center string as its
                // name.
                if (item.getActionExecutor().equals("appPushTrigger")) {
                    item.setEntityName(mContext.getResources().getString(R.string.scene_message_center));
                }
                holder.setText(R.id.tvEntityName, item.getEntityName());
            }
        } else {
            holder.setText(R.id.tvEntityName, item.getEntityName());
            if (item.getActionDisplayNew() != null) {
                Map<String, List<String>> actionDisplayNew = item.getActionDisplayNew();
                Iterator<String> iterator = actionDisplayNew.keySet().iterator();
                // Every entry holding exactly two strings overwrites the label, so with several
                // such entries the last one iterated wins.
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    List<String> strings = actionDisplayNew.get(next);
                    if (strings.size() == 2) {
                        holder.setText(R.id.tvEntityName, item.getEntityName()+" " +strings.get(0)+":"+strings.get(1));
                    }
                }
            }
        }
        // Turns from 360 to 0 degrees around the icon's centre once every 2 s, repeating until
        // cleared.
        RotateAnimation rotateAnimation = new RotateAnimation(360,0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000);
        ImageView view = (ImageView) holder.getView(R.id.ivstate);
        view.startAnimation(rotateAnimation);
        if (item.getExecutorProperty() != null) {
            Set<String> strings = item.getExecutorProperty().keySet();
            Iterator<String> iterator = strings.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                // true stops the spin and shows one icon if the entity's device is online and
                // another if it is offline or unknown. false keeps spinning with the pending icon.
                if (item.getExecutorProperty().get(next) instanceof Boolean) {
                    if ((Boolean) item.getExecutorProperty().get(next)) {
                        view.clearAnimation();
                        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(item.getEntityId());
                        if(deviceBean != null && deviceBean.getIsOnline()){
                            holder.setImageResource(R.id.ivstate, R.drawable.filter_remain1);
                        }else {
                            holder.setImageResource(R.id.ivstate, R.drawable.ic_close);

                        }
                    } else {
                        view.setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.ivstate, R.drawable.filter_remain);

                    }
                }
                // Runs after the Boolean check, so any key longer than three characters sets this
                // icon even over an offline or pending one, without stopping the spin.
                if (next.length() > 3) {
                    holder.setImageResource(R.id.ivstate, R.drawable.filter_remain1);
                }
            }
        }else {
            // Without executor data the row shows the finished icon with no spin.
            view.clearAnimation();
            holder.setImageResource(R.id.ivstate, R.drawable.filter_remain1);
        }
    }
}
