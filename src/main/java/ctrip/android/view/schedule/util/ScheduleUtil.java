/*
 * Static helpers for the travel schedule screens: bitmap caching and shaping, image URL size-token
 * substitution, wrapped name lists, map navigation from an order's location, card matching, and
 * action-log codes keyed by business, POI and source types. Image loading goes through the shared
 * ImageLoader with options from buildDisplayImageOptions, whose displayer leaves the view
 * untouched, so the listener classes set bitmaps themselves. Navigation flows openMapForOrder →
 * openMapWithLocation → buildMapBundle → isSameLocation, and falls back to requestLocation when no
 * usable cached coordinate exists. The red-point flag lives in one private SharedPreferences file,
 * read and cleared by a pair of methods.
 */
package ctrip.android.view.schedule.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.nostra13.universalimageloader.core.display.FakeBitmapDisplayer;

import ctrip.android.location.LocationInfo;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.fragment.ScheduleMainFragment;
import ctrip.base.core.util.MapNavigationUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basic.model.DiscoveryPoiModel;
import ctrip.business.basic.model.PoiInfoModel;
import ctrip.business.basic.model.SourceInformationModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScheduleUtil {
	/**
	 * Returns null when the memory cache has no entry at all, without consulting the disc cache.
	 * The disc file is decoded only when the first memory hit is null or recycled.
	 */
	public static Bitmap getCachedBitmap(String cacheBitmapPath) {
		if (TextUtils.isEmpty(cacheBitmapPath))
			return null;
		Bitmap cacheBitmap = null;
		List<Bitmap> find = MemoryCacheUtil
				.findCachedBitmapsForImageUri(cacheBitmapPath, ImageLoader.getInstance()
						.getMemoryCache());
		File cachedFile ;
		if(find !=null && find.size()>0){
			cacheBitmap = find.get(0);
			if(cacheBitmap == null || cacheBitmap.isRecycled()){
				cachedFile  = DiscCacheUtil.findInCache(cacheBitmapPath, ImageLoader.getInstance()
						.getDiscCache());
				if (cachedFile == null)
					return null;
				String path = cachedFile.getAbsolutePath();
				cacheBitmap = BitmapFactory.decodeFile(path);
			}
		}else{
			return null;
		}
		return cacheBitmap;
	}
	public static LocationInfo getCurrentLocation(){
		GeoAddress geoAddress = LocationUtil.getCachedAddress();
		if(geoAddress==null){
			// The -360/-360 pair is returned as a sentinel when no address is cached, so callers
			// must check for it instead of null.
			return new LocationInfo(-360, -360, 0);
		}else {
			return  geoAddress.coordinate;
		}
	}
	/**
	 * Null, empty or malformed input all yield 0, so a real "0" cannot be told apart from bad
	 * input.
	 */
	public static double parseDoubleSafely(String doubleStr) {
		double result;
		try {
			result = Double.parseDouble(doubleStr);
		} catch (Exception ex) {
			result = 0;
		}
		return result;
	}
	public static int dpToPx(float dps) {
		// Adding 0.5 before truncation rounds to the nearest pixel: density 2.0 and 10.3 dp give
		// 20.6 + 0.5 = 21.1, which becomes 21.
		return (int) (CtripBaseApplication.getInstance().getResources().getDisplayMetrics().density * dps + 0.5f);
	}
	public static Resources getResources2(){
		return CtripBaseApplication.getInstance().getResources();
	}
	public static Bitmap createPlaceholderBitmap(int width, int height) {
		return createCenteredBitmap(width, height, R.drawable.pic_loading_s);
	}
	/**
	 * 加载drawable资源并居中绘制到指定大小的位图上
	 * 
	 * @param resid
	 *            drawable资源
	 * @return Bitmap 位图信息，宽或高为0时返回未调整大小的原图
	 */
	public static Bitmap createCenteredBitmap(int width, int height, int resid) {
		Bitmap bitmap = null;
		Bitmap source = null;
		
		try {
			// An OutOfMemoryError is caught below. After a gc request the method returns null, so
			// callers must handle a null result.
			source = BitmapFactory.decodeResource(getResources2(), resid);
		} catch (Exception ex) {
			
		} catch (Error e) {
			// catch OOM
			source = null;
			System.gc();
		}
		
		if (source == null) {
			return null;
		}
		
		// A zero width or height skips the canvas step and hands back the decoded drawable at its
		// own size.
		if (width == 0 || height==0 ) {
			return source ;
		} 
		else {
			int swidth = source.getWidth();
			int sheight = source.getHeight();
	
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	
			Canvas drawCanvas = new Canvas(bitmap);
			// Centering offsets: for a 200x100 target and an 80x40 drawable, left = 60 and top =
			// 30. A drawable larger than the target gets negative offsets and is clipped on all
			// sides.
			final int left = (width - swidth) / 2;
			final int top = (height - sheight) / 2;
			// The whole target is filled with the grey background first, so the area around the
			// drawable is never transparent.
			drawCanvas.drawColor(getResources2().getColor(R.color.color_ffeaeaea));
			drawCanvas.save();
			drawCanvas.drawBitmap(source, left, top, null);
			drawCanvas.restore();
		}
		return bitmap;
	}

	public static Bitmap scaleBitmapCover(Bitmap bitmap, int targetWidth, int targetHeight) {
		Bitmap target = null;
		if (null != bitmap && !bitmap.isRecycled()){
			if (targetWidth == 0 || targetHeight == 0) {
				// Zero target sizes are rejected only when the bitmap is usable; a null or
				// recycled bitmap returns null before this check.
				throw new IllegalArgumentException("illegal argument");
			}
			int sourceWidth = bitmap.getWidth();
			int sourceHeight = bitmap.getHeight();
			float mean;
			// Compares aspect ratios so the scaled image covers the target on both axes. For a
			// 300x100 target and an 800x200 source, 3 < 4 scales by height: 100/200 = 0.5 gives
			// 400x100. For a 400x400 source, the width factor 300/400 = 0.75 gives 300x300.
			if (targetWidth * 1.0f / targetHeight < sourceWidth * 1.0f / sourceHeight) { 
				//根据高进行缩放。
				mean = targetHeight * 1.0f / sourceHeight;
			}else {
				//按照宽度拉伸
				mean = targetWidth * 1.0f / sourceWidth;
			}
			Matrix matrix = new Matrix();
			matrix.postScale(mean, mean);
			target = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
		}
		return target;
	}
	/**按照目标大小进行居中裁减**/
	public static Bitmap cropCenterBitmap(Bitmap bitmap, int targetWidth,
			int targetHeight) {
		Bitmap target = null;
		// First scales so the image covers the target, then crops the centre, so the output is
		// always exactly targetWidth x targetHeight when a result is produced.
		Bitmap scaleBitmap = scaleBitmapCover(bitmap, targetWidth, targetHeight);
		if (null != scaleBitmap && !scaleBitmap.isRecycled()) {
			if (targetWidth == 0 || targetHeight == 0) {
				throw new IllegalArgumentException("illegal argument");
			}
			int sourceWidth = scaleBitmap.getWidth();
			int sourceHeight = scaleBitmap.getHeight();
			
			// For a scaled 400x100 and a 300x100 target, left = 50, top = 0, right = 350 and
			// bottom = 100. With an odd leftover, e.g. 301 wide, both halves are 0, so the source
			// rect is 301 wide and is drawn squeezed into 300.
			int left = (sourceWidth - targetWidth) / 2;
			int top = (sourceHeight - targetHeight) / 2;
			int right = sourceWidth - ((sourceWidth - targetWidth) / 2);
			int bottom = sourceHeight - ((sourceHeight - targetHeight) / 2);
			
			// 裁出所需的图片。

			target = Bitmap.createBitmap(targetWidth, targetHeight,
					Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(target);

			Paint paint = new Paint();
			// Filtering smooths the small rescale that happens when the source rect is a pixel
			// larger than the target.
			paint.setFilterBitmap(true);
			canvas.save();
			// 参数一：scaleBitmap为源图像。
			// 参数二：源图像上要裁剪的位置。int left,int top,int right,int bottom
			// 参数三：绘制到的目标rect
			canvas.drawBitmap(scaleBitmap,
					new Rect(left, top, right, bottom), new Rect(
							0, 0, targetWidth,
							targetHeight), paint);
			canvas.restore();
		}

		
		return target;
	}

	public static String getString2(int resId){
		return CtripBaseApplication.getInstance().getString(resId);
	}
	public static String getFormattedString( int resid,Object... args){
		return CtripBaseApplication.getInstance().getString(resid, args);
	}

	public static String replaceSizePlaceholders(String imgUrl,
			String widthTime, String heightTime, int width, int height) {
		if (TextUtils.isEmpty(imgUrl)) {
			return "";
		} else {
			// Non-positive sizes fall back to 600x200 before any scale division.
			if (width <= 0 || height <= 0) {
				width = 600;
				height = 200;
			}
			// The check matches "scale" anywhere in the URL. A missing query parameter makes
			// parseInt throw NumberFormatException, which is caught and leaves the size unchanged.
			if (imgUrl.contains("scale")) {
				Uri uri = Uri.parse(imgUrl);
				String scaleStr = uri.getQueryParameter("scale");
				int scale;
				try {
					scale = Integer.parseInt(scaleStr);
					// A scale of 2 turns the default 600x200 into 300x100. A scale of 0 or 1 keeps
					// the sizes as they are.
					if (scale > 1) {
						width = width / scale;
						height = height / scale;
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// Each token is replaced wherever it appears, and a token that is absent leaves the
			// URL unchanged.
			imgUrl = imgUrl.replace(widthTime, String.valueOf(width))
					.replace(heightTime, String.valueOf(height));
	
	
		}
		return imgUrl;
	}
	public static boolean isSourceTypeOne(TravelOrderInformationModel travelOrder) {
		// Source type 1 counts only with a non-zero order ID; an order with ID 0 falls through to
		// isOtherSource.
		return travelOrder.sourceType == 1 && travelOrder.orderID != 0;
	}
	public static boolean isSourceTypeTwo(TravelOrderInformationModel travelOrder) {
		return travelOrder.sourceType == 2 && travelOrder.orderID != 0;
	}
	
	public static boolean isSourceType34(TravelOrderInformationModel travelOrder){
		// Unlike the two checks above, this one ignores orderID.
		return travelOrder.sourceType == 3 || travelOrder.sourceType ==4;
	}
	public static String joinWrappedText(String nameSplit,
			String detailSplit, TextView textView, int wapperWidth) {
		String result = "";
		// Null, empty or all-blank input yields an empty result before any measuring.
		if(StringUtil.isEmpty(nameSplit) || StringUtil.isEmpty(nameSplit.trim())){
			return result;
		}
		String[] names = StringUtil.split(nameSplit,"\\|");
		if(names == null || names.length==0) {
			return result;
		}
		
		String[] detailsTemp = StringUtil.split(detailSplit,"\\|");
		String[] details = new String[names.length];
		// With no details, a null-filled array stands in so every name is shown without brackets.
		if(detailsTemp==null||detailsTemp.length == 0){
			detailsTemp = new String[names.length];	
		}
		// Details beyond the number of names are ignored.
		System.arraycopy(detailsTemp, 0, details, 0, Math.min(detailsTemp.length, details.length));
		ArrayList<String> cache = new ArrayList<String>();
		String showText = "";
		// Greedy line filling: each entry is tried on the current line joined by three spaces. If
		// the trial reaches the width, the current line is stored and the entry starts a new one.
		// With a width of 100 and trials measuring 40, 90 and 130, "A(1)   B" becomes line one and
		// "C" becomes line two.
		for(int i = 0 ; i < names.length ; i++){
			String temp =  showText;
			if(i == 0){
				 temp +=  formatNameWithDetail(names[i],
						details[i]);
			}else{
				temp +=  "   " +  formatNameWithDetail(names[i],
						details[i]);
			}
			boolean isNeedWrap = fitsWithinWidth(textView,temp,wapperWidth);
			if(isNeedWrap){
				//当显示当前文本后，需要换行
				//换行后，当前文本显示在新的一行
				cache.add(showText);
				// The entry that overflowed starts the new line alone, even if it is itself wider
				// than the limit.
				showText = formatNameWithDetail(names[i],
						details[i]);
			}else{
				//当显示当前文本后，不需要换行
				if(i == 0){
					showText +=  formatNameWithDetail(names[i],
							details[i]);
				}else{
					showText +=  "   " +  formatNameWithDetail(names[i],
							details[i]);
				}
			}
		}
		//最后显示的文本，不管是否需要换行，都作为一行显示
		cache.add(showText);
		if (cache.size() > 0) {
			for (int i = 0; i < cache.size(); i++) {
				String item = cache.get(i);
				if (!StringUtil.isEmpty(item)) {
					result += item;
					// Line breaks go between lines, and no break follows the last line.
					if (i != cache.size() - 1) {
						result += "\n";
					}
				}
			}
		}
		return result;
	}

	private static boolean fitsWithinWidth(TextView textView, String showText,int wrapperWidth) {
		TextPaint paint = textView.getPaint();

		int returnWrap = (int) paint.measureText(showText);
		// Returns true when the text needs a new line: the measured pixel width reaches or exceeds
		// the wrapper width, and an exact fit also counts as too wide.
		return returnWrap >= wrapperWidth;

	}

	private static String formatNameWithDetail(String name, String value) {
		StringBuilder sb = new StringBuilder();
		// Empty or null details give the bare name; otherwise the result is name(detail).
		if (!StringUtil.isEmpty(value)) {
			sb.append(name).append("(").append(value).append(")");

		} else {
			sb.append(name);
		}
		return sb.toString();
	}
	public static boolean isOtherSource(TravelOrderInformationModel order){
		// True for every order that is neither type 1 nor type 2 with a non-zero order ID,
		// including those two types when orderID is 0.
		return !isSourceTypeOne(order) && !isSourceTypeTwo(order);
	}
	
	public static String buildScaledImageUrl(String url,
			float scaleNum, int noShowWidth) {
		if (!StringUtil.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			String scaleStr = uri.getQueryParameter("scale");
			// Scale defaults to 1 when missing or unparseable, and non-positive values are also
			// forced to 1 below, so the divisions cannot divide by zero.
			int scale = 1;
			if (!StringUtil.isEmpty(scaleStr)) {
				try {
					scale = Integer.parseInt(scaleStr);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			scale = scale>0?scale:1;  // scale缺失或非正数时按1处理
			// scaleNum is the width-to-height ratio, and non-positive ratios default to 2.
			if(scaleNum<=0){
				scaleNum = 2f;
			}
			int width = AppConfigUtil.getScreenWidth() - DensityUtil.dipToPixel(noShowWidth);
			// Height is derived before dividing by scale. If the screen is 1080 px and the margin
			// converts to 40 px, width is 1040 and height is 520; with scale=2 they become
			// 520x260.
			int height = (int) (width / scaleNum);
			width = width / scale;
			height = height / scale;
			// replaceImageSizePlaceholders returns "" when the URL lacks both tokens of a pair, so
			// URLs without size tokens come back empty here.
			url = replaceImageSizePlaceholders(url, width, height);
	
		}
		return url;
	}

	public static String buildScaledImageUrlCopy(String url, float scaleNum,
			int noShowWidth) {
		// Same computation as buildScaledImageUrl; the original URL is kept only when it is empty.
		String result = url;
		if (!StringUtil.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			String scaleStr = uri.getQueryParameter("scale");
			int scale = 1;
			if (!StringUtil.isEmpty(scaleStr)) {
				try {
					scale = Integer.parseInt(scaleStr);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			scale = scale>0?scale:1;
			if(scaleNum<=0){
				scaleNum = 2f;
			}
			int width = AppConfigUtil.getScreenWidth() - DensityUtil.dipToPixel(noShowWidth);
			int height = (int) (width / scaleNum);
			width = width / scale;
			height = height / scale;
			result = replaceImageSizePlaceholders(url, width, height);
	
		}
		return result;
	}
	/**
	 * 替换url 的宽高占位符
	 * 
	 * @param imgUrl
	 *            原图片链接
	 */
	public static String replaceImageSizePlaceholders(String imgUrl, int width,
			int height) {
		String result = "";
		if (TextUtils.isEmpty(imgUrl)) {
			return result;
		}
		// Non-positive sizes fall back to 600x200.
		if (width <= 0 || height <= 0) {
			width = 600;
			height = 200;
		}
		// Both tokens of a pair must be present. "[W]" and "[H]" are checked first, then "[width]"
		// and "[height]", and a URL with neither full pair yields "".
		if (imgUrl.contains("[W]") && imgUrl.contains("[H]")) {
	
			result = imgUrl.replace("[W]", String.valueOf(width)).replace("[H]",
					String.valueOf(height));
	
		} else if (imgUrl.contains("[width]") && imgUrl.contains("[height]")) {
	
			result = imgUrl.replace("[width]", String.valueOf(width)).replace(
					"[height]", String.valueOf(height));
	
		}
		return result;
	}

	/**
	 * Unlike replaceImageSizePlaceholders, one token of a pair is enough, the URL's scale
	 * parameter divides the size, and a URL without tokens is returned unchanged.
	 */
	public static String normalizeImageSizeTokens(String imgUrl,
			int width, int height) {
		String result = imgUrl;
	
		if (TextUtils.isEmpty(imgUrl)) {
			result = "";
		} else if (imgUrl.contains("[W]") || imgUrl.contains("[H]")) {
			result = replaceSizePlaceholders(imgUrl, "[W]", "[H]", width,
					height);
		} else if (imgUrl.contains("[width]") || imgUrl.contains("[height]")) {
			result = replaceSizePlaceholders(imgUrl, "[width]", "[height]",
					width, height);
		}
		return result;
	}

	public static boolean checkNetworkAvailable() {
		// When there is no network, a toast is shown as a side effect before returning false.
		if (!NetworkUtil2.isNetworkAvailable()) {
			ToastUtil
					.show(getString2(R.string.travel_schedule_no_network_connect));
			return false;
		}
		return true;
	}

	public static String joinFirstFourWithSeparator(ArrayList<String> indexs) {
		StringBuilder ret = new StringBuilder();
		int size = indexs.size();
		// At most four entries are joined. Each entry, including the last, is followed by three
		// spaces.
		for (int i = 0; i < size && i<4; i++) {
			ret.append(indexs.get(i)).append("   ");
		}
		return ret.toString();
	}
	public static String joinWithSeparator(ArrayList<String> indexs) {
		StringBuilder ret = new StringBuilder();
		int size = indexs.size();
		for (int i = 0; i < size; i++) {
			ret.append(indexs.get(i)).append("   ");
		}
		return ret.toString();
	}

	public static ArrayList<String> splitValidParts(String originContent){
		ArrayList<String> result = new ArrayList<>();
		if(StringUtil.isEmpty(originContent) || StringUtil.isEmpty(originContent.trim())){
			return result;
		}
		// Split on '|'. Blank parts are skipped, and kept parts are not trimmed, so "a| |b" gives
		// ["a", "b"] and " a" keeps its leading space.
		String[] names = originContent.split("\\|");
		for(String name : names){
			if(StringUtil.isEmpty(name)  || StringUtil.isEmpty(name.trim())){
				continue;
			}
			result.add(name);
		}
		return  result;
	}

	private static boolean sameFirst12Chars(String itemName,String departDate){
		if(StringUtil.isEmpty(itemName) || StringUtil.isEmpty(departDate)){
			return false;
		}
		// Both strings need at least 12 characters; shorter input never matches, even if the
		// strings are equal.
		if(itemName.length()<=11 || departDate.length()<=11){
			return false;
		}
		String lnbFirst = itemName.substring(0,12);
		String tripFirst = departDate.substring(0,12);
		return lnbFirst.equalsIgnoreCase(tripFirst);
	}
	private static boolean sameFirst8Chars(String lnb,String trip){
		if(StringUtil.isEmpty(lnb) || StringUtil.isEmpty(trip)){
			return false;
		}
		// Strings are cut to at most 8 characters and compared ignoring case. A shorter string is
		// compared whole, so "abcd" does not match "abcdefghij".
		lnb = lnb.length()>8?lnb.substring(0,8):lnb;
		trip = trip.length()>8?trip.substring(0,8):trip;
		return lnb.equalsIgnoreCase(trip);
	}

	public static boolean isSameLocation(String latitude, String longitude) {
		if(TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)){
			return  false;
		}
		double latitudeValue = ScheduleUtil.parseDoubleSafely(latitude);
		double longitudeValue = ScheduleUtil.parseDoubleSafely(longitude);
		// Both values parsing to 0, which includes unparseable text, means no coordinate.
		// Otherwise validity is left to LocationUtil, with longitude passed as the first
		// constructor argument.
		if (latitudeValue != 0 || longitudeValue != 0) {
			return LocationUtil.isValidCoordinate(new LocationInfo(ScheduleUtil
							.parseDoubleSafely(longitude),
					ScheduleUtil.parseDoubleSafely(latitude)));
		}
		return false;
	}

	public static void requestLocation(Context context) {
		// With location services off, only a toast is shown and no locating is started.
		if (LocationUtil.isLocationEnabled(context)) {
			LocationManager2.getInstance(CtripBaseApplication.getInstance())
					.startLocating(new ScheduleLocationCallback());

		} else {
			ToastUtil.show(context.getResources().getString(
					R.string.hotel_map_get_position_failed));
		}
	}

	public static void openMapWithLocation(Context context, LocationInfo endLocation,TravelOrderInformationModel travelOrder) {
		Bundle bundle = buildMapBundle(travelOrder);
		// Nothing happens when buildMapBundle found no usable coordinate.
		boolean can = bundle.getBoolean("CAN");
		if (can) {
			String lat = bundle.getString("LAT");
			String lon = bundle.getString("LON");
			String addr = bundle.getString("ADDR");
			// MAP 1 means the destination is in Google coordinates. Both 0 and the -1 left by
			// unmatched subtypes use the default map type.
			int mapType = bundle.getInt("MAP") == 1 ? MapNavigationUtil.MAP_TYPE_GG
					: MapNavigationUtil.MAP_TYPE_DEFAULT;
			Bundle data = new Bundle();
			// The destination is put under both plain and _google keys with the same values.
			data.putString("mGeoLatStr", lat);
			data.putString("mGeoLongStr", lon);
			data.putString("mGeoLatStr_google", lat);
			data.putString("mGeoLongStr_google", lon);
			// The passed location is sent as the origin with a "current location" label, and the
			// order's coordinate is the destination.
			MapNavigationUtil.getInstance(context).navigate(
					String.valueOf(endLocation.latitude),
					String.valueOf(endLocation.longitude), "当前位置", data, addr,
					mapType);
		}
	}

	public static void openMapForOrder(Context context,TravelOrderInformationModel travelOrder) {
		LocationInfo startLocation = LocationUtil.getCachedCoordinate();
		// A null coordinate or a longitude of -180 means no usable fix, so locating is requested
		// instead of navigating.
		if(startLocation!=null&&startLocation.longitude!=-180){
			openMapWithLocation(context, startLocation,travelOrder);
		}else {
			requestLocation(context);
		}
	}

	public static void loadImage(String url,ImageView imageView) {
		if (!TextUtils.isEmpty(url)) {
			ImageLoader.getInstance().displayImage(url, imageView, buildDisplayImageOptions(),new ImageViewLoadCallback(imageView));
		}
	}
	public static void loadImage(String url,ImageView imageView,final ImageLoadCallback callback) {
		// An empty URL reports a null bitmap immediately on the calling thread instead of starting
		// a load.
		if (TextUtils.isEmpty(url)){
			callback.onImageLoaded(url,null);
		}else{
			ImageLoader.getInstance().displayImage(url, imageView, buildDisplayImageOptions(),new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					callback.onLoadStarted(imageUri);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					TraceLog.logInfoWithTag("ScheduleUtil","loadImage 0 onLoadingFailed"+failReason.toString());
					callback.onLoadFailed(imageUri);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
					TraceLog.logInfoWithTag("ScheduleUtil","loadImage 0 onLoadingComplete");
					callback.onImageLoaded(imageUri,bitmap);
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					TraceLog.logInfoWithTag("ScheduleUtil","loadImage 0 onLoadingCancelled");
					// Cancellation is reported to the caller as a failure.
					callback.onLoadFailed(imageUri);
				}

	            public void onLoadingProgress(int current) {
	            	
	            }
			});
		}
	   
	}
	public static void logPoiClick(TravelOrderInformationModel lnb, DiscoveryPoiModel destination) {
		// Business types 1–2 log flight codes, 3–4 hotel, 5 train and 9 POI. POI types 1, 2, 3 and
		// 4 pick the view-spot, entertainment, food and shopping codes. Any other pair logs
		// nothing.
		switch (lnb.businessType) {
		case 1:
		case 2:
			switch (destination.poiType) {
			case 1:
				CtripActionLogUtil.logCode("c_flight_card_detail_find_click_to_poi_viewspot");
				break;
			case 4:
				CtripActionLogUtil.logCode("c_flight_card_detail_find_click_to_poi_shopping");
				break;
			case 2:
				CtripActionLogUtil.logCode("c_flight_card_detail_find_click_to_poi_entertainment");
				break;
			case 3:
				CtripActionLogUtil.logCode("c_flight_card_detail_find_click_to_poi_food");
				break;
			default:
				break;
			}
			break;
		case 3:
		case 4:
			switch (destination.poiType) {
			case 1:
				CtripActionLogUtil.logCode("c_hotel_card_detail_find_click_to_poi_viewspot");
				break;
			case 4:
				CtripActionLogUtil.logCode("c_hotel_card_detail_find_click_to_poi_shopping");
				break;
			case 2:
				CtripActionLogUtil.logCode("c_hotel_card_detail_find_click_to_poi_entertainment");
				break;
			case 3:
				CtripActionLogUtil.logCode("c_hotel_card_detail_find_click_to_poi_food");
				break;
			default:
				break;
			}
			break;
		case 5:
			switch (destination.poiType) {
			case 1:
				CtripActionLogUtil.logCode("c_train_card_detail_find_click_to_poi_viewspot");
				break;
			case 4:
				CtripActionLogUtil.logCode("c_train_card_detail_find_click_to_poi_shopping");
				break;
			case 2:
				CtripActionLogUtil.logCode("c_train_card_detail_find_click_to_poi_entertainment");
				break;
			case 3:
				CtripActionLogUtil.logCode("c_train_card_detail_find_click_to_poi_food");
				break;
			default:
				break;
			}
			break;
		case 9:
			switch (destination.poiType) {
			case 1:
				CtripActionLogUtil.logCode("c_poi_card_detail_find_click_to_poi_viewspot");
				break;
			case 4:
				CtripActionLogUtil.logCode("c_poi_card_detail_find_click_to_poi_shopping");
				break;
			case 2:
				CtripActionLogUtil.logCode("c_poi_card_detail_find_click_to_poi_entertainment");
				break;
			case 3:
				CtripActionLogUtil.logCode("c_poi_card_detail_find_click_to_poi_food");
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	public static void logSourceClick(TravelOrderInformationModel lnb, SourceInformationModel sourceInformationModel) {
		// Source subTypes are mapped per business group: 11 send, 12 pick and 21 hotel for flight
		// and train, 13 taxi for hotel, and only 21 for POI. Any other pair logs nothing.
		switch (lnb.businessType) {
		case 1:
		case 2:
			switch (sourceInformationModel.subType) {
			case 12:
				CtripActionLogUtil.logCode("c_flight_card_detail_find_click_to_pick");
				break;
			case 11:
				CtripActionLogUtil.logCode("c_flight_card_detail_find_click_to_send");
				break;
			case 21:
				CtripActionLogUtil.logCode("c_flight_card_detail_find_click_to_hotel");
				break;
			default:
				break;
			}
			break;
		case 3:
		case 4:
			switch (sourceInformationModel.subType) {
			case 13:
				CtripActionLogUtil.logCode("c_hotel_card_detail_find_click_to_take_taxi");
				break;
			
			default:
				break;
			}
			break;
		case 5:
			switch (sourceInformationModel.subType) {
			case 12:
				CtripActionLogUtil.logCode("c_train_card_detail_find_click_to_pick");
				break;
			case 11:
				CtripActionLogUtil.logCode("c_train_card_detail_find_click_to_send");
				break;
			case 21:
				CtripActionLogUtil.logCode("c_train_card_detail_find_click_to_hotel");
				break;
			default:
				break;
			}
			break;
		case 9:
			switch (sourceInformationModel.subType) {
			case 21:
				CtripActionLogUtil.logCode("c_poi_card_detail_find_click_to_hotel");
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
	//根据bizType记录删除的actionlog
	public static void logDeleteActionForType(int type) {
		// The "A" in the template is replaced by the business name. A type outside the listed
		// cases is still logged, as the literal "c_A_delete".
		String actionLog = "c_A_delete";
		switch (type) {
		case 1:
		case 2:
			actionLog = actionLog.replace("A", "flight");
			break;
		case 3:
		case 4:
			actionLog = actionLog.replace("A", "hotel");
			break;
		case 5:
			actionLog = actionLog.replace("A","train");
			break;
		case 9:
		case 10:
		case 11:
		case 12:
			actionLog = actionLog.replace("A","ticket");
			break;
		case 6:
		case 7:
		case 8:
			actionLog = actionLog.replace("A","car");
			break;
		case 15:
		case 16:
			actionLog = actionLog.replace("A", "memo");
			break;
		}
		CtripActionLogUtil.logCode(actionLog);
	}

	public static void showResponseError(ResponseModel response) {
		// A null response or empty error text shows the generic add-failed message instead.
		if (response == null || StringUtil.isEmpty(response.getErrorInfo())) {
			ToastUtil
					.show(getString2(R.string.travel_schedule_add_fail));
		} else {
			ToastUtil.show(response.getErrorInfo());
		}
	}

	public static boolean isSpecialSubBiz(TravelOrderInformationModel lnb) {
		return (lnb.subBizType == 501)
				|| (lnb.subBizType == 502);
	}
	public static Bundle buildMapBundle(TravelOrderInformationModel travelOrder){
		String lat = "";
		String lon = "";
		String des = "";
		String addr = "";
		// -1 stays when the subtype matches neither branch; openMapWithLocation treats it like 0.
		int mapResid = -1;
		if (travelOrder != null) {
			switch (travelOrder.businessType) {
			case 1:
			case 2:
				// Each action code is logged as soon as the business type matches, even when the
				// order then lacks a location.
				CtripActionLogUtil.logCode("c_flight_map");
				if (travelOrder.flightInfoModel != null
						&& travelOrder.flightInfoModel.departLocationInfoModel != null) {
					lat = travelOrder.flightInfoModel.departLocationInfoModel.latitude;
					lon = travelOrder.flightInfoModel.departLocationInfoModel.longitude;
					des = travelOrder.flightInfoModel.departAirportName;
					addr = travelOrder.flightInfoModel.departAirportName;
					if (travelOrder.subBizType == 1) {
						mapResid = 0;
					} else if (travelOrder.subBizType == 2) {
						mapResid = 1;
					}
				}
				break;
			case 3:
			case 4:
				CtripActionLogUtil.logCode("c_hotel_map");
				if (travelOrder.hotelInfoModel != null
						&& travelOrder.hotelInfoModel.locationInfoModel != null) {
					lat = travelOrder.hotelInfoModel.locationInfoModel.latitude;
					lon = travelOrder.hotelInfoModel.locationInfoModel.longitude;
					des = travelOrder.itemName;
					addr = travelOrder.hotelInfoModel.hotelAddress;
					if (travelOrder.subBizType == 3) {
						mapResid = 0;
					} else if (travelOrder.subBizType == 4) {
						mapResid = 1;
					}
				}
				break;
			case 5:
				CtripActionLogUtil.logCode("c_train_map");
				if (travelOrder.trainInfoModel != null
						&& travelOrder.trainInfoModel.departLocationInfoModel != null) {
					lat = travelOrder.trainInfoModel.departLocationInfoModel.latitude;
					lon = travelOrder.trainInfoModel.departLocationInfoModel.longitude;
					des = travelOrder.trainInfoModel.departStation;
					addr = travelOrder.trainInfoModel.departStation;
					mapResid = (travelOrder.trainInfoModel.departLocationInfoModel.coordinateEType == BasicCoordinateTypeEnum.GG) ? 1
							: 0;
				}
				break;
			case 9:
				CtripActionLogUtil.logCode("c_go_jindian");
				lat = travelOrder.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.latitude;
				lon = travelOrder.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.longitude;
				des = travelOrder.ticketTripInfoModel.scenicSpotInfoModel.productName;
				addr = travelOrder.ticketTripInfoModel.scenicSpotInfoModel.address;
				mapResid = (travelOrder.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.coordinateEType == BasicCoordinateTypeEnum.GG) ? 1
						: 0;
				break;
			// Only the first POI in the list is used as the map target.
			case 20:
				CtripActionLogUtil.logCode("c_ttd_map");
				if (travelOrder.ttdInfoModel != null
						&& travelOrder.ttdInfoModel.poiList != null
						&& !travelOrder.ttdInfoModel.poiList.isEmpty()) {
					PoiInfoModel info = travelOrder.ttdInfoModel.poiList.get(0);
					lat = info.locationInfoModel.latitude;
					lon = info.locationInfoModel.longitude;
					des = info.poiName;
					addr = info.address;
					mapResid = (info.locationInfoModel.coordinateEType == BasicCoordinateTypeEnum.GG) ? 1
							: 0;
				}
				break;
			}
		}
		Bundle data = new Bundle();
		// CAN starts false and becomes true only when the latitude/longitude pass isSameLocation.
		// Unknown business types leave empty strings and therefore stay false.
		data.putBoolean("CAN", false);
		if (ScheduleUtil.isSameLocation(lat, lon)) {
			data.putBoolean("CAN", true);
			data.putString("LAT", lat);
			data.putString("LON", lon);
			data.putString("DES", des);
			// A null address is stored as "" so readers of ADDR never see null.
			data.putString("ADDR", addr == null ? "" : addr);
			data.putInt("MAP", mapResid);
		}
		return data;
	}
	public static boolean matchesCardParameter(
			ScheduleMainFragment.CardLocationParameter cardLocationParameter,
			TravelOrderInformationModel lnb) {
		boolean result = false;
		// A null parameter, order or card type, or an empty use-date or ID, means no match.
		if(cardLocationParameter == null || lnb ==null || cardLocationParameter.getCardType() == null
				||  StringUtil.isEmpty(cardLocationParameter.getUseDate()) || StringUtil.isEmpty(cardLocationParameter.getID())){
			return result;
		}
		String orderID = String.valueOf(lnb.orderID);
		String departDate = lnb.departDate;
		String itemName = lnb.itemName;
		// Read before the switch, so ticketTripInfoModel and its scenicSpotInfoModel must be
		// non-null for every card type, not only tickets.
		int productId = lnb.ticketTripInfoModel.scenicSpotInfoModel.productID;
		switch (cardLocationParameter.getCardType()) {
			case HOTEL:
				if (lnb.subBizType == 3
						|| lnb.subBizType == 4) {
					boolean orderIDEqual = cardLocationParameter.getID()
							.equalsIgnoreCase(orderID);
					// Hotel and car cards match on order ID plus the first 8 characters of the
					// use-date.
					boolean dateEqual = sameFirst8Chars(
							cardLocationParameter.getUseDate(), departDate);
					if (orderIDEqual && dateEqual) {
						result = true;
					}
				}
				break;
		case CAR:
			if (lnb.subBizType == 7  || lnb.subBizType == 6
					|| lnb.subBizType == 8) {
				boolean orderIDEqual = cardLocationParameter.getID()
						.equalsIgnoreCase(orderID);
				boolean dateEqual = sameFirst8Chars(
						cardLocationParameter.getUseDate(), departDate);
				if (orderIDEqual && dateEqual) {
					result = true;
				}
			}
			break;
		case FLIGHT:
			if (lnb.subBizType == 1
					|| lnb.subBizType == 2) {
				// Flight cards compare the ID against itemName rather than the order ID, and use
				// the 12-character prefix check.
				boolean orderIDEqual = cardLocationParameter.getID()
						.equalsIgnoreCase(itemName);
				boolean dateEqual = sameFirst12Chars(
						cardLocationParameter.getUseDate(), departDate);
				if (orderIDEqual && dateEqual) {
					result = true;
				}
			}
			break;
		case TRAIN:
			if (lnb.subBizType == 5) {
				boolean orderIDEqual = cardLocationParameter.getID()
						.equalsIgnoreCase(orderID);
				boolean dateEqual = sameFirst12Chars(
						cardLocationParameter.getUseDate(), departDate);
				if (orderIDEqual && dateEqual) {
					result = true;
				}
			}
			break;
			case TICKET:
				if(lnb.subBizType == 9
						|| lnb.subBizType == 10
						|| lnb.subBizType == 12
						|| lnb.subBizType == 11){
					boolean orderIDEqual = cardLocationParameter.getID().equalsIgnoreCase(orderID);
					// Ticket cards compare the use-date field with the product ID as a string, not
					// with departDate.
					boolean dateEqual = cardLocationParameter.getUseDate().equalsIgnoreCase(String.valueOf(productId));
					if (orderIDEqual && dateEqual){
						result = true;
					}
				}
				break;
			default:break;
		}
		return result;
	}

	public static void displayImageWithPlaceholder(String url, ImageView imageView, int resid){
		// An empty URL shows the placeholder resource directly without involving the image loader.
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(resid);
		} else {
			ImageLoader.getInstance().displayImage(url, imageView, buildDisplayImageOptions(),new ImageViewPlaceholderCallback(imageView,resid) );

		}
	}
	public static DisplayImageOptions buildDisplayImageOptions() {
		// A new options object is built on each call. FakeBitmapDisplayer does not put the bitmap
		// into the view, so the listeners must set it themselves. Stub 0 means no stub image, and
		// RGB_565 halves memory per pixel but drops alpha.
		DisplayImageOptions options=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).
				showStubImage(0).
				resetViewBeforeLoading(false)
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new FakeBitmapDisplayer())
				.build();
		return options;
	}

	public static void clearRedPointFlag() {
		Context context = CtripBaseApplication.getInstance();
		SharedPreferences sp = context.getSharedPreferences(
				"sp_travel_schedule", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("sp_key_update_red_point2", false);
		// commit writes synchronously, so a following shouldShowRedPoint sees false.
		editor.commit();

	}

	public static boolean shouldShowRedPoint() {
		Context context = CtripBaseApplication.getInstance();
		SharedPreferences sp = context.getSharedPreferences(
				"sp_travel_schedule", Context.MODE_PRIVATE);
		// Defaults to true, so the red point shows until clearRedPointFlag has run once.
		return sp.getBoolean("sp_key_update_red_point2", true);
	}

	@SuppressLint("NewApi")
	public static String getClipboardText(){
		// Uses the content clipboard from API 11 and the older text clipboard below. Both return
		// "" when there is no text.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			@SuppressWarnings("deprecation")
			android.content.ClipboardManager api11Cb = (android.content.ClipboardManager) CtripBaseApplication
			.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
			if (api11Cb.getText() != null) {
				return api11Cb.getText().toString();
			}
		} else {
			@SuppressWarnings("deprecation")
			android.text.ClipboardManager api10Cb = (android.text.ClipboardManager) CtripBaseApplication
					.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
			if (api10Cb.getText() != null) {
				return api10Cb.getText().toString();
			}
		}
		return "";
	}
	public static void offsetView(View view,int deltaTop,int deltaLeft){
        if(view == null){
            return;
        }
		// Shifts the view's current layout bounds. deltaTop is added to left and right, moving it
		// horizontally, and deltaLeft is added to top and bottom, moving it vertically.
		view.layout(view.getLeft() + deltaTop,
				view.getTop() + deltaLeft,
				view.getRight()+ deltaTop,
				view.getBottom()+ deltaLeft);
        
    }

	/**
	 * 点击测试：坐标是否落在view的点击区域内
	 */
	public static boolean hitTestView(View view , int x ,int y){
		if(view == null){
			return false;
		}
		Rect rect = new Rect();
		// getHitRect reports bounds in the parent's coordinates, so x and y must be given relative
		// to the parent.
		view.getHitRect(rect);
		return rect.contains(x, y); 
	}

	public static void logJumpSource(String jump){
		// Only four jump codes are logged; any other non-empty value logs nothing.
		if(!StringUtil.isEmpty(jump)){
			if("111".equals(jump)){
				CtripActionLogUtil.logCode("c_jump_from_flight_dealed_push");
			}else  if("151".equals(jump)){
				CtripActionLogUtil.logCode("c_jump_from_ticket_nonwireless_neworder_push");
			}else  if("001".equals(jump)){
				CtripActionLogUtil.logCode("c_jump_from_untravel_order_page");
			}else  if("300".equals(jump)){
				CtripActionLogUtil.logCode("c_jump_from_train_order_completion");
			}
		}
	}
}
