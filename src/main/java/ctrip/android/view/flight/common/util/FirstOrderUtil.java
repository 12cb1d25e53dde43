/*
 * Tracks whether the current user counts as a first-order customer. The record is kept in
 * FlightConfigStore under "key_first_order" as "<encoded user id>|<flag>", where the flag is T, F
 * or D, next to a boolean "key_has_first_order". sendFirstOrderCheck2 asks the server and stores T
 * or F. checkAndMarkFirstOrder and hasCompletedFirstOrder read the record only while the server
 * switch is "T" and the boolean is false, so markHasFirstOrder turns both of them off. Also holds
 * two parsers for range strings such as "0|1|3-4".
 */
package ctrip.android.view.flight.common.util;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.flightCommon.FlightFirstOrderCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.util.SystemParamUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.business.util.EncodeUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.sender.FlightCommonSender;

import java.util.Calendar;

/**
 * 新用户首单量接口
 */
public class FirstOrderUtil
{
	
	/* * 格式化日历.
	 * @param calendar 日历
	 * @param minutes 在日历上增加的分钟数 */
	public static String formatCalendar(Calendar calendar, int minutes){
		// A null calendar gives an empty string; otherwise the minutes are added before
		// formatting.
		if(calendar == null) return "";
		calendar = DateUtil.addToCalendar( calendar, Calendar.MINUTE, minutes );
		return DateUtil.formatCalendar( calendar, 13 );
	}
	
	
	
	/**
	 * 获取加密后的用户id，用户id为空时用-1
	 */
	private static String getEncodedUserId(){
		String userId = BusinessController.getAttribute(CacheKeyEnum.user_id );
		// Logged-out users all map to "-1", so they share one stored record.
		if(StringUtil.isEmpty(userId)) userId = "-1";
		try {
			// If encoding throws, the plain id is returned instead, and it is compared and stored
			// in that form.
			userId = android.util.Base64.encodeToString(EncodeUtil.Encode(userId.getBytes()), android.util.Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userId;
		
	}
	
	/* * 查询服务器是否为首单.检验成功后把结果存到Preferences中. */
	public static void sendFirstOrderCheck2() {
		// The id is captured when the request is sent, so the stored record names the user who was
		// logged in at that moment even if the reply arrives after a change of account.
		final String userId = getEncodedUserId(); 
		// result为0代表首单
		FlightCommonSender.getIns().sendFirstOrderCheck( BusinessController.getAttribute(CacheKeyEnum.client_id ),  new SenderCallBack() {
			// A failed check stores nothing, so any earlier record stays.
			@Override public boolean senderFail( SenderTask task, int index ) {return false;}
			@Override
			public boolean senderSuccess( SenderTask task, int index ) {
				FlightFirstOrderCheckResponse response = (FlightFirstOrderCheckResponse) task.getResponseEntityArr()[index].getResponseBean();
				// For example, result 0 for user X stores "X|T"; any other result stores "X|F".
				String value = userId + "|" + ((response.result == 0) ? "T" : "F");
				FlightConfigStore.getInstance().putValue( "key_first_order", value, String.class );
				return true;
			}
		} );
	}
	
	/*判断值是否在某范围中
	 * * @param value 需要判断的值
	 *  * @param ranges eg:0|1|2|3-4|5-6 */

	public static boolean isValueInRanges(int value, String ranges) {
		// Trace for value 3 and "0|1|3-4": "0" and "1" give 0..0 and 1..1 and miss, and "3-4"
		// gives 3..4 and matches. "-5" gives start 0 and end 5. One part that fails to parse stops
		// the whole loop and returns false, even if a later part would match.
		String[] typeList = ranges.split("\\|");
		try {
			for (int i = 0; i < typeList.length ; i++) {
				String[] currentRange = typeList[i ].split("-");
				int start = StringUtil.isEmpty(currentRange[0]) ? 0 : Integer.parseInt(currentRange[0]);
				// A single value sets end to start, so "3" matches only the value 3.
				int end = currentRange.length > 1 ? Integer.parseInt(currentRange[1]) : start;
				if((start <= value) && (value <= end)){
					return true;
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 首单减免开启时判断是否按首单用户处理.
	 * 本地已存当前用户的T/F结果时返回false；存的是其他用户的T/F结果时重置为"当前用户id|D"；
	 * 没有有效记录时存"当前用户id|D"并清除已下首单标记.
	 */
	public static boolean checkAndMarkFirstOrder() {
		// Trace for current user X: a stored "X|T" or "X|F" returns false; "Y|T" is rewritten to
		// "X|D" and returns true; "X|D" returns true unchanged. An empty store splits to one
		// element, so it takes the else branch, writes "X|D" and clears key_has_first_order.
		boolean isHasFirstOrder = false;
		if (isFirstOrderReduceEnabled()){
			boolean isFirstOrder = true;
			String value =FlightConfigStore.getInstance().getPreferences().getString("key_first_order", "") ;
			final String[] split = value.split("\\|");
			final String useId = getEncodedUserId() ;
			// String.split never returns null, so only the length check matters.
			if(split !=null && split.length == 2){
				String currentUserId = split[0];
				if(!"D".equals(split[1]) && ("T".equals(split[1]) || "F".equals(split[1]))){
					if(useId.equals(currentUserId)){
						isFirstOrder = false;
					}else {
						FlightConfigStore.getInstance().putValue("key_first_order", useId+"|"+"D", String.class);
					}
				}
			}else{
				FlightConfigStore.getInstance().putValue("key_first_order", useId+"|"+"D", String.class);
				FlightConfigStore.getInstance().putValue("key_has_first_order", false, Boolean.class);
			}
			isHasFirstOrder = isFirstOrder;
		}
		return isHasFirstOrder;
	}
	
	public static boolean hasCompletedFirstOrder() {
		boolean hasCompletedFirstOrder = false;
		if( isFirstOrderReduceEnabled() ){
			String value =FlightConfigStore.getInstance().getPreferences().getString("key_first_order", "") ;
			final String[] split = value.split("\\|");
			if(split !=null && split.length == 2){
				// Only the flag is checked, not the stored user id, so a T saved for another user
				// also gives true.
				if("T".equals(split[1])) hasCompletedFirstOrder = true;
			}
		}
		return hasCompletedFirstOrder;
	}

	
	public static void markHasFirstOrder(){
		// Once true, isFirstOrderReduceEnabled returns false, so both readers return false from
		// then on.
		FlightConfigStore.getInstance().putValue("key_has_first_order", true, Boolean.class);
	}

	
	public static void resetFirstOrderFlag(){
		// After this, checkAndMarkFirstOrder returns true for the current user until a T or F
		// result is stored.
		FlightConfigStore.getInstance().putValue("key_first_order", getEncodedUserId()+"|"+"D", String.class);
	}
	/**
	 * 首单量减免开关开启且未标记已下首单
	 */
	private static boolean isFirstOrderReduceEnabled() {
		// The switch must be exactly "T" in the parameter dictionary; any other value or a missing
		// one disables the feature.
		return "T".equals(DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_FIRSTORDER_REDUCE_SWITCH)) && !FlightConfigStore.getInstance().getPreferences().getBoolean("key_has_first_order", false);
	}

	/**
	 * 年龄是否在限制内：ageLimit 形如 "18-60" 或 "2-11|18-60"，"|" 分隔各段，"-" 连接上下限（含两端）
	 */
	public static boolean isAgeInRange(int age, String ageLimit) {
		// Trace for age 5 and "2-11|18-60": the first part gives 2..11 and matches. Unlike
		// isValueInRanges, a part that fails to parse is skipped and the loop goes on, and spaces
		// around the numbers are trimmed.
		for (String range : ageLimit.split("\\|")) {
			String[] bounds = range.split("-");
			try {
				int min = Integer.parseInt(bounds[0].trim());
				int max = bounds.length > 1 ? Integer.parseInt(bounds[1].trim()) : min;
				if (age >= min && age <= max) return true;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

}
