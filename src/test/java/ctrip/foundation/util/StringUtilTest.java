/*
 * Pins StringUtil's lenient conversions: numbers parsed from text fall back to -1 or a given
 * default, emptiness checks differ in what counts as empty, and prices are handled as integer
 * cents.
 */
package ctrip.foundation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void textToNumberAnswersMinusOneOrTheDefault() {
        // Surrounding spaces are trimmed before parsing.
        assertEquals(42, StringUtil.toInt(" 42 "));
        assertEquals(-1, StringUtil.toInt("4x"));
        assertEquals(-1, StringUtil.toInt(null));
        assertEquals(7, StringUtil.toInt("", 7));
        assertEquals(12345678901L, StringUtil.toLong("12345678901"));
        assertEquals(-1.0, StringUtil.toDouble("abc"), 0.0);
    }

    @Test
    public void emptinessAndDigits() {
        assertTrue(StringUtil.emptyOrNull("  "));
        // The literal text "null" counts as empty here, while isEmpty below does not treat a blank
        // as empty.
        assertTrue(StringUtil.emptyOrNull("null"));
        assertFalse(StringUtil.isEmpty(" "));
        // checkDigits answers 1 or 0 rather than a boolean, and leading zeros are allowed.
        assertEquals(1, StringUtil.checkDigits("0123"));
        assertEquals(0, StringUtil.checkDigits("12a"));
        assertEquals(2, StringUtil.getNumberType("12.5"));
    }

    @Test
    public void pricesInCentsAndDates() {
        // 12350 cents is 123.50, printed without the trailing zero.
        assertEquals("123.5", StringUtil.toDecimalString(12350));
        assertEquals("12", StringUtil.formatFloat(12.0));
        assertTrue(StringUtil.isValidDate("20160229"));
        assertFalse(StringUtil.isValidDate("20150229"));
        // The month argument is zero-based: 0 becomes "01".
        assertEquals("20150102", StringUtil.formatDate(2015, 0, 2));
    }
}
