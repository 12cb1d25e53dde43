/*
 * Holds a hotel comment submission: hotel and order identifiers, four point scores, subject and
 * body text, the traveller's identity, uploaded image information and an anonymity flag, each
 * annotated for serialization. It shares its realServiceCode with HotelCommentSubmitResponse.
 * Several fields use SerializeType.Default with an explicit serverType and length rather than a
 * sized type such as Int4. clone only needs to replace the image list, because every other field
 * is a primitive or a String.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelCommentUploadImageInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 点评提交
 */
public class HotelCommentSubmitRequest extends CtripBusinessBean implements Cloneable
{
	public HotelCommentSubmitRequest() {
		realServiceCode = "15101701"; 
	}
	
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String clientDetailInfo = "";
	
	@SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int hotelId = 0;
	
	/**
	 * The only long field in these classes, serialized as Int20.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderId = 0L;
	
	/**
	 * The four scores are Strings although serverType says double with length 8, so callers put
	 * the number in text form, for example "4.5".
	 */
	@SerializeField(format = "", index = 4, length = 8, require = true, serverType = "double", type = SerializeType.Default)
	public String ratPoint = "";
	
	@SerializeField(format = "", index = 5, length = 8, require = true, serverType = "double", type = SerializeType.Default)
	public String raAtPoint = "";
	
	@SerializeField(format = "", index = 6, length = 8, require = true, serverType = "double", type = SerializeType.Default)
	public String servPoint = "";
	
	@SerializeField(format = "", index = 7, length = 8, require = true, serverType = "double", type = SerializeType.Default)
	public String faclPoint = "";
	
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String subject = "";
	
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String content = "";
	
	/**
	 * The format text lists codes in steps of ten from 0 to 70. identityText at index 11 is a
	 * separate required String of length 32.
	 */
	@SerializeField(format = "0  = 其他;10 = 商务出差;20 = 带小孩出游;30 = 和家人出游;40 = 和朋友出游;50 = 独自出游;60 = 代人预订;70 = 夫妇/情侣出游", index = 10, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int userIdentity = 0;
	
	@SerializeField(format = "", index = 11, length = 32, require = true, serverType = "String", type = SerializeType.Default)
	public String identityText = "";
	
	@SerializeField(format = "", index = 13, length = 0, require = true, serverType = "HotelCommentUploadImageInformation", type = SerializeType.List)
	public ArrayList<HotelCommentUploadImageInformationModel> imageInfoList = new ArrayList<HotelCommentUploadImageInformationModel>();
	
	/**
	 * Per the format text, true (1) means the non-member channel and false (0) means regular
	 * login.
	 */
	@SerializeField(format = "1 = 非会员通道;0 = 常规登录", index = 14, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isAnonymous = false;
	
	/**
	 * Per its format text, bit value 1 marks a comment that is not tied to an order. Along with
	 * clientDetailInfo, it is one of only two optional fields here.
	 */
	@SerializeField(format = "1= 非订单点评", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int controlBitMap = 0;

	@Override
	public HotelCommentSubmitRequest clone() {
		HotelCommentSubmitRequest thisClass = null;

		try
		{
			thisClass = (HotelCommentSubmitRequest) super.clone();

			thisClass.imageInfoList = BeanListCloner.cloneBeans(imageInfoList);
		}
		catch(Exception ex)
		{
			// If super.clone threw, null is returned. If only cloneBeans threw, the copy is
			// returned still sharing imageInfoList with the original.
			ExceptionLogger.logException("Exception", ex);
		}

		return thisClass;
	}
}
