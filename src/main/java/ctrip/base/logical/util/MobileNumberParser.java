/*
 * Extracts and checks the number, throwing IllegalArgumentException instead of returning null for
 * missing or malformed text.
 */
package ctrip.base.logical.util;

/**
 * Reads the mobile number from the text that follows "mob=" in the carrier's authorization
 * callback: the value ends at the next parameter, and must be an 11-digit number starting with 1.
 */
public class MobileNumberParser {

    public String parse(String text) {
        if (text == null) {
            throw new IllegalArgumentException("no mobile number");
        }
        String mobile = text;
        // For example, "10000000000&x=1" keeps "10000000000". Text with no '&' is used whole, and
        // spaces around the value are trimmed before the check.
        int end = mobile.indexOf('&');
        if (end >= 0) {
            mobile = mobile.substring(0, end);
        }
        mobile = mobile.trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new IllegalArgumentException("not a mobile number: " + mobile);
        }
        return mobile;
    }
}
