/*
 * Holds the result of a destination keyword search as a list of DestKeywordInfoModel entries, and
 * sets the same realServiceCode as DestinationListSearchRequest.
 */
package ctrip.business.overseas;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.overseas.model.DestKeywordInfoModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DestinationListSearchResponse extends CtripBusinessBean implements
		Cloneable {
	/** 目的地关键字信息列表 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DestKeywordInfo", type = SerializeType.List)
	public ArrayList<DestKeywordInfoModel> keywordInfoList = new ArrayList<DestKeywordInfoModel>();

	/**
	 * Shallow-copies via super.clone, then replaces keywordInfoList with BeanListCloner's copy; if
	 * either step throws, the error is logged and the result is null or still shares the original
	 * list.
	 */
	@Override
	public DestinationListSearchResponse clone() {
		DestinationListSearchResponse bean = null;
		try {
			bean = (DestinationListSearchResponse) super.clone(); // 浅拷贝
			// 深拷贝

			bean.keywordInfoList = BeanListCloner.cloneBeans(keywordInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}

	public DestinationListSearchResponse() {
		this.realServiceCode = "17000703";
	}

}
