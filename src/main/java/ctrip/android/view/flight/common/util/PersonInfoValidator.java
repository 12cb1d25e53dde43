/*
 * Checks a passenger's ID type and name for the flight form and returns a PersonVeryResult. Its
 * match index is an error string resource id, or -1 when valid, and its highlight type names the
 * field to mark. verifyPerson checks the ID type first, then applies Chinese or English name
 * rules; ID types 1 and 24 always use Chinese. Chinese names go through verifyChineseName, and
 * English names check the last name, then the first name, through verifyEnglishName. The first
 * failing check returns, and later checks are not run.
 */
package ctrip.android.view.flight.common.util;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.view.PersonEditViewForFlightV2;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.base.logical.component.commonview.person.PersonVeryResult;
import ctrip.base.logical.component.commonview.person.PersonVeryResult.FinalNameType;
import ctrip.base.logical.component.commonview.person.PersonVeryResult.HighLightType;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 联系人信息验证器
 */
public class PersonInfoValidator
{
	
	/**
	 *  验证联系人中文名
	 */
	private static PersonVeryResult verifyChineseName(PersonModel contact) {
		// The result stays invalid unless the GBK length check is passed.
		PersonVeryResult result = new PersonVeryResult();
				
		result.setValid(false);
        
        String chineseName = contact.nameCN;
        int cardType = contact.idCardChildModel.iDCardType;
        int index = 0;
        
        // A nonzero return from isChineseName counts as Chinese; otherwise the error is 011 if
        // there is a digit and 013 if not.
        boolean containsChies = FlightPassengerHelper.isChineseName(chineseName) != 0;
        if (!containsChies) {
            boolean containsDigit = FlightPassengerHelper.containsDigit(chineseName);
            if(containsDigit)
            	index = R.string.flight_passenger_info_msg_error_name_011;
            else
            	index = R.string.flight_passenger_info_msg_error_name_013;
        } else {
        	byte[] byteLen;
			try {		
				// 去掉空格后的GBK字节数
				byteLen = chineseName.replace(" ", "").getBytes("GBK");
				// After spaces are removed the name must be 4 to 29 GBK bytes. A Chinese character
				// takes 2 bytes, so two characters (4 bytes) pass, one (2 bytes) fails, and
				// fifteen (30 bytes) fail.
				if (byteLen.length < 4) {
					index = R.string.flight_passenger_info_msg_error_name_012;
					result.setMatchIndex(index);
					return result;
				}
				if (byteLen.length > 29){
					index = R.string.flight_passenger_info_msg_error_name_012;
					result.setMatchIndex(index);
					return result;
				}
			} catch (UnsupportedEncodingException e) {	
				// If GBK is not supported, both length checks are skipped and the name is
				// accepted.
				e.printStackTrace();
			}
        	result.setFinalNameType(FinalNameType.CN);
        	result.setValid(true);
        	// -1 marks no error.
        	index = -1;
        }
        result.setMatchIndex(index);
        return result;
	}

	/**
	 *  验证联系人
	 * @param currentType 输入的当前类型
	 */
	public static PersonVeryResult verifyPerson(PersonModel contact, PersonEditViewForFlightV2.NameInputType currentType) {
		PersonVeryResult result = new PersonVeryResult();
		result.setValid(false);
        
        
        /** 证件类型验证 */
		if(contact.idCardChildModel == null || contact.idCardChildModel.iDCardType == 0){
			 result.setMatchIndex(R.string.flight_passenger_info_msg_correct_12);
			 result.setHighLightType(HighLightType.CARD_TYPE);
			 return result;
		}
		int idCardType = contact.idCardChildModel.iDCardType;
        
        /** 姓名验证 */
		PersonEditViewForFlightV2.NameInputType NameInputType = currentType;
		if (idCardType == 1 || idCardType == 24){
			// 证件类型为1或24时，强制按中文姓名验证
			NameInputType=PersonEditViewForFlightV2.NameInputType.CHN;
		}
        if (NameInputType.equals(PersonEditViewForFlightV2.NameInputType.CHN)) {
        	// 中文姓名为空
        	if (StringUtil.isEmpty(contact.nameCN)) {
        		result.setMatchIndex(R.string.flight_passenger_info_msg_correct_01);
        		result.setHighLightType(HighLightType.CN_NAME);
        		return result;
			}
        
        	// The Chinese check's result replaces this one; on success it falls through to the
        	// final lines, which set it valid with index -1.
        	result = verifyChineseName(contact);	
        	if(!result.isValid()){
        		result.setHighLightType(HighLightType.CN_NAME);
        		return result;
        	}
        	
        // 验证英文姓名
        }  else {
        	// 姓和名均为空
        	if (StringUtil.isEmpty(contact.lastName) && StringUtil.isEmpty(contact.firstName)) {
        		result.setMatchIndex(R.string.flight_passenger_info_msg_error_name_023);
        		result.setHighLightType(HighLightType.E_NAME_L);
        		return result;
			}
        	 
        	String lastName = contact.lastName;
        	String firstName = contact.firstName;
        	
        	// 对姓和名，分别做验证
        	PersonVeryResult lResult = verifyEnglishName(lastName, false);
        	if(!lResult.isValid()){
        		return lResult;
        	}
        	
        	PersonVeryResult fResult = verifyEnglishName(firstName, true);
        	if(!fResult.isValid()){
        		return fResult;
        	}
        }
        result.setValid(true);
        result.setMatchIndex(-1);
        return result;
	}

	/**
	 * 验证英文名
	 * @param isFirstName true为名，false为姓
	 */
	private static PersonVeryResult verifyEnglishName(String englishName, boolean isFirstName) {
		// Rules: empty gives 024 for a first name and 023 for a last name; over 40 characters
		// gives 001 or 014. Otherwise first names may contain whitespace but last names must be
		// letters only, and a breach gives 022. For example "MARY ANN" passes as a first name but
		// fails as a last name.
		PersonVeryResult result = new PersonVeryResult();
		result.setValid(false);
		
		// 若姓名为空
		if (StringUtil.isEmpty(englishName)) {
			if(isFirstName){
				result.setHighLightType(HighLightType.E_NAME_F);
				result.setMatchIndex(R.string.flight_passenger_info_msg_error_name_024);
			} else{
				result.setHighLightType(HighLightType.E_NAME_L);
				result.setMatchIndex(R.string.flight_passenger_info_msg_error_name_023);
			}
			
			// 若英文姓名超长
		} else if(englishName.length() > 40){
			if(isFirstName){
				result.setHighLightType(HighLightType.E_NAME_F);
				result.setMatchIndex(R.string.flight_passenger_info_msg_error_name_001);
			} else{
				result.setHighLightType(HighLightType.E_NAME_L);
				result.setMatchIndex(R.string.flight_passenger_info_msg_error_name_014);
			}
			
		// 验证字符
		} else{
			boolean isValid = true;
			
			if(isFirstName && !isValidEnglishName(englishName)){ 
				isValid = false;
			} else if(!isFirstName && !isLettersOnly(englishName)){
				isValid = false;
			}
			
			if(isValid == false){
				result.setMatchIndex(R.string.flight_passenger_info_msg_error_name_022);
				if (isFirstName) {
					result.setHighLightType(HighLightType.E_NAME_F);
				} else {
					result.setHighLightType(HighLightType.E_NAME_L);
				}

				// 通过验证
			} else{
				result.setValid(true);
				result.setMatchIndex(-1);
			}	
		}	
		return result;
	}


	/**
	 * 全部为英文字母（可含空格）时通过
	 */
	private static boolean isValidEnglishName(String name) {
		boolean validWithSpace = false;
		boolean validLetters = false;
	
		if (!StringUtil.isEmpty(name)) {
			String patternStr = "[^a-zA-Z\\s]+"; // 非法字符
			Pattern p = Pattern.compile(patternStr);
			Matcher m = p.matcher(name);
			validWithSpace = !m.find();
		}

		if (!StringUtil.isEmpty(name)) {
			String patternStr = "[^a-zA-Z]+"; // 只能包含字母
			Pattern p = Pattern.compile(patternStr);
			Matcher m = p.matcher(name);
			validLetters = !m.find();
		}

		// Any string that passes the letters-only test also passes the whitespace test, so the
		// result equals validWithSpace. \s also lets tabs and line breaks through, and an empty
		// name returns false.
		return validWithSpace || validLetters;
	}
	
	private static boolean isLettersOnly(String name) {
		boolean onlyContainLetters = false;
		if (!StringUtil.isEmpty(name)) {
			// Only ASCII letters pass, so accented letters or hyphens fail.
			String patternStr = "[^a-zA-Z]+"; // 只能包含字母
			Pattern p = Pattern.compile(patternStr);
			Matcher m = p.matcher(name);
			onlyContainLetters = !m.find();
		}

		return onlyContainLetters;
	}

	 
}
