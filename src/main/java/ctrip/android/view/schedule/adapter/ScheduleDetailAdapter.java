/*
 * Feeds a single list with a fixed header row, a discovery title row and then discovery results.
 * Position 0 is the header view set from outside, position 1 shows the loading, loaded or retry
 * state, and positions from 2 map to source items followed by POI items. setData and retry record
 * the outcome in loadState and dataLoaded but redraw only when the owning fragment is ready;
 * refreshIfLoaded lets the fragment redraw later. The ScheduleDetailCallback set through setFilter
 * says whether a header exists, supplies the order whose businessType changes labels and distance
 * display, and performs the reload started from the retry row.
 */
package ctrip.android.view.schedule.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.ScheduleListCallback;
import ctrip.android.view.schedule.fragment.ScheduleCardDetailFragment;
import ctrip.business.basic.model.DiscoveryPoiModel;
import ctrip.business.basic.model.SourceInformationModel;
import ctrip.business.basic.model.TravelOrderInformationModel;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetailAdapter<S,P> extends BaseAdapter implements View.OnClickListener, ScheduleListCallback<S, P>{
    /**
     * Options used only for POI icons: one placeholder drawable serves while loading, for empty
     * URIs and on failure. Images are cached in memory and on disc and decoded as RGB_565.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showStubImage(
            R.drawable.pic_loading_m).showImageForEmptyUri(R.drawable.pic_loading_m).
            showImageOnFail(R.drawable.pic_loading_m).cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
            .build();
	private List items;
    /**
     * 0:未请求完毕
     * 1:请求完毕
     * 2:数据加载错误
     */
    private int loadState = 0;
	/**
	 * Row view types, which getViewTypeCount must match in number (4) for view recycling; SOURCE
	 * and POI equal the type values set by ScheduleDetailItem.
	 */
	private static final int HEADER = 0;
	private static final int GUESS = 1;
	private static final int SOURCE = 2;
	private static final int POI = 3;
	/**
	 * Placeholder until setFilter supplies the real callback. It reports a header, returns no
	 * order and ignores retry, so every method can call callback without a null check.
	 */
	private ScheduleDetailCallback callback = new ScheduleDetailCallback() {
		
		@Override
		public void retry() {
			
		}
		
		@Override
		public boolean hasHeader() {
			return true;
		}

		@Override
		public TravelOrderInformationModel getOrderModel() {
			return null;
		}
	};
	/**
	 * Header row view set by addHeaderView and returned as it is for position 0.
	 */
	private View topView;
	/**
	 * bindEdgeView sets these to the first header view and the first title-row view it sees, and
	 * hides each at that moment.
	 */
	public View leadingView;
	public View trailingView;
	private ScheduleCardDetailFragment fragment;
	public ScheduleDetailAdapter(ScheduleCardDetailFragment fg) {
        super();
        fragment = fg;
    }
    
    // marks the discovery request as failed so the retry row is shown
    @Override
	public void retry() {
		loadState = 2;
		// Setting dataLoaded lets refreshIfLoaded show the error state later if the fragment
		// cannot redraw now.
		dataLoaded = true;
		notifyIfReady();
	}

	/**
	 * Turns a distance string in metres into display text, prefixed with a label chosen by the
	 * order's businessType (3 or 4, or 9; empty otherwise). At 1000 m or more it shows kilometres
	 * to one decimal: "1530" gives 1.53 km, and Math.round(15.3)=15 yields "1.5". Below that it
	 * shows whole metres, so "849.6" gives "850". Input that cannot be parsed is passed through
	 * unchanged with the metre format.
	 */
	private String formatDistance(String origin,Resources res){
    	String desc = "";
		if(callback.getOrderModel() != null){
			if(callback.getOrderModel().businessType == 3 || callback.getOrderModel().businessType == 4){
				desc = "酒店";
			} else if (callback.getOrderModel().businessType == 9){
				desc = "景点";
			}
		}
    	float rawm = 0.0f;
		try {
			rawm = Float.valueOf(origin);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return res.getString(R.string.travel_schedule_discovery_meter,desc, origin);
		}
		float km = rawm / 1000.f;
		if(km >= 1.0f){
			return res.getString(R.string.travel_schedule_discovery_km, desc,String.valueOf((float)(Math.round(km * 10)) / 10.0f));
		}
		else{
			
			return res.getString(R.string.travel_schedule_discovery_meter,desc, String.valueOf(Math.round(rawm)));
		}
	}
	@Override
	public void addHeaderView(View view) {
		topView = view;
		notifyDataSetChanged();
	}

	/**
	 * Stretches the placeholder with FIT_XY while loading or after a failure, and switches to
	 * CENTER_CROP only once a real bitmap arrives for a non-empty URI. Because ImageViews are
	 * recycled across rows, each new load resets the scale type.
	 */
	private ImageLoadingListener imageListener = new ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (view instanceof ImageView) {
                if(loadedImage != null && !TextUtils.isEmpty(imageUri)){
                    ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }

        public void onLoadingProgress(int progress) {

        }
	};
	@Override
	public void setFilter(ScheduleDetailCallback callback) {
		this.callback = callback;
	}

    private boolean dataLoaded = false;
	@Override
	public void setData(List<S> sources, List<P> pois) {
		if(items == null){
			items = new ArrayList();
		}
		items.clear();
		if(sources != null){
			for (S val : sources) {
				items.add(new ScheduleDetailItem(this, val, null));
			}
		}
		if(pois != null){
			for (P val : pois) {
				items.add(new ScheduleDetailItem(this, null, val));
			}
		}
        loadState = 1;
		dataLoaded = true;
		notifyIfReady();
	}

    /**
     * Redraws only when the fragment is ready and either a refresh is pending or the fragment
     * allows one; otherwise the new data waits for refreshIfLoaded.
     */
    private void notifyIfReady(){
        if(fragment.isReady() == true && fragment.refreshNeeded == true){
            notifyDataSetChanged();
        }else if(fragment.isReady() == true && fragment.canRefresh() == true){
        	notifyDataSetChanged();
        }
    }
	/**
	 * Maps a list position to an item by subtracting the two fixed rows: position 2 gives item 0.
	 * Positions 0 and 1, and any past the end, give null.
	 */
	public ScheduleDetailItem getItemAt(int gpos) {
        int pos = gpos - 1;
        if (this.items != null) {
            pos --;
            if(pos >= 0 && pos < items.size()){
            	return (ScheduleDetailItem) items.get(pos);
            }
            return null;
        } else {
            return null;
        }
    }
	
	/**
	 * Lets the fragment redraw later, but only after setData or retry has run.
	 */
	public void refreshIfLoaded(){
		if(dataLoaded){
			notifyDataSetChanged();;
		}
	}
    /**
     * With no header and no items only one row is counted. Otherwise the count is the header and
     * title rows plus one per item, so 3 sources and 2 POIs give 7.
     */
    @Override
    public int getCount() {
        int count = 1;
        if (callback.hasHeader() || items != null) {
            count = 2;
            if(items != null){
                count += items.size();
            }
        }
        return count;
    }

	@Override
	public Object getItemData(int position) {
		ScheduleDetailItem item = getItemAt(position);
		Object retVal = null;
		if(item != null){
			if(item.type == SOURCE){
				retVal = item.source;
			}else if(item.type == POI){
				retVal = item.poi;
			}
		}
		return retVal;
	}


	@Override
	public Object getItem(int position) {
		ScheduleDetailItem retVal = getItemAt(position);
		return retVal;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public int getItemViewType(int position) {
		// Positions beyond the items fall back to BaseAdapter's type 0, the HEADER value. The POI
		// divider check below relies on this to find the last row.
		int type = 1;
		if(position == 0){
			type = HEADER;
		}else if(position == 1){
			type = GUESS;
		}else{
			int itemPos = position - 2;
			if(items == null || itemPos < 0 || itemPos >= items.size()){
				return super.getItemViewType(position);
			}
			ScheduleDetailItem item = (ScheduleDetailItem) items.get(itemPos);
			type = item.type;
		}
		return type;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		int type = getItemViewType(position);
		switch (type) {
		case HEADER:
			// The header view is returned even when a recycled view is offered, and it stays null
			// until addHeaderView is called.
			view = topView;
			break;
		case GUESS:{
			view = convertView;
			if(view == null){
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item_order_detail_title, parent, false);
			}
            // Loaded hides the whole progress area. Error shows that area with the retry text and
            // makes the row clickable. Any other state shows the loading indicator. The click
            // listener is cleared in the other states because the view may be recycled.
            if(loadState == 1){
                view.findViewById(R.id.discovery_title_progress).setVisibility(View.GONE);
                view.setOnClickListener(null);
            }else if(loadState == 2){
                view.findViewById(R.id.discovery_title_progress).setVisibility(View.VISIBLE);
                view.findViewById(R.id.discovery_loading).setVisibility(View.GONE);
                view.findViewById(R.id.discovery_loading_retry).setVisibility(View.VISIBLE);

                view.setOnClickListener(this);
            }else{
                view.findViewById(R.id.discovery_title_progress).setVisibility(View.VISIBLE);
                view.findViewById(R.id.discovery_loading).setVisibility(View.VISIBLE);
                view.findViewById(R.id.discovery_loading_retry).setVisibility(View.GONE);

                view.setOnClickListener(null);
            }
			// Uses the top-card background when item rows follow the title, and the standalone
			// card background when the title is the last row.
			if(getCount() - 1 > position){
				view.findViewById(R.id.schedule_card_detail_res_content).setBackgroundResource(R.drawable.travel_schedule_detail_top_bg);
			}else{
				view.findViewById(R.id.schedule_card_detail_res_content).setBackgroundResource(R.drawable.travel_schedule_detail_card_bg);
			}
		}
			break;
		case SOURCE:{
			// The holder of type CardDetailWaitThread caches this row's title, icon and divider
			// views.
			CardDetailWaitThread holder = null;
			if(convertView == null){
				holder = new CardDetailWaitThread();
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item_discovery_resource, parent, false);
				holder.titleView = (TextView) view.findViewById(R.id.discovery_resource_title);
				holder.iconView = (ImageView) view.findViewById(R.id.discovery_resource_icon);
                holder.dividerView = view.findViewById(R.id.discovery_divider_res);
				view.setTag(holder);
			}else{
				view = convertView;
				holder = (CardDetailWaitThread) view.getTag();
			}
			ScheduleDetailItem item = getItemAt(position);
			SourceInformationModel object = (SourceInformationModel) item.source;
			// Called without displayOptions, so the image loader's default options apply to source
			// icons.
			ImageLoader.getInstance().displayImage(object.imgUrl, holder.iconView, imageListener);
			holder.titleView.setText(object.title);
			// Middle background while more rows follow, bottom background for the final row.
			if(getCount() - 1 > position){
				view.setBackgroundResource(R.drawable.travel_schedule_detail_middle_bg);
			}else{
				view.setBackgroundResource(R.drawable.travel_schedule_detail_bottom_bg);
			}
		}
			break;
		case POI:{
			CalendarWeekHolder holder = null;
			if(convertView == null){
				holder = new CalendarWeekHolder();
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item_discovery_poi, parent, false);
				holder.titleView = (TextView) view.findViewById(R.id.discovery_poi_title);
				holder.pointView = (TextView) view.findViewById(R.id.discovery_poi_point);
				holder.distanceView = (TextView) view.findViewById(R.id.discovery_poi_distance);
				holder.tagView = (TextView) view.findViewById(R.id.discovery_poi_tag);
                holder.dividerView = view.findViewById(R.id.discovery_divider_poi);
                holder.commentView = (TextView) view.findViewById(R.id.discovery_poi_comment);
                holder.commentView.setMaxLines(2);
                holder.iconView = (ImageView) view.findViewById(R.id.discovery_poi_icon);
				view.setTag(holder);
			}else{
				view = convertView;
				holder = (CalendarWeekHolder) view.getTag();
			}
			ScheduleDetailItem item = getItemAt(position);
			DiscoveryPoiModel object = (DiscoveryPoiModel) item.poi;
			holder.titleView.setText(object.poiName);
			
			float point = 0.0f;
			try {
				 point = Float.valueOf(object.rating);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// A rating of 0, or one that fails to parse, shows the no-rating text; otherwise the
			// raw rating string is formatted into the label.
			if(point == 0){
				holder.pointView.setText(R.string.travel_schedule_discovery_no_point);
			}else{
				holder.pointView.setText(view.getContext().getString(R.string.travel_schedule_discovery_point,object.rating));
			}
            boolean needShowMeter = false;
			boolean canShowMeter = false;
			// When canShowMeter is true (businessType 1, 2 or 5) or the distance is "-1", the
			// distance line is hidden. needShowMeter records whether it is shown, for the margin
			// logic below.
			if(callback.getOrderModel() != null){
				if(callback.getOrderModel().businessType == 1 || callback.getOrderModel().businessType == 2 || callback.getOrderModel().businessType == 5){
					canShowMeter = true;
				}
			}
					
			if("-1".equals(object.distance) || canShowMeter){
				needShowMeter = false;
				holder.distanceView.setVisibility(View.GONE);
			}else{
				needShowMeter = true;
				holder.distanceView.setVisibility(View.VISIBLE);
				holder.distanceView.setText(formatDistance(object.distance,view.getContext().getResources()));
			}

            // Hides the divider when the next row is not a POI. Past the last row getItemViewType
            // returns 0, so the final POI gets no divider.
            if(this.getItemViewType(position + 1) != type){
                holder.dividerView.setVisibility(View.INVISIBLE);
            }else{
                holder.dividerView.setVisibility(View.VISIBLE);
            }
			holder.tagView.setText(object.poiTypeDisplayName);
            boolean needShowComment = false;
            if(!TextUtils.isEmpty(object.comment)){
                needShowComment = true;
                holder.commentView.setVisibility(View.VISIBLE);
                holder.commentView.setText(view.getContext().getString(R.string.travel_schedule_discovery_comment_holdplace, object.comment));
            }else{
				needShowComment = false;
                holder.commentView.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().displayImage(object.coverImageUrl, holder.iconView, displayOptions, imageListener);

			if(getCount() - 1 > position){
				view.setBackgroundResource(R.drawable.travel_schedule_detail_middle_bg);
			}else{
				view.setBackgroundResource(R.drawable.travel_schedule_detail_bottom_bg);
			}

			// Sets margins for each of the four combinations of comment and distance visibility.
			// Every branch writes the bottom margin of the point row's parent, because recycled
			// views keep the previous row's layout parameters. With neither shown, that margin is
			// 66 dp converted to pixels and rounded by adding 0.5.
			if(needShowComment && !needShowMeter){
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.commentView.getLayoutParams();
				layoutParams.topMargin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_16dp);
				layoutParams.bottomMargin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_22dp);
				holder.commentView.setLayoutParams(layoutParams);
				LinearLayout.LayoutParams pointLayoutParams = (LinearLayout.LayoutParams) ((View)holder.pointView.getParent()).getLayoutParams();
				pointLayoutParams.bottomMargin = 0;
				((View)holder.pointView.getParent()).setLayoutParams(pointLayoutParams);
			}else if(!needShowComment && needShowMeter){
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.distanceView.getLayoutParams();
				layoutParams.topMargin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_30dp);
				layoutParams.bottomMargin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_22dp);
				holder.distanceView.setLayoutParams(layoutParams);
				LinearLayout.LayoutParams pointLayoutParams = (LinearLayout.LayoutParams) ((View)holder.pointView.getParent()).getLayoutParams();
				pointLayoutParams.bottomMargin = 0;
				((View)holder.pointView.getParent()).setLayoutParams(pointLayoutParams);
			}else if(!needShowComment && !needShowMeter){
				LinearLayout.LayoutParams pointLayoutParams = (LinearLayout.LayoutParams) ((View)holder.pointView.getParent()).getLayoutParams();
				pointLayoutParams.bottomMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66,
				        view.getContext().getResources().getDisplayMetrics()) + 0.5f);
				((View)holder.pointView.getParent()).setLayoutParams(pointLayoutParams);
			}else{
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.commentView.getLayoutParams();
				layoutParams.topMargin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_12dp);
				layoutParams.bottomMargin = 0;
				holder.commentView.setLayoutParams(layoutParams);
				layoutParams = (LinearLayout.LayoutParams) holder.distanceView.getLayoutParams();
				layoutParams.topMargin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
				layoutParams.bottomMargin = view.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
				holder.distanceView.setLayoutParams(layoutParams);
				LinearLayout.LayoutParams pointLayoutParams = (LinearLayout.LayoutParams) ((View)holder.pointView.getParent()).getLayoutParams();
				pointLayoutParams.bottomMargin = 0;
				((View)holder.pointView.getParent()).setLayoutParams(pointLayoutParams);
			}
		}
			break;
		}
		bindEdgeView(type, view);
		return view;
	}
	
	/**
	 * Captures the first header-type and title-type views and hides them. Once the fragment is
	 * ready, any later getView call shows the title row again; nothing in this adapter makes
	 * leadingView visible again.
	 */
	private void bindEdgeView(int type,View view){
		if(type == 0 && view != null && leadingView == null){
			leadingView = view;
			leadingView.setVisibility(View.INVISIBLE);
		}
		if(type == 1 && view != null && trailingView == null){
			trailingView = view;
			trailingView.setVisibility(View.INVISIBLE);
		}
		if(fragment.isReady() && trailingView != null && trailingView.getVisibility() == View.INVISIBLE){
			trailingView.setVisibility(View.VISIBLE);
		}
		
	}
	@Override
	public boolean isEnabled(int position) {
		// Header and title rows report disabled so list item clicks reach only result rows; the
		// title row's retry tap works through its own OnClickListener instead.
		boolean retVal = false;
		int type = getItemViewType(position);
		switch (type) {
		case HEADER:
			retVal = false;
			break;
		case GUESS:
			retVal = false;
			break;
		case SOURCE:
			retVal = true;
			break;
		case POI:
			retVal = true;
			break;
		default:
			retVal = true;
			break;
		}
		return retVal;
	}

	@Override
	public void onClick(View v) {
        Log.e("JORDAN", "RETRY....");
		loadState = 0;
		notifyDataSetChanged();
		callback.retry();
	}

}
