/*
 * Holds the reply for the same service code as DistrictMainSearchRequest: four suggestion lists, a
 * single banner plus a banner list, several more item lists, link strings and five Int32 counters.
 * Each public field has a SerializeField annotation with its index, length, server type and kind.
 * Lists are marked as kind List, and the single banner is marked NullableClass. clone starts from
 * super.clone() and then reassigns every list field and the banner object. The copy therefore
 * holds what BeanListCloner.cloneBeans and the banner's own clone return.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictBannerItemModel;
import ctrip.business.districtEx.model.DistrictJournalItemModel;
import ctrip.business.districtEx.model.HotThemeItemModel;
import ctrip.business.districtEx.model.JournalSubjectItemModel;
import ctrip.business.districtEx.model.MainSuggestItemModel;
import ctrip.business.districtEx.model.SessionSuggestItemModel;
import ctrip.business.districtEx.model.SpecialSubjectItemModel;
import ctrip.business.districtEx.model.TolistItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictMainSearchResponse extends CtripBusinessBean implements Cloneable
{
	public DistrictMainSearchResponse()
	{
		// Same value that DistrictMainSearchRequest sets in its constructor.
		realServiceCode = "22003201";
	}
	
    
    /**
     * topSuggestList, inLandSuggestList and overseasSuggestList share the server type
     * MainSuggestItem and the element class MainSuggestItemModel. They differ only in their
     * indexes: 0, 2 and 3. Every list field starts as an empty ArrayList, not null.
     */
    @SerializeField(
            index = 0,
            length = 0,
            format = "",
            require = false,
            serverType = "MainSuggestItem",
            type = SerializeType.List)
	public ArrayList<MainSuggestItemModel> topSuggestList = new ArrayList<MainSuggestItemModel>();
    
    @SerializeField(
            index = 1,
            length = 0,
            format = "",
            require = false,
            serverType = "SessionSuggestItem",
            type = SerializeType.List)
	public ArrayList<SessionSuggestItemModel> sessionSuggestList = new ArrayList<SessionSuggestItemModel>();
    
    @SerializeField(
            index = 2,
            length = 0,
            format = "",
            require = false,
            serverType = "MainSuggestItem",
            type = SerializeType.List)
	public ArrayList<MainSuggestItemModel> inLandSuggestList = new ArrayList<MainSuggestItemModel>();
    
    @SerializeField(
            index = 3,
            length = 0,
            format = "",
            require = false,
            serverType = "MainSuggestItem",
            type = SerializeType.List)
	public ArrayList<MainSuggestItemModel> overseasSuggestList = new ArrayList<MainSuggestItemModel>();
    
    /**
     * This is the one field of kind NullableClass. It starts as a new DistrictBannerItemModel, so
     * it is null only if something assigns null, and clone checks for that case. The same item
     * class is also the element type of bannerList at index 7.
     */
    @SerializeField(
            index = 4,
            length = 0,
            format = "",
            require = false,
            serverType = "DistrictBannerItem",
            type = SerializeType.NullableClass)
	public DistrictBannerItemModel bannerItemModel = new DistrictBannerItemModel();
    
    /**
     * In this class flag and extension sit at indexes 5 and 6, between the lists, whereas the
     * request puts them at 0 and 1. Each class numbers its own fields independently.
     */
    @SerializeField(
            index = 5,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int flag = 0;
    
    @SerializeField(
            index = 6,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String extension = "";
    
    //广告列表
    @SerializeField(
            index = 7,
            length = 0,
            format = "",
            require = false,
            serverType = "DistrictBannerItem",
            type = SerializeType.List)
	public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();
    
    @SerializeField(
            index = 8,
            length = 0,
            format = "",
            require = false,
            serverType = "JournalSubjectItem",
            type = SerializeType.List)
	public ArrayList<JournalSubjectItemModel> journalSubjectList = new ArrayList<JournalSubjectItemModel>();
    
    /**
     * This is a plain Dynamic string placed directly after journalSubjectList, not part of that
     * list.
     */
    @SerializeField(
            index = 9,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String journalSubjectLinkUrl = "";
    
    //精华专题
    @SerializeField(
            index = 10,
            length = 0,
            format = "",
            require = false,
            serverType = "SpecialSubjectItem",
            type = SerializeType.List)
	public ArrayList<SpecialSubjectItemModel> specialSubjectList = new ArrayList<SpecialSubjectItemModel>();
    
    
    //热门主题
    @SerializeField(
            index = 11,
            length = 0,
            format = "",
            require = false,
            serverType = "HotThemeItem",
            type = SerializeType.List)
	public ArrayList<HotThemeItemModel> hotThemeItemList = new ArrayList<HotThemeItemModel>();
    
    //热门攻略
    @SerializeField(
            index = 12,
            length = 0,
            format = "",
            require = false,
            serverType = "TolistItem",
            type = SerializeType.List)
	public ArrayList<TolistItemModel> tolistList = new ArrayList<TolistItemModel>();
    
    //热门攻略URL
    @SerializeField(
            index = 13,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String tolistUrl = "";
    
    //热门游记
    @SerializeField(
            index = 14,
            length = 0,
            format = "",
            require = false,
            serverType = "DistrictJournalItem",
            type = SerializeType.List)
	public ArrayList<DistrictJournalItemModel> hotJournalList = new ArrayList<DistrictJournalItemModel>();
    
    /**
     * The Int32 counters at indexes 15 to 19 end the field order. Each has length 10 and a default
     * of 0.
     */
    @SerializeField(
            index = 15,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int tolistCount = 0;
    
    //专题数目
    @SerializeField(
            index = 16,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int specialSubjectCount = 0;
    
    @SerializeField(
            index = 17,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int newSpecialSubjectCount = 0;
    
    @SerializeField(
            index = 18,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int wantCount = 0;
    
    @SerializeField(
            index = 19,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int wendCount = 0;

	/**
	 * Builds the copy in two stages. First super.clone() copies the whole bean. Then ten list
	 * fields and the banner object each get a fresh assignment. The int and String fields need no
	 * extra step because Strings are immutable.
	 */
	@Override
	public DistrictMainSearchResponse clone()
	{
		DistrictMainSearchResponse o = null;
		try
		{
			// If this call throws, o stays null and the method returns null.
			o = (DistrictMainSearchResponse) super.clone();
			// Each list field is reassigned to what BeanListCloner.cloneBeans returns for the
			// matching source list. None of these assignments depends on another, so their order
			// does not matter.
			o.topSuggestList = BeanListCloner.cloneBeans(topSuggestList);
			o.sessionSuggestList = BeanListCloner.cloneBeans(sessionSuggestList);
			o.inLandSuggestList = BeanListCloner.cloneBeans(inLandSuggestList);
			o.overseasSuggestList = BeanListCloner.cloneBeans(overseasSuggestList);
			// The null check keeps a null banner from throwing. In that case the copy keeps
			// whatever super.clone() gave the field.
			if (bannerItemModel != null)
			{
				o.bannerItemModel = bannerItemModel.clone();
			}
			o.bannerList = BeanListCloner.cloneBeans(bannerList);
			o.journalSubjectList = BeanListCloner.cloneBeans(journalSubjectList);
			o.specialSubjectList = BeanListCloner.cloneBeans(specialSubjectList);
			o.hotThemeItemList = BeanListCloner.cloneBeans(hotThemeItemList);
			o.tolistList = BeanListCloner.cloneBeans(tolistList);
			o.hotJournalList = BeanListCloner.cloneBeans(hotJournalList);
		}
		catch(Exception e)
		{
			// The exception is logged and swallowed. If it is thrown after super.clone(), the
			// method returns a copy in which only the fields assigned before the failure were
			// replaced.
			ExceptionLogger.logException("Exception", e);
		}
		
		return o;
	}
}
