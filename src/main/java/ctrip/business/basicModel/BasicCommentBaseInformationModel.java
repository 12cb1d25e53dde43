/*
 * Holds one user comment as a CtripBusinessBean: an int comment ID, plus strings for title, body,
 * score, date, user ID and nickname. The SerializeField annotations give each field a wire type
 * and an index from 0 to 6, and every field is marked required. clone returns the copy made by
 * super.clone, or null if that call throws.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 基础点评模型
 */
public class BasicCommentBaseInformationModel extends CtripBusinessBean implements Cloneable
{
    // 点评ID
    @SerializeField(type = SerializeType.Int10, require = true, format = "", index = 0, length = 0)
    public int commentID = 0;
    
    // 标题
    @SerializeField(type = SerializeType.Dynamic, require = true, index = 1, length = 0)
    public String subject = "";
    
    // 点评内容
    @SerializeField(type = SerializeType.Dynamic, require = true, index = 2, length = 0)
    public String content = "";
    
    // 分数
    @SerializeField(type = SerializeType.Decimal1, require = true, index = 3, length = 0)
    public String score = "";
    
    // 点评日期
    @SerializeField(type = SerializeType.DateTime, require = true, index = 4, length = 0)
    public String commentDate = "";
    
    // 用户ID
    @SerializeField(type = SerializeType.Dynamic, require = true, index = 5, length = 0)
    public String userID = "";
    
    // 用户昵称
    @SerializeField(type = SerializeType.Dynamic, require = true, index = 6, length = 0)
    public String nickname = "";
    
    
    public BasicCommentBaseInformationModel()
    {
        super();
        
        // The service code is assigned after super(), so this value is the one in place once the
        // constructor finishes.
        realServiceCode = "24002101";
    }
    
    
    @Override
    public BasicCommentBaseInformationModel clone()
    {
        BasicCommentBaseInformationModel oModel = null;
        
        try
        {
            // Every field is an int or an immutable String, so nothing nested needs to be copied
            // after this call.
            oModel = (BasicCommentBaseInformationModel) super.clone();
        }
        catch (Exception ex)
        {
            // Any exception is logged rather than thrown, which leaves oModel null, so callers
            // must check the result for null.
            ExceptionLogger.logException("Exception", ex);
        }
        
        return oModel;
    }
}
