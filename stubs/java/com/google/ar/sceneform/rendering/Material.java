/* Stands in for Sceneform, which is not served; it does no rendering. A material: it keeps the textures set on it by name. */
package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

public class Material {
  private final Map<String, ExternalTexture> externalTextures = new HashMap<>();

  Material() {}

  public void setExternalTexture(String name, ExternalTexture texture) {
    externalTextures.put(name, texture);
  }
}
