/*
 * Describes one special-topic card with an id, a title, a subtitle, a cover image address and a
 * jump link, tagged at indexes 0 to 4 for serialization. All fields are an int or Strings, so
 * clone copies the card with no nested work. It returns null if super.clone() throws.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 专题项实体
 *
 */
public class SpecialSubjectItemModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subjectId = 0; //专题id
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = ""; //专题标题
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String subtitle = ""; //专题子标题
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImageUrl = ""; //封面图片url
	
	/**
	 * linkUrl and coverImageUrl are Dynamic strings tagged with length 0, the same as the title
	 * and subtitle.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String linkUrl = ""; //跳转链接url
	
	public SpecialSubjectItemModel() {
		super.realServiceCode = "21000101";
	}
	
	@Override
	public SpecialSubjectItemModel clone() {
		SpecialSubjectItemModel cloneObj = null;
		try {
			cloneObj = (SpecialSubjectItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
}
