package ctrip.android.view.train.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.database.TrainDatabase;
import ctrip.business.train6.model.Train6OrderModel;
import ctrip.business.train6.model.Train6RequestModel;
import ctrip.business.train6.model.Train6TicketInfoModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.sender.train.help.PubFun;
import ctrip.viewcache.train.Train6OrderCacheBean;
import ctrip.viewcache.train.viewmodels.TrainRobTicketRequestModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainOrderManager
{

    private static Context context = null;
    private static TrainOrderManager instance = null;
    /**
     * Created when the class loads. Results posted below reach callbacks through this handler,
     * keyed by message.what: 1 for plain results, 2 for progress results that also carry a progress
     * dialog and 3 for status results.
     */
    private static Handler handler = new TrainOrderManagerCallback22();

    public TrainOrderManager()
    {
    }

    /**
     * Returns the one shared instance, and also sets the static context that every request method
     * checks first. With no network the context is set back to null, so every later request on
     * this instance returns without doing anything until this is called again while online. The
     * fragment must be attached and its activity must be a CtripBaseActivityV2, because the
     * offline dialog needs both.
     */
    public static TrainOrderManager getInstance(Fragment fragment)
    {
        if (instance == null)
            instance = new TrainOrderManager();
        if (!NetworkUtil2.isNetworkAvailable())
        {
            // Clearing the context here also stops requests on callers that got the instance while
            // they were online.
            context = null;
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripdialogexchangemodelbuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog with call");
            ctripdialogexchangemodelbuilder.setBackable(false).setSpaceable(false).setDialogContext(PubFun.getMyString(fragment.getActivity(), 2131558804)).creat();
            ctripdialogexchangemodelbuilder.setNegativeText(PubFun.getMyString(fragment.getActivity(), 2131563959)).setPostiveText("\u62E8\u6253\u7535\u8BDD");
            DialogHelper2.showDialog(fragment.getFragmentManager(), ctripdialogexchangemodelbuilder.creat(), fragment, (CtripBaseActivityV2)fragment.getActivity());
        } else
        {
            // The context is replaced on each online call, so requests always run against the
            // activity passed in most recently.
            context = fragment.getActivity();
        }
        return instance;
    }

    /**
     * Missing string fields become "" through optString. A missing realPay becomes NaN through
     * optDouble, not 0, so check it with Double.isNaN before doing arithmetic.
     */
    public static Train6OrderModel parseOrder(JSONObject jsonobject)
    {
        Train6OrderModel train6ordermodel = new Train6OrderModel();
        train6ordermodel.orderType = jsonobject.optString("orderType");
        train6ordermodel.orderDate = jsonobject.optString("orderDate");
        train6ordermodel.realPay = jsonobject.optDouble("realPay");
        train6ordermodel.orderTimeoutDate = jsonobject.optString("orderTimeoutDate");
        train6ordermodel.orderAction = jsonobject.optString("orderAction");
        train6ordermodel.shortOrderNo12306 = jsonobject.optString("shortOrderNo12306");
        train6ordermodel.orderStatus = jsonobject.optString("orderStatus");
        // parseTicketInfos calls length() on this array, so the order JSON is expected to contain
        // ticketInfos.
        train6ordermodel.ticketInfos = parseTicketInfos(jsonobject.optJSONArray("ticketInfos"));
        train6ordermodel.payFlag = jsonobject.optString("payFlag");
        train6ordermodel.payResignFlag = jsonobject.optString("payResignFlag");
        train6ordermodel.cancelFlag = jsonobject.optString("cancelFlag");
        train6ordermodel.resignFlag = jsonobject.optString("resignFlag");
        train6ordermodel.returnFlag = jsonobject.optString("returnFlag");
        return train6ordermodel;
    }

    /**
     * Keeps the entries in the same order as the array. If an element is not a JSON object,
     * getJSONObject throws JSONException, and that is rethrown unchecked, so callers do not need
     * to declare it.
     */
    private static ArrayList<Train6TicketInfoModel> parseTicketInfos(JSONArray jsonarray)
    {
        try
        {
            ArrayList<Train6TicketInfoModel> arraylist = new ArrayList<Train6TicketInfoModel>();
            for (int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                Train6TicketInfoModel train6ticketinfomodel = new Train6TicketInfoModel();
                train6ticketinfomodel.returnFlag = jsonobject1.optString("returnFlag");
                train6ticketinfomodel.status = jsonobject1.optString("status");
                train6ticketinfomodel.passportValue = jsonobject1.optString("passportValue");
                train6ticketinfomodel.fromTime = jsonobject1.optString("fromTime");
                train6ticketinfomodel.toTime = jsonobject1.optString("toTime");
                train6ticketinfomodel.longOrderNo12306 = jsonobject1.optString("longOrderNo12306");
                train6ticketinfomodel.fromStation = jsonobject1.optString("fromStation");
                train6ticketinfomodel.zuoxihao = jsonobject1.optString("zuoxihao");
                // Like realPay, a missing price becomes NaN.
                train6ticketinfomodel.price = jsonobject1.optDouble("price");
                train6ticketinfomodel.fromDate = jsonobject1.optString("fromDate");
                train6ticketinfomodel.ticketType = jsonobject1.optString("ticketType");
                train6ticketinfomodel.name = jsonobject1.optString("name");
                train6ticketinfomodel.toStation = jsonobject1.optString("toStation");
                train6ticketinfomodel.chexiang = jsonobject1.optString("chexiang");
                train6ticketinfomodel.seatName = jsonobject1.optString("seatName");
                train6ticketinfomodel.passportName = jsonobject1.optString("passportName");
                train6ticketinfomodel.trainNo = jsonobject1.optString("trainNo");
                arraylist.add(train6ticketinfomodel);
            }
            return arraylist;
        }
        catch (Throwable throwable)
        {
            // sneakyThrow always throws. The throw keyword is only there so the compiler accepts
            // that this method always ends with an exception.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached through handleCancelSuccess from the callback classes. An order id of 0 or below fails
     * straight away with an empty message, before any progress dialog is shown.
     */
    private void cancelOrder(Fragment fragment, int i, TrainDialogCallback callBack)
    {
        if (context == null)
            return;
        if (i <= 0)
        {
            callBack.onFailed("");
            return;
        }
        // The dialog is shown before the activity check, and it is handed to the callback, which
        // is left to close it.
        CtripProcessDialogFragment dialogFragment = Train6Util.showProgressDialog(fragment);
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("OrderId", Integer.valueOf(i));
        if (fragment.getActivity() != null)
        {
            // The order id is sent as an Integer under "OrderId".
            TrainGatewayRequester.send(fragment.getActivity(), TrainGatewayUrl.TrainGatewayRequestType.Train_OrderCancel, hashmap, new TrainOrderManagerCallback15(this, callBack, dialogFragment));
            return;
        } else
        {
            // If the fragment has already detached, the caller hears of the failure with an empty
            // message.
            callBack.onFailed("");
            return;
        }
    }

    // accessors used by the callback classes
    static void handleCancelSuccess(TrainOrderManager trainordermanager, Fragment fragment, int i, TrainDialogCallback traindialogcallback)
    {
        trainordermanager.cancelOrder(fragment, i, traindialogcallback);
    }

    /**
     * These bridges let the callback classes reach the private posting methods.
     */
    static void access$4200(TrainDialogCallback traindialogcallback, Object obj, CtripProcessDialogFragment ctripprocessdialogfragmentv2)
    {
        postResultWithDialog(traindialogcallback, obj, ctripprocessdialogfragmentv2);
    }

    static void access$4300(TrainDialogCallback traindialogcallback, Object obj)
    {
        postResult(traindialogcallback, obj);
    }

    /**
     * Sends the result to the handler together with the dialog, as message what 2.
     */
    static void postResultWithDialog(TrainDialogCallback traindialogcallback, Object obj, CtripProcessDialogFragment ctripprocessdialogfragmentv2)
    {
        TrainHandlerMessage trainhandlermessage = new TrainHandlerMessage(traindialogcallback, obj, ctripprocessdialogfragmentv2);
        Message message = new Message();
        message.what = 2;
        message.obj = trainhandlermessage;
        handler.sendMessage(message);
    }

    /**
     * Sends a plain result to the handler as message what 1, so the callback runs on the handler's
     * thread rather than on the thread where the request finished.
     */
    static void postResult(TrainDialogCallback traindialogcallback, Object obj)
    {
        TrainHandlerMessage trainhandlermessage = new TrainHandlerMessage(traindialogcallback, obj);
        Message message = new Message();
        message.what = 1;
        message.obj = trainhandlermessage;
        handler.sendMessage(message);
    }

    /**
     * Sends a status result to the handler as message what 3. It is package-visible so other
     * classes can use it too.
     */
    static void postStatusResult(TrainDialogCallback traindialogcallback, Object obj)
    {
        TrainHandlerMessage trainhandlermessage = new TrainHandlerMessage(traindialogcallback, obj);
        Message message = new Message();
        message.what = 3;
        message.obj = trainhandlermessage;
        handler.sendMessage(message);
    }

    /**
     * Shows a progress dialog, then asks the gateway to check whether the order given by its
     * electronic number can be cancelled. The continuation receives the bean, the fragment and the
     * dialog.
     */
    public void validateCancelOrder(Fragment fragment, Train6OrderCacheBean train6ordercachebean)
    {
        if (context == null)
            return;
        try
        {
            CtripProcessDialogFragment ctripprocessdialogfragmentv2 = Train6Util.showProgressDialog(fragment);
            HashMap<String, Object> hashmap = new HashMap<String, Object>();
            hashmap.put("ElectronicNum", train6ordercachebean.electronicNum);
            // The request is sent only while the fragment is still alive.
            if (Train6Util.isFragmentActivityValid(fragment))
                TrainGatewayRequester.send(fragment.getActivity(), TrainGatewayUrl.TrainGatewayRequestType.Train_ValidateCancelOrder, hashmap, new TrainOrderManagerCallback13(this, train6ordercachebean, fragment, ctripprocessdialogfragmentv2));
            return;
        }
        catch (Exception exception)
        {
            // Any exception while setting up is only logged, and the caller receives no callback.
            LogUtil.e(exception.getMessage());
        }
    }

    /**
     * Runs in two steps. First the not-yet-complete order s is cancelled through the Lua call.
     * Then the continuation receives the dialog, the fragment, orderId and callBack.
     */
    public void cancelOrderFromFragment(Fragment fragment, String s, int orderId, TrainDialogCallback callBack)
    {
        if (context == null)
            return;
        CtripProcessDialogFragment dialogFragment = Train6Util.showProgressDialog(fragment);
        try
        {
            cancelNotCompleteOrder(s, dialogFragment, new TrainOrderManagerCallback14(this, dialogFragment, fragment, orderId, callBack));
            return;
        }
        catch (Exception exception)
        {
            // An exception while starting the request is only printed, and callBack is not told
            // about it.
            exception.printStackTrace();
        }
    }

    public void fetchPassengerList(CtripProcessDialogFragment ctripprocessdialogfragmentv2, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        // Every Lua request is built around the shared context that getInstance set.
        train6requestmodel.setContext(context);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "passengerList", new TrainOrderManagerCallback27(this, traindialogcallback, ctripprocessdialogfragmentv2));
    }

    public void initPayment(Train6PayInfo payInfo, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        HashMap hashmap = new HashMap();
        hashmap.put("channel", payInfo.channel);
        hashmap.put("deivceid", payInfo.deviceId);
        hashmap.put("username", payInfo.userName);
        hashmap.put("userpassword", payInfo.userPassword);
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "do12306PayInit", new TrainOrderManagerCallback16(this, traindialogcallback));
    }

    public void fetchOrderList(TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        train6requestmodel.setParams(new HashMap());
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "orderList", new TrainOrderManagerCallback9(this, traindialogcallback));
    }

    /**
     * When flag is true the request adds autoCheckCode "1". Otherwise the parameter map is sent
     * empty.
     */
    public void checkNoLogin(TrainDialogCallback traindialogcallback, boolean flag)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        HashMap hashmap = new HashMap();
        if (flag)
            hashmap.put("autoCheckCode", "1");
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "checknoLogin", new TrainOrderManagerCallback25(this, traindialogcallback));
    }

    public void addPassenger(PersonModel personmodel, CtripProcessDialogFragment ctripprocessdialogfragmentv2, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        HashMap hashmap = new HashMap();
        // The passenger type comes from PubFun, worked out from the person. The passport fields
        // come from idCardChildModel, so that field must not be null.
        hashmap.put("passengerType", PubFun.getPassengerType(personmodel));
        hashmap.put("passengerName", personmodel.nameCN);
        hashmap.put("passportType", personmodel.idCardChildModel.idCardName);
        hashmap.put("passportCode", personmodel.idCardChildModel.iDCardNo);
        hashmap.put("birthDate", personmodel.birthday);
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "passengerAdd", new TrainOrderManagerCallback10(this, traindialogcallback, ctripprocessdialogfragmentv2));
    }

    /**
     * s, s1 and s2 are the old name, old passport type and old passport code. They identify the
     * record being replaced, while the person holds its new values.
     */
    public void editPassenger(PersonModel personmodel, String s, String s1, String s2, CtripProcessDialogFragment ctripprocessdialogfragmentv2, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        HashMap hashmap = new HashMap();
        hashmap.put("passengerType", PubFun.getPassengerType(personmodel));
        hashmap.put("passengerName", personmodel.nameCN);
        hashmap.put("passportType", personmodel.idCardChildModel.idCardName);
        hashmap.put("passportCode", personmodel.idCardChildModel.iDCardNo);
        hashmap.put("oldPassengerName", s);
        hashmap.put("oldPassportType", s1);
        hashmap.put("oldPassportCode", s2);
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "passengerEdit", new TrainOrderManagerCallback11(this, traindialogcallback, ctripprocessdialogfragmentv2));
    }

    public void queryZhongtuTickets(Train6OrderCacheBean train6ordercachebean, CtripProcessDialogFragment ctripprocessdialogfragmentv2, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        // Station names are turned into codes through CityLookup, so the station table has to be
        // loaded first; see TrainStationInitializer.
        String s = TrainDatabase.getStationCode(train6ordercachebean.trainItemModel.departStation);
        String s1 = TrainDatabase.getStationCode(train6ordercachebean.trainItemModel.arriveStation);
        HashMap hashmap = new HashMap();
        hashmap.put("fromCode", s);
        hashmap.put("toCode", s1);
        // departDate is converted through PubFun.convertDateFormat1 before it is sent.
        hashmap.put("date", PubFun.convertDateFormat1(train6ordercachebean.departDate));
        hashmap.put("trainCode", train6ordercachebean.trainItemModel.trainNumber);
        hashmap.put("seatName", train6ordercachebean.seatItemModel.seatName);
        hashmap.put("stations", train6ordercachebean.trainStations);
        train6requestmodel.setParams(hashmap);
        train6requestmodel.setContext(context);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "zhongtu", new TrainOrderManagerCallback23(this, traindialogcallback, ctripprocessdialogfragmentv2));
    }

    /**
     * The booking form is sent with station names and station codes. Both come from the same
     * trainItemModel, so they always describe the same pair of stations.
     */
    public void submitBookForm(Train6OrderCacheBean train6ordercachebean, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        String s = TrainDatabase.getStationCode(train6ordercachebean.trainItemModel.departStation);
        String s1 = TrainDatabase.getStationCode(train6ordercachebean.trainItemModel.arriveStation);
        HashMap hashmap = new HashMap();
        hashmap.put("trainNo", train6ordercachebean.trainItemModel.trainNumber);
        hashmap.put("fromStationName", train6ordercachebean.trainItemModel.departStation);
        hashmap.put("toStationName", train6ordercachebean.trainItemModel.arriveStation);
        hashmap.put("fromStationCode", s);
        hashmap.put("toStationCode", s1);
        hashmap.put("date", PubFun.convertDateFormat1(train6ordercachebean.departDate));
        hashmap.put("seatName", train6ordercachebean.seatItemModel.seatName);
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "bookForm", new TrainOrderManagerCallback3(this, traindialogcallback));
    }

    public void robTicket(TrainRobTicketRequestModel trainrobticketrequestmodel, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        HashMap hashmap = new HashMap();
        hashmap.put("fromstation", trainrobticketrequestmodel.fromStation);
        hashmap.put("tostation", trainrobticketrequestmodel.toStation);
        hashmap.put("fromStationCode", trainrobticketrequestmodel.fromStationCode);
        hashmap.put("toStationCode", trainrobticketrequestmodel.toStationCode);
        hashmap.put("date", trainrobticketrequestmodel.date);
        hashmap.put("starttime", trainrobticketrequestmodel.startTime);
        hashmap.put("endtime", trainrobticketrequestmodel.endTime);
        hashmap.put("traintype", trainrobticketrequestmodel.trainType);
        hashmap.put("seatName", trainrobticketrequestmodel.seatName);
        hashmap.put("checi", trainrobticketrequestmodel.checi);
        hashmap.put("ticketUserIdentity", trainrobticketrequestmodel.getTicketUserIdentity());
        train6requestmodel.setParams(hashmap);
        train6requestmodel.setContext(context);
        TrainLuaCaller trainluacaller = new TrainLuaCaller();
        try
        {
            if (false)
                throw (JSONException) null;
            trainluacaller.executeAsync(train6requestmodel, "robTicket", new TrainOrderManagerCallback19(this, traindialogcallback));
            return;
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    /**
     * The Lua function name is passed exactly as written here and has to match the script's name.
     */
    public void cancelNotCompleteOrder(String s, CtripProcessDialogFragment ctripprocessdialogfragmentv2, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        HashMap hashmap = new HashMap();
        hashmap.put("orderNo", s);
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "canceNotCompletelOrder", new TrainOrderManagerCallback5(this, traindialogcallback, ctripprocessdialogfragmentv2));
    }

    /**
     * s is the short order number and s1 is the long order number, the same keys that
     * preReturnTicket uses.
     */
    public void returnTicket(String s, String s1, CtripProcessDialogFragment ctripprocessdialogfragmentv2, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        HashMap hashmap = new HashMap();
        hashmap.put("shortOrderNo", s);
        hashmap.put("longOrderNo", s1);
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "returnTicket", new TrainOrderManagerCallback6(this, traindialogcallback, ctripprocessdialogfragmentv2));
    }

    public void login(String s, String s1, String s2, CtripProcessDialogFragment ctripprocessdialogfragmentv2, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        HashMap hashmap = new HashMap();
        hashmap.put("userName", s);
        hashmap.put("passWord", s1);
        hashmap.put("rangCode", s2);
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "login", new TrainOrderManagerCallback26(this, traindialogcallback, ctripprocessdialogfragmentv2));
    }

    /**
     * s and s1 are station names that are turned into codes, and s2 is the date, which is sent
     * without conversion.
     */
    public void queryTicketsWithoutSeat(String s, String s1, String s2, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        try
        {
            Train6RequestModel train6requestmodel = new Train6RequestModel();
            HashMap hashmap = new HashMap();
            hashmap.put("fromCode", TrainDatabase.getStationCode(s));
            hashmap.put("toCode", TrainDatabase.getStationCode(s1));
            hashmap.put("date", s2);
            train6requestmodel.setParams(hashmap);
            train6requestmodel.setContext(context);
            (new TrainLuaCaller()).executeAsync(train6requestmodel, "yupiaowithwuzuo", new TrainOrderManagerCallback1(this, traindialogcallback));
        }
        catch (Exception exception)
        {
        }
    }

    public void preparePayment(Train6PayInfo payInfo, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        HashMap hashmap = new HashMap();
        hashmap.put("channel", payInfo.channel);
        hashmap.put("sequenceno", payInfo.sequenceNo);
        hashmap.put("username", payInfo.userName);
        hashmap.put("userpassword", payInfo.userPassword);
        hashmap.put("payflag", payInfo.payFlag);
        train6requestmodel.setParams(hashmap);
        train6requestmodel.setContext(context);
        TrainLuaCaller trainluacaller = new TrainLuaCaller();
        try
        {
            if (false)
                throw (JSONException) null;
            trainluacaller.executeAsync(train6requestmodel, "do12306PayPrepare", new TrainOrderManagerCallback17(this, traindialogcallback));
            return;
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    public void fetchWaitPayOrders(TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "waitPay", new TrainOrderManagerCallback12(this, traindialogcallback));
    }

    /**
     * Same autoCheckCode rule as checkNoLogin.
     */
    public void checkNoBook(TrainDialogCallback traindialogcallback, boolean flag)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        HashMap hashmap = new HashMap();
        if (flag)
            hashmap.put("autoCheckCode", "1");
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "checknoBook", new TrainOrderManagerCallback2(this, traindialogcallback));
    }

    public void searchOrder(String s, CtripProcessDialogFragment ctripprocessdialogfragmentv2, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        HashMap hashmap = new HashMap();
        hashmap.put("orderNo", s);
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "searchOrder", new TrainOrderManagerCallback8(this, traindialogcallback, ctripprocessdialogfragmentv2));
    }

    public void preReturnTicket(String s, String s1, CtripProcessDialogFragment ctripprocessdialogfragmentv2, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        train6requestmodel.setContext(context);
        HashMap hashmap = new HashMap();
        hashmap.put("shortOrderNo", s);
        hashmap.put("longOrderNo", s1);
        train6requestmodel.setParams(hashmap);
        (new TrainLuaCaller()).executeAsync(train6requestmodel, "preReturnTicket", new TrainOrderManagerCallback7(this, traindialogcallback));
    }

    /**
     * Builds one identity entry for each selected passenger. The index i is raised only after an
     * entry is stored, so a passenger that fails with JSONException is skipped and leaves no gap
     * in the array.
     */
    public void bookWithWz(Train6OrderCacheBean train6ordercachebean, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
        {
            return;
        } else
        {
            Train6RequestModel train6requestmodel = new Train6RequestModel();
            train6requestmodel.setContext(context);
            JSONArray jsonarray = new JSONArray();
            int i = 0;
            for (PersonModel personmodel : (ArrayList<PersonModel>) (ArrayList) train6ordercachebean.selectPassengerList)
            {
                JSONObject jsonobject = new JSONObject();
                try
                {
                    // Called before the idCardChildModel fields are read below.
                    PubFun.getPassportInfo(personmodel);
                    jsonobject.put("passengerType", PubFun.getPassengerType(personmodel));
                    String s = personmodel.nameCN;
                    String s1 = personmodel.idCardChildModel.iDCardNo;
                    String s2 = personmodel.idCardChildModel.idCardName;
                    // a ticket of type 1 is booked with the first adult's identity
                    if (personmodel.flightTicketType == 1)
                    {
                        // If no adult is selected, the passenger keeps their own identity.
                        PersonModel firstAdultPerson = PubFun.getFirstAdultPerson(train6ordercachebean.selectPassengerList);
                        if (firstAdultPerson != null)
                        {
                            s = firstAdultPerson.nameCN;
                            s2 = firstAdultPerson.idCardChildModel.idCardName;
                            s1 = firstAdultPerson.idCardChildModel.iDCardNo;
                        }
                    }
                    jsonobject.put("passengerName", s);
                    jsonobject.put("passportCode", s1);
                    jsonobject.put("passportType", s2);
                    jsonarray.put(i, jsonobject);
                    i++;
                }
                catch (JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
            }
            HashMap hashmap = new HashMap();
            hashmap.put("ticketUserIdentity", jsonarray);
            // The verification code, phone number and account credentials come from the cache bean
            // here. submitRobTicketOrder takes them from its request model and from Train6Util
            // instead.
            hashmap.put("randCode", train6ordercachebean.validateCode);
            hashmap.put("mobileNo", train6ordercachebean.contactPhone);
            hashmap.put("t6UserName", train6ordercachebean.t6UserName);
            hashmap.put("t6UserPwd", train6ordercachebean.t6UserPass);
            train6requestmodel.setParams(hashmap);
            (new TrainLuaCaller()).executeAsync(train6requestmodel, "bookwithwz", new TrainOrderManagerCallback4(this, traindialogcallback));
            return;
        }
    }

    public void robTicketInit(TrainRobTicketRequestModel trainrobticketrequestmodel, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        HashMap hashmap = new HashMap();
        hashmap.put("fromstation", trainrobticketrequestmodel.fromStation);
        hashmap.put("tostation", trainrobticketrequestmodel.toStation);
        hashmap.put("fromStationCode", trainrobticketrequestmodel.fromStationCode);
        hashmap.put("toStationCode", trainrobticketrequestmodel.toStationCode);
        hashmap.put("date", trainrobticketrequestmodel.date);
        hashmap.put("starttime", trainrobticketrequestmodel.startTime);
        hashmap.put("endtime", trainrobticketrequestmodel.endTime);
        hashmap.put("traintype", trainrobticketrequestmodel.trainType);
        hashmap.put("seatName", trainrobticketrequestmodel.seatName);
        hashmap.put("checi", trainrobticketrequestmodel.checi);
        hashmap.put("ticketUserIdentity", trainrobticketrequestmodel.getTicketUserIdentity());
        train6requestmodel.setParams(hashmap);
        train6requestmodel.setContext(context);
        TrainLuaCaller trainluacaller = new TrainLuaCaller();
        try
        {
            if (false)
                throw (JSONException) null;
            trainluacaller.executeAsync(train6requestmodel, "robTicketInit", new TrainOrderManagerCallback20(this, traindialogcallback));
            return;
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    /**
     * Uses the same "bookwithwz" Lua function as bookWithWz, but takes the identity list
     * ready-built from the request model.
     */
    public void submitRobTicketOrder(TrainRobTicketRequestModel trainrobticketrequestmodel, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        HashMap hashmap = new HashMap();
        hashmap.put("ticketUserIdentity", trainrobticketrequestmodel.getTicketUserIdentity());
        hashmap.put("randCode", trainrobticketrequestmodel.validateCode);
        hashmap.put("mobileNo", trainrobticketrequestmodel.mobileNo);
        hashmap.put("t6UserName", Train6Util.getUserName());
        hashmap.put("t6UserPwd", Train6Util.getUserPassword());
        train6requestmodel.setParams(hashmap);
        train6requestmodel.setContext(context);
        TrainLuaCaller trainluacaller = new TrainLuaCaller();
        try
        {
            if (false)
                throw (JSONException) null;
            trainluacaller.executeAsync(train6requestmodel, "bookwithwz", new TrainOrderManagerCallback21(this, traindialogcallback));
            return;
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    public void affirmPayment(Train6PayInfo payInfo, TrainDialogCallback traindialogcallback)
    {
        if (context == null)
            return;
        Train6RequestModel train6requestmodel = new Train6RequestModel();
        HashMap hashmap = new HashMap();
        hashmap.put("channel", payInfo.channel);
        hashmap.put("sequenceno", payInfo.sequenceNo);
        hashmap.put("payflag", payInfo.payFlag);
        hashmap.put("bank", payInfo.bank);
        hashmap.put("deivceid", payInfo.deviceId);
        hashmap.put("username", payInfo.userName);
        hashmap.put("userpassword", payInfo.userPassword);
        train6requestmodel.setParams(hashmap);
        train6requestmodel.setContext(context);
        TrainLuaCaller trainluacaller = new TrainLuaCaller();
        try
        {
            if (false)
                throw (JSONException) null;
            trainluacaller.executeAsync(train6requestmodel, "do12306PayAffirm", new TrainOrderManagerCallback18(this, traindialogcallback));
            return;
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    /**
     * Sent with an empty parameter map, using the stored context rather than a fragment.
     */
    public void getPaymentRequestId(TrainDialogCallback callBack)
    {
        if (context == null)
            return;
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        if (context != null)
            TrainGatewayRequester.send(context, TrainGatewayUrl.TrainGatewayRequestType.Train_GetPaymentRequestID, hashmap, new TrainOrderManagerCallback24(this, callBack));
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }

}
