/*
 * Turns text into a single-line Base64 string of its UTF-8 bytes and back, maps every failure to
 * an empty string, and prints byte arrays as hex.
 */
package ctrip.foundation.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Encodes sign-in names and passwords before they are sent or stored, and reads them back:
 * Base64 of the UTF-8 text.
 */
public class CredentialEncoder {

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            // NO_WRAP keeps the result on one line with no line break at the end.
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String decode(String text) {
        if (StringUtil.emptyOrNull(text)) {
            return "";
        }
        try {
            // Text that is not valid Base64 makes decode throw, and the catch returns "".
            return new String(Base64.decode(text, Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** Lower-case hex of the bytes. */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                // b & 0xff gives an int from 0 to 255, e.g. byte -1 becomes 255 and prints as
                // "ff"; %02x pads 10 to "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
        }
        return builder.toString();
    }
}
