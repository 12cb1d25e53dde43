/*
 * Holds the reply to the second-version refund: a result and message, a flag code, related orders
 * and progress-bar entries. clone() rebuilds both lists through BeanListCloner, so the copy's
 * lists are separate from this response's. The other fields are primitives or Strings and need no
 * extra step.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightProgressBarInfromationModel;
import ctrip.business.flight.model.RelevanceOrderInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightTicketRefundV2Response extends CtripBusinessBean implements Cloneable {

    public FlightTicketRefundV2Response() {
        // Same service code string as FlightTicketRefundV2Request.
        this.realServiceCode = "10400702";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean result = false;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * The format text reads 1 = a flight-change refund needs proof; the default is 0.
     */
    @SerializeField(format = "1=航变退票需要证明", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "RelevanceOrderInformation", type = SerializeType.List)
    public ArrayList<RelevanceOrderInformationModel> relevanceOrderInfoList = new ArrayList();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightProgressBarInfromation", type = SerializeType.List)
    public ArrayList<FlightProgressBarInfromationModel> progressBarList = new ArrayList();

    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public FlightTicketRefundV2Response clone() {
        FlightTicketRefundV2Response response = null;

        try {
            response = (FlightTicketRefundV2Response)super.clone();
            // The lists are replaced in order. If the first call throws, the second never runs,
            // and the copy's progressBarList stays as super.clone() left it.
            response.relevanceOrderInfoList = BeanListCloner.cloneBeans(this.relevanceOrderInfoList);
            response.progressBarList = BeanListCloner.cloneBeans(this.progressBarList);
        } catch (Exception e) {
            // Only logged; null is returned when super.clone() itself failed.
            ExceptionLogger.logException("Exception", e);
        }

        return response;
    }
}
