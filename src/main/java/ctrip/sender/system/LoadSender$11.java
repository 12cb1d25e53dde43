/*
 * Validates the version and count held for a data sync: a negative dataVersion appends a message
 * to errMessage and returns false, a zero dataCount returns false with no message, and any other
 * pair passes.
 */
package ctrip.sender.system;

import ctrip.sender.Sender;

class LoadSender$11
    implements Sender.CheckValueInterface
{
    final LoadSender loadSender;
    final int dataVersion;
    final int dataCount;

    LoadSender$11(LoadSender sender, int dataVersion, int dataCount)
    {
        super();
        this.loadSender = sender;
        this.dataVersion = dataVersion;
        this.dataCount = dataCount;
    }

    @Override
    public boolean checkValue(String threadName, StringBuilder errMessage)
    {
        boolean flag = true;
        if (dataVersion < 0)
        {
            errMessage.append("dataVersion can't be < 0!");
            return false;
        }
        // For example version 2 with count 0 fails silently, while a count of -1 passes.
        if (dataCount == 0)
            flag = false;
        return flag;
    }
}
