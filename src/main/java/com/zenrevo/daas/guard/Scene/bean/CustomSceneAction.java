/*
 * Pairs an SDK scene action with an integer state value.
 */
package com.zenrevo.daas.guard.Scene.bean;

import com.calverex.smart.scene.model.action.SceneAction;

public class CustomSceneAction {

  public SceneAction mSceneAction;
  public int state    ;
}
