/*
 * Describes one business request for the screens that send it. The nested builder gathers a
 * SenderResultModel, title and subtitle texts, six lettered flag booleans, a footer naming the
 * page to open, callback entries, extras and link data. build() wraps that same builder in the
 * outer model. The model keeps only the builder and reads every value from it on each call, so
 * builder changes made after build() show through. Many builder setters are alternate names that
 * forward to a few core setters, so the last call that touches a shared field wins. The builder is
 * Parcelable, and its Parcel constructor reads fields in exactly the order writeToParcel writes
 * them.
 */
package ctrip.base.logical.model.exchangeModel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

import android.os.Bundle;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.business.cache.CacheBean;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class CtripBussinessExchangeModel {

	/**
	 * Public, so callers can reach and change the builder directly after build(); the model sees
	 * every such change.
	 */
	public CtripBussinessExchangeModel.BussinessSendModelBuilder builder;

	/**
	 * Stores the builder without copying or checking it; with a null builder every getter here
	 * throws NullPointerException.
	 */
	public CtripBussinessExchangeModel(
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder) {
		this.builder = builder;
	}

	/**
	 * Returns null when the builder came from the no-argument constructor, which never sets
	 * sendModel.
	 */
	public SenderResultModel getSenderResultModel() {
		return builder.sendModel;
	}

	/**
	 * Forwards to the builder, so null entries and entries already present are skipped there.
	 */
	public void addActivityEntry(ActivityEntry activityEntry) {
		builder.addActivityEntry(activityEntry);
	}

	/**
	 * This setter and the next four do not replace an earlier callback: each appends its entry to
	 * the same list, so setCallback(a) followed by setCallBack(b) leaves both a and b.
	 */
	public void setCallback(ActivityEntry callback) {
		builder.addActivityEntry(callback);
	}

	public void setActionCallback(ActivityEntry callback) {
		builder.addActivityEntry(callback);
	}

	public void setBusinessCallback(ActivityEntry callback) {
		builder.addActivityEntry(callback);
	}

	public void setCallBack(ActivityEntry callback) {
		builder.addActivityEntry(callback);
	}

	public void setServerInterface(ActivityEntry callback) {
		builder.addActivityEntry(callback);
	}

	/**
	 * Unlike addActivityEntry, this appends with addAll and checks neither nulls nor duplicates:
	 * merging [a, a] into a list that already holds a gives [a, a, a]. A null argument only makes
	 * sure the list exists.
	 */
	public void addActivityEntries(ArrayList<ActivityEntry> activityEntries) {
		if (builder.activityEntries == null) {
			builder.activityEntries = new ArrayList<ActivityEntry>();
		}
		if (activityEntries != null) {
			builder.activityEntries.addAll(activityEntries);
		}
	}

	/**
	 * The flag getters return the raw booleans; all six are false until a builder setter changes
	 * them.
	 */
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

	/** A tap outside the loading dialog closes it. */
	public boolean isSpaceable() {
		return builder.spaceable;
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

	/**
	 * Defaults to -1 when neither setRequestCode nor setToken was called.
	 */
	public int getRequestCode() {
		return builder.requestCode;
	}

	/**
	 * Defaults to 0.
	 */
	public int getPageIndex() {
		return builder.pageIndex;
	}

	/**
	 * Returns the builder's live list, not a copy, so changes made through the returned list alter
	 * the request's callbacks.
	 */
	public ArrayList<ActivityEntry> getActivityEntries() {
		return builder.activityEntries;
	}

	public Bundle getExtras() {
		return builder.extras;
	}

	/** Named forms of the flags, as the builder's setJumpFirst, setShowErrorInfo, setShowProcess set them. */
	public boolean isJumpFirst() {
		// Reports flagG only; setJumpFirst sets C and G together, but setFlagG alone also makes
		// this true.
		return builder.flagG;
	}

	public boolean isShowError() {
		return builder.flagE;
	}

	public boolean isShowProcess() {
		return builder.flagD;
	}

	/**
	 * The same Bundle as getExtras; both read builder.extras.
	 */
	public Bundle getExtraBundle() {
		return builder.extras;
	}

	/** The link that sent this request, when a link did (ctrip://wireless/...). */
	public String getUrl() {
		return builder.jumpUrl;
	}

	/**
	 * Defaults to -1.
	 */
	public int getSelectionIndex() {
		return builder.selectionIndex;
	}

	/**
	 * Builds a new builder around the same sendModel and copies the title, flags D, E, G and H,
	 * request code, page index, click listener, subtitle, extras and selection index. Every other
	 * field, such as flagC, flagF, footer, cacheBean and the callback list, starts from the new
	 * builder's defaults. The extras Bundle and the listener are shared by reference.
	 */
	public CtripBussinessExchangeModel copy() {
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				this.builder.sendModel);

		// setSelectionIndex returns void, so it has to stay last in this chain.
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

	/**
	 * 业务发送模型
	 */
	public static class BussinessSendModelBuilder implements
	        Parcelable {

	    /**
	     * Written with writeSerializable and read back with readSerializable, so an unparcelled
	     * builder holds a deserialized copy, not the original object.
	     */
	    protected SenderResultModel sendModel;
	    /**
	     * The text fields start as empty strings rather than null, though a setter can still store
	     * null.
	     */
	    protected String title = "";
	    /**
	     * The six flags C through H all start false; the named setters further down map onto them.
	     */
	    protected boolean flagC = false;
	    protected boolean flagD = false;
	    protected boolean flagE = false;
	    protected boolean flagF = false;
	    protected boolean flagG = false;
	    protected boolean flagH = false;
	    protected String subtitle = "";
	    protected String footer = "";
	    /**
	     * Neither cacheBean nor clickListener is written to a parcel, so both are null after
	     * unparcelling.
	     */
	    protected CacheBean cacheBean;
	    protected View.OnClickListener clickListener;

	    /**
	     * Starts as an empty list, and addActivityEntry recreates it if it was set to null. It is
	     * not parcelled, so an unparcelled builder has an empty list.
	     */
	    protected ArrayList<ActivityEntry> activityEntries = new ArrayList<ActivityEntry>();

	    public Bundle extras;

	    /**
	     * Set by setFlag and setLogTag; it starts true and is not parcelled.
	     */
	    public boolean defaultFlag = true;

	    /**
	     * Set only through setParams, which returns void and so cannot sit inside a setter chain.
	     */
	    public HashMap<String, String> params;

	    /**
	     * requestCode, pageIndex and selectionIndex are not parcelled, so after unparcelling they
	     * fall back to -1, 0 and -1.
	     */
	    public int requestCode = -1;

	    public int pageIndex = 0;

	    public int selectionIndex = -1;
	    /** Set when a link (UriRouter) sent the request: its page code, the link and its query. */
	    public boolean jumpFromUri = false;
	    public String jumpCode = "";
	    public String jumpUrl = "";
	    /**
	     * Not parcelled.
	     */
	    public Map<String, String> extraMap;
	    /** A tap outside the loading dialog closes it (not parcelled). */
	    public boolean spaceable = false;

	    /**
	     * Keeps the given model as is; null is accepted.
	     */
	    public BussinessSendModelBuilder(
	            SenderResultModel aSendModel) {
	        sendModel = aSendModel;
	    }

	    public BussinessSendModelBuilder setRequestCode(
	            int requestCode) {
	        this.requestCode = requestCode;
	        return this;
	    }

	    public BussinessSendModelBuilder setExtras(Bundle extras) {
	        this.extras = extras;
	        return this;
	    }

	    public BussinessSendModelBuilder setClickListener(
	            View.OnClickListener clickListener) {
	        this.clickListener = clickListener;
	        return this;
	    }

	    /**
	     * Creates the list if needed, ignores null, and skips an entry that the list already
	     * contains by equals: adding a, a, then null leaves [a].
	     */
	    public BussinessSendModelBuilder addActivityEntry(
	            ActivityEntry activityEntry) {
	        if (activityEntries == null) {
	            activityEntries = new ArrayList<ActivityEntry>();
	        }
	        if (activityEntry != null && !activityEntries.contains(activityEntry)) {
	            activityEntries.add(activityEntry);
	        }
	        return this;
	    }

	    public BussinessSendModelBuilder setCacheBean(
	            CacheBean cacheBean) {
	        this.cacheBean = cacheBean;
	        return this;
	    }

	    public BussinessSendModelBuilder setSubtitle(String subtitle) {
	        this.subtitle = subtitle;
	        return this;
	    }

	    public BussinessSendModelBuilder setFlagE(boolean flagE) {
	        this.flagE = flagE;
	        return this;
	    }

	    /**
	     * Passes this builder itself, not a copy, so setters called after build() still change the
	     * returned model.
	     */
	    public CtripBussinessExchangeModel build() {
	        return new CtripBussinessExchangeModel(this);
	    }

	    public void setParams(HashMap<String, String> params) {
	        this.params = params;
	    }

	    public BussinessSendModelBuilder setPageIndex(int pageIndex) {
	        this.pageIndex = pageIndex;
	        return this;
	    }

	    public BussinessSendModelBuilder setFooter(String footer) {
	        this.footer = footer;
	        return this;
	    }

	    public BussinessSendModelBuilder setFlagF(boolean flagF) {
	        this.flagF = flagF;
	        return this;
	    }

	    public BussinessSendModelBuilder setTitle(String title) {
	        this.title = title;
	        return this;
	    }

	    public BussinessSendModelBuilder setFlagG(boolean flagG) {
	        this.flagG = flagG;
	        return this;
	    }

	    /**
	     * Returns void, unlike the other setters.
	     */
	    public void setSelectionIndex(int selectionIndex) {
	        this.selectionIndex = selectionIndex;
	    }

	    public BussinessSendModelBuilder setFlagH(boolean flagH) {
	        this.flagH = flagH;
	        return this;
	    }

	    public BussinessSendModelBuilder setFlagD(boolean flagD) {
	        this.flagD = flagD;
	        return this;
	    }

	    public BussinessSendModelBuilder setFlagC(boolean flagC) {
	        this.flagC = flagC;
	        return this;
	    }

	    /**
	     * Named forms of the flags, read as BusinessDialogHelper reads them: C open the target page
	     * (footer) on success, with G open it first and let it wait for the answer (jump first sets
	     * both); D show the loading dialog (process, loading, cover), its text is the subtitle; E
	     * show the error info; F cancelable (cancel button); H back closes the loading dialog.
	     */
	    public BussinessSendModelBuilder setJumpFirst(boolean jumpFirst) {
	        // Passing false clears both C and G, even if one of them was set on its own earlier.
	        return setFlagC(jumpFirst).setFlagG(jumpFirst);
	    }

	    /**
	     * setShowProcess, setShowCover, setShowLoading and setShowProgress all write flagD, so
	     * whichever runs last decides it.
	     */
	    public BussinessSendModelBuilder setShowProcess(boolean showProcess) {
	        return setFlagD(showProcess);
	    }

	    public BussinessSendModelBuilder setCancelable(boolean cancelable) {
	        return setFlagF(cancelable);
	    }

	    public BussinessSendModelBuilder setShowCover(boolean showCover) {
	        return setFlagD(showCover);
	    }

	    public BussinessSendModelBuilder setShowErrorInfo(boolean showErrorInfo) {
	        return setFlagE(showErrorInfo);
	    }

	    public BussinessSendModelBuilder setShowError(boolean showError) {
	        return setFlagE(showError);
	    }

	    public BussinessSendModelBuilder setShowLoading(boolean showLoading) {
	        return setFlagD(showLoading);
	    }

	    public BussinessSendModelBuilder setBackable(boolean backable) {
	        return setFlagH(backable);
	    }

	    public BussinessSendModelBuilder setProcessText(String processText) {
	        return setSubtitle(processText);
	    }

	    public BussinessSendModelBuilder setShowProgress(boolean showProgress) {
	        return setFlagD(showProgress);
	    }

	    /** A background request shows no loading dialog. */
	    public BussinessSendModelBuilder setBackground(boolean background) {
	        // Inverted: setBackground(true) writes flagD false and setBackground(false) writes
	        // true, so it overrides any earlier setShowLoading call.
	        return setFlagD(!background);
	    }

	    /** A silent request is a background one: no loading dialog. */
	    public BussinessSendModelBuilder setSilent(boolean silent) {
	        return setBackground(silent);
	    }

	    public BussinessSendModelBuilder setExtraBundle(Bundle extraBundle) {
	        return setExtras(extraBundle);
	    }

	    /**
	     * Writes defaultFlag, none of the six lettered flags; setLogTag forwards here.
	     */
	    public BussinessSendModelBuilder setFlag(boolean flag) {
	        this.defaultFlag = flag;
	        return this;
	    }

	    /** The request's callbacks, under the names the screens call; each is added to the entries. */
	    public BussinessSendModelBuilder setCallback(ActivityEntry callback) {
	        return addActivityEntry(callback);
	    }

	    public BussinessSendModelBuilder setActionCallback(ActivityEntry callback) {
	        return addActivityEntry(callback);
	    }

	    public BussinessSendModelBuilder setServerInterface(ActivityEntry callback) {
	        return addActivityEntry(callback);
	    }

	    public BussinessSendModelBuilder setBusinessCallback(ActivityEntry callback) {
	        return addActivityEntry(callback);
	    }

	    public BussinessSendModelBuilder setCallBack(ActivityEntry callback) {
	        return addActivityEntry(callback);
	    }

	    public BussinessSendModelBuilder setServiceCallback(ActivityEntry callback) {
	        return addActivityEntry(callback);
	    }

	    /** A loading layout follows the request itself, as one more callback. */
	    public BussinessSendModelBuilder setLoadingLayout(ActivityEntry loadingLayout) {
	        return addActivityEntry(loadingLayout);
	    }

	    /** The page's data is the cache bean. */
	    public BussinessSendModelBuilder setViewData(CacheBean viewData) {
	        return setCacheBean(viewData);
	    }

	    /** Back closes the loading dialog (cover). */
	    public BussinessSendModelBuilder setCoverBackable(boolean coverBackable) {
	        return setFlagH(coverBackable);
	    }

	    /** The page to open (a class, a registry target or a class name) becomes the footer. */
	    public BussinessSendModelBuilder setJumpTarget(Object target) {
	        // ActivityRegistry.toClass resolves the target; the footer becomes that class's fully
	        // qualified name, or an empty string when toClass returns null.
	        Class<?> targetClass = ctrip.android.activity.registry.ActivityRegistry.toClass(target);
	        return setFooter(targetClass == null ? "" : targetClass.getName());
	    }

	    public BussinessSendModelBuilder setJumpActivity(Object target) {
	        return setJumpTarget(target);
	    }

	    /** The page to open, by its registry tag (key), is the footer. */
	    public BussinessSendModelBuilder setJumpActivityTag(String tag) {
	        // Stores the tag unchanged, so the footer can hold either a class name from
	        // setJumpTarget or a registry tag.
	        return setFooter(tag);
	    }

	    public BussinessSendModelBuilder setJumpActivityKey(String key) {
	        return setFooter(key);
	    }

	    /** The opened page's data is the cache bean. */
	    public BussinessSendModelBuilder setJumpCacheBean(CacheBean cacheBean) {
	        return setCacheBean(cacheBean);
	    }

	    public BussinessSendModelBuilder setSpaceable(boolean spaceable) {
	        this.spaceable = spaceable;
	        return this;
	    }

	    public BussinessSendModelBuilder setJumpFromUri(boolean jumpFromUri) {
	        // jumpFromUri, jumpCode and jumpUrl are parcelled, while extraMap below is not.
	        this.jumpFromUri = jumpFromUri;
	        return this;
	    }

	    public BussinessSendModelBuilder setJumpCode(String jumpCode) {
	        this.jumpCode = jumpCode;
	        return this;
	    }

	    public BussinessSendModelBuilder setJumpUrl(String jumpUrl) {
	        this.jumpUrl = jumpUrl;
	        return this;
	    }

	    public BussinessSendModelBuilder setExtraMap(Map<String, String> extraMap) {
	        this.extraMap = extraMap;
	        return this;
	    }

	    /** More names of the flags above: target first (C, G), loading dialog (D), error dialog (E), cancel (F). */
	    public BussinessSendModelBuilder setForwardFirst(boolean forwardFirst) {
	        return setJumpFirst(forwardFirst);
	    }

	    public BussinessSendModelBuilder setOpenTargetFirst(boolean openTargetFirst) {
	        return setJumpFirst(openTargetFirst);
	    }

	    /** C alone: open the target page once the answer succeeds. */
	    public BussinessSendModelBuilder setDirectJump(boolean directJump) {
	        return setFlagC(directJump);
	    }

	    public BussinessSendModelBuilder setJumpOnSuccess(boolean jumpOnSuccess) {
	        return setFlagC(jumpOnSuccess);
	    }

	    public BussinessSendModelBuilder setIsBussinessExcute(boolean bussinessExcute) {
	        return setFlagC(bussinessExcute);
	    }

	    /**
	     * setBlocking, setShowMask and setMasking all reach flagD through setShowCover.
	     */
	    public BussinessSendModelBuilder setBlocking(boolean blocking) {
	        return setShowCover(blocking);
	    }

	    public BussinessSendModelBuilder setShowMask(boolean showMask) {
	        return setShowCover(showMask);
	    }

	    public BussinessSendModelBuilder setMasking(boolean masking) {
	        return setShowCover(masking);
	    }

	    public BussinessSendModelBuilder setIsShowWaitingDialog(boolean showWaitingDialog) {
	        return setShowProcess(showWaitingDialog);
	    }

	    public BussinessSendModelBuilder setProcessFirst(boolean processFirst) {
	        return setShowProcess(processFirst);
	    }

	    public BussinessSendModelBuilder setIsNeedHideBussinessWaitingDialog(boolean hideWaitingDialog) {
	        // Inverted like setBackground: passing true clears flagD.
	        return setShowProcess(!hideWaitingDialog);
	    }

	    /**
	     * Another name for the subtitle, shared with setProcessText.
	     */
	    public BussinessSendModelBuilder setLoadingText(String loadingText) {
	        return setSubtitle(loadingText);
	    }

	    public BussinessSendModelBuilder setShowErrorDialog(boolean showErrorDialog) {
	        return setFlagE(showErrorDialog);
	    }

	    public BussinessSendModelBuilder setIsCancelable(boolean cancelable) {
	        return setFlagF(cancelable);
	    }

	    /**
	     * Both of these forward to setBackground, so passing true clears flagD.
	     */
	    public BussinessSendModelBuilder setBackgroundRequest(boolean background) {
	        return setBackground(background);
	    }

	    public BussinessSendModelBuilder setRequestInBackground(boolean background) {
	        return setBackground(background);
	    }

	    /** The page to open: a class, a registry target or a class name (footer). */
	    public BussinessSendModelBuilder setTargetActivity(Object target) {
	        return setJumpTarget(target);
	    }

	    public BussinessSendModelBuilder setJumpClass(Object target) {
	        return setJumpTarget(target);
	    }

	    /**
	     * Stores the key as the footer unchanged, without resolving it to a class.
	     */
	    public BussinessSendModelBuilder setTargetPage(String key) {
	        return setJumpActivityKey(key);
	    }

	    /** The opened page's data. */
	    public BussinessSendModelBuilder setOriginalData(CacheBean cacheBean) {
	        return setCacheBean(cacheBean);
	    }

	    /** The token of the opened page is its request code (the result comes back under it). */
	    public BussinessSendModelBuilder setToken(int token) {
	        // Writes requestCode, which stays -1 when no token is given.
	        return setRequestCode(token);
	    }

	    public BussinessSendModelBuilder setBundle(Bundle bundle) {
	        return setExtras(bundle);
	    }

	    /** The action's name is the request's title. */
	    public BussinessSendModelBuilder setActionName(String actionName) {
	        return setTitle(actionName);
	    }

	    public BussinessSendModelBuilder setLogTag(boolean logTag) {
	        return setFlag(logTag);
	    }

	    public CtripBussinessExchangeModel create() {
	        return build();
	    }

	    /**
	     * Leaves sendModel null and every other field at its initializer value.
	     */
	    public BussinessSendModelBuilder() {
	    }

	    /**
	     * Field initializers have already run, so fields not read below keep their defaults. Reads
	     * must follow the order of writeToParcel exactly, because one extra or missing read shifts
	     * every later field.
	     */
	    public BussinessSendModelBuilder(
	            Parcel source) {
	        sendModel = (SenderResultModel) source.readSerializable();
	        title = (String) source.readValue(String.class.getClassLoader());
	        // writeValue stored each flag as a boxed Boolean, so readValue yields a Boolean that
	        // is unboxed here.
	        flagC = (Boolean) source.readValue(Boolean.class.getClassLoader());
	        flagD = (Boolean) source.readValue(Boolean.class.getClassLoader());
	        flagE = (Boolean) source.readValue(Boolean.class.getClassLoader());
	        flagF = (Boolean) source.readValue(Boolean.class.getClassLoader());
	        flagG = (Boolean) source.readValue(Boolean.class.getClassLoader());
	        flagH = (Boolean) source.readValue(Boolean.class.getClassLoader());
	        subtitle = (String) source.readValue(String.class.getClassLoader());
	        footer = (String) source.readValue(String.class.getClassLoader());

	        extras = source.readBundle();
	        // A fresh map is always created here and filled from the parcel, so params is non-null
	        // after unparcelling.
	        params = new HashMap<String, String>();
	        source.readMap(params, HashMap.class.getClassLoader());
	        jumpFromUri = (Boolean) source.readValue(Boolean.class.getClassLoader());
	        jumpCode = (String) source.readValue(String.class.getClassLoader());
	        jumpUrl = (String) source.readValue(String.class.getClassLoader());
	    }

	    @Override
	    public int describeContents() {
	        // 0 declares that this parcel carries no file descriptors.
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel dest, int flag) {
	        // The write order must mirror the reads in the Parcel constructor; a new field has to
	        // go at the same position in both.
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
	        dest.writeValue(jumpFromUri);
	        dest.writeValue(jumpCode);
	        dest.writeValue(jumpUrl);
	    }

	    /**
	     * Android rebuilds a Parcelable through a public static field named CREATOR; this instance
	     * makes builders through the Parcel constructor.
	     */
	    public static final Parcelable.Creator<BussinessSendModelBuilder> CREATOR = new BuilderCreator();

	    /**
	     * createFromParcel and newArray are the Parcelable.Creator methods, and each delegates to
	     * a helper that does the work.
	     */
	    static final class BuilderCreator implements Parcelable.Creator<CtripBussinessExchangeModel.BussinessSendModelBuilder> {

	    	public CtripBussinessExchangeModel.BussinessSendModelBuilder createModel(
	    			Parcel parcel) {
	    		return new CtripBussinessExchangeModel.BussinessSendModelBuilder(parcel);
	    	}

	    	public CtripBussinessExchangeModel.BussinessSendModelBuilder[] newModelArray(
	    			int size) {
	    		// Returns an array of the given size with every slot null.
	    		return new CtripBussinessExchangeModel.BussinessSendModelBuilder[size];
	    	}

	    	@Override
	    	public CtripBussinessExchangeModel.BussinessSendModelBuilder createFromParcel(
	    			Parcel parcel) {
	    		return createModel(parcel);
	    	}

	    	@Override
	    	public CtripBussinessExchangeModel.BussinessSendModelBuilder[] newArray(
	    			int size) {
	    		return newModelArray(size);
	    	}

	    }
	}
}
