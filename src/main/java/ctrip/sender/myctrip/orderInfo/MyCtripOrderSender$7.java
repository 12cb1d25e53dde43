package ctrip.sender.myctrip.orderInfo;

import ctrip.sender.Sender;

/**
 * Validation for the non-travel search: no extra checks, only earlier errors.
 */
class MyCtripOrderSender$7 implements Sender.CheckValueInterface {
    final MyCtripOrderSender sender;

    MyCtripOrderSender$7(MyCtripOrderSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean checkValue(String msg, StringBuilder stringBuilder) {
        return this.sender.returnCheckValue(stringBuilder);
    }
}
