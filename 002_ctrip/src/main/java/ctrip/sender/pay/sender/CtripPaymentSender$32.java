package ctrip.sender.pay.sender;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.payment.BankDataSearchRequest;
import ctrip.business.payment.BankDataSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.system.LoadCacheBean;

import java.util.ArrayList;

class CtripPaymentSender$32 extends SenderCallBack
{
    CtripPaymentSender$32(CtripPaymentSender obj, BankDataSearchRequest bankDataSearchRequest)
    {
        sender = obj;
        request = bankDataSearchRequest;
        super();
    }

    @Override
    public boolean senderFail(SenderTask task, int idx)
    {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int idx)
    {
        // The cast assumes a BankDataSearchResponse; any other bean type throws
        // ClassCastException.
        BankDataSearchResponse bankDataSearchResponse = (BankDataSearchResponse)task.getResponseEntityArr()[idx].getResponseBean();
        // The converted list is saved before its size is checked, so the save runs even when the
        // list is null or empty.
        ArrayList debitCardList = sender.convertDebitIncrementData(bankDataSearchResponse.bankList, request.dataType);
        DatabaseAccess.saveDebitCards(debitCardList);
        // depositCardCount only changes when the list has items; otherwise the previous count is
        // kept.
        if(debitCardList != null && debitCardList.size() > 0)
            LoadCacheBean.getInstance().depositCardCount = debitCardList.size();
        return true;
    }

    final CtripPaymentSender sender;
    final BankDataSearchRequest request;
}
