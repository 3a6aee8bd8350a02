/* Stands in for Sceneform, which is not served; it does no rendering. A node the user could move, turn and scale by gestures. */
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {
  private final TransformationSystem transformationSystem;

  public TransformableNode(TransformationSystem transformationSystem) {
    this.transformationSystem = transformationSystem;
  }
}
