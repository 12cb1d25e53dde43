package ctrip.sender.pay.sender;

import ctrip.sender.Sender.CheckValueInterface;

/**
 * A negative dataVersion fails with a message; a checkFlag of 0 fails with no message; anything
 * else passes.
 */
class CtripPaymentSender$31
    implements Sender.CheckValueInterface
{

    CtripPaymentSender$31(CtripPaymentSender obj, int i, int j)
    {
        sender = obj;
        dataVersion = i;
        checkFlag = j;
    }

    @Override
    public boolean checkValue(String title, StringBuilder errorMessage)
    {
        		// The dataVersion check comes first, so its message wins when both conditions
        		// fail.
        		if(dataVersion < 0){
            errorMessage.append("dataVersion can't be < 0!");
           return false;
		}else if(checkFlag == 0) {
		    return false;
		}else{
			return true;
		}
    }

    final CtripPaymentSender sender;
    final int dataVersion;
    final int checkFlag;
}
