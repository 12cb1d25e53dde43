/*
 * General-purpose name, code, extension and resource id holder. toString returns the name for
 * display, and clone makes copies, returning null if copying throws.
 */
package ctrip.business.viewmodel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.util.LogUtil;

/**
 * 通用model
 */
public class SimpleDataModel extends CtripBusinessBean implements Cloneable{
	private static final long serialVersionUID = -6565334423103307386L;
	private String name = "";
	private String code = "";
	private String extension = "";
	/**
	 * Defaults to 0 and is held as a plain int; this class gives no meaning to particular values.
	 */
	private int resourceID = 0;

	@Override
	public String toString() {
		// Lists that call toString show the name, never the code.
		return name;
	}

	@Override
	public SimpleDataModel clone() {
		// Starts as null; if super.clone throws, the exception is logged and null is returned.
		SimpleDataModel model = null;
		try {
			model = (SimpleDataModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return model;
	}

	public String getCode() {
		return code;
	}

	public String getExtension() {
		return extension;
	}

	public String getName() {
		return name;
	}

	public int getResourceID() {
		return resourceID;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setResourceID(int resourceID) {
		this.resourceID = resourceID;
	}
}
