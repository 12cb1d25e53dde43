/*
 * Inflates a layout with a CtripImageViewFlow and its overlay views, and keeps lists by index that
 * the screen fills: titles, descriptions, sources and image addresses. Setting the address list
 * builds a fresh adapter with one page per address, and each page loads its image through the
 * shared ImageLoader. When the flow reports a switch, the texts for the new index are shown and
 * both page listeners are told. Touches reach the children first; the view then follows the
 * gesture itself and treats an up that stayed within the touch slop as a tap, passed to the
 * screen's touch listener and the click listener.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.ArrayList;

import ctrip.android.unicom.R;
import ctrip.base.core.image.listener.ImageLoadListener;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.viewcache.hotel.viewmodel.RelateGrouponViewModel;

/**
 * Shows images one a page, swiped sideways (a CtripImageViewFlow), with the image's title on top,
 * its description ("3/12") and source below, a groupon label for images of a groupon product,
 * and tells the screen the page shown and a tap on the image.
 */
public class CtripImageScrollView extends RelativeLayout {

	/** The flow of images. */
	public CtripImageViewFlow imageFlow;
	/** The adapter of the flow's pages, one for each image address. */
	public BaseAdapter adapter;
	/** The screen that shows this viewer. */
	public ImageViewerHost viewerHost;

	/** The images shown and, by the same index, their titles, descriptions, sources and addresses. */
	public ArrayList<HotelBasicImageViewModel> imageModels = new ArrayList<HotelBasicImageViewModel>();
	public ArrayList<String> imageTitles = new ArrayList<String>();
	public ArrayList<String> imageDescriptions = new ArrayList<String>();
	public ArrayList<String> imageSources = new ArrayList<String>();
	public ArrayList<String> largeImageUrls = new ArrayList<String>();
	/**
	 * Set only by setImageArrayList, from the size of the address list.
	 */
	public int imageCount;

	private View topContainer;
	private TextView titleText;
	private View infoLayout;
	private TextView descriptionText;
	private TextView sourceText;
	private TextView grouponLabel;
	private TextView imageClickLayout;

	/**
	 * Takes effect only when refreshContainers, showImageInfo or initView runs.
	 */
	private boolean unShowTopContainer;
	/**
	 * Used as the layout size of each image when its page is built, so a size set later applies
	 * only to pages built after it.
	 */
	private int imageWidth = ViewGroup.LayoutParams.MATCH_PARENT;
	private int imageHeight = ViewGroup.LayoutParams.MATCH_PARENT;
	/** 1: the whole image is shown, centred; otherwise it fills the page. */
	private int nImageType;
	private String mCodeTitle = "";

	private ImageScrollListener imageScrollListener;
	private ImagePageListener imagePageListener;
	private ImageClickListener imageClickListener;
	private OnClickListener goGrouponClickListener;
	private OnTouchListener tapListener;
	private CtripVercialScrollView vercialScrollView;

	private float downX;
	private float downY;
	private boolean moved;
	/**
	 * The distance in pixels a finger may move before a touch counts as a move rather than a tap.
	 */
	private final int touchSlop;

	public CtripImageScrollView(Context context) {
		this(context, null);
	}

	public CtripImageScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		LayoutInflater.from(context).inflate(R.layout.ctrip_image_scroll_view, this, true);
		imageFlow = (CtripImageViewFlow) findViewById(R.id.my_image_flow_flow);
		topContainer = findViewById(R.id.image_scroll_top_container);
		titleText = (TextView) findViewById(R.id.image_scroll_title);
		infoLayout = findViewById(R.id.image_scroll_info_layout);
		descriptionText = (TextView) findViewById(R.id.image_scroll_description);
		sourceText = (TextView) findViewById(R.id.image_scroll_source);
		grouponLabel = (TextView) findViewById(R.id.image_scroll_groupon_label);
		imageClickLayout = (TextView) findViewById(R.id.image_scroll_click_layout);
		grouponLabel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (goGrouponClickListener != null) {
					goGrouponClickListener.onClick(v);
				}
			}
		});
		imageFlow.setOnViewSwitchListener(new OnViewSwitchListener() {
			@Override
			public void onSwitchStarted() {
				if (vercialScrollView != null) {
					// Once a sideways switch starts, the vertical scroll view and its parents stop
					// intercepting for the rest of the gesture, so they can't take the swipe over.
					vercialScrollView.requestDisallowInterceptTouchEvent(true);
				}
			}

			@Override
			public void onSwitched(View view, int position) {
				// The texts are updated before the listeners run, so a listener reading them sees
				// the new page's.
				updateImageInfo(position);
				if (imageScrollListener != null) {
					imageScrollListener.onImageSelected(position);
				}
				if (imagePageListener != null) {
					imagePageListener.onPageChanged(position);
				}
			}
		});
		// Applies the default at construction: the top container shown.
		refreshContainers();
	}

	/** Back to the start: info shown, groupon label hidden, the containers as set. */
	public void initView() {
		grouponLabel.setVisibility(View.GONE);
		infoLayout.setVisibility(View.VISIBLE);
		refreshContainers();
	}

	public void setmCodeTitle(String codeTitle) {
		this.mCodeTitle = codeTitle;
	}

	public String getmCodeTitle() {
		return mCodeTitle;
	}

	public void setnImageType(int imageType) {
		// Read when each page is built, so it should be set before setImageArrayList.
		this.nImageType = imageType;
	}

	/** The size of each image page in pixels. */
	public void setImageSize(int width, int height) {
		this.imageWidth = width;
		this.imageHeight = height;
		// Also resizes the flow itself when it has layout params; the stored size is used for
		// every page built after this.
		ViewGroup.LayoutParams params = imageFlow.getLayoutParams();
		if (params != null) {
			params.width = width;
			params.height = height;
			imageFlow.setLayoutParams(params);
		}
	}

	public void setImageScrollListener(ImageScrollListener listener) {
		this.imageScrollListener = listener;
	}

	/**
	 * This overload has the same name but takes an ImagePageListener; both listeners can be set,
	 * and each switch tells them in turn.
	 */
	public void setImageScrollListener(ImagePageListener listener) {
		this.imagePageListener = listener;
	}

	/** Told the page shown when an image is tapped. */
	public void setImageClickListener(ImageClickListener listener) {
		this.imageClickListener = listener;
	}

	public void setGoGrouponClickListener(OnClickListener listener) {
		this.goGrouponClickListener = listener;
	}

	/** A vertical scroll view around this viewer leaves the sideways swipes to it. */
	public void setOnViewFlowVercialScroll(CtripVercialScrollView scrollView) {
		this.vercialScrollView = scrollView;
	}

	public void setImageClickLayoutVisible(int visibility) {
		imageClickLayout.setVisibility(visibility);
	}

	public View getInfoLayout() {
		return infoLayout;
	}

	public void setUnShowTopContainer(boolean unShow) {
		this.unShowTopContainer = unShow;
	}

	/** Shows or hides the top container as set by setUnShowTopContainer. */
	public void refreshContainers() {
		topContainer.setVisibility(unShowTopContainer ? View.GONE : View.VISIBLE);
	}

	public void setShowBottomContainer(boolean show) {
		infoLayout.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void showImageInfo() {
		// Showing respects unShowTopContainer, while hideImageInfo hides both containers whatever
		// the flag says.
		infoLayout.setVisibility(View.VISIBLE);
		topContainer.setVisibility(unShowTopContainer ? View.GONE : View.VISIBLE);
	}

	public void hideImageInfo() {
		infoLayout.setVisibility(View.GONE);
		topContainer.setVisibility(View.GONE);
	}

	/** Shows the groupon product of the image on a label; a tap on it goes to the groupon listener with the product as tag. */
	public void showGrouponLabel(boolean show, RelateGrouponViewModel groupon) {
		if (!show || groupon == null) {
			hideGrouponLabel();
			return;
		}
		// The product is stored as the label's tag, and the label itself is passed to the groupon
		// listener on a click.
		grouponLabel.setTag(groupon);
		// The text is the label string, a space, the currency symbol joined to the price, a space,
		// then the product name.
		grouponLabel.setText(getResources().getString(R.string.groupon_info_bar_label) + " "
				+ StringUtil.getCurrencySymbol(groupon.productCurrency) + groupon.productPriceStr + " "
				+ groupon.productName);
		grouponLabel.setVisibility(View.VISIBLE);
	}

	public void hideGrouponLabel() {
		grouponLabel.setVisibility(View.GONE);
	}

	/** The images to show, by address; the flow starts at the first. */
	public void setImageArrayList(ArrayList<String> imageUrls) {
		// A null list becomes an empty one, giving a count of 0. A non-null list is kept as given,
		// so the caller's later changes show when pages are next built.
		largeImageUrls = imageUrls == null ? new ArrayList<String>() : imageUrls;
		imageCount = largeImageUrls.size();
		// The count string is formatted with the number of images.
		imageClickLayout.setText(getResources().getString(R.string.image_scroll_count, imageCount));
		setupImageFlow();
	}

	/** Builds the pages from largeImageUrls and shows the first. */
	public void setupImageFlow() {
		adapter = new ImageScrollAdapter();
		imageFlow.setAdapter(adapter, 0);
	}

	/** Builds the pages from the lists as they are now and shows the given one. */
	public void setSelectItem(int position) {
		// Builds a new adapter, so every page is built again and its image loaded again, then the
		// flow starts at the given position.
		adapter = new ImageScrollAdapter();
		imageFlow.setAdapter(adapter, position);
	}

	public int getScrollPosition() {
		return imageFlow.getCurrentAdapterIndex();
	}

	private void updateImageInfo(int position) {
		// Lists shorter than the image list are allowed; missing entries show as empty text.
		titleText.setText(itemOf(imageTitles, position));
		descriptionText.setText(itemOf(imageDescriptions, position));
		sourceText.setText(itemOf(imageSources, position));
	}

	private static String itemOf(ArrayList<String> list, int position) {
		// For example, with two titles, position 5 yields "", as do a negative position and a null
		// entry.
		if (list == null || position < 0 || position >= list.size() || list.get(position) == null) {
			return "";
		}
		return list.get(position);
	}

	/** The screen's touch listener hears the taps on the images (the flow keeps the swipes). */
	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		// The listener is only stored, never registered with the view, so the framework never
		// calls it; dispatchTouchEvent below calls it only on a tap.
		this.tapListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The children, the flow included, get every event first, so swipes work whatever the tap
		// tracking decides.
		boolean handled = super.dispatchTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Movement on either axis beyond the slop marks a move. For example, with a slop of 16
			// px, a 20 px sideways drift makes the touch a swipe rather than a tap, and moved
			// stays true until the next down.
			if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
				moved = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!moved) {
				if (tapListener != null) {
					// The tap listener's result is ORed in, while the click listener below always
					// marks the event handled.
					handled |= tapListener.onTouch(this, event);
				}
				if (imageClickListener != null) {
					imageClickListener.closeRoomDialog(getScrollPosition());
					handled = true;
				}
			}
			break;
		default:
			break;
		}
		return handled;
	}

	/** One page for each address of largeImageUrls: the image in a layout that shows its loading. */
	private class ImageScrollAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reads largeImageUrls at call time, so it always counts the current list.
			return largeImageUrls == null ? 0 : largeImageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return largeImageUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored: each page gets a new layout and image view, and so starts
			// its own load.
			CtripImageScrollItemLayout itemLayout = new CtripImageScrollItemLayout(getContext());
			ImageView imageView;
			// Type 1 uses the scroll variant with its own scale type; any other value crops the
			// image to fill the page.
			if (nImageType == 1) {
				imageView = new CtripImageViewFillScroll(getContext());
			} else {
				imageView = new CtripImageViewFill(getContext());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			// The image is added after the progress group, and the item layout's addView override
			// keeps the progress drawn on top.
			itemLayout.addView(imageView, new CtripImageScrollItemLayout.LayoutParams(imageWidth, imageHeight,
					android.view.Gravity.CENTER));
			displayImage((String) getItem(position), imageView);
			return itemLayout;
		}
	}

	/** Loads the image at the address into the view, which hears the load as an ImageLoadListener. */
	private void displayImage(String url, final ImageView imageView) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The loader is one shared instance; it is set up with defaults here so that a screen that
		// never configured it still loads images.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
		}
		// Both image types used for pages reach this cast, so each must implement
		// ImageLoadListener or it throws.
		final ImageLoadListener loadListener = (ImageLoadListener) imageView;
		if (StringUtil.emptyOrNull(url)) {
			// A null or empty address starts no request; the view is told there is no image
			// instead.
			loadListener.onNoImage();
			return;
		}
		imageLoader.displayImage(url, imageView, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				loadListener.onLoadStart();
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				loadListener.onLoadFailed();
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// On completion the page layout's progress is hidden directly; the check skips
				// views that are not inside an item layout.
				if (view.getParent() instanceof CtripImageScrollItemLayout) {
					((CtripImageScrollItemLayout) view.getParent()).onImageLoadEnd();
				}
			}
		});
	}
}
