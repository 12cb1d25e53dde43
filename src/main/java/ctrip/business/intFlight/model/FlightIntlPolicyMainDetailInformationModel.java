/*
 * Describes one international price body for a flight's detail view. It holds an ID, a
 * default-show flag (T shown by default, F not), the remaining ticket quantity, a Code4 currency,
 * a check number and a remark title. It also holds seven lists (price grades, promotions, price
 * details, fare remarks, value-added packages, notes and airlines) and a sale-policy object marked
 * NullableClass. The SerializeField indexes run 0 to 13 without gaps, and defaultShow,
 * salePolicyInfoModel, packageList and noteList are marked required. clone() rebuilds every list
 * and the sale policy so that the copy does not share those references.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightDetailIntlSalePolicyInformationModel;
import ctrip.business.flightCommon.model.FlightFareRemarkInformationModel;
import ctrip.business.flightCommon.model.FlightIntlAirlineInformationModel;
import ctrip.business.flightCommon.model.FlightPriceDetailInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 国际价格主体详细信息
 */
public class FlightIntlPolicyMainDetailInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightIntlPolicyMainDetailInformationModel()
	{
		// The service code 11000802 is shared with the note, promotion-detail and
		// product-attribute models that this class nests or sits beside.
		this.realServiceCode = "11000802";
	}
	/** 航班价格主体ID*/
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String policyID="";
	/** 是否显示默认*/
	@SerializeField(format = "T=默认显示;F=非默认显示", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean defaultShow=false;
	/** 价格阶梯列表*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightIntlGradeDetailInformation", type = SerializeType.List)
	public ArrayList<FlightIntlGradeDetailInformationModel> gradesList=new ArrayList<FlightIntlGradeDetailInformationModel>();
	/** 促销列表*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightIntlPromotionMainDetailInformation", type = SerializeType.List)
	public ArrayList<FlightIntlPromotionMainDetailInformationModel> promotionList=new ArrayList<FlightIntlPromotionMainDetailInformationModel>();
	/** 剩余票量*/
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int quantity=0;
	/** 货币*/
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String currency="";
	/** 价格详情列表*/
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightPriceDetailInformation", type = SerializeType.List)
	public ArrayList<FlightPriceDetailInformationModel> priceList=new ArrayList<FlightPriceDetailInformationModel>();
	/** 校验号*/
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String checkNo="";
	/** 票价备注标题*/
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remarkTitle="";
	/** 票价备注信息列表*/
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightFareRemarkInformation", type = SerializeType.List)
	public ArrayList<FlightFareRemarkInformationModel> fareRemarkInfoList=new ArrayList<FlightFareRemarkInformationModel>();
	/** 售票政策信息*/
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "FlightDetailIntlSalePolicyInformation", type = SerializeType.NullableClass)
	public FlightDetailIntlSalePolicyInformationModel salePolicyInfoModel=new FlightDetailIntlSalePolicyInformationModel();
	/** 增值产品列表*/
	@SerializeField(format = "", index = 11, length = 0, require = true, serverType = "FlightIntlDetailPackageInformation", type = SerializeType.List)
	public ArrayList<FlightIntlDetailPackageInformationModel> packageList=new ArrayList<FlightIntlDetailPackageInformationModel>();
	/** 说明信息列表*/
	@SerializeField(format = "", index = 12, length = 0, require = true, serverType = "FlightIntlNoteDetailInformation", type = SerializeType.List)
	public ArrayList<FlightIntlNoteDetailInformationModel> noteList=new ArrayList<FlightIntlNoteDetailInformationModel>();
	/** 航空公司信息列表*/
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "FlightIntlAirlineInformation", type = SerializeType.List)
	public ArrayList<FlightIntlAirlineInformationModel> airlineInfoList=new ArrayList<FlightIntlAirlineInformationModel>();
	@Override
	public FlightIntlPolicyMainDetailInformationModel clone() {
		FlightIntlPolicyMainDetailInformationModel varCopy = null;
		try {
			// super.clone() supplies the base copy. The primitive and String fields (policyID,
			// defaultShow, quantity, currency, checkNo, remarkTitle) need no further work.
			varCopy = (FlightIntlPolicyMainDetailInformationModel) super.clone();
			// Each of the seven lists is reassigned from BeanListCloner.cloneBeans one after
			// another. If any call throws, the lists after it keep the references that
			// super.clone() left.
			varCopy.gradesList = BeanListCloner.cloneBeans(gradesList);
			varCopy.promotionList = BeanListCloner.cloneBeans(promotionList);
			varCopy.priceList = BeanListCloner.cloneBeans(priceList);
			varCopy.fareRemarkInfoList = BeanListCloner.cloneBeans(fareRemarkInfoList);
			// salePolicyInfoModel is a NullableClass field and can be set to null. In that case
			// the clone call is skipped and the copy's field stays as super.clone() set it.
			if(salePolicyInfoModel != null){
				// The nested clone() is the sale policy model's own method, so a failure inside it
				// follows that class's handling and not this catch.
				varCopy.salePolicyInfoModel = salePolicyInfoModel.clone();
			}
			// packageList and noteList are marked required, yet they are copied the same way as
			// the optional lists; an empty list passes through cloneBeans like any other.
			varCopy.packageList = BeanListCloner.cloneBeans(packageList);
			varCopy.noteList = BeanListCloner.cloneBeans(noteList);
			varCopy.airlineInfoList = BeanListCloner.cloneBeans(airlineInfoList);
		} catch (Exception e) {
			// Any exception is logged and varCopy is still returned: null if super.clone() failed,
			// otherwise a copy in which only the fields before the failing step were rebuilt.
			ExceptionLogger.logException("Exception", e);
		}
		// The caller must handle a null return, because this method never rethrows.
		return varCopy;
	}
}
