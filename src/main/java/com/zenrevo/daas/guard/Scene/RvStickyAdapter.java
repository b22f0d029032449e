package com.zenrevo.daas.guard.Scene;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.calverex.smart.scene.model.condition.LocationCity;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * Cities grouped by their index letter (LocationCity.getPinyin), for a list with sticky category
 * bars. The full list set by setDatalist is what getQuery searches.
 */
public class RvStickyAdapter extends BGARecyclerViewAdapter<LocationCity> {

    private List<LocationCity> datalist = new ArrayList<>();

    public RvStickyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_rv_sticky);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LocationCity model) {
        helper.setText(R.id.tvCity, model.getCity());
    }

    public void setDatalist(List<LocationCity> datalist) {
        this.datalist = datalist;
    }

    /**
     * The cities whose name or pinyin contains the text.
     */
    public List<LocationCity> getQuery(String text) {
        List<LocationCity> result = new ArrayList<>();
        String spelled = CharacterParser.getInstance().getSelling(text).toUpperCase();
        for (LocationCity city : datalist) {
            if (city.getCity().contains(text)
                    || CharacterParser.getInstance().getSelling(city.getCity()).toUpperCase().contains(spelled)) {
                result.add(city);
            }
        }
        return result;
    }

    /**
     * The first position of the category, -1 when no city is in it.
     */
    public int getPositionForCategory(char category) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getPinyin().charAt(0) == category) {
                return i;
            }
        }
        return -1;
    }

    public boolean isCategoryFistItem(int position) {
        return position == 0 || !getItem(position).getPinyin().equals(getItem(position - 1).getPinyin());
    }
}
