/*
 * Carries the result of a hotel comment query: overall counts, a page of comment details, averaged
 * points, third-party comment data and grouped statistics, each annotated for serialization. It
 * shares its realServiceCode with HotelCommentSearchRequest. clone returns a copy whose two lists
 * and two nested models are cloned, while ints and Strings are taken over directly by the shallow
 * copy.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.CommentAvgPointInformationModel;
import ctrip.business.hotel.model.CommentDetailModel;
import ctrip.business.hotel.model.HotelCommentStatGroupItemModel;
import ctrip.business.hotel.model.ThirdPartyCommentInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 点评数据查询返回
 */
public class HotelCommentSearchResponse extends CtripBusinessBean implements Cloneable
{
	public HotelCommentSearchResponse() {
		realServiceCode = "15101601";
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int commentTotal = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int commentCount = 0;
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "CommentDetail", type = SerializeType.List)
	public ArrayList<CommentDetailModel> commentDetailList = new ArrayList<CommentDetailModel>();
	
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int recommendTotal = 0;
	
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int notRecommendTotal = 0;
	
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int imageRecommendTotal = 0;
	
	/**
	 * Although this field is required, clone still checks it for null before cloning, just as it
	 * does for the optional thirdPartyCommentModel.
	 */
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "CommentAvgPointInformation", type = SerializeType.NullableClass)
	public CommentAvgPointInformationModel commentAvgPointModel = new CommentAvgPointInformationModel();
	
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int autoExpiredCount = 0;
	
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int newOpenCount = 0;
	
	/**
	 * Uses the same 0, 1 and 2 codes listed for expiredType in HotelCommentSearchRequest.
	 */
	@SerializeField(format = "0 =正常点评;1 = 自动过期;2 = 新开业", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int nextPageExpiredType = 0;
	
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String historySplitBarText = "";
	
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int historyStartIndex = 0;
	
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "ThirdPartyCommentInformation", type = SerializeType.NullableClass)
	public ThirdPartyCommentInformationModel thirdPartyCommentModel = new ThirdPartyCommentInformationModel();
	
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "HotelCommentStatGroupItem", type = SerializeType.List)
	public ArrayList<HotelCommentStatGroupItemModel> hotelCommentStatGroupList = new ArrayList<HotelCommentStatGroupItemModel>();

	@Override
	public HotelCommentSearchResponse clone() {
		HotelCommentSearchResponse thisClass = null;

		try
		{
			// Shallow copy first. String fields such as historySplitBarText can stay shared
			// because Strings are immutable, but the lists and models must be replaced below or
			// both objects would edit the same data.
			thisClass = (HotelCommentSearchResponse) super.clone();

			// Both lists go through BeanListCloner, so the copy holds its own list of cloned beans
			// instead of the original's ArrayList.
			thisClass.commentDetailList = BeanListCloner.cloneBeans(commentDetailList);
			if(commentAvgPointModel != null)
			{
				thisClass.commentAvgPointModel = commentAvgPointModel.clone();
			}
			if(thirdPartyCommentModel != null)
			{
				thisClass.thirdPartyCommentModel = thirdPartyCommentModel.clone();
			}
			thisClass.hotelCommentStatGroupList = BeanListCloner.cloneBeans(hotelCommentStatGroupList);
		}
		catch(Exception ex)
		{
			// On failure the result is null if super.clone threw. Otherwise it is a partial copy,
			// for example one still sharing hotelCommentStatGroupList if only the last cloneBeans
			// call threw.
			ExceptionLogger.logException("Exception", ex);
		}

		return thisClass;
	}
}
