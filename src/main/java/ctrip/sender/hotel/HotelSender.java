package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.hotel.HotelModuleConfigSearchRequest;
import ctrip.business.hotel.model.HotelModuleVersionInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.hotelCache.HotelModuleConfigManager;

import java.util.ArrayList;

/**
 * Sends module config refreshes ahead of the caller's requests whenever any module config is due
 * for update.
 */
public class HotelSender extends Sender
{
    @Override
    protected void senderService(SenderResultModel paramSenderResultModel, SenderCallBack paramSenderCallBack, RequestEntity... reques)
    {
        // Every send goes through this wrapper callback, even when no config request is added, so
        // responses are routed the same way.
        HotelSender$1 next = new HotelSender$1(this, paramSenderCallBack);

        ArrayList<HotelModuleVersionInformationModel> localArrayList = HotelModuleConfigManager.getNeedUpdateConfig();
        if (localArrayList.size() > 0)
        {
            HotelModuleConfigSearchRequest requestBean = new HotelModuleConfigSearchRequest();
            requestBean.searchInfoModel.versoinInfoList = localArrayList;

            RequestEntity localRequestModel = RequestEntity.create();
            localRequestModel.setRequestBean(requestBean);
            // The config request goes at index 0 and the caller's requests move up by one; with
            // two caller requests the array holds three.
            RequestEntity[] arrayOfRequestModel = new RequestEntity[reques.length + 1];
            arrayOfRequestModel[0] = localRequestModel;
            System.arraycopy(reques, 0, arrayOfRequestModel, 1, reques.length);
            super.senderService(paramSenderResultModel, next, arrayOfRequestModel);
        } else {
            super.senderService(paramSenderResultModel, next, reques);
        }
    }


}
