/*
 * Holds the parameters of a hotel comment query as public fields, each tagged with @SerializeField
 * so that its index, wire type and required flag travel with it. The constructor sets
 * realServiceCode to the same value that HotelCommentSearchResponse uses, which pairs the two
 * classes. clone copies the whole request. The copy gets its own filter model, stat query list and
 * search information model, so edits to it do not reach the original.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicFilterSettingModel;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelCommentSearchInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 点评数据查询请求
 */
public class HotelCommentSearchRequest extends CtripBusinessBean implements Cloneable
{
	public HotelCommentSearchRequest() {
		// Keep this value equal to the one in HotelCommentSearchResponse, since that shared code
		// is what ties the request to its reply.
		realServiceCode = "15101601"; 
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int hotelId = 0;
	
	/**
	 * The format text lists 0 through 4 as the accepted values, and 0 is also the default.
	 */
	@SerializeField(format = "1 = 国内普通酒店点评;2 = 海外普通酒店点评;3 = 惠选酒店点评;4 = 团购酒店点评;0 = 普通酒店", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int hotelType = 0;
	
	@SerializeField(format = "0=全部;1=推荐;2=不推荐", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int operationType = 0;
	
	/**
	 * Optional. Its 0, 1 and 2 codes are the same ones the response reports as
	 * nextPageExpiredType.
	 */
	@SerializeField(format = "0 = 正常点评;1 = 自动过期;2 = 新开业", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int expiredType = 0;
	
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int limitImageMaxNumber = 0;
	
	/**
	 * Treated as a bit map. Per its format text, the value 1 asks for comments that carry images.
	 */
	@SerializeField(format = "1= 带图片的点评", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int controlBitMap = 0;
	
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String topSetCommentIdList = "";
	
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "BasicFilterSetting", type = SerializeType.NullableClass)
	public BasicFilterSettingModel sortingInfoModel = new BasicFilterSettingModel();
	
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "BasicItemSetting", type = SerializeType.List)
	public ArrayList<BasicItemSettingModel> hotelCommentStatQueryList = new ArrayList<BasicItemSettingModel>();
	
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "HotelCommentSearchInformation", type = SerializeType.NullableClass)
	public HotelCommentSearchInformationModel searchInfoModel = new HotelCommentSearchInformationModel();

	@Override
	public HotelCommentSearchRequest clone() {
		HotelCommentSearchRequest thisClass = null;

		try
		{
			// super.clone copies every field shallowly, so the three reference fields below still
			// point at the original's objects until they are replaced.
			thisClass = (HotelCommentSearchRequest) super.clone();

			// A null model stays null in the copy instead of being cloned.
			if(sortingInfoModel != null)
			{
				thisClass.sortingInfoModel = sortingInfoModel.clone();
			}
			thisClass.hotelCommentStatQueryList = BeanListCloner.cloneBeans(hotelCommentStatQueryList);
			if(searchInfoModel != null)
			{
				thisClass.searchInfoModel = searchInfoModel.clone();
			}
		}
		catch(Exception ex)
		{
			// After an exception, the method returns whatever thisClass holds. That is null if
			// super.clone failed, or a partial copy that still shares later nested objects, for
			// example searchInfoModel if its own clone threw.
			ExceptionLogger.logException("Exception", ex);
		}

		return thisClass;
	}
}
