/*
 * Associates one key name with a list of string models, serialized at indexes 0 and 1, with the
 * list's element type given as BasicString. clone copies the object and then replaces the list
 * reference with what BeanListCloner.cloneBeans returns for the original list.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * key+多个value信息
 */
public class BasicKeyValuesModel extends CtripBusinessBean implements Cloneable
{
    /**
     * key名称
     */
    @SerializeField( type = SerializeType.Dynamic, index = 0, length = 0, require = true)
    public String keyName = "";
    /**
     * 多个值信息
     */
    @SerializeField( type = SerializeType.List, index = 1, length = 0, serverType = "BasicString", require = true)
    public ArrayList<BasicStringModel> keyValuesList = new ArrayList<>();

    public BasicKeyValuesModel(){
        realServiceCode = "24002701";
    }

    @Override
    public BasicKeyValuesModel clone(){
        BasicKeyValuesModel newpara = null;
        try{
            newpara = (BasicKeyValuesModel) super.clone();
            // Runs only after super.clone() succeeds; if it throws, the exception is logged and
            // the copy is still returned, holding the list super.clone() gave it.
            newpara.keyValuesList = BeanListCloner.cloneBeans(keyValuesList);
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
