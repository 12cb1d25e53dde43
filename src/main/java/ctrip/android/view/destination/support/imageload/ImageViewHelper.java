/*
 * Offers the same large- and small-image entry points as ImageLoaderHelper, but hands the URL to
 * ImageLoader unchanged, without normalisation. Each method pairs the request with options and a
 * listener from AsyncImageLoaderHelper, or with a new large-image listener.
 */
package ctrip.android.view.destination.support.imageload;

import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageViewHelper {

	/**
	 * The new listener's failure resource replaces the built-in fallback ids for this request
	 * only.
	 */
	public static void displayLargeImage(ImageView view, String imageUrl,
			int failRes, ProgressBar progressBar) {
		CtripLargeImageLoadingListener ctripImageLoadingListener = new CtripLargeImageLoadingListener(
				progressBar, ScaleType.CENTER_CROP);
		ctripImageLoadingListener.setResFailImage(failRes);
		ImageLoader.getInstance().displayImage(imageUrl, view,
				AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), ctripImageLoadingListener);
	}

	public static void displayLargeImage(ImageView view, String imageUrl,
			ProgressBar progressBar) {
		// Uses the listener built by AsyncImageLoaderHelper, so no custom failure drawable is set.
		ImageLoader.getInstance().displayImage(
				imageUrl,
				view,
				AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(),
				AsyncImageLoaderHelper.getCtripLargeImageLoadingListener(ScaleType.CENTER_CROP,
						progressBar));
	}
	
	public static void displayLargeImageWithSmallStyle(ImageView view, String imageUrl,
			ProgressBar progressBar) {
		// A Style2 listener is created per call with CENTER_CROP for the loaded bitmap.
		CtripLargeImageLoadingListenerStyle2 ctripLargeImageLoadingListenerStyle2 = 
				new CtripLargeImageLoadingListenerStyle2(progressBar, ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(imageUrl, view,
				AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), ctripLargeImageLoadingListenerStyle2);
	}

	/*** 小图加载 **/
	public static void displaySmallImage(ImageView view, String imageUrl) {
		// The URL is passed through exactly as given.
		ImageLoader.getInstance().displayImage(imageUrl, view,
				AsyncImageLoaderHelper.getCtripDispalyImageOption(), AsyncImageLoaderHelper.getCtripImageLoadingListener());
	}

	/*** 小图加载 指定状态图片，传 -1 时使用默认图片 **/
	public static void displaySmallImage(ImageView view, String imageUrl,
			int failResId) {
		// The state resource is set on the returned listener before the request starts, so the
		// start callback already sees it.
		CtripImageLoadingListener ctripImageLoadingListener = (CtripImageLoadingListener) AsyncImageLoaderHelper.getCtripImageLoadingListener();
		ctripImageLoadingListener.setImageStateRes(failResId);
		// The -1 check chooses between the default options and options built around the given
		// resource id.
		ImageLoader.getInstance().displayImage(imageUrl, view,
				failResId == CtripImageLoadingListener.RES_EMPTY_IMAGE ? AsyncImageLoaderHelper.getCtripDispalyImageOption() : AsyncImageLoaderHelper.getCtripDispalyImageOption(failResId),
				ctripImageLoadingListener);
	}
}
