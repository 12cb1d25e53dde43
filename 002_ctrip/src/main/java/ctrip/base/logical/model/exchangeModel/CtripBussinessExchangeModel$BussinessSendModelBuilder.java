package ctrip.base.logical.model.exchangeModel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import ctrip.android.activity.entry.ActivityEntry;
import ctrip.business.cache.CacheBean;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 业务发送模型
 */
public class CtripBussinessExchangeModel$BussinessSendModelBuilder implements
		Parcelable {

	protected SenderResultModel sendModel;
	protected String title = "";
	protected boolean flagC = false;
	protected boolean flagD = false;
	protected boolean flagE = false;
	protected boolean flagF = false;
	protected boolean flagG = false;
	protected boolean flagH = false;
	protected String subtitle = "";
	protected String footer = "";
	protected CacheBean cacheBean;
	protected View.OnClickListener clickListener;

	protected ArrayList<ActivityEntry> activityEntries = new ArrayList<ActivityEntry>();

	public Bundle extras;
	
	public boolean defaultFlag = true;

	public HashMap<String, String> params;

	public int requestCode = -1;

	public int pageIndex = 0;
	
	public int selectionIndex = -1;

	/**
	 * Only the send model is set; all other fields keep their declared defaults.
	 */
	public CtripBussinessExchangeModel$BussinessSendModelBuilder(
			SenderResultModel aSendModel) {
		sendModel = aSendModel;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setRequestCode(
			int requestCode) {
		this.requestCode = requestCode;
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setExtras(Bundle extras) {
		this.extras = extras;
		return this;
	}
	
	public CtripBussinessExchangeModel$BussinessSendModelBuilder setClickListener(
			View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		return this;
	}

	/**
	 * Ignores null entries and entries already present by equals, so each entry appears at most
	 * once.
	 */
	public CtripBussinessExchangeModel$BussinessSendModelBuilder addActivityEntry(
			ActivityEntry activityEntry) {
		if (activityEntries == null) {
			activityEntries = new ArrayList<ActivityEntry>();
		}
		if (activityEntry != null && !activityEntries.contains(activityEntry)) {
			activityEntries.add(activityEntry);
		}
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setCacheBean(
			CacheBean cacheBean) {
		this.cacheBean = cacheBean;
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setFlagE(boolean flagE) {
		this.flagE = flagE;
		return this;
	}

	public CtripBussinessExchangeModel build() {
		return new CtripBussinessExchangeModel(this);
	}

	public void setParams(HashMap<String, String> params) {
		this.params = params;
	}
	
	public CtripBussinessExchangeModel$BussinessSendModelBuilder setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setFooter(String footer) {
		this.footer = footer;
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setFlagF(boolean flagF) {
		this.flagF = flagF;
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setFlagG(boolean flagG) {
		this.flagG = flagG;
		return this;
	}
	
	/**
	 * Unlike the other setters this one returns void, so it cannot be chained.
	 */
	public void setSelectionIndex(int selectionIndex) {
		this.selectionIndex = selectionIndex;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setFlagH(boolean flagH) {
		this.flagH = flagH;
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setFlagD(boolean flagD) {
		this.flagD = flagD;
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder setFlagC(boolean flagC) {
		this.flagC = flagC;
		return this;
	}

	public CtripBussinessExchangeModel$BussinessSendModelBuilder() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
	 * made to the other. Request code, page index, selection index, cache bean, click listener and
	 * activity entries are not parcelled and come back as defaults. Casting a null Boolean to
	 * boolean would throw.
	 */
	public CtripBussinessExchangeModel$BussinessSendModelBuilder(
			Parcel source) {
		sendModel = (SenderResultModel) source.readSerializable();
		title = (String) source.readValue(String.class.getClassLoader());
		flagC = (Boolean) source.readValue(Boolean.class.getClassLoader());
		flagD = (Boolean) source.readValue(Boolean.class.getClassLoader());
		flagE = (Boolean) source.readValue(Boolean.class.getClassLoader());
		flagF = (Boolean) source.readValue(Boolean.class.getClassLoader());
		flagG = (Boolean) source.readValue(Boolean.class.getClassLoader());
		flagH = (Boolean) source.readValue(Boolean.class.getClassLoader());
		subtitle = (String) source.readValue(String.class.getClassLoader());
		footer = (String) source.readValue(String.class.getClassLoader());

		extras = source.readBundle();
		// params is always non-null after unparcelling, even if it was null when written.
		params = new HashMap<String, String>();
		source.readMap(params, HashMap.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The send model goes through Java serialization, so SenderResultModel must be Serializable
	 * for this to succeed.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeSerializable(sendModel);
		dest.writeValue(title);
		dest.writeValue(flagC);
		dest.writeValue(flagD);
		dest.writeValue(flagE);
		dest.writeValue(flagF);
		dest.writeValue(flagG);
		dest.writeValue(flagH);
		dest.writeValue(subtitle);
		dest.writeValue(footer);
		dest.writeBundle(extras);
		dest.writeMap(params);
	}

	public static final Parcelable.Creator<CtripBussinessExchangeModel$BussinessSendModelBuilder> CREATOR = new CtripBussinessExchangeModel$BussinessSendModelBuilder$1();
}
