/*
 * Holds one autocomplete suggestion: its text, a key value, a type code, match data and a nested
 * MatchCityInformationModel, all required at indexes 0 to 6. The format string of keywordType
 * lists codes 1 to 9, so the default 0 matches none of them. Unlike the other models in this
 * package, clone also copies the nested object.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	酒店关键字输入联想
*/
@SuppressWarnings("serial")
public class AutoCompleteKeywordModel extends CtripBusinessBean implements Cloneable
{
    public AutoCompleteKeywordModel()
    {
        realServiceCode = "15102001";
    }
    
	/** 当前联想关键字内容 */
	@SerializeField(format = "", length = 0, serverType = "String", type = SerializeType.Dynamic, index = 0, require = true)
	public String keyword = "";

	/** 酒店Id,商圈Id等PK值 */
	@SerializeField(format = "", length = 32, serverType = "String", type = SerializeType.Default, index = 1, require = true)
	public String keyvalue = "";

	/** 联想关键字类型 */
	@SerializeField(format = "1:酒店(经度，纬度) ;2:品牌 ;3:商业区 ;4:行政区 ;5:地标 (经度，纬度）;6:地铁线 ;7:地铁站(经度，纬度) ;8:机场车站(经度，纬度)                        9：集团品牌", length = 4, serverType = "Int32", type = SerializeType.Default, index = 2, require = true)
	public int keywordType = 0;

	/** 关键字主键值 */
	@SerializeField(format = "", length = 10, serverType = "Int32", type = SerializeType.Default, index = 3, require = true)
	public int keywordPrimaryKey = 0;

	/** 联想关键字是否完全匹配 */
	@SerializeField(format = "", length = 1, serverType = "Boolean", type = SerializeType.Default, index = 4, require = true)
	public boolean isPerfectlyMatched = false ;

	/** 酒店Id,商圈Id等PK值 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int10, index = 5, require = true)
	public int keywordID = 0;

	/** 联想关键字到城市匹配信息 */
	@SerializeField(format = "", length = 0, serverType = "MatchCityInformation", type = SerializeType.NullableClass, index = 6, require = true)
	public MatchCityInformationModel matchCityInfoModel = new MatchCityInformationModel();

    @Override 
	public AutoCompleteKeywordModel clone()
	{
		// Declared outside the try so that a copy made before a failure can still be returned at
		// the end.
		AutoCompleteKeywordModel autoCompleteKeywordModel = null;
		try
		{
		    autoCompleteKeywordModel = (AutoCompleteKeywordModel)super.clone();
            // matchCityInfoModel is public and can be set to null; in that case the copy keeps
            // whatever super.clone left in that field.
            if(matchCityInfoModel != null)
            {
            	autoCompleteKeywordModel.matchCityInfoModel = matchCityInfoModel.clone();
            }
		}
		catch(Exception e)
		{
			// If the nested clone throws, the copy from super.clone is still returned instead of
			// null; only a failure in super.clone itself leaves the result null.
			ExceptionLogger.logException("Exception", e);
		}
		return autoCompleteKeywordModel ;
	}
}
