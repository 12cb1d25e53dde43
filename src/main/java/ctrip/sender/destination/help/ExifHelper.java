/*
 * Wraps ExifInterface for one image. createInFile must run before readExifData, which copies the
 * date, GPS and size tags into public string fields, using empty strings for missing tags.
 * convertRationalLatLonToFloat turns a read coordinate into signed degrees. The static
 * saveLatLngIntoExif writes a coordinate back in the same degrees, minutes, seconds form.
 */
package ctrip.sender.destination.help;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * 读写图片的EXIF信息：拍摄时间、GPS经纬度和图片宽高
 */
public class ExifHelper {

	public String datetime = "";
	public String gpsLatitude = "";
	public String gpsLatitudeRef = "";
	public String gpsLongitude = "";
	public String gpsLongitudeRef = "";
	/**
	 * heigh holds TAG_IMAGE_LENGTH, the pixel height.
	 */
	public String heigh = "";
	public String width = "";

	private ExifInterface exif;

	/**
	 * 打开图片文件的EXIF信息
	 */
	public void createInFile(String filePath) throws IOException {
		exif = new ExifInterface(filePath);
	}

	/**
	 * 读出拍摄时间、经纬度(有理数形式，如 "31/1,12/1,3000/100")和宽高；没有的项为空串
	 */
	public void readExifData() {
		// Without createInFile the fields keep their earlier values.
		if (exif == null) {
			return;
		}
		datetime = getAttribute(ExifInterface.TAG_DATETIME);
		gpsLatitude = getAttribute(ExifInterface.TAG_GPS_LATITUDE);
		gpsLatitudeRef = getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
		gpsLongitude = getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
		gpsLongitudeRef = getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
		heigh = getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
		width = getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
	}

	private String getAttribute(String tag) {
		String value = exif.getAttribute(tag);
		return value == null ? "" : value;
	}

	/**
	 * 把“度,分,秒”的有理数形式转成度数，南纬和西经为负
	 */
	public float convertRationalLatLonToFloat(String rationalString, String ref) {
		// Example: "40/1,30/1,0/1" with ref W gives 40 + 30/60 + 0 = 40.5, returned as -40.5.
		// Missing parts count as 0, and an empty string makes parseDouble throw
		// NumberFormatException.
		String[] parts = rationalString.split(",");
		double degrees = parseRational(parts[0]);
		double minutes = parts.length > 1 ? parseRational(parts[1]) : 0;
		double seconds = parts.length > 2 ? parseRational(parts[2]) : 0;
		double result = degrees + minutes / 60 + seconds / 3600;
		if ("S".equalsIgnoreCase(ref) || "W".equalsIgnoreCase(ref)) {
			result = -result;
		}
		return (float) result;
	}

	private static double parseRational(String rational) {
		String[] pair = rational.trim().split("/");
		double numerator = Double.parseDouble(pair[0].trim());
		if (pair.length > 1) {
			double denominator = Double.parseDouble(pair[1].trim());
			// A zero denominator yields 0 instead of Infinity or NaN.
			return denominator == 0 ? 0 : numerator / denominator;
		}
		return numerator;
	}

	/**
	 * 把经纬度写入图片的EXIF信息
	 */
	public static void saveLatLngIntoExif(String filePath, double latitude, double longitude) {
		try {
			ExifInterface exifInterface = new ExifInterface(filePath);
			exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toRational(latitude));
			// The sign goes into the ref tag and toRational takes the absolute value; zero counts
			// as N or E.
			exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude < 0 ? "S" : "N");
			exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toRational(longitude));
			exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude < 0 ? "W" : "E");
			exifInterface.saveAttributes();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 度数转成“度/1,分/1,秒*1000/1000”的有理数形式
	 */
	private static String toRational(double value) {
		// Example: -31.5083 gives abs 31.5083, 31 degrees, 30.498 minutes truncated to 30, and
		// 0.498*60*1000 ≈ 29880, so the result is "31/1,30/1,29880/1000".
		double abs = Math.abs(value);
		int degrees = (int) abs;
		double minutesValue = (abs - degrees) * 60;
		int minutes = (int) minutesValue;
		int seconds = (int) Math.round((minutesValue - minutes) * 60 * 1000);
		return degrees + "/1," + minutes + "/1," + seconds + "/1000";
	}
}
