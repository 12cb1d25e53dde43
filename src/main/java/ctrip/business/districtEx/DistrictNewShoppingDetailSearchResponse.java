/*
 * Carries the reply of a shopping-place detail lookup as a flat bean. It holds scalar descriptive
 * fields, coordinates and scores kept as formatted strings, two nested models and three typed
 * lists. Each public field has a SerializeField annotation whose index runs from 0 to 37 without
 * gaps, and every field is require=false. Fields start at "", 0, false, an empty model or an empty
 * list, so anything left unset reads as that default rather than null. The constructor fixes the
 * service code, and clone() copies the fields, then replaces the nested models and lists with
 * cloned ones.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.CommentItemCountModel;
import ctrip.business.districtEx.model.PreferentialDetailItemModel;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.districtEx.model.SightRateItemModel;
import ctrip.business.districtEx.model.UserImpressItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Cloneable is what Object.clone checks before it copies, which is why the super.clone() call in
 * clone() needs it.
 */
public class DistrictNewShoppingDetailSearchResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String districtName = "";

	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int rank = 0;

	/**
	 * Decimal values are held as Strings shaped by a DecimalFormat-style pattern; "#0.0" keeps one
	 * fraction digit, so 4.56 would read "4.6".
	 */
	@SerializeField(format="#0.0",index=3,length=8,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String commentScore = "";

	@SerializeField(format="",index=4,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int imageTotal = 0;

	@SerializeField(format="",index=5,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String imageCoverUrl = "";

	@SerializeField(format="",index=6,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int shoppingId = 0;

	@SerializeField(format="",index=7,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String shoppingName = "";

	/**
	 * Six fixed fraction digits for coordinates: -121.5 becomes "-121.500000", eleven characters
	 * against the declared length of 12.
	 */
	@SerializeField(format="#0.000000",index=8,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format="#0.000000",index=9,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String longitude = "";

	@SerializeField(format="",index=10,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String summary = "";

	@SerializeField(format="",index=11,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String address = "";

	@SerializeField(format="",index=12,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String traffic = "";

	@SerializeField(format="",index=13,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String shopTime = "";

	/**
	 * Boolean fields declare length 1 and default to false.
	 */
	@SerializeField(format="",index=14,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	public boolean isBeen = false;

	@SerializeField(format="",index=15,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	public boolean isWantGo = false;

	@SerializeField(format="",index=16,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	public boolean hasCollection = false;

	@SerializeField(format="",index=17,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int commentCount = 0;

	@SerializeField(format="",index=18,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int resourceCount = 0;

	/**
	 * "0.##" drops trailing zeros, unlike "#0.0": 0.95 stays "0.95" while 1.00 becomes "1".
	 */
	@SerializeField(format="0.##",index=19,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String goodCommentRate = "";

	/**
	 * Starts as an empty model, not null, but the field is public and can be set to null, which is
	 * why clone() checks it before cloning.
	 */
	@SerializeField(format="",index=20,length=0,require=false,serverType="SightRateItem",type=SerializeType.NullableClass)
	public SightRateItemModel sightRatingModel = new SightRateItemModel();

	@SerializeField(format="",index=21,length=0,require=false,serverType="SightCommentItem",type=SerializeType.List)
	public java.util.ArrayList<SightCommentItemModel> itemList = new java.util.ArrayList<SightCommentItemModel>();

	@SerializeField(format="",index=22,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag = 0;

	@SerializeField(format="",index=23,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension = "";

	@SerializeField(format="",index=24,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	public boolean isInChina = false;

	@SerializeField(format="",index=25,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String shareUrl = "";

	@SerializeField(format="",index=26,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String specialTips = "";

	@SerializeField(format="",index=27,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int userImpressCount = 0;

	@SerializeField(format="",index=28,length=0,require=false,serverType="UserImpressItem",type=SerializeType.List)
	public java.util.ArrayList<UserImpressItemModel> userImpressList = new java.util.ArrayList<UserImpressItemModel>();

	/**
	 * "0.#" keeps at most one fraction digit, so 4.27 reads "4.3" and 4.0 reads "4"; the three
	 * sub-scores share this pattern.
	 */
	@SerializeField(format="0.#",index=29,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String goodsScore = "";

	@SerializeField(format="0.#",index=30,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String environmentScore = "";

	@SerializeField(format="0.#",index=31,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
	public String serviceScore = "";

	@SerializeField(format="",index=32,length=0,require=false,serverType="CommentItemCount",type=SerializeType.NullableClass)
	public CommentItemCountModel commentItemCountModel = new CommentItemCountModel();

	@SerializeField(format="",index=33,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int cityId = 0;

	@SerializeField(format="",index=34,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int poiId = 0;

	@SerializeField(format="",index=35,length=0,require=false,serverType="PreferentialDetailItem",type=SerializeType.List)
	public java.util.ArrayList<PreferentialDetailItemModel> preferentialList = new java.util.ArrayList<PreferentialDetailItemModel>();

	/**
	 * claimStatus and userStatus declare length 4, where the other Int32 fields here use 10.
	 */
	@SerializeField(format="",index=36,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int claimStatus = 0;

	@SerializeField(format="",index=37,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int userStatus = 0;



	public DistrictNewShoppingDetailSearchResponse(){
		// Set only here, so every instance, and every copy made by clone(), carries this fixed
		// code.
		this.realServiceCode = "22006501";
	}


	/**
	 * Returns a copy, or null when super.clone() throws; any exception is logged and none reaches
	 * the caller.
	 */
	@Override
	public DistrictNewShoppingDetailSearchResponse clone()
	{

		DistrictNewShoppingDetailSearchResponse varCopy = null;
		try{
			// After this step the copy still points at the same nested model and lists as this
			// instance. The lines below replace those references, while Strings and primitives can
			// stay shared because they are immutable or copied by value.
			varCopy = (DistrictNewShoppingDetailSearchResponse)super.clone();
			// When the source model is null the copy keeps the null it got from super.clone().
			if( this.sightRatingModel != null )
				varCopy.sightRatingModel = this.sightRatingModel.clone();
			varCopy.itemList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.itemList);
			varCopy.userImpressList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.userImpressList);
			if( this.commentItemCountModel != null )
				varCopy.commentItemCountModel = this.commentItemCountModel.clone();
			varCopy.preferentialList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.preferentialList);
		}
		catch( Exception e ){
			// varCopy stays null only if super.clone() failed; if a later nested clone throws, the
			// partly copied object is returned.
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", e);
		}

		return  varCopy ;

	}

}
