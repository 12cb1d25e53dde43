/*
 * Compares the platform's reported manufacturer or brand, trimmed and ignoring case, against a
 * given name.
 */
package input;

import android.os.Build;

public class DeviceInfo {

	public static boolean matchesBrand(String brandName) {
		String manufacturer = Build.MANUFACTURER;
		String brand = Build.BRAND;
		return (manufacturer != null && manufacturer.trim().equalsIgnoreCase(
				brandName))
				|| (brand != null && brand.trim().equalsIgnoreCase(brandName));
	}
}
