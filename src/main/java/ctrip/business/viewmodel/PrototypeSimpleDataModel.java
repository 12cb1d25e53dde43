/*
 * General-purpose record of type, id, name, value, an int flag and an extension string. toString
 * shows dataName, and clone makes copies.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

/**
 * 通用model
 */
public class PrototypeSimpleDataModel extends ViewModel implements Cloneable {
	
	public String dataType = "";
	public String dataID = "";
	public String dataName = "";
	public String dataValue = "";
	public int flag = 0;
	public String extension = "";
	
	@Override
	public String toString() {
		// Lists and adapters that call toString show dataName.
		return dataName;
	}

	@Override
	public PrototypeSimpleDataModel clone() {
		PrototypeSimpleDataModel model = null;
		try {
			model = (PrototypeSimpleDataModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return model;
	}
}
