/* Stands in for Sceneform, which is not served; it does no rendering. The root of the scene graph of an ArSceneView. */
package com.google.ar.sceneform;

public class Scene extends NodeParent {
  Scene() {}
}
