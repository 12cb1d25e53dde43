/*
 * Describes one category entry by its type, ID, parent ID, names, description and sort number,
 * serialized at indexes 0 to 7. The format string of type lists codes 1 to 3, and parentID,
 * pinyin, jP and hotelDescription are the only fields not marked required.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	分类信息
*/
@SuppressWarnings("serial")
public class CategoryItemModel extends CtripBusinessBean implements Cloneable
{
    public CategoryItemModel()
    {
        // Service code stored in the field inherited from CtripBusinessBean.
        realServiceCode = "15100002";
    }
    
	/** Type */
	@SerializeField(format = "1=品牌 ;2=主题;3= 集团", length = 0, serverType = "", type = SerializeType.Int4, index = 0, require = true)
	public int type = 0;

	/** 分类编号 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int10, index = 1, require = true)
	public int iD = 0;

	/** 上级分类ID */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int10, index = 2, require = false)
	public int parentID = 0;

	/** 分类名称 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 3, require = true)
	public String name = "";

	/** 汉语拼音 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 4, require = false)
	public String pinyin = "";

	/**
	 * Optional Dynamic string at index 5, right after pinyin; like the other text fields it
	 * defaults to an empty string.
	 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 5, require = false)
	public String jP = "";

	/** 酒店品牌介绍信息 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 6, require = false)
	public String hotelDescription = "";

	/** 分类排序编号 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int10, index = 7, require = true)
	public int sort = 0;

    /**
     * Copy made by super.clone, with null returned after logging on failure.
     */
    @Override 
	public CategoryItemModel clone()
	{
		try
		{
			return (CategoryItemModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
