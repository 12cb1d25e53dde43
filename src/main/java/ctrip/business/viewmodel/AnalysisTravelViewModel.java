/*
 * A travel item view model filled from a message parse response. A fixed list of field names is
 * copied by reflection, and then the success flag and error details are set from the response. It
 * is built only through the static factory shown here.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.basic.model.ParseMessagesModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

public class AnalysisTravelViewModel extends ViewModel {

	/**
	 * 业务类型
	 */
	public int bizType;
	/**
	 * 小业务类型
	 */
	public int subBizType;
	/**
	 * 行程名称（如：机票-自定义时的名字）
	 */
	public String itemName = "";
	/**
	 * 行程编号（主要用于机票）
	 */
	public String itemIdentity = "";
	/**
	 * 出发日期时间描述信息
	 */
	public String departDate = "";
	/**
	 * 到达日期时间描述信息
	 */
	public String arriveDate = "";
	/**
	 * 出发城市ID
	 */
	public int departCityId;
	/**
	 * 出发城市名称
	 */
	public String departCityName = "";
	/**
	 * 到达城市ID
	 */
	public int arriveCityId;
	/**
	 * 到达城市名称
	 */
	public String arriveCityName = "";
	/**
	 * POI ID
	 */
	public long PoiID;
	/**
	 * 备注
	 */
	public String memo = "";
	/**
	 * 是否从URL解析
	 */
	public boolean isFromUrl = false;

	//返回结果
	public boolean isSuccess = true;
	
	/**
	 * 错误码
	 */
	public String errorCode;
	/**
	 * 错误消息
	 */
	public String errorMessage;
	/**
	 * 行程ID
	 */
	public long smartTripID;

	public static AnalysisTravelViewModel parseForParseSMSResponse(ParseMessagesModel message) {
		AnalysisTravelViewModel travelViewModel = new AnalysisTravelViewModel();
		
		// Only these nine names are copied; every other field of the response is ignored.
		ArrayList<String> fieldNames = new ArrayList<String>(Arrays.asList("bizType", "arriveCityName", "departCityName",
				"arriveDate", "departDate",
				"subBizType", "itemIdentity","itemName", "memo"));
		// getDeclaredFields lists only fields declared on the response's own class, not inherited
		// ones.
		Field[] fromFields = message.getClass().getDeclaredFields();
		Object fieldValue = null;
	    Class<? extends AnalysisTravelViewModel> toClass = travelViewModel.getClass();
	    for (int i = 0; i < fromFields.length; i++){
	    	// Private fields are skipped. Access failures on the other fields are printed and the
	    	// loop continues.
	    	if (!Modifier.isPrivate(fromFields[i].getModifiers())) {
                try {
                	fieldValue = fromFields[i].get(message);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
                String fieldName = fromFields[i].getName();
                
                if (-1!= fieldNames.indexOf(fieldName)) {
                	try {
                		// getField finds only public fields. A type mismatch, such as an int
                		// source for a String target, throws IllegalArgumentException, which is
                		// printed, and the target keeps its default.
                		toClass.getField(fieldName).set(travelViewModel, fieldValue);
                	} catch (IllegalAccessException e) {
                		e.printStackTrace();
                	} catch (IllegalArgumentException e) {
                		e.printStackTrace();
                	} catch (NoSuchFieldException e) {
						e.printStackTrace();
					}
				}
            }
	    }
	    // A subResult of 0 means success; any other value sets isSuccess to false.
	    travelViewModel.isSuccess = (0==message.subResult)?true:false;
	    travelViewModel.errorCode = message.errorCode;
	    travelViewModel.errorMessage = message.resultMessage;
	    return travelViewModel;
	}
}
