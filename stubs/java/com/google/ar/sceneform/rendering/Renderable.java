/* Stands in for Sceneform, which is not served; it does no rendering. What a node shows; here it holds only its settings. */
package com.google.ar.sceneform.rendering;

public class Renderable {
  private final Material material = new Material();
  private boolean shadowCaster = true;
  private boolean shadowReceiver = true;

  public Material getMaterial() {
    return material;
  }

  public boolean isShadowCaster() {
    return shadowCaster;
  }

  public void setShadowCaster(boolean shadowCaster) {
    this.shadowCaster = shadowCaster;
  }

  public boolean isShadowReceiver() {
    return shadowReceiver;
  }

  public void setShadowReceiver(boolean shadowReceiver) {
    this.shadowReceiver = shadowReceiver;
  }
}
