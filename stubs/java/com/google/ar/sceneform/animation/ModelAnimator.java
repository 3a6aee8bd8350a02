/* Stands in for Sceneform, which is not served; it does no rendering. Plays a model's animation over its duration; nothing is drawn. */
package com.google.ar.sceneform.animation;

import android.animation.ValueAnimator;
import com.google.ar.sceneform.rendering.AnimationData;
import com.google.ar.sceneform.rendering.ModelRenderable;

public class ModelAnimator extends ValueAnimator {

  public ModelAnimator(AnimationData animationData, ModelRenderable renderable) {
    setFloatValues(0f, 1f);
    setDuration(animationData.getDurationMs());
  }
}
