/*
 * Blurs cheaply by working on a copy an eighth the size in each direction, where a 5 by 5 box
 * average (RADIUS 2) finishes the smoothing.
 */
package com.zenbelia.petonline.common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class FastBlur {

    private static final int SCALE = 8;
    private static final int RADIUS = 2;

    /**
     * A blurred copy of the bitmap as a drawable: shrunk, then each pixel averaged with its
     * neighbours within RADIUS. Null for no bitmap.
     */
    public static Drawable blur(Bitmap source) {
        if (source == null) {
            return null;
        }
        // Integer division gives 0 below 8 pixels, so max keeps each side at least 1; a 100x60
        // image becomes 12x7.
        int w = Math.max(1, source.getWidth() / SCALE);
        int h = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Near an edge only pixels inside the image count: a middle pixel averages 25
                // pixels, a corner one 9.
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                        int px = x + dx, py = y + dy;
                        if (px >= 0 && px < w && py >= 0 && py < h) {
                            int c = in[py * w + px];
                            // >>> keeps alpha unsigned; shifting and masking with 0xff picks out
                            // each 8-bit channel.
                            a += c >>> 24;
                            r += (c >> 16) & 0xff;
                            g += (c >> 8) & 0xff;
                            b += c & 0xff;
                            n++;
                        }
                    }
                }
                // n is at least 1, the pixel itself, and every average stays within 0..255.
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return new BitmapDrawable(Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888));
    }
}
