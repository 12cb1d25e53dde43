/*
 * Checks one passenger's PersonModel against booking rules in a fixed order and returns a
 * DataVeryResult. The first failing check sets varifyPass and shouldExcute to false and, in most
 * cases, an error string resource id; later checks are skipped. The name is checked first, then
 * card type, card number and nationality. After that come the card-type limits selected by i, then
 * gender and birthday, a child-age rule under the "checkDefault" mode, and finally the card
 * number's byte length and characters. nameInLaw is set as soon as the name checks pass.
 */
package ctrip.android.view.flight.global.fragment;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonUtil;

import java.io.UnsupportedEncodingException;

public class PassengerValidator
{

    public static DataVeryResult validatePassenger(PersonModel personmodel, String s, BasicPassengerTypeEnum basicpassengertypeenum, int i)
    {
        DataVeryResult dataveryresult = new DataVeryResult();
        // The English name is preferred; the Chinese name replaces it only when the English name
        // is empty and isFirstChCnStr returns 0.
        String name = personmodel.nameEN;
        IDCardChildModel idcardchildmodel = personmodel.idCardChildModel;
        if (StringUtil.emptyOrNull(personmodel.nameEN) && PersonUtil.isFirstChCnStr(personmodel.nameCN) == 0)
        {
            name = personmodel.nameCN;
        }
        if (StringUtil.emptyOrNull(name))
        {
            dataveryresult.setErrorInfo(0x7f0d0866);
            dataveryresult.setVarifyPass(false);
            dataveryresult.setShouldExcute(false);
        } else
        if (PersonUtil.isValidCN(name) == 1)
        {
            dataveryresult.setErrorInfo(0x7f0d0344);
            dataveryresult.setVarifyPass(false);
            dataveryresult.setShouldExcute(false);
        } else
        if (name.length() > 40)
        {
            // Reached for names over 40 characters: a 41-character name fails here, while one of
            // exactly 40 goes on to the format checks.
            dataveryresult.setErrorInfo(0x7f0d03c8);
            dataveryresult.setVarifyPass(false);
            dataveryresult.setShouldExcute(false);
        } else
        if (PersonUtil.isValidENType(name) == 0)
        {
            dataveryresult.setErrorInfo(0x7f0d03f8);
            dataveryresult.setVarifyPass(false);
            dataveryresult.setShouldExcute(false);
        } else
        if (PersonUtil.isValidEnForPassenger(name) == 0)
        {
            dataveryresult.setErrorInfo(0x7f0d03f9);
            dataveryresult.setVarifyPass(false);
            dataveryresult.setShouldExcute(false);
        } else
        {
            // This is set before the card and birthday checks, so a result that later fails still
            // carries the chosen name.
            dataveryresult.setNameInLaw(name);
            // A card type of 0 fails before the number is looked at.
            if (idcardchildmodel.iDCardType == 0)
            {
                dataveryresult.setErrorInfo(0x7f0d0378);
                dataveryresult.setVarifyPass(false);
                dataveryresult.setShouldExcute(false);
            } else
            if (StringUtil.emptyOrNull(idcardchildmodel.iDCardNo))
            {
                dataveryresult.setErrorInfo(0x7f0d0868);
                dataveryresult.setVarifyPass(false);
                dataveryresult.setShouldExcute(false);
            } else
            if (StringUtil.emptyOrNull(personmodel.nationality))
            {
                dataveryresult.setErrorInfo(0x7f0d033b);
                dataveryresult.setVarifyPass(false);
                dataveryresult.setShouldExcute(false);
            } else
            {
                // i selects an extra card-type limit: 1 rejects type 22 and 2 rejects type 10.
                // Zero, negative or other values apply no limit.
                if (i > 0)
                {
                    if (i == 1)
                    {
                        if (idcardchildmodel.iDCardType == 22)
                        {
                            dataveryresult.setErrorInfo(0x7f0d10cb);
                            dataveryresult.setVarifyPass(false);
                            dataveryresult.setShouldExcute(false);
                            return dataveryresult;
                        }
                    } else
                    if (i == 2 && idcardchildmodel.iDCardType == 10)
                    {
                        dataveryresult.setErrorInfo(0x7f0d10cc);
                        dataveryresult.setVarifyPass(false);
                        dataveryresult.setShouldExcute(false);
                        return dataveryresult;
                    }
                }
                // A gender value of 2 fails here.
                if (personmodel.gender == 2)
                {
                    dataveryresult.setErrorInfo(0x7f0d031e);
                    dataveryresult.setVarifyPass(false);
                    dataveryresult.setShouldExcute(false);
                } else
                if (PersonUtil.isBirthdayOrDateEmpty(personmodel.birthday) == 0)
                {
                    // The error id is set only when the application instance exists; otherwise the
                    // result fails with no error info.
                    if (CtripBaseApplication.getInstance() != null)
                    {
                        dataveryresult.setErrorInfo(0x7f0d0869);
                    }
                    dataveryresult.setVarifyPass(false);
                    dataveryresult.setShouldExcute(false);
                } else
                {
                    // for the default check, a child passenger who has already turned 12 fails without a message
                    if (!StringUtil.emptyOrNull(s) && "checkDefault".equalsIgnoreCase(s) && BasicPassengerTypeEnum.Child == basicpassengertypeenum
                            && PersonUtil.isBirthdayOrDateEmpty(personmodel.birthday) != 0
                            && DateUtil.compareCalendar(personmodel.birthday, DateUtil.getCurrentDate(), 2) <= 0L)
                    {
                        // The birthday must begin with a four-digit year. For example, "20100315"
                        // gives year "2010" and monthAndDay "0315", so twelfthBirthday is
                        // "20220315".
                        String year = personmodel.birthday.substring(0, 4);
                        String monthAndDay = personmodel.birthday.substring(4, personmodel.birthday.length());
                        String twelfthBirthday = String.valueOf(StringUtil.toInt(year) + 12) + monthAndDay;
                        if (DateUtil.compareCalendar(DateUtil.getCurrentDate(), twelfthBirthday, 2) >= 0L)
                        {
                            dataveryresult.setVarifyPass(false);
                            dataveryresult.setShouldExcute(false);
                            return dataveryresult;
                        }
                    }
                    // This is the same comparison the child rule required to be at most 0, and a
                    // positive result fails with its own error.
                    if (DateUtil.compareCalendar(personmodel.birthday, DateUtil.getCurrentDate(), 2) > 0L)
                    {
                        dataveryresult.setErrorInfo(0x7f0d03ea);
                        dataveryresult.setVarifyPass(false);
                        dataveryresult.setShouldExcute(false);
                    } else
                    {
                        try
                        {
                            // Length is counted in GBK bytes, so 20 ASCII characters pass and 21
                            // fail; 11 Chinese characters make 22 bytes and fail.
                            if (idcardchildmodel.iDCardNo.getBytes("GBK").length > 20)
                            {
                                dataveryresult.setErrorInfo(0x7f0d0368);
                                dataveryresult.setVarifyPass(false);
                                dataveryresult.setShouldExcute(false);
                                return dataveryresult;
                            }
                        }
                        catch (UnsupportedEncodingException e)
                        {
                            // If GBK is unavailable, the length check is skipped and validation
                            // continues to the character check.
                            e.printStackTrace();
                        }
                        // A card number for which isEnAndNum returns 0 fails as the last check;
                        // passing it leaves the result as built above.
                        if (PersonUtil.isEnAndNum(idcardchildmodel.iDCardNo) == 0)
                        {
                            dataveryresult.setErrorInfo(0x7f0d03ae);
                            dataveryresult.setVarifyPass(false);
                            dataveryresult.setShouldExcute(false);
                        }
                    }
                }
            }
        }
        return dataveryresult;
    }
}
