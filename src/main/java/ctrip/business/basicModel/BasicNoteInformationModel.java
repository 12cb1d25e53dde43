/*
 * Holds a note's type, title and a list of note lines, all optional and serialized at indexes 0 to
 * 2. The noteType format text gives domestic code 1 as a notice. It gives international codes 1 to
 * 4 as a notice, a different-airport remark, a visa restriction and text for the deferred-fill
 * page. clone copies the object and then replaces the list through BeanListCloner.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 注释信息
 */
public class BasicNoteInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 注释类型
     */
    @SerializeField( type = SerializeType.Int4, index = 0, format="国内：;1=公告（须知）;国际：;1=公告;2=不同机场(备注类);3=签证限制（包括入台签和过境签）;4=暂缓填写页显示文案（只在可暂缓时下发）", length = 0, serverType = "", require = false)
    public int noteType = 0;
    /**
     * 注释标题
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 1, length = 0, serverType = "", require = false)
    public String noteTitle = "";
    /**
     * 附注信息列表
     */
    @SerializeField( type = SerializeType.List, format = "", index = 2, length = 0, serverType = "BasicString", require = false)
    public ArrayList<BasicStringModel> noteList = new ArrayList<>();

    public BasicNoteInformationModel(){
        realServiceCode = "10400202";
    }

    @Override
    public BasicNoteInformationModel clone(){
        BasicNoteInformationModel newpara = null;
        try{
            newpara = (BasicNoteInformationModel) super.clone();
            // If cloneBeans throws, the exception is logged and the copy is returned with the list
            // super.clone() gave it.
            newpara.noteList = BeanListCloner.cloneBeans(noteList);
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
