/*
 * Validates a customer address model and reports the first problem as a string resource id, or -1
 * when it passes. checkAddress is the core. It tests recipient, phone, the region/address block
 * and postcode in that fixed order and stops at the first failure. The other entry points either
 * pre-check fields or call it with fixed flags, and checkAddressWithoutPhone repeats its flow
 * without the phone checks.
 */
package ctrip.base.logical.component.commonview.address;

import ctrip.android.unicom.R;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;

public class AddressValidator {

	public static int getAddressErrorRes(CustomerAddressItemModel addressModel) {
		int errorResId = -1;
		String provinceName = addressModel.provinceName;
		String cityName = addressModel.cityName;
		String cantonName = addressModel.cantonName;
		// An empty recipient, or a region with all three names empty, gets its own message here.
		// Only then does checkAddress run with postcode checking and validation both on.
		if (StringUtil.isEmpty(addressModel.recipient)) {
			errorResId = R.string.error_receiver_missing;
		} else if (StringUtil.isEmpty(provinceName) && StringUtil.isEmpty(cityName)
				&& StringUtil.isEmpty(cantonName)) {
			errorResId = R.string.alert_no_address_selected;
		} else {
			errorResId = checkAddress(addressModel, true, true);
		}
		return errorResId;
	}

	public static int checkAddress(CustomerAddressItemModel addressModel,
			boolean isCheckPostCode, boolean isValidatePostCode) {
		int errorResId = R.string.alert_no_address_selected;
		String receiver;
		String phoneNumber;
		String provinceName = addressModel.provinceName;
		String cityName = addressModel.cityName;
		String cantonName = addressModel.cantonName;
		// Spaces are removed before the length checks, so "Li Lei" is measured as "LiLei"; the
		// phone and postcode are used as given.
		String address = addressModel.address.trim().replace(" ", "");
		receiver = addressModel.recipient.trim().replace(" ", "");
		String postCode = addressModel.postCode;
		phoneNumber = addressModel.mobilephone;
		if (StringUtil.isEmpty(receiver)) {
			errorResId = R.string.error_receiver_missing;
		} else if (StringUtil.getLength(receiver) < 4) {
			errorResId = R.string.error_invalid_receiver;
		} else if (StringUtil.getLength(receiver) > 20) {
			errorResId = R.string.error_invalid_receiver_too_long;
		} else if (StringUtil.isEmpty(phoneNumber)) {
			errorResId = R.string.error_phone_missing;
		} else if (phoneNumber.length() != 11) {
			errorResId = R.string.error_phone_error;
		} else if (isCheckPostCode
				|| (!StringUtil.isEmpty(provinceName)
						&& !StringUtil.isEmpty(cityName) && !StringUtil
						.isEmpty(cantonName))) {
			// without a complete province/city/canton this keeps alert_no_address_selected
			if (StringUtil.isEmpty(address)) {
				errorResId = R.string.error_address_missing;
			} else if (StringUtil.getLength(address) > 100) {
				errorResId = R.string.error_too_long_address;
			} else if (isValidatePostCode && StringUtil.isEmpty(postCode)) {
				errorResId = R.string.error_no_postcode;
			} else {
				// Postcode failures return at once. Fewer than 6 characters, or a zero from
				// PersonUtil.isValidPostCode, both give error_postcode_missing.
				if (isValidatePostCode) {
					if (StringUtil.isEmpty(postCode))
						return R.string.error_no_postcode;
					if (postCode.length() < 6)
						return R.string.error_postcode_missing;
					if (PersonUtil.isValidPostCode(postCode) == 0)// postCode
																	// check
						return R.string.error_postcode_missing;
				}
				// -1 is reached only after every active check has passed.
				errorResId = -1;
			}
		}
		return errorResId;
	}
	
	public static int checkAddressLoose(
			CustomerAddressItemModel addressModel){
		// Requires a complete province, city and canton, and still validates the postcode.
		return checkAddress(addressModel, false, true);
	}
	
	public static int checkAddressWithoutPhone(
			CustomerAddressItemModel addressModel, 
			boolean isCheckPostCode,
			boolean isValidatePostCode){
		int errorResId = R.string.alert_no_address_selected;
		String receiver;
		String provinceName = addressModel.provinceName;
		String cityName = addressModel.cityName;
		String cantonName = addressModel.cantonName;
		String address = addressModel.address.trim().replace(" ", "");
		receiver = addressModel.recipient.trim().replace(" ", "");
		String postCode = addressModel.postCode;
		// Same order and outcomes as checkAddress, with the phone checks skipped.
		if (StringUtil.isEmpty(receiver)){
			errorResId = R.string.error_receiver_missing;
		} else if (StringUtil.getLength(receiver) < 4) {
			errorResId = R.string.error_invalid_receiver;
		} else if (StringUtil.getLength(receiver) > 20) {
			errorResId = R.string.error_invalid_receiver_too_long;
		} else if (isCheckPostCode
				|| (!StringUtil.isEmpty(provinceName)
						&& !StringUtil.isEmpty(cityName) && !StringUtil
						.isEmpty(cantonName))) {
			// without a complete province/city/canton this keeps alert_no_address_selected
			if (StringUtil.isEmpty(address)) {
				errorResId = R.string.error_address_missing;
			} else if (StringUtil.getLength(address) > 100) {
				errorResId = R.string.error_too_long_address;
			} else if (isValidatePostCode && StringUtil.isEmpty(postCode)) {
				errorResId = R.string.error_no_postcode;
			} else {
				if (isValidatePostCode) {
					if (StringUtil.isEmpty(postCode))
						return R.string.error_no_postcode;
					if (postCode.length() < 6)
						return R.string.error_postcode_missing;
					if (PersonUtil.isValidPostCode(postCode) == 0)// postCode
																	// check
						return R.string.error_postcode_missing;
				}
				errorResId = -1;
			}
		}
		return errorResId;
	}
	
	public static int checkAddressWithReceiver(
			CustomerAddressItemModel addressModel, 
			boolean isCheckPostCode,
			boolean isValidatePostCode)
	{
		int errorResId = -1;
		String receiver = addressModel.recipient.trim().replace(" ", "");
		// errorResId is still -1 here, so only the recipient decides. A non-empty recipient hands
		// the whole check to checkAddress with the caller's flags.
		if (StringUtil.isEmpty(receiver) && errorResId == -1)
		{
			errorResId = R.string.error_receiver_missing;
		}
		else
		{
			errorResId = checkAddress(addressModel, isCheckPostCode, isValidatePostCode);
		}
		return errorResId;
	}
}
