/*
 * Sends share content to an email app and turns that app's return into a statistic, a callback and
 * a toast before closing itself. onCreate picks the route from its launch extras: an image path
 * leads to shareImageByEmail, and otherwise shareTextByEmail runs. Both routes open a chooser with
 * startActivityForResult under request codes 65522 to 65524, and onActivityResult recognises those
 * codes. The static shareType and shareListener are only read when a result is reported, so they
 * must hold the wanted values before this activity starts.
 */
package ctrip.business.share.system;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareResult;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.ShareCallback;
import ctrip.business.share.ShareResourceIds;
import ctrip.business.share.util.ShareStatistics;
import ctrip.business.share.util.ShareUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EmailEntryActivity extends Activity {
	
	/**
	 * Share type passed to every callback; it is static, so all instances share it and it keeps
	 * its last assigned value.
	 */
	public static CTShareType shareType;
	/**
	 * Receiver of the result; every report checks it for null first, so leaving it null only skips
	 * the callback.
	 */
	public static ShareCallback shareListener = null;
	
	
	/**
	 * 邮件分享纯文本内容
	 * @param contentText
	 * @param subject
	 */
	private void shareTextByEmail(String contentText, String subject) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Lists every activity that accepts a plain-text ACTION_SEND; if the list is empty,
		// nothing is launched, no result arrives and no callback fires.
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
		if (!resInfo.isEmpty()) {  
			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			for (ResolveInfo info : resInfo) {
			    Intent targeted = new Intent(Intent.ACTION_SEND);
			    targeted.setType("text/plain");
			    ActivityInfo activityInfo = info.activityInfo;
			    // Keeps the first handler whose package name contains "gm" or whose activity name
			    // contains "mail"; the break ends the scan, so at most one targeted intent is
			    // kept.
			    if (activityInfo.packageName.contains("gm")||

		        		activityInfo.name.contains("mail")
			            
			            )
			    {
			    	targeted.putExtra(Intent.EXTRA_SUBJECT, subject);
			    	targeted.putExtra(Intent.EXTRA_TEXT, contentText);
			    	targeted.setPackage(activityInfo.packageName);
			    	targetedShareIntents.add(targeted);
			    	break;
			    }
			}
			Intent chooserIntent = null;
			if (!targetedShareIntents.isEmpty()) {
			    chooserIntent = Intent.createChooser(targetedShareIntents.get(0), "Select app to share");
			} 
			
			// With no match, a generic chooser over all plain-text handlers is opened with request
			// code 65523.
			if(chooserIntent == null){
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				intent.putExtra(Intent.EXTRA_TEXT, contentText);
				EmailEntryActivity.this.startActivityForResult(Intent.createChooser(intent, "请选择邮件发送系统"), 65523);
			}else{
				// The single targeted intent is both the chooser's main intent and its initial
				// intents, and the chooser is launched with request code 65524.
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
				
				try{
					EmailEntryActivity.this.startActivityForResult(chooserIntent, 65524);
				}catch(ActivityNotFoundException ex){
					ShareUtil.showToast(EmailEntryActivity.this, "Can't find share component to share");
				 }

			}
		}
	}
	
	/**
	 * 用于邮件分享图片+文本内容
	 * @param imagePath
	 * @param contentText
	 * @param subject
	 */
	private void shareImageByEmail(String imagePath, String contentText, String subject) {
		try {
			// A missing source file is not an error: targetFile stays null and the mail is sent
			// with no attachment.
			File f = new File(imagePath);
			File targetFile = null;
			if (f.exists()) {
				// The image is copied into the share directory under one fixed name, so each share
				// overwrites the previous copy; the copy result is only logged.
				String filePath = ShareUtil.getShareDir(
						EmailEntryActivity.this) + "qrcode.png";
				targetFile = new File(filePath);
				InputStream inputStream = new FileInputStream(f);
				FileOutputStream outputStream = new FileOutputStream(targetFile);
				boolean success = ShareUtil
						.copyStream(inputStream, outputStream);
				Log.d("tag", "copy sucess:"+success);
			} 

			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(Intent.EXTRA_TEXT, contentText);
			if(targetFile != null){
				Uri uri = Uri.fromFile(targetFile);  
	            intent.putExtra(Intent.EXTRA_STREAM, uri);
			}
			intent.setType("image/*");   
	        
			
			intent.setType("message/rfc822"); 
			EmailEntryActivity.this.startActivityForResult(Intent.createChooser(intent, "请选择邮件发送系统"), 65522);
			
		} catch (Exception e) {
			// Any exception while copying or launching reports CTShareResultNone and closes the
			// activity, because no activity result will follow.
			Log.d("tag", "share email exception:"+e);
			if (shareListener != null)
			shareListener.onShareResult(CTShareResult.CTShareResultNone, shareType, getString(ShareResourceIds.share_sdk_none));
			finish();
		}
	}

	
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The three request codes are handled alike: OK and CANCELED both log the finish event,
		// report CTShareResultNone and close, so the caller can't tell a sent mail from a
		// cancelled one. Any other result code leaves the activity open.
		if (requestCode == 65522 ||
				requestCode == 65523 ||
				requestCode == 65524) {
			switch (resultCode) {
			case RESULT_OK:
				ShareStatistics.logAction("c_share_result_finish", CTShare.shareParams);
				if (shareListener != null)
				shareListener.onShareResult(CTShareResult.CTShareResultNone, shareType, getString(ShareResourceIds.share_sdk_none));
				ShareUtil.showToast(EmailEntryActivity.this,
						getString(ShareResourceIds.share_sdk_finish));
				finish();
				break;
			case RESULT_CANCELED:
				ShareStatistics.logAction("c_share_result_finish", CTShare.shareParams);
				if (shareListener != null)
				shareListener.onShareResult(CTShareResult.CTShareResultNone, shareType, getString(ShareResourceIds.share_sdk_none));
				ShareUtil.showToast(EmailEntryActivity.this,
						getString(ShareResourceIds.share_sdk_finish));
				finish();
				break;
			default:
				break;
			}
		}else{
			// A request code this class did not use is still reported as finished, and the
			// activity closes.
			ShareStatistics.logAction("c_share_result_finish", CTShare.shareParams);
			if (shareListener != null)
			shareListener.onShareResult(CTShareResult.CTShareResultNone, shareType, getString(ShareResourceIds.share_sdk_none));
			ShareUtil.showToast(EmailEntryActivity.this,	getString(ShareResourceIds.share_sdk_finish));
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 String title = getIntent().getStringExtra("email_share_title");
         String content = getIntent().getStringExtra("email_share_content");
         getIntent().getStringExtra("email_share_webpage_url");
         
         // The value of the webpage URL extra is used as a local file path; null or empty selects
         // the text-only route.
         String urlIMagePath = getIntent().getStringExtra("email_share_webpage_url");
         if(!ShareUtil.isNullOrEmpty(urlIMagePath)){
        	 shareImageByEmail(urlIMagePath, content, title);
         }else{
        	 shareTextByEmail(content, title);
         }
	}
	
	
	
}
