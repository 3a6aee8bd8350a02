/*
 * Stands in for Sceneform, which is not served; it does no rendering. A plain SurfaceView holding the scene graph: no camera
 * session runs, so there is never a frame (getArFrame() is null) and nothing is drawn or mirrored.
 */
package com.google.ar.sceneform;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;
import com.google.ar.core.Frame;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends SurfaceView {
  private final Scene scene = new Scene();
  private final PlaneRenderer planeRenderer = new PlaneRenderer();
  private boolean lightEstimationEnabled;

  public ArSceneView(Context context) {
    super(context);
  }

  public Scene getScene() {
    return scene;
  }

  public PlaneRenderer getPlaneRenderer() {
    return planeRenderer;
  }

  public void setLightEstimationEnabled(boolean enabled) {
    lightEstimationEnabled = enabled;
  }

  /** The latest camera frame; null, since no session runs. */
  public Frame getArFrame() {
    return null;
  }

  /** Would copy each drawn frame to the surface; nothing is drawn. */
  public void startMirroringToSurface(Surface surface, int left, int bottom, int width, int height) {}

  public void stopMirroringToSurface(Surface surface) {}
}
