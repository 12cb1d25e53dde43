/*
 * Static helpers for sharing: a centred custom toast whose duration grows with text width, bitmap
 * scaling and PNG compression, MD5 hashing to lowercase hex, network, storage and package checks,
 * builders for Weibo SDK objects, and a share directory on external storage where the launcher
 * icon is written. The ConnectivityManager and the share directory path are cached in static
 * fields on first use and reused for the life of the process, so the first Context given decides
 * the cached directory.
 */
package ctrip.business.share.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

import ctrip.business.share.ShareDrawables;
import ctrip.business.share.ShareIds;
import ctrip.business.share.ShareLayouts;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ShareUtil {

	/**
	 * Indexed by nibble value 0 to 15, which makes bytesToHex output lowercase.
	 */
	private final static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	private static ConnectivityManager connectivityManager = null;
	private static String shareDir = null;

	/**
	 * 检查文字overflow情况
	 */
	private static int checkTextOverflow(Context context, TextView tv, String text) {
		// The text is measured as one line against screen width minus 50dp in px minus a fixed
		// 24px; e.g. 1080px wide at density 3 gives 1080 − 150 − 24 = 906, so text wider than
		// 906px gets LENGTH_LONG. Without a Paint the short duration stays.
		int toastDuration = Toast.LENGTH_SHORT;
		Paint textPaint = tv.getPaint();
		if (textPaint != null) {
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			int textViewMargin = dpToPx(displayMetrics, 50);
			int viewMargin = 24;
			int maxWidth = getScreenSize(displayMetrics)[0] - textViewMargin - viewMargin;
			if (textPaint.measureText(text) > maxWidth) {
				toastDuration = Toast.LENGTH_LONG;
			}
		}
		return toastDuration;
	}

	/**
	 * dp转化为px
	 * 
	 * @param displayMetrics
	 * @param dpValue
	 * @return
	 */

	public static int dpToPx(DisplayMetrics displayMetrics, float dpValue) {
		// Adding 0.5 before the int cast rounds to nearest for positive values: 50dp at density
		// 2.75 is 137.5px, plus 0.5 truncates to 138.
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics) + 0.5f);
	}

	/**
	 * 缩放bitmap至指定大小
	 * 
	 * @param bitmap
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		// A null or recycled bitmap yields null instead of an exception.
		if (isBitmapValid(bitmap)) {
			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();
			Matrix m = new Matrix();
			// Separate x and y factors stretch to exactly width by height, ignoring aspect ratio:
			// 200x100 to 100x100 gives sx 0.5 and sy 1.0.
			float sx = (float) width / bitmapWidth;
			float sy = (float) height / bitmapHeight;
			m.postScale(sx, sy);
			return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, m, true);
		} else {
			return null;
		}
	}

	/**
	 * 计算字符串的MD5码
	 * 
	 * @param str
	 * @return
	 */
	public static String md5(String str) {
		// Stays empty if the MD5 algorithm is unavailable.
		String strRet = "";
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			try {
				// Should UTF-8 be unsupported, nothing is fed in and the digest covers zero bytes.
				messageDigest.update(str.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			strRet = bytesToHex(messageDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return strRet;
	}

	/**
	 * 将byte转化为String
	 * 
	 * @param bytes
	 * @return
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// Masking before the unsigned shift keeps each nibble in 0 to 15 even for negative
			// bytes: 0xAB (-85) & 0xf0 is 160, shifted right 4 is 10, giving 'a', then 0x0B gives
			// 'b'.
			sb.append(hexDigits[(bytes[i] & 0xf0) >>> 4]);
			sb.append(hexDigits[bytes[i] & 0x0f]);
		}
		return sb.toString();
	}

	/**
	 * Display Toast
	 * 
	 * @param context
	 * @param info
	 */
	public static void showToast(Context context, String info) {
		if (!isNullOrEmpty(info)) {
			Toast toast = new Toast(context);
			View view = LayoutInflater.from(context).inflate(ShareLayouts.common_share_sdk_toast, null);
			TextView toastTextView = (TextView) view.findViewById(ShareIds.toast_message);
			toastTextView.setText(info);
			toast.setView(view);
			// Duration depends on how wide the text measures with the TextView's paint, not on its
			// length in characters.
			toast.setDuration(checkTextOverflow(context, toastTextView, info));
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	/**
	 * 判断SD卡是否可用
	 */
	public static boolean isSdCardMounted() {
		// Only MEDIA_MOUNTED counts, so a read-only card returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
     * 判断网络是否可用
     * 
     * @param context
     *            Context对象
     */
    public static boolean isNetworkAvailable(Context context) {
        // The service is looked up once and kept in the static field for later calls.
        if (connectivityManager == null) {
            Application application = (Application) context.getApplicationContext();
            if (application == null) {
                // Without an Application context the check cannot run and reports the network as
                // available.
                return true;
            }
            connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Bitmap是否有效（不为null、不为Recycled）
	 */
	public static boolean isBitmapValid(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			return true;
		}
		return false;
	}

	/**
	 * copy stream to another
	 * 
	 * @param is
	 * @param os
	 * @return
	 */
	public static boolean copyStream(InputStream is, FileOutputStream os) {
		final int BUFFER_SIZE = 1024 * 10;
		byte[] buffer = new byte[BUFFER_SIZE];
		int count = 0;
		try {
			// Reads up to 10 KB at a time until read returns -1 at end of stream, writing only the
			// count actually read.
			while ((count = is.read(buffer)) != -1) {
				os.write(buffer, 0, count);
			}
			// The streams are closed on this success path; an IOException from any read, write or
			// close goes to the catch and the method returns false.
			is.close();
			os.flush();
			os.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 压缩bitmap
	 * 
	 * @param bitmap
	 * @param isRecycle
	 * @return
	 */
	public static byte[] compressBitmapToBytes(Bitmap bitmap, boolean isRecycle) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 75 is ignored by compress.
		bitmap.compress(Bitmap.CompressFormat.PNG, 75, baos);
		// Recycling comes after compress, when the bytes are already in the stream; with isRecycle
		// true the caller must not use the bitmap again.
		if (isRecycle) {
			bitmap.recycle();
		}
		byte[] compressedBytes = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return compressedBytes;
	}

	/**
	 * retrieve screen size
	 * 
	 * @param displayMetrics
	 * @return
	 */
	public static int[] getScreenSize(DisplayMetrics displayMetrics) {
		return new int[] { displayMetrics.widthPixels, displayMetrics.heightPixels };
	}

	/**
	 * 返回当前系统的API版本号
	 */
	public static int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public static ImageObject buildImageObject(Bitmap bitmap) {
		ImageObject imageObject = new ImageObject();
		imageObject.setImageObject(bitmap);
		return imageObject;
	}

	public static TextObject buildTextObject(String text) {
		TextObject textObject = new TextObject();
		textObject.text = text;
		return textObject;
	}

	public static ImageObject buildImageObjectFromPath(String filePath) {
		ImageObject imageObject = new ImageObject();
		// The file must decode to a BitmapDrawable; otherwise the cast or the getBitmap call
		// throws.
		imageObject.setImageObject(((BitmapDrawable) BitmapDrawable.createFromPath(filePath)).getBitmap());
		return imageObject;
	}

	public static String getShareDir(Context context) {
		if (shareDir == null) {
			// The path is external storage root, package name, then Share, ending in a separator
			// so a file name can be appended directly, as saveLauncherIcon does.
			shareDir = Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() + File.separator + "Share" + File.separator;
		}
		return shareDir;
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageInfo packageInfo = null;
		try {
			// A missing package throws NameNotFoundException, leaving packageInfo null so the
			// method returns false.
			packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * mkdirs creates every missing directory level, including the package-name parent.
	 */
	public static void ensureShareDir(Context context) {
		File shareDirFile = new File(ShareUtil.getShareDir(context));
		if (!shareDirFile.exists()) {
			shareDirFile.mkdirs();
		}
	}

	public static String saveLauncherIcon(Context context) {
		// The launcher icon resource must be a BitmapDrawable for this cast to succeed.
		BitmapDrawable launcherDrawble = (BitmapDrawable) context.getResources().getDrawable(ShareDrawables.ic_launcher);
		Bitmap launcherBitmap = launcherDrawble.getBitmap();
		String iconPath = getShareDir(context) + "icon.png";
		File iconFile = new File(iconPath);
		// createNewFile needs the share directory to exist already, which ensureShareDir provides.
		if (!iconFile.exists()) {
			try {
				iconFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileOutputStream out = null;

		try {
			out = new FileOutputStream(iconFile);
			// Opening the stream truncates the file, so an invalid bitmap leaves it empty.
			if (isBitmapValid(launcherBitmap)) {
				launcherBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				// The drawable's bitmap is shared with the resource cache, so it is not
				// recycled here.
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// The path is returned on every route, including when the stream could not be opened.
		return iconPath;
	}

	public static boolean isNullOrEmpty(String val) {
		// Whitespace-only strings count as non-empty.
		return val == null || val.length() == 0;
	}
}
