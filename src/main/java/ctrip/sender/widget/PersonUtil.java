/*
 * Static checks turn a single text into a 1 or 0 flag, mostly through the precompiled patterns
 * below. The ID card helpers build on one another: getBirthdayFromIDCard and getGenderFromIDCard
 * first call isValidIDCard and only then read fixed positions of the number. The instance methods
 * read card type lists from DatabaseAccess through getIdCardTypeEnum and match cards by type with
 * the private isInIDcardList, which getResortList combines to lay out one row per accepted type.
 * The shared instance holds no state. resetPersonNonBusinessPropertyToDefault is the only method
 * that writes, and it changes the session's own passenger objects.
 */
package ctrip.sender.widget;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import ctrip.business.cache.SessionCache;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.util.IdCardTypeEnum;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.IDCard;

/**
 * The checks on the passengers' and the users' data that the booking, passenger and account
 * screens make: names, ID cards, birthdays, phone numbers, e-mail, post codes and passwords.
 * The checks answer 1 when the value passes and 0 when it does not. The card type lists of a
 * business come from the ID card table (business 149 the account, 150 trains, 152 international
 * and 153 domestic flights).
 */
public class PersonUtil {

    /** One Chinese character (CJK unified ideographs). */
    private static final String CN_CHAR = "\u4e00-\u9fa5";

    /**
     * The whole name may hold only CJK characters, Latin letters, the middle dot U+00B7 and
     * spaces; the need for at least one CJK character is added by isValidCN, not by this pattern.
     */
    private static final Pattern CN_NAME = Pattern.compile("^[" + CN_CHAR + "a-zA-Z\u00b7 ]+$");

    /**
     * Checks the characters only, not their layout: "A/B" passes, but so do "//" and "AB" with no
     * slash.
     */
    private static final Pattern EN_NAME_CHARS = Pattern.compile("^[a-zA-Z/ ]+$");

    /**
     * Exactly one slash with one or more space-separated letter words on each side, spaces allowed
     * around the slash and at both ends: "LI / XIAO MING" passes, "LI/" and "A/B/C" fail.
     */
    private static final Pattern EN_NAME_FORM = Pattern.compile("^ *[a-zA-Z]+( +[a-zA-Z]+)* */ *[a-zA-Z]+( +[a-zA-Z]+)* *$");

    private static final Pattern EN_AND_NUM = Pattern.compile("^[a-zA-Z0-9]+$");

    /**
     * Printable ASCII from space (0x20) to tilde (0x7e); the + makes an empty text fail.
     */
    private static final Pattern EN_STRING = Pattern.compile("^[\\x20-\\x7e]+$");

    /**
     * A 1 followed by ten more digits, eleven in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[0-9]{10}$");

    private static final Pattern EMAIL = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{2,}$");

    private static final Pattern POST_CODE = Pattern.compile("^[0-9]{6}$");

    /**
     * Starts at 0x21, so a space anywhere fails, unlike EN_STRING.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7e]+$");

    /** The shortest and the longest Chinese name, in characters (spaces not counted). */
    private static final int CN_NAME_MIN = 2;

    private static final int CN_NAME_MAX = 20;

    /**
     * Created on first use by getInstance; it carries no fields of its own.
     */
    private static PersonUtil instance;

    private PersonUtil() {
    }

    /**
     * synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized PersonUtil getInstance() {
        if (instance == null) {
            instance = new PersonUtil();
        }
        return instance;
    }

    // ---- names ----

    /** 1 when the first character is a Chinese character. */
    public static int isFirstChCnStr(String text) {
        // A null or empty text gives 0.
        return text != null && text.length() > 0 && isChineseChar(text.charAt(0)) ? 1 : 0;
    }

    /** 1 when the text holds a Chinese character. */
    public static int isContainCN(String text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (isChineseChar(text.charAt(i))) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * 1 for a Chinese name: Chinese characters, with letters for a character the keyboard lacks,
     * spaces and the middle dot of minority names; at least one Chinese character.
     */
    public static int isValidCN(String name) {
        // The pattern alone would accept a name of letters only; isContainCN then asks for a CJK
        // character, so "Li Lei" gives 0.
        if (StringUtil.emptyOrNull(name) || !CN_NAME.matcher(name).matches()) {
            return 0;
        }
        return isContainCN(name);
    }

    /** 0 when the Chinese name (spaces not counted) is shorter than 2 characters. */
    public static int isCnNameTooLess(String name) {
        // Answers 1 when the name is long enough, and 0 for null; "李 " shrinks to one character
        // after removing spaces and gives 0.
        return name != null && name.replace(" ", "").length() >= CN_NAME_MIN ? 1 : 0;
    }

    /** 0 when the Chinese name (spaces not counted) is longer than 20 characters. */
    public static int isCnNameTooLong(String name) {
        // Null gives 0 here too, so a missing name fails both length checks.
        return name != null && name.replace(" ", "").length() <= CN_NAME_MAX ? 1 : 0;
    }

    /** True when the text holds a letter or a digit. */
    public static boolean isContainEnAndNum(String text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // Only ASCII letters and digits count; full-width letters and digits do not.
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 1 when the name holds a traditional Chinese character (one the simplified GB2312 set
     * lacks), which the ID documents of the mainland do not use.
     */
    public static int isValidTWCN(String name) {
        if (name == null) {
            return 0;
        }
        // A fresh encoder per call; canEncode answers false for a character outside GB2312.
        CharsetEncoder encoder = Charset.forName("GB2312").newEncoder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Only characters in the CJK range are tested, so letters, digits and signs never make
            // the result 1.
            if (isChineseChar(c) && !encoder.canEncode(c)) {
                return 1;
            }
        }
        return 0;
    }

    /** 1 when the English name holds only letters, spaces and the "/" between surname and given names. */
    public static int isValidENType(String name) {
        return name != null && EN_NAME_CHARS.matcher(name).matches() ? 1 : 0;
    }

    /** 1 when the English name is written surname/given names: one "/", letters on both sides. */
    public static int isValidEnForPassenger(String name) {
        return name != null && EN_NAME_FORM.matcher(name).matches() ? 1 : 0;
    }

    /** 1 when the text holds only letters and digits (the numbers of the documents other than the ID card). */
    public static int isEnAndNum(String text) {
        return text != null && EN_AND_NUM.matcher(text).matches() ? 1 : 0;
    }

    /** 1 when the text holds only Latin letters, digits, spaces and ASCII signs. */
    public static int isEnString(String text) {
        return text != null && EN_STRING.matcher(text).matches() ? 1 : 0;
    }

    // ---- ID cards and birthdays ----

    /** The number as the ID card writes it: no spaces, the check letter in capitals. */
    public static String resetIDCardNo(String idCardNo) {
        if (idCardNo == null) {
            // Null becomes an empty text rather than null, so callers can chain string calls on
            // the result.
            return "";
        }
        // trim after removing spaces still strips other leading or trailing whitespace such as
        // tabs.
        return idCardNo.replace(" ", "").trim().toUpperCase();
    }

    /**
     * 1 for a mainland ID card number: 18 characters, 17 digits with a real birth date at 7 to
     * 14 and the check digit (0-9 or X) the digits give; or the old 15-digit form with its birth
     * date (yyMMdd of the 1900s) at 7 to 12.
     */
    public static int isValidIDCard(String idCardNo) {
        if (idCardNo == null) {
            return 0;
        }
        // Uppercasing lets a lowercase x be accepted as the check character.
        String number = idCardNo.trim().toUpperCase();
        if (number.length() == 18) {
            // The first 17 characters must be digits with no leading 0, the last a digit or X.
            if (!number.substring(0, 17).matches("[1-9][0-9]{16}") || !number.substring(17).matches("[0-9X]")) {
                return 0;
            }
            // Zero-based positions 6 to 13 hold the yyyyMMdd birth date.
            if (!isValidDate(number.substring(6, 14))) {
                return 0;
            }
            // The checksum test decides the final answer once the form and the date have passed.
            return new IDCard().Verify(number) ? 1 : 0;
        }
        if (number.length() == 15) {
            if (!number.matches("[1-9][0-9]{14}")) {
                return 0;
            }
            // The six-digit yyMMdd at positions 6 to 11 is read as a year of the 1900s by
            // prefixing "19".
            return isValidDate("19" + number.substring(6, 12)) ? 1 : 0;
        }
        return 0;
    }

    /** The birthday (yyyyMMdd) an ID card number holds; "" when the number is no valid ID card. */
    public static String getBirthdayFromIDCard(String idCardNo) {
        if (isValidIDCard(idCardNo) != 1) {
            return "";
        }
        // Trimmed the same way isValidIDCard trims it, so the length seen here matches the one it
        // checked.
        String number = idCardNo.trim();
        if (number.length() == 18) {
            return number.substring(6, 14);
        }
        return "19" + number.substring(6, 12);
    }

    /**
     * The gender an ID card number holds: 1 (male) when its sequence digit (the 17th of 18, or
     * the last of 15) is odd, 0 (female) when even; 0 when the number is no valid ID card.
     */
    public static int getGenderFromIDCard(String idCardNo) {
        if (isValidIDCard(idCardNo) != 1) {
            return 0;
        }
        String number = idCardNo.trim();
        // charAt(16) is the 17th character of the 18-character form; charAt(14) is the last of the
        // 15-character form.
        char digit = number.length() == 18 ? number.charAt(16) : number.charAt(14);
        // A digit 3 gives 3 % 2 = 1, so 1 (male); a digit 4 gives 0.
        return (digit - '0') % 2 != 0 ? 1 : 0;
    }

    /**
     * 0 when the birthday (or date) is missing: empty, not a yyyyMMdd date, or before 1900 (the
     * empty date of the server); 1 when it is a date.
     */
    public static int isBirthdayOrDateEmpty(String date) {
        // A text shorter than 8 characters after trimming cannot hold yyyyMMdd, so it counts as
        // missing.
        if (StringUtil.emptyOrNull(date) || date.trim().length() < 8) {
            return 0;
        }
        // Only the first eight characters are read, so a yyyyMMddHHmmss time is judged by its day.
        String day = date.trim().substring(0, 8);
        // A real calendar day with a year below 1900, for instance year 1, still counts as empty.
        if (!isValidDate(day) || StringUtil.toInt(day.substring(0, 4)) < 1900) {
            return 0;
        }
        return 1;
    }

    /** True for a yyyyMMdd text that names a day of the calendar. */
    private static boolean isValidDate(String text) {
        // Exactly eight digits; signs, spaces and other lengths fail before any parsing.
        if (text == null || !text.matches("[0-9]{8}")) {
            return false;
        }
        int year = Integer.parseInt(text.substring(0, 4));
        int month = Integer.parseInt(text.substring(4, 6));
        int day = Integer.parseInt(text.substring(6, 8));
        // Year 0, month 0 or 13 and day 0 are turned away before the calendar is asked.
        if (year < 1 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        // Clearing drops today's fields; otherwise a current day of 31 with the month set to 2
        // would roll the calendar into month 3 and report 31 days.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // getActualMaximum follows leap years, so day 29 of month 2 passes in a leap year and
        // fails in others.
        return day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // ---- contact data ----

    /** 1 for a mainland mobile number: 11 digits starting with 1. */
    public static int isMobileNumber(String number) {
        // Surrounding spaces are trimmed, but a space inside the number makes it fail.
        return number != null && MOBILE.matcher(number.trim()).matches() ? 1 : 0;
    }

    /** 1 for an e-mail address: name@domain.tld. */
    public static int isValidEMail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches() ? 1 : 0;
    }

    /** 1 for a post code of the mainland: 6 digits. */
    public static int isValidPostCode(String postCode) {
        return postCode != null && POST_CODE.matcher(postCode.trim()).matches() ? 1 : 0;
    }

    /** 1 when the password holds only letters, digits and signs (no spaces, no other script). */
    public static int isPassword(String password) {
        // Not trimmed, so a leading or trailing space makes the password fail.
        return password != null && PASSWORD.matcher(password).matches() ? 1 : 0;
    }

    // ---- the passengers kept for this session ----

    /**
     * After an order is placed, the passengers kept for this session lose the marks of this
     * booking's editing (saved, modified, added, edited).
     */
    public static void resetPersonNonBusinessPropertyToDefault() {
        // The session's own list is changed in place, so every screen that holds these objects
        // sees the cleared marks; a null list leaves nothing to do.
        ArrayList<PersonModel> persons = SessionCache.getInstance().getPersonList();
        if (persons == null) {
            return;
        }
        for (PersonModel person : persons) {
            if (person != null) {
                person.isSaved = false;
                person.isModified = false;
                person.isAdd = false;
                person.isEdit = false;
            }
        }
    }

    // ---- the card types of a business ----

    private static IdCardTypeEnum getIdCardTypeEnum(int businessType) {
        // Any other value, 149 among them, falls to the account list.
        switch (businessType) {
            case 150:
                return IdCardTypeEnum.is_train;
            case 152:
                return IdCardTypeEnum.is_global_flight;
            case 153:
                return IdCardTypeEnum.is_flight;
            default:
                return IdCardTypeEnum.is_my_ctrip;
        }
    }

    /** The card types the business takes, in the order the ID card table gives them. */
    public ArrayList<IDCardChildModel> getIdCardTypeList(int businessType) {
        // A null from the table read becomes an empty list, so callers can always loop over the
        // result.
        ArrayList<IDCardChildModel> list = DatabaseAccess.getIdCardList(getIdCardTypeEnum(businessType));
        return list == null ? new ArrayList<IDCardChildModel>() : list;
    }

    /** The card types a credit card payment takes. */
    public ArrayList<IDCardChildModel> getIdCardListForCredit() {
        ArrayList<IDCardChildModel> list = DatabaseAccess.getIdCardList(IdCardTypeEnum.is_credit_idcard_type);
        return list == null ? new ArrayList<IDCardChildModel>() : list;
    }

    /** Not 0 when trains take the card type. */
    public int idValidTrainCert(int cardType) {
        // Answers 1 or 0; 150 selects the train list.
        return isInIDcardList(getIdCardTypeList(150), cardType) >= 0 ? 1 : 0;
    }

    /** The index in the list of the card of the item's type; -1 when the list has none. */
    public int isInIDcardList(List<IDCardChildModel> list, IDCardChildModel item) {
        // Matching is by card type alone; a null item gives -1.
        return item == null ? -1 : isInIDcardList(list, item.iDCardType);
    }

    /**
     * Returns the index of the first entry of that type; null entries are skipped and a null list
     * gives -1.
     */
    private int isInIDcardList(List<IDCardChildModel> list, int cardType) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                IDCardChildModel model = list.get(i);
                if (model != null && model.iDCardType == cardType) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** True when the card is one of the types the business takes. */
    public boolean idCardFilterForSingleCard(IDCardChildModel card, int businessType) {
        // A card of type 0 is never accepted, whatever the table holds.
        return card != null && card.iDCardType != 0 && isInIDcardList(getIdCardTypeList(businessType), card) >= 0;
    }

    /** The cards of the list that the business takes, in the list's order. */
    public ArrayList<IDCardChildModel> idCardFilter(List<IDCardChildModel> cards, int businessType) {
        ArrayList<IDCardChildModel> result = new ArrayList<IDCardChildModel>();
        if (cards == null) {
            return result;
        }
        // The type list is read once, not once per card.
        ArrayList<IDCardChildModel> types = getIdCardTypeList(businessType);
        for (IDCardChildModel card : cards) {
            if (card != null && card.iDCardType != 0 && isInIDcardList(types, card) >= 0) {
                result.add(card);
            }
        }
        return result;
    }

    /**
     * One row for each card type the business takes, in the table's order: the person's card of
     * that type when the person has one, else an empty card of the type to fill in. The types the
     * order can't use (cantCards) go last.
     */
    public ArrayList<IDCardChildModel> getResortList(List<IDCardChildModel> personCards, int businessType, List<IDCardChildModel> cantCards) {
        ArrayList<IDCardChildModel> usable = new ArrayList<IDCardChildModel>();
        ArrayList<IDCardChildModel> unusable = new ArrayList<IDCardChildModel>();
        // The loop runs over the table's types, so the person's cards of types the business does
        // not take never appear, and with two cards of one type only the first is shown.
        for (IDCardChildModel type : getIdCardTypeList(businessType)) {
            int index = isInIDcardList(personCards, type);
            IDCardChildModel row;
            if (index >= 0) {
                // The person's own card object is placed in the result, not a copy.
                row = personCards.get(index);
            } else {
                // A blank row that carries only the type and its name, for the user to fill in.
                row = new IDCardChildModel();
                row.iDCardType = type.iDCardType;
                row.idCardName = type.idCardName;
            }
            // cantCards are matched by type, so any card of a refused type sends its row to the
            // end.
            if (isInIDcardList(cantCards, type) >= 0) {
                unusable.add(row);
            } else {
                usable.add(row);
            }
        }
        // Table types A, B, C with B refused give A, C, B: both groups keep the table's order.
        usable.addAll(unusable);
        return usable;
    }

    private static boolean isChineseChar(char c) {
        // The range U+4E00 to U+9FA5; characters outside it, including later CJK additions, do not
        // count.
        return c >= '\u4e00' && c <= '\u9fa5';
    }
}
