/*
 * Describes one advertisement from the global ad settings: the business and page it belongs to,
 * its number, an image URL and an action URL. businessType and pageCode start null, so callers
 * must check them before use. clone logs a CloneNotSupportedException and returns null.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.business.util.LogUtil;

/**
 * 与后台交互的全局广告管理中的单个广告描述类
 */
public class Global_AD_Manage_Model extends ViewModel implements Cloneable {

	private static final long serialVersionUID = -4839370415569915873L;

	/**
	 * 业务类型
	 */
	public BasicBusinessTypeEnum businessType = null;
	/**
	 * 页面编码
	 */
	public BasicPageTypeEnum pageCode = null;
	/**
	 * 编号
	 */
	public int aDNumber = 0;
	/**
	 * 图片URL地址
	 */
	public String imageUrl = "";
	/**
	 * 响应URL地址
	 */
	public String actionUrl = "";

	@Override
	public Global_AD_Manage_Model clone() {
		Global_AD_Manage_Model global_AD_Manage_Model = null;
		try {
			global_AD_Manage_Model = (Global_AD_Manage_Model) super.clone();
		} catch (CloneNotSupportedException ex) {
			LogUtil.d("Exception", ex);
		}
		return global_AD_Manage_Model;
	}

}
