/*
 * Holds the result of hotel list search, service 15100102. It carries a record count, nested
 * models for the current position, region, special price names, recommendations and innovation
 * data, and the list of HotelInformationModel entries. Each nested model starts as a new instance
 * and the list starts empty. clone copies the bean through super.clone(), then swaps every
 * non-null nested model for its own clone() result and the list for BeanListCloner's result.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.CurrentPosotionEntityModel;
import ctrip.business.hotel.model.HotelInformationModel;
import ctrip.business.hotel.model.InnovationModel;
import ctrip.business.hotel.model.PriceInformatonModel;
import ctrip.business.hotel.model.RecommendInformationModel;
import ctrip.business.hotel.model.RegionInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelListSearchV2Response extends CtripBusinessBean implements Cloneable {
    /**
     * This count is kept apart from hotelInfoList, and nothing in this class ties it to the list's
     * size.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Int10, format = "", require = true, serverType = "")
    public int recordCount = 0;
    @SerializeField(index = 1, length = 0, type = SerializeType.NullableClass, format = "", require = true, serverType = "CurrentPosotionEntity")
    public CurrentPosotionEntityModel currentPosotionModel = new CurrentPosotionEntityModel();
    @SerializeField(index = 2, length = 0, type = SerializeType.NullableClass, format = "", require = true, serverType = "RegionInformation")
    public RegionInformationModel regionInfoModel = new RegionInformationModel();
    @SerializeField(index = 3, length = 0, type = SerializeType.NullableClass, format = "", require = true, serverType = "PriceInformaton")
    public PriceInformatonModel specialPriceNameModel = new PriceInformatonModel();
    /**
     * Per the format text, this is filled with business-defined suggestions for adjusting the
     * query when search conditions conflict.
     */
    @SerializeField(index = 4, length = 0, type = SerializeType.NullableClass, format = "查询条件冲突下，业务定义的查询优化推荐信息", require = true, serverType = "RecommendInformation")
    public RecommendInformationModel recommendInfoModel = new RecommendInformationModel();
    @SerializeField(index = 5, length = 0, type = SerializeType.NullableClass, format = "", require = true, serverType = "Innovation")
    public InnovationModel innovationInfoModel = new InnovationModel();
    @SerializeField(index = 6, length = 0, type = SerializeType.List, format = "", require = true, serverType = "HotelInformation")
    public ArrayList<HotelInformationModel> hotelInfoList = new ArrayList<>();

    public HotelListSearchV2Response() {
        realServiceCode = "15100102";
    }

    @Override
    public HotelListSearchV2Response clone() {
        HotelListSearchV2Response response = null;
        try {
            response = (HotelListSearchV2Response) super.clone();
            // Each nested model is cloned only when non-null, so a response missing one part
            // copies that part as null rather than throwing.
            if (currentPosotionModel != null) {
                response.currentPosotionModel = currentPosotionModel.clone();
            }
            if (regionInfoModel != null) {
                response.regionInfoModel = regionInfoModel.clone();
            }
            if (specialPriceNameModel != null) {
                response.specialPriceNameModel = specialPriceNameModel.clone();
            }
            if (recommendInfoModel != null) {
                response.recommendInfoModel = recommendInfoModel.clone();
            }
            if (innovationInfoModel != null) {
                response.innovationInfoModel = innovationInfoModel.clone();
            }
            // The list step comes last. If an earlier nested clone throws, this step is skipped
            // and the returned copy keeps the list reference from super.clone().
            response.hotelInfoList = BeanListCloner.cloneBeans(hotelInfoList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return response;
    }

}
