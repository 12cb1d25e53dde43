/*
 * Turns an image file into a smaller JPEG file. Both public methods decode through decodeScaled,
 * which first subsamples by a power of two and then scales exactly to the long-side limit. They
 * write through writeJpeg and recycle the bitmap in a finally block, so it is released even when
 * writing fails. compressToLimit also rewrites the same file at lower and lower quality until it
 * fits.
 */
package ctrip.base.logical.picupload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片压缩：生成预览图，和把图片压到不超过指定大小的JPEG文件
 */
public class ImageCompressor
{
    /** 压缩后的最长边 */
    private static final int MAX_SIDE = 1280;

    /**
     * 生成最长边不超过size像素的预览图，写到targetPath，返回targetPath
     */
    public static String createThumbnail(String sourcePath, String targetPath, int size) throws IOException
    {
        Bitmap bitmap = decodeScaled(sourcePath, size);
        try
        {
            writeJpeg(bitmap, targetPath, 90);
        }
        finally
        {
            bitmap.recycle();
        }
        return targetPath;
    }

    /**
     * 把图片压到不超过maxFileSize字节（maxFileSize<=0时不限），写到targetPath，返回targetPath
     */
    public static String compressToLimit(String sourcePath, String targetPath, int maxFileSize) throws IOException
    {
        Bitmap bitmap = decodeScaled(sourcePath, MAX_SIDE);
        try
        {
            int quality = 90;
            writeJpeg(bitmap, targetPath, quality);
            // 质量逐步降低，直到文件不超过限制
            while (maxFileSize > 0 && new File(targetPath).length() > maxFileSize && quality > 10)
            {
                quality -= 10;
                writeJpeg(bitmap, targetPath, quality);
            }
        }
        finally
        {
            bitmap.recycle();
        }
        return targetPath;
    }

    /** 按最长边不超过maxSide解码 */
    static Bitmap decodeScaled(String sourcePath, int maxSide) throws IOException
    {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This bounds-only pass reads the dimensions but no pixels, so a size of 0 or less means
        // the file could not be decoded.
        bounds.inJustDecodeBounds = true;
        decodeFile(sourcePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0)
        {
            throw new IOException("cannot decode " + sourcePath);
        }
        int sampleSize = 1;
        // The sample size doubles while the halved image would still reach maxSide, so the
        // subsampled long side stays at least maxSide. For example, a 5000 px long side with
        // maxSide 1280 gives a sample size of 2, about 2500 px, and stops there because 5000/4 =
        // 1250 < 1280.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSide)
        {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decodeFile(sourcePath, options);
        if (bitmap == null)
        {
            throw new IOException("cannot decode " + sourcePath);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // This is the exact downscale to maxSide. A 2500x1875 bitmap gets scale 0.512 and becomes
        // 1280x960; each side stays at least 1 pixel.
        if (longSide > maxSide)
        {
            float scale = (float) maxSide / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can hand back the same object, and recycling it then would
            // destroy the result.
            if (scaled != bitmap)
            {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /** Decodes the file through a stream that is closed here. */
    static Bitmap decodeFile(String sourcePath, BitmapFactory.Options options) throws IOException
    {
        InputStream in = new BufferedInputStream(new FileInputStream(sourcePath));
        try
        {
            return BitmapFactory.decodeStream(in, null, options);
        }
        finally
        {
            in.close();
        }
    }

    static void writeJpeg(Bitmap bitmap, String targetPath, int quality) throws IOException
    {
        File target = new File(targetPath);
        // Missing parent folders are created first. A mkdirs failure is not checked here; it
        // surfaces as the exception from FileOutputStream.
        if (target.getParentFile() != null && !target.getParentFile().exists())
        {
            target.getParentFile().mkdirs();
        }
        // Each call overwrites the target file, which is what lets compressToLimit retry on the
        // same path.
        OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
        try
        {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out))
            {
                throw new IOException("cannot encode " + targetPath);
            }
        }
        finally
        {
            out.close();
        }
    }
}
