/*
 * Carries an editable passenger record: ID, Chinese, pinyin and English names, gender (0 female, 1
 * male, 2 unknown), birthday in yyyyMMdd, a two-letter nationality code, phone numbers,
 * birthplace, email, a required flag, an ID-card list and a frequent-flyer query list. These map
 * to serialization indexes 0 to 14. clone() copies the bean and rebuilds both lists.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 乘机人操作信息
 *
 */
public class FlightPassengerOperateInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 无参构造
	 */
	public FlightPassengerOperateInformationModel(){
		// This code differs from the one set by FlightPassengerSearchInformationModel, even though
		// both models carry inforID and fFPInfoList.
		realServiceCode = "13001401";
	}

	/**
	 * 乘机人ID
	 */
	@SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Int10)
	public int inforID = 0;

	/**
	 * 中文姓名
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String nameCN = "";

	/**
	 * 拼音名（外文名）
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String firstName = "";

	/**
	 * 拼音姓（外文姓）
	 */
	@SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String lastName = "";

	/**
	 * 英文姓名
	 */
	@SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String nameEN = "";

	/**
	 * 性别
	 */
	@SerializeField(format="0 = 女;1 = 男;2 = 未知", index=5, length=0, require=false, serverType="", type=SerializeType.Int4)
	public int gender = 0;

	/**
	 * 生日
	 */
	@SerializeField(format="yyyyMMdd", index=6, length=0, require=false, serverType="", type=SerializeType.Date)
	public String birthday = "";

	/**
	 * 国籍
	 */
	@SerializeField(format="", index=7, length=0, require=false, serverType="", type=SerializeType.Code2)
	public String nationality = "";

	/**
	 * 手机号
	 */
	@SerializeField(format="", index=8, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String mobilephone = "";

	/**
	 * 手机号FG
	 */
	@SerializeField(format="", index=9, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String mobilephoneFG = "";

	/**
	 * 出生地
	 */
	@SerializeField(format="", index=10, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String birthPlace = "";

	/**
	 * Email地址
	 */
	@SerializeField(format="", index=11, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String email = "";

	/**
	 * 标示联系人，登机人
	 */
	@SerializeField(format="1 = 默认联系人(此功能暂时取消);2 = 默认登机人(此功能暂时取消)", index=12, length=0, require=true, serverType="", type=SerializeType.Int10)
	public int flag = 0;

	/**
	 * 常旅客证件信息集合
	 */
	@SerializeField(format="", index=13, length=0, require=false, serverType="FlightCustomerIDCardOperateItem", type=SerializeType.List)
	public ArrayList<FlightCustomerIDCardOperateItemModel> iDCardItemList = new ArrayList<FlightCustomerIDCardOperateItemModel>();

	/**
	 * FFP查询信息
	 */
	@SerializeField(format="", index=14, length=0, require=false, serverType="FlightFFPSearchInformation", type=SerializeType.List)
	public ArrayList<FlightFFPSearchInformationModel> fFPInfoList = new ArrayList<FlightFFPSearchInformationModel>();


	/**
	 * 克隆自己
	 */
	@Override
	public FlightPassengerOperateInformationModel clone(){
		FlightPassengerOperateInformationModel model = null;

		try{
			// The int and String fields need nothing beyond super.clone(), since String is
			// immutable; only the two lists are replaced.
			model = (FlightPassengerOperateInformationModel)super.clone();
			// ID-card items are copied before the FFP entries; neither list is checked for null
			// first.
			model.iDCardItemList = BeanListCloner.cloneBeans(iDCardItemList);
			// The FFP element type is the same one used by FlightPassengerSearchInformationModel,
			// so both models copy it through the same cloner.
			model.fFPInfoList = BeanListCloner.cloneBeans(fFPInfoList);
		}catch(Exception e){
			// Errors are logged; the method returns null if super.clone() failed, or a model whose
			// lists may not all have been replaced.
			ExceptionLogger.logException("Exception", e);
		}

		return model;
	}
}
