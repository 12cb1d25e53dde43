/*
 * Adapts an Android Bitmap to ZXing's LuminanceSource by copying its pixels once, at construction,
 * into a row-major byte array with one byte per pixel.
 */
package ctrip.android.view.train.util;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {
    private byte[] pixels;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        pixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());
        for (int i = 0; i < data.length; i++) {
            // The cast keeps only the lowest 8 bits of each packed ARGB int, which is the pixel's
            // blue component.
            pixels[i] = (byte) data[i];
        }
    }

    @Override
    public byte[] getMatrix() {
        return pixels;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // Row y starts at offset y * width, and the caller's row must hold at least width bytes.
        System.arraycopy(pixels, y * getWidth(), row, 0, getWidth());
        return row;
    }
}
