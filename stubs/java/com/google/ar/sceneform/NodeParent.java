/* Stands in for Sceneform, which is not served; it does no rendering. A parent of nodes in the scene graph. */
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {
  private final List<Node> children = new ArrayList<>();

  void addChild(Node child) {
    children.add(child);
  }

  void removeChild(Node child) {
    children.remove(child);
  }
}
