/*
 * Holds the detail result for one hotel. It has eight nested models (basic, owner, feature,
 * activity, static, comment, auction and league data), three strings and eight lists, among them
 * places, accepted cards, images, warnings, services, policies and display settings. The wire
 * indices run 0 to 13 and then 15, 17, 19, 20, 22 and 23, so index numbers do not follow field
 * count. The realServiceCode matches HotelDetailSearchV2Request. clone() replaces each of the
 * eight nested models and eight lists in the copy and leaves the strings shared.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCreditCardItemModel;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.AuctionInformationModel;
import ctrip.business.hotel.model.FeatureHotelAttributeModel;
import ctrip.business.hotel.model.GHILeagueInformationModel;
import ctrip.business.hotel.model.HotelActiveInformationModel;
import ctrip.business.hotel.model.HotelBasicImageModel;
import ctrip.business.hotel.model.HotelBasicInfoEntityModel;
import ctrip.business.hotel.model.HotelCommentInfoEntityModel;
import ctrip.business.hotel.model.HotelImageCategoryModel;
import ctrip.business.hotel.model.HotelOwnerInforamtionModel;
import ctrip.business.hotel.model.HotelPolicyInformationModel;
import ctrip.business.hotel.model.HotelStaticInfoEntityModel;
import ctrip.business.hotel.model.HotelpPlaceInformationModel;
import ctrip.business.hotel.model.WarningInfoEntityModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelDetailSearchV2Response extends CtripBusinessBean implements
		Cloneable {

	// Fileds
	// 酒店基本信息
	@SerializeField(index = 0, length = 0, require = true, format = "", type = SerializeType.NullableClass, serverType = "HotelBasicInfoEntity")
	public HotelBasicInfoEntityModel hotelBasicInfoModel = new HotelBasicInfoEntityModel();

	// 酒店的管理方基础信息
	@SerializeField(index = 1, length = 0, require = true, format = "", type = SerializeType.NullableClass, serverType = "HotelOwnerInforamtion")
	public HotelOwnerInforamtionModel hotelOwnerInfoModel = new HotelOwnerInforamtionModel();

	// 特色化酒店相关的属性信息
	@SerializeField(index = 2, length = 0, require = true, format = "", type = SerializeType.NullableClass, serverType = "FeatureHotelAttribute")
	public FeatureHotelAttributeModel featureHotelInfoModel = new FeatureHotelAttributeModel();

	// 酒店活动基础信息
	@SerializeField(index = 3, length = 0, require = true, format = "", type = SerializeType.NullableClass, serverType = "HotelActiveInformation")
	public HotelActiveInformationModel hotelActiveInfoModel = new HotelActiveInformationModel();

	/**
	 * Required nested model at index 4; like the models above it, clone() copies it separately
	 * when it is non-null.
	 */
	@SerializeField(index = 4, length = 0, require = true, format = "", type = SerializeType.NullableClass, serverType = "HotelStaticInfoEntity")
	public HotelStaticInfoEntityModel hotelStaticInfoModel = new HotelStaticInfoEntityModel();

	@SerializeField(index = 5, length = 0, require = true, format = "", type = SerializeType.NullableClass, serverType = "HotelCommentInfoEntity")
	public HotelCommentInfoEntityModel hotelCommentInfoModel = new HotelCommentInfoEntityModel();

	/**
	 * The three Dynamic strings at indices 6 to 8 are not copied by clone(). String is immutable,
	 * so sharing them between original and copy needs no extra step.
	 */
	@SerializeField(index = 6, length = 0, require = true, format = "", type = SerializeType.Dynamic, serverType = "")
	public String cityName = "";

	@SerializeField(index = 7, length = 0, require = true, format = "", type = SerializeType.Dynamic, serverType = "")
	public String aroundEnvironment = "";

	@SerializeField(index = 8, length = 0, require = true, format = "", type = SerializeType.Dynamic, serverType = "")
	public String breakfastInfo = "";

	// 交通信息
	@SerializeField(index = 9, length = 0, require = true, format = "", type = SerializeType.List, serverType = "HotelpPlaceInformation")
	public ArrayList<HotelpPlaceInformationModel> hotelPlaceList = new ArrayList<HotelpPlaceInformationModel>();

	// 接受信用卡信息
	@SerializeField(index = 10, length = 0, require = true, format = "", type = SerializeType.List, serverType = "BasicCreditCardItem")
	public ArrayList<BasicCreditCardItemModel> acceptableCCardList = new ArrayList<BasicCreditCardItemModel>();

	// 图片分类列表
	@SerializeField(index = 11, length = 0, require = true, format = "", type = SerializeType.List, serverType = "HotelImageCategory")
	public ArrayList<HotelImageCategoryModel> imageCategoryList = new ArrayList<HotelImageCategoryModel>();

	// 酒店的图片信息
	@SerializeField(index = 12, length = 0, require = true, format = "", type = SerializeType.List, serverType = "HotelBasicImage")
	public ArrayList<HotelBasicImageModel> hotelImageList = new ArrayList<HotelBasicImageModel>();

	// 酒店提醒信息
	@SerializeField(index = 13, length = 0, require = true, format = "", type = SerializeType.List, serverType = "WarningInfoEntity")
	public ArrayList<WarningInfoEntityModel> warningInfoList = new ArrayList<WarningInfoEntityModel>();

	// 该酒店提供的服务列表
	@SerializeField(index = 15, length = 0, require = true, format = "1 = 最早到店时间描述; -- 国内/惠选使用;2 = 附加选择--中餐、西餐、拼接后显示;3 = 附加选择-中式早餐;4 = 附加选择 - 西式早餐;5 = 附加选择 - 自助式早餐0", type = SerializeType.List, serverType = "BasicItemSetting")
	public ArrayList<BasicItemSettingModel> hotelServiceList = new ArrayList<BasicItemSettingModel>();
	
	/**
	 * From here the policy list, auction model, display settings list and vendor code are optional
	 * (require = false). The league model at index 20 is still required.
	 */
	@SerializeField(index = 17, length = 0, require = false, format = "", type = SerializeType.List, serverType = "HotelPolicyInformation")
	public ArrayList<HotelPolicyInformationModel> hotelPoliciesList = new ArrayList<HotelPolicyInformationModel>();
	
	// 当前酒店的竞价信息
	@SerializeField(index = 19, length = 0, require = false, format = "", type = SerializeType.NullableClass, serverType = "AuctionInformation")
	public AuctionInformationModel auctionBoardModel = new AuctionInformationModel();
	
	// 酒店是否是联盟成员
	@SerializeField(index = 20, length = 0, require = true, format = "", type = SerializeType.NullableClass, serverType = "GHILeagueInformation")
	public GHILeagueInformationModel gHILeagueInfoModel = new GHILeagueInformationModel();
	
	// 酒店显示的信息
	@SerializeField(index = 22, length = 0, require = false, format = "", type = SerializeType.List, serverType = "BasicItemSetting")
	public ArrayList<BasicItemSettingModel> displaySettingsList = new ArrayList<BasicItemSettingModel>();
	
	/**
	 * Optional string at index 23, the highest index used. clone() leaves it shared, as it does
	 * the other strings.
	 */
	@SerializeField(index = 23, length = 0, require = false, format = "", type = SerializeType.Dynamic, serverType = "")
	public String hotelVendorCode = "";

	// Constructors
	public HotelDetailSearchV2Response() {
		this.realServiceCode = "15100202";
	}
	@Override
	public HotelDetailSearchV2Response clone() {
		HotelDetailSearchV2Response myClone = null;
		try {
			myClone = (HotelDetailSearchV2Response) super.clone();
			// Each nested model goes through its own clone() only when it is non-null. A null
			// model stays as super.clone() left it in the copy.
			if (hotelBasicInfoModel != null) {
				myClone.hotelBasicInfoModel=hotelBasicInfoModel.clone();
			}
			if (hotelOwnerInfoModel != null) {
				myClone.hotelOwnerInfoModel=hotelOwnerInfoModel.clone();
			}
			if (featureHotelInfoModel != null) {
				myClone.featureHotelInfoModel=featureHotelInfoModel.clone();
			}
			if (hotelActiveInfoModel != null) {
				myClone.hotelActiveInfoModel=hotelActiveInfoModel.clone();
			}
			if (hotelStaticInfoModel != null) {
				myClone.hotelStaticInfoModel=hotelStaticInfoModel.clone();
			}
			if (hotelCommentInfoModel != null) {
				myClone.hotelCommentInfoModel=hotelCommentInfoModel.clone();
			}
			// The lists get no null check here. Each is reassigned from BeanListCloner.cloneBeans,
			// so the copy holds whatever list that helper returns.
			myClone.hotelPlaceList=BeanListCloner.cloneBeans(hotelPlaceList);
			myClone.acceptableCCardList=BeanListCloner.cloneBeans(acceptableCCardList);
			myClone.imageCategoryList=BeanListCloner.cloneBeans(imageCategoryList);
			myClone.hotelImageList=BeanListCloner.cloneBeans(hotelImageList);
			myClone.warningInfoList=BeanListCloner.cloneBeans(warningInfoList);
			myClone.hotelServiceList=BeanListCloner.cloneBeans(hotelServiceList);
			myClone.hotelPoliciesList=BeanListCloner.cloneBeans(hotelPoliciesList);
			// The auction and league models use the same null-guarded copy as the six above.
			// Placing them between the list copies creates no dependency between steps.
			if (auctionBoardModel != null) {
				myClone.auctionBoardModel=auctionBoardModel.clone();
			}
			if (gHILeagueInfoModel != null) {
				myClone.gHILeagueInfoModel=gHILeagueInfoModel.clone();
			}
			myClone.displaySettingsList=BeanListCloner.cloneBeans(displaySettingsList);
		} catch (Exception e) {
			// Any failure is logged and swallowed. Before super.clone() returns, the method
			// returns null; after that, it returns the copy with only the fields reached so far
			// replaced. For example, if cloning hotelImageList throws, warningInfoList and every
			// field after it keep the values super.clone() gave them.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
