/*
 * Describes one traveler: numeric ID, name and English name, passenger type, birthday, document
 * type and number, gender and a nationality code, serialized at indexes 0 to 8. The ID, name,
 * document type and document number are required; the rest are optional. The format text maps
 * passenger type 0 to 4 to unknown, adult, child, infant and senior, and gender 0 to 2 to female,
 * male and unknown. Document type codes are not contiguous: they run 1, 2, 4, 7, 8, 10, 11, 20,
 * 21, 22, 25, 27 and 99. Enum fields start at their NULL constants.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 乘车人信息
 */
public class BasicPassengerModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 乘车人ID
     */
    @SerializeField( type = SerializeType.Int10, format = "", index = 0, length = 0, serverType = "", require = true)
    public int passengerID = 0;
    /**
     * 乘车人名称
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 1, length = 0, serverType = "", require = true)
    public String passengerName = "";
    /**
     * 乘车人英文名称
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 2, length = 0, serverType = "", require = false)
    public String passengerNameEN = "";
    /**
     * 乘车人类型
     */
    @SerializeField( type = SerializeType.Enum, format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 3, length = 0, serverType="BasicPassengerType", require = false)
    public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;
    /**
     * 生日
     */
    @SerializeField( type = SerializeType.Date, format = "", index = 4, length = 0, serverType = "", require = false)
    public String birthday = "";
    /**
     * 证件类型
     */
    @SerializeField( type = SerializeType.Enum, format="1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", index = 5, length = 0, serverType="BasicCardType", require = true)
    public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
    /**
     * 证件号
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 6, length = 0, serverType = "", require = true)
    public String cardNumber = "";
    /**
     * 性别
     */
    @SerializeField( type = SerializeType.Enum, format="0=Female=女;1=Male=男;2=UnKnow=未知", index = 7, length = 0, serverType="BasicGenderType", require = false)
    public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;
    /**
     * 国籍
     */
    @SerializeField( type = SerializeType.Code2, format = "", index = 8, length = 0, serverType = "", require = false)
    public String nationality = "";

    /**
     * Only sets the service code; every field keeps its declared default until filled.
     */
    public BasicPassengerModel(){
        realServiceCode = "10401002";
    }

    @Override
    public BasicPassengerModel clone(){
        // clone replaces nothing, since all fields are ints, strings or enum constants. If
        // super.clone() throws, null is returned after logging.
        BasicPassengerModel newpara = null;
        try{
            newpara = (BasicPassengerModel) super.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
