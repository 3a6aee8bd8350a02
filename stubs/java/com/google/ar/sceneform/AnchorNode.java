/* Stands in for Sceneform, which is not served; it does no rendering. A node fixed to an ARCore anchor. */
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;

public class AnchorNode extends Node {
  private Anchor anchor;

  public Anchor getAnchor() {
    return anchor;
  }

  public void setAnchor(Anchor anchor) {
    this.anchor = anchor;
  }
}
