/*
 * Lets a hosted web page drive the native title bar of an H5Container through JavaScript bridge
 * calls. refresh parses the command's JSON, then on the UI thread clears the previous bar state,
 * builds NavBarItem lists from the "centerButtons"/"center", "right" and "moreMenus" arrays, and
 * shows them as image or text buttons. The four item fields are shared state: the single click
 * listener maps the clicked view back to its item, then opens the sidebar, places a call, or sends
 * the tag name back to the page. checkNavbarItems has to run before any button view field is used.
 * setNavBarHidden and setToolBarHidden toggle whole bars.
 */
package ctrip.android.view.h5.plugin;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.android.view.train.TrainSpannableBuilder;
import ctrip.base.logical.component.commonview.sidebar.SidebarCallback;
import ctrip.base.logical.component.commonview.sidebar.SidebarView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H5NavBarPlugin extends H5Plugin {
	public static String TAG = "NavBar_a";

	/**
	 * A tag equal to "more", ignoring case, opens the sidebar with moreItemList instead of calling
	 * back to the page.
	 */
	private static final String kMoreTagName = "more";
	private static final String kPhoneTagName = "phone";
	private static final String kFavoriteTagName = "favorite";
	private static final String kFavoritedTagName = "favorited";
	private static final String kShareTagName = "share";
	
	/**
	 * Sidebar entry tags; updateImagesByTagName maps them to sidebar icons that have no pressed
	 * variant.
	 */
	protected static final String kMoreMyOrderTagName = "more_my_order";
	protected static final String kMoreMessageCenterTagName = "more_message_center";
	protected static final String kMorePhoneTagName = "more_phone";
	protected static final String kMoreShareTagName = "more_share";
	protected static final String kMoreMyFavoriteTagName = "more_my_favorite";
	
	public H5NavBarPlugin(){
		super();
	}
	
	public H5NavBarPlugin(H5Container container){
		super(container);
	}
	/**
	 * One button described by a JSON object. Its image comes from a drawable resource id when that
	 * id is above zero, otherwise from file paths relative to the web app directory.
	 */
	public class NavBarItem{
		public String tagName;
		/**
		 * Stays 0 when never set and is -1 when a_icon is empty; showImageButtonWithItem treats
		 * any value of 0 or below as no resource.
		 */
		public int imageResId;
		public int pressedImageId;
		
		public String imagePath;
		public String pressedImagePath;
		public String businessCode;
		
		public String title;
		public String pageId;

		/**
		 * For example, "imagebox/moreNormal.png" becomes the web app directory followed by that
		 * path; an empty path gives null.
		 */
		public String imageAbsolutePath(String relativePath){
            return StringUtil.isEmpty(relativePath)?
                    null:WebAppPaths.getWebAppDir()+relativePath;
		}
		
		/**
		 * Replaces the ids with built-in icons for known tags, matched ignoring case. It runs
		 * after a_icon is read, so a known tag overrides the a_icon resource. Unknown tags leave
		 * both ids as they were, and "call" and "phone" share the phone icon.
		 */
		public void updateImagesByTagName(){
			if(StringUtil.isEmpty(tagName))
				return;
			
			String normalName = "";
			String pressedName = "";
			String tag = tagName;
			if (tag.equalsIgnoreCase("call")
					|| tag.equalsIgnoreCase("phone")) {
				normalName = "icon_phone";
				pressedName = "icon_phone_focus";
			} else if (tag.equalsIgnoreCase("home")) {
				normalName = "icon_home";
				pressedName = "icon_home_focus";
			} else if (tag.equalsIgnoreCase("favorited")) {
				normalName = "icon_hybrid_favorite";
				pressedName = "icon_hybrid_favorite_pressed";
			} else if (tag.equalsIgnoreCase("favorite")) {
				normalName = "icon_hybrid_unfavorite";
				pressedName = "icon_hybrid_unfavorite_pressed";
			} else if (tag.equalsIgnoreCase(kShareTagName)) {
				normalName = "icon_hybrid_share";
				pressedName = "icon_hybrid_share_pressed";
			} else if(tag.equalsIgnoreCase(kMoreMyOrderTagName)){
				normalName = "ico_sidebar_order";
				pressedName = "";
			} else if(tag.equalsIgnoreCase(kMoreMessageCenterTagName)){
				normalName = "ico_sidebar_message";
				pressedName = "";
			} else if (tag.equalsIgnoreCase("more_home")) {
				normalName = "ico_sidebar_home";
				pressedName = "";
			}else if(tag.equalsIgnoreCase(kMoreMyFavoriteTagName)){
				normalName = "ico_sidebar_favourite";
				pressedName = "";
			}else if(tag.equalsIgnoreCase("more")){
				normalName = "iconmorenormal";
				pressedName = "";
			}else if(tag.equalsIgnoreCase("search")){
				normalName = "iconzoomnormal";
				pressedName = "";
			}else if(tag.equalsIgnoreCase(kMoreShareTagName)){
				normalName = "ico_sidebar_share";
				pressedName = "";
			}else if(tag.equalsIgnoreCase(kMorePhoneTagName)){
				normalName = "ico_sidebar_contact";
				pressedName = "";
			}

			// A sidebar tag has an empty pressed name, so pressedImageId keeps its default 0 and
			// later counts as having no pressed image.
			if(!StringUtil.isEmpty(normalName))
				imageResId = getResourceIdByName(normalName);
			if(!StringUtil.isEmpty(pressedName))
				pressedImageId = getResourceIdByName(pressedName);
		}
	}
	
	public NavBarItem rightTxtBtnItem = null;
	public NavBarItem rightImgBtn1Item = null;
	public NavBarItem rightImgBtn2Item = null;
	public NavBarItem centerBtnItem = null;
	
	/**
	 * Resolved once from the container layout by checkNavbarItems and left null until then.
	 */
	public ImageView mRightButton1;
	public ImageView mRightButton2;
	public ImageView mCenterImageView;
	public TextView mRightTxtBtn; 
	
	// More 按钮点击后在侧边栏中显示的菜单项
	ArrayList<NavBarItem> moreItemList;
	
	// 在使用前调用，初始化导航栏控件。
	final void checkNavbarItems(){
		// Each view is looked up only while its field is null, so repeated calls attach the
		// listener once. The right buttons start INVISIBLE; the center image is hidden by refresh
		// instead.
		if(mRightButton1 == null){
			mRightButton1 = (ImageView) h5Container
					.findViewById(R.id.common_titleview_btn_right1);
			mRightButton1.setVisibility(View.INVISIBLE);
			mRightButton1.setOnClickListener(clickListener);
		}
		if(mRightButton2 == null){
			mRightButton2 = (ImageView) h5Container
					.findViewById(R.id.common_titleview_btn_right2);
			mRightButton2.setVisibility(View.INVISIBLE);
			mRightButton2.setOnClickListener(clickListener);
		}
		if(mCenterImageView == null){
			mCenterImageView = (ImageView) h5Container
					.findViewById(R.id.common_titleview_imageView);
			mCenterImageView.setOnClickListener(clickListener);
		}
		if(mRightTxtBtn == null){
			mRightTxtBtn = (TextView) (h5Container
					.findViewById(R.id.common_right_navbar_textview));
			mRightTxtBtn.setOnClickListener(clickListener);
		}
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The center title and the center image share centerBtnItem, so a click on either
			// sends the same tag.
			NavBarItem item = null;
			String tagName = null;
			if (v == mRightButton1) {
				if (rightImgBtn1Item != null) {
					tagName = rightImgBtn1Item.tagName;
					item = rightImgBtn1Item;
				}
			} else if (v == mRightButton2) {
				if (rightImgBtn2Item != null) {
					tagName = rightImgBtn2Item.tagName;
					item = rightImgBtn2Item;
				}
			} else if (v == mRightTxtBtn) {
				if (rightTxtBtnItem != null) {
					tagName = rightTxtBtnItem.tagName;
					item = rightTxtBtnItem;
				}
			} else if (v == mCenterImageView
					|| v == h5Container.mCenterTitle) {
				if (centerBtnItem != null) {
					tagName = centerBtnItem.tagName;
					item = centerBtnItem;
				}
			}
			
			// The chosen sidebar entry's tag is logged and sent to the page together with an empty
			// JSON object.
			if(tagName.equalsIgnoreCase(kMoreTagName)){
				CtripActionLogUtil.logCode("c_sidebar_load", getSidebarLogParams());
				SidebarView.show(moreItemList, h5Container, new SidebarCallback() {
					@Override
					public void onItemSelected(String info) {
						Map logDic = getSidebarLogParams();
						// getSidebarLogParams returns null when the URL has no sandbox name; then
						// no tag is added and null parameters are logged.
						if (logDic != null)
							logDic.put("tagName", info);
						CtripActionLogUtil.logCode("c_sidebar_item_"+info, logDic);
						callBackToH5(info, new JSONObject());
					}
				});
			}
			else if ("call".equalsIgnoreCase(tagName)) {
				String title = null;
				String billCode = null;
				String pageId = null;
				if (item != null) {
					title = item.title;
					billCode = item.businessCode;
					pageId = item.pageId;
				}
	            ActivityInterruptor.makeCall(h5Container, title, billCode, pageId);
	        } else {
	        	callBackToH5(tagName, null);
			}
		}
	};

	/**
	 * Builds the two-line title, one style per part; with no container it returns an empty
	 * builder.
	 */
	final SpannableStringBuilder getSpannableString(String text1, String text2,
			int resId1, int resId2) {
		if(h5Container != null)
			return new TrainSpannableBuilder(h5Container).buildTwoPartText(text1, text2,
				resId1, resId2);
		return new SpannableStringBuilder("");
	}
	
	/**
	 * Returns null for a null or empty array, so callers must check for null. Missing keys become
	 * empty strings. An entry that is not an object throws JSONException, which ends the loop but
	 * keeps the items already parsed: for [obj, 5, obj] the list holds one item.
	 */
	final ArrayList<NavBarItem> getNavItemListFromJsonArray(
			JSONArray jsonArray) {
		ArrayList<NavBarItem> navItemList = null;
		if (jsonArray == null || jsonArray.length() == 0)
			return null;

		navItemList = new ArrayList<NavBarItem>();
		int i = 0;
		try {
			for (; i < jsonArray.length(); i++) {
				JSONObject itemJson = jsonArray.getJSONObject(i);
				NavBarItem item = new NavBarItem();
				item.imagePath = itemJson.optString("imagePath", "");
				item.pressedImagePath = itemJson.optString("pressedImagePath", "");
				item.tagName = itemJson.optString("tagname", "");
				item.title = itemJson.optString("value", "");
				item.pageId = itemJson.optString("pageId", "");
				item.businessCode = itemJson.optString("businessCode");

				// The a_icon value names a drawable in the app package; an empty value gives -1.
				item.imageResId = getResourceIdByName(itemJson.optString("a_icon",
						""));
				item.updateImagesByTagName();
				navItemList.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return navItemList;
	}

	/**
	 * Puts the current URL's sandbox name as moduleName and its relative file path as pageInfo.
	 * The map becomes null when no sandbox name is found.
	 */
	final Map<String, Object> getSidebarLogParams(){
		Map<String, Object> logDic = new HashMap<String, Object>();
		String path = h5Container.getLoadURL();
		
		String page_id = null;
		page_id = H5FilePath.getSandboxNameByPageURL(path);
		if (StringUtil.isEmpty(page_id))
			logDic = null;
		else {
			logDic.put("moduleName", page_id);
			page_id = H5FilePath.getRelativeFilePath(path);
			logDic.put("pageInfo", page_id);
		}
		
		return logDic;
	}

	final void hideView(View view) {
		if (view != null)
			view.setVisibility(View.INVISIBLE);
	}

	/**
	 * Measures with the view's current paint, so the result depends on the text appearance set
	 * before the call.
	 */
	private boolean isOverTextView(String text, TextView textView,
			int MaxTextViewWidth) {
		TextPaint paint = textView.getPaint();
		int width = (int) paint.measureText(text.toString());

		return width >= MaxTextViewWidth;
	}

	/**
	 * The title is always made clickable; the image listener is attached only when
	 * showImageButtonWithItem made the image visible.
	 */
	final void refreshCenterButton(NavBarItem item) {
		if (item != null) {
			setTitleText(item.title);
			centerBtnItem = item;
			
			h5Container.mCenterTitle.setVisibility(View.VISIBLE);
			h5Container.mCenterTitle.setOnClickListener(clickListener);
			
			showImageButtonWithItem(item,
					mCenterImageView);
			if (mCenterImageView.getVisibility() == View.VISIBLE)
				mCenterImageView.setOnClickListener(clickListener);
		}
	}

	/**
	 * With one item, the item goes to the rightmost button (mRightButton2) as an image, or else to
	 * the text button when it has a title; an item with neither shows nothing. With two items, the
	 * first goes to mRightButton1 and the second to mRightButton2, each only if it has an image,
	 * and no text fallback is used.
	 */
	final void refreshRightNavbarItem(ArrayList<NavBarItem> items) {
		if (items == null || items.size() == 0) {
			hideView(mRightTxtBtn);
			hideView(mRightButton1);
			hideView(mRightButton2);
		} else {
			int itemCnt = items.size();
			boolean shown = false;
			if (itemCnt == 1) {
				NavBarItem item = items.get(0);

				shown = showImageButtonWithItem(item, mRightButton2);
				if (shown) {
					rightImgBtn2Item = item;
				} else {
					if (!StringUtil.isEmpty(item.title)) {
						mRightTxtBtn.setVisibility(View.VISIBLE);
						mRightTxtBtn.setText(item.title);
						rightTxtBtnItem = item;
					}
				}
			} else if (itemCnt == 2) {
				NavBarItem item1 = items.get(0);
				NavBarItem item2 = items.get(1);

				shown = showImageButtonWithItem(item1, mRightButton1);
				if (shown) {
					rightImgBtn1Item = item1;
				}

				shown = showImageButtonWithItem(item2, mRightButton2);
				if (shown) {
					rightImgBtn2Item = item2;
				}
			}
		}
	}

	/**
	 * Chooses a style that fits. On a 1080 px wide screen where 70dp is 210 px, maxWidth is 1080 −
	 * 420 = 660. A title measuring at least 660 px switches to the 14 style; if it still reaches
	 * 660, it is left-aligned so its start stays visible.
	 */
	final void setTitleText(CharSequence title) {
		if (title != null) {
			DisplayMetrics dm = h5Container.getResources().getDisplayMetrics();
			// 标题两侧各预留70dp
			int maxWidth = dm.widthPixels
					- DensityUtil.dipToPixel(dm, 70.0f) * 2;
			TextView tv = h5Container.mCenterTitle;

			// This first measurement uses whatever text size the view holds now, which may be left
			// over from a previous title.
			boolean overWidthText = isOverTextView(title.toString(), tv, maxWidth);
			if (overWidthText) {
				tv.setTextAppearance(h5Container, R.style.text_14_ffffff);
				boolean over15 = isOverTextView(title.toString(), tv, maxWidth);
				if (over15) {
					tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				} else {
					tv.setGravity(Gravity.CENTER);
				}
			} else {
				tv.setTextAppearance(h5Container, R.style.text_18_ffffff);
				tv.setGravity(Gravity.CENTER);
			}

			tv.setText(title);
		}
	}

	/**
	 * A resource id takes priority over file paths. The result is true whenever the button was
	 * made visible, even if a drawable failed to load.
	 */
	private boolean showImageButtonWithItem(NavBarItem item, ImageView button) {
		boolean shown = false;
		if(item == null || button == null)
			return false;
		if (item.imageResId > 0) {
			button.setVisibility(View.VISIBLE);
			StateListDrawable stateListDrawable = new StateListDrawable();

			Drawable d_n = null;
			Drawable d_h = null;
			if (item.imageResId > 0) {
				d_n = h5Container
						.getResources().getDrawable(item.imageResId);
			}
			if (item.pressedImageId > 0) {
				d_h = h5Container
						.getResources()
						.getDrawable(item.pressedImageId);
			}

			// The pressed state is added before the empty default set; StateListDrawable picks the
			// first matching set, and an empty set matches every state.
			if (d_h != null) {
				stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, d_h);
			}
			if (d_n != null) {
				stateListDrawable.addState(new int[] {}, d_n);
			}
			button.setImageDrawable(stateListDrawable);
			shown = true;
		} else if (!StringUtil.isEmpty(item.imagePath)) {
			button.setVisibility(View.VISIBLE);
			StateListDrawable stateListDrawable = new StateListDrawable();

			Drawable d_n = null;
			Drawable d_h = null;
			// Drawable.createFromPath returns null when the file cannot be decoded; no state is
			// added for it then.
			if (!StringUtil.isEmpty(item.imagePath)) {
				d_n = Drawable.createFromPath(item.imageAbsolutePath(item.imagePath));
			}
			if (!StringUtil.isEmpty(item.pressedImagePath)) {
				d_h = Drawable.createFromPath(item.imageAbsolutePath(item.pressedImagePath));
			}
			if (d_h != null) {
				stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
					d_h);
			}
			if (d_n != null) {
				stateListDrawable.addState(new int[] {}, d_n);
			}
			button.setImageDrawable(stateListDrawable);
			shown = true;
		}

		return shown;
	}
	
    /**
     * getIdentifier returns 0 for an unknown name, and an empty name gives -1; both later count as
     * no image.
     */
    public int getResourceIdByName(String resourceName) {
    	if(StringUtil.isEmpty(resourceName))
    		return -1;
	    return h5Container.getResources().getIdentifier(resourceName, "drawable", h5Container.getPackageName());
	}
    
	
	/**
	 * {"value":"","tagname":"more","a_icon":"",
	 * 	"imagePath":"imagebox/moreNormal.png",
	 * 	"pressedImagePath":"imagebox/moreHigh.png"}
	 */
	@JavascriptInterface
	public void refresh(String url){
		// The bridge calls this off the UI thread, so view changes are posted through
		// runOnUiThread. isUseH5Back is set before posting, which makes the page handle the back
		// action.
		writeLog(url);
		final H5URLCommand h5URLCommand = new H5URLCommand(url);
		final JSONObject argumentsDict = h5URLCommand.getArgumentsDict();
		// 返回事件交由H5处理
		h5Container.isUseH5Back = true;
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				checkNavbarItems();
				
				// 需要先将以前设置的图消除后再处理
				try {
					// Clearing the items first keeps a button from an earlier configuration from
					// sending a stale tag when clicked.
					ArrayList<NavBarItem> navItemList = null;
					centerBtnItem = null;
					rightTxtBtnItem = null;
					rightImgBtn1Item = null;
					rightImgBtn2Item = null;
					
					// 隐藏所有按钮并清除中间区域的点击事件
					hideView(mRightButton1);
					hideView(mRightButton2);
					hideView(mRightTxtBtn);
					hideView(mCenterImageView);
					mCenterImageView.setOnClickListener(null);
					h5Container.mCenterTitle.setOnClickListener(null);
					/* 处理center
					  {"center":[{"value":"北京","tagname":"title"},{"value":"西安","tagname":"subtitle"}], 或
					   "centerButtons":[{"value":"找酒店","tagname":"title","imagePath":"imagebox/searchNormal.png","pressedImagePath":"imagebox/searchHigh.png"}]
					  }
					*/
					JSONArray centerButtons = argumentsDict.optJSONArray("centerButtons");
					// centerButtons takes priority and only its first entry is used. Otherwise
					// "center" with one entry sets a plain title. With two or more entries, the
					// second must have tagname "subtitle"; if it does not, the title text is left
					// unchanged.
					navItemList = getNavItemListFromJsonArray(centerButtons);
					
					if (navItemList != null && navItemList.size() > 0)
						refreshCenterButton(navItemList.get(0));
					else{
						JSONArray centers = argumentsDict.optJSONArray("center");
						if(centers != null) {
							int cnt = centers.length();
							JSONObject ctripTitleObj = centers.optJSONObject(0);
							String centerTitleText = ctripTitleObj.optString("value", "");
							if (cnt == 1) {
								setTitleText(centerTitleText);
								h5Container.mCenterTitle.setVisibility(View.VISIBLE);
							} else if (cnt > 1) {
								// center 含subtitle时显示为两行
								JSONObject ctripSubTitleObj = centers.optJSONObject(1);
								String tagSubTitle = ctripSubTitleObj.optString("tagname","");
								if ("subtitle".equalsIgnoreCase(tagSubTitle)) {
									String centerSubTitleText = ctripSubTitleObj.optString("value","");
									CharSequence textCS = getSpannableString( centerTitleText + "\n", centerSubTitleText,
											R.style.text_18_ffffff, R.style.text_15_90c9ff);
									setTitleText(textCS);
									h5Container.mCenterTitle.setVisibility(View.VISIBLE);
								}
							}
						}
					}
					
					// 处理右边按钮，最多取前两项
					JSONArray rights = argumentsDict.optJSONArray("right");
					// The bar has two right image buttons, so only the first two entries are kept.
					navItemList = getNavItemListFromJsonArray(rights);
					if(navItemList != null && navItemList.size() > 2){
						navItemList = new ArrayList<NavBarItem>(navItemList.subList(0, 2));
					}
					refreshRightNavbarItem(navItemList);

					// 处理更多按钮的菜单项
					JSONArray moreMenus = argumentsDict.optJSONArray("moreMenus");
					// Replaced on every refresh and null when "moreMenus" is absent; the "more"
					// click passes it to SidebarView.show as it is.
					moreItemList = getNavItemListFromJsonArray(moreMenus);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// The callback is sent right after posting, so the page may get it before the bar is
		// redrawn.
		callBackToH5(h5URLCommand.getCallbackTagName(), null);
	}

	@JavascriptInterface
	public void setNavBarHidden(String url) {
		writeLog(url);
		final H5URLCommand h5URLCommand = new H5URLCommand(url);
		final JSONObject argumentsDict = h5URLCommand.getArgumentsDict();
		// isHidden defaults to true, so a missing key hides the bar. GONE also frees its layout
		// space.
		final boolean hidden = argumentsDict.optBoolean("isHidden", true);
		
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(hidden)
					h5Container.mTitleView.setVisibility(FrameLayout.GONE);
				else
					h5Container.mTitleView.setVisibility(FrameLayout.VISIBLE);				
			}});
		callBackToH5(h5URLCommand.getCallbackTagName(), null);
	}

	@JavascriptInterface
	public void setToolBarHidden(String url) {
		writeLog(url);
		final H5URLCommand h5URLCommand = new H5URLCommand(url);
		final JSONObject argumentsDict = h5URLCommand.getArgumentsDict();
		// Same rule as setNavBarHidden, applied to the bottom bar view bottomBinner.
		final boolean hidden = argumentsDict.optBoolean("isHidden", true);
		
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(hidden)
					h5Container.bottomBinner.setVisibility(FrameLayout.GONE);
				else
					h5Container.bottomBinner.setVisibility(FrameLayout.VISIBLE);				
			}});
		
		callBackToH5(h5URLCommand.getCallbackTagName(), null);
	}
}
