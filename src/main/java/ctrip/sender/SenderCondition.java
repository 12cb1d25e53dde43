/*
 * Adapts the two-argument check of Sender.CheckValueInterface to a one-argument check, so
 * subclasses implement only checkValue(errMessage).
 */
package ctrip.sender;

/**
 * Local check run before a request is sent; the thread name of Sender.CheckValueInterface is not
 * needed by these checks.
 */
public abstract class SenderCondition implements Sender.CheckValueInterface {

    public abstract boolean checkValue(StringBuilder errMessage);

    @Override
    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return checkValue(errMessage);
    }
}
