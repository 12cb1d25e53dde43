package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;

import java.util.ArrayList;

/**
 * Rejects a refund submit with a null or empty segment list. The first message names a different
 * type than the one checked.
 */
class FlightOrderOperationSender$6 implements CheckValueInterface {
    final ArrayList segmentList;
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$6(FlightOrderOperationSender flightOrderOperationSender, ArrayList arrayList) {
        this.sender = flightOrderOperationSender;
        this.segmentList = arrayList;
    }

    public boolean checkValue(String methodName, StringBuilder errorBuff) {
        if (this.segmentList == null) {
            errorBuff.append("FlightOrderChangeInfoModel can't be null！");
        } else if (this.segmentList.size() < 1) {
            errorBuff.append("segmentList size can't be <1！");
        }
        // Passes only when nothing was appended. The buffer is shared, so earlier text would also
        // fail it.
        return errorBuff.length() <= 0;
    }
}
