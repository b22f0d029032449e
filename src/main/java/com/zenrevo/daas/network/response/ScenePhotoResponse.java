package com.zenrevo.daas.network.response;

import java.util.List;

/**
 * The scene icons offered for a scene.
 */
public class ScenePhotoResponse {
    private List<IconBean> sceneIcon;

    public List<IconBean> getSceneIcon() {
        return sceneIcon;
    }

    public void setSceneIcon(List<IconBean> sceneIcon) {
        this.sceneIcon = sceneIcon;
    }
}
