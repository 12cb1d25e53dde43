/*
 * Static helpers for the train booking screens: multi-colour text, progress and alert dialogs
 * built through a dialog model builder, passenger and ID-card checks and keys, byte and image
 * decoding, and config-driven booking-window checks. The dialog helpers first check that the
 * fragment's activity is the required base activity type, because the dialog call casts to it. The
 * login name and password live in static fields. They are read lazily from encoded user settings
 * and written back when set, and clearLoginInfo wipes them along with cached passengers and
 * cookies. Each work-time check loads its config once and refreshes a shared message, so the
 * matching getter reflects only the last check.
 */
package ctrip.android.view.train.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.ResourceIds;
import ctrip.android.view.train.TrainSpannableBuilder;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.person.PersonListForTrainV2;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.database.TrainDatabase;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.CredentialEncoder;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.PubFun;
import ctrip.sender.train.help.Train6HttpClientUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Train6Util {
	/**
	 * Decoded login credentials, cached in memory; the getters fill them lazily from user settings
	 * and the setters overwrite them.
	 */
	private static String userName;
	private static String userPassword;
	/**
	 * Booking flag that resetBookingState sets back to false.
	 */
	public static boolean bookingActive = false;

	/**
	 * Server environment selector; it starts as pro.
	 */
	public static ServerModeEnum serverMode = ServerModeEnum.pro;
	/**
	 * Raw "start|end|message" configs are cached after the first load, and each matching check
	 * recomputes its message field.
	 */
	private static String workTimeConfig = "";
    private static String workTimeMessage = "";
	private static String grabWorkTimeConfig = "";
    private static String grabWorkTimeMessage = "";


	public enum ServerModeEnum {
		fat, uat, pro
	}

    /**
     * Reads a public static field of ResourceIds by reflection and parses its string form as an
     * int. A missing field or non-numeric value is caught and yields 0.
     */
    public static int getConfigIntByName(String name)
    {
        int colorid = 0;
        try
        {
            colorid = Integer.parseInt(ResourceIds.class.getField(name).get(null).toString());

        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
        }

        return colorid;
    }

    /**
     * Each buildHighlightText overload hands its texts and colours to TrainSpannableBuilder. A
     * null context returns an empty builder instead of throwing.
     */
    public static SpannableStringBuilder buildHighlightText(Context context, String text1, String text2, int color1, int color2) {
        if (context != null) {
            TrainSpannableBuilder builder = new TrainSpannableBuilder(context);
            return builder.buildTwoPartText(text1, text2, color1, color2);
        } else {
            return new SpannableStringBuilder("");
        }
    }

    public static SpannableStringBuilder buildHighlightText(Context context, String text1, String text2, String text3, int color1, int color2, int color3) {
        if (context != null) {
            TrainSpannableBuilder builder = new TrainSpannableBuilder(context);
            return builder.buildThreePartText(text1, text2, text3, color1, color2, color3);
        } else {
            return new SpannableStringBuilder("");
        }
    }

    public static SpannableStringBuilder buildHighlightText(Context context, String text1, String text2, String text3, String text4, int color1, int color2, int color3, int color4) {
        if (context != null) {
            TrainSpannableBuilder builder = new TrainSpannableBuilder(context);
            return builder.buildFourPartText(text1, text2, text3, text4, color1, color2, color3, color4);
        } else {
            return new SpannableStringBuilder("");
        }
    }

    public static SpannableStringBuilder buildHighlightText(Context context, String text1, String text2, String text3, String text4, String text5, int color1, int color2, int color3, int color4, int color5) {
        if (context != null) {
            TrainSpannableBuilder builder = new TrainSpannableBuilder(context);
            return builder.buildFivePartText(text1, text2, text3, text4, text5, color1, color2, color3, color4, color5);
        } else {
            return new SpannableStringBuilder("");
        }
    }

    /**
     * Each showProgressDialog overload funnels into the five-argument form; overloads without a
     * size pass width and height as 0.
     */
    public static CtripProcessDialogFragment showProgressDialog(Fragment fragment, boolean isBussinessCancleable, int width, int height)
    {
        return showProgressDialog(fragment, isBussinessCancleable,
                CtripBaseApplication.getInstance().getResources().getString(2131563846),
                width, height);
    }

    public static CtripProcessDialogFragment showProgressDialog(Fragment fragment)
    {
        return showProgressDialog(fragment, true);
    }

    public static CtripProcessDialogFragment showProgressDialog(Fragment fragment, boolean isBussinessCancleable)
    {
        return showProgressDialog(fragment, isBussinessCancleable,
                CtripBaseApplication.getInstance().getResources().getString(2131563846));
    }

    public static CtripProcessDialogFragment showProgressDialog(Fragment fragment, boolean isBussinessCancleable, String hint)
    {
        return showProgressDialog(fragment, isBussinessCancleable, hint, 0, 0);
    }

    /**
     * One flag drives the business-cancel, backable and spaceable settings together. Unlike
     * showDialog there is no validity check here, so the fragment must be attached to an activity
     * of the base activity type or the cast fails.
     */
    public static CtripProcessDialogFragment showProgressDialog(Fragment fragment, boolean isBussinessCancleable, String hint, int width, int height)
    {
        CtripDialogExchangeModelBuilder dialogEntity = new CtripDialogExchangeModelBuilder(
                CtripDialogType.PROGRESS, "load_tag");
        dialogEntity.setBussinessCancleable(isBussinessCancleable)
                .setBackable(isBussinessCancleable).setSpaceable(isBussinessCancleable)
                .setDialogContext(hint).setIsSingleLine(false);

        dialogEntity.setLayoutParams(width, height);

        // Uses the activity's support fragment manager, passes null as the callback target, and
        // tags the dialog "load_tag".
        return (CtripProcessDialogFragment)DialogHelper2.showDialogFragment(fragment.getActivity().getSupportFragmentManager(),
                dialogEntity.creat(),
                null, (CtripBaseActivityV2) fragment.getActivity());
    }

    /**
     * Holds the message from the last isWithinWorkTime call and is empty before any call.
     */
    public static String getWorkTimeMessage() {
		return workTimeMessage;
	}

    /**
     * 格式化身份证日期
     * @param IdCardNo 身份证号
     * @param type 1 类型 如 isDate =1 20140101，2 类型 如：isDate =2 2014-01-01
     */
    public static String formatIdCardDate(String IdCardNo,int type){
    	// Takes characters 6 to 13 of an 18-character number. If those are "19900101", type 2
    	// gives "1990-01-01" and type 1 gives "19900101". Any type other than 1 keeps the dashes,
    	// and a null or non-18-character input gives "".
    	String idCardDate="" ;
    	 if(IdCardNo != null && IdCardNo.length()==18)
    	 {
    		idCardDate = String.format("%s-%s-%s",
	    			IdCardNo.substring(6,10),
	    			IdCardNo.substring(10,12),
	    			IdCardNo.substring(12,14));
    		 
    		if(type == 1)
    			idCardDate = idCardDate.replaceAll("-", "");
    	 }
    	 
    	 return idCardDate;
    }

    public static void setViewBackgroundRes(Context ctx, View view, int drawableId) {
        // A zero or negative id, a null view or a null context makes the call do nothing.
        if (view != null && drawableId > 0 && ctx != null) {
            // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT < 16) {
                view.setBackgroundDrawable(ctx.getResources().getDrawable(drawableId));
            } else {
                view.setBackground(ctx.getResources().getDrawable(drawableId));
            }
        }
    }

    public static void showSingleDialogWithRes(Fragment fragment, int content, String tag) {
        if (isFragmentActivityValid(fragment)) {
            showSingleDialog(fragment, PubFun.getMyString(fragment.getActivity(), content), tag);
        }
    }

    /**
     * 封装对话框，区分 单选，双选，自定义
     */
    public static void showDialog(Fragment fragment,CtripDialogType type,String title,String context,
                                  String postiveText,String negativeText,String tag) {
        // A type other than SINGLE, EXCUTE or CUSTOMER leaves builder null, so no dialog appears.
        // CUSTOMER ignores the title, text and button arguments.
        if (isFragmentActivityValid(fragment)) {
            CtripDialogExchangeModelBuilder builder = null;
            if(type == CtripDialogType.SINGLE){
                builder = new CtripDialogExchangeModelBuilder(type,tag);
                builder.setSingleText(postiveText).setDialogContext(context);
                // SINGLE and EXCUTE dialogs are built not backable and not spaceable.
                builder.setDialogTitle(title).setBackable(false).setSpaceable(false);
            }else if(type == CtripDialogType.EXCUTE){
                builder = new CtripDialogExchangeModelBuilder(type,tag);
                builder.setPostiveText(postiveText).setDialogContext(context).setNegativeText(negativeText);
                builder.setDialogTitle(title).setBackable(false).setSpaceable(false);
            }else if(type == CtripDialogType.CUSTOMER){
                builder = new CtripDialogExchangeModelBuilder(type,tag);
                builder.setHasTitle(false);
            }
            if(builder != null) {
                if (isFragmentActivityValid(fragment)) {
                    if (fragment.getFragmentManager() != null) {
                        DialogHelper2.showDialogFragment(fragment.getFragmentManager(),
                                builder.creat(), fragment, (CtripBaseActivityV2) fragment.getActivity());
                    }
                }
            }
        }
    }

    public static void showDialog(Fragment fragment, CtripDialogExchangeModel model) {
        if (isFragmentActivityValid(fragment)) {
            if (fragment.getFragmentManager() != null) {
                DialogHelper2.showDialogFragment(fragment.getFragmentManager(),
                        model, fragment, (CtripBaseActivityV2) fragment.getActivity());
            }
        }
    }

    public static void showSingleDialog(Fragment fragment, String context) {
        if (isFragmentActivityValid(fragment)) {
            // An empty or null message is replaced by a resource string. The title, button text
            // and fixed tag also come from resources.
            String content = StringUtil.isEmpty(context) ? PubFun.getMyString(fragment.getActivity(), 2131563096) : context;
            showDialog(fragment,CtripDialogType.SINGLE,
                    PubFun.getMyString(fragment.getActivity(), 2131563095),
                    content, PubFun.getMyString(fragment.getActivity(), 2131563097), "", "Train_Order_Common_Dlg");
        }
    }

    public static void showSingleDialog(Fragment fragment, String context, String tag) {
        if (isFragmentActivityValid(fragment)) {
            String content = StringUtil.isEmpty(context) ? PubFun.getMyString(fragment.getActivity(), 2131563096) : context;
            showDialog(fragment,CtripDialogType.SINGLE,
                    PubFun.getMyString(fragment.getActivity(), 2131563095),
                    content, PubFun.getMyString(fragment.getActivity(), 2131563097), "", tag);
        }
    }

    public static void setViewBackground(View view, android.graphics.drawable.Drawable drawableId) {
        if (view != null && drawableId != null) {
            if (android.os.Build.VERSION.SDK_INT < 16) {
                view.setBackgroundDrawable(drawableId);
            } else {
                view.setBackground(drawableId);
            }
        }
    }

    /*
    证件类型，现规则为：
    1-身份证
    2-护照
    8-台湾居民通行证
    7-香港、澳门居民通行证
     */
    public static void normalizeIdCardType(PersonModel model) {
        // An unknown name gives type 0 and keeps its name. The two permit names are mapped to type
        // 8 or 7 and renamed to their aliases, which match normalizeIdCardName.
        if (model == null) {
            return;
        }
        int cardType = 0;//未定的证件类型，一律当作无效证件(0)
        String cardName = model.idCardChildModel.idCardName;
        if ("身份证".equals(model.idCardChildModel.idCardName)) {
            cardType = 1;
        } else if ("护照".equals(model.idCardChildModel.idCardName)) {
            cardType = 2;
        } else if ("台湾通行证".equals(model.idCardChildModel.idCardName)) {
            cardType =8;
            cardName = "台胞证";
        } else if ("港澳通行证".equals(model.idCardChildModel.idCardName)) {
            cardType = 7;
            cardName = "回乡证";
        }
        model.idCardChildModel.iDCardType = cardType;
        model.idCardChildModel.idCardName = cardName;
    }

    public static void setFlightTicketType(PersonModel model, String ticketTypeName) {
        // ticketTypeName must be non-null. Only an exact "儿童票" gives 1; anything else gives 0.
        model.flightTicketType = ticketTypeName.equals("儿童票") ? 1 : 0;
    }

    /*
        判断Fragment所依赖的Activity的有效性
     */
    public static boolean isFragmentActivityValid(Fragment fragment) {
        // The fragment must be non-null. The instanceof test lets callers cast getActivity() to
        // the base activity type without failing.
        FragmentActivity activity = fragment.getActivity();
        return activity != null && activity instanceof CtripBaseActivityV2;
    }

    public static boolean isResponseSuccess(JSONObject serverMessage) {
        JSONObject rs = serverMessage.optJSONObject("ResponseStatus");
        // A missing ResponseStatus gives false. A missing Ack gives "" and so false, and "success"
        // in any letter case counts as true.
        return (rs != null && rs.optString("Ack").equalsIgnoreCase("Success"));
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        // Copies through a 4096-byte buffer until read returns -1. The stream is not closed here.
        final int bufLen = 4*0x400;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[bufLen];
        int readLen;
        while ((readLen = inputStream.read(buf, 0, bufLen)) != -1)
            outputStream.write(buf, 0, readLen);

        return outputStream.toByteArray();
    }

    /**
     * Get message from serverdata
     */
    public static String getGrabWorkTimeMessage() {
		// Holds the message from the last isGrabWithinWorkTime call.
		return grabWorkTimeMessage;
	}

    public static String getPassengerIdKey(PersonModel personModel) {
    	if(personModel == null)
    		return "";
    	String key = "";
    	
    	// The date-based key is used whenever either the name is "身份证" or the type is 1. Only when
    	// both differ is the key the encoded name+card string. An ID card not 18 characters long
    	// gives "".
    	if(!personModel.idCardChildModel.idCardName.equals("身份证") 
    			&& personModel.idCardChildModel.iDCardType != 1)
    		key = CredentialEncoder.encode(buildPassengerKey(personModel));
    	else
    	{
    		key = formatIdCardDate(personModel.idCardChildModel.iDCardNo, 1);
    	}

        return key;
    }

    public static void dismissFragmentDialog(Fragment fragment) {
        // Removes the given fragment through its own fragment manager.
        FragmentTransactionHelper.removeFragment(fragment.getFragmentManager(), fragment);
    }

    public static void showExecuteDialog(Fragment fragmentm, String context, String tag) {
        if(isFragmentActivityValid(fragmentm)){
            CtripDialogType type = CtripDialogType.EXCUTE;
            // The left button text goes in as positive and the right as negative.
            String leftBtnText = PubFun.getMyString(fragmentm.getActivity(), 2131563101);
            String rightBtnText = PubFun.getMyString(fragmentm.getActivity(), 2131563090);
            String title = PubFun.getMyString(fragmentm.getActivity(), 2131563095);
            showDialog(fragmentm, type, title, context, leftBtnText, rightBtnText, tag);
        }
    }

    public static byte[] readAssetBytes(String assetName) {
        try {
            return readAllBytes(CtripBaseApplication.getInstance().getAssets().open(assetName));
        } catch (Throwable th) {
            // sneakyThrow rethrows the original checked or unchecked throwable without wrapping
            // it. Its RuntimeException return type lets this line be written as a throw statement.
            throw sneakyThrow(th);
        }
    }

    public static String buildPassengerKey(PersonModel person) {
		// Joins Chinese name, normalized card name and card number with no separator; a null part
		// becomes "null" through %s.
		return String.format("%s%s%s", person.nameCN, normalizeIdCardName(person.idCardChildModel.idCardName), person.idCardChildModel.iDCardNo);
	}

    /**
     * 判断当前时间是否在12306可以预定的时间段内
     */
	public static boolean isWithinWorkTime()
	{
		// The config is fetched only while empty. Because a built-in default fills it, the
		// dictionary is read at most once per process.
		if (StringUtil.isEmpty(workTimeConfig)) {
			workTimeConfig = TrainDatabase.getDictValue("ctrip.config.train.12306", "worktime");
            workTimeConfig = StringUtil.isEmpty(workTimeConfig) ? "420|1350|22:30--07:00为系统维护时间，该时段的订单将在次日工作时间处理。" : workTimeConfig;
		}
		String[] config = workTimeConfig.split("\\|");
        // The message is cleared first, so it stays empty when the config is malformed.
        workTimeMessage = "";
		boolean withinWorkTime = false;
		// Needs at least three "|" parts, with the first two integers. For "420|1350|msg", offsets
		// 420 and 1350 are added to today's midnight with DateUtil field 12, and "msg" becomes the
		// message.
		if (config.length >= 3 && PubFun.isInteger(config[0]) && PubFun.isInteger(config[1])) {
			workTimeMessage = config[2];
			String datetime = DateUtil.getCurrentDate() + "000000";
			String start = DateUtil.addToCalendar(datetime, 12, Integer.parseInt(config[0]));
			String end = DateUtil.addToCalendar(datetime, 12, Integer.parseInt(config[1]));
			// Both comparisons are strict, so being exactly at start or end counts as outside.
			withinWorkTime = DateUtil.compareCalendar(start, DateUtil.getCurrentTime(), 5) < 0
					&& DateUtil.compareCalendar(end, DateUtil.getCurrentTime(), 5) > 0;
		}
		return withinWorkTime;
	}

    public static boolean isSleeperSeat(String seatType) {
        // Only the three exact sleeper names return true; null or empty gives false.
        return !StringUtil.isEmpty(seatType) && (seatType.equals("硬卧") || seatType.equals("软卧") || seatType.equals("高级软卧"));
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        // NO_WRAP decoding; undecodable image bytes make BitmapFactory return null.
        byte[] imageString = Base64.decode(base64, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(imageString, 0, imageString.length);
    }

    /**
     * 判断当前时间是否在12306可以抢票的时间段内
     */
	public static boolean isGrabWithinWorkTime()
	{
		// Same flow as isWithinWorkTime, but with its own dictionary key, default config and
		// message field.
		if (StringUtil.isEmpty(grabWorkTimeConfig)) {
			grabWorkTimeConfig = TrainDatabase.getDictValue("ctrip.config.train.12306", "qiang.worktime");
            grabWorkTimeConfig = StringUtil.isEmpty(grabWorkTimeConfig) ? "420|1380|23:00--07:00为系统维护时间，该时段不能抢票。" : grabWorkTimeConfig;
		}
		String[] config = grabWorkTimeConfig.split("\\|");
        grabWorkTimeMessage = "";
		boolean withinWorkTime = false;
		if (config.length >= 3 && PubFun.isInteger(config[0]) && PubFun.isInteger(config[1])) {
			grabWorkTimeMessage = config[2];
			String datetime = DateUtil.getCurrentDate() + "000000";
			String start = DateUtil.addToCalendar(datetime, 12, Integer.parseInt(config[0]));
			String end = DateUtil.addToCalendar(datetime, 12, Integer.parseInt(config[1]));
			withinWorkTime = DateUtil.compareCalendar(start, DateUtil.getCurrentTime(), 5) < 0
					&& DateUtil.compareCalendar(end, DateUtil.getCurrentTime(), 5) > 0;
		}
		return withinWorkTime;
	}

    /**
     * 对少许证件类型名称做兼容
     * @return IdCardName
     */
    public static String normalizeIdCardName(String IdCardName)
    {
    	// Only the two permit names are swapped for their aliases; anything else, null included,
    	// is returned unchanged.
    	String strName = IdCardName;
    	if("港澳通行证".equals(IdCardName))
    	{
    		strName = "回乡证";
    	}
    	else if("台湾通行证".equals(IdCardName))
    	{
    		strName = "台胞证";
    	}

    	return strName;
    }
	
    /**
     * @return 是否不为2模式
     */
    public static boolean isNotMode2()
    {
    	String mode = TrainDatabase.getDictValue("ctrip.config.train", "12306mode.x");
    	// True when the setting is missing or is anything other than exactly "2".
    	return StringUtil.isEmpty(mode) || !mode.equals("2");
    }

    /**
     * 获取12306用户名
     */
    public static String getUserName() {
        // An empty cache re-reads the stored setting on every call. If decoding throws, the cached
        // value stays as it was and that is returned.
        if (StringUtil.isEmpty(userName)) {
            try {
                userName = CredentialEncoder.decode(DatabaseAccess.getUserSetting("12306.user.name"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userName;
    }

    /**
     * 中文 2~20 个字（可用·连接多段），或英文字母与空格 2~50 个字
     * @return 是否为合法的乘客名称
     */
    public static boolean isValidPassengerName(String nameCN){
    	// "Li Ming" and "张三" match, and so do Chinese parts joined by "·". A one-letter name
    	// fails, and so does a name mixing scripts. A null name throws from matcher.
    	StringBuilder builder = new StringBuilder();
    	//英文与空格 2~50
    	builder.append("([a-zA-Z ]{2,50})");
    	//or mode
    	builder.append("|");
        //中文 2~20
    	builder.append("([\u4e00-\u9fa5]{2,20}");
    	//以·连接的中文 2~20
    	builder.append("(?:\u00b7[\u4e00-\u9fa5]{2,20})*)");

    	Pattern pattern = Pattern.compile(builder.toString());
    	return pattern.matcher(nameCN).matches();
    }

    public static String getUserPassword() {
        // Same lazy read-and-decode as getUserName, using the password setting.
        if (StringUtil.isEmpty(userPassword)) {
            try {
                userPassword = CredentialEncoder.decode(DatabaseAccess.getUserSetting("12306.user.password"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userPassword;
    }

    public static boolean isHkMacauPermitNumber(String nameEN){
         // Whole-string match: "H1234567890" passes, while "H123" or a lowercase letter fails.
         return Pattern.compile("[M|H]\\d{10}").matcher(nameEN).matches();
    }

    /**
     * 清除缓存中存储所有乘客信息
     */
    public static void clearPersonList() {
        // Assigns a new list rather than clearing the old one, so holders of the previous list
        // keep its contents.
        PersonListForTrainV2.cachedPersons = new ArrayList<>();
    }

    public static boolean isValidNumericCode(String nameEN){
    	// Exactly 8 or 10 digits; 9 digits fails.
    	return Pattern.compile("\\d{8}|\\d{10}").matcher(nameEN).matches();
    }

    public static boolean isValidAlphanumeric(String nameEN){
    	// 5 to 17 ASCII letters or digits, nothing else.
    	return Pattern.compile("[A-Za-z0-9]{5,17}").matcher(nameEN).matches();
    }

    public static void resetBookingState() {
        bookingActive = false;
        clearPersonList();
        // Clears the HTTP client's cookies after the flag and cached passengers.
        Train6HttpClientUtil.ClearCookieStore();
    }

    public static String getCannotBookKey() {
        String userName = getUserName();
        // With no stored user name the key ends in "null".
        return "T6_USER_CANNOT_BOOK_" + userName;
    }

    public static void saveBookLimitToday() {
        // Records today's date under a per-user key; isBookLimitExpired reads the same key.
        String saveKey = "T6_USER_BOOK_LIMIT_" + getUserName();
        DatabaseAccess.saveUserSetting(saveKey, DateUtil.getCurrentDate());
    }

    public static void setUserName(String nas) {
        // The field is updated before persisting, so a failed encode or save still leaves the new
        // value in memory.
        userName = nas;
        try {
            DatabaseAccess.saveUserSetting("12306.user.name", CredentialEncoder.encode(userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUserPassword(String pas) {
        userPassword = pas;
        try {
            DatabaseAccess.saveUserSetting("12306.user.password", CredentialEncoder.encode(userPassword));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String formatEncodedValue(String idCard) {
        String encodedIdCard = idCard;
        // Null or empty input is returned as given.
        if (!StringUtil.isEmpty(encodedIdCard)) {
            encodedIdCard = encodedIdCard.replace("-", "");
            // Dashes are removed before parsing, so yyyy-MM-dd and yyyyMMdd both parse. Output
            // format 11 is defined by DateUtil.
            encodedIdCard = DateUtil.formatDate(DateUtil.toCalendar(encodedIdCard), 11);
        }
        return encodedIdCard;
    }
    
    public static void clearLoginInfo() {
        // Sets the fields to "" and then removes the stored settings, so the next getUserName
        // reads the removed setting again.
        resetBookingState();
        setUserName("");
        setUserPassword("");

        DatabaseAccess.removeUserSetting("12306.user.name");
        DatabaseAccess.removeUserSetting("12306.user.password");
    }

    public static boolean isBookLimitExpired() {
        String savedDate = DatabaseAccess.getUserSetting("T6_USER_BOOK_LIMIT_" + getUserName());
        // Expired means nothing has been saved for this user, or the saved date is not today.
        return StringUtil.isEmpty(savedDate) || !savedDate.equals(DateUtil.getCurrentDate());
    }

    public static int getTrainBookDays() {
        // The cached value is used when positive and falls back to 20. With the mode unset or
        // "s1", it is replaced by a schedule that rises in steps from 20 to 60 days over fixed
        // calendar thresholds.
        int trainbookdays = ApplicationCache.getInstance().getTrainBookdays() > 0 ? ApplicationCache.getInstance().getTrainBookdays() : 20;
        // Any other configured mode keeps the cached value or 20.
        String configuredMode = TrainDatabase.getDictValue("ctrip.config.train", "trainbookdays");
        String mode = StringUtil.isEmpty(configuredMode) ? "s1" : configuredMode;
        if (mode.equalsIgnoreCase("s1")) {
            String date = DateUtil.getCurrentDate();
            // A current date that is not eight characters skips the schedule and keeps the earlier
            // value.
            if (!StringUtil.isEmpty(date) && date.length() == 8) {
                int i = Integer.parseInt(date);
                if (i < 20141201) {
                    trainbookdays = 20;
                } else if (i == 20141201) {
                    trainbookdays = 30;
                } else if (i == 20141202) {
                    trainbookdays = 36;
                } else if (i == 20141203) {
                    trainbookdays = 42;
                } else if (i == 20141204) {
                    trainbookdays = 48;
                } else if (i == 20141205) {
                    trainbookdays = 54;
                } else if (i >= 20141206) {
                    trainbookdays = 60;
                }
            }
        }
        return trainbookdays;
    }

    public static int getQiangCodeLength() {
        String configured = TrainDatabase.getDictValue("ctrip.config.train.12306", "qiang.code.length");
        // A missing or non-integer setting falls back to 4.
        return !StringUtil.isEmpty(configured) && PubFun.isInteger(configured) ? Integer.parseInt(configured) : 4;
    }

    // 将受检异常不经声明地原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates without any
        // checked-exception declaration.
        throw (T) thrown;
    }

    public enum Login12306ModeEnum {
        LOGIN_MODE_1, LOGIN_MODE_2, LOGIN_MODE_3
    }
}
