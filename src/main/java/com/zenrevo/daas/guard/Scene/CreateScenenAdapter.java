/*
 * Binds scene actions to rows that show a name, a state line, a removal marker and fonts, and lets
 * rows be reordered by dragging. onBindVH first handles actions that have an entity id, composing
 * the state text from actionDisplayNew with values taken from the percent entries of
 * extraProperty. For most of those actions it returns after registering the ll_content and
 * btn_delete clicks. Otherwise it falls through to a branch chosen by actionExecutor for rule,
 * delay, push, infrared and generic actions. onItemMove reorders the inherited mData list in
 * place.
 */
package com.zenrevo.daas.guard.Scene;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Utils.ItemMoveCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CreateScenenAdapter extends SelectedAdapter<SceneAction> implements ItemMoveCallback {
    public CreateScenenAdapter() {
        super(R.layout.adapter_createscenen);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, SceneAction item, int position) {

        // Holders are recycled, so the marker is hidden first and shown again only when an action
        // is flagged.
        holder.getView(R.id.tvRemove).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getEntityId())) {

            if (((TextView) holder.getView(R.id.tvState)).getVisibility() == View.VISIBLE) {
                ((TextView) holder.getView(R.id.tvState)).setTypeface(createTypeface(mContext, "ABBvoice_ACNSG_Lt.ttf"));
            }
            if (item.isDevDelMark()) {
                holder.getView(R.id.tvRemove).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tvRemove).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getEntityName())) {
                holder.setText(R.id.tvName, item.getEntityName());
            } else if (!TextUtils.isEmpty(item.getActionDisplay())) {
                holder.setText(R.id.tvName, item.getActionDisplay());
            }
            Map<String, List<String>> actionDisplayNewMap = item.getActionDisplayNew();
            String state = "";
            String executorPropertyV = "";
            // whether the state text is built from actionDisplayNew
            boolean showDisplayNew;

            // Without extraProperty the display-new text is used as is; with it, the text is used
            // only when a percent value matches a display key or when no des entry exists.
            if (item.getExtraProperty() == null) {
                executorPropertyV = "";
                showDisplayNew = true;
            } else {
                showDisplayNew = false;
                for (String s : item.getExtraProperty().keySet()) {
                    // For each percent or percent1 entry, the value whose key is also a key of
                    // actionDisplayNew is picked; with no actionDisplayNew map, the last value of
                    // the entry is taken.
                    if (s.equals("percent1") | s.equals("percent")) {
                        Map<String, String> valueMap = (Map) item.getExtraProperty().get(s);
                        if (valueMap != null) {
                            if (actionDisplayNewMap == null || actionDisplayNewMap.keySet() == null) {
                                for (String ss : valueMap.keySet()) {
                                    executorPropertyV = valueMap.get(ss);
                                    showDisplayNew = true;
                                }
                            } else {
                                for (String s1 : actionDisplayNewMap.keySet()) {
                                    for (String ss : valueMap.keySet()) {
                                        if (s1.equals(ss)) {
                                            executorPropertyV = valueMap.get(ss);
                                            showDisplayNew = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Actions without a des entry always show the display-new text, whether or not a
                // percent value was found.
                if (!item.getExtraProperty().containsKey("des")) {
                    showDisplayNew = true;
                }
            }


            // actionExecutor must be non-null here; infrared actions show the first string of each
            // display-new list, so with several keys the last key iterated wins.
            if (item.getActionExecutor().equals("irIssueVii")) {
                Map<String, List<String>> deMap = item.getActionDisplayNew();
                if (deMap != null) {
                    for (String s : deMap.keySet()) {
                        if (deMap.get(s) instanceof List) {
                            List<String> emps = deMap.get(s);
                            if (emps.size() > 0) {
                                holder.setText(R.id.tvState, emps.get(0));
                            }
                        }
                    }
                }
            } else {
                if (actionDisplayNewMap!=null&&showDisplayNew){
                    if (actionDisplayNewMap.keySet()==null)
                        return;
                    // only the first entry is shown; the rest of the binding is skipped
                    for (String s : actionDisplayNewMap.keySet()) {
                        List<String> d = actionDisplayNewMap.get(s);
                        // The first non-empty string starts the text and later ones are joined
                        // with colons, each replaced by the picked percent value when there is
                        // one, e.g. ["Brightness","50%"] with value "80" gives "Brightness:80".
                        for (String s1 : d) {
                            if (TextUtils.isEmpty(state)) {
                                state += s1;
                            }else {
                                if (!TextUtils.isEmpty(executorPropertyV)){
                                    s1 = executorPropertyV;
                                }
                                state += ":" + s1;
                            }
                        }
                        if (item.getActionExecutor().equals("irIssueVii")){
                            holder.setText(R.id.tvState, state);
                        }else {
                            holder.setText(R.id.tvState, state);
                        }
                        // Clicks are registered here because the early return skips the
                        // registration at the end of the method, along with the final font
                        // setting.
                        holder.addOnClickListener(R.id.ll_content);
                        holder.addOnClickListener(R.id.btn_delete);
                        return;
                    }
                }else {
                    // Without display-new text, or when it is not to be shown, the plain action
                    // display string is used.
                    holder.setText(R.id.tvState, item.getActionDisplay());
                }
            }
        }

        // Actions that returned above never reach this point; infrared actions with an entity id
        // always do, so their state may be overwritten below.
        if (item.getActionExecutor().equals("ruleTrigger") || item.getActionExecutor().equals("ruleEnable")) {
            if (item.getExtraProperty() != null && item.getExtraProperty().get("name") != null) {
                item.setEntityName((String) item.getExtraProperty().get("name"));
            }
            holder.setVisible(R.id.tvState, true);
            // An ABBdes entry takes precedence over des for the state text.
            if (item.getExtraProperty() != null && item.getExtraProperty().containsKey("ABBdes")) {
                holder.setText(R.id.tvState, (String) item.getExtraProperty().get("ABBdes"));
            } else if (item.getExtraProperty() != null && item.getExtraProperty().containsKey("des")) {
                holder.setText(R.id.tvState, (String) item.getExtraProperty().get("des"));
            }
            if (!TextUtils.isEmpty(item.getEntityName())) {
                holder.setText(R.id.tvName, item.getEntityName());
            } else if (!TextUtils.isEmpty(item.getActionDisplay())) {
                holder.setText(R.id.tvName, item.getActionDisplay());
            }
        } else if (item.getActionExecutor().equals("delay")) {
            item.setEntityName(mContext.getResources().getString(R.string.device_delay1));
            String minutes = mContext.getResources().getString(R.string.device_delay) + ":";
            // The default text is the delay label plus a colon; a des entry replaces it and is
            // kept unchanged when it already contains an hour, minute or second unit word.
            if (item.getExtraProperty() != null) {
                if (item.getExtraProperty().containsKey("des")) {
                    minutes = (String) item.getExtraProperty().get("des");
                }
                if (item.getExtraProperty().containsKey("des") && (minutes.contains(mContext.getResources().getString(R.string.time)) || minutes.contains(mContext.getResources().getString(R.string.branch)) || minutes.contains(mContext.getResources().getString(R.string.second)))) {

                } else {
                    if (item.getExtraProperty().containsKey("minutes")) {
                        int minutesV = 0;
                        // Minutes may arrive as a String or an Integer; a String must be numeric
                        // or Integer.valueOf throws, and any other type counts as zero.
                        if (item.getExtraProperty().get("minutes") instanceof String) {
                            minutesV += Integer.valueOf((String) item.getExtraProperty().get("minutes"));
                        } else if (item.getExtraProperty().get("minutes") instanceof Integer) {
                            minutesV += ((Integer) item.getExtraProperty().get("minutes"));
                        }
                        // Total minutes are split into hours and remaining minutes, each appended
                        // only when positive, e.g. 90 gives 1 hour and 30 minutes while 60 gives
                        // only 1 hour.
                        int time = (minutesV) / 60;
                        if (time > 0) {
                            minutes += time + mContext.getResources().getString(R.string.time);
                        }
                        int branch = minutesV % 60;
                        if (branch > 0) {
                            minutes += branch + mContext.getResources().getString(R.string.branch);
                        }
                    }
                    if (item.getExtraProperty().containsKey("seconds")) {
                        int seconds = 0;
                        if (item.getExtraProperty().get("seconds") instanceof String) {
                            seconds += Integer.valueOf((String) item.getExtraProperty().get("seconds"));
                        } else if (item.getExtraProperty().get("seconds") instanceof Integer) {
                            seconds += ((Integer) item.getExtraProperty().get("seconds"));
                        }
                        // Seconds are appended whenever the key is present, even when zero, so
                        // minutes 90 with seconds 0 reads as the prefix, then 1 hour, 30 minutes,
                        // 0 seconds.
                        minutes += seconds + mContext.getResources().getString(R.string.second);
                    }
                }
            }
            holder.setText(R.id.tvName, item.getEntityName());
            holder.setVisible(R.id.tvState, true);
            holder.setText(R.id.tvState, minutes);
        } else if (item.getActionExecutor().equals("appPushTrigger")) {
            item.setEntityName(mContext.getResources().getString(R.string.scene_message_center));
            holder.setVisible(R.id.tvState, true);
            holder.setText(R.id.tvState, mContext.getResources().getString(R.string.open));
            holder.setText(R.id.tvName, item.getEntityName());
        } else if (item.getActionExecutor().equals("irIssueVii")) {
            // The name comes from the SDK's cached device for the entity id, and a keyName entry
            // overrides the state text; if no device is found, neither is set.
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(item.getEntityId());
            if (deviceBean != null) {
                holder.setText(R.id.tvName, deviceBean.getName());
                Map<String, Object> extraProperty = item.getExtraProperty();
                if (extraProperty != null && extraProperty.containsKey("keyName")) {
                    holder.setText(R.id.tvState,(String) extraProperty.get("keyName"));
                }
            }
        } else {
            // A missing entity name falls back to the name entry of extraProperty, and the state
            // line is hidden when there is no extraProperty at all.
            if (TextUtils.isEmpty(item.getEntityName()) && item.getExtraProperty() != null) {
                item.setEntityName((String) item.getExtraProperty().get("name"));
            }
            holder.setText(R.id.tvName, item.getEntityName());
            if (item.getExtraProperty() != null) {
                if (item.getExtraProperty().containsKey("ABBdes")) {
                    holder.setText(R.id.tvState, (String) item.getExtraProperty().get("ABBdes"));
                } else if (item.getExtraProperty().containsKey("des")) {
                    holder.setText(R.id.tvState, (String) item.getExtraProperty().get("des"));
                }
                holder.setVisible(R.id.tvState, true);
            } else {
                holder.setVisible(R.id.tvState, false);
            }


            // Flagged actions show the removal marker and a light font, others a medium font.
            if (item.isDevDelMark()) {
                holder.getView(R.id.tvRemove).setVisibility(View.VISIBLE);
                if (((TextView) holder.getView(R.id.tvState)).getVisibility() == View.VISIBLE) {
                    ((TextView) holder.getView(R.id.tvState)).setTypeface(createTypeface(mContext, "ABBvoice_ACNSG_Lt.ttf"));
                }
            } else {
                holder.getView(R.id.tvRemove).setVisibility(View.GONE);
                if (((TextView) holder.getView(R.id.tvState)).getVisibility() == View.VISIBLE) {
                    ((TextView) holder.getView(R.id.tvState)).setTypeface(createTypeface(mContext, "ABBvoice_ACNSG_Md.ttf"));
                }
            }
        }


        holder.addOnClickListener(R.id.ll_content);
        holder.addOnClickListener(R.id.btn_delete);
        // Any visible state line gets the light font at the end, after whichever branch ran.
        if (((TextView) holder.getView(R.id.tvState)).getVisibility() == View.VISIBLE) {
            ((TextView) holder.getView(R.id.tvState)).setTypeface(createTypeface(mContext, "ABBvoice_ACNSG_Lt.ttf"));
        }

    }

    /**
     * Loads the named font from the app's assets on each call; the file must be present there.
     */
    private Typeface createTypeface(Context mContext, String fonts) {
        return Typeface.createFromAsset(mContext.getAssets(), fonts);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps move one item and shift the ones in between by one place, e.g. moving 1
        // to 3 turns [a,b,c,d] into [a,c,d,b].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // Reports a move rather than a data change so the RecyclerView can animate the drag.
        notifyItemMoved(fromPosition, toPosition);
    }
}
