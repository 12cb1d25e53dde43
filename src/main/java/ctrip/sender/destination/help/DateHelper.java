/*
 * Converts the compact 14-digit yyyyMMddHHmmss strings into display text and date comparisons. The
 * static helpers pad short strings with trailing zeros before parsing or returning them. The
 * instance methods format one date, or a begin/end range, as text. getStrTimeWithFullYear stores
 * the year choice in the isShowYear field, and getBaseDateStr reads it back, so one instance must
 * not format two ranges at once. Both static SimpleDateFormat objects are shared by every method,
 * and SimpleDateFormat keeps state while parsing, so concurrent calls must be avoided.
 */
package ctrip.sender.destination.help;

import android.annotation.SuppressLint;

import ctrip.foundation.util.DateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {
	
	@SuppressLint("SimpleDateFormat")
	private static DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	private static DateFormat dateFormat2 = new SimpleDateFormat("yyyy.MM.dd");
	
	public static String getLtEditDateStr(String str){
		// Null input and unparsable input both give an empty string.
		String strData = "";
		if(str == null)
			return strData ;
		// Appends zeros until the length is 14. For example, a 10-character input gets four zeros,
		// which sets the minutes and seconds to zero.
		while(str.length()<14)
			str += "0";
		Date date = null;
		try {
			date = dateFormat.parse(str);
			strData = dateFormat2.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return strData;
	}
	
	//年月日
	public static String getLtEditDateStr(int year,int month,int day){
		//year + month + day + 000000
		return year + (month+1 <10?"0"+(month+1):""+(month+1)) + (day < 10 ? "0"+day : ""+day) + "000000";
	}
	
	public static String getCurDateInLtEditFormate(){
		return dateFormat.format(new Date(System.currentTimeMillis()));
	}
	
	/**
	 * Same padding as above, but returns the padded string without parsing it. Input longer than
	 * 14 characters is left as it is.
	 */
	public static String getDateStr(String str){
		while(str.length()<14)
			str += "0";
		return str;
	}
	public static Calendar getCalendar(String dateStr){
		return DateUtil.toCalendar(dateStr);
	}
	
	public static long dateCompare(String startDate,String endDate){
		return DateUtil.compareCalendar(getCalendar(startDate),getCalendar(endDate), 2);
	}
	
	public static int getDayCompare(String startDate,String endDate){
		// Divides by 86,400,000, the milliseconds in a day. The int cast truncates toward zero, so
		// 129,600,000 gives 1.
		return (int)(dateCompare(startDate, endDate)/(1000*60*60*24));
	}
	
	/***
	 * @output yyyy-MM-dd HH:mm
	 */
	public CharSequence getCmtStrTime(String date){
		return getCmtStrTime(date,false);
	}
	
	/***
	 * @output yyyy-MM-dd HH:mm
	 */
	public CharSequence getCmtStrTime(String date,boolean isShowYear){
		
		String strData = "";
		Date begin_data = null;
	    try {
			begin_data = dateFormat.parse(date);
			Calendar calendarStart = Calendar.getInstance();
	    	calendarStart.setTime(begin_data);
	    	// At exactly 00:00 only the date part is shown, so date-only values carry no time.
	    	if(calendarStart.get(Calendar.HOUR_OF_DAY) == 0 && calendarStart.get(Calendar.MINUTE) == 0){
	    		strData =  calendarStart.get(Calendar.YEAR)+"-"+getZeroIntStr(calendarStart.get(Calendar.MONTH)+1)+"-"+getZeroIntStr(calendarStart.get(Calendar.DAY_OF_MONTH));
	    	}else{
	    		strData = calendarStart.get(Calendar.YEAR)+"-"+getZeroIntStr(calendarStart.get(Calendar.MONTH)+1)+"-"+getZeroIntStr(calendarStart.get(Calendar.DAY_OF_MONTH))+
	    				" "+ getZeroIntStr((calendarStart.get(Calendar.HOUR_OF_DAY)))+":"+getZeroIntStr((calendarStart.get(Calendar.MINUTE)));
	    	}
	    	
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    return strData;
	}
	
	/**
	 * Pads to two digits: 7 gives "07" and 12 stays "12".
	 */
	private String getZeroIntStr(int intValue){
		return intValue < 10? ("0"+intValue) : (""+intValue);
	}
	
	public CharSequence getStrTime(String date_begin,String date_end){
		return getStrTimeWithFullYear(date_begin,date_end,true);
	}
	
	/***
	 * return [yyyy-]MM-dd[ HH:mm] -- [yyyy-]MM-dd[ HH:mm]
	 */
	public CharSequence getStrTimeWithFullYear(String date_begin,String date_end,boolean isShowYear){
		
		String strData = "";
		Date begin_data = null;
		Date end_data = null;
	    try {
			begin_data = dateFormat.parse(date_begin);
			end_data = dateFormat.parse(date_end);
			
			// Date.getYear counts from 1900 on both sides, so comparing it with the current date's
			// year still tells whether both ends fall in this year.
			if(begin_data.getYear()==new Date().getYear()&&end_data.getYear()==new Date().getYear()){
				this.isShowYear = false;
			}else{
				this.isShowYear = true;
			}
			
			// A true argument always forces the year on. getStrTime passes true, so its output
			// always includes the year.
			if(isShowYear){
				this.isShowYear = true;
			}
			
			boolean isDayEqual = isEqDay(begin_data,end_data);
			String strBeginData = getBaseDateStr(begin_data,isDayEqual);
			String strEndData = 	getBaseDateStr(end_data,isDayEqual);
			strData = strBeginData + " -- " + strEndData;
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    return strData;
	}

	private boolean isShowYear = false;
	
	/***
	 * 时间只在同一天且不为零点时显示
	 */
	private String getBaseDateStr(Date date,boolean isEqualDate) {
		Calendar calendarEnd = Calendar.getInstance();
		calendarEnd.setTime(date);
		String strData = "";
		if(isShowYear){
			strData += calendarEnd.get(Calendar.YEAR)+"-";
		}
		
		// A time is added only when both ends are on the same calendar day and this end is not at
		// 00:00; otherwise only month and day are shown.
		if(isEqualDate&&(calendarEnd.get(Calendar.HOUR_OF_DAY) != 0 ||  calendarEnd.get(Calendar.MINUTE) != 0)){
    		strData +=  getZeroIntStr(calendarEnd.get(Calendar.MONTH)+1)+"-"+getZeroIntStr(calendarEnd.get(Calendar.DAY_OF_MONTH))+
    				" "+ getZeroIntStr((calendarEnd.get(Calendar.HOUR_OF_DAY)))+":"+getZeroIntStr((calendarEnd.get(Calendar.MINUTE)));
    	}else{
    		strData += getZeroIntStr(calendarEnd.get(Calendar.MONTH)+1)+"-"+getZeroIntStr(calendarEnd.get(Calendar.DAY_OF_MONTH));
    	}
		return strData;
	}
	
	public boolean isEqDay(Date begin_data, Date end_data) {
		// Compares year, month and day of month only, ignoring the time of day.
		return begin_data.getYear() == end_data.getYear()
				&& begin_data.getMonth() == end_data.getMonth()
				&& begin_data.getDate() == end_data.getDate();
	}
}
