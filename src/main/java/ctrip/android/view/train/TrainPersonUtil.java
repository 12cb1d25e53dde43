/*
 * Checks and describes train passengers: it works out whether each passenger rides as adult or
 * child, validates names, ID documents and birthdays, and builds display text.
 * getPassengerProperty uses the explicit ticket type when set, otherwise an age computed at the
 * travel date (twCode) from a valid type-1 ID number or the stored birthday. validatePassenger
 * branches on that property and chains the name validators and the document checks into one
 * DataVeryResult. Each validator records the first failing rule as an error string resource with
 * pass and execute both false, and on success it sets the accepted name.
 */
package ctrip.android.view.train;

import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrainPersonUtil {

	/**
	 * ERROR is returned when neither an explicit ticket type nor a usable age decides the
	 * category.
	 */
	public enum PassengerProperty {
		ADULT, CHILD, ERROR
	};

	/**
	 * Builds the display info of a passenger: name, ID type name, ID number and whether the passenger is a child.
	 */
	public static TrainTextInfoWithFlag getPersonInfo2(PersonModel personModel, String twCode) {
		// A null model yields an empty info object rather than throwing.
		TrainTextInfoWithFlag trainTextTriInfo = new TrainTextInfoWithFlag();
		if (personModel == null) {
			LogUtil.e("----getPersonInfo(PersonModel personModel)---personModel == null");
			return trainTextTriInfo;
		}
		
		// isChild true makes the ID fields below come from the affiliate model instead of the
		// passenger's own document.
		boolean isChild = (getPassengerProperty(personModel, twCode) == PassengerProperty.CHILD);
		
		String name = "";

		IDCardChildModel identifier = personModel.idCardChildModel;
		String idCardName = "";
		String idCardNo = "";
		// An adult with no document, or with type 0, gets only the name and returns here. This
		// guarantees identifier is non-null in the type checks further down.
		if (identifier == null || identifier.iDCardType == 0) {

			if (!StringUtil.isEmpty(personModel.nameCN)) {
				name = personModel.nameCN;
			} else {
				name = personModel.nameEN;
			}
			trainTextTriInfo.primary = name;
			if (!isChild) {
				return trainTextTriInfo;
			}
		}

		
		// For adults the name shown depends on the document type. Type 1 uses the trimmed Chinese
		// name. Other types take the Chinese name if it validates, else the English one, and
		// otherwise leave the name empty.
		if (isChild) {
			if (!StringUtil.isEmpty(personModel.nameCN)) {
				name = personModel.nameCN;
			} else {
				name = personModel.nameEN;
			}
		} else if (identifier.iDCardType == 1) {
			name = personModel.nameCN.trim();
		} else {
			String nameCN = personModel.nameCN.trim();
			String nameEN = personModel.nameEN;
			if (validateChineseName(nameCN, new DataVeryResult()).isVarifyPass()) {
				name = nameCN;
			} else if (validateEnglishName(nameEN, new DataVeryResult()) //
					.isVarifyPass()) {
				name = nameEN;
			}
		}
		
		// Child ID data is read from affiliateModel.identifier, which may be null, leaving both ID
		// fields empty.
		if (isChild) {
			identifier = null;
			if (personModel.affiliateModel != null) {
				identifier = personModel.affiliateModel.identifier;
			}
		}
		if (identifier != null) {
			idCardName = identifier.idCardName;
			idCardNo = identifier.iDCardNo;
		}

		trainTextTriInfo.primary = name;
		
		trainTextTriInfo.secondary = idCardName;
		trainTextTriInfo.tertiary = idCardNo;
		trainTextTriInfo.enabled = isChild;

		return trainTextTriInfo;
	}

	/**
	 * Fills a missing birthday from a type-1 ID number and returns the same mutated object.
	 * idCardChildModel must be non-null whenever the birthday check returns 0, because only then
	 * is it read.
	 */
	public static PersonModel fillBirthdayFromIdCard(PersonModel passenger) {

		boolean isBirthdayOrDateEmpty;
		isBirthdayOrDateEmpty = PersonUtil.isBirthdayOrDateEmpty(passenger.birthday) == 0;
		if (isBirthdayOrDateEmpty && passenger.idCardChildModel.iDCardType == 1) {
			passenger.birthday = PersonUtil.getBirthdayFromIDCard(passenger.idCardChildModel.iDCardNo);
		}
		return passenger;
	}

	/**
	 * Validates a passenger's name, ID document and birthday for the given travel date.
	 * 
	 * @param personModel
	 * @return
	 */
	public static DataVeryResult validatePassenger(PersonModel personModel, String twCode) {

		// Each failing step sets the error and breaks out of the switch, so the result carries the
		// first rule that failed.
		DataVeryResult result = new DataVeryResult();

		// Maps ADULT to 0, CHILD to 1 and ERROR to -1. The property is computed twice, and it is
		// the same both times for an unchanged model.
		int isChild = getPassengerProperty(personModel, twCode) == PassengerProperty.ADULT ? 0 : getPassengerProperty(
				personModel, twCode) == PassengerProperty.CHILD ? 1 : -1;

		switch (isChild) {
		case 1:// 是儿童
		{
			personModel.nameCN.trim();
			String nameCN = personModel.nameCN.trim();
			String nameEN = personModel.nameEN;
			// Children need only one of the two names plus a well-formed birthday; no document is
			// checked.
			if (!StringUtil.isEmpty(nameCN) || !StringUtil.isEmpty(nameEN)) {
				String birthday = personModel.birthday;
				if (StringUtil.isEmpty(birthday)) {
					result.setErrorInfo(R.string.tw_resource_verify_birthday__emtpy);
					result.setVarifyPass(false);
					result.setShouldExcute(false);
					break;
				} else if (PersonUtil.isBirthdayOrDateEmpty(birthday) == 0) {
					result.setErrorInfo(R.string.tw_verify_format_birth);
					result.setVarifyPass(false);
					result.setShouldExcute(false);
					break;
				} else if (DateUtil.isDateInvalid(birthday, 5)) {
					result.setErrorInfo(R.string.tw_verify_format_birth);
					result.setVarifyPass(false);
					result.setShouldExcute(false);
				}
			} else {
				result.setErrorInfo(R.string.tw_resource_verify_nameEN_nameCN_empty);
				result.setVarifyPass(false);
				result.setShouldExcute(false);
			}
			break;
		}

		case 0:// 是成人
		{
			// nameCN must be non-null here, since trim() is called before any emptiness check.
			String nameCN = personModel.nameCN.trim();
			String nameEN = personModel.nameEN;
			if (!StringUtil.isEmpty(nameCN) || !StringUtil.isEmpty(nameEN)) {
				IDCardChildModel identifier = personModel.idCardChildModel;
				// A missing document or type 0 falls to the certificate-type error at the end of
				// this branch.
				if (identifier != null && identifier.iDCardType != 0) {
					int certType = identifier.iDCardType;
					String certNo = identifier.iDCardNo;
					// Types not accepted by idValidTrainCert are rejected before any name or
					// number is examined.
					if (PersonUtil.getInstance().idValidTrainCert(certType) == 0) {
						// 证件类型错误！
						result.setErrorInfo(R.string.tw_resource_verify_certType_empty);
						result.setVarifyPass(false);
						result.setShouldExcute(false);
						break;
					}

					// The name validators write into the shared result, so on success its accepted
					// name is the validated one.
					if (certType == 1) { // 大陆身份证
						nameCN = personModel.nameCN.trim();
						result = validateChineseName(nameCN, result);
						if (!result.isVarifyPass())
							break;
					} else {
						// 护照、台胞证、回乡证还需要校验英文名或中文名
						nameCN = personModel.nameCN.trim();
						nameEN = personModel.nameEN;
						// If only one name is filled, only that one is validated. If both are
						// filled, the Chinese name is tried first.
						if (!StringUtil.isEmpty(nameCN) || !StringUtil.isEmpty(nameEN)) {
							if (!StringUtil.isEmpty(nameCN) && StringUtil.isEmpty(nameEN)) {
								result = validateChineseName(nameCN, result);
								if (!result.isVarifyPass())
									break;
							} else if (!StringUtil.isEmpty(nameEN) && StringUtil.isEmpty(nameCN)) {
								result = validateEnglishName(nameEN, result);
								if (!result.isVarifyPass())
									break;
							} else {
								// 中英文都不为空，英文正确也行，中文正确也行，两者都错误，那就取中文的错误
								result = validateChineseName(nameCN, result);
								if (!result.isVarifyPass()) {
									// A fresh result is used so that a failing English check
									// leaves the Chinese error in result. A passing one replaces
									// result, making the English name the accepted one.
									DataVeryResult r = validateEnglishName(nameEN, new DataVeryResult());
									if (!r.isVarifyPass())
										break;
									result = r;
								}
							}
						} else {
							result.setErrorInfo(R.string.tw_non_EnCnName);
							result.setVarifyPass(false);
							result.setShouldExcute(false);
							break;
						}
					}

					// Types 7 and 8 get their own empty-number message, and all other types get
					// the generic one.
					if (StringUtil.isEmpty(certNo)) {
						if (certType == 7 || certType == 8) {
							result.setErrorInfo(R.string.tw_invalid_certNo_tongxingzheng);
						} else {
							result.setErrorInfo(R.string.tw_resource_verify_certNo_emtpy);
						}
						result.setVarifyPass(false);
						result.setShouldExcute(false);
						break;
					}

					// Type 7 needs an H or M prefix in either case, a length of 9 or 11, and a
					// digit check on the rest. For example, H followed by eight digits has length
					// 9 and passes when checkDigits on the tail is positive.
					if (certType == 7) {
						boolean isRight = certNo.startsWith("H") || certNo.startsWith("h") || certNo.startsWith("M")
								|| certNo.startsWith("m");
						boolean isRight2 = certNo.length() == 11 || certNo.length() == 9;
						boolean isRight3 = true;
						// A one-character number skips the digit check, but it already fails the
						// length rule.
						if (certNo.length() > 1) {
							isRight3 = StringUtil.checkDigits(certNo.substring(1)) > 0;
						}

						if (!isRight || !isRight2 || !isRight3) {
							result.setErrorInfo(R.string.tw_invalid_certNo);
							result.setVarifyPass(false);
							result.setShouldExcute(false);
							break;
						}
					}

					// Type 8 needs a length of 8 or 10, and the whole string must pass
					// checkDigits.
					if (certType == 8) {
						boolean isRight2 = certNo.length() == 10 || certNo.length() == 8;
						boolean isRight3 = StringUtil.checkDigits(certNo) > 0;
						if (!isRight2 || !isRight3) {
							result.setErrorInfo(R.string.tw_invalid_certNo);
							result.setVarifyPass(false);
							result.setShouldExcute(false);
							break;
						}
					}

					// The 20-character cap applies to every type, after the type-specific format
					// checks.
					if (certNo.length() > 20) {
						result.setErrorInfo(R.string.tw_resource_verify_certNo_max);
						result.setVarifyPass(false);
						result.setShouldExcute(false);
						break;
					}

					if (certType == 1) {
						// 判断上车日期选择2013年1月1日之后 身份证只能是18位，新的都是18位

						Calendar c = DateUtil.toCalendar(twCode);
						// The travel date is compared with the fixed cutoff date string, and a
						// non-negative comparison result selects the stricter branch.
						Calendar c2 = DateUtil.toCalendar("20130101");
						long dValue = DateUtil.compareCalendar(c, c2, 2);
						if (dValue >= 0) {
							// 出行日期在2013/01/01
							// 不能等于15位身份证，并且要符合当前身份证的规则
							if (certNo.length() == 15) {
								// A 15-character number is rejected outright in this branch. For
								// earlier travel dates it is left to isValidIDCard.
								result.setErrorInfo(R.string.tw_full_id_card);
								result.setVarifyPass(false);
								result.setShouldExcute(false);
								break;
							} else {
								// 验证身份证18位
								int isRight = PersonUtil.isValidIDCard(certNo);
								if (isRight == 0) {
									result.setErrorInfo(R.string.tw_nonsupport_IdCard);
									result.setVarifyPass(false);
									result.setShouldExcute(false);
									break;
								}
							}
						} else {
							// 验证身份证
							int isRight = PersonUtil.isValidIDCard(certNo);
							if (isRight == 0) {
								result.setErrorInfo(R.string.tw_nonsupport_IdCard);
								result.setVarifyPass(false);
								result.setShouldExcute(false);
								break;
							}
						}

						// 身份证 中文的姓名符合规则
						int isValid = PersonUtil.isValidCN(nameCN);
						// Rejected only when isValidCN reports 0 and the name also contains Latin
						// letters or digits.
						if (isValid == 0 && PersonUtil.isContainEnAndNum(nameCN)) {
							result.setErrorInfo(R.string.tw_resource_verify_nameCN_invalid3);
							result.setVarifyPass(false);
							result.setShouldExcute(false);
							break;
						}
					}

					// The birthday is checked last, and only after every document rule has passed.
					String birthday = personModel.birthday;
					if (StringUtil.isEmpty(birthday)) {
						result.setErrorInfo(R.string.tw_resource_verify_birthday__emtpy);
						result.setVarifyPass(false);
						result.setShouldExcute(false);
						break;
					} else if (PersonUtil.isBirthdayOrDateEmpty(birthday) == 0) {
						result.setErrorInfo(R.string.tw_verify_format_birth);
						result.setVarifyPass(false);
						result.setShouldExcute(false);
						break;
					} else if (DateUtil.isDateInvalid(birthday, 5)) {
						result.setErrorInfo(R.string.tw_verify_format_birth);
						result.setVarifyPass(false);
						result.setShouldExcute(false);
					}

				} else {
					result.setErrorInfo(R.string.tw_resource_verify_certType_empty);
					result.setVarifyPass(false);
					result.setShouldExcute(false);
				}
			} else {
				result.setErrorInfo(R.string.tw_resource_common_verify_nameEN_nameCN_empty);
				result.setVarifyPass(false);
				result.setShouldExcute(false);
			}
			break;
		}

		case -1: // 未填写 验证身份证
		{
			return validateIdCardInfo(personModel);
		}
		}

		return result;
	}

	/**
	 * 验证身份证号码
	 * 
	 * @param personModel
	 * @return
	 */
	public static DataVeryResult validateIdCardInfo(PersonModel personModel) {
		// Used when the ticket type leaves the category undecided. It demands an accepted type-1
		// document with a number that is not 15 characters and passes isValidIDCard, then checks
		// the birthday.
		DataVeryResult result = new DataVeryResult();
		IDCardChildModel identifier = personModel.idCardChildModel;
		if (identifier == null || identifier.iDCardType == 0) {
			result.setErrorInfo(R.string.tw_resource_verify_certType_empty);
			result.setVarifyPass(false);
			result.setShouldExcute(false);
			return result;
		}

		int certType = identifier.iDCardType;
		String certNo = identifier.iDCardNo;

		if (PersonUtil.getInstance().idValidTrainCert(certType) == 0) {
			// 证件类型错误！
			result.setErrorInfo(R.string.tw_resource_verify_certType_empty);
			result.setVarifyPass(false);
			result.setShouldExcute(false);
			return result;
		}
		// Only type 1 goes further. Every other accepted type ends with the certificate-type
		// error.
		if (certType == 1) { // 大陆身份证
			// 验证身份证
			if (certNo.length() == 15) {
				result.setErrorInfo(R.string.tw_full_id_card);
				result.setVarifyPass(false);
				result.setShouldExcute(false);
			} else {
				int isRight = PersonUtil.isValidIDCard(certNo);
				if (isRight == 0) {
					result.setErrorInfo(R.string.tw_nonsupport_IdCard);
					result.setVarifyPass(false);
					result.setShouldExcute(false);
				} else {
					String birthday = personModel.birthday;
					if (StringUtil.isEmpty(birthday)) {
						result.setErrorInfo(R.string.tw_resource_verify_birthday__emtpy);
						result.setVarifyPass(false);
						result.setShouldExcute(false);
					} else if (PersonUtil.isBirthdayOrDateEmpty(birthday) == 0) {
						result.setErrorInfo(R.string.tw_verify_format_birth);
						result.setVarifyPass(false);
						result.setShouldExcute(false);
					} else if (DateUtil.isDateInvalid(birthday, 5)) {
						result.setErrorInfo(R.string.tw_verify_format_birth);
						result.setVarifyPass(false);
						result.setShouldExcute(false);
					} else {
						result.setErrorInfo(R.string.tw_resource_verify_certType_empty);
						result.setVarifyPass(false);
						result.setShouldExcute(false);
					}
				}
			}

		} else {
			result.setErrorInfo(R.string.tw_resource_verify_certType_empty);
			result.setVarifyPass(false);
			result.setShouldExcute(false);
		}
		return result;
	}

	/**
	 * 校验英文名
	 * 
	 * @param nameEN
	 * @param result
	 * @return
	 */
	public static DataVeryResult validateEnglishName(String nameEN, DataVeryResult result) {
		if (StringUtil.isEmpty(nameEN)) {
			result.setErrorInfo(R.string.tw_resource_verify_nameEN_empty);
			result.setVarifyPass(false);
			result.setShouldExcute(false);
		} else {
			// 先判断字节是否超过40字节
			try {
				// The limit counts GBK bytes, so a 40-letter ASCII name is 40 bytes and fails,
				// while 39 letters pass this step.
				if (nameEN.getBytes("GBK").length >= 40) {
					result.setErrorInfo(R.string.tw_resource_verify_nameEN_max);
					result.setVarifyPass(false);
					result.setShouldExcute(false);
					return result;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// isValidENType must pass before isValidEnForPassenger is tried, and each failure gets
			// its own message.
			int isValidType = PersonUtil.isValidENType(nameEN);
			if (isValidType == 0) {
				result.setErrorInfo(R.string.tw_resource_verify_nameEN_invalid);
				result.setVarifyPass(false);
				result.setShouldExcute(false);
			} else {
				int isRight = PersonUtil.isValidEnForPassenger(nameEN);
				if (isRight == 0) {
					result.setErrorInfo(R.string.tw_resource_verify_nameEN_invalid2);
					result.setVarifyPass(false);
					result.setShouldExcute(false);
				} else {
					result.setNameInLaw(nameEN);
				}
			}
		}
		return result;
	}

	/**
	 * 验证中文名
	 * 
	 * @param nameCN
	 * @param result
	 * @return
	 */
	public static DataVeryResult validateChineseName(String nameCN, DataVeryResult result) {
		// Checks run in a fixed order: empty, too short, no Chinese, too long, then Latin letters
		// or digits, and each failure gets its own message.
		if (StringUtil.isEmpty(nameCN)) {
			result.setErrorInfo(R.string.tw_resource_verify_nameCN_empty);
			result.setVarifyPass(false);
			result.setShouldExcute(false);
		} else if (PersonUtil.isCnNameTooLess(nameCN) == 0) {
			result.setErrorInfo(R.string.tw_resource_verify_nameCN_min);
			result.setVarifyPass(false);
			result.setShouldExcute(false);
		} else {
			// 身份证 中文的姓名符合规则
			int isValid = PersonUtil.isContainCN(nameCN);
			if (isValid == 0) {
				result.setErrorInfo(R.string.tw_resource_verify_nameCN_invalid2);
				result.setVarifyPass(false);
				result.setShouldExcute(false);
			} else {
				int isValid2 = PersonUtil.isCnNameTooLong(nameCN);

				if (isValid2 == 0) {
					result.setErrorInfo(R.string.tw_resource_verify_nameCN_max);
					result.setVarifyPass(false);
					result.setShouldExcute(false);
				} else {

					boolean isValid3 = PersonUtil.isContainEnAndNum(nameCN);
					if (isValid3) {
						result.setErrorInfo(R.string.tw_resource_verify_nameCN_invalid1);
						result.setVarifyPass(false);
						result.setShouldExcute(false);

					} else {
						result.setNameInLaw(nameCN);
					}
				}
			}
		}
		return result;
	}

	/**
	 * 成人票才需要校验名字信息
	 * 
	 * @param passengers
	 * @return
	 */
	public static String buildInvalidNameMessage(ArrayList<PersonModel> passengers) {
		// The message concatenates the 1-based position with the resource text, with no separator.
		// For example, failing passengers 2 and 4 give "2<text>4<text>", and an empty string means
		// none failed.
		String message = "";
		for (int i = 0, passengerSize = passengers.size(); i < passengerSize; i++) {
			PersonModel personModel = passengers.get(i);
			// Ticket type 1 is the explicit child type in getPassengerProperty, so children skip
			// the name check.
			if (personModel != null && personModel.flightTicketType == 1)
				continue;
			if (personModel != null && personModel.idCardChildModel != null) {

				int currentCertType = personModel.idCardChildModel.iDCardType;
				// For types 1, 7 and 8, the trimmed Chinese name is always checked, even if it is
				// empty.
				if (currentCertType == 1 || currentCertType == 7 || currentCertType == 8) {
					if (checkNameCharacters(personModel.nameCN.trim()) == 0) {
						message += (i + 1) + CtripBaseApplication.getInstance().getString(R.string.tw_special_name);
					}
					continue;
				}

				// For other types, an empty Chinese name is skipped, because the English name may
				// be in use.
				String name = personModel.nameCN;
				if (StringUtil.isEmpty(name) || checkNameCharacters(name) != 0) {
					continue;
				}

				message += (i + 1) + CtripBaseApplication.getInstance().getString(R.string.tw_special_name);
			}

		}
		return message;
	}

	/**
	 * Requires exactly 11 characters for which checkDigits returns 1. A null input throws.
	 */
	public static boolean isMobileNumber(String input) {
		boolean valid = false;
		if (input.length() == 11) {
			int i = StringUtil.checkDigits(input);
			if (i == 1) {
				valid = true;
			}
		}
		return valid;
	}

	public static boolean hasValidBirthdayOrCert(PersonModel personModel) {
		// Passes if the birthday check returns non-zero, or if the document type is one
		// idValidTrainCert accepts.
		return (PersonUtil.isBirthdayOrDateEmpty(personModel.birthday) != 0 || hasValidTrainCert(personModel));
	}

	private static boolean hasValidTrainCert(PersonModel personModel) {
		boolean result = false;
		IDCardChildModel identifier = personModel.idCardChildModel;
		if (identifier != null && identifier.iDCardType != 0) {
			int certType = identifier.iDCardType;
			if (PersonUtil.getInstance().idValidTrainCert(certType) != 0) {
				result = true;
			}
		}
		return result;
	}

	public static int checkNameCharacters(String nameCN) {
		// {0,} lets the empty string match, so an empty name returns 1. Any character outside CJK
		// ideographs, ASCII letters and digits returns 0.
		String regEx = "^[\u4e00-\u9fa5a-zA-Z0-9]{0,}$";
		Pattern pat = Pattern.compile(regEx);
		Matcher mat = pat.matcher(nameCN);
		boolean content = mat.matches();
		return content ? 1 : 0;
	}

	/**
	 * Returns -1 for a bad birthday, a null date, or a date shorter than 8 characters. Longer
	 * dates are cut to 8. Age counts whole years by comparing the MMdd parts: MMdd 0615 at birth
	 * and 0614 at travel, ten years apart, give 10 - 1 = 9.
	 */
	public static int calculateAge(String birthday, String date) {
		if (PersonUtil.isBirthdayOrDateEmpty(birthday) == 0) {
			return -1;
		}
		
		if (date != null && date.length() > 8) {
			date = date.substring(0, 8);
		}
		if (date == null || date.length() < 8) {
			return -1;
		}
		try {
			String birStr = birthday.substring(0, 8);

			int birYear = StringUtil.toInt(birStr.substring(0, 4));
			int birDate = StringUtil.toInt(birStr.substring(4));

			int nowYear = StringUtil.toInt(date.substring(0, 4));
			int nowDate = StringUtil.toInt(date.substring(4));

			int age = -1;
			if (nowDate >= birDate) {
				age = nowYear - birYear;
			} else {
				age = nowYear - birYear - 1;
			}

			return age;

		} catch (Exception e) {
			LogUtil.e("getAge ---personModel.getBirthday()  不合法");
			return -1;
		}
	}

	/**
	 * Age 10 and above is ADULT, 0 to 9 is CHILD, and negative values, including -1 from
	 * calculateAge, are ERROR.
	 */
	public static PassengerProperty getPassengerPropertyByAge(int age) {
		return age >= 10 //
				? PassengerProperty.ADULT : //
				(age > -1 && age < 10) ? PassengerProperty.CHILD : //
						PassengerProperty.ERROR;
	}

	/**
	 * True only when a document exists and its type is 1.
	 */
	private static boolean isChineseIdCard(PersonModel personModel) {
		boolean isChineseIdCard;
		if (personModel.idCardChildModel == null || personModel.idCardChildModel.iDCardType == 0) {
			isChineseIdCard = false;
		} else {
			isChineseIdCard = personModel.idCardChildModel.iDCardType == 1;
		}
		return isChineseIdCard;
	}

	/**
	 * Derives the birthday from the ID number, then ages it at the travel date.
	 */
	public static int getAgeByIdCard(String idCard, String twCode) {
		return calculateAge(PersonUtil.getBirthdayFromIDCard(idCard), twCode);
	}

	/**
	 * Ticket types 1, 0 and -1 are the only recognised values, and anything else is ERROR. The
	 * result is never null.
	 */
	public static PassengerProperty getPassengerProperty(PersonModel personModel, String twCode) {
		PassengerProperty property = null;
		if (personModel.flightTicketType == 1) {
			property = PassengerProperty.CHILD;
		} else if (personModel.flightTicketType == 0) {
			property = PassengerProperty.ADULT;
		} else if (personModel.flightTicketType == -1) {
			// Ages from the ID number only when it is type 1 and isValidIDCard returns 1.
			// Otherwise the stored birthday is used, and ERROR results when that fails its check.
			boolean isMainLandIdCard = isChineseIdCard(personModel) //
					&& PersonUtil.isValidIDCard(personModel.idCardChildModel.iDCardNo) == 1;
			if (isMainLandIdCard) {
				int age = getAgeByIdCard(personModel.idCardChildModel.iDCardNo, twCode);
				property = getPassengerPropertyByAge(age);
			} else {
				boolean isBirthdayOrDateEmpty = PersonUtil.isBirthdayOrDateEmpty(personModel.birthday) == 0;
				if (isBirthdayOrDateEmpty) {
					property = PassengerProperty.ERROR;
				} else {
					int age = calculateAge(personModel.birthday, twCode);
					property = getPassengerPropertyByAge(age);
				}
			}
		} else {
			property = PassengerProperty.ERROR;
		}
		return property;
	}

}
