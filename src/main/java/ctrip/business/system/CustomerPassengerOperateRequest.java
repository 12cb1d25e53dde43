/*
 * Request bean for adding, deleting or modifying a customer's saved passenger. It carries an
 * operation code, a business area, name, contact and birth details, and a list of ID card items,
 * serialized at indexes 0 to 16. The constructor sets the service code that
 * CustomerPassengerOperateResponse also uses. clone copies the bean and then reassigns the ID card
 * list from BeanListCloner.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.CustomerIDCardOperateItemModel;

import java.util.ArrayList;

public class CustomerPassengerOperateRequest  extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    /**
     * The annotation gives the operation codes as 1 add, 2 delete and 4 modify. The default 0 is
     * none of them, and the field is required.
     */
    @SerializeField(format = "1 = Add(I);;2 = Delete(D);;4 = Modify(U)", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int operateType = 0;
    /**
     * The annotation lists 0 hotel, 1 international flight, 2 domestic flight, 3 vacation and 4
     * other. It notes the field is reserved: clients send the exact value inside a definite
     * business module and 4 otherwise.
     */
    @SerializeField(format = "0 = 酒店;;1 = 国际机票;;2 = 国内机票;;3 = 度假;;4 = 其他, 目前预留，客户端可以确定在明确的业务模块传确定的值，否则传4即可", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int businessType = 0;
    /**
     * Declared length is 10 here and in the search beans, against 4 for the other Int32 fields.
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int inforID = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String nameCN = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String firstName = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String lastName = "";
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String nameEN = "";
    /**
     * Per the annotation 0 is female, 1 male and 2 unknown, so the default of 0 reads as female,
     * not unknown.
     */
    @SerializeField(format = "0 = 女;1 = 男;2 = 未知", index = 8, length = 1, require = false, serverType = "Int32", type = SerializeType.Default)
    public int gender = 0;
    /**
     * Date only, eight characters in yyyyMMdd.
     */
    @SerializeField(format = "yyyyMMdd", index = 9, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String birthday = "";
    @SerializeField(format = "", index = 10, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String nationality = "";
    @SerializeField(format = "", index = 11, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String mobilephone = "";
    @SerializeField(format = "", index = 12, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String mobilephoneFG = "";
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String birthPlace = "";
    @SerializeField(format = "", index = 14, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String email = "";
    /**
     * Required, even though the annotation marks both listed values, 1 default contact and 2
     * default passenger, as temporarily withdrawn.
     */
    @SerializeField(format = "1 = 默认联系人(此功能暂时取消);2 = 默认登机人(此功能暂时取消)", index = 15, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "CustomerIDCardOperateItem", type = SerializeType.List)
    public ArrayList<CustomerIDCardOperateItemModel> iDCardItemList = new ArrayList<CustomerIDCardOperateItemModel>();
    public CustomerPassengerOperateRequest() {
        realServiceCode = "90000301";
    }	@Override
	public CustomerPassengerOperateRequest clone() {
		CustomerPassengerOperateRequest outEntity = null;
		try {
			outEntity = (CustomerPassengerOperateRequest) super.clone();
			// The ID card list is the only field reassigned after super.clone(); every other field
			// is a primitive or a String.
			outEntity.iDCardItemList = BeanListCloner.cloneBeans(iDCardItemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
