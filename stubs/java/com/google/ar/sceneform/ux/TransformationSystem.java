/* Stands in for Sceneform, which is not served; it does no rendering. Where gestures on selectable nodes would be handled; no gesture reaches it. */
package com.google.ar.sceneform.ux;

public class TransformationSystem {
  TransformationSystem() {}
}
