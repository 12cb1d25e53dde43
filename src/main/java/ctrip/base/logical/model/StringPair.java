/*
 * Mutable holder for two strings, first and second, each with its own getter and setter; both
 * start as null.
 */
package ctrip.base.logical.model;

public class StringPair {
	private String firstText;
	private String secondText;

	public String getFirstText() {
		return firstText;
	}

	public void setFirstText(String firstText) {
		this.firstText = firstText;
	}

	public String getSecondText() {
		return secondText;
	}

	public void setSecondText(String secondText) {
		this.secondText = secondText;
	}
}
