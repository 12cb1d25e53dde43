/*
 * Routes image requests to the shared ImageLoader. Every URL is first passed through
 * LoadModeSettings.normalizeUrl, and each entry point pairs the request with display options and a
 * listener. Large images use the large-image options with CtripLargeImageLoadingListener or its
 * Style2 variant and a progress bar. Small images use the small options with
 * CtripImageLoadingListener. blurBitmap scales a bitmap to 200 px wide and blurs its pixels
 * through a native routine. It keeps the last radius in a static field that every call reads and
 * writes.
 */
package ctrip.android.view.destination.support.imageload;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import ctrip.android.view.destination.common.LoadModeSettings;

/**
 * 
 * ImageLoader的代理
 *
 */
public class ImageLoaderHelper {
	static {
		// The native library must be loaded before blurImageNative can be called; this happens
		// when the class is first used. Without it only blurring fails; image loading still works.
		try {
			System.loadLibrary("jni_blur");
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static state shared by every blurBitmap call. The radius checks below read it and it is
	 * overwritten before each blur.
	 */
	private static int currentRadiusInPx = 0;
	/**
	 * Converts the requested radius to the native radius; for example, 60 px gives 3.
	 */
	private static final double RADIUS_PX_SCALE = 0.05;
	private static final int DEFAULT_BLUR_RADIUS_IN_PX = 20;

	/**
	 * Returns null for a null or recycled input. When no blur is applied it returns the input
	 * itself; otherwise it returns a new, scaled bitmap.
	 */
	public static Bitmap blurBitmap(Bitmap blurTemplate, int radiusInPixels) {
		if (null == blurTemplate || blurTemplate.isRecycled()) {
			return null;
		}
		// a non-positive radius leaves the bitmap untouched
		if (radiusInPixels <= 0) {
			return blurTemplate;
		}
		// Any stored radius of 1 or more is reset to 0, so in practice only a computed radius of 0
		// makes the next check return the bitmap unblurred.
		if (currentRadiusInPx >= 1)
			currentRadiusInPx = 0;
		// The radius is 5% of the input, truncated: 20 px gives 1 and 19 px gives 0. A radius that
		// equals the stored one returns the bitmap untouched.
		if ((int) (radiusInPixels * RADIUS_PX_SCALE) == currentRadiusInPx) {
			return blurTemplate;
		}
		// Stores the radius that is actually passed to the native blur.
		currentRadiusInPx = (int) (radiusInPixels * RADIUS_PX_SCALE);

		Matrix matrix = new Matrix();
		// Scales the width to 200 px and keeps the aspect ratio; for example, 400x300 becomes
		// 200x150 at a scale of 0.5.
		float scale = 200 / (float) blurTemplate.getWidth();
		matrix.setScale(scale, scale);
		// Filtering is on (true) to smooth the resize. The source bitmap is left unchanged.
		Bitmap resizedBlurBitmap = Bitmap.createBitmap(blurTemplate, 0, 0,
				blurTemplate.getWidth(), blurTemplate.getHeight(), matrix,
				true);
		int w = resizedBlurBitmap.getWidth();
		int h = resizedBlurBitmap.getHeight();

		// One ARGB int per pixel; a 200x150 bitmap needs 30000 entries.
		int[] inPixels = new int[w * h];
		resizedBlurBitmap.getPixels(inPixels, 0, w, 0, 0, w, h);
		// Blurs the array in place, so the pixels must be written back afterwards.
		blurImageNative(inPixels, w, h, currentRadiusInPx);
		resizedBlurBitmap.setPixels(inPixels, 0, w, 0, 0, w, h);
		return resizedBlurBitmap;
	}

	private static native void blurImageNative(int[] pixels, int w, int h,
			int radius);

	/**
	 * The caller supplies both the options and the listener; only the URL is rewritten.
	 */
	public static void displayImage(String imageUri,
			ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener) {
		imageUri = getImageUrl(imageUri);
		ImageLoader.getInstance().displayImage(imageUri, imageView, options,
				listener);
	}

	public static void displayLargeImage(ImageView view, String imageUrl,
			int failRes, ProgressBar progressBar) {

		// A new listener is created per call, so its failure resource applies only to this
		// request.
		CtripLargeImageLoadingListener ctripImageLoadingListener = new CtripLargeImageLoadingListener(
				progressBar, ScaleType.CENTER_CROP);
		ctripImageLoadingListener.setResFailImage(failRes);
		imageUrl = getImageUrl(imageUrl);
		ImageLoader.getInstance().displayImage(imageUrl, view,
				AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), ctripImageLoadingListener);
	}

	public static void displayLargeImage(ImageView view, String imageUrl,
			ProgressBar progressBar) {
		imageUrl = getImageUrl(imageUrl);
		// The listener comes from AsyncImageLoaderHelper with CENTER_CROP, and no failure resource
		// is set here.
		ImageLoader.getInstance().displayImage(
				imageUrl,
				view,
				AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(),
				AsyncImageLoaderHelper.getCtripLargeImageLoadingListener(ScaleType.CENTER_CROP,
						progressBar));
	}


	public static void displayLargeImageWithSmallStyle(ImageView view, String imageUrl,
			ProgressBar progressBar) {
		// Same flow as displayLargeImage, but with the Style2 placeholder and fallback drawables.
		CtripLargeImageLoadingListenerStyle2 ctripLargeImageLoadingListenerStyle2 = 
				new CtripLargeImageLoadingListenerStyle2(progressBar, ScaleType.CENTER_CROP);
		imageUrl = getImageUrl(imageUrl);
		ImageLoader.getInstance().displayImage(imageUrl, view,
				AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), ctripLargeImageLoadingListenerStyle2);
	}

	public static void displaySmallImage(ImageView view, String imageUrl) {
		imageUrl = getImageUrl(imageUrl);
		ImageLoader.getInstance().displayImage(imageUrl, view,
				AsyncImageLoaderHelper.getCtripDispalyImageOption(), AsyncImageLoaderHelper.getCtripImageLoadingListener());
	}

	public static void displaySmallImage(ImageView view, String imageUrl,
			int failResId) {
		// Sets the state resource on the object AsyncImageLoaderHelper returns. The cast requires
		// that object to be a CtripImageLoadingListener.
		CtripImageLoadingListener ctripImageLoadingListener = (CtripImageLoadingListener) AsyncImageLoaderHelper.getCtripImageLoadingListener();
		ctripImageLoadingListener.setImageStateRes(failResId);
		imageUrl = getImageUrl(imageUrl);
		// With -1 the plain small-image options are used; any other id is passed on to the options
		// as well.
		ImageLoader.getInstance().displayImage(imageUrl, view,
				failResId == CtripImageLoadingListener.RES_EMPTY_IMAGE ? AsyncImageLoaderHelper.getCtripDispalyImageOption() : AsyncImageLoaderHelper.getCtripDispalyImageOption(failResId),
				ctripImageLoadingListener);
	}

	/**
	 * 图片地址处理
	 */
	private static String getImageUrl(String imageUrl) {
		// Every public loader method in this class goes through this normalisation.
		return LoadModeSettings.getInstance().normalizeUrl(imageUrl);
	}

	/**
	 * Loads without a target view, so only the listener sees the result.
	 */
	public static void loadImage(String uri, ImageLoadingListener listener) {
		uri = getImageUrl(uri);
		ImageLoader.getInstance().loadImage(uri, listener);
	}


}
