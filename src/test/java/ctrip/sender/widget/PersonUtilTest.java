/*
 * Exercises PersonUtil's static passenger checks with one good sample and one or more bad samples
 * each. Most checks return 1 for valid and 0 for invalid rather than a boolean. ID numbers are
 * checked for check digit, real birth date and length, with 15-digit numbers accepted. The helpers
 * that read birthday and gender from an ID number are checked too.
 */
package ctrip.sender.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The passenger checks the booking screens rest on: ID card numbers and what they hold, birthdays,
 * names, mobile numbers, e-mail and post codes.
 */
public class PersonUtilTest {

    @Test
    public void passengerChecksAcceptGoodDataAndRefuseBadData() {
        // ID cards: check digit, birth date, old 15-digit form
        assertEquals(1, PersonUtil.isValidIDCard("110101199003070011"));
        assertEquals(1, PersonUtil.isValidIDCard("11010519491231002x"));
        // Same as the previous number except for the last digit, so only the check digit fails.
        assertEquals(0, PersonUtil.isValidIDCard("110101199003070012"));
        // 1985 is not a leap year, so February 29 is rejected; 1984 in the next line is a leap
        // year.
        assertEquals(0, PersonUtil.isValidIDCard("440304198502290010"));
        assertEquals(1, PersonUtil.isValidIDCard("440304198402290013"));
        // A 15-digit number is accepted; the next one fails on month 13.
        assertEquals(1, PersonUtil.isValidIDCard("110105491231002"));
        assertEquals(0, PersonUtil.isValidIDCard("110105491331002"));
        // 16 characters is neither of the accepted lengths.
        assertEquals(0, PersonUtil.isValidIDCard("1101011990030700"));
        assertEquals(0, PersonUtil.isValidIDCard(null));
        // Spaces are removed and the check digit is upper-cased.
        assertEquals("11010519491231002X", PersonUtil.resetIDCardNo(" 110105 19491231 002x"));
        assertEquals("19900307", PersonUtil.getBirthdayFromIDCard("110101199003070011"));
        // A 15-digit number's two-digit year is read as 19xx.
        assertEquals("19491231", PersonUtil.getBirthdayFromIDCard("110105491231002"));
        // An invalid number gives an empty birthday, not a partial one.
        assertEquals("", PersonUtil.getBirthdayFromIDCard("110101199003070012"));
        // The 17th digit decides gender: "1" here is odd and gives 1, while "2" in the next number
        // is even and gives 0.
        assertEquals(1, PersonUtil.getGenderFromIDCard("110101199003070011"));
        assertEquals(0, PersonUtil.getGenderFromIDCard("11010519491231002X"));

        // birthdays
        assertEquals(1, PersonUtil.isBirthdayOrDateEmpty("19900307"));
        // A 14-digit date-time is accepted as well as an 8-digit date.
        assertEquals(1, PersonUtil.isBirthdayOrDateEmpty("20120229000000"));
        assertEquals(0, PersonUtil.isBirthdayOrDateEmpty(""));
        // Year 0001 and month 13 are rejected, and a bare year is too short.
        assertEquals(0, PersonUtil.isBirthdayOrDateEmpty("00010101"));
        assertEquals(0, PersonUtil.isBirthdayOrDateEmpty("19901301"));
        assertEquals(0, PersonUtil.isBirthdayOrDateEmpty("2013"));

        // Chinese names
        assertEquals(1, PersonUtil.isValidCN("张三"));
        assertEquals(1, PersonUtil.isValidCN("阿依古丽·买买提"));
        assertEquals(0, PersonUtil.isValidCN("ZHANG/SAN"));
        assertEquals(0, PersonUtil.isValidCN("张三1"));
        assertEquals(1, PersonUtil.isFirstChCnStr("张san"));
        assertEquals(0, PersonUtil.isFirstChCnStr("zhang三"));
        assertEquals(0, PersonUtil.isCnNameTooLess("张"));
        assertEquals(1, PersonUtil.isCnNameTooLess("张 三"));
        assertEquals(0, PersonUtil.isCnNameTooLong("张三张三张三张三张三张三张三张三张三张三张"));
        assertTrue(PersonUtil.isContainEnAndNum("张san"));
        assertFalse(PersonUtil.isContainEnAndNum("张三"));
        // Traditional characters pass this check; simplified ones do not.
        assertEquals(1, PersonUtil.isValidTWCN("張國榮"));
        assertEquals(0, PersonUtil.isValidTWCN("张国荣"));

        // English names: letters, one "/" between surname and given names
        assertEquals(1, PersonUtil.isValidENType("ZHANG/SAN FENG"));
        assertEquals(0, PersonUtil.isValidENType("ZHANG-SAN"));
        assertEquals(1, PersonUtil.isValidEnForPassenger("ZHANG/SAN FENG"));
        assertEquals(0, PersonUtil.isValidEnForPassenger("ZHANG SAN"));
        // Only one slash is allowed, and it cannot come first.
        assertEquals(0, PersonUtil.isValidEnForPassenger("ZHANG/SAN/FENG"));
        assertEquals(0, PersonUtil.isValidEnForPassenger("/SAN"));

        // documents, phone, mail, post code, password
        assertEquals(1, PersonUtil.isEnAndNum("G12345678"));
        assertEquals(0, PersonUtil.isEnAndNum("G1234 5678"));
        assertEquals(1, PersonUtil.isMobileNumber("13912345678"));
        // A mobile number must begin with 1 and have 11 digits.
        assertEquals(0, PersonUtil.isMobileNumber("23912345678"));
        assertEquals(0, PersonUtil.isMobileNumber("1391234567"));
        assertEquals(1, PersonUtil.isValidEMail("user.name@mail.example.com"));
        // An address needs a dotted domain.
        assertEquals(0, PersonUtil.isValidEMail("user@localhost"));
        assertEquals(1, PersonUtil.isValidPostCode("200335"));
        assertEquals(0, PersonUtil.isValidPostCode("20033"));
        assertEquals(1, PersonUtil.isPassword("abc123!"));
        // A space makes the password invalid.
        assertEquals(0, PersonUtil.isPassword("abc 123"));
    }
}
