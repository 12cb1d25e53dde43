package ctrip.sender.myctrip.orderInfo;

import ctrip.sender.Sender;

import java.util.ArrayList;

/**
 * Rejects a null or empty list of non-order requests; this runs before the sender appends its own
 * entry.
 */
class MyCtripOrderSender$4 implements Sender.CheckValueInterface {
    final MyCtripOrderSender sender;
    final ArrayList myCtripNonOrderReqList;

    MyCtripOrderSender$4(MyCtripOrderSender sender, ArrayList arrayList) {
        this.sender = sender;
        this.myCtripNonOrderReqList = arrayList;
    }

    @Override
    public boolean checkValue(String msg, StringBuilder stringBuilder) {
        if (this.myCtripNonOrderReqList == null || this.myCtripNonOrderReqList.isEmpty()) {
            stringBuilder.append("myCtripNonOrderList can't be null or empty!");
            return false;
        } else {
            return this.sender.returnCheckValue(stringBuilder);
        }
    }
}
