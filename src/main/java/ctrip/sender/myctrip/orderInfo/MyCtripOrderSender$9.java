package ctrip.sender.myctrip.orderInfo;

import ctrip.sender.Sender;

/**
 * Validation for order cancel: no extra checks, only earlier errors.
 */
class MyCtripOrderSender$9 implements Sender.CheckValueInterface {
    final MyCtripOrderSender sender;

    MyCtripOrderSender$9(MyCtripOrderSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean checkValue(String msg, StringBuilder stringBuilder) {
        return this.sender.returnCheckValue(stringBuilder);
    }
}
