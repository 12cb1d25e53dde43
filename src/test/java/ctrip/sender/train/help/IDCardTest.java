/*
 * Checks IDCard's check-digit validation of 18-digit numbers and its widening of 15-digit numbers.
 */
package ctrip.sender.train.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IDCardTest {

	@Test
	public void checkDigitDecidesWhetherAnIdCardNumberIsValid() {
		IDCard card = new IDCard();
		// A lowercase check digit x passes like an uppercase X; a wrong check digit or a
		// 16-character input fails.
		assertTrue(card.Verify("11010519491231002X"));
		assertTrue(card.Verify("11010519491231002x"));
		assertFalse(card.Verify("110105194912310021"));
		assertFalse(card.Verify("1101051949123100"));
	}

	@Test
	public void fifteenDigitNumberIsWidenedWithCenturyAndCheckDigit() {
		// "49" becomes "1949", and the X check digit is computed and appended.
		assertEquals("11010519491231002X", new IDCard().uptoeighteen("110105491231002"));
	}
}
