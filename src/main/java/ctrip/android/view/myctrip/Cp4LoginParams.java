/*
 * Holds the login choices as strings that are never null: each field starts empty and every setter
 * turns null into an empty string. Screens set the fields one by one as choices are made, and
 * isComplete tells whether enough has been chosen to go on.
 */
package ctrip.android.view.myctrip;

import android.content.Context;

import ctrip.foundation.util.StringUtil;

/**
 * What the CP4 login screen has chosen so far: the user, the product, the project (and its tag)
 * and the version, each as the text shown and the id sent.
 */
public class Cp4LoginParams {
	private final Context context;
	private String userName = "";
	private String productText = "";
	private String productId = "";
	private String projectText = "";
	private String projectId = "";
	private String projectTag = "";
	private String versionText = "";
	private String versionId = "";
	/**
	 * Set only by setVersionValue and read only by toString; it takes no part in isComplete.
	 */
	private String versionValue = "";

	public Cp4LoginParams(Context context) {
		this.context = context;
	}

	private static String notNull(String value) {
		return value == null ? "" : value;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = notNull(userName);
	}

	public String getProductText() {
		return productText;
	}

	public void setProductText(String productText) {
		this.productText = notNull(productText);
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = notNull(productId);
	}

	public String getProjectText() {
		return projectText;
	}

	public void setProjectText(String projectText) {
		this.projectText = notNull(projectText);
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = notNull(projectId);
	}

	public String getProjectTag() {
		return projectTag;
	}

	public void setProjectTag(String projectTag) {
		this.projectTag = notNull(projectTag);
	}

	public String getVersionText() {
		return versionText;
	}

	public void setVersionText(String versionText) {
		this.versionText = notNull(versionText);
	}

	public String getVersionId() {
		return versionId;
	}

	public void setVersionId(String versionId) {
		this.versionId = notNull(versionId);
	}

	public void setVersionValue(String versionValue) {
		this.versionValue = notNull(versionValue);
	}

	/**
	 * Every field that the login hands on must be filled: user, product and version.
	 */
	public boolean isComplete() {
		// Project id, project tag and the texts of product and project are optional. The version
		// needs both its id and its text, so an id without a shown text fails.
		return !StringUtil.emptyOrNull(userName) && !StringUtil.emptyOrNull(productId)
				&& !StringUtil.emptyOrNull(versionId) && !StringUtil.emptyOrNull(versionText);
	}

	@Override
	public String toString() {
		// Joins every field as name=value pairs separated by semicolons, e.g.
		// userName=a;productText=;productId=7;... with unset fields kept as empty values.
		return "userName=" + userName + ";productText=" + productText + ";productId=" + productId
				+ ";projectText=" + projectText + ";projectId=" + projectId + ";projectTag=" + projectTag
				+ ";versionText=" + versionText + ";versionId=" + versionId + ";versionValue=" + versionValue;
	}
}
