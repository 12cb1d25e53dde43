package ctrip.base.logical.model.exchangeModel;

import android.os.Bundle;

import ctrip.android.activity.entry.ActivityEntry;
import ctrip.business.cache.CacheBean;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Read-only view over a builder; every getter reads the builder's live fields, so later changes to
 * the builder show through here.
 */
public class CtripBussinessExchangeModel {

	public CtripBussinessExchangeModel$BussinessSendModelBuilder builder;

	public CtripBussinessExchangeModel(
			CtripBussinessExchangeModel$BussinessSendModelBuilder builder) {
		this.builder = builder;
	}

	public SenderResultModel getSenderResultModel() {
		return builder.sendModel;
	}

	public void addActivityEntry(ActivityEntry activityEntry) {
		builder.addActivityEntry(activityEntry);
	}

	/**
	 * Appends every entry without the null and duplicate checks that addActivityEntry applies; a
	 * null list argument only ensures the backing list exists.
	 */
	public void addActivityEntries(ArrayList<ActivityEntry> activityEntries) {
		if (builder.activityEntries == null) {
			builder.activityEntries = new ArrayList<ActivityEntry>();
		}
		if (activityEntries != null) {
			builder.activityEntries.addAll(activityEntries);
		}
	}

	public boolean isFlagE() {
		return builder.flagE;
	}

	public boolean isFlagF() {
		return builder.flagF;
	}

	public boolean isFlagG() {
		return builder.flagG;
	}

	public boolean isFlagH() {
		return builder.flagH;
	}

	public String getSubtitle() {
		return builder.subtitle;
	}

	public String getFooter() {
		return builder.footer;
	}

	public boolean isFlagD() {
		return builder.flagD;
	}

	public CacheBean getCacheBean() {
		return builder.cacheBean;
	}

	public boolean isFlagC() {
		return builder.flagC;
	}

	public String getTitle() {
		return builder.title;
	}

	public int getRequestCode() {
		return builder.requestCode;
	}

	public int getPageIndex() {
		return builder.pageIndex;
	}

	public ArrayList<ActivityEntry> getActivityEntries() {
		return builder.activityEntries;
	}

	public Bundle getExtras() {
		return builder.extras;
	}

	public int getSelectionIndex() {
		return builder.selectionIndex;
	}

	/**
	 * Copies title, flags D, E, G, H, request code, page index, click listener, subtitle, extras
	 * and selection index; flag C, flag F, footer, cache bean, activity entries and params take
	 * the builder defaults in the copy. The send model and extras are shared by reference, not
	 * duplicated.
	 */
	public CtripBussinessExchangeModel copy() {
		CtripBussinessExchangeModel$BussinessSendModelBuilder builder = new CtripBussinessExchangeModel$BussinessSendModelBuilder(
				this.builder.sendModel);

		builder.setTitle(this.builder.title)
				.setFlagD(this.builder.flagD).setFlagG(this.builder.flagG)
				.setFlagE(this.builder.flagE).setFlagH(this.builder.flagH)
				.setRequestCode(this.builder.requestCode)
				.setPageIndex(this.builder.pageIndex)
				.setClickListener(this.builder.clickListener)
				.setSubtitle(this.builder.subtitle)
				.setExtras(this.builder.extras)
				.setSelectionIndex(this.builder.selectionIndex);
		return builder.build();
	}

}
