/*
 * Serializable holder for a merchant claim that MerchantInforFragment stores in its arguments. It
 * carries name, card, license and phone input plus the fetched merchantsModel. Three methods copy
 * this data into message item models. isLoalMerchant decides which of the first two is filled, and
 * isClaimMerchantsValid gates the base one.
 */
package ctrip.android.view.destination.merchant.acquirer;

import ctrip.business.districtEx.DistrictLocalMerchantsSearchResponse;
import ctrip.business.districtEx.model.BaseMessageItemModel;
import ctrip.business.districtEx.model.LocalMerchantsMessageItemModel;
import ctrip.business.districtEx.model.MerchantsMessageItemModel;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;

public class ParcelPoiMerchant implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * bindMerchant parses this string when merchantsModel.countryId is 0.
	 */
	public String phoneAreaCode = "110000";

	public String name;

	public int cardType = -1;

	public int cardPicId;
	public String cardNum;
	public String cardPicPath;

	public int licensePicId;
	public String licensePicPath;

	public String phoneNum;

	public int id;
	public int resId;
	public int resType;

	public boolean isClaimMerchantsValid = false;
	public boolean isLoalMerchant = false;
	public String mobilePhoneType;

	public DistrictLocalMerchantsSearchResponse merchantsModel;
	public String nickName;

	/**
	 * True when any of name, phone, card number, card picture path or license path is non-empty.
	 */
	public boolean hasBaseInfo() {
		return (!StringUtil.isEmpty(name)) || (!StringUtil.isEmpty(phoneNum))
				|| (!StringUtil.isEmpty(cardNum)) || (!StringUtil.isEmpty(cardPicPath))
				|| (!StringUtil.isEmpty((licensePicPath)));
	}

	public boolean hasLicensePic() {
		// Only null counts as missing, so an empty path still reports a license picture.
		return (licensePicPath != null);
	}

	/**
	 * Fills the model only for a local merchant, and then merchantsModel must be non-null.
	 * Otherwise an empty model is returned. A countryId of 0 is sent as 110000, matching the
	 * phoneAreaCode default.
	 */
	public LocalMerchantsMessageItemModel transfer2LocalMerchantsMessageItemModel() {
		LocalMerchantsMessageItemModel model = new LocalMerchantsMessageItemModel();
		if (isLoalMerchant) {
			model.coverImgId = merchantsModel.coverImgId;
			model.districtId = merchantsModel.districtId;
			model.introduction = merchantsModel.introduction;
			model.sex = merchantsModel.sex;
			model.telePhone = merchantsModel.telePhone;
			model.userName = merchantsModel.merchantsName;
			model.countryId = merchantsModel.countryId == 0 ? 110000
					: merchantsModel.countryId;
		}
		return model;
	}

	/**
	 * The mirror case: fields are filled only when isLoalMerchant is false. resType is sent as its
	 * decimal string, so 3 becomes "3".
	 */
	public MerchantsMessageItemModel transfer2MerchantsMessageItemModel() {
		MerchantsMessageItemModel model = new MerchantsMessageItemModel();
		if (!isLoalMerchant) {
			model.resourceId = resId;
			model.resourceType = String.valueOf(resType);
			model.businessPermitImgId = licensePicId;
		}
		return model;
	}

	public BaseMessageItemModel transfer2MessageItemMode() {
		BaseMessageItemModel model = new BaseMessageItemModel();
		// When isClaimMerchantsValid is true, the model comes back empty.
		if (!isClaimMerchantsValid) {
			model.certificateNumber = cardNum;
			model.certificateType = cardType;
			model.nickName = name;
			model.telePhone = phoneNum;
			model.certificateImgId = cardPicId;
		}
		return model;
	}
}
