/*
 * Carries the reply to service 22003701: a total count, three lists of model beans, and flag and
 * extension values, all as annotated public fields. Each list starts as an empty ArrayList, not
 * null. clone replaces each list in the copy with one made by BeanListCloner, so the copy does not
 * keep the original list objects.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictJournalItemModel;
import ctrip.business.districtEx.model.JournalSubjectItemModel;
import ctrip.business.districtEx.model.JournalTagModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/*
*目的地头条－搜索路线列表 22003701 Response
*/
@SuppressWarnings("serial")
public class DistrictJournalListSearchResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * totalCount is set independently of itemList, so it need not equal itemList.size().
	 */
	@SerializeField(format="",index=0,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int totalCount=0;

	/**
	 * List fields use SerializeType.List, and serverType names the element type on the server
	 * side. Starting each list empty lets readers iterate without a null check.
	 */
	@SerializeField(format="",index=1,length=0,require=false,type=SerializeType.List,serverType="DistrictJournalItem")
	public ArrayList<DistrictJournalItemModel> itemList = new ArrayList<DistrictJournalItemModel>();

	@SerializeField(format="",index=2,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

	@SerializeField(format="",index=3,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String extension="";

    @SerializeField(format="",index=4,length=0,require=false,type=SerializeType.List,serverType="JournalSubjectItem")
    public ArrayList<JournalSubjectItemModel> bannerList=new ArrayList<JournalSubjectItemModel>();

    @SerializeField(format="",index=5,length=0,require=false,type=SerializeType.List,serverType="JournalTag")
    public ArrayList<JournalTagModel> hotTagsList=new ArrayList<JournalTagModel>();

	public DistrictJournalListSearchResponse(){
		realServiceCode="22003701";
	}

	@Override
	public DistrictJournalListSearchResponse clone(){
		DistrictJournalListSearchResponse o=null;
		try{
			o=(DistrictJournalListSearchResponse)super.clone();
			// super.clone leaves the copy pointing at the same three ArrayList objects. Each one
			// is swapped for a BeanListCloner copy, so adding to or removing from one response's
			// lists does not affect the other. Any exception is logged and null is returned.
			o.itemList=BeanListCloner.cloneBeans(itemList);
            o.bannerList=BeanListCloner.cloneBeans(bannerList);
            o.hotTagsList=BeanListCloner.cloneBeans(hotTagsList);
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
