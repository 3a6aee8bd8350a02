/* Stands in for Sceneform, which is not served; it does no rendering. A texture fed by a real SurfaceTexture and its Surface, e.g. a video player's output. */
package com.google.ar.sceneform.rendering;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class ExternalTexture {
  private final SurfaceTexture surfaceTexture;
  private final Surface surface;

  public ExternalTexture() {
    surfaceTexture = new SurfaceTexture(0);
    surface = new Surface(surfaceTexture);
  }

  public SurfaceTexture getSurfaceTexture() {
    return surfaceTexture;
  }

  public Surface getSurface() {
    return surface;
  }
}
