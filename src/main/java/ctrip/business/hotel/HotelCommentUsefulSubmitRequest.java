/*
 * Asks for a hotel comment to be marked useful, giving the hotel and comment ids and, optionally,
 * the user's information. It shares its realServiceCode with HotelCommentUsefulSubmitResponse.
 * clone copies the fields and gives the copy its own HotelUserInfoModel when one is set.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelUserInfoModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * <b>点评有用性提交</b>
 */
public class HotelCommentUsefulSubmitRequest extends CtripBusinessBean implements Cloneable
{
	public HotelCommentUsefulSubmitRequest() {
		realServiceCode = "15005301"; 
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int hotelId = 0;
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int commentId = 0;
	
	/**
	 * Optional, and it defaults to a fresh model. If it is null here, clone leaves it null in the
	 * copy.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "HotelUserInfo", type = SerializeType.NullableClass)
	public HotelUserInfoModel hotelUserInfoModel = new HotelUserInfoModel();

	@Override
	public HotelCommentUsefulSubmitRequest clone() {
		HotelCommentUsefulSubmitRequest thisClass = null;

		try
		{
			thisClass = (HotelCommentUsefulSubmitRequest) super.clone();

			if(hotelUserInfoModel != null)
			{
				thisClass.hotelUserInfoModel = hotelUserInfoModel.clone();
			}
		}
		catch(Exception ex)
		{
			// Returns null if super.clone threw, or the shallow copy still sharing
			// hotelUserInfoModel if only the nested clone threw.
			ExceptionLogger.logException("Exception", ex);
		}

		return thisClass;
	}
}
