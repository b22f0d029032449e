package com.zenrevo.daas.guard.mine.authority;

/**
 * A room offered when a home is created: its name and whether it is ticked to be added.
 */
public class RoomData {
    private String name;
    private boolean select;

    public RoomData(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
