/*
 * Runs a share of a ShareModel to a social, messaging or system channel. share and shareOsMore
 * copy the business code and client id into the static shareParams map, log an init event and open
 * ShareDialog through showPanel. The type the user picks comes back through ShareTypeListener into
 * doShare, while the dialog's OS-more and cancel actions are handled inside showPanel. shareAs
 * skips the dialog and calls doShare directly. doShare logs the click, lets the model prepare
 * itself for the type, stores the callback in static fields of the matching entry activity and
 * hands the model to ShareDispatcher.
 */
package ctrip.business.share;

import android.content.Context;
import android.util.Log;

import ctrip.business.share.util.ShareDispatcher;
import ctrip.business.share.util.ShareStatistics;
import ctrip.business.share.util.ShareUtil;
import ctrip.business.share.qqapi.TencentEntryActivity;
import ctrip.business.share.system.EmailEntryActivity;
import ctrip.business.share.system.SMSEntryActivity;
import ctrip.business.share.wbsina.WBSinaEntryActivity;
import ctrip.business.share.wxapi.WXBaseEntryActivity;

import java.util.HashMap;

public class CTShare {
	/**
	 * Keys under which values are put into shareParams; they are instance fields, but the map they
	 * index is static.
	 */
	public String businessCodeKey = "businessCode";
	public String clientIdKey = "clientId";
	public String shareTypeKey = "shareType";
	
	private String businessCode;
	private String clientId;

	Context context;

	/**
	 * One map shared by every instance; each call overwrites the same keys, and the whole map is
	 * passed with every logged event.
	 */
	public static HashMap<String, Object> shareParams = new HashMap<String, Object>();

	/**
	 * Creates the share directory here so that ShareModel.prepareImage can later write image files
	 * into it.
	 */
	public CTShare(Context context,String businessCode) {
		this.context = context;
		this.businessCode = businessCode;
		
		//创建分享使用的文件夹.
		ShareUtil.ensureShareDir(context);
	}


	/**
	 * Does nothing when context is null; the OS-more action shares only the title and text
	 * captured when the panel opened, without calling prepareFor, so no webpage URL is appended.
	 */
	private void showPanel(ShareTypeListener shareTypeListener,
			final String title, final String text) {
		if (context != null) {
			ShareActionListener shareListener = new ShareActionListener() {
				public void onAction() {
					shareParams.put(shareTypeKey, CTShare.CTShareType.CTShareTypeOSMore);
					ShareStatistics.logAction("c_share_operation_click", shareParams);
					ShareDispatcher.getInstance(context).shareByOsMore(title, text);
				}
			};

			CancelListener cancelListener = new CancelListener() {
				public void onCancel() {
					shareParams.put(shareTypeKey, CTShare.CTShareType.CTShareTypeCancel);
					ShareStatistics.logAction("c_share_operation_click", shareParams);
				}
			};

			ShareDialog.show(context, shareTypeListener, shareListener,
					cancelListener);
		}
	}

	/**
	 * The debug log runs before the null check, so a null type or model is still logged, but then
	 * returns without logging or invoking the callback.
	 */
	private void doShare(CTShareType shareType, ShareModel model, ShareCallback shareCallback) {

		Log.d("CTShare", "startToShare: " + model);
		
		if (shareType == null || model == null) {
			return;
		}
		
		shareParams.put(shareTypeKey, shareType);
		ShareStatistics.logAction("c_share_operation_click", shareParams);

		// prepareFor changes the model itself, appending the webpage URL to the message for some
		// types and possibly replacing imageUrl, so it must run before the dispatcher reads the
		// model.
		model.prepareFor(context, shareType);

		switch (shareType) {
		case CTShareTypeWeixinFriend: 
		case CTShareTypeWeixinCircle:
			// Callback and type are stored in static fields of the entry activity before
			// dispatching; Copy stores no callback, and None, OSMore and Cancel reach the default
			// branch and dispatch nothing.
			WXBaseEntryActivity.shareType = shareType;
			WXBaseEntryActivity.shareListener = shareCallback;
			// The boolean is true only for WeixinCircle, so WeixinFriend passes false.
			ShareDispatcher.getInstance(context).shareToWeixin(model,shareType==CTShareType.CTShareTypeWeixinCircle);
			break;
		case CTShareTypeSinaWeibo:
			WBSinaEntryActivity.shareListener = shareCallback;
			ShareDispatcher.getInstance(context).shareToSinaWeibo(model);
			break;
		case CTShareTypeQQ:
			TencentEntryActivity.shareType = shareType;
			TencentEntryActivity.listener = shareCallback;
			ShareDispatcher.getInstance(context).shareToQQ(model);
			break;
		case CTShareTypeQQZone:
			TencentEntryActivity.shareType = shareType;
			TencentEntryActivity.listener = shareCallback;
			ShareDispatcher.getInstance(context).shareToQQZone(model);
			break;
		case CTShareTypeCopy:
			ShareDispatcher.getInstance(context).shareByCopy(model);
			break;
		case CTShareTypeSMS:
			SMSEntryActivity.shareType = shareType;
			SMSEntryActivity.shareListener = shareCallback;
			ShareDispatcher.getInstance(context).shareBySMS(model);
			break;
		case CTShareTypeEmail:
			EmailEntryActivity.shareType = shareType;
			EmailEntryActivity.shareListener = shareCallback;
			ShareDispatcher.getInstance(context).shareByEmail(model);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Unlike share and shareOsMore, logs no init event and shows no dialog.
	 */
	public void shareAs(ShareModel model,CTShare.CTShareType shareType, ShareCallback shareCallback) {
		
		copyParamToShareParams();
		doShare(shareType, model, shareCallback);
}

	/**
	 * Each type except None carries a distinct bit value, e.g. QQ is 1 << 3 = 8 and Cancel is 1 <<
	 * 9 = 512, next to a display name.
	 */
	public static enum CTShareType {
		CTShareTypeNone("None", 0), 
		CTShareTypeWeixinFriend("WeixinFriend", 1), 
		CTShareTypeWeixinCircle("WeixinCircle", 1 << 1), 
		CTShareTypeSinaWeibo("SinaWeibo", 1 << 2), 
		CTShareTypeQQ("QQ", 1 << 3), 
		CTShareTypeQQZone("QQZone", 1 << 4), 
		CTShareTypeSMS("SMS", 1 << 5), 
		CTShareTypeEmail("Email", 1 << 6), 
		CTShareTypeCopy("Copy", 1 << 7), 
		CTShareTypeOSMore("OSMore", 1 << 8), 
		CTShareTypeCancel("Cancel", 1 << 9);

		CTShareType(String name, int value) {
			this.name = name;
			this.value = value;
		}

		private String name;
		private int value;

		public String getName() {
			return this.name;
		}

		public int getValue() {
			return this.value;
		}

		/**
		 * Matches names case-sensitively by equals, so "qq" or a null name finds nothing and
		 * returns CTShareTypeNone.
		 */
		public static CTShareType getShareTypeByName(String name) {
			for (CTShareType item : CTShareType.values()) {
				if (item.getName().equals(name)) {
					return item;
				}
			}

			return CTShareTypeNone;
		}
	}
	
	/**
	 * Outcomes reported through ShareCallback, numbered 0 to 4.
	 */
	public static enum CTShareResult {
		CTShareResultNone(0),
		CTShareResultSuccess(1),
		CTShareResultFail(2),
		CTShareResultCancel(3),
		CTShareResultParamError(4);
		
		CTShareResult(int value){
			this.value = value;
		}
		
		private int value;
		
		public int getValue(){
			return this.value;
		}
	}


	public String getClientId() {
		return this.clientId;
	}
	
	private void copyParamToShareParams(){
        shareParams.put(businessCodeKey, businessCode);
        shareParams.put(clientIdKey, this.getClientId());
	}
	
    /**
     * Title and message for the panel come from the provider's OSMore model; after a type is
     * chosen the provider is asked again for that type, so each channel can get its own model.
     */
    public void shareOsMore(final ShareModelProvider modelProvider,final ShareCallback callback) {
   	 copyParamToShareParams();
   	 ShareStatistics.logAction("c_share_init", shareParams);

   	 String title = modelProvider.getModel(CTShare.CTShareType.CTShareTypeOSMore).getTitle();
   	 String string = modelProvider.getModel(CTShare.CTShareType.CTShareTypeOSMore).getMessage();

   	 ShareTypeListener shareListener  = new ShareTypeListener() {
   		 public void onShareTypeSelected(CTShare.CTShareType shareType) {
   			 CTShare.this.doShare(shareType, modelProvider.getModel(shareType), callback);
   		 }
   	 };
   	 this.showPanel(shareListener, title, string);
    }

	/**
	 * The one model is shared for whichever type is chosen, and the title and text are read before
	 * prepareFor can append the URL.
	 */
	public void share(final ShareModel model, final ShareCallback shareCallback) {
		 copyParamToShareParams();
		 ShareStatistics.logAction("c_share_init", shareParams);
		
		String title = model.getTitle();
		String text = model.getMessage();
		ShareTypeListener shareListener = new ShareTypeListener() {
			public void onShareTypeSelected(CTShare.CTShareType shareType) {
				CTShare.this.doShare(shareType, model, shareCallback);	
			}
		};
		this.showPanel(shareListener, title, text);
	}

}
