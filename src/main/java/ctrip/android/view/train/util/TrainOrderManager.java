/*
 * Sends the app's train booking, passenger, order and payment requests and passes their results
 * back to callers. Most methods fill a Train6RequestModel with the shared static context and a
 * parameter map. They then run a named action through TrainLuaCaller, with a callback object built
 * from this manager, the caller's TrainDialogCallback and sometimes a progress dialog.
 * cancelOrder, validateCancelOrder and getPaymentRequestId go through TrainGatewayRequester
 * instead. getInstance has to run first, because it sets the static context that every request
 * method checks, and without it they return silently. The callback classes return results through
 * the static post methods, which queue them on one shared handler, while parseOrder and
 * parseTicketInfos turn an order JSON object into order and ticket models.
 */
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

/**
 * One instance is shared through getInstance, but the state it relies on, context and handler, is
 * static, so any instance created through the public constructor sees the same context.
 */
public class TrainOrderManager
{

    /**
     * Holds the activity of the fragment last passed to getInstance. It is null before the first
     * call and after any call that found no network. Every request method checks it first and
     * returns without sending or calling back while it is null.
     */
    private static Context context = null;
    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static TrainOrderManager instance = null;
    /**
     * Created when the class loads. Results posted below reach callbacks through this handler,
     * keyed by message.what: 1 for plain results, 2 for progress results that also carry a progress
     * dialog and 3 for status results.
     */
    private static Handler handler = new TrainOrderMessageHandler();

    public TrainOrderManager()
    {
    }

    /**
     * Refreshes the static context from the fragment on every call, not only the first. Without
     * network the context is cleared and a dialog is shown on the fragment's manager, yet the
     * instance is still returned. Requests through it then do nothing until getInstance is called
     * again while a network is available.
     */
    public static TrainOrderManager getInstance(Fragment fragment)
    {
        if (instance == null)
            instance = new TrainOrderManager();
        if (!NetworkUtil2.isNetworkAvailable())
        {
            context = null;
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog with call");
            // Backing out of the dialog is turned off, and its message text comes from a string
            // resource of the fragment's activity.
            dialogBuilder.setBackable(false).setSpaceable(false).setDialogContext(PubFun.getMyString(fragment.getActivity(), 2131558804)).creat();
            dialogBuilder.setNegativeText(PubFun.getMyString(fragment.getActivity(), 2131563959)).setPostiveText("\u62E8\u6253\u7535\u8BDD");
            DialogHelper2.showDialog(fragment.getFragmentManager(), dialogBuilder.creat(), fragment, (CtripBaseActivityV2)fragment.getActivity());
        } else
        {
            context = fragment.getActivity();
        }
        return instance;
    }

    /**
     * Copies each field of the order object into a new Train6OrderModel. Missing string keys
     * become empty strings and a missing realPay becomes NaN, which is what optString and
     * optDouble return. ticketInfos is the only field whose absence makes this method throw.
     */
    public static Train6OrderModel parseOrder(JSONObject orderJson)
    {
        Train6OrderModel order = new Train6OrderModel();
        order.orderType = orderJson.optString("orderType");
        order.orderDate = orderJson.optString("orderDate");
        order.realPay = orderJson.optDouble("realPay");
        order.orderTimeoutDate = orderJson.optString("orderTimeoutDate");
        order.orderAction = orderJson.optString("orderAction");
        order.shortOrderNo12306 = orderJson.optString("shortOrderNo12306");
        order.orderStatus = orderJson.optString("orderStatus");
        // optJSONArray returns null when ticketInfos is missing or is not an array, and
        // parseTicketInfos then throws on the length() call. The exception reaches the caller of
        // parseOrder.
        order.ticketInfos = parseTicketInfos(orderJson.optJSONArray("ticketInfos"));
        order.payFlag = orderJson.optString("payFlag");
        order.payResignFlag = orderJson.optString("payResignFlag");
        order.cancelFlag = orderJson.optString("cancelFlag");
        order.resignFlag = orderJson.optString("resignFlag");
        order.returnFlag = orderJson.optString("returnFlag");
        return order;
    }

    /**
     * Builds one Train6TicketInfoModel per array element, in array order. getJSONObject throws a
     * checked JSONException when an element is not an object. The catch passes that exception, or
     * any other Throwable, on unchanged through sneakyThrow, so callers get it without a throws
     * clause.
     */
    private static ArrayList<Train6TicketInfoModel> parseTicketInfos(JSONArray ticketInfosJson)
    {
        try
        {
            ArrayList<Train6TicketInfoModel> ticketInfos = new ArrayList<Train6TicketInfoModel>();
            for (int i = 0; i < ticketInfosJson.length(); i++)
            {
                JSONObject ticketJson = ticketInfosJson.getJSONObject(i);
                Train6TicketInfoModel ticketInfo = new Train6TicketInfoModel();
                ticketInfo.returnFlag = ticketJson.optString("returnFlag");
                ticketInfo.status = ticketJson.optString("status");
                ticketInfo.passportValue = ticketJson.optString("passportValue");
                ticketInfo.fromTime = ticketJson.optString("fromTime");
                ticketInfo.toTime = ticketJson.optString("toTime");
                ticketInfo.longOrderNo12306 = ticketJson.optString("longOrderNo12306");
                ticketInfo.fromStation = ticketJson.optString("fromStation");
                ticketInfo.zuoxihao = ticketJson.optString("zuoxihao");
                ticketInfo.price = ticketJson.optDouble("price");
                ticketInfo.fromDate = ticketJson.optString("fromDate");
                ticketInfo.ticketType = ticketJson.optString("ticketType");
                ticketInfo.name = ticketJson.optString("name");
                ticketInfo.toStation = ticketJson.optString("toStation");
                ticketInfo.chexiang = ticketJson.optString("chexiang");
                ticketInfo.seatName = ticketJson.optString("seatName");
                ticketInfo.passportName = ticketJson.optString("passportName");
                ticketInfo.trainNo = ticketJson.optString("trainNo");
                ticketInfos.add(ticketInfo);
            }
            return ticketInfos;
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached through handleCancelSuccess from the callback classes. An order id of 0 or below fails
     * straight away with an empty message, before any progress dialog is shown.
     */
    private void cancelOrder(Fragment fragment, int orderId, TrainDialogCallback callBack)
    {
        if (context == null)
            return;
        if (orderId <= 0)
        {
            callBack.onFailed("");
            return;
        }
        // The dialog is shown before the activity check. It is passed to CancelOrderHandler, which
        // receives the gateway response for the cancel request.
        CtripProcessDialogFragment dialogFragment = Train6Util.showProgressDialog(fragment);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("OrderId", Integer.valueOf(orderId));
        // The activity is null once the fragment has been detached. In that case the callback
        // fails with an empty message and no request is sent.
        if (fragment.getActivity() != null)
        {
            TrainGatewayRequester.send(fragment.getActivity(), TrainGatewayUrl.TrainGatewayRequestType.Train_OrderCancel, params, new CancelOrderHandler(this, callBack, dialogFragment));
            return;
        } else
        {
            callBack.onFailed("");
            return;
        }
    }

    // accessors used by the callback classes
    static void handleCancelSuccess(TrainOrderManager manager, Fragment fragment, int orderId, TrainDialogCallback callback)
    {
        // Lets the callback classes reach the private cancelOrder, so the cancel request can be
        // issued from inside another request's result.
        manager.cancelOrder(fragment, orderId, callback);
    }

    /**
     * Forwards its arguments unchanged to postResultWithDialog.
     */
    static void access$4200(TrainDialogCallback callback, Object result, CtripProcessDialogFragment dialogFragment)
    {
        postResultWithDialog(callback, result, dialogFragment);
    }

    /**
     * Forwards its arguments unchanged to postResult.
     */
    static void access$4300(TrainDialogCallback callback, Object result)
    {
        postResult(callback, result);
    }

    /**
     * Sends the result to the handler together with the dialog, as message what 2.
     */
    static void postResultWithDialog(TrainDialogCallback callback, Object result, CtripProcessDialogFragment dialogFragment)
    {
        TrainHandlerMessage handlerMessage = new TrainHandlerMessage(callback, result, dialogFragment);
        Message message = new Message();
        message.what = 2;
        message.obj = handlerMessage;
        // sendMessage only queues the message, so the callback runs later on the handler's thread
        // and never inside this call.
        handler.sendMessage(message);
    }

    /**
     * Works like postResultWithDialog, but carries no dialog and is sent as message what 1.
     */
    static void postResult(TrainDialogCallback callback, Object result)
    {
        TrainHandlerMessage handlerMessage = new TrainHandlerMessage(callback, result);
        Message message = new Message();
        message.what = 1;
        message.obj = handlerMessage;
        handler.sendMessage(message);
    }

    /**
     * Sends a status result to the handler as message what 3. It is package-visible so other
     * classes can use it too.
     */
    static void postStatusResult(TrainDialogCallback callback, Object result)
    {
        TrainHandlerMessage handlerMessage = new TrainHandlerMessage(callback, result);
        Message message = new Message();
        message.what = 3;
        message.obj = handlerMessage;
        handler.sendMessage(message);
    }

    /**
     * Asks the gateway whether the order identified by electronicNum may be cancelled.
     * ValidateCancelOrderHandler receives the response together with the cache bean, the fragment
     * and the dialog.
     */
    public void validateCancelOrder(Fragment fragment, Train6OrderCacheBean orderCacheBean)
    {
        if (context == null)
            return;
        try
        {
            // The dialog appears even when the activity check below fails, and in that case no
            // request is sent.
            CtripProcessDialogFragment dialogFragment = Train6Util.showProgressDialog(fragment);
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("ElectronicNum", orderCacheBean.electronicNum);
            if (Train6Util.isFragmentActivityValid(fragment))
                TrainGatewayRequester.send(fragment.getActivity(), TrainGatewayUrl.TrainGatewayRequestType.Train_ValidateCancelOrder, params, new ValidateCancelOrderHandler(this, orderCacheBean, fragment, dialogFragment));
            return;
        }
        catch (Exception exception)
        {
            LogUtil.e(exception.getMessage());
        }
    }

    /**
     * Runs in two steps. First the not-yet-complete order orderNo is cancelled through the Lua
     * call. Then the continuation receives the dialog, the fragment, orderId and callBack.
     */
    public void cancelOrderFromFragment(Fragment fragment, String orderNo, int orderId, TrainDialogCallback callBack)
    {
        if (context == null)
            return;
        // The same dialog is used by both steps. It is given to cancelNotCompleteOrder and also to
        // CancelOrderFromFragmentCallback, which continues the cancel with orderId.
        CtripProcessDialogFragment dialogFragment = Train6Util.showProgressDialog(fragment);
        try
        {
            cancelNotCompleteOrder(orderNo, dialogFragment, new CancelOrderFromFragmentCallback(this, dialogFragment, fragment, orderId, callBack));
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Requests the saved passenger list. No params map is set on the request, and
     * PassengerListCallback receives the dialog together with the caller's callback.
     */
    public void fetchPassengerList(CtripProcessDialogFragment dialogFragment, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        (new TrainLuaCaller()).executeAsync(requestModel, "passengerList", new PassengerListCallback(this, callback, dialogFragment));
    }

    /**
     * Starts a payment by sending the channel, the device id and the account credentials from
     * payInfo. Each value goes out under exactly the key written here, including deivceid.
     */
    public void initPayment(Train6PayInfo payInfo, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        HashMap params = new HashMap();
        params.put("channel", payInfo.channel);
        params.put("deivceid", payInfo.deviceId);
        params.put("username", payInfo.userName);
        params.put("userpassword", payInfo.userPassword);
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "do12306PayInit", new PayInitCallback(this, callback));
    }

    /**
     * Sets an empty params map, whereas fetchPassengerList and fetchWaitPayOrders set no map at
     * all.
     */
    public void fetchOrderList(TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        requestModel.setParams(new HashMap());
        (new TrainLuaCaller()).executeAsync(requestModel, "orderList", new OrderListCallback(this, callback));
    }

    /**
     * When autoCheckCode is true the request adds autoCheckCode "1". Otherwise the parameter map
     * is sent empty.
     */
    public void checkNoLogin(TrainDialogCallback callback, boolean autoCheckCode)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        HashMap params = new HashMap();
        if (autoCheckCode)
            params.put("autoCheckCode", "1");
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "checknoLogin", new CheckNoLoginCallback(this, callback));
    }

    /**
     * Sends a new passenger, with the ID card name and number from idCardChildModel sent as
     * passport type and passport code. A null idCardChildModel throws here, before any request is
     * made.
     */
    public void addPassenger(PersonModel person, CtripProcessDialogFragment dialogFragment, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        HashMap params = new HashMap();
        params.put("passengerType", PubFun.getPassengerType(person));
        params.put("passengerName", person.nameCN);
        params.put("passportType", person.idCardChildModel.idCardName);
        params.put("passportCode", person.idCardChildModel.iDCardNo);
        params.put("birthDate", person.birthday);
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "passengerAdd", new AddPassengerCallback(this, callback, dialogFragment));
    }

    /**
     * oldName, oldPassportType and oldPassportCode identify the record being replaced, while the
     * person holds its new values.
     */
    public void editPassenger(PersonModel person, String oldName, String oldPassportType, String oldPassportCode, CtripProcessDialogFragment dialogFragment, TrainDialogCallback callback)
    {
        // Sends the same keys as addPassenger except birthDate, plus the three old values that
        // identify the record being replaced.
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        HashMap params = new HashMap();
        params.put("passengerType", PubFun.getPassengerType(person));
        params.put("passengerName", person.nameCN);
        params.put("passportType", person.idCardChildModel.idCardName);
        params.put("passportCode", person.idCardChildModel.iDCardNo);
        params.put("oldPassengerName", oldName);
        params.put("oldPassportType", oldPassportType);
        params.put("oldPassportCode", oldPassportCode);
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "passengerEdit", new EditPassengerCallback(this, callback, dialogFragment));
    }

    /**
     * Turns the station names in trainItemModel into codes through TrainDatabase and reformats
     * departDate with PubFun.convertDateFormat1. trainStations is passed through as it is.
     */
    public void queryZhongtuTickets(Train6OrderCacheBean orderCacheBean, CtripProcessDialogFragment dialogFragment, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        String fromCode = TrainDatabase.getStationCode(orderCacheBean.trainItemModel.departStation);
        String toCode = TrainDatabase.getStationCode(orderCacheBean.trainItemModel.arriveStation);
        HashMap params = new HashMap();
        params.put("fromCode", fromCode);
        params.put("toCode", toCode);
        params.put("date", PubFun.convertDateFormat1(orderCacheBean.departDate));
        params.put("trainCode", orderCacheBean.trainItemModel.trainNumber);
        params.put("seatName", orderCacheBean.seatItemModel.seatName);
        params.put("stations", orderCacheBean.trainStations);
        requestModel.setParams(params);
        requestModel.setContext(context);
        (new TrainLuaCaller()).executeAsync(requestModel, "zhongtu", new QueryZhongtuTicketsCallback(this, callback, dialogFragment));
    }

    /**
     * Sends both the station names and their codes, along with the train number, the reformatted
     * departure date and the seat name, to the bookForm action.
     */
    public void submitBookForm(Train6OrderCacheBean orderCacheBean, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        String fromCode = TrainDatabase.getStationCode(orderCacheBean.trainItemModel.departStation);
        String toCode = TrainDatabase.getStationCode(orderCacheBean.trainItemModel.arriveStation);
        HashMap params = new HashMap();
        params.put("trainNo", orderCacheBean.trainItemModel.trainNumber);
        params.put("fromStationName", orderCacheBean.trainItemModel.departStation);
        params.put("toStationName", orderCacheBean.trainItemModel.arriveStation);
        params.put("fromStationCode", fromCode);
        params.put("toStationCode", toCode);
        params.put("date", PubFun.convertDateFormat1(orderCacheBean.departDate));
        params.put("seatName", orderCacheBean.seatItemModel.seatName);
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "bookForm", new SubmitBookFormCallback(this, callback));
    }

    /**
     * Copies every field of robTicketRequest into params, including the identities from
     * getTicketUserIdentity. robTicketInit sends the same keys and differs only in its action name
     * and callback.
     */
    public void robTicket(TrainRobTicketRequestModel robTicketRequest, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        HashMap params = new HashMap();
        params.put("fromstation", robTicketRequest.fromStation);
        params.put("tostation", robTicketRequest.toStation);
        params.put("fromStationCode", robTicketRequest.fromStationCode);
        params.put("toStationCode", robTicketRequest.toStationCode);
        params.put("date", robTicketRequest.date);
        params.put("starttime", robTicketRequest.startTime);
        params.put("endtime", robTicketRequest.endTime);
        params.put("traintype", robTicketRequest.trainType);
        params.put("seatName", robTicketRequest.seatName);
        params.put("checi", robTicketRequest.checi);
        params.put("ticketUserIdentity", robTicketRequest.getTicketUserIdentity());
        requestModel.setParams(params);
        requestModel.setContext(context);
        TrainLuaCaller luaCaller = new TrainLuaCaller();
        try
        {
            if (false)
                throw (JSONException) null;
            luaCaller.executeAsync(requestModel, "robTicket", new RobTicketCallback(this, callback));
            return;
        }
        catch (JSONException exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Cancels the order with the given orderNo, using the action name exactly as written below.
     * cancelOrderFromFragment also uses this method as its first step.
     */
    public void cancelNotCompleteOrder(String orderNo, CtripProcessDialogFragment dialogFragment, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        HashMap params = new HashMap();
        params.put("orderNo", orderNo);
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "canceNotCompletelOrder", new CancelNotCompleteOrderCallback(this, callback, dialogFragment));
    }

    /**
     * shortOrderNo and longOrderNo are sent under the same keys that preReturnTicket uses.
     */
    public void returnTicket(String shortOrderNo, String longOrderNo, CtripProcessDialogFragment dialogFragment, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        HashMap params = new HashMap();
        params.put("shortOrderNo", shortOrderNo);
        params.put("longOrderNo", longOrderNo);
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "returnTicket", new Train6ReturnTicketCallback(this, callback, dialogFragment));
    }

    /**
     * Sends verifyCode under the key rangCode and password under the key passWord.
     * Train6LoginCallback receives the dialog.
     */
    public void login(String userName, String password, String verifyCode, CtripProcessDialogFragment dialogFragment, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        HashMap params = new HashMap();
        params.put("userName", userName);
        params.put("passWord", password);
        params.put("rangCode", verifyCode);
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "login", new Train6LoginCallback(this, callback, dialogFragment));
    }

    /**
     * fromStation and toStation are station names that are turned into codes, and date is sent
     * without conversion.
     */
    public void queryTicketsWithoutSeat(String fromStation, String toStation, String date, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        // An exception from the station lookups or from sending is caught below and dropped
        // without logging, and callback is then not called.
        try
        {
            Train6RequestModel requestModel = new Train6RequestModel();
            HashMap params = new HashMap();
            params.put("fromCode", TrainDatabase.getStationCode(fromStation));
            params.put("toCode", TrainDatabase.getStationCode(toStation));
            params.put("date", date);
            requestModel.setParams(params);
            requestModel.setContext(context);
            (new TrainLuaCaller()).executeAsync(requestModel, "yupiaowithwuzuo", new QueryTicketsWithoutSeatCallback(this, callback));
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Sends the sequence number and the pay flag along with the channel and the credentials.
     * affirmPayment sends all of these plus the bank and the device id.
     */
    public void preparePayment(Train6PayInfo payInfo, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        HashMap params = new HashMap();
        params.put("channel", payInfo.channel);
        params.put("sequenceno", payInfo.sequenceNo);
        params.put("username", payInfo.userName);
        params.put("userpassword", payInfo.userPassword);
        params.put("payflag", payInfo.payFlag);
        requestModel.setParams(params);
        requestModel.setContext(context);
        TrainLuaCaller luaCaller = new TrainLuaCaller();
        try
        {
            if (false)
                throw (JSONException) null;
            luaCaller.executeAsync(requestModel, "do12306PayPrepare", new PayPrepareCallback(this, callback));
            return;
        }
        catch (JSONException exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Sets no params map, the same as fetchPassengerList.
     */
    public void fetchWaitPayOrders(TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        (new TrainLuaCaller()).executeAsync(requestModel, "waitPay", new WaitPayOrdersCallback(this, callback));
    }

    /**
     * Built the same way as checkNoLogin: autoCheckCode "1" is added only when the flag is true,
     * and otherwise an empty map is sent.
     */
    public void checkNoBook(TrainDialogCallback callback, boolean autoCheckCode)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        HashMap params = new HashMap();
        if (autoCheckCode)
            params.put("autoCheckCode", "1");
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "checknoBook", new CheckNoBookCallback(this, callback));
    }

    /**
     * Looks up one order by orderNo. SearchOrderCallback receives the dialog together with the
     * caller's callback.
     */
    public void searchOrder(String orderNo, CtripProcessDialogFragment dialogFragment, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        HashMap params = new HashMap();
        params.put("orderNo", orderNo);
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "searchOrder", new SearchOrderCallback(this, callback, dialogFragment));
    }

    /**
     * Uses the same keys as returnTicket, but PreReturnTicketCallback receives no dialog.
     */
    public void preReturnTicket(String shortOrderNo, String longOrderNo, CtripProcessDialogFragment dialogFragment, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        requestModel.setContext(context);
        HashMap params = new HashMap();
        params.put("shortOrderNo", shortOrderNo);
        params.put("longOrderNo", longOrderNo);
        requestModel.setParams(params);
        (new TrainLuaCaller()).executeAsync(requestModel, "preReturnTicket", new PreReturnTicketCallback(this, callback));
    }

    /**
     * Books the passengers in selectPassengerList, each turned into one identity object inside a
     * JSONArray. The array is sent with the verification code, the contact phone and the stored
     * account name and password.
     */
    public void bookWithWz(Train6OrderCacheBean orderCacheBean, TrainDialogCallback callback)
    {
        if (context == null)
        {
            return;
        } else
        {
            Train6RequestModel requestModel = new Train6RequestModel();
            requestModel.setContext(context);
            JSONArray identities = new JSONArray();
            int i = 0;
            for (PersonModel person : (ArrayList<PersonModel>) (ArrayList) orderCacheBean.selectPassengerList)
            {
                JSONObject identity = new JSONObject();
                try
                {
                    PubFun.getPassportInfo(person);
                    identity.put("passengerType", PubFun.getPassengerType(person));
                    String name = person.nameCN;
                    String passportCode = person.idCardChildModel.iDCardNo;
                    String passportType = person.idCardChildModel.idCardName;
                    // a ticket of type 1 is booked with the first adult's identity
                    if (person.flightTicketType == 1)
                    {
                        PersonModel firstAdultPerson = PubFun.getFirstAdultPerson(orderCacheBean.selectPassengerList);
                        // When the list holds no adult, the passenger's own name and document are
                        // kept.
                        if (firstAdultPerson != null)
                        {
                            name = firstAdultPerson.nameCN;
                            passportType = firstAdultPerson.idCardChildModel.idCardName;
                            passportCode = firstAdultPerson.idCardChildModel.iDCardNo;
                        }
                    }
                    identity.put("passengerName", name);
                    identity.put("passportCode", passportCode);
                    identity.put("passportType", passportType);
                    // i goes up only after a successful put, so a passenger whose identity fails
                    // leaves no gap. For example, with A, B and C and a JSONException on B, A ends
                    // up at index 0 and C at index 1.
                    identities.put(i, identity);
                    i++;
                }
                catch (JSONException exception)
                {
                    exception.printStackTrace();
                }
            }
            HashMap params = new HashMap();
            params.put("ticketUserIdentity", identities);
            params.put("randCode", orderCacheBean.validateCode);
            params.put("mobileNo", orderCacheBean.contactPhone);
            // Here the account name and password come from the cache bean, while
            // submitRobTicketOrder reads them from Train6Util.
            params.put("t6UserName", orderCacheBean.t6UserName);
            params.put("t6UserPwd", orderCacheBean.t6UserPass);
            requestModel.setParams(params);
            (new TrainLuaCaller()).executeAsync(requestModel, "bookwithwz", new BookWithWzCallback(this, callback));
            return;
        }
    }

    /**
     * Sends the same parameter set as robTicket, but to the robTicketInit action with
     * RobTicketInitCallback.
     */
    public void robTicketInit(TrainRobTicketRequestModel robTicketRequest, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        HashMap params = new HashMap();
        params.put("fromstation", robTicketRequest.fromStation);
        params.put("tostation", robTicketRequest.toStation);
        params.put("fromStationCode", robTicketRequest.fromStationCode);
        params.put("toStationCode", robTicketRequest.toStationCode);
        params.put("date", robTicketRequest.date);
        params.put("starttime", robTicketRequest.startTime);
        params.put("endtime", robTicketRequest.endTime);
        params.put("traintype", robTicketRequest.trainType);
        params.put("seatName", robTicketRequest.seatName);
        params.put("checi", robTicketRequest.checi);
        params.put("ticketUserIdentity", robTicketRequest.getTicketUserIdentity());
        requestModel.setParams(params);
        requestModel.setContext(context);
        TrainLuaCaller luaCaller = new TrainLuaCaller();
        try
        {
            if (false)
                throw (JSONException) null;
            luaCaller.executeAsync(requestModel, "robTicketInit", new RobTicketInitCallback(this, callback));
            return;
        }
        catch (JSONException exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Uses the same bookwithwz action as bookWithWz. The identities come ready-built from
     * robTicketRequest, and the credentials come from Train6Util rather than from a cache bean.
     */
    public void submitRobTicketOrder(TrainRobTicketRequestModel robTicketRequest, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        HashMap params = new HashMap();
        params.put("ticketUserIdentity", robTicketRequest.getTicketUserIdentity());
        params.put("randCode", robTicketRequest.validateCode);
        params.put("mobileNo", robTicketRequest.mobileNo);
        params.put("t6UserName", Train6Util.getUserName());
        params.put("t6UserPwd", Train6Util.getUserPassword());
        requestModel.setParams(params);
        requestModel.setContext(context);
        TrainLuaCaller luaCaller = new TrainLuaCaller();
        try
        {
            if (false)
                throw (JSONException) null;
            luaCaller.executeAsync(requestModel, "bookwithwz", new SubmitRobTicketOrderCallback(this, callback));
            return;
        }
        catch (JSONException exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Confirms the payment, sending the bank and the device id on top of the keys that
     * preparePayment sends.
     */
    public void affirmPayment(Train6PayInfo payInfo, TrainDialogCallback callback)
    {
        if (context == null)
            return;
        Train6RequestModel requestModel = new Train6RequestModel();
        HashMap params = new HashMap();
        params.put("channel", payInfo.channel);
        params.put("sequenceno", payInfo.sequenceNo);
        params.put("payflag", payInfo.payFlag);
        params.put("bank", payInfo.bank);
        params.put("deivceid", payInfo.deviceId);
        params.put("username", payInfo.userName);
        params.put("userpassword", payInfo.userPassword);
        requestModel.setParams(params);
        requestModel.setContext(context);
        TrainLuaCaller luaCaller = new TrainLuaCaller();
        try
        {
            if (false)
                throw (JSONException) null;
            luaCaller.executeAsync(requestModel, "do12306PayAffirm", new PayAffirmCallback(this, callback));
            return;
        }
        catch (JSONException exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Sends an empty params map through the gateway, using the static context rather than a
     * fragment's activity. PaymentRequestIdHandler receives the response.
     */
    public void getPaymentRequestId(TrainDialogCallback callBack)
    {
        if (context == null)
            return;
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (context != null)
            TrainGatewayRequester.send(context, TrainGatewayUrl.TrainGatewayRequestType.Train_GetPaymentRequestID, params, new PaymentRequestIdHandler(this, callBack));
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable, checked or not, leaves here unchanged. The RuntimeException return type only
        // lets callers write throw sneakyThrow(t), and the method never returns.
        throw (T) throwable;
    }

}
