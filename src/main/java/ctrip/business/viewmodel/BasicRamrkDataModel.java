/*
 * A small cloneable record of a position key, id and names.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

public class BasicRamrkDataModel extends ViewModel implements Cloneable {
	private static final long serialVersionUID = -7983517074202808591L;
	/**
	 * 位置Key
	 */
	public int itemKey = 0;
	/**
	 * ItemID
	 */
	public int itemID = 0;
	/**
	 * 名称
	 */
	public String itemName = "";
	/**
	 * 短名称
	 */
	public String itemShortName = "";

	@Override
	public BasicRamrkDataModel clone() {
		BasicRamrkDataModel bm = null;
		try {
			// Every field is a primitive or a string, so the copy is independent; it returns null
			// if cloning fails.
			bm = (BasicRamrkDataModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return bm;
	}
}
