/*
 * Adds a module-config refresh to each service call sent through this sender. senderService asks
 * HotelModuleConfigManager which module configs need updating. If any do, it puts a config search
 * request at position 0, ahead of the caller's requests. In every case the caller's callback is
 * wrapped in ModuleConfigCallBack. That wrapper handles the config request's outcome itself,
 * storing the configs that come back, and forwards every other outcome to the wrapped callback. A
 * config failure is reported to the wrapped callback at the position after the config request.
 */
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

public class HotelSender extends Sender
{
    @Override
    protected void senderService(SenderResultModel resultModel, SenderCallBack callBack, RequestEntity... requestEntities)
    {
        // The wrapper is used even when no config request is added, so every outcome passes
        // through it.
        ModuleConfigCallBack next = new ModuleConfigCallBack(this, callBack);

        ArrayList<HotelModuleVersionInformationModel> needUpdateConfigList = HotelModuleConfigManager.getNeedUpdateConfig();
        if (needUpdateConfigList.size() > 0)
        {
            HotelModuleConfigSearchRequest requestBean = new HotelModuleConfigSearchRequest();
            requestBean.searchInfoModel.versoinInfoList = needUpdateConfigList;

            RequestEntity configRequestEntity = RequestEntity.create();
            configRequestEntity.setRequestBean(requestBean);
            // Example: with one caller request the combined array holds 2 entries, the config
            // request at 0 and the caller's request at 1.
            RequestEntity[] allRequestEntities = new RequestEntity[requestEntities.length + 1];
            allRequestEntities[0] = configRequestEntity;
            System.arraycopy(requestEntities, 0, allRequestEntities, 1, requestEntities.length);
            super.senderService(resultModel, next, allRequestEntities);
        } else {
            super.senderService(resultModel, next, requestEntities);
        }
    }

    static class ModuleConfigCallBack extends SenderCallBack
    {
        final HotelSender sender;
        final SenderCallBack back;

        ModuleConfigCallBack(HotelSender hotelSender, SenderCallBack callBack)
        {
            super();
            sender = hotelSender;
            back = callBack;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int index)
        {
            RequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
            // Exact class comparison, so only a plain HotelModuleConfigSearchRequest is recognised
            // as the config request.
            if (requestEntity.getRequestBean().getClass() == HotelModuleConfigSearchRequest.class)
            {
                HotelModuleConfigSearchRequest requestBean = (HotelModuleConfigSearchRequest)requestEntity.getRequestBean();
                if (requestBean.searchInfoModel != null)
                {
                    // If every requested module already has a non-empty dataVersion, the config
                    // failure is swallowed and true is returned without telling the wrapped
                    // callback. An empty version list also counts as all stored.
                    boolean allModulesStored = true;
                    for (Iterator iterator = requestBean.searchInfoModel.versoinInfoList.iterator(); iterator.hasNext(); )
                    {
                        HotelModuleVersionInformationModel versionInfo = (HotelModuleVersionInformationModel)iterator.next();

                        if (!StringUtil.isEmpty(versionInfo.dataVersion))
                            continue;
                        allModulesStored = false;
                        break;
                    }
                    if (allModulesStored)
                        return true;
                }

                // Moves the reported position to the entry after the config request, which in a
                // task built by senderService is the caller's first request.
                index++;
            }

            // A failure of any request other than the config request reaches the wrapped callback
            // with its own index unchanged.
            back.senderFail(senderTask, index);
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int index)
        {
            Iterator versionIterator;
            HotelModuleVersionInformationModel versionInfo;
            ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
            if (responseEntity.getResponseBean().getClass() == HotelModuleConfigSearchResponse.class)
            {
                HotelModuleConfigSearchResponse responseBean = (HotelModuleConfigSearchResponse)responseEntity.getResponseBean();
                // A non-zero resultCode counts as failure and is reported at index + 1; for
                // example, a config request at 0 makes the wrapped callback's senderFail receive
                // 1.
                if (responseBean.resultCode != 0)
                {
                    back.senderFail(senderTask, index + 1);
                    return false;
                }

                // The request at the same index as this response holds the list of modules that
                // were asked for.
                HotelModuleConfigSearchRequest requestBean = (HotelModuleConfigSearchRequest)senderTask.getRequestEntityArr()[index].getRequestBean();
                if (requestBean.searchInfoModel != null)
                {
                    for (versionIterator = requestBean.searchInfoModel.versoinInfoList.iterator(); versionIterator.hasNext(); )
                    {
                        versionInfo = (HotelModuleVersionInformationModel)versionIterator.next();

                        boolean configReturned = false;
                        for (Iterator configIterator = responseBean.configList.iterator(); configIterator.hasNext(); )
                        {
                            HotelModuleConfigInformationModel configInfo = (HotelModuleConfigInformationModel)configIterator.next();

                            // Only the first config whose moduleId matches is written to the
                            // database.
                            if (configInfo.versionInfoModel.moduleId != versionInfo.moduleId)
                                continue;
                            HotelModuleConfigManager.updateConfigToDB(configInfo.configInfoData, configInfo.versionInfoModel);
                            configReturned = true;
                            break;
                        }

                        // A module with no config in the reply only gets its update time recorded.
                        if (!configReturned)
                            HotelModuleConfigManager.updateConfigTime(versionInfo);
                    }
                }

            }
            else
            {
                // Every response other than a config search response is passed on with its index
                // unchanged.
                back.senderSuccess(senderTask, index);
            }
            // Returns true even when the wrapped callback's senderSuccess returned false, because
            // that return value is not used.
            return true;
        }
    }
}
