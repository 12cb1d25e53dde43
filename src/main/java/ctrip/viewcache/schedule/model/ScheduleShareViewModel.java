/*
 * View model with what a schedule share needs: a title, content, a link, share text, email share
 * text, and an image as a bitmap or drawable.
 */
package ctrip.viewcache.schedule.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import ctrip.business.ViewModel;

public class ScheduleShareViewModel extends ViewModel {

	public String title;
	public String content;
	public String url;
	public String shareContent;
	public String emailShareContent;
	public Bitmap bitmap;
	public Drawable drawable;
}
