/*
 * Checks a passenger's name, identity document, nationality, gender and birthday and reports the
 * first failure as a DataVeryResult. The result carries a pass flag and a string resource id, or
 * -1 when it passes. validate stores the mode in the static checkMode and then calls
 * validatePersonModel, which reads it; only mode 1 runs the checks, and any other mode returns
 * null. The document type picks which steps run. Several helpers reuse and overwrite the result
 * they are given, so a later step's error replaces an earlier one.
 */
package ctrip.android.view.myctrip;

import ctrip.android.unicom.R;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonUtil;

import java.util.Calendar;

public class PassengerValidator {
  static int checkMode = 0;

  // 证件性别校验
  private static DataVeryResult validateGender(int gender) {
    // Only values 0 and 1 pass; any other value fails with the choose-gender error.
    DataVeryResult result = new DataVeryResult();
    result.setVarifyPass(false);
    if ((gender == 0) || (gender == 1)) {
      result.setVarifyPass(true);
      result.setErrorInfo(-1);
    } else {
      result.setErrorInfo(R.string.error_choose_gender);
    }
    return result;
  }

  private static DataVeryResult validatePersonModel(PersonModel person) {
    DataVeryResult result = new DataVeryResult();
    result.setVarifyPass(false);

    // A missing document or a type of 0 fails before any other check, whatever the mode.
    if ((person.idCardChildModel == null) || (person.idCardChildModel.iDCardType == 0)) {
      result.setVarifyPass(false);
      result.setErrorInfo(R.string.error_no_card_info1);
      return result;
    }

    if(checkMode == 1) {
    	/**
    	 * 基本信息校验，
    	 */
    	//1.1. 姓名校验
    	result = validateNameInfo(person);
    	if (!result.isVarifyPass())
    	{
    		return result;
    	}
    	      
		// 2. 证件号码校验
		result = validateIdCardNumber(person.idCardChildModel.iDCardNo);
		if (!result.isVarifyPass() )
		{
		    return result;
		}    	
		
		// 3 证件信息校验
		switch (person.idCardChildModel.iDCardType)
		{
		  // Types 1 and 24 check only the Chinese name, with no English fallback, and then the
		  // document. The long list of other types also checks nationality, gender, birthday
		  // presence, a name that may fall back to English, the document and the birthday's age
		  // limits. Any other type passes once name and number are present.
		  case 1://身份证
		  case 24:
			  result = validateChineseName(person, result, false);
		      if (result.isVarifyPass() )//校验证件号码
		      {
		    	   result = validateIdCard(person, result);
		      }
		      break;
		  case 99:
		  case 2:
		  case 27://出生证明
		  case 20:
		  case 21:
		  case 22:
		  case 23:
		  case 26:
		  case 25://户口簿
		  case 4://军人证
		  case 7://港澳通行证
		  case 8://台湾通行证
		  case 10:
		  case 11:
		/**
		 * 国籍校验
		 */
			 result = validateNationality(person.nationality);
		      if (!result.isVarifyPass() )
		      {
		          return result;
		      }
		
			/* 2.1 性别校验 */
		 	 result = validateGender(person.gender);
		      if (!result.isVarifyPass() )
		      {
		          return result;
		      }
		     
			/* 2.2 生日校验 */
	  	 	result = validateBirthdayPresent(person.birthday);
      		if(!result.isVarifyPass())
      		{
      	  		return result;
      		}  
      		
      		//校验中文格式
      		 result = validateChineseName(person, result,true);
		      if(!result.isVarifyPass() )
		      {
		          return result;
		      }
      		
			/* 5 身份证校验 */
      		result = validateIdCard(person, result);
			if (!result.isVarifyPass()) 
			{
				return result;
			}
			else 
			{
				/* 6 生日校验 */
				result = validateBirthday(person,result);
				if(!result.isVarifyPass())
				{
					return result;
				}  		
			}	
			break;
		  // Types not listed keep the passing result from the number check.
		  default:
			break;
		}
    }else {
    	// 其他校验模式不返回结果
    	result = null;
    }
	
	
	return result;
}

  /**
   * 乘机人校验
   */
  public static DataVeryResult validate(PersonModel person, int checkType) {
	  	// The mode must be stored before validatePersonModel runs, as that method reads it from
	  	// the static field.
	  	checkMode = checkType;//校验模式标记
	    return validatePersonModel(person);
  }

/**
   * 出生日期校验
   */
  private static DataVeryResult validateBirthday(PersonModel person,DataVeryResult result) {
	  
	    // The given result is reused, so its name in law from earlier steps carries over.
	    result.setVarifyPass(false);
	    // The birthday must get a nonzero result from PersonUtil.isBirthdayOrDateEmpty and must
	    // not come after the current date, compared as strings.
	    if ((PersonUtil.isBirthdayOrDateEmpty(person.birthday) != 0) 
	        && (person.birthday.compareTo(DateUtil.getCurrentDate()) <= 0))
	    {
	    	  //户口簿：年龄大于16不通过
			  if( person.idCardChildModel.iDCardType == 25 && calculateAge(person.birthday)>16)
			  {
				  // Ages come from calculateAge in full years, so a type-25 holder aged exactly 16
				  // still passes and one aged 17 fails; type 27 fails above 12.
				  result.setErrorInfo(R.string.error_hukouben_dayu_16);
				  return result;
			  }
	    	  //出生证明
			  if( person.idCardChildModel.iDCardType == 27
					  && calculateAge(person.birthday)>12 )
			  {
				  result.setErrorInfo(R.string.error_cszm_dayu_12);
				  return result;
			  }
		      result.setVarifyPass(true);
		      result.setErrorInfo(-1);
	    	
	    } else {
	      result.setErrorInfo(R.string.error_birthday_valid);
	    }
	    
    return result;
  }

  /**
   * 英文名字校验
   */
  private static DataVeryResult validateEnglishName(PersonModel person, DataVeryResult result, boolean isChinese) {
	    result.setVarifyPass(false);
	    String nameEN = person.nameEN;

	    // Names over 40 characters, of the wrong English form, or failing the passenger English
	    // rule fail; the error is set only when isChinese is true, otherwise the caller's earlier
	    // error stays.
	    if (nameEN.length() > 40) {
	      if(isChinese)
	      {
	    	  result.setErrorInfo(R.string.error_name);
	      }
	    } else if (PersonUtil.isValidENType(nameEN) == 0) {
	      if(isChinese){
	      result.setErrorInfo(R.string.error_name);
	      }
	    } else if (PersonUtil.isValidEnForPassenger(nameEN) == 0) {
	      if(isChinese)
	      result.setErrorInfo(R.string.error_name);
	    } else {
	      result.setNameInLaw(person.nameEN);
	      result.setVarifyPass(true);
	      result.setErrorInfo(-1);
	    }

    return result;
  }

  /**
   * 证件号码校验
   */
  private static DataVeryResult validateIdCardNumber(String idCardNumber) {
	    DataVeryResult result = new DataVeryResult();
	    result.setVarifyPass(false);
	    if (StringUtil.isEmpty(idCardNumber))
	    {
	      result.setErrorInfo(R.string.error_no_card_info);
	    }else{
	    
	      result.setVarifyPass(true);
	      result.setErrorInfo(-1);
	    }
	    return result;
  }

  /**
   * 校验名字
   */
  private static DataVeryResult validateNameFields(String nameCN, String nameEN) {
    DataVeryResult result = new DataVeryResult();
    result.setVarifyPass(false);

    // Fails only when both names are empty; one name of either kind is enough.
    if ((StringUtil.isEmpty(nameCN)) && (StringUtil.isEmpty(nameEN))) {
      result.setErrorInfo(R.string.error_none_name);
    } else {
      result.setVarifyPass(true);
      result.setErrorInfo(-1);
    }

    return result;
  }

  /**
   * 1.1 姓名校验
   */
  private static DataVeryResult validateNameInfo(PersonModel person)
  {
	  DataVeryResult result = new DataVeryResult();
	  result.setVarifyPass(false);
    // Types 1 and 24 and passengers of nationality CN share the same test with error_empty_name;
    // other nationalities go through validateNameFields, which fails with error_none_name instead.
    if ((person.idCardChildModel.iDCardType == 1) || (person.idCardChildModel.iDCardType == 24))
    {
      if ((StringUtil.isEmpty(person.nameCN)) && (StringUtil.isEmpty(person.nameEN)))
      {
        result.setErrorInfo(R.string.error_empty_name);
        return result;
      }
    }
    else if (!"CN".equals(person.nationality))
    {
      return validateNameFields(person.nameCN, person.nameEN);
    }
    else if ((StringUtil.isEmpty(person.nameCN)) && (StringUtil.isEmpty(person.nameEN)))
    {
      result.setErrorInfo(R.string.error_empty_name);
      return result;
    }
    result.setVarifyPass(true);
    result.setErrorInfo(-1);
    return result;
  }

  /**
   * 证件号码与国籍校验
   */
  private static DataVeryResult validateIdCard(PersonModel person, DataVeryResult result)
  {
    // The checks run in order and the first match sets the error: a 15-character type-1 number, an
    // invalid type-1 number, type 7 without HK or MO nationality, type 8 without TW nationality,
    // TW nationality on any other type, type 4 without CN nationality, then any non-type-1 number
    // over 20 characters once spaces are removed.
    result.setVarifyPass(false);
    if ((person.idCardChildModel.iDCardType == 1) && (person.idCardChildModel.iDCardNo != null) && (person.idCardChildModel.iDCardNo.length() == 15)) {
      result.setErrorInfo(R.string.error_id_card_new);
    }else if ((person.idCardChildModel.iDCardType == 1) && (PersonUtil.isValidIDCard(person.idCardChildModel.iDCardNo) == 0)) {
      result.setErrorInfo(R.string.error_id_card);
    } else if ((person.idCardChildModel.iDCardType == 7) && 
      (!"HK".equals(person.nationality)) && (!"MO".equals(person.nationality))) {
      result.setErrorInfo(R.string.error_huixiang_card);
      result.setVarifyPass(false);
    } else if ((person.idCardChildModel.iDCardType == 8) && (!"TW".equals(person.nationality))) {
      result.setVarifyPass(false);
      result.setErrorInfo(R.string.error_taibao_card_02);
    } else if (("TW".equals(person.nationality)) && (person.idCardChildModel.iDCardType != 8)) {
      result.setVarifyPass(false);
      result.setErrorInfo(R.string.error_taibao_card);
    } else if (person.idCardChildModel.iDCardType == 4 && (!"CN".equals(person.nationality))) {
      result.setVarifyPass(false);
      result.setErrorInfo(R.string.error_junren_country_card);
    }
    else if ((person.idCardChildModel.iDCardType != 1) && (person.idCardChildModel.iDCardNo.replace(" ", "").length() > 20)) {
      result.setVarifyPass(false);
      result.setErrorInfo(R.string.error_length_card_no);
    } else {
      // On success a valid Chinese name becomes the name in law; otherwise the name set
      // earlier is kept.
      if (validateChineseName(person, new DataVeryResult(), false).isVarifyPass()) {
        result.setNameInLaw(person.nameCN);
      }
      result.setVarifyPass(true);
      result.setErrorInfo(-1);
    }
    return result;
  }

  /**
   * 中文名字校验
   */
  private static DataVeryResult validateChineseName(PersonModel person,DataVeryResult result, boolean isChinese) {
	    // Uses the caller's result object. The name fails when isValidCN rejects it, when it has
	    // fewer than 2 or more than 20 characters once spaces are removed, when isContainEnAndNum
	    // returns true, or when types 1, 7, 8 or 10 carry a name that isValidTWCN accepts.
	    result.setVarifyPass(false);
	    String nameCN = person.nameCN;
	    int identfiCardType = person.idCardChildModel.iDCardType;
	    if (PersonUtil.isValidCN(nameCN) == 0) {
	      result.setErrorInfo(R.string.error_cn_name);
	      // With isChinese true each failure falls back to the English name, which can turn the
	      // result into a pass with the English name in law.
	      if(isChinese)
	      {
	    	  result = validateEnglishName(person, result, isChinese);
	      }
	    } else if (nameCN.replace(" ", "").length() < 2) {
	      result.setErrorInfo(R.string.error_cn_name);
	      if(isChinese)
	      {
	    	  result = validateEnglishName(person, result, isChinese);
	      }
	    } else if (nameCN.replace(" ", "").length() > 20) {
	      result.setErrorInfo(R.string.error_cn_name);
	      if(isChinese)
	      {
	          result = validateEnglishName(person, result, isChinese);
	      }
	    }else if(PersonUtil.isContainEnAndNum(nameCN))
	    {
	    	  result.setErrorInfo(R.string.error_cn_name);   
	    	  if(isChinese)
		      {
		          result = validateEnglishName(person, result, isChinese);
		      }
	    }
	    else if (((identfiCardType == 1) || (identfiCardType == 8) || (identfiCardType == 7) || (identfiCardType == 10))
	    && (PersonUtil.isValidTWCN(nameCN) == 1)) {
	      result.setErrorInfo(R.string.error_passenger_name_twcn);
	      if(isChinese)
	      {
	          result = validateEnglishName(person, result, isChinese);
	      }
	    }
	    else {
		      result.setNameInLaw(person.nameCN);
		      result.setVarifyPass(true);
		      result.setErrorInfo(-1);	    	
	    }

	    return result;
  }

  /**
   * 国籍校验
   */
  private static DataVeryResult validateNationality(String nationality) {
	    DataVeryResult result = new DataVeryResult();
	    result.setVarifyPass(false);
	    if (StringUtil.isEmpty(nationality))
	    {
	      result.setErrorInfo(R.string.error_empty_nation);
	    }
	    else
	    {
	      result.setVarifyPass(true);
	      result.setErrorInfo(-1);
	    }
	    return result;
  }
  
  
  /***
   * 生日非空校验
   */
	private static DataVeryResult validateBirthdayPresent(String birthday) {
			DataVeryResult result = new DataVeryResult();
			result.setVarifyPass(false);
			// Only presence is checked here; the date itself is tested later in validateBirthday.
			if (StringUtil.isEmpty(birthday))
			{
				result.setErrorInfo(R.string.error_birthday_valid);
			}
			else
			{
				result.setVarifyPass(true);
				result.setErrorInfo(-1);
			}
			return result;
	}
  
  /**
   * 根据出生日期计算到当前日期的周岁
   * @param birthday 出生日期
   * @return 年数
   */
  private static int calculateAge(String birthday){
       // Counts full years between the birthday and now. For example, a person born on day 20 of a
       // month whose current date is day 10 of that same month 24 years later gets 24 minus 1, so
       // 23; on day 20 or later the age stays 24.
       Calendar start=DateUtil.toCalendar(birthday);
       Calendar end=Calendar.getInstance();
       //如果出生日期大于当前日期，则返回-1
       if(end.before(start)){
          return -1;
       } 
       int yearNow=end.get(Calendar.YEAR);
       // Calendar months count from 0; adding 1 to both sides leaves the comparison unchanged.
       int monthNow=end.get(Calendar.MONTH) + 1;
       int dayOfMonthNow=end.get(Calendar.DAY_OF_MONTH);
       int yearBirth=start.get(Calendar.YEAR);
       int monthBirth=start.get(Calendar.MONTH) + 1;
       int dayOfMonthBirth=start.get(Calendar.DAY_OF_MONTH); 
       int age=yearNow-yearBirth;  
       //如果当前月份小于或等于出生月份
       if (monthNow<=monthBirth) { 
           //如果月份相等
           if (monthNow==monthBirth) { 
               //如果天数小于出生天数
               if (dayOfMonthNow < dayOfMonthBirth) {
                     --age;  
              }
        } else { // 如果月份小于出生月份
             --age;// 年龄-1
            }
      }
      return age;  
  }
}
