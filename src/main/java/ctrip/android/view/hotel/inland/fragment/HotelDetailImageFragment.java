/*
 * Shows a hotel's photos as tabbed groups, either in a sectioned list or in a page-by-page image
 * viewer, and links photos tagged with a group-buy product to an H5 detail page. onCreateView
 * copies the image groups from the HotelDetailCacheBean, inflates the layout and calls initViews.
 * initViews builds the two list sections, then initImageScroll builds the group tabs, sets up the
 * viewer and selects group 0. Tapping a list image records whether it came from the main or the
 * sub list, fills and opens the viewer, and updates the group-buy label; closeImageViewer returns
 * to the list. The fields currentGroupIndex, showingMainImages, listMode, fullScreen and
 * titleBarShown are shared by these paths and decide which list, title and label appear.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.view.R;
import ctrip.android.view.h5.url.H5HotelURL;
import ctrip.android.view.hotel.common.widget.AutoExpandContainer;
import ctrip.android.view.hotel.common.widget.HeaderItem;
import ctrip.android.view.hotel.common.widget.ListSection;
import ctrip.android.view.hotel.common.widget.SectionBuilder;
import ctrip.android.view.hotel.inland.list2.AdapterFactory;
import ctrip.android.view.hotel.inland.list2.BaseFragment;
import ctrip.android.view.hotel.inland.list2.ImageListAdapter;
import ctrip.android.view.hotel.inland.list2.ItemClickListener;
import ctrip.android.view.hotel.inland.list2.PinnedHeaderCtripBottomRefreshListView;
import ctrip.android.view.hotel.inland.list2.SectionedAdapter;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.component.widget.CtripGrouponInfoBar;
import ctrip.base.logical.component.widget.CtripImageScrollView;
import ctrip.base.logical.component.widget.CtripImageViewFlow;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.ImageScrollListener;
import ctrip.base.logical.component.widget.ImageViewerHost;
import ctrip.base.logical.component.widget.LoadMoreListener;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelImageViewModel;
import ctrip.viewcache.hotel.viewmodel.RelateGrouponViewModel;

import java.util.ArrayList;

public class HotelDetailImageFragment extends BaseFragment implements View.OnClickListener, ImageViewerHost, TitleViewListener {
	/**
	 * Set only when viewCacheBean is a HotelDetailCacheBean; reloadData reads hotelImageList from
	 * it.
	 */
	private HotelDetailCacheBean cacheBean;

	View rootView;
	CtripTitleView titleView;
	private PinnedHeaderCtripBottomRefreshListView listView;
	private CtripGrouponInfoBar grouponInfoBar;

	/**
	 * True while the list is visible and false while the viewer is open; updateTitleText uses it
	 * to choose between a count title and a "current/total" title.
	 */
	private boolean listMode = true;
	/**
	 * Tracks whether enterFullScreen set FLAG_FULLSCREEN; while it is true, scrolling the viewer
	 * leaves the group-buy label untouched.
	 */
	boolean fullScreen;
	private View gridContainer;
	private FrameLayout flowContainer;
	private AutoExpandContainer expandContainer;
	CtripImageScrollView imageScrollView;
	private SectionedAdapter listAdapter;

	/**
	 * One entry per group tab. It is refilled in place with clear then addAll, so the same list
	 * object is kept.
	 */
	private ArrayList<HotelImageViewModel> imageGroups = new ArrayList<HotelImageViewModel>();
	private ArrayList<View> groupTabViews;
	private ArrayList<String> groupNames;
	/**
	 * Must be set before initGroupTabs runs, because both of its loops are bounded by it.
	 */
	private int groupCount;
	private int currentGroupIndex;
	/**
	 * Count shown in the list-mode title: the group's main images plus its sub images, but the sub
	 * images count only for group 0. For example, group 0 with 10 main and 4 sub images gives 14,
	 * while group 1 with 6 main and 3 sub gives 6.
	 */
	private int imageCount;
	/**
	 * Chooses which list of the current group the viewer, updateImageGroupon and closeImageViewer
	 * index into.
	 */
	boolean showingMainImages;
	boolean titleBarShown = true;
	private String actionCodePrefix;
	
	private ListSection mainImageAdapter;
	private ListSection subImageAdapter;

	/**
	 * Both listeners set showingMainImages before openImageViewer, because prepareImageData reads
	 * it to pick the list; position is the index within that list.
	 */
	private ItemClickListener<HotelBasicImageViewModel> mainImageClickListener = new ItemClickListener<HotelBasicImageViewModel>() {
		@Override
		public void onItemClick(HotelBasicImageViewModel item, int position, View view) {
			showingMainImages = true;
			openImageViewer(position);
			updateImageGroupon(position);
		}
	};
	private ItemClickListener<HotelBasicImageViewModel> subImageClickListener = new ItemClickListener<HotelBasicImageViewModel>() {
		@Override
		public void onItemClick(HotelBasicImageViewModel item, int position, View view) {
			showingMainImages = false;
			openImageViewer(position);
			updateImageGroupon(position);
		}
	};

	/**
	 * Stores the product on the cache bean and hands the bean to the builder for the H5 page. If
	 * viewCacheBean is not a HotelDetailCacheBean, the jump still happens without a bean.
	 */
	private void openGrouponDetail(RelateGrouponViewModel currentRelateGroupon) {
		H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
		builder.modelType = 1;
		builder.hotelPageType = H5HotelURL.eH5HotelType.H5HotelType_Group;
		builder.hotelActionType = H5HotelURL.eH5HotelURLType.H5GrouponURLType_GroupDetail_FromDRG;
		if (viewCacheBean instanceof HotelDetailCacheBean) {
			((HotelDetailCacheBean) viewCacheBean).currentRelateGroupon = currentRelateGroupon;
			builder.cacheBean = ((HotelDetailCacheBean) viewCacheBean);
		}
		H5JumpModel h5JumpModel = builder.creator();
		H5JumpUtil.goToH5Page(getActivity(), h5JumpModel);
	}

	/**
	 * position indexes the main or sub list of the current group, as chosen by showingMainImages.
	 * A tagged image shows the viewer's label; an untagged one hides both the label and the info
	 * bar. The method also recomputes imageCount with the same group-0 rule as selectGroup.
	 */
	private void updateImageGroupon(int position) {
		HotelImageViewModel model = imageGroups.get(currentGroupIndex);
		ArrayList<HotelBasicImageViewModel> images = showingMainImages ? model.mainImageList : model.subImageList;
		HotelBasicImageViewModel document = images.get(position);
		boolean hasGrouponLabel = document.hasGrouponLabel;
		imageCount = model.mainImageList.size();
		if (currentGroupIndex == 0) {
			imageCount += model.subImageList.size();
		}
		if (hasGrouponLabel) {
			RelateGrouponViewModel grouponGroup = document.grouponProduct;
			imageScrollView.showGrouponLabel(hasGrouponLabel, grouponGroup);
			imageScrollView.setGoGrouponClickListener(grouponClickListener);
		} else {
			grouponInfoBar.setVisibility(View.GONE);
			imageScrollView.hideGrouponLabel();
		}

	}

	/**
	 * INVISIBLE keeps the title's layout space, unlike the GONE used by the tap handler.
	 */
	public void setTitleVisible(boolean show) {
		if (show) {
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.INVISIBLE);
		}
	}

	protected SenderResultModel createSenderModel() {
		super.setSenderToken("HotelDetailImage", ((SenderResultModel) null).getToken());
		return null;
	}

	public String getPageClassName() {
		return this.getClass().getName();
	}

	public boolean isListMode() {
		return listMode;
	}

	public void closeImageViewer() {
		if (rootView != null)
			rootView.setBackgroundColor(getResources().getColor(R.color.white));
		titleView.setVisibility(View.VISIBLE);
		gridContainer.setVisibility(View.VISIBLE);
		// map the viewer position back to a row of the image list
		int p = imageScrollView.getScrollPosition();
		// In main mode the list row is half the viewer index, so index 5 gives row 2. In sub mode
		// the main list size is added first, so 7 main images and viewer index 3 give (7+3)/2 = 5.
		if (showingMainImages) {
			p = p / 2;
		} else {
			p = (imageGroups.get(currentGroupIndex).mainImageList.size() + p) / 2;
		}
		listView.setSelection(p);
		imageScrollView.setVisibility(View.GONE);
		listMode = true;
		updateTitleText(listMode);
		exitFullScreen();
	}

	@Override
	public void onButtonClick(View view) {
	}

	/**
	 * currentGroupIndex and imageCount are set before updateTitleText and refreshAdapters, because
	 * both read them.
	 */
	private void selectGroup(int index) {
		currentGroupIndex = index;
		HotelImageViewModel model = imageGroups.get(currentGroupIndex);
		imageCount = model.mainImageList.size();
		if (index == 0)
			imageCount += model.subImageList.size();
		updateTitleText(listMode);

		if (model.hasGrouponProduct) {
			grouponInfoBar.setVisibility(View.VISIBLE);
			grouponInfoBar.setOnClickListener(grouponClickListener);
			RelateGrouponViewModel viewModel = model.grouponProduct;
			// The tag carries the product so that grouponClickListener can read it when the bar is
			// tapped.
			grouponInfoBar.setTag(viewModel);
			grouponInfoBar.setGrouponInfo(StringUtil.getCurrencySymbol(viewModel.productCurrency), viewModel.productPriceStr,
					viewModel.productName);
		} else {
			grouponInfoBar.setVisibility(View.GONE);
		}

		Resources res = getActivity().getResources();
		// Recolours every tab, giving the selected group one colour and all others another.
		for (int i = 0; i < groupTabViews.size(); i++) {
			View groupTabView = groupTabViews.get(i);
			TextView tv = (TextView) groupTabView.findViewById(R.id.tab_text);
			if (i == currentGroupIndex) {
				tv.setTextColor(res.getColor(R.color.inland_color_999_999));
			} else {
				tv.setTextColor(res.getColor(R.color.inland_color_ccc));
			}
		}

		refreshAdapters();
	}

	/**
	 * Builds two pinned, non-collapsible sections, each with its own adapter from AdapterFactory.
	 * The main section hides its header. The sub section shows a header whose view is disabled and
	 * has its arrow and text views hidden.
	 */
	private void createAdapters() {
		BaseAdapter imageListAdapter = AdapterFactory.create().createAdapter(HotelBasicImageViewModel.class, null);
		mainImageAdapter = new SectionBuilder().setAdapter(imageListAdapter).setShowHeader(false)
				.setHeader(new HeaderItem("")).setPinned(true).setCollapsible(false).build();
		imageListAdapter = AdapterFactory.create().createAdapter(HotelBasicImageViewModel.class, null);
		subImageAdapter = new SectionBuilder()
				.setAdapter(imageListAdapter)
				.setShowHeader(true)
				.setHeader(new HeaderItem("以下图片为用户上传") {
					@Override
					public View getExtraView() {
						return null;
					}

					@Override
					protected View createView() {
						View convertView = super.createView();
						convertView.setEnabled(false);
						View v = convertView.findViewById(R.id.header_arrow_image);
						if (v != null) {
							v.setVisibility(View.GONE);
						}
						v = convertView.findViewById(R.id.header_text);
						if (v != null) {
							v.setVisibility(View.GONE);
						}
						return convertView;
					}
				}).setPinned(true).setCollapsible(false).build();

	}

	private void initGroupTabs() {
		// Clearing first keeps repeated calls from reloadData from duplicating tabs.
		expandContainer.removeAllViews();
		groupTabViews = new ArrayList<View>(groupCount);
		groupNames = new ArrayList<String>(groupCount);
		for (int i = 0; i < groupCount; i++) {
			HotelImageViewModel model = imageGroups.get(i);
			groupNames.add(model.imageGroupName);
		}
		for (int i = 0; i < groupCount; i++) {
			HotelImageViewModel model = imageGroups.get(i);
			View groupTabView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_image_group_tab, null);
			if (model.hasGrouponProduct)
				groupTabView.findViewById(R.id.tuan_image_mark).setVisibility(View.VISIBLE);
			TextView tv = (TextView) groupTabView.findViewById(R.id.tab_text);
			tv.setGravity(Gravity.CENTER);
			tv.setTextAppearance(getActivity(), R.style.hotel_inland_32px_999_999);
			tv.setText(model.imageGroupName);
			tv.setSingleLine(true);
			// onClick reads this Integer tag to know which group was tapped.
			groupTabView.setTag(Integer.valueOf(i));
			groupTabView.setOnClickListener(this);
			groupTabViews.add(groupTabView);
			expandContainer.addView(groupTabView);
		}
	}

	/**
	 * listView must already be found, which onCreateView does before calling here. createAdapters
	 * must run before addSection, or the sections would be null.
	 */
	private void initViews() {
		grouponInfoBar = (CtripGrouponInfoBar) rootView.findViewById(R.id.explore_introduction_above);
		gridContainer = rootView.findViewById(R.id.listview_container);
		flowContainer = (FrameLayout) rootView.findViewById(R.id.flow_container);

		expandContainer = (AutoExpandContainer) rootView.findViewById(R.id.grid_group_container);
		groupCount = imageGroups.size();
		
		createAdapters();
		listAdapter = new SectionedAdapter();
		listAdapter.addSection(mainImageAdapter);
		listAdapter.addSection(subImageAdapter);
		listView.setAdapter(listAdapter);

		initImageScroll();
	}

	/**
	 * Reuses the same two section objects, swapping in the current group's data. The sub section
	 * is added only when the group has sub images, and load-more is disabled once the group
	 * reports no more.
	 */
	private void refreshAdapters() {
		listAdapter.clearSections();
		ImageListAdapter imageListAdapter = ((ImageListAdapter) mainImageAdapter.adapter);
		imageListAdapter.setOnItemClickListener(mainImageClickListener);
		listAdapter.addSection(mainImageAdapter);
		HotelImageViewModel model = imageGroups.get(currentGroupIndex);
		imageListAdapter.setData(model.mainImageList);
		if (model.subImageList != null && model.subImageList.size() > 0) {
			imageListAdapter = (ImageListAdapter) subImageAdapter.adapter;
			imageListAdapter.setOnItemClickListener(subImageClickListener);
			imageListAdapter.setData(model.subImageList);
			listAdapter.addSection(subImageAdapter);
		}
		if (!model.hasMore) {
			listView.disableLoadMore();
		}
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns without change if resources or titleView is null. Viewer mode builds "current/total"
	 * from the flow's zero-based index, so index 2 of 9 shows "3/9".
	 */
	private void updateTitleText(boolean isListMode) {
		Resources res = CtripBaseApplication.getInstance().getResources();
		if (res == null || titleView == null)
			return;
		String titleString = isListMode ? res.getString(R.string.img_count_str, imageCount) : imageScrollView.imageFlow
				.getCurrentAdapterIndex() + 1
				+ "/"
				+ imageScrollView.imageCount;
		titleView.setTitleText(titleString);
	}

	/**
	 * Builds parallel lists for the viewer, with one entry per image. Descriptions are "i+1/n", so
	 * 3 images give "1/3", "2/3" and "3/3". The local imageCount shadows the field, so the
	 * list-mode count is not changed.
	 */
	private void prepareImageData() {
		ArrayList<String> mImageTextsList = new ArrayList<String>();
		ArrayList<String> mImageDescriptionsList = new ArrayList<String>();
		ArrayList<String> mImageSourceFromsList = new ArrayList<String>();
		ArrayList<String> mImageLargeUrlsList = new ArrayList<String>();

		ArrayList<HotelBasicImageViewModel> images = showingMainImages ? imageGroups.get(currentGroupIndex).mainImageList 
				: imageGroups.get(currentGroupIndex).subImageList;
		int imageCount = images.size();
		for (int i = 0; i < imageCount; i++) {
			HotelBasicImageViewModel document = images.get(i);
			mImageTextsList.add(document.imageTitle);
			mImageDescriptionsList.add(String.format("%d/%d", i + 1, imageCount));
			mImageSourceFromsList.add(document.sourceFrom);
			mImageLargeUrlsList.add(document.largeUrl);
		}
		imageScrollView.imageModels = images;
		imageScrollView.imageTitles = mImageTextsList;
		imageScrollView.imageDescriptions = mImageDescriptionsList;
		imageScrollView.imageSources = mImageSourceFromsList;
		imageScrollView.largeImageUrls = mImageLargeUrlsList;
		imageScrollView.imageCount = imageCount;

	}

	/**
	 * prepareImageData must run before setSelectItem so the viewer holds the right list when it
	 * jumps to position.
	 */
	public void openImageViewer(int position) {
		CtripActionLogUtil.logCode("c_small_photo");
		gridContainer.setVisibility(View.GONE);
		imageScrollView.setVisibility(View.VISIBLE);
		prepareImageData();
		imageScrollView.setSelectItem(position);
		listMode = false;
		updateTitleText(listMode);
	}

	/**
	 * Reads the groups again from the cache bean. initImageScroll rebuilds the tabs and ends in
	 * selectGroup(0), which already refreshes the adapters before refreshAdapters runs a second
	 * time.
	 */
	protected void reloadData() {
		imageGroups.clear();
		imageGroups.addAll(cacheBean.hotelImageList);
		groupCount = imageGroups.size();

		initImageScroll();
		refreshAdapters();
	}

	public void enterFullScreen() {
		fullScreen = true;
		getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void exitFullScreen() {
		fullScreen = false;
		// Passing 0 as the value with FLAG_FULLSCREEN as the mask clears only that flag and leaves
		// the other window flags as they are.
		getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	private void initImageScroll() {
		// Tabs are built before the viewer is configured, and selectGroup(0) near the end needs
		// groupTabViews, grouponInfoBar and the adapters to exist.
		initGroupTabs();
		imageScrollView = (CtripImageScrollView) rootView.findViewById(R.id.detail_imageflow);
		imageScrollView.setGoGrouponClickListener(grouponClickListener);
		imageScrollView.setmCodeTitle(actionCodePrefix);
		imageScrollView.viewerHost = this;
		imageScrollView.initView();
		imageScrollView.setUnShowTopContainer(true);
		imageScrollView.setupImageFlow();
		imageScrollView.refreshContainers();
		imageScrollView.setShowBottomContainer(false);
		// a tap toggles between full screen and the viewer with title bar
		imageScrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					// Hiding takes away the info, label and title and switches to a black
					// full-screen page. Showing restores them and re-evaluates the label for the
					// current image, because hiding removed it. ACTION_UP is consumed and other
					// actions are passed on.
					if (titleBarShown) {
						imageScrollView.hideImageInfo();
						imageScrollView.hideGrouponLabel();
						titleView.setVisibility(View.GONE);
						titleBarShown = false;

						imageScrollView.setShowBottomContainer(false);
						enterFullScreen();

						rootView.setBackgroundColor(getResources().getColor(R.color.black));
					} else {
						imageScrollView.showImageInfo();
						imageScrollView.setUnShowTopContainer(true);
						imageScrollView.refreshContainers();
						imageScrollView.setShowBottomContainer(false);
						titleView.setVisibility(View.VISIBLE);
						titleBarShown = true;
						exitFullScreen();
						updateImageGroupon(imageScrollView.imageFlow.getCurrentAdapterIndex());
						rootView.setBackgroundColor(getResources().getColor(R.color.white));
					}
					return true;
				}
				return false;
			}
		});

		imageScrollView.setImageScrollListener(new ImageScrollListener() {

			@Override
			public void onImageSelected(int position) {
				// Sets the title directly in the same "current/total" form, without going through
				// updateTitleText.
				titleView.setTitleText(position + 1 + "/" + imageScrollView.imageCount);
				if (!fullScreen) {
					updateImageGroupon(position);
				}
			}
		});

		CtripImageViewFlow imageFlow = (CtripImageViewFlow) imageScrollView.findViewById(R.id.my_image_flow_flow);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		if (imageFlow != null)
			imageFlow.setLayoutParams(lp);
		imageScrollView.setnImageType(1);
		int screenWidth = ScreenUtil.getScreenWidth();
		// Height is three quarters of the screen width, so a width of 1080 gives 810.
		imageScrollView.setImageSize(screenWidth, (int) (screenWidth * 0.75));
		// Every call resets the selection to the first group.
		selectGroup(0);

		imageFlow.setFocusable(true);
		imageFlow.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// A Back key-down on the flow only leaves full screen and consumes the event.
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					exitFullScreen();
					return true;
				}
				return false;
			}
		});

	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		pageCode = "hotel_inland_detailpicture";
		if (viewCacheBean instanceof HotelDetailCacheBean) {
			cacheBean = (HotelDetailCacheBean) viewCacheBean;
			imageGroups.clear();
			imageGroups.addAll(cacheBean.hotelImageList);
		}

		// String concatenation turns a missing argument into the text "null" rather than a null
		// reference.
		actionCodePrefix = getArguments().getString("PARAM_ACTION_CODE_PREFIX") + "";
		rootView = inflater.inflate(R.layout.hotel_image_detail_list, null);
		titleView = (CtripTitleView) rootView.findViewById(R.id.detail_title);
		listView = (PinnedHeaderCtripBottomRefreshListView) rootView.findViewById(R.id.image_list);
		listView.setPromptText("");
		listView.setCeiling(0);
		listView.setOnLoadMoreListener(new LoadMoreListener() {

			public void onLoadMore() {
				loadMoreState = 1;
			}
		});
		titleView.setOnTitleClickListener(this);

		initViews();
		// Reset after initViews so the fragment starts with no load-more request pending;
		// onLoadMore sets it to 1.
		loadMoreState = 0;
		return rootView;
	}

	@Override
	public void onDetach() {
		// Clears the sender token registered under this page's key before detaching.
		super.setSenderToken("HotelDetailImage", "");
		super.onDetach();
	}

	@Override
	public void onLogoClick(View view) {
		if (listMode) {
		}
	}

	@Override
	public void onTitleClick(View view) {
	}

	/**
	 * Taps on the tab that is already selected are ignored, so selectGroup runs only on a change.
	 */
	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof Integer) {
			int selIndex = (Integer) tag;
			if (currentGroupIndex == selIndex)
				return;

			selectGroup(selIndex);

		}
	}

	/**
	 * Opens the detail page only when the tapped view's tag is a RelateGrouponViewModel, as
	 * selectGroup sets on the info bar; other tags are ignored.
	 */
	private View.OnClickListener grouponClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Object tag = v.getTag();
			if (tag instanceof RelateGrouponViewModel) {
				openGrouponDetail((RelateGrouponViewModel) tag);
			}
		}
	};
	int loadMoreState = 0;

}
