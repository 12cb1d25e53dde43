/*
 * Requests a hotel's detail for a stay from today to tomorrow and, when the request is accepted,
 * navigates to the detail page through BusinessDialogHelper.
 */
package ctrip.android.view.destination.external;

import android.app.Activity;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelDetailSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;

import java.util.Calendar;

public class HotelDetailRequester {

    private Activity activity;
    private int cityId;
    private int hotelId;

    public HotelDetailRequester(Activity activity, int cityId, int hotelId) {
        // The activity must be a CtripBaseActivityV2: openHotelDetail casts it, and this assert
        // only fires when assertions are enabled.
        if (!(activity instanceof CtripBaseActivityV2))
            assert false;
        this.activity = activity;
        this.cityId = cityId;
        this.hotelId = hotelId;
    }

    public void openHotelDetail() {
        // A zero city or hotel id returns quietly; cityId is used only for this check.
        if (activity == null || cityId == 0 || hotelId == 0)
            return;
        Calendar inCalendar = DateUtil.getCurrentCalendar();
        Calendar outCalendar = DateUtil.addToCalendar(inCalendar, Calendar.DATE, 1);
        String inDate = DateUtil.formatCalendar(inCalendar, 6);
        String outDate = DateUtil.formatCalendar(outCalendar, 6);
        HotelDetailCacheBean cacheBean = new HotelDetailCacheBean();
        // The serial id registered for HotelDetailActivity becomes the footer of the navigation
        // model.
        String serailIdSuccess = ActivityRegistry.getInstance().getSerialId(HotelDetailActivity.class);
        HotelDetailSender sender = HotelDetailSender.getInstance();
        SenderResultModel requestResultModel = sender.sendGetHotelDetailFromDestination(cacheBean, hotelId,
                inDate, outDate, 1);
        // Navigation happens only when the sender returned a result and a serial id exists; the
        // same cacheBean handed to the sender goes into the model.
        if (requestResultModel != null && !StringUtil.isEmpty(serailIdSuccess)) {
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(requestResultModel);
            builder.setFooter(serailIdSuccess).setFlagC(true).setCacheBean(cacheBean);
            BusinessDialogHelper.navigate(builder.build(), null, (CtripBaseActivityV2) activity);
        }
    }
}
