/*
 * Models one cabin offer on a flight: cabin flag, class grade and its display name, sub-class and
 * its display name, product type, discount, price, fuel fee, tax, rebate amount and a nested
 * booking remark. Money and discount values are kept as strings with serverType Decimal, and
 * discountRate and price carry the format #.##. Several fields use SerializeType.Default with
 * explicit lengths such as 10, 4, 2, 12 and 8. Unlike the other models here, the fields come
 * before the constructor, which calls super() and then sets realServiceCode. clone() deep-copies
 * only the nested FlightDetailRemarkModel, by calling its own clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票 - 机票客舱详情信息
 */
public class FlightCabinDetailModel extends CtripBusinessBean implements Cloneable {
    /**
     * 客舱标识
     */
    @SerializeField(type = SerializeType.Default, index = 0, length = 10, require = false, serverType = "Int32", format = "")
    public int flag = 0;
    /**
     * 舱等
     */
    @SerializeField(type = SerializeType.Default, index = 1, length = 4, require = false, serverType = "Int32", format = "")
    public int classGrade = 0;
    /**
     * 舱等名称
     */
    @SerializeField(type = SerializeType.Dynamic, index = 2, length = 0, require = false, serverType = "String", format = "")
    public String classForDisplay = "";
    /**
     * 子舱等
     */
    @SerializeField(type = SerializeType.Default, index = 3, length = 2, require = false, serverType = "String", format = "")
    public String subClass = "";
    /**
     * 子舱等名称
     */
    @SerializeField(type = SerializeType.Default, index = 4, length = 2, require = false, serverType = "String", format = "")
    public String subClassForDisplay = "";
    /**
     * 产品类型
     */
    @SerializeField(type = SerializeType.Enum, index = 5, length = 0, require = false, serverType = "ProductType", format = "NA=0=未定义;Normal=1=普通;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机;Corperation=5=商旅;OPRound=6=往返折上折;OPSingle=7=单程折上折产品,直减;OLDMAN=8=老年特;YOUNGMAN=9=青年特;Transit=10=中转联程;SingleRule=11=规则运价")
    public ProductTypeEnum productType = ProductTypeEnum.NULL;
    /**
     * 折扣
     */
    @SerializeField(type = SerializeType.Decimal, index = 6, length = 8, require = false, serverType = "Decimal", format = "#.##")
    public String discountRate = "";
    /**
     * 价格
     */
    @SerializeField(type = SerializeType.Default, index = 7, length = 12, require = false, serverType = "Decimal", format = "#.##")
    public String price = "";
    /**
     * 油费燃油
     */
    @SerializeField(type = SerializeType.Default, index = 8, length = 12, require = false, serverType = "Decimal", format = "")
    public String oilFee = "";
    /**
     * 机建税费
     */
    @SerializeField(type = SerializeType.Default, index = 9, length = 12, require = false, serverType = "Decimal", format = "")
    public String tax = "";
    /**
     * 优惠金额
     */
    @SerializeField(type = SerializeType.Default, index = 10, length = 8, require = false, serverType = "Decimal", format = "")
    public String rebateAmount = "";
    /**
     * 预订说明
     */
    @SerializeField(type = SerializeType.NullableClass, index = 11, length = 0, require = false, serverType = "FlightDetailRemark", format = "")
    public FlightDetailRemarkModel flightDetailRemarkModel = new FlightDetailRemarkModel();

    /**
     * The constructor leaves flightDetailRemarkModel as the instance created at its declaration,
     * so a fresh object never has a null remark.
     */
    public FlightCabinDetailModel() {
        super();
        this.realServiceCode = "10401101";
    }

    /**
     * 克隆当前对象
     */
    @Override
    public FlightCabinDetailModel clone() {
        FlightCabinDetailModel m = null;
        try {
            //先调用Object的方法进行浅拷贝
            m = (FlightCabinDetailModel) super.clone();
            // The remark is a public NullableClass field and can be set to null after
            // construction. This check avoids calling clone() on null, and in that case the copy's
            // reference stays null too.
            if (this.flightDetailRemarkModel != null) {
                // Without this line both objects would share one remark, and edits through either
                // would show in both. If the nested clone throws, the exception is caught below
                // and the copy keeps the shared remark.
                m.flightDetailRemarkModel = this.flightDetailRemarkModel.clone();
            }
        } catch (Exception e) {
            //记录异常信息
            ExceptionLogger.logException("Exception", e);
        }
        // Null only when super.clone() threw.
        return m;
    }
}
