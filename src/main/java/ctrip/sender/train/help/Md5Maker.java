/*
 * Produces the lowercase hexadecimal MD5 digest of a string's UTF-8 bytes, and returns an empty
 * string if MD5 is unavailable.
 */
package ctrip.sender.train.help;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Maker {
	private static final char[] HEX_DIGITS = { 
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	public static String md5(String value) {
		String md5 = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			try {
				digest.update(value.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			md5 = toHexString(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5;
	}

	public static String toHexString(byte[] b) {
		final StringBuilder builder = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// Masking before the shift keeps negative bytes in 0..15, so 0xAB becomes "ab".
			builder.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
			builder.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return builder.toString();
	}
}
