/*
 * Produces the bitmaps and strings that a flight schedule card shows. It draws a square status
 * tile from the flight status text, or falls back to a bundled default icon, and it assembles
 * share text, titles and a route line from the order's city, airport and terminal fields and its
 * dates. All methods are static and keep no state; they read TravelOrderInformationModel and its
 * nested flightInfoModel, so those must be non-null. bitmapOrDefault keeps a usable caller icon
 * and otherwise renders one through createStatusBitmap, which calls loadDefaultIcon for statuses
 * it does not draw itself.
 */
package ctrip.android.view.schedule.card2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.showboard.FlightStatus;
import ctrip.android.view.schedule.util.ScheduleDateUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Helper class for handling flight cards.
 *
 */
public class FlightCardHelper {

	static Bitmap loadDefaultIcon() {
		// Retry once after a GC when decoding fails; null if both attempts fail.
		Bitmap bitmap;
        try {
    		bitmap = BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.travel_schedule_flight_default_icon);
        } catch (Error e) {
    		// Catching Error covers OutOfMemoryError from decoding; the collection gives the
    		// single retry a chance to find the memory it needs.
    		System.gc();
    		try {
    			bitmap = BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.travel_schedule_flight_default_icon);
            } catch (Error retryError) {
        		bitmap = null;
        		System.gc();
            }
        }
        return bitmap;
	}

	/**
	 * A recycled bitmap can no longer be drawn, so it is treated the same as a missing one; the
	 * fallback path needs order.flightInfoModel.slaveCardInfoModel to be non-null.
	 */
	public static Bitmap bitmapOrDefault(TravelOrderInformationModel order, Bitmap flightIcon) {
		if (flightIcon == null || flightIcon.isRecycled()) {
			return createStatusBitmap(order.flightInfoModel.slaveCardInfoModel.flightStatus);
		} else {
			return flightIcon;
		}
	}

	/**
	 * Renders a 60dp square RGB_565 tile (no alpha) with white 18dp anti-aliased text centred
	 * horizontally; flightStatus must be non-null because equals is called on it.
	 */
	static Bitmap createStatusBitmap(String flightStatus) {
		final int statusIconWidth = DensityUtil.dipToPixel(60.0F);
		Bitmap bitmap = Bitmap.createBitmap(statusIconWidth, statusIconWidth, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(DensityUtil.dipToPixel(18.0F));
		// place the text in the center with a little offset
		int textHeight=(int) (paint.getFontMetrics().bottom - paint.getFontMetrics().ascent);
		
		// NOT_DEPARTED, ARRIVED, DELAYED and CANCELLED share one background colour, DEPARTED has
		// its own, and ON_TIME and PLANNED share a third; in every branch the status string itself
		// is the label.
		if (flightStatus.equals(FlightStatus.NOT_DEPARTED)) {
			canvas.drawColor(0xffe82223);
			canvas.drawText(flightStatus,statusIconWidth / 2, statusIconWidth/2 + textHeight / 2 - (paint.getFontMetrics().bottom), paint);
		} else if (flightStatus.equals(FlightStatus.ARRIVED)) {
			canvas.drawColor(0xffe82223);
			canvas.drawText(flightStatus,statusIconWidth / 2, statusIconWidth/2 + textHeight / 2 - (paint.getFontMetrics().bottom), paint);
		} else if (flightStatus.equals(FlightStatus.DELAYED)) {
			canvas.drawColor(0xffe82223);
			canvas.drawText(flightStatus,statusIconWidth / 2, statusIconWidth/2 + textHeight / 2 - (paint.getFontMetrics().bottom), paint);
		} else if (flightStatus.equals(FlightStatus.CANCELLED)) {
			canvas.drawColor(0xffe82223);
			canvas.drawText(flightStatus,statusIconWidth / 2, statusIconWidth/2 + textHeight / 2 - (paint.getFontMetrics().bottom), paint);
		} else if (flightStatus.equals(FlightStatus.DEPARTED)) {
			canvas.drawColor(0xff0164c1);
			canvas.drawText(flightStatus,statusIconWidth / 2, statusIconWidth/2 + textHeight / 2 - (paint.getFontMetrics().bottom), paint);
		} else if (flightStatus.equals(FlightStatus.ON_TIME)) {
			canvas.drawColor(0xff81c412);
			canvas.drawText(flightStatus,statusIconWidth / 2, statusIconWidth/2 + textHeight / 2 - (paint.getFontMetrics().bottom), paint);
		} else if (flightStatus.equals(FlightStatus.PLANNED)) {
			canvas.drawColor(0xff81c412);
			canvas.drawText(flightStatus,statusIconWidth / 2, statusIconWidth/2 + textHeight / 2 - (paint.getFontMetrics().bottom), paint);
		} else {
			// For any other status the bundled icon replaces the blank tile entirely. Only if that
			// icon cannot be loaded is the status text drawn on the first colour.
			Bitmap defaultIcon = loadDefaultIcon();
			if (defaultIcon != null && !defaultIcon.isRecycled()) {
				bitmap = defaultIcon;
			} else {
				canvas.drawColor(0xffe82223);
				canvas.drawText(flightStatus, statusIconWidth / 2, statusIconWidth / 2 + textHeight / 2 - paint.getFontMetrics().bottom, paint);
			}
		}

		return bitmap;
	}

	/***
	 * 构建分享数据
	 */
	public static String buildShareText(TravelOrderInformationModel order) {
	    StringBuffer text=new StringBuffer();
	    if (!StringUtil.isEmpty(order.arriveDate)) {    
	    	String airlineName=FlightInfoHelper.getAirlineName(order.flightInfoModel.airlineCode);
			String itemName=order.itemName; 
			StringBuffer destCity=new StringBuffer();
			destCity.append(order.departCityName).append(order.flightInfoModel.departAirportName).append(order.flightInfoModel.departBuildName);
			StringBuffer arriveCity=new StringBuffer();
			arriveCity.append(order.arriveCityName).append(order.flightInfoModel.arriveAirportName).append(order.flightInfoModel.arriveBuildName);
			String destination="";
			// destCity holds the departure side; the bracketed route is added only when both sides
			// yield non-empty text.
			if(StringUtil.isEmpty(arriveCity.toString())||StringUtil.isEmpty(destCity.toString())){
				destination="";
			}else{
				destination="("+destCity.toString()+"-"+arriveCity.toString()+"),";
			}
			
			String dateSingle = DateUtil.formatDate(order.departDate, 9);
			String departDateString = ScheduleDateUtil.formatTime(order.departDate);
			String arriveDateString = ScheduleDateUtil.formatTime(order.arriveDate);
		
			// Normalising here keeps a null from formatDate from being appended as the word null.
			if (StringUtil.isEmpty(dateSingle)) {
				dateSingle="";
			}
			String dateRange=departDateString+"-"+arriveDateString+"。";

			String status = order.flightInfoModel.slaveCardInfoModel.flightStatus;
			// A non-empty status is wrapped in the current_status format string; an empty one adds
			// nothing.
			if(StringUtil.isEmpty(status)) {
				status = "";
			} else {
				status = CtripBaseApplication.getInstance().getResources().getString(R.string.current_status, order.flightInfoModel.slaveCardInfoModel.flightStatus);
			}
			
			String detail = "";
			if(StringUtil.isEmpty(order.shareURL)) {
				detail = "";
			} else {
				detail = "," + CtripBaseApplication.getInstance().getResources().getString(R.string.travel_schedule_detail) + ":" + order.shareURL;
			}

			// The tips sentence is always appended, with shareURLForImport filled into its format.
			String tips = CtripBaseApplication.getInstance().getResources().getString(R.string.travel_schedule_share_tips, order.shareURLForImport);
			
			text.append(airlineName).append(itemName).append(destination)
				.append(dateSingle).append(dateRange).append(status)
				.append(detail).append(" ").append(tips);    
	    } else {
	    	text.append("");
	    }
		return text.toString();
	}
		
	/***
	 * 构建卡片标题字段数据
	 */
	public static String buildItemTitle(TravelOrderInformationModel order) {
		String destination = "";
		StringBuffer destCity=new StringBuffer();
		destCity.append(order.departCityName).append(order.flightInfoModel.departAirportName).append(order.flightInfoModel.departBuildName);
		StringBuffer arriveCity=new StringBuffer();
		arriveCity.append(order.arriveCityName).append(order.flightInfoModel.arriveAirportName).append(order.flightInfoModel.arriveBuildName);
		if(StringUtil.isEmpty(arriveCity.toString())||StringUtil.isEmpty(destCity.toString())){
			destination="";
		}else{
			destination="("+destCity.toString()+"-"+arriveCity.toString()+")";
		}
		return order.itemName + destination;

	}
	
	/**
	 * Puts the item name first and the airline name second, the reverse of their order in
	 * buildShareText.
	 */
	public static String buildTitleWithAirline(TravelOrderInformationModel order) {
		String companyName=FlightInfoHelper.getAirlineName(order.flightInfoModel.airlineCode);
		String itemName=order.itemName; 
		return itemName+companyName;
	}
	
	/***
	 * 构建界面上路程显示数据
	 */
	public static String buildRouteSummary(TravelOrderInformationModel order) {
		
		StringBuilder sb = new StringBuilder();
		// Unlike the share text and the title, this has no emptiness check; the departure and
		// arrival parts are always joined with "-" and followed by a comma.
		sb.append(order.departCityName).append(order.flightInfoModel.departAirportName).append(order.flightInfoModel.departBuildName)
			.append("-").append(order.arriveCityName).append(order.flightInfoModel.arriveAirportName).append(order.flightInfoModel.arriveBuildName).append(",");
		
		String dateSingle = DateUtil.formatDate(order.departDate, 9);
		if (StringUtil.isEmpty(dateSingle)) {
			dateSingle = "";
		}
		String departDateString = ScheduleDateUtil.formatTime(order.departDate);
		String arriveDateString = ScheduleDateUtil.formatTime(order.arriveDate);
		// The result has the shape "<depart>-<arrive>,<date><depart time>-<arrive time>".
		sb.append(dateSingle).append(departDateString).append("-").append(arriveDateString);
		
		String dateRange = sb.toString();
		return dateRange;
	}

	public static String getShareH5URL(TravelOrderInformationModel order) {
		return order.shareH5URL;
	}

}
