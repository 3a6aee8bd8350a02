/* Stands in for Sceneform, which is not served; it does no rendering. The switch for drawing detected planes. */
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {
  private boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
