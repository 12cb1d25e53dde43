/*
 * Bitmap helpers that decode a resource, show it in an ImageView and write a bitmap as PNG.
 * scalAndRotaing decodes a photo cheaply with power-of-two sampling. It then scales the long side
 * to MAX_SIDE and rotates the image by its EXIF orientation in a single Matrix before writing it
 * as JPEG.
 */
package ctrip.sender.destination.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 目的地图片处理：读资源图、保存图片文件、上传前压缩并按拍摄方向旋正
 */
public class ImageHelper {
	/**
	 * 压缩后图片的最长边(像素)
	 */
	private static final int MAX_SIDE = 1280;
	/**
	 * 保存JPEG的质量
	 */
	private static final int JPEG_QUALITY = 85;

	public static Bitmap getBitmapByResource(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * 读资源图并显示在ImageView上，返回读出的图
	 */
	public static Bitmap setImageViewWithResource(Context context, ImageView imageView, int resId) {
		Bitmap bitmap = getBitmapByResource(context, resId);
		imageView.setImageBitmap(bitmap);
		return bitmap;
	}

	/**
	 * 把图保存为PNG文件
	 */
	public static void saveImageFile(File file, Bitmap bitmap) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} finally {
			out.close();
		}
	}

	/**
	 * 把srcPath的图片缩到最长边不超过MAX_SIDE，按EXIF方向旋正后存为JPEG到destPath
	 */
	public static void scalAndRotaing(String srcPath, String destPath) throws IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// The first pass reads only outWidth and outHeight, without allocating pixels.
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, bounds);
		int sampleSize = 1;
		// Doubles sampleSize until the long side divided by it is at most 2 * MAX_SIDE. Example: a
		// 5000 px side is above 2560, so sampleSize becomes 2; 2500 stops the loop; the Matrix
		// then scales by 1280/2500 = 0.512.
		while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE * 2) {
			sampleSize *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		Bitmap source = BitmapFactory.decodeFile(srcPath, options);
		if (source == null) {
			throw new IOException("can't decode " + srcPath);
		}
		Matrix matrix = new Matrix();
		int longSide = Math.max(source.getWidth(), source.getHeight());
		if (longSide > MAX_SIDE) {
			float scale = (float) MAX_SIDE / longSide;
			matrix.postScale(scale, scale);
		}
		int degrees = getRotateDegrees(srcPath);
		if (degrees != 0) {
			matrix.postRotate(degrees);
		}
		// The output size follows the matrix, so width and height swap for 90 and 270 degrees;
		// filtering smooths the scaling.
		Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		File destFile = new File(destPath);
		// Parent folders are created, so destPath may point into a new directory.
		if (destFile.getParentFile() != null) {
			destFile.getParentFile().mkdirs();
		}
		FileOutputStream out = new FileOutputStream(destFile);
		try {
			result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
			out.flush();
		} finally {
			out.close();
		}
	}

	private static int getRotateDegrees(String path) throws IOException {
		// Only the three plain rotations are handled; flipped or transposed orientations and a
		// missing tag give 0.
		int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			return 90;
		case ExifInterface.ORIENTATION_ROTATE_180:
			return 180;
		case ExifInterface.ORIENTATION_ROTATE_270:
			return 270;
		default:
			return 0;
		}
	}
}
