/*
 * Stands in for Sceneform, which is not served; it does no rendering. A model: the builder reads its source in full
 * (a raw resource or a stream) on the main thread, as the real loader answers there, and gives an
 * empty model; a source that can't be read fails the future.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {

  private ModelRenderable() {}

  public static Builder builder() {
    return new Builder();
  }

  /** An empty model has no animation of its own: each name gives one that lasts no time. */
  public AnimationData getAnimationData(String name) {
    return new AnimationData(name, 0);
  }

  public static final class Builder {
    private Callable<InputStream> source;

    private Builder() {}

    public Builder setSource(Context context, int rawResourceId) {
      source = () -> context.getResources().openRawResource(rawResourceId);
      return this;
    }

    public Builder setSource(Context context, Callable<InputStream> inputStreamCreator) {
      source = inputStreamCreator;
      return this;
    }

    public CompletableFuture<ModelRenderable> build() {
      CompletableFuture<ModelRenderable> future = new CompletableFuture<>();
      Callable<InputStream> from = source;
      new Handler(Looper.getMainLooper()).post(() -> {
        try (InputStream in = from.call()) {
          byte[] buffer = new byte[8192];
          while (in.read(buffer) != -1) {}
          future.complete(new ModelRenderable());
        } catch (Exception e) {
          future.completeExceptionally(e);
        }
      });
      return future;
    }
  }
}
