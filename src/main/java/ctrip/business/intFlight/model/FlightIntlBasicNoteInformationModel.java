/*
 * Holds one note for an international flight. noteType uses the codes listed in its format string,
 * from 1 for an announcement to 5 for abandoned-trip text. noteTitle holds the heading and
 * noteList holds the text lines. The serializer reads and writes the fields in the order of their
 * index values 0 to 2. clone() replaces the list so that the copy has its own.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightIntlBasicNoteInformationModel extends CtripBusinessBean implements Cloneable{
	/** 公告; 不同机场(备注类);签证限制（包括入台签和过境签）;暂缓填写页显示文案（只在可暂缓时下发）;弃程文案*/
    @SerializeField (format = "1=公告;2=不同机场(备注类);3=签证限制（包括入台签和过境签）;4=暂缓填写页显示文案（只在可暂缓时下发）;5=弃程文案", type = SerializeType.Int4, index = 0, require = false)
    public int noteType = 0;
    /** 公告标题*/
    @SerializeField (type = SerializeType.Dynamic, index = 1, require = false)
    public String noteTitle = "";
    /** 公告文案*/
    @SerializeField (serverType = "BasicString", type = SerializeType.List, index = 2, require = false)
    public ArrayList<BasicStringModel> noteList = new ArrayList<BasicStringModel>();
    
    /**
     * Sets the inherited realServiceCode to a fixed code, the same value most detail models here
     * use.
     */
    public FlightIntlBasicNoteInformationModel() {
        realServiceCode = "11000802";
    }
    
    @Override
    public FlightIntlBasicNoteInformationModel clone(){
        FlightIntlBasicNoteInformationModel cloneBean = null;
        try {
            cloneBean = (FlightIntlBasicNoteInformationModel) super.clone();
            // Gives the copy the list built by BeanListCloner in place of the original's list
            // object. A shallow super.clone() would otherwise leave both beans pointing at one
            // noteList.
            cloneBean.noteList = BeanListCloner.cloneBeans(noteList);
        }catch (Exception e){
            // On failure the error is logged and cloneBean is returned as it stands. That is null
            // if super.clone() itself threw.
            ExceptionLogger.logException("Exception", e);
        }
        
        return cloneBean;
    }
}
