/*
 * Builds the input of hotel list search, service 15100102. It holds nested search, list-search and
 * sorting settings, a list of query settings, several bitmask filters, a keyword with its type, a
 * hidden hotel id and vendor member data. Nested models default to new instances and lists to
 * empty lists, so a fresh request holds no null references. clone copies the bean through
 * super.clone(), then replaces each non-null nested model with its clone() result and each list
 * with BeanListCloner's result. HotelListSearchV2Response uses the same service code.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicFilterSettingModel;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelListSearchSettingModel;
import ctrip.business.hotel.model.HotelSearchSettingModel;
import ctrip.business.hotel.model.HotelVendorMemberInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelListSearchV2Request extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, format = "", require = true, serverType = "")
    public int serviceVersion = 0;
    @SerializeField(index = 1, length = 0, type = SerializeType.NullableClass, format = "", require = true, serverType = "HotelSearchSetting")
    public HotelSearchSettingModel searchSettingModel = new HotelSearchSettingModel();
    @SerializeField(index = 2, length = 0, type = SerializeType.NullableClass, format = "", require = false, serverType = "HotelListSearchSetting")
    public HotelListSearchSettingModel hotelListSearchSettingModel = new HotelListSearchSettingModel();
    @SerializeField(index = 3, length = 0, type = SerializeType.List, format = "", require = true, serverType = "BasicItemSetting")
    public ArrayList<BasicItemSettingModel> hotelQuerySettingList = new ArrayList<>();
    /**
     * Facility filters OR together per the format text, for example 1 (free Wi-Fi) | 8 (breakfast)
     * = 9. The largest listed value, 16777216, is bit 24 and still fits in an int.
     */
    @SerializeField(index = 4, length = 0, type = SerializeType.Int10, format = "1 = 免费Wi-Fi上网;;2 = 提供停车场的酒店;;4 = 酒店式公寓;8 = 提供早餐;16 = 免费有线宽带;32 = 三人／家庭房;64 = 游泳池;128 = 接送服务;256 = 健身房;512 =穿梭机场班车;1024 = SPA;2048 = 餐厅;4096 = 独立卫生间;8192 = 空调暖气;16384 = 可携带宠物;32768 = 免费长途电话;65536 = 洗衣服务;131072 = 接机站服务;262144 = 24小时热水;524288 = 停车场                     1048576 = 新开业/新装修              2097152= 大床                       4194304 = 双床                      8388608 = 免费早餐                  16777216 = 商务中心    ", require = true, serverType = "")
    public int facilityBitMap = 0;
    /**
     * Here 0 means no payment filter. Bits combine as in the other maps; for example 1 | 4 = 5
     * sets prepaid-only together with gift-card support.
     */
    @SerializeField(index = 5, length = 0, type = SerializeType.Int4, format = "0 = 不限;;1 = 只显示预付价格;;2 = 只显示现付价格;;4 = 支持礼品卡;", require = true, serverType = "")
    public int payTypeBitMap = 0;
    /**
     * Search behaviour flags. For example, 2 | 32 = 34 lets full hotels show and puts English
     * names first, per the format text.
     */
    @SerializeField(index = 6, length = 0, type = SerializeType.Int4, format = "1 = 无酒店下发推荐酒店;;2 = 可显示含满房酒店; ;4 = 查询凌晨订单;;8 = 仅看团购酒店--特价酒店独有;;16 = 仅查看惠选酒店-特价酒店独有;;32 = 英文名优先显示;64 = 仅查看特价;128 = 查询推荐酒店;256 = 只看立即确认", require = true, serverType = "")
    public int controlBitMap = 0;
    /**
     * The listed values 1 to 4 run consecutively rather than as powers of two, so 3 is not 1 | 2.
     * This field reads as a single choice, not a bitmask.
     */
    @SerializeField(index = 7, length = 0, type = SerializeType.Int4, format = "1 = 列表推荐;2 = 详情推荐酒店判断;3 = 详情推荐酒店全部;4 = 周边城镇推荐", require = false, serverType = "")
    public int controlBitMapAddInfo = 0;
    /**
     * A single value from 0 to 3 per the format text; 0 leaves domestic versus overseas
     * undetermined.
     */
    @SerializeField(index = 8, length = 0, type = SerializeType.Int4, format = "0 = 未知(无法确定国内或者海外);1 = 国内酒店;2 = 海外酒店;3 = 特价频道酒店", require = true, serverType = "")
    public int subBusinessType = 0;
    @SerializeField(index = 9, length = 0, type = SerializeType.NullableClass, format = "", require = true, serverType = "BasicFilterSetting")
    public BasicFilterSettingModel sortingInfoModel = new BasicFilterSettingModel();
    @SerializeField(index = 10, length = 0, type = SerializeType.Dynamic, format = "", require = true, serverType = "")
    public String keyvalue = "";
    /**
     * Says which kind of entity keyvalue names, per the format text, for example 1 for a hotel, 6
     * for a metro line or 8 for an airport or station.
     */
    @SerializeField(index = 11, length = 0, type = SerializeType.Int4, format = "1 = 酒店;2 = 品牌;3 = 商业区;4 = 行政区;5 = 地标;6 = 地铁线;7 = 地铁站;8 = 机场车站", require = true, serverType = "")
    public int keywordType = 0;
    /**
     * The index jumps from 11 to 13 here, and no field of this class uses 12. New fields should
     * leave the existing indices as they are.
     */
    @SerializeField(index = 13, length = 0, type = SerializeType.Dynamic, format = "", require = true, serverType = "")
    public String hiddenHotelID = "";
    @SerializeField(index = 14, length = 0, type = SerializeType.List, format = "", require = false, serverType = "HotelVendorMemberInformation")
    public ArrayList<HotelVendorMemberInformationModel> vendorMemberInfoList = new ArrayList<>();

    public HotelListSearchV2Request() {
        realServiceCode = "15100102";
    }

    @Override
    public HotelListSearchV2Request clone() {
        HotelListSearchV2Request request = null;
        try {
            request = (HotelListSearchV2Request) super.clone();
            // The null guard keeps a null nested model null in the copy instead of throwing on
            // clone().
            if (searchSettingModel != null) {
                request.searchSettingModel = searchSettingModel.clone();
            }
            if (hotelListSearchSettingModel != null) {
                request.hotelListSearchSettingModel = hotelListSearchSettingModel.clone();
            }
            // Lists get no null guard. Each is replaced with BeanListCloner's result instead of
            // the reference super.clone() left.
            request.hotelQuerySettingList = BeanListCloner.cloneBeans(hotelQuerySettingList);
            if (sortingInfoModel != null) {
                request.sortingInfoModel = sortingInfoModel.clone();
            }
            request.vendorMemberInfoList = BeanListCloner.cloneBeans(vendorMemberInfoList);
        } catch (Exception e) {
            // Any failure is logged. If it happens after super.clone() succeeded, the partly
            // replaced copy is still returned; otherwise the result is null.
            ExceptionLogger.logException("Exception", e);
        }
        return request;
    }

}
