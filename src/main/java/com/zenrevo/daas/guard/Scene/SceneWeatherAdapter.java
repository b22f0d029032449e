/*
 * Binds each environmental condition from the SDK into an adapter_sceneweather row.
 */
package com.zenrevo.daas.guard.Scene;

import com.zenrevo.daas.common.base.BaseRVHolder;
import com.zenrevo.daas.common.base.SelectedAdapter;
import com.zenrevo.daas.guard.R;
import com.calverex.smart.scene.model.condition.ConditionItemDetail;

public class SceneWeatherAdapter extends SelectedAdapter<ConditionItemDetail> {
    public SceneWeatherAdapter() {
        super(R.layout.adapter_sceneweather);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ConditionItemDetail item ,int position) {

        // Only the entity name is set; every other view in the row keeps its layout default.
        holder.setText(R.id.tvEntityName,item.getEntityName());

    }
}
