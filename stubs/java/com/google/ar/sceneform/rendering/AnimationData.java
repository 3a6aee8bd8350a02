/* Stands in for Sceneform, which is not served; it does no rendering. A model's named animation; an empty model's animations last no time. */
package com.google.ar.sceneform.rendering;

public class AnimationData {
  private final String name;
  private final long durationMs;

  AnimationData(String name, long durationMs) {
    this.name = name;
    this.durationMs = durationMs;
  }

  public long getDurationMs() {
    return durationMs;
  }
}
