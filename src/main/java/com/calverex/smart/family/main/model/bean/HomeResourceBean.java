package com.calverex.smart.family.main.model.bean;

/**
 * A device, scene or automation of the home as the role pages list it: its id, name, icon and the
 * colour behind the icon.
 */
public class HomeResourceBean {
    private String id;
    private String name;
    private String icon;
    private String background;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
