package ctrip.android.view.myctrip;

import ctrip.android.unicom.R;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonUtil;

import java.util.Calendar;

public class PassengerValidator {
  /**
   * Shared static state: set by validate on every call, so concurrent calls can see each other's
   * mode.
   */
  static int checkMode = 0;

  // 证件性别校验
  private static DataVeryResult validateGender(int gender) {
    // Only 0 and 1 pass.
    DataVeryResult localDataVeryResult = new DataVeryResult();
    localDataVeryResult.setVarifyPass(false);
    if ((gender == 0) || (gender == 1)) {
      localDataVeryResult.setVarifyPass(true);
      localDataVeryResult.setErrorInfo(-1);
    } else {
      localDataVeryResult.setErrorInfo(R.string.error_choose_gender);
    }
    return localDataVeryResult;
  }

  private static DataVeryResult validatePersonModel(PersonModel paramPersonModel) {
    DataVeryResult localDataVeryResult = new DataVeryResult();
    localDataVeryResult.setVarifyPass(false);

    // A missing card or card type 0 fails before any mode check, so this error is returned even
    // outside mode 1.
    if ((paramPersonModel.idCardChildModel == null) || (paramPersonModel.idCardChildModel.iDCardType == 0)) {
      localDataVeryResult.setVarifyPass(false);
      localDataVeryResult.setErrorInfo(R.string.error_no_card_info1);
      return localDataVeryResult;
    }

    // Only mode 1 runs the checks; any other mode returns null, so callers must handle a null
    // result.
    if(checkMode == 1) {
    	/**
    	 * 基本信息校验，
    	 */
    	//1.1. 姓名校验
    	localDataVeryResult = validateNameInfo(paramPersonModel);
    	if (!localDataVeryResult.isVarifyPass())
    	{
    		return localDataVeryResult;
    	}
    	      
		// 2. 证件号码校验
		localDataVeryResult = validateIdCardNumber(paramPersonModel.idCardChildModel.iDCardNo);
		if (!localDataVeryResult.isVarifyPass() )
		{
		    return localDataVeryResult;
		}    	
		
		// 3 证件信息校验
		switch (paramPersonModel.idCardChildModel.iDCardType)
		{
		  // Types 1 and 24 check the Chinese name without falling back to the English name, then
		  // the card.
		  case 1://身份证
		  case 24:
			  localDataVeryResult = validateChineseName(paramPersonModel, localDataVeryResult, false);
		      if (localDataVeryResult.isVarifyPass() )//校验证件号码
		      {
		    	   localDataVeryResult = validateIdCard(paramPersonModel, localDataVeryResult);
		      }
		      break;
		  // These types check nationality, gender, birthday presence, name (with English
		  // fallback), card, then age, stopping at the first failure.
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
			 localDataVeryResult = validateNationality(paramPersonModel.nationality);
		      if (!localDataVeryResult.isVarifyPass() )
		      {
		          return localDataVeryResult;
		      }
		
			/* 2.1 性别校验 */
		 	 localDataVeryResult = validateGender(paramPersonModel.gender);
		      if (!localDataVeryResult.isVarifyPass() )
		      {
		          return localDataVeryResult;
		      }
		     
			/* 2.2 生日校验 */
	  	 	localDataVeryResult = validateBirthdayPresent(paramPersonModel.birthday);
      		if(!localDataVeryResult.isVarifyPass())
      		{
      	  		return localDataVeryResult;
      		}  
      		
      		//校验中文格式
      		 localDataVeryResult = validateChineseName(paramPersonModel, localDataVeryResult,true);
		      if(!localDataVeryResult.isVarifyPass() )
		      {
		          return localDataVeryResult;
		      }
      		
			/* 5 身份证校验 */
      		localDataVeryResult = validateIdCard(paramPersonModel, localDataVeryResult);
			if (!localDataVeryResult.isVarifyPass()) 
			{
				return localDataVeryResult;
			}
			else 
			{
				/* 6 生日校验 */
				localDataVeryResult = validateBirthday(paramPersonModel,localDataVeryResult);
				if(!localDataVeryResult.isVarifyPass())
				{
					return localDataVeryResult;
				}  		
			}	
			break;
		  // Other card types pass after the name and number checks.
		  default:
			break;
		}
    }else {
    	// 其他校验模式不返回结果
    	localDataVeryResult = null;
    }
	
	
	return localDataVeryResult;
}

  /**
   * 乘机人校验
   */
  public static DataVeryResult validate(PersonModel paramPersonModel, int checkType) {
	  	// Sets the shared mode before validating; it persists for later calls.
	  	checkMode = checkType;//校验模式标记
	    return validatePersonModel(paramPersonModel);
  }

/**
   * 出生日期校验
   */
  private static DataVeryResult validateBirthday(PersonModel paramPersonModel,DataVeryResult localDataVeryResult) {
	  
	    localDataVeryResult.setVarifyPass(false);
	    // The birthday must be set and not after today; this relies on the birthday and current
	    // date strings comparing in date order.
	    if ((PersonUtil.isBirthdayOrDateEmpty(paramPersonModel.birthday) != 0) 
	        && (paramPersonModel.birthday.compareTo(DateUtil.getCurrentDate()) <= 0))
	    {
	    	  //户口簿：年龄大于16不通过
			  if( paramPersonModel.idCardChildModel.iDCardType == 25 && calculateAge(paramPersonModel.birthday)>16)
			  {
				  localDataVeryResult.setErrorInfo(R.string.error_hukouben_dayu_16);
				  return localDataVeryResult;
			  }
	    	  //出生证明
			  if( paramPersonModel.idCardChildModel.iDCardType == 27
					  && calculateAge(paramPersonModel.birthday)>12 )
			  {
				  localDataVeryResult.setErrorInfo(R.string.error_cszm_dayu_12);
				  return localDataVeryResult;
			  }
		      localDataVeryResult.setVarifyPass(true);
		      localDataVeryResult.setErrorInfo(-1);
	    	
	    } else {
	      localDataVeryResult.setErrorInfo(R.string.error_birthday_valid);
	    }
	    
    return localDataVeryResult;
  }

  /**
   * 英文名字校验
   */
  private static DataVeryResult validateEnglishName(PersonModel paramPersonModel, DataVeryResult paramDataVeryResult, boolean isChinese) {
	    // Too long (over 40), or failing either format check, fails; the error text is set only
	    // when isChinese is true.
	    paramDataVeryResult.setVarifyPass(false);
	    String paramPersonModelNameEN = paramPersonModel.nameEN;

	    if (paramPersonModelNameEN.length() > 40) {
	      if(isChinese)
	      {
	    	  paramDataVeryResult.setErrorInfo(R.string.error_name);
	      }
	    } else if (PersonUtil.isValidENType(paramPersonModelNameEN) == 0) {
	      if(isChinese){
	      paramDataVeryResult.setErrorInfo(R.string.error_name);
	      }
	    } else if (PersonUtil.isValidEnForPassenger(paramPersonModelNameEN) == 0) {
	      if(isChinese)
	      paramDataVeryResult.setErrorInfo(R.string.error_name);
	    } else {
	      // On success the English name becomes the name in law.
	      paramDataVeryResult.setNameInLaw(paramPersonModel.nameEN);
	      paramDataVeryResult.setVarifyPass(true);
	      paramDataVeryResult.setErrorInfo(-1);
	    }

    return paramDataVeryResult;
  }

  /**
   * 证件号码校验
   */
  private static DataVeryResult validateIdCardNumber(String idCardNumber) {
	    DataVeryResult localDataVeryResult = new DataVeryResult();
	    localDataVeryResult.setVarifyPass(false);
	    if (StringUtil.isEmpty(idCardNumber))
	    {
	      localDataVeryResult.setErrorInfo(R.string.error_no_card_info);
	    }else{
	    
	      localDataVeryResult.setVarifyPass(true);
	      localDataVeryResult.setErrorInfo(-1);
	    }
	    return localDataVeryResult;
  }

  /**
   * 校验名字
   */
  private static DataVeryResult validateNameFields(String paramString1, String paramString2) {
    DataVeryResult localDataVeryResult = new DataVeryResult();
    localDataVeryResult.setVarifyPass(false);

    if ((StringUtil.isEmpty(paramString1)) && (StringUtil.isEmpty(paramString2))) {
      localDataVeryResult.setErrorInfo(R.string.error_none_name);
    } else {
      localDataVeryResult.setVarifyPass(true);
      localDataVeryResult.setErrorInfo(-1);
    }

    return localDataVeryResult;
  }

  /**
   * 1.1 姓名校验
   */
  private static DataVeryResult validateNameInfo(PersonModel paramPersonModel)
  {
	  DataVeryResult localDataVeryResult = new DataVeryResult();
	  localDataVeryResult.setVarifyPass(false);
    // Types 1 and 24, and CN nationals, need either name; other nationalities go through
    // validateNameFields, which needs one of the two likewise.
    if ((paramPersonModel.idCardChildModel.iDCardType == 1) || (paramPersonModel.idCardChildModel.iDCardType == 24))
    {
      if ((StringUtil.isEmpty(paramPersonModel.nameCN)) && (StringUtil.isEmpty(paramPersonModel.nameEN)))
      {
        localDataVeryResult.setErrorInfo(R.string.error_empty_name);
        return localDataVeryResult;
      }
    }
    else if (!"CN".equals(paramPersonModel.nationality))
    {
      return validateNameFields(paramPersonModel.nameCN, paramPersonModel.nameEN);
    }
    else if ((StringUtil.isEmpty(paramPersonModel.nameCN)) && (StringUtil.isEmpty(paramPersonModel.nameEN)))
    {
      localDataVeryResult.setErrorInfo(R.string.error_empty_name);
      return localDataVeryResult;
    }
    localDataVeryResult.setVarifyPass(true);
    localDataVeryResult.setErrorInfo(-1);
    return localDataVeryResult;
  }

  /**
   * 证件号码与国籍校验
   */
  private static DataVeryResult validateIdCard(PersonModel paramPersonModel, DataVeryResult localDataVeryResult)
  {
    localDataVeryResult.setVarifyPass(false);
    // Type 1 with a 15-digit number is refused before the general ID check.
    if ((paramPersonModel.idCardChildModel.iDCardType == 1) && (paramPersonModel.idCardChildModel.iDCardNo != null) && (paramPersonModel.idCardChildModel.iDCardNo.length() == 15)) {
      localDataVeryResult.setErrorInfo(R.string.error_id_card_new);
    }else if ((paramPersonModel.idCardChildModel.iDCardType == 1) && (PersonUtil.isValidIDCard(paramPersonModel.idCardChildModel.iDCardNo) == 0)) {
      localDataVeryResult.setErrorInfo(R.string.error_id_card);
    } else if ((paramPersonModel.idCardChildModel.iDCardType == 7) && 
      (!"HK".equals(paramPersonModel.nationality)) && (!"MO".equals(paramPersonModel.nationality))) {
      localDataVeryResult.setErrorInfo(R.string.error_huixiang_card);
      localDataVeryResult.setVarifyPass(false);
    } else if ((paramPersonModel.idCardChildModel.iDCardType == 8) && (!"TW".equals(paramPersonModel.nationality))) {
      localDataVeryResult.setVarifyPass(false);
      localDataVeryResult.setErrorInfo(R.string.error_taibao_card_02);
    } else if (("TW".equals(paramPersonModel.nationality)) && (paramPersonModel.idCardChildModel.iDCardType != 8)) {
      localDataVeryResult.setVarifyPass(false);
      localDataVeryResult.setErrorInfo(R.string.error_taibao_card);
    } else if (paramPersonModel.idCardChildModel.iDCardType == 4 && (!"CN".equals(paramPersonModel.nationality))) {
      localDataVeryResult.setVarifyPass(false);
      localDataVeryResult.setErrorInfo(R.string.error_junren_country_card);
    }
    else if ((paramPersonModel.idCardChildModel.iDCardType != 1) && (paramPersonModel.idCardChildModel.iDCardNo.replace(" ", "").length() > 20)) {
      localDataVeryResult.setVarifyPass(false);
      localDataVeryResult.setErrorInfo(R.string.error_length_card_no);
    } else {
      // On success a valid Chinese name becomes the name in law; otherwise the name set
      // earlier is kept.
      if (validateChineseName(paramPersonModel, new DataVeryResult(), false).isVarifyPass()) {
        localDataVeryResult.setNameInLaw(paramPersonModel.nameCN);
      }
      localDataVeryResult.setVarifyPass(true);
      localDataVeryResult.setErrorInfo(-1);
    }
    return localDataVeryResult;
  }

  /**
   * 中文名字校验
   */
  private static DataVeryResult validateChineseName(PersonModel paramPersonModel,DataVeryResult paramDataVeryResult, boolean isChinese) {
	    paramDataVeryResult.setVarifyPass(false);
	    String paramPersonModelNameCN = paramPersonModel.nameCN;
	    int identfiCardType = paramPersonModel.idCardChildModel.iDCardType;
	    // Each failure sets the Chinese-name error first; when isChinese is true the English name
	    // is tried and its result replaces it.
	    if (PersonUtil.isValidCN(paramPersonModelNameCN) == 0) {
	      paramDataVeryResult.setErrorInfo(R.string.error_cn_name);
	      if(isChinese)
	      {
	    	  paramDataVeryResult = validateEnglishName(paramPersonModel, paramDataVeryResult, isChinese);
	      }
	    } else if (paramPersonModelNameCN.replace(" ", "").length() < 2) {
	      paramDataVeryResult.setErrorInfo(R.string.error_cn_name);
	      if(isChinese)
	      {
	    	  paramDataVeryResult = validateEnglishName(paramPersonModel, paramDataVeryResult, isChinese);
	      }
	    } else if (paramPersonModelNameCN.replace(" ", "").length() > 20) {
	      paramDataVeryResult.setErrorInfo(R.string.error_cn_name);
	      if(isChinese)
	      {
	          paramDataVeryResult = validateEnglishName(paramPersonModel, paramDataVeryResult, isChinese);
	      }
	    }else if(PersonUtil.isContainEnAndNum(paramPersonModelNameCN))
	    {
	    	  paramDataVeryResult.setErrorInfo(R.string.error_cn_name);   
	    	  if(isChinese)
		      {
		          paramDataVeryResult = validateEnglishName(paramPersonModel, paramDataVeryResult, isChinese);
		      }
	    }
	    else if (((identfiCardType == 1) || (identfiCardType == 8) || (identfiCardType == 7) || (identfiCardType == 10))
	    && (PersonUtil.isValidTWCN(paramPersonModelNameCN) == 1)) {
	      paramDataVeryResult.setErrorInfo(R.string.error_passenger_name_twcn);
	      if(isChinese)
	      {
	          paramDataVeryResult = validateEnglishName(paramPersonModel, paramDataVeryResult, isChinese);
	      }
	    }
	    else {
		      paramDataVeryResult.setNameInLaw(paramPersonModel.nameCN);
		      paramDataVeryResult.setVarifyPass(true);
		      paramDataVeryResult.setErrorInfo(-1);	    	
	    }

	    return paramDataVeryResult;
  }

  /**
   * 国籍校验
   */
  private static DataVeryResult validateNationality(String nationality) {
	    DataVeryResult localDataVeryResult = new DataVeryResult();
	    localDataVeryResult.setVarifyPass(false);
	    if (StringUtil.isEmpty(nationality))
	    {
	      localDataVeryResult.setErrorInfo(R.string.error_empty_nation);
	    }
	    else
	    {
	      localDataVeryResult.setVarifyPass(true);
	      localDataVeryResult.setErrorInfo(-1);
	    }
	    return localDataVeryResult;
  }
  
  
  /***
   * 生日非空校验
   */
	private static DataVeryResult validateBirthdayPresent(String birthday) {
			DataVeryResult localDataVeryResult = new DataVeryResult();
			localDataVeryResult.setVarifyPass(false);
			if (StringUtil.isEmpty(birthday))
			{
				localDataVeryResult.setErrorInfo(R.string.error_birthday_valid);
			}
			else
			{
				localDataVeryResult.setVarifyPass(true);
				localDataVeryResult.setErrorInfo(-1);
			}
			return localDataVeryResult;
	}
  
  /**
   * 根据出生日期计算到当前日期的周岁
   * @param birthday 出生日期
   * @return 年数
   */
  private static int calculateAge(String birthday){
       // Age in whole years; a future birthday gives -1.
       Calendar start=DateUtil.toCalendar(birthday);
       Calendar end=Calendar.getInstance();
       //如果出生日期大于当前日期，则返回-1
       if(end.before(start)){
          return -1;
       } 
       int yearNow=end.get(Calendar.YEAR);
       int monthNow=end.get(Calendar.MONTH) + 1;
       int dayOfMonthNow=end.get(Calendar.DAY_OF_MONTH);
       int yearBirth=start.get(Calendar.YEAR);
       int monthBirth=start.get(Calendar.MONTH) + 1;
       int dayOfMonthBirth=start.get(Calendar.DAY_OF_MONTH); 
       // Example: born 2000-05-20, today 2024-05-19 gives 24 - 1 = 23; on 05-20 it gives 24.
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
