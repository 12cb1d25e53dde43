package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.hotel.HotelModuleConfigSearchRequest;
import ctrip.business.hotel.HotelModuleConfigSearchResponse;
import ctrip.business.hotel.model.HotelModuleConfigInformationModel;
import ctrip.business.hotel.model.HotelModuleVersionInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.hotelCache.HotelModuleConfigManager;

import java.util.ArrayList;
import java.util.Iterator;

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
        ModuleConfigCallBack next = new ModuleConfigCallBack(this, paramSenderCallBack);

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

    /**
     * Wraps a caller's callback, consuming the config request's result itself and passing everything
     * else on.
     */
    static class ModuleConfigCallBack extends SenderCallBack
    {
        final HotelSender sender;
        final SenderCallBack back;

        ModuleConfigCallBack(HotelSender paramHotelSender, SenderCallBack paramSenderCallBack)
        {
            super();
            sender = paramHotelSender;
            back = paramSenderCallBack;
        }

        @Override
        public boolean senderFail(SenderTask paramSenderTask, int paramInt)
        {
            // Compared by exact class, so a subclass of the config request would be handled as a
            // caller request.
            RequestEntity localRequestModel = paramSenderTask.getRequestEntityArr()[paramInt];
            if (localRequestModel.getRequestBean().getClass() == HotelModuleConfigSearchRequest.class)
            {
                HotelModuleConfigSearchRequest requestBean = (HotelModuleConfigSearchRequest)localRequestModel.getRequestBean();
                if (requestBean.searchInfoModel != null)
                {
                    boolean bool1 = true;
                    // The config failure is swallowed only when every module already has a non-empty
                    // dataVersion, meaning a stored copy exists to fall back on.
                    for (Iterator localIterator = requestBean.searchInfoModel.versoinInfoList.iterator(); localIterator.hasNext(); )
                    {
                        HotelModuleVersionInformationModel localHotelModuleVersionInformationModel = (HotelModuleVersionInformationModel)localIterator.next();

                        if (!StringUtil.isEmpty(localHotelModuleVersionInformationModel.dataVersion))
                            continue;
                        bool1 = false;
                        break;
                    }
                    // Returning true here lets the caller's requests proceed despite the config
                    // failure.
                    if (bool1)
                        return true;
                }

                // Any module without stored data fails the caller as well, at the index of the first
                // caller request, which sits one past the config request.
                paramInt++;
            }

            back.senderFail(paramSenderTask, paramInt);
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask paramSenderTask, int paramInt)
        {
            Iterator localIterator1;
            HotelModuleVersionInformationModel localHotelModuleVersionInformationModel;
            ResponseEntity localResponseModel = paramSenderTask.getResponseEntityArr()[paramInt];
            if (localResponseModel.getResponseBean().getClass() == HotelModuleConfigSearchResponse.class)
            {
                HotelModuleConfigSearchResponse responseBean = (HotelModuleConfigSearchResponse)localResponseModel.getResponseBean();
                // A non-zero resultCode counts as failure and is reported against the next index, the
                // first caller request.
                if (responseBean.resultCode != 0)
                {
                    back.senderFail(paramSenderTask, paramInt + 1);
                    return false;
                }

                // The request at the same index is the matching config request, which lists the
                // modules that were asked for.
                HotelModuleConfigSearchRequest requestBean = (HotelModuleConfigSearchRequest)paramSenderTask.getRequestEntityArr()[paramInt].getRequestBean();
                if (requestBean.searchInfoModel != null)
                {
                    for (localIterator1 = requestBean.searchInfoModel.versoinInfoList.iterator(); localIterator1.hasNext(); )
                    {
                        localHotelModuleVersionInformationModel = (HotelModuleVersionInformationModel)localIterator1.next();

                        boolean bool = false;
                        for (Iterator localIterator2 = responseBean.configList.iterator(); localIterator2.hasNext(); )
                        {
                            HotelModuleConfigInformationModel localHotelModuleConfigInformationModel = (HotelModuleConfigInformationModel)localIterator2.next();

                            // Modules returned by the server get their data and version stored; the
                            // first match wins.
                            if (localHotelModuleConfigInformationModel.versionInfoModel.moduleId != localHotelModuleVersionInformationModel.moduleId)
                                continue;
                            HotelModuleConfigManager.updateConfigToDB(localHotelModuleConfigInformationModel.configInfoData, localHotelModuleConfigInformationModel.versionInfoModel);
                            bool = true;
                            break;
                        }

                        // Modules the server did not return only have their check time updated, so
                        // they are not asked for again right away.
                        if (!bool)
                            HotelModuleConfigManager.updateConfigTime(localHotelModuleVersionInformationModel);
                    }
                }

            }
            else
            {
                // Responses that are not config responses go to the caller's callback unchanged.
                back.senderSuccess(paramSenderTask, paramInt);
            }
            return true;
        }
    }
}
