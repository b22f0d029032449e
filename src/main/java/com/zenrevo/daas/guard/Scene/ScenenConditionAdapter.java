/*
 * Renders a scene's conditions as list rows and turns each condition's raw expression into
 * readable text. onBindVH first computes a display string for timer and sunrise/sunset conditions
 * and stores it on the item through setExprDisplay. A second pass then picks one of three layouts:
 * a sunrise/sunset row, a timer row with its weekday schedule, or a generic row showing the entity
 * name and the stored display text. All wording comes from string resources, so the same data
 * renders in the app's current language. Taps on the delete button and on the row content are
 * registered as child clicks for whoever listens on the adapter.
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
import com.calverex.smart.scene.model.condition.SceneCondition;

import java.util.List;
import java.util.Map;

public class ScenenConditionAdapter extends SelectedAdapter<SceneCondition> {
    public ScenenConditionAdapter() {
        super(R.layout.adapter_scenen_condition);

    }

    /**
     * The computed text is written back onto the SceneCondition, so it outlives this bind and is
     * reused on later binds.
     */
    @Override
    public void onBindVH(BaseRVHolder holder, SceneCondition item ,int position) {

        // This check matches "timer" exactly, while the rendering pass below uses contains. The
        // display text is the "name" entry of the first expression map, stringified, so a missing
        // entry becomes the text "null".
        if (item.getEntitySubIds().equals("timer")){
            List about = item.getExpr();
            if (about.size() > 0){
                Map map = (Map) about.get(0);
                item.setExprDisplay(""+map.get("name"));
            }
        }
        else if (item.getEntitySubIds().contains("sunsetrise")){
            List about = item.getExpr();
            if (about.size() > 0){
                // Expression entries come in two shapes: a Map with a "type" key, or a List
                // handled further down. The instanceof check keeps a List from being cast to Map.
                Map map = about.get(0) instanceof Map ? (Map) about.get(0) : null;
                if (map != null && map.containsKey("type")){
                    String type = (String) map.get("type");
                    if (type.equals("sunrise")){
                        // The "sunrise" entry is treated as an offset in minutes: positive means
                        // after sunrise, negative means before.
                        int xiaofen = (int) map.get("sunrise");
                        if (xiaofen > 0){
                            // Whole hours take priority and the leftover minutes are dropped. For
                            // example, 90 gives 1 hour after sunrise, while 45 gives 0 hours and
                            // falls through to 45 minutes.
                            int xiaoshi = xiaofen/60;
                            if (xiaoshi>0){
                                item.setExprDisplay(mContext.getResources().getString(R.string.scene_after_sunrise)+xiaoshi+mContext.getResources().getString(R.string.scene_hour));
                            }else{
                                int mm = xiaofen%60;
                                item.setExprDisplay(mContext.getResources().getString(R.string.scene_after_sunrise)+mm+mContext.getResources().getString(R.string.scene_minute));
                            }
                        }else if(xiaofen == 0){
                            item.setExprDisplay(mContext.getResources().getString(R.string.scene_sunrise1));
                        }else if (xiaofen < 0){
                            // Java division truncates toward zero. So -150 gives -2 and shows 2
                            // hours before sunrise. -30 gives 0 and falls to the minute branch,
                            // where -30 % 60 is -30 and Math.abs shows 30 minutes.
                            int xiaoshi = xiaofen/60;
                            if (xiaoshi != 0){
                                item.setExprDisplay(mContext.getResources().getString(R.string.scene_before_sunrise)+Math.abs(xiaoshi)+mContext.getResources().getString(R.string.scene_hour));
                            }else{
                                int mm = xiaofen%60;
                                item.setExprDisplay(mContext.getResources().getString(R.string.scene_before_sunrise)+Math.abs(mm)+mContext.getResources().getString(R.string.scene_minute));
                            }
                        }

                    }else if (type.equals("sunset")){
                        // The offset is read from the "sunrise" key when present, otherwise from
                        // "sunset". With neither key it stays 0 and shows the plain sunset text.
                        // The hour and minute rules are the same as in the sunrise branch.
                        int xiaofen = 0;
                        if (map.containsKey("sunrise")){
                            xiaofen = (int) map.get("sunrise");
                        }else if (map.containsKey("sunset")){
                            xiaofen = (int) map.get("sunset");
                        }

                        if (xiaofen > 0){
                            int xiaoshi = xiaofen/60;
                            if (xiaoshi>0){
                                item.setExprDisplay(mContext.getResources().getString(R.string.scene_after_sunset)+xiaoshi+mContext.getResources().getString(R.string.scene_hour));
                            }else{
                                int mm = xiaofen%60;
                                item.setExprDisplay(mContext.getResources().getString(R.string.scene_after_sunset)+mm+mContext.getResources().getString(R.string.scene_minute));
                            }
                        }else if(xiaofen == 0){
                            item.setExprDisplay(mContext.getResources().getString(R.string.scene_sunset1));
                        }else if (xiaofen < 0){
                            int xiaoshi = xiaofen/60;
                            if (xiaoshi != 0){
                                item.setExprDisplay(mContext.getResources().getString(R.string.scene_before_sunset)+Math.abs(xiaoshi)+mContext.getResources().getString(R.string.scene_hour));
                            }else{
                                int mm = xiaofen%60;
                                item.setExprDisplay(mContext.getResources().getString(R.string.scene_before_sunset)+Math.abs(mm)+mContext.getResources().getString(R.string.scene_minute));
                            }
                        }

                    }
                }else if (about.get(0) instanceof List){
                    // In the List shape, index 2 names the event, and only the plain
                    // scene_sunrise1 or scene_sunset1 text is produced, with no offset. Lists with
                    // fewer than three entries leave the display text unchanged.
                    List list = (List) about.get(0);
                    if (list.size() > 2){
                        String sunType = (String) list.get(2);
                        if (sunType.equals("sunrise")){
                            item.setExprDisplay(mContext.getResources().getString(R.string.scene_sunrise1));
                        }else if (sunType.equals("sunset")){
                            item.setExprDisplay(mContext.getResources().getString(R.string.scene_sunset1));
                        }
                    }
                }

            }
        }


        // Rendering pass. The sunrise/sunset row shows a fixed title and whatever display text the
        // item holds, including text stored on an earlier bind when nothing new was computed.
        if (item.getEntitySubIds().contains("sunsetrise")){
            holder.setText(R.id.tvName,mContext.getResources().getString(R.string.scene_sunrise_and_sunset));
            holder.setVisible(R.id.tvRemove,true);
            holder.setText(R.id.tvRemove,item.getExprDisplay());
        }else if (item.getEntitySubIds().contains("timer")){
            // An empty timer expression returns at once, skipping the text updates, the divider
            // visibility and the click registration below.
            List<Object> about = item.getExpr();
            if (about.size() == 0){
                return;
            }
            Map time = (Map) about.get(0);
            // "loops" is a seven-character day mask, index 0 for Sunday through 6 for Saturday, as
            // the switch below maps it. Four whole masks get preset labels.
            String loopType = (String) time.get("loops");
            String aoouttime = "";

            if (loopType.equals("1111111")){
                aoouttime = mContext.getResources().getString(R.string.scene_every_day);
            }else if (loopType.equals("1000001")){
                aoouttime = mContext.getResources().getString(R.string.scene_weekend);
            }else if (loopType.equals("0111110")){
                aoouttime = mContext.getResources().getString(R.string.scene_from_monday_to_friday);
            }else if (loopType.equals("0000000")){
                aoouttime = mContext.getResources().getString(R.string.scene_only_once);
            }else{
                // Any other mask lists its set days in order, separated by commas. For example,
                // "0101000" yields the localized Monday,Wednesday. Characters other than '1' are
                // skipped.
                for (int i = 0 ; i <loopType.length();i++){
                    String day = ""+loopType.charAt(i);
                    if (day.equals("1")){
                        if (!TextUtils.isEmpty(aoouttime)){
                            aoouttime = aoouttime+",";
                        }
                        switch (i){
                            case 0:
                                aoouttime = aoouttime+mContext.getResources().getString(R.string.scene_sunday);
                                break;
                            case 1:
                                aoouttime = aoouttime+mContext.getResources().getString(R.string.scene_monday);
                                break;
                            case 2:
                                aoouttime = aoouttime+mContext.getResources().getString(R.string.scene_tuesday);
                                break;
                            case 3:
                                aoouttime = aoouttime+mContext.getResources().getString(R.string.scene_wednesday);
                                break;
                            case 4:
                                aoouttime = aoouttime+mContext.getResources().getString(R.string.scene_thursday);
                                break;
                            case 5:
                                aoouttime = aoouttime+mContext.getResources().getString(R.string.scene_friday);
                                break;
                            case 6:
                                aoouttime = aoouttime+mContext.getResources().getString(R.string.scene_saturday);
                                break;
                        }
                    }
                }
            }
            holder.setText(R.id.tvRemove,aoouttime);
            String ti = (String) time.get("time");
            // The title joins the timing label, a colon and the expression's "time" value.
            holder.setText(R.id.tvName,mContext.getResources().getString(R.string.scene_timing)+":"+ti);
            holder.setVisible(R.id.tvRemove,true);
            holder.setVisible(R.id.tvName,true);

        }else {
            // Generic conditions: the name and the display text each show only when non-empty.
            // Otherwise their view is hidden so a recycled row cannot keep old text.
            if (!TextUtils.isEmpty(item.getEntityName())){
                holder.setText(R.id.tvName,item.getEntityName());
                holder.setVisible(R.id.tvName,true);
            }else {
                holder.setVisible(R.id.tvName,false);
            }
            if (!TextUtils.isEmpty(item.getExprDisplay())){
                holder.setVisible(R.id.tvRemove,true);
                holder.setText(R.id.tvRemove,item.getExprDisplay());
            }else {
                holder.setVisible(R.id.tvRemove,false);
            }

            // Entity type 3 hides the name even when it was just set above.
            if(item.getEntityType()==3){
                holder.setVisible(R.id.tvName,false);
            }

            // The font is applied only when tvRemove ended up visible, and it is loaded from the
            // app's assets on every such bind.
            if(((TextView) holder.getView(R.id.tvRemove)).getVisibility()==View.VISIBLE){
                ((TextView) holder.getView(R.id.tvRemove)).setTypeface(createTypeface(mContext,"ABBvoice_ACNSG_Lt.ttf"));
            }
            // tvRemove1 is shown only for conditions whose device delete mark is set; both cases
            // are set explicitly because rows are recycled.
            if(item.isDevDelMark()){
                holder.getView(R.id.tvRemove1).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tvRemove1).setVisibility(View.GONE);
            }
        }

        // The first row hides view1 and every later row shows it; both cases are set because rows
        // are recycled.
        if (position == 0){
            holder.setVisible(R.id.view1,false);
        }else {
            holder.setVisible(R.id.view1,true);
        }

        // These are registered as child-click views, so taps reach the adapter's
        // OnItemChildClickListener with this row's position rather than the item click listener.
        holder.addOnClickListener(R.id.btn_delete);
        //注册点击
        holder.addOnClickListener(R.id.ll_content);

    }

    /**
     * Creates a new Typeface from the named asset file on every call, with no caching.
     */
    private Typeface createTypeface(Context context, String name) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), name);
        return font;
    }
}
