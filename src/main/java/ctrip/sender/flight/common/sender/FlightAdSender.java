/*
 * Builds a flight advertisement search request from the page type, the session user, the cached
 * location and the screen size, sends it through the inherited Sender pipeline, and turns the
 * response into view models. The sender method fills the request and passes it to senderService
 * with a callback made for that call. When the response arrives, the callback writes into the same
 * FlightADInfoViewModel the caller passed in, so that model is the shared output. Each returned ad
 * becomes an image item holding its contexts. A context is shown only when flagged and when the
 * current time falls inside one of its date ranges, and the item height is rescaled to the screen
 * width.
 */
package ctrip.sender.flight.common.sender;

import android.util.DisplayMetrics;

import ctrip.android.location.LocationUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.FIOCoordinateTypeEnum;
import ctrip.business.flightCommon.FlightADInfoSearchRequest;
import ctrip.business.flightCommon.FlightADInfoSearchResponse;
import ctrip.business.flightCommon.model.ADDateInformationModel;
import ctrip.business.flightCommon.model.FLightADSearchExtensionModel;
import ctrip.business.flightCommon.model.FlightADContextsModel;
import ctrip.business.flightCommon.model.FlightADInformationsModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.enumclass.FlightAdType;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.enumclass.FlightADPageTypeEnum;
import ctrip.sender.flight.common.model.FlightADInfoViewModel;
import ctrip.sender.flight.common.model.FlightADItemViewModel;
import ctrip.sender.flight.common.model.FlightAdContextViewModel;

import java.util.ArrayList;
import java.util.Calendar;

public class FlightAdSender extends Sender {
    /**
     * Single instance created eagerly and returned by getInstance; request data lives in locals
     * and the callback, not in fields.
     */
    private static FlightAdSender flightAdSender = new FlightAdSender();

    public static FlightAdSender getInstance() {
        return flightAdSender;
    }

    /**
     * @descrip 获取频道页广告信息列表
     */
    public SenderResultModel sendFlightADInfoSearch(final FlightADInfoViewModel flightADInfoViewModel,
                                                    FlightADPageTypeEnum pageType, DisplayMetrics displayMetrics,
                                                    ArrayList<FLightADSearchExtensionModel> extensionList) {
        String methodName = "sendFlightADInfoSearch";
        // The returned result model decides whether anything is sent; when isCanSender is false,
        // it is returned without building a request.
        SenderResultModel resultModel = this.checkValueAndGetSenderResul(null, methodName);
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightADInfoSearchRequest httpRequest = new FlightADInfoSearchRequest();
            httpRequest.serviceVersion = 0;
            httpRequest.uID = SessionCache.getInstance().getUserInfoViewModel().userID;
            httpRequest.pageType = pageType.getValue();
            httpRequest.positionInfoModel.coordinateEType = FIOCoordinateTypeEnum.GD;
            // Cached coordinates are sent as strings and tagged with the GD coordinate type set
            // just above.
            httpRequest.positionInfoModel.latitude = String.valueOf(LocationUtil.getCachedLatitude());
            httpRequest.positionInfoModel.longitude = String.valueOf(LocationUtil.getCachedLongitude());
            int[] screenSize = DensityUtil.getScreenSize(displayMetrics);
            // Width and height are filled only when the screen size comes back as a two-element
            // array; otherwise the style model keeps whatever values it already holds.
            if ((screenSize != null) && (screenSize.length == 2)) {
                httpRequest.styleModel.width = String.valueOf(screenSize[0]);
                httpRequest.styleModel.height = String.valueOf(screenSize[1]);
            }
            // A null or empty extension list leaves the request's own searchExtensionList
            // untouched.
            if (extensionList != null && !extensionList.isEmpty()) {
                httpRequest.searchExtensionList = extensionList;
            }
            requestEntity.setRequestBean(httpRequest);
            // The callback captures the caller's view model and display metrics, so results are
            // written there when the response arrives.
            senderService(resultModel, createADSenderCallBack
                    (flightADInfoViewModel, displayMetrics), requestEntity);
        }
        return resultModel;
    }

    private SenderCallBack createADSenderCallBack(final FlightADInfoViewModel flightADInfoViewModel,
                                                  final DisplayMetrics displayMetrics) {
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int i) {
                ResponseEntity responseEntity = senderTask.getResponseEntityArr()[i];
                if (responseEntity != null) {
                    // The cast relies on the response bean being a FlightADInfoSearchResponse for
                    // this request.
                    FlightADInfoSearchResponse response = (FlightADInfoSearchResponse) responseEntity.getResponseBean();
                    // ad update time interval
                    flightADInfoViewModel.updateTimeInterval = response.updateTime;
                    for (FlightADInformationsModel httpFlightADInformationsModel : response.aDInformationList) {
                        FlightADItemViewModel flightADItemViewModel = new FlightADItemViewModel();
                        flightADItemViewModel.type = FlightAdType.FLIGHTAD_IMAGE;
                        // An isShow of 1 maps to true; any other value maps to false.
                        if (httpFlightADInformationsModel.isShow == 1) {
                            flightADItemViewModel.isDisplayAd = true;
                        } else {
                            flightADItemViewModel.isDisplayAd = false;
                        }
                        flightADItemViewModel.frequency = httpFlightADInformationsModel.frequency;
                        for (FlightADContextsModel adContextsModel : httpFlightADInformationsModel.aDContextsList) {
                            FlightAdContextViewModel contextViewModel = new FlightAdContextViewModel();
                            contextViewModel.aDtitle = adContextsModel.title;
                            contextViewModel.aDImgUrl = adContextsModel.imageUrl;
                            contextViewModel.linkedUrl = adContextsModel.linkedUrl;
                            // Now must be strictly after start and strictly before end. A range
                            // that does not match leaves isDisplay unchanged, and if several
                            // ranges match, the times of the last match are kept.
                            for (ADDateInformationModel dateInformationModel : adContextsModel.aDDateInfoList) {
                                Calendar startCalendar = DateUtil.toCalendar(dateInformationModel.startTime + "");
                                Calendar endCalendar = DateUtil.toCalendar(dateInformationModel.endTime + "");
                                Calendar nowCalendar = DateUtil.getCurrentCalendar();
                                if (nowCalendar.after(startCalendar) && nowCalendar.before(endCalendar)) {
                                    contextViewModel.aDStartTime = dateInformationModel.startTime + "";
                                    contextViewModel.aDEndTime = dateInformationModel.endTime + "";
                                    contextViewModel.isDisplay = true;
                                }
                            }
                            contextViewModel.urlType = adContextsModel.urlType;
                            // A context stays displayed only if flag is 1 and some date range
                            // matched; for example, flag 0 hides it even inside its window.
                            if ((adContextsModel.flag == 1) && (contextViewModel.isDisplay)) {
                                contextViewModel.isDisplay = true;
                            } else {
                                contextViewModel.isDisplay = false;
                            }
                            // isDisplaySubImage turns true once any context of the item is
                            // displayed and is not reset here.
                            if (contextViewModel.isDisplay) {
                                flightADItemViewModel.isDisplaySubImage = true;
                            }
                            flightADItemViewModel.contents.add(contextViewModel);
                            try {
                                int[] screenSize = DensityUtil.getScreenSize(displayMetrics);
                                if ((screenSize != null) && (screenSize.length == 2)) {
                                    // For example, a style of 750 by 300 on a 1080-pixel-wide
                                    // screen gives a ratio of 0.4 and a height of 432, while width
                                    // keeps the returned 750. Each context overwrites these
                                    // values, so the last context's style wins. Non-numeric style
                                    // strings throw, and the exception is caught and printed.
                                    flightADItemViewModel.width = Double.valueOf(adContextsModel.styleModel.width);
                                    flightADItemViewModel.height = Double.valueOf(adContextsModel.styleModel.height);
                                    double height = flightADItemViewModel.height / flightADItemViewModel.width;
                                    flightADItemViewModel.height = screenSize[0] * height;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Items are appended to whatever adList already holds; the list is not
                        // cleared here.
                        flightADInfoViewModel.adList.add(flightADItemViewModel);
                    }
                }
                return false;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int i) {
                return false;
            }
        };
    }
}
