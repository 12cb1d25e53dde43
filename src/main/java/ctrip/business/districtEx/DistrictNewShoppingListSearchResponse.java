/*
 * Holds one page of shopping-place list results: a total count, the item list, and the flag,
 * extension and distance fields. It sets the same service code as the list request. clone() copies
 * the fields, then swaps in a cloned shoppingList.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.ItemShoppingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNewShoppingListSearchResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * totalCount declares length 4 here, where the sight list response uses 10 for the same field.
	 */
	@SerializeField(format="",index=0,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int totalCount = 0;

	@SerializeField(format="",index=1,length=0,require=false,serverType="ItemShopping",type=SerializeType.List)
	public java.util.ArrayList<ItemShoppingModel> shoppingList = new java.util.ArrayList<ItemShoppingModel>();

	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag = 0;

	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension = "";

	@SerializeField(format="",index=4,length=12,require=false,serverType="Double",type=SerializeType.Default)
	public String distance = "";



	public DistrictNewShoppingListSearchResponse(){
		this.realServiceCode = "22006601";
	}


	@Override
	public DistrictNewShoppingListSearchResponse clone()
	{

		DistrictNewShoppingListSearchResponse varCopy = null;
		try{
			varCopy = (DistrictNewShoppingListSearchResponse)super.clone();
			// Without this line the copy and the source would hold the same ArrayList, so adding
			// or removing items on one would show on the other.
			varCopy.shoppingList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.shoppingList);
		}
		catch( Exception e ){
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", e);
		}

		return  varCopy ;

	}

}
