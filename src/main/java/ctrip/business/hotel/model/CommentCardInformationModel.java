/*
 * Describes one review tag: its category, its text and how many reviews carry it, all required at
 * indexes 0 to 2. The format string of cardCategory lists codes 1 to 4, so the default 0 is none
 * of them.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	点评标签对象信息
*/
@SuppressWarnings("serial")
public class CommentCardInformationModel extends CtripBusinessBean implements Cloneable
{
    public CommentCardInformationModel()
    {
        // Same service code as CommentAvgPointInformationModel.
        realServiceCode = "15101601";
    }
    
	/** 卡类别 */
	@SerializeField(format = "1=卫生;2=服务;3=环境;4=设施", length = 0, serverType = "", type = SerializeType.Int4, index = 0, require = true)
	public int cardCategory = 0;

	/** 卡内容 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 1, require = true)
	public String cardContent = "";

	/** 卡点评数 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int10, index = 2, require = true)
	public int commentNumber = 0;

    /**
     * Returns the super.clone copy, or null once the exception has been logged.
     */
    @Override 
	public CommentCardInformationModel clone()
	{
		try
		{
			return (CommentCardInformationModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
