/*
 * Describes one fare policy for an international flight. Its scalar fields are an ID, a
 * default-display flag, a quantity, a currency, a check number and a remark title. It also holds
 * lists of grades, promotions, prices, fare remarks, packages, notes and airline data, plus one
 * nested sale-policy model. The SerializeField indexes run 0 to 13 without gaps, and the fields
 * marked required are defaultShow, salePolicyInfoModel, packageList and noteList. clone starts
 * from super.clone, replaces each of the seven lists through BeanListCloner, and replaces the
 * nested model through its own clone.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightIntlNoteDetailInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightIntlPolicyDetailInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlPolicyDetailInformationModel() {
		realServiceCode = "13001601";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String policyID = "";

	/**
	 * The format maps T to shown by default and F to not shown by default; the field starts as
	 * false.
	 */
	@SerializeField(format = "T=默认显示;F=非默认显示", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean defaultShow = false;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightGradeDetailInformation", type = SerializeType.List)
	public ArrayList<FlightGradeDetailInformationModel> gradesList = new ArrayList<FlightGradeDetailInformationModel>();

	/**
	 * Promotions here use the Temp detail model, whose type format adds code 7 to the six codes of
	 * FlightIntlPromotionDetailInformationModel.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightIntlPromotionTempDetailInformation", type = SerializeType.List)
	public ArrayList<FlightIntlPromotionTempDetailInformationModel> promotionList = new ArrayList<FlightIntlPromotionTempDetailInformationModel>();

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int quantity = 0;

	/**
	 * currency is a Code4 string and stays empty until set.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String currency = "";

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightPriceDetailInformation", type = SerializeType.List)
	public ArrayList<FlightPriceDetailInformationModel> priceList = new ArrayList<FlightPriceDetailInformationModel>();

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String checkNo = "";

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remarkTitle = "";
	
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightFareRemarkInformation", type = SerializeType.List)
	public ArrayList<FlightFareRemarkInformationModel> fareRemarkInfoList = new ArrayList<FlightFareRemarkInformationModel>();
	
	/**
	 * The field is marked required, yet it is also typed NullableClass and can be null, so clone
	 * checks it before copying.
	 */
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "FlightDetailIntlSalePolicyInformation", type = SerializeType.NullableClass)
	public FlightDetailIntlSalePolicyInformationModel salePolicyInfoModel = new FlightDetailIntlSalePolicyInformationModel();
	
	@SerializeField(format = "", index = 11, length = 0, require = true, serverType = "FlightIntlPackageInformation", type = SerializeType.List)
	public ArrayList<FlightIntlPackageInformationModel> packageList = new ArrayList<FlightIntlPackageInformationModel>();
	
	/**
	 * noteList holds models from the intFlight model package rather than this one.
	 */
	@SerializeField(format = "", index = 12, length = 0, require = true, serverType = "FlightIntlNoteDetailInformation", type = SerializeType.List)
	public ArrayList<FlightIntlNoteDetailInformationModel> noteList = new ArrayList<FlightIntlNoteDetailInformationModel>();
	
	
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "FlightIntlAirlineInformation", type = SerializeType.List)
	public ArrayList<FlightIntlAirlineInformationModel> airlineInfoList = new ArrayList<FlightIntlAirlineInformationModel>();

	@Override
	public FlightIntlPolicyDetailInformationModel clone() {
		FlightIntlPolicyDetailInformationModel result = null;
		try {
			// The shallow copy leaves every list and the nested model shared with the original,
			// and each following line replaces one of them. A list or model field added later
			// needs its own line here, or it stays shared.
			result = (FlightIntlPolicyDetailInformationModel) super.clone();
			result.gradesList = BeanListCloner.cloneBeans(gradesList);
			result.promotionList = BeanListCloner.cloneBeans(promotionList);
			result.priceList = BeanListCloner.cloneBeans(priceList);
			result.fareRemarkInfoList = BeanListCloner.cloneBeans(fareRemarkInfoList);
			// Only this nested model is null-checked; the lists go to BeanListCloner as they are.
			if (this.salePolicyInfoModel != null) {
				result.salePolicyInfoModel = this.salePolicyInfoModel.clone();
			}
			result.packageList = BeanListCloner.cloneBeans(packageList);
			result.noteList = BeanListCloner.cloneBeans(noteList);
			result.airlineInfoList = BeanListCloner.cloneBeans(airlineInfoList);
		} catch (Exception ex) {
			// Any failure is logged, and the method returns null, or a copy whose lists after the
			// failing step still point at the original's lists.
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
