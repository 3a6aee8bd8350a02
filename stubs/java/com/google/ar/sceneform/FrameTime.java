/* Stands in for Sceneform, which is not served; it does no rendering. The time of a frame; as nothing is drawn, no frame is ever handed out. */
package com.google.ar.sceneform;

public class FrameTime {
  private FrameTime() {}
}
