/*
 * Stands in for Sceneform, which is not served; it does no rendering. A Fragment whose view is a plain ArSceneView. No
 * camera session is started (nothing here can run ARCore), so no frame is ever tracked and
 * onUpdate is never called.
 */
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;

public class ArFragment extends Fragment {
  private final PlaneDiscoveryController planeDiscoveryController = new PlaneDiscoveryController();
  private final TransformationSystem transformationSystem = new TransformationSystem();
  private ArSceneView arSceneView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    arSceneView = new ArSceneView(inflater.getContext());
    return arSceneView;
  }

  public ArSceneView getArSceneView() {
    return arSceneView;
  }

  public PlaneDiscoveryController getPlaneDiscoveryController() {
    return planeDiscoveryController;
  }

  public TransformationSystem getTransformationSystem() {
    return transformationSystem;
  }

  /** Would start the camera session with getSessionConfiguration; none can run here. */
  protected void initializeSession() {}

  protected Config getSessionConfiguration(Session session) {
    return new Config(session);
  }

  /** Called for each drawn frame; none is drawn. */
  public void onUpdate(FrameTime frameTime) {}
}
