/*
 * Adapts a plain true/false condition to the sender's value check. Subclasses implement
 * checkCondition; when it returns false, checkValue appends the thread name and " condition
 * failed" to errMessage.
 */
package ctrip.sender.pay.sender;

import ctrip.sender.Sender;

/**
 * 发送前的条件校验：checkCondition 返回 false 时写入失败说明
 */
public abstract class SenderConditionModel implements Sender.CheckValueInterface {

    public abstract boolean checkCondition();

    @Override
    public boolean checkValue(String threadName, StringBuilder errMessage) {
        if (checkCondition()) {
            return true;
        }
        errMessage.append(threadName).append(" condition failed");
        return false;
    }
}
