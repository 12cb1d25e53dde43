/*
 * Describes one pricing policy for a domestic flight itinerary, with annotation indexes running
 * from 0 to 15. Its fields are an ID and a display flag; grade, promotion, price, remark, invoice,
 * package and note lists; a nested sale policy model; and a few scalar values. The constructor
 * stamps a service code. clone builds a copy in two steps: super.clone() first, then each list
 * field is reassigned from BeanListCloner.cloneBeans and the sale policy model from its own
 * clone(). Scalars and strings are carried over by super.clone() alone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightRemarkInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒旅-服务-机票动态组行程单价政策明细 
 * */
public class FlightInlandPolicyDetailInformationModel extends CtripBusinessBean 
	implements Cloneable {

	/**
	 * ID
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Dynamic, index = 0, require = false, serverType = "", length = 0, format = "")
	public String policyID = "";
	/**
	 * 是否是默认显示的政策（true:默认显示;false:非默认显示）
	 * 格式："T=默认显示;F=非默认显示"
	 * 必填
	 * */ 
	@SerializeField(type = SerializeType.Boolean, index = 1, require = true, serverType = "", length = 0,
			format = "T=默认显示;F=非默认显示")
	public boolean defaultShow = false;
	/**
	 * 舱位详细信息
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.List, serverType = "FlightInlandGradeDetailInformation", 
			index = 2, require = false, length = 0, format = "")
	public ArrayList<FlightInlandGradeDetailInformationModel> gradesList = 
		new ArrayList<FlightInlandGradeDetailInformationModel>();
	/**
	 * 舱位展示名称
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Dynamic, index = 3, require = false, serverType = "", length = 0, format = "")
	public String gradesDisplayName = "";
	/**
	 * 活动详细信息
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.List, serverType = "FlightInlandPromotionDetailInformation", 
			index = 4, require = false, length = 0, format = "")
	public ArrayList<FlightInlandPromotionDetailInformationModel> promotionList = 
		new ArrayList<FlightInlandPromotionDetailInformationModel>();
	/**
	 * 政策剩余可用数量
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Int4, index = 5, require = false, serverType = "", length = 0, format = "")
	public int quantity = 0;
	/**
	 * 货币码
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Code4, index = 6, require = false, serverType = "", length = 0, format = "")
	public String currency = "";
	/**
	 * 价格单元列表 
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.List, serverType = "FlightInlandPriceDetailInformation", 
			index = 7, require = false, length = 0, format = "")
	public ArrayList<FlightInlandPriceDetailInformationModel> priceList = 
		new ArrayList<FlightInlandPriceDetailInformationModel>();
	/**
	 * 验证码
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Dynamic, index = 8, require = false, serverType = "", length = 0, format = "")
	public String checkNo = "";
	/**
	 * 提示信息标题
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Dynamic, index = 9, require = false, serverType = "", length = 0, format = "")
	public String remarkTitle = "";
	/**
	 * 备注信息
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.List, serverType = "FlightRemarkInformation", 
			index = 10, require = false, length = 0, format = "")
	public ArrayList<FlightRemarkInformationModel> flightRemarkList = 
		new ArrayList<FlightRemarkInformationModel>();
	/**
	 * 销售管控模型
	 * 非空
	 * */
	@SerializeField(type = SerializeType.NullableClass, serverType = "FlightSalePolicyInformation", 
			index = 11, require = true, length = 0, format = "")
	public FlightSalePolicyInformationModel salePolicyInfoModel = 
		new FlightSalePolicyInformationModel();
	/**
	 * 是否可开发票标记
	 * 格式："True：可以开发票;False:不可以开发票"
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Boolean, index = 12, require = false, serverType = "", length = 0,
			format = "True：可以开发票;False:不可以开发票")
	public boolean isNeedInvoice = false;
	/**
	 * 详细发票类型信息列表
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.List, serverType = "FlightInlandDetailInvoiceInformation", 
			index = 13, require = false, length = 0, format = "")
	public ArrayList<FlightInlandDetailInvoiceInformationModel> invoiceTypeInfoList = 
		new ArrayList<FlightInlandDetailInvoiceInformationModel>();
	/**
	 * 礼品信息列表
	 * 非空
	 * */ 
	@SerializeField(type = SerializeType.List, serverType = "FlightInlandPackageInformation", 
			index = 14, require = true, length = 0, format = "")
	public ArrayList<FlightInlandPackageInformationModel> packageList = 
		new ArrayList<FlightInlandPackageInformationModel>();
	/**
	 * 备注信息列表
	 * 非空
	 * */ 
	@SerializeField(type = SerializeType.List, serverType = "FlightInlandNoteInformation", 
			index = 15, require = true, length = 0, format = "")
	public ArrayList<FlightInlandNoteInformationModel> noteList = 
		new ArrayList<FlightInlandNoteInformationModel>();
	
    public FlightInlandPolicyDetailInformationModel() {
        // This is the same service code that the passenger sale, price, promotion and segment
        // models in this package set, so these beans are tagged alike.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPolicyDetailInformationModel clone() {
        // The variable starts as null, so a failure inside super.clone() leads to a null return.
        FlightInlandPolicyDetailInformationModel cloneModel = null;
        try {
            // super.clone() supplies the initial copy of every field, and the reassignments below
            // overwrite only the list fields and the sale policy model. They must come after this
            // call. If a list field is skipped, the copy keeps whatever reference super.clone()
            // produced for it.
            cloneModel = (FlightInlandPolicyDetailInformationModel)super.clone();
            // Each of the seven list fields is passed to BeanListCloner.cloneBeans and the result
            // is stored on the copy. A list field added to this class needs a line of its own
            // here, or the copy keeps the reference super.clone() produced.
            cloneModel.gradesList = 
         		BeanListCloner.cloneBeans(gradesList);
            cloneModel.promotionList = 
            	BeanListCloner.cloneBeans(promotionList);
            cloneModel.priceList = 
            	BeanListCloner.cloneBeans(priceList);
            cloneModel.flightRemarkList = 
            	BeanListCloner.cloneBeans(flightRemarkList);
            // The sale policy field is annotated as NullableClass, so it may hold null. The guard
            // calls clone() only on a present value, and when the field is null the copy keeps
            // what super.clone() gave it.
            if (salePolicyInfoModel != null) {
            	cloneModel.salePolicyInfoModel = 
            		salePolicyInfoModel.clone();
            }
            cloneModel.invoiceTypeInfoList = 
            	BeanListCloner.cloneBeans(invoiceTypeInfoList);
            cloneModel.packageList = 
             	BeanListCloner.cloneBeans(packageList);
            cloneModel.noteList = 
             	BeanListCloner.cloneBeans(noteList);
        } catch (Exception e) {
        	// An exception thrown after super.clone() succeeded is also logged here, so the
        	// returned object may have only some of its fields replaced. For example, if cloning
        	// priceList throws, gradesList and promotionList are already reassigned while the
        	// remaining fields still hold what super.clone() produced.
        	ExceptionLogger.logException("Exception", e);
        }
        // This returns null only when super.clone() itself failed.
        return cloneModel;
    }	

}
