/*
 * Handles taps on the home page's service buttons. A tap is dropped when ClickUtil reports a fast
 * double click. Otherwise it logs an action code and then either starts a native screen through
 * the fragment's excuteActivity or builds an H5JumpModel and passes it to H5JumpUtil. The hotel,
 * flight, train and local buttons may also start background data requests. For each data set the
 * handler checks an updating flag in AppConfigUtil and a needs-update value from DatabaseAccess.
 * When the flag is clear and the value is 1, it sets the flag and sends a request through
 * BusinessDialogHelper with one of the CtripHomeIndexFragment$1$n callbacks, which clear the flag
 * again.
 */
package ctrip.android.view.home.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.flight.inland.FlightFocusHelper;
import ctrip.android.view.h5.url.H5HotelURL;
import ctrip.android.view.h5.url.H5MerchantURL;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.android.view.h5.url.H5TrainURL;
import ctrip.android.view.h5.url.H5TravelURL;
import ctrip.android.view.h5.url.H5UseCarURL;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.android.view.hotel.HotelSearchHelper;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.IncrementDataSender;
import ctrip.sender.system.LoadSender;

/**
 * 点击事件监听
 */
class CtripHomeIndexFragment$1
        implements View.OnClickListener {

    /**
     * Keeps the owning fragment. Every branch uses it to start screens or to get its activity, and
     * the data requests use it as their host.
     */
    CtripHomeIndexFragment$1(CtripHomeIndexFragment homeIndexFragment) {
        fragment = homeIndexFragment;
    }

    @Override
    public void onClick(View v) {
        H5JumpModel.H5JumpModelBuilder tuan_groupBuilder;
        H5JumpModel tuan_groupModel;
        H5JumpModel.H5JumpModelBuilder train_busBuilder;
        H5JumpModel train_busModel;
        H5JumpModel.H5JumpModelBuilder merchantBuilder;
        H5JumpModel merchantModel;
        H5JumpModel.H5JumpModelBuilder finace_wealthBuilder;
        H5JumpModel finace_wealthModel;
        H5JumpModel.H5JumpModelBuilder more_Builder;
        H5JumpModel more_wealthModel;
        // A second tap in quick succession returns before anything runs: no logging, no navigation
        // and no background requests.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Branches on the tapped view's id. Any id not listed falls to default and the tap does
        // nothing.
        switch (v.getId()) {

            // Hotel: opens the search screen whose name HotelSearchHelper returns, then possibly
            // refreshes ad data.
            case R.id.home_index_hotel:
                CtripActionLogUtil.logCode("c_hotel");
                fragment.excuteActivity(HotelSearchHelper.getSearchActivityName());

                // Sends only when no ad request is already pending and the stored needs-update
                // value for AD_DATA_VERSION_KEY is exactly 1. Any other value skips the request.
                if (!AppConfigUtil.isAdDataUpdating() && DatabaseAccess.getIsNeedUpdate(DbUtil.AD_DATA_VERSION_KEY) == 1) {
                    // The flag is set before sending, so a repeat tap while this request is
                    // pending skips the block. CtripHomeIndexFragment$1$6 clears it on success or
                    // failure.
                    AppConfigUtil.setAdDataUpdating(true);
                    //获得广告的发包
                    SenderResultModel adResultModel = LoadSender.getInstance().sendGetADActivityData();
                    CtripBussinessExchangeModel.BussinessSendModelBuilder adBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(adResultModel);
                    adBuilder.setFlagE(true);
                    adBuilder.addActivityEntry(new CtripHomeIndexFragment$1$6(this));
                    // The host activity is cast to CtripBaseActivityV2, so this fragment must sit
                    // in such an activity, or the cast throws ClassCastException.
                    BusinessDialogHelper.sendRequest(adBuilder.build(), fragment, (CtripBaseActivityV2) fragment.getActivity());
                }
                break;
            // Flight: opens the inquiry screen, then checks five data sets in turn: flight cities,
            // airport strategy, ads, airlines and plane crafts. Each has its own flag, database
            // key and callback, so one tap may send any mix of these requests.
            case R.id.home_index_flight:
                CtripActionLogUtil.logCode("c_flight");
                fragment.excuteActivity(FlightFocusHelper.getInquireActivityName());
                // A single flight-city request is sent when either KEY_3 or KEY_4 needs an update.
                // Its callback, CtripHomeIndexFragment$1$1, also notifies code 4113.
                if (!AppConfigUtil.isFlightCityUpdating()
                        && (DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_3) == 1
                        || DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_4) == 1)) {
                    AppConfigUtil.setFlightCityUpdating(true);
                    //获得所有的城市
                    SenderResultModel cityResultModel = LoadSender.getInstance().sendGetAllFlightCityData();
                    CtripBussinessExchangeModel.BussinessSendModelBuilder cityBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(cityResultModel);
                    cityBuilder.setFlagE(true);
                    cityBuilder.addActivityEntry(new CtripHomeIndexFragment$1$1(this));
                    BusinessDialogHelper.sendRequest(cityBuilder.build(), fragment, (CtripBaseActivityV2) fragment.getActivity());
                }

                // Airport strategy uses KEY_14. CtripHomeIndexFragment$1$2 clears its flag and
                // notifies code 4177.
                if (!AppConfigUtil.isAirportStrategyUpdating() && DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_14) == 1) {
                    AppConfigUtil.setAirportStrategyUpdating(true);
                    //机场通攻略攻略
                    SenderResultModel stragetyResultModel = LoadSender.getInstance().sendGetAirportStrategtData();
                    CtripBussinessExchangeModel.BussinessSendModelBuilder stragetyBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(stragetyResultModel);
                    stragetyBuilder.setFlagE(true);
                    stragetyBuilder.addActivityEntry(new CtripHomeIndexFragment$1$2(this));
                    BusinessDialogHelper.sendRequest(stragetyBuilder.build(), fragment, (CtripBaseActivityV2) fragment.getActivity());
                }

                //更新广告列表
                if (!AppConfigUtil.isAdDataUpdating() && DatabaseAccess.getIsNeedUpdate(DbUtil.AD_DATA_VERSION_KEY) == 1) {
                    // This is the same ad check as in the hotel branch, sharing one flag. A
                    // request started from either button blocks the other until its callback
                    // clears the flag. Here CtripHomeIndexFragment$1$3 is that callback.
                    AppConfigUtil.setAdDataUpdating(true);
                    //获得广告的发包
                    SenderResultModel adResultModel = LoadSender.getInstance().sendGetADActivityData();
                    CtripBussinessExchangeModel.BussinessSendModelBuilder adBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(adResultModel);
                    adBuilder.setFlagE(true);
                    adBuilder.addActivityEntry(new CtripHomeIndexFragment$1$3(this));
                    BusinessDialogHelper.sendRequest(adBuilder.build(), fragment, (CtripBaseActivityV2) fragment.getActivity());
                }

                // Airline data uses KEY_8. Unlike the requests above, it calls setFlagG rather
                // than setFlagE. It also chains addActivityEntry on the builder that setFlagG
                // returns, with a BusinessCallback subclass as the entry.
                if (!AppConfigUtil.isAirlineUpdating() && DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_8) == 1) {
                    AppConfigUtil.setAirlineUpdating(true);
                    SenderResultModel airlineResultModel = LoadSender.getInstance().sendGetAirlineData();
                    CtripBussinessExchangeModel.BussinessSendModelBuilder airlineBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(airlineResultModel);
                    airlineBuilder.setFlagG(true)
                            .addActivityEntry(new CtripHomeIndexFragment$1$4(this));
                    BusinessDialogHelper.sendRequest(airlineBuilder.build(), fragment, (CtripBaseActivityV2) fragment.getActivity());
                }
                // Plane-craft data uses KEY_9, following the same setFlagG pattern as the airline
                // request, with CtripHomeIndexFragment$1$5 as its callback.
                if (!AppConfigUtil.isPlaneCraftUpdating() && DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_9) == 1) {
                    AppConfigUtil.setPlaneCraftUpdating(true);
                    SenderResultModel planeResultModel = LoadSender.getInstance().sendGetPlaneCraftData();
                    CtripBussinessExchangeModel.BussinessSendModelBuilder planeBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(planeResultModel);
                    planeBuilder.setFlagG(true)
                            .addActivityEntry(new CtripHomeIndexFragment$1$5(this));
                    BusinessDialogHelper.sendRequest(planeBuilder.build(), fragment, (CtripBaseActivityV2) fragment.getActivity());
                }
                break;
            // Train: opens TrainInquireActivity by its canonical class name. When KEY_2 needs an
            // update it fetches station data, and CtripHomeIndexFragment$1$8 clears the flag and
            // notifies code 4121.
            case R.id.home_index_train:
                CtripActionLogUtil.logCode("c_train_ticket");
                fragment.excuteActivity(TrainInquireActivity.class.getCanonicalName());
                if (!AppConfigUtil.isTrainStationUpdating() && DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_2) == 1) {
                    AppConfigUtil.setTrainStationUpdating(true);
                    SenderResultModel stationResultModel = LoadSender.getInstance().sendGetTrainStationData();
                    CtripBussinessExchangeModel.BussinessSendModelBuilder stationBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(stationResultModel);
                    stationBuilder.setFlagE(true);
                    stationBuilder.addActivityEntry(new CtripHomeIndexFragment$1$8(this));
                    BusinessDialogHelper.sendRequest(stationBuilder.build(), fragment, (CtripBaseActivityV2) fragment.getActivity());
                }
                break;
            // Bus and the H5 branches below share one pattern: set a type string, a numeric
            // modelType and one page-specific field on a fresh builder, call creator(), and pass
            // the model with the activity to H5JumpUtil.jump. The pairings used here are 3 with
            // trainActionType, 1 with the hotel fields, 6 with mTravelActionType, 4 with
            // mCarPageType, 8 with mMerchantActionType and 5 with myCtripActionType.
            case R.id.home_index_bus:
                CtripActionLogUtil.logCode("c_bus_ticket");
                train_busBuilder = new H5JumpModel.H5JumpModelBuilder();
                train_busBuilder.type = "cpage";
                train_busBuilder.modelType = 3;
                train_busBuilder.trainActionType = H5TrainURL.eH5TrainURLType.H5TrainURLType_BUS_FROMHOME;

                train_busModel = train_busBuilder.creator();
                H5JumpUtil.jump(fragment.getActivity(), train_busModel);

                break;

            // Groupon is the only branch that sets two fields, hotelPageType and hotelActionType,
            // together with modelType 1.
            case R.id.home_index_groupon:
                CtripActionLogUtil.logCode("c_group");
                tuan_groupBuilder = new H5JumpModel.H5JumpModelBuilder();
                tuan_groupBuilder.type = "tuan";
                tuan_groupBuilder.hotelPageType = H5HotelURL.eH5HotelType.H5HotelType_Group;
                tuan_groupBuilder.hotelActionType = H5HotelURL.eH5HotelURLType.H5GrouponURLType_FromHome;
                tuan_groupBuilder.modelType = 1;

                tuan_groupModel = tuan_groupBuilder.creator();
                H5JumpUtil.jump(fragment.getActivity(), tuan_groupModel);
                break;


            // Weekend skips H5JumpModel and opens a page through H5Launcher. The address is the
            // web-app file URL joined with DestinationUrls.zhoumoyouPath.
            case R.id.home_index_weekend:

                CtripActionLogUtil.logCode("c_weekend");
                H5Launcher.openGSH5
                        (fragment.getActivity(), WebAppPaths
                                .getWebAppFileUrl() + DestinationUrls.zhoumoyouPath, "");
                break;
            // Travel, tickets and scare-buying all use modelType 6 with mTravelActionType. They
            // differ only in the type string and the action value.
            case R.id.home_index_travel:
                CtripActionLogUtil.logCode("c_vacation");
                H5JumpModel.H5JumpModelBuilder travel_vacationBuilder = new H5JumpModel.H5JumpModelBuilder();
                travel_vacationBuilder.type = "tour";
                travel_vacationBuilder.mTravelActionType = H5TravelURL.eH5TravelURLType.H5TravelURLType_Vacation_FromHome;
                travel_vacationBuilder.modelType = 6;
                H5JumpModel travel_vacationModel = travel_vacationBuilder.creator();
                H5JumpUtil.jump(fragment.getActivity(), travel_vacationModel);
                break;

            case R.id.home_index_tickets:
                CtripActionLogUtil.logCode("c_ticket");
                H5JumpModel.H5JumpModelBuilder travel_ticketsBuilder = new H5JumpModel.H5JumpModelBuilder();
                travel_ticketsBuilder.type = "ticket";
                travel_ticketsBuilder.mTravelActionType = H5TravelURL.eH5TravelURLType.H5TravelURLType_Ticket_FromHome;
                travel_ticketsBuilder.modelType = 6;

                H5JumpModel travel_ticketsModel = travel_ticketsBuilder.creator();
                H5JumpUtil.jump(fragment.getActivity(), travel_ticketsModel);
                break;

            // Local: opens GSHomeActivity natively. Its destination-city data comes from
            // IncrementDataSender rather than LoadSender.
            case R.id.home_index_local:

                CtripActionLogUtil.logCode("c_entrance");
                fragment.excuteActivity(GSHomeActivity.class.getCanonicalName());

                // Destination cities use KEY_22, and CtripHomeIndexFragment$1$7 clears the flag on
                // success or failure.
                if (!AppConfigUtil.isDestinationCityUpdating() && DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_22) == 1) {
                    AppConfigUtil.setDestinationCityUpdating(true);
                    //下载目的地城市
                    SenderResultModel destinaCityResultModel = IncrementDataSender.getInstance().sendGetDestinaCityData();
                    CtripBussinessExchangeModel.BussinessSendModelBuilder destinaCityBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(destinaCityResultModel);
                    destinaCityBuilder.setFlagE(true);
                    destinaCityBuilder.addActivityEntry(new CtripHomeIndexFragment$1$7(this));
                    BusinessDialogHelper.sendRequest(destinaCityBuilder.build(), fragment, (CtripBaseActivityV2) fragment.getActivity());
                }
                break;

            // Car uses modelType 4 with mCarPageType set to the from-home value.
            case R.id.home_index_car:
                CtripActionLogUtil.logCode("c_car");
                H5JumpModel.H5JumpModelBuilder car_builder = new H5JumpModel.H5JumpModelBuilder();
                car_builder.type = "car";
                car_builder.modelType = 4;
                car_builder.mCarPageType = H5UseCarURL.eH5CarType.H5CarType_FromHome;
                car_builder.modelType = 4;

                H5JumpModel car_Model = car_builder.creator();
                H5JumpUtil.jump(fragment.getActivity(), car_Model);
                break;
            // Seller uses modelType 8 and the merchant action field.
            case R.id.home_index_seller:

                CtripActionLogUtil.logCode("c_topshop");
                merchantBuilder = new H5JumpModel.H5JumpModelBuilder();
                merchantBuilder.modelType = 8;
                merchantBuilder.type = "topshop";
                merchantBuilder.mMerchantActionType = H5MerchantURL.eH5MerchantURLType.H5MerchantURLType_Food_FromHome;
                merchantModel = merchantBuilder.creator();
                H5JumpUtil.jump(fragment.getActivity(), merchantModel);

                break;
            // Wealth and more both use modelType 5 with myCtripActionType and set no type string.
            // They differ only in the action value.
            case R.id.home_index_wealth:
                CtripActionLogUtil.logCode("c_trip_finance");
                finace_wealthBuilder = new H5JumpModel.H5JumpModelBuilder();
                finace_wealthBuilder.modelType = 5;
                finace_wealthBuilder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5URLTYPE_TRAVEL_FROM_HOME;
                finace_wealthModel = finace_wealthBuilder.creator();
                H5JumpUtil.jump(fragment.getActivity(), finace_wealthModel);
                break;
            case R.id.home_index_more:

                CtripActionLogUtil.logCode("c_more");
                more_Builder = new H5JumpModel.H5JumpModelBuilder();
                more_Builder.modelType = 5;
                more_Builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5URLTYPE_MORE_FROMHOME;
                more_wealthModel = more_Builder.creator();
                H5JumpUtil.jump(fragment.getActivity(), more_wealthModel);
                break;
            case R.id.home_index_scarebuying:
                CtripActionLogUtil.logCode("c_selling");

                H5JumpModel.H5JumpModelBuilder travel_scarebuyingBuilder = new H5JumpModel.H5JumpModelBuilder();
                travel_scarebuyingBuilder.type = "deals";
                travel_scarebuyingBuilder.mTravelActionType = H5TravelURL.eH5TravelURLType.H5TravelURLType_Deals_FromHome;
                travel_scarebuyingBuilder.modelType = 6;

                H5JumpModel travel_scarebuyingModel = travel_scarebuyingBuilder.creator();
                H5JumpUtil.jump(fragment.getActivity(), travel_scarebuyingModel);
                break;
            default:
                break;
        }
    }

    /**
     * The owning fragment, set once in the constructor and used by every branch.
     */
    final CtripHomeIndexFragment fragment;
}
