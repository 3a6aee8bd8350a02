package com.selnera.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files without letting a large one take the app down.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Returns null for a missing or unreadable file. When memory runs out the image is decoded
     * again at half the size each time, down to 1/8.
     */
    public static Bitmap saferDecodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        for (int sampleSize = 1; sampleSize <= 8; sampleSize *= 2) {
            options.inSampleSize = sampleSize;
            try {
                return BitmapFactory.decodeFile(path, options);
            } catch (OutOfMemoryError error) {
                System.gc();
            }
        }
        return null;
    }
}
