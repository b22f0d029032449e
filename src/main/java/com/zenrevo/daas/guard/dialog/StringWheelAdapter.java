/*
 * Supplies the text for each wheel item from a list of mixed entity types, choosing the display
 * name by the item's runtime class. The list is given at construction or later through setList.
 * While it is null, the wheel sees zero items.
 */
package com.zenrevo.daas.guard.dialog;

import android.content.Context;

import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.view.wheelview.adapter.AbstractWheelTextAdapter;
import com.zenrevo.daas.network.response.HolderRoomResponse;
import com.zenrevo.daas.network.response.MyRoomsResponse;
import com.zenrevo.daas.network.response.Partition;

import java.util.List;

/**
 * 字符串类型的Wheel Adapter
 */
public class StringWheelAdapter<T> extends AbstractWheelTextAdapter {

    private List<T> list;

    protected StringWheelAdapter(Context context) {
        super(context);
    }

    protected StringWheelAdapter(Context context, List<T> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected CharSequence getItemText(int index) {

        String itemStr = "";

        T item = list.get(index);

        if (item instanceof Partition) {
            itemStr = ((Partition) item).getName();
        } else if (item instanceof Partition.Tenement) {
            itemStr = ((Partition.Tenement) item).getName();
        } else if (item instanceof Partition.Tenement.Unit) {
            itemStr = ((Partition.Tenement.Unit) item).getName();
        } else if (item instanceof Partition.Tenement.Unit.Room) {
            itemStr = ((Partition.Tenement.Unit.Room) item).getName();
        } else if (item instanceof MyCommunityResponse) {
            itemStr = ((MyCommunityResponse) item).getName();
        } else if (item instanceof MyRoomsResponse) {
            itemStr = ((MyRoomsResponse) item).getName();
        } else if (item instanceof HolderRoomResponse) {
            // Holder rooms show the unit and the room name joined by a dash: unit "2" and name
            // "301" give "2-301".
            itemStr = ((HolderRoomResponse) item).getUnit() + "-" + ((HolderRoomResponse) item).getName();
        } else if (item instanceof String) {
            // Any other type, and a null item, falls through every check and yields an empty
            // string.
            itemStr = item.toString();
        }

        return itemStr;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty, so the wheel asks for no item texts.
        return null == list ? 0 : list.size();
    }
}
