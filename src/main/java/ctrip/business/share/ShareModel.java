/*
 * Holds one share's content, meaning title, message, webpage URL and an image given as a Bitmap or
 * an image URL, and adapts it to a channel. CTShare calls prepareFor before dispatching; it may
 * append the URL to the message and, for image channels, write the image as a PNG in the share
 * directory and put that file path into imageUrl. A remote image is fetched through Universal
 * Image Loader behind a progress dialog, so imageUrl can change after prepareFor has returned.
 */
package ctrip.business.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import ctrip.business.share.util.ShareUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareModel {
	private String title;
    private String message;
    private String webpageUrl;
    private Bitmap bitmap;
    private String imageUrl;
    
    
    public ShareModel(String title, String message, String webpageUrl, Bitmap bitmap) {
		super();
		this.title = title;
		this.message = message;
		this.webpageUrl = webpageUrl;
		this.bitmap=bitmap;
	}

    public ShareModel(String title, String message, String webpageUrl,
                      String imageUrl) {
        super();
        this.title = title;
        this.message = message;
        this.webpageUrl = webpageUrl;
        this.imageUrl = imageUrl;
    }

	public String getTitle(){
   	 return this.title;
    }
    /**
     * Text channels get webpageUrl appended with no separator, e.g. message "Hi" and URL "u" give
     * "Hiu"; a null message gives "nullu", and each further call appends the URL again.
     */
    public void prepareFor(Context context, CTShare.CTShareType shareType) {
   	 switch (shareType) {
   	 case CTShareTypeSMS:
   	 case CTShareTypeSinaWeibo:
   	 case CTShareTypeOSMore:
   	 case CTShareTypeEmail:
   	 case CTShareTypeCopy:
   		if (!ShareUtil.isNullOrEmpty(webpageUrl))
   		 {
   			this.message += webpageUrl;
   		 }
   	 default:
   		break;
   	 }
   	 
   	 // Only the two Weixin types, QQ and SinaWeibo prepare an image; QQZone keeps imageUrl
   	 // unchanged.
   	 switch (shareType) {
   	 case CTShareTypeWeixinCircle:
   	 case CTShareTypeWeixinFriend:
   	 case CTShareTypeQQ:
        case CTShareTypeSinaWeibo:
            this.prepareImage(context, shareType);
            break;
   	 default:
   		break;
   	 }
    }
    
    public void setImageUrl(String filePath){
   	 this.imageUrl = filePath;
    }
    
    public String getMessage(){
   	 return this.message;
    }

	public void prepareImage(final Context context,CTShare.CTShareType shareType) {
		String path = ShareUtil.getShareDir((Context) null);
		// 当前传入的有图片bitmap
		if (this.bitmap != null) {

			// A Bitmap is used as is for Weixin; other channels get it saved under the fixed name
			// shareBitmap.png, so each share replaces the previous file.
			if (shareType != CTShare.CTShareType.CTShareTypeWeixinFriend
					&& shareType != CTShare.CTShareType.CTShareTypeWeixinCircle) {
				final String filePath=path+"shareBitmap.png";
			File file = new File(filePath);
			if (file.exists())
				file.delete();

				saveBitmap(filePath, bitmap);
				// imageUrl is switched to the local path only when the file exists after saving.
				if (file.exists()) {
					setImageUrl(filePath);
				}
			}
		}
		// 当前传入的没有图片bitmap，只有图片url；
		else if (!ShareUtil.isNullOrEmpty(this.imageUrl)) {

			// The cache file is named by the MD5 of the URL, so an image already downloaded once
			// is reused without loading it again.
			final String filePath = path + ShareUtil.md5(this.imageUrl) + ".png";
			if (new File(filePath).exists())
			{
				setImageUrl(filePath);
				return;
			}
			
			final ProgressDialog dialog = new ProgressDialog(context,ShareResources.CtripProgressDialog);
			ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
					context);
			ImageLoaderConfiguration config = builder.build();
			// The loader is configured again on every download that is not cached.
			ImageLoader.getInstance().init(config);

			ImageLoader.getInstance().loadImage(this.imageUrl,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							dialog.setMessage("加载中...");
							dialog.show();
						}

						public void onLoadingProgress(int progress) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							dialog.dismiss();
						}

						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							// Runs after prepareFor has returned; failure and cancel only dismiss
							// the dialog, leaving imageUrl as the remote URL.
							saveBitmap(filePath, loadedImage);
							if (new File(filePath).exists())
								setImageUrl(filePath);
							dialog.dismiss();
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							dialog.dismiss();
						}
					});
		}
	}

	public String getWebpageUrl(){
   	 return this.webpageUrl;
    }

	public String getImageUrl(){
   	 return this.imageUrl;
	}

    public Bitmap getBitmap()
    {
        return this.bitmap;
    }
    
	@Override
	public String toString() {
		String descri = "CTShareModel"+" title:"+this.title+" message:"+this.message+" webpageUrl:"+this.webpageUrl+" imageUrl:"+this.imageUrl+" bitmap:"+this.bitmap;
		return descri;
	}

	/**
	 * Creates the file and writes the bitmap as PNG, a lossless format for which the quality value
	 * 100 has no effect; each IOException is printed and the remaining steps still run.
	 */
	private void saveBitmap(String filePath,Bitmap bitmap)
	{
		
		File  file = new File(filePath);  
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		} 
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(file);
				} catch (FileNotFoundException e) {
			e.printStackTrace();   
			}
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
				try {
					fileOutputStream.flush();   
				} catch (IOException e) { 
					e.printStackTrace(); 
					}
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	}
    
}
