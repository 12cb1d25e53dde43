package ctrip.sender.pay.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.handle.PriceType;
import ctrip.business.payment.QueryTicketInfoResponse;
import ctrip.business.payment.model.PayTypeTravelTicketModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.TravelTicketPaymentModel;
import ctrip.sender.pay.model.WalletPaymentViewModel;

import java.util.ArrayList;

class CtripPaymentSender$26 extends SenderCallBack
{
    CtripPaymentSender$26(CtripPaymentSender obj, PaymentCacheBean cachedata)
    {
        this.sender = obj;
        cacheBean = cachedata;
        super();
    }

    public void applyQueryTicketResult(SenderTask task, int idx)
    {
        ResponseEntity responseEntity;
        responseEntity = task.getResponseEntityArr()[idx];
        if(!(responseEntity.getResponseBean() instanceof QueryTicketInfoResponse))
            return;
        QueryTicketInfoResponse ticketInfoResponse;
        ticketInfoResponse = (QueryTicketInfoResponse)responseEntity.getResponseBean();
        // Unreachable after the instanceof check, since instanceof is false for null.
        if(ticketInfoResponse == null)
            return;
        cacheBean.travelMoneyOfTotal = ticketInfoResponse.ticketInfoModel.ticketAmount;
        cacheBean.travelMoneyOfPaymentWayID = ticketInfoResponse.ticketInfoModel.paymentWayID;
        // Recorded once so the wallet step below knows whether to append to the new list or start
        // its own.
        boolean hasTravelTicketList = false;
        if(!ticketInfoResponse.ticketInfoModel.travelTicketList.isEmpty())
            hasTravelTicketList = true;
        // With an empty ticket list the previous cacheBean.travelTicketList is left as it was
        // here.
        if(hasTravelTicketList)
        {
            ArrayList travelTicketModelList = new ArrayList();
            for(PayTypeTravelTicketModel payTypeTravelTicketModel : ticketInfoResponse.ticketInfoModel.travelTicketList)
            {
                TravelTicketPaymentModel travelTicketPaymentModel = new TravelTicketPaymentModel();
                travelTicketPaymentModel.setUpWithProtoModel(payTypeTravelTicketModel);
                travelTicketModelList.add(travelTicketPaymentModel);
            }

            cacheBean.travelTicketList = travelTicketModelList;
        }
        // Only the first wallet entry is used; any others are ignored.
        if(!ticketInfoResponse.walletInfoList.isEmpty())
        {
            WalletPaymentViewModel walletPaymentViewModel = new WalletPaymentViewModel();
            walletPaymentViewModel.setUpWithProtoModel(ticketInfoResponse.walletInfoList.get(0));
            // The wallet model is appended after the travel tickets, so it always comes last in
            // the list.
            if(hasTravelTicketList)
            {
                cacheBean.travelTicketList.add(walletPaymentViewModel);
            } else
            {
                ArrayList travelTicketPaymentModelList = new ArrayList();
                travelTicketPaymentModelList.add(walletPaymentViewModel);
                cacheBean.travelTicketList = travelTicketPaymentModelList;
            }
            // An unavailable wallet zeroes the existing PriceType in place rather than replacing
            // it, so walletMoneyOfTotal must already be non-null.
            if(walletPaymentViewModel.isAvailab)
                cacheBean.walletMoneyOfTotal = new PriceType(walletPaymentViewModel.availabAmount.priceValue);
            else
                cacheBean.walletMoneyOfTotal.priceValue = 0;
            cacheBean.walletMoneyOfPaymentWayID = walletPaymentViewModel.paymentID;
        } else
        {
            cacheBean.walletMoneyOfTotal.priceValue = 0;
            cacheBean.walletMoneyOfPaymentWayID = "";
        }
        // Runs last, after both ticket and wallet totals are set.
        sender.setTicketToZeroIfNeed(cacheBean, cacheBean.mBuzTypeEnum);
        return;
    }

    @Override
    public boolean senderFail(SenderTask task, int type)
    {
        // Failure applies the same cache update as success; only the returned flag differs.
        applyQueryTicketResult(task, type);
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int type)
    {
        applyQueryTicketResult(task, type);
        return true;
    }

    final CtripPaymentSender sender;
    final PaymentCacheBean cacheBean;
}
