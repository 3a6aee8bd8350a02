/* Stands in for Sceneform, which is not served; it does no rendering. Shows or hides the hint view that asks the user to move the phone. */
package com.google.ar.sceneform.ux;

import android.view.View;

public class PlaneDiscoveryController {
  private View instructionView;

  PlaneDiscoveryController() {}

  public void setInstructionView(View view) {
    instructionView = view;
  }

  public void show() {
    if (instructionView != null) {
      instructionView.setVisibility(View.VISIBLE);
    }
  }

  public void hide() {
    if (instructionView != null) {
      instructionView.setVisibility(View.GONE);
    }
  }
}
