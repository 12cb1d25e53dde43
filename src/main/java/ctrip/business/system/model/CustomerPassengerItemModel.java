/*
 * Bean for one stored passenger profile: names in several forms, gender, birthday, nationality,
 * phone numbers, email, a flag and a list of CustomerIDCardItemModel entries. Field annotations
 * give indexes 0 to 13, a length, a server type and, for some fields, a format string. clone()
 * shallow-copies through super.clone() and then replaces iDCardItemList with the result of
 * BeanListCloner.cloneBeans. Any exception is logged rather than thrown.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class CustomerPassengerItemModel extends CtripBusinessBean implements Cloneable
{
	public CustomerPassengerItemModel()
	{
		realServiceCode = "90000201";
	}
	@Override
	public CustomerPassengerItemModel clone() 
	{
		// Returned as null when super.clone() throws. When cloneBeans throws, the copy is returned
		// still pointing at the original's iDCardItemList.
		CustomerPassengerItemModel customerPassengerItemModel=null;
		try 
		{
			customerPassengerItemModel=(CustomerPassengerItemModel) super.clone();
			customerPassengerItemModel.iDCardItemList=BeanListCloner.cloneBeans(iDCardItemList);
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return customerPassengerItemModel;
	} 
	
	@SerializeField(index = 0,format = "",length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int inforID= 0;

	/**
	 * These name fields, like birthPlace, leave serverType empty and length 0, unlike the
	 * fixed-length String fields below them.
	 */
	@SerializeField(index = 1,format = "",length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	public String nameCN = "";

	@SerializeField(index = 2,format = "",length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	public String nameEN = "";

	@SerializeField(index = 3,format = "",length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	public String firstName = "";

	@SerializeField(index = 4,format = "",length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	public String lastName = "";

	/**
	 * The format maps 0 to female, 1 to male and 2 to unknown, so a passenger whose gender was
	 * never set reads as 0, female.
	 */
	@SerializeField(index = 5,format = "0 = 女;1 = 男;2 = 未知",length = 1,require = false,serverType = "Int32",type = SerializeType.Default)
	public int gender = 0;
	
	/**
	 * Stored as text; the yyyyMMdd pattern always gives exactly the 8 characters that length
	 * allows.
	 */
	@SerializeField(index = 6,format = "yyyyMMdd",length = 8,require = false,serverType = "DateTime",type = SerializeType.Default)
	public String birthday = "";

	@SerializeField(index = 7,format = "",length = 2,require = false,serverType = "String",type = SerializeType.Default)
	public String nationality = "";

	@SerializeField(index = 8,format = "",length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	public String birthPlace = "";

	@SerializeField(index = 9,format = "",length = 16,require = false,serverType = "String",type = SerializeType.Default)
	public String mobilephone = "";

	@SerializeField(index = 10,format = "",length = 16,require = false,serverType = "String",type = SerializeType.Default)
	public String mobilephoneFG = "";

	@SerializeField(index = 11,format = "",length = 32,require = false,serverType = "String",type = SerializeType.Default)
	public String email = "";

	/**
	 * The format lists 1 as default contact and 2 as default boarding passenger; the field
	 * defaults to 0.
	 */
	@SerializeField(index = 12,format = "1 = 默认联系人(此功能暂时取消);2 = 默认登机人(此功能暂时取消)",length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(index = 13,format = "",length = 0,require = false,serverType = "CustomerIDCardItem",type = SerializeType.List)
	public ArrayList<CustomerIDCardItemModel> iDCardItemList = new ArrayList<CustomerIDCardItemModel>();
}
