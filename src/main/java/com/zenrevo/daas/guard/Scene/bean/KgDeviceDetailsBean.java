/*
 * Serializable holder for one scene temperature string, accessed only through a plain getter and
 * setter.
 */
package com.zenrevo.daas.guard.Scene.bean;

import java.io.Serializable;

public class KgDeviceDetailsBean implements Serializable {
  private String SceneTemperature;

  public String getSceneTemperature() {
    return SceneTemperature;
  }

  public void setSceneTemperature(String sceneTemperature) {
    SceneTemperature = sceneTemperature;
  }
}
