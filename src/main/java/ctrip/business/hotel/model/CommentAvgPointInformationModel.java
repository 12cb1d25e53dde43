/*
 * Holds seven review scores, from the room rating to the overall custPoint, each a required
 * Decimal field kept in a String at indexes 0 to 6. Every one of these annotations uses the same
 * format pattern "#0.0" and length 8.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	点评平均分数和点评项信息
*/
@SuppressWarnings("serial")
public class CommentAvgPointInformationModel extends CtripBusinessBean implements Cloneable
{
    public CommentAvgPointInformationModel()
    {
        // Shares this service code with CommentCardInformationModel.
        realServiceCode = "15101601";
    }
    
	/** 房间评分 */
	@SerializeField(format = "#0.0", length = 8, serverType = "", type = SerializeType.Decimal, index = 0, require = true)
	public String ratPoint = "";

	/** 房间氛围 */
	@SerializeField(format = "#0.0", length = 8, serverType = "", type = SerializeType.Decimal, index = 1, require = true)
	public String raAtPoint = "";

	/** 服    务 */
	@SerializeField(format = "#0.0", length = 8, serverType = "", type = SerializeType.Decimal, index = 2, require = true)
	public String servicePoint = "";

	/** 设    施 */
	@SerializeField(format = "#0.0", length = 8, serverType = "", type = SerializeType.Decimal, index = 3, require = true)
	public String faclPoint = "";

	/** 餐    饮 */
	@SerializeField(format = "#0.0", length = 8, serverType = "", type = SerializeType.Decimal, index = 4, require = true)
	public String ratingDining = "";

	/** 性 价 比 */
	@SerializeField(format = "#0.0", length = 8, serverType = "", type = SerializeType.Decimal, index = 5, require = true)
	public String ratingPrice = "";

	/** 总 体 评 分 */
	@SerializeField(format = "#0.0", length = 8, serverType = "", type = SerializeType.Decimal, index = 6, require = true)
	public String custPoint = "";

    /**
     * Every field is a String, so the super.clone copy needs no further copying; on an exception
     * it logs and returns null.
     */
    @Override 
	public CommentAvgPointInformationModel clone()
	{
		try
		{
			return (CommentAvgPointInformationModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
