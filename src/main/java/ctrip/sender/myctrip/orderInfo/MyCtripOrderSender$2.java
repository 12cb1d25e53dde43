package ctrip.sender.myctrip.orderInfo;

import ctrip.sender.Sender;

/**
 * Validation for hiding orders: no extra checks, only earlier errors.
 */
class MyCtripOrderSender$2 implements Sender.CheckValueInterface {
    final MyCtripOrderSender sender;

    MyCtripOrderSender$2(MyCtripOrderSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean checkValue(String msg, StringBuilder stringBuilder) {
        return this.sender.returnCheckValue(stringBuilder);
    }
}
