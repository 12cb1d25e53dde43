package ctrip.sender.myctrip.orderInfo;

import ctrip.sender.Sender;

import java.util.ArrayList;

/**
 * Rejects a null or empty order group list before the statistics request is built.
 */
class MyCtripOrderSender$3 implements Sender.CheckValueInterface {
    final MyCtripOrderSender sender;
    final ArrayList orderGroupList;

    MyCtripOrderSender$3(MyCtripOrderSender sender, ArrayList arrayList) {
        this.sender = sender;
        this.orderGroupList = arrayList;
    }

    @Override
    public boolean checkValue(String msg, StringBuilder stringBuilder) {
        if (this.orderGroupList == null || this.orderGroupList.isEmpty()) {
            stringBuilder.append("myCtriporderGroupList can't be null or empty!");
            // Returning false with a message in the builder stops sending.
            return false;
        } else {
            return this.sender.returnCheckValue(stringBuilder);
        }
    }
}
