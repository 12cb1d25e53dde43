/*
 * Plain holder for a named system parameter, with its state and value kept as strings and accessed
 * through final getters and setters.
 */
package ctrip.business.util;

public class CtripSystemParam {
	private String paramName;
	private String paramState;
	private String paramValue;

	public final String getParamName() {
		return paramName;
	}

	public final String getParamState() {
		return paramState;
	}

	public final String getParamValue() {
		return paramValue;
	}

	public final void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public final void setParamState(String paramState) {
		this.paramState = paramState;
	}

	public final void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
}
