/* Stands in for Sceneform, which is not served; it does no rendering. A node of the scene graph: its place, turn, size and what it shows. */
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {
  private NodeParent parent;
  private Renderable renderable;
  private Vector3 localScale = new Vector3(1f, 1f, 1f);
  private Quaternion localRotation = new Quaternion();

  public void setParent(NodeParent parent) {
    if (this.parent != null) {
      this.parent.removeChild(this);
    }
    this.parent = parent;
    if (parent != null) {
      parent.addChild(this);
    }
  }

  public Renderable getRenderable() {
    return renderable;
  }

  public void setRenderable(Renderable renderable) {
    this.renderable = renderable;
  }

  public Vector3 getLocalScale() {
    return localScale;
  }

  public void setLocalScale(Vector3 localScale) {
    this.localScale = localScale;
  }

  public Quaternion getLocalRotation() {
    return localRotation;
  }

  public void setLocalRotation(Quaternion localRotation) {
    this.localRotation = localRotation;
  }
}
