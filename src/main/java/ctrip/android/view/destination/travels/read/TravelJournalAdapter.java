/*
 * Renders a travel journal as a list with seven row kinds chosen by each group's type: 1 header, 2
 * single photo, 3 and 4 text title, 5 spot, 6 day, and 7 two photos. getView inflates a row once,
 * caches its child views in a holder set as the row's tag, and reuses that holder when the
 * ListView hands the row back. The image and spot views share one click listener and carry their
 * node or location as a tag for that listener to read. onPoiClicked opens a ticket, detail, hotel
 * or destination screen by POI type. The bookability checks decide whether spot rows are enabled
 * and show an arrow or booking mark.
 */
package ctrip.android.view.destination.travels.read;

import ctrip.android.view.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.dest.DestinationLauncher;
import ctrip.android.view.destination.external.AnalyesUtil;
import ctrip.android.view.destination.external.HotelDetailRequester;
import ctrip.android.view.destination.external.TicketActivityLauncher;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.android.view.destination.travels.cenum.SpotTypeEnum;
import ctrip.android.view.destination.travels.cenum.TravelsPoiType;
import ctrip.business.districtEx.model.JournalNodeModel;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DateHelper;
import ctrip.sender.destination.help.DestFileUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("ViewConstructor")
public class TravelJournalAdapter extends CompatArrayAdapter<ItineraryNodeGroup> {
    /**
     * Used both to inflate rows and to start the screens opened from onPoiClicked.
     */
    FragmentActivity activity;
    ItineraryBuildResult listener;
    private LayoutInflater inflater;
    // width of each image in a two-photo row
    private int halfWidth;
    /**
     * Screen width minus one spacing on each side; cover and single photos are made this tall, so
     * they come out square.
     */
    private int contentWidth;
    /**
     * 6dp, used as the outer margin and the gap between two photos.
     */
    private int spacing;
    @SuppressLint({"SimpleDateFormat"})
    private DateFormat compactDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    @SuppressLint({"SimpleDateFormat"})
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DisplayImageOptions imageOptions = AsyncImageLoaderHelper.getCtripDispalyImageOption();
    /**
     * One listener shared by every clickable view; it receives this adapter so it can call back
     * into it.
     */
    private View.OnClickListener clickListener = new TravelJournalAdapterClickListener(this);

    public TravelJournalAdapter(FragmentActivity activity) {
        // Passes -1 as the layout resource because getView inflates its own layouts.
        super(activity, -1);
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.spacing = DensityUtil.dipToPixel(6.0f);
        // With a 1080px screen and 18px spacing, contentWidth is 1044 and halfWidth is (1044 - 18)
        // / 2 = 513.
        this.contentWidth = activity.getResources().getDisplayMetrics().widthPixels - (this.spacing * 2);
        this.halfWidth = (this.contentWidth - this.spacing) / 2;
    }

    /**
     * An empty photo id shows a fixed placeholder resource. Otherwise the id is turned into a URL
     * and loaded asynchronously. Both paths set FIT_XY, replacing the CENTER_CROP that getView set
     * when it created the row.
     */
    private void loadImage(String photoId, ImageView imageView) {
        if (StringUtil.isEmpty(photoId)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(2130840259);
            return;
        }
        String imgUrl = DestFileUtil.getImgUrl(photoId);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoaderHelper.displayImage(imgUrl, imageView, this.imageOptions, AsyncImageLoaderHelper.getCtripImageLoadingListener());
    }

    /**
     * Needs a resourceId that parses above 0. Sight, shopping, restaurant and destination types
     * then qualify, and hotels also need a positive city id. getView uses this to enable the spot
     * row and show its arrow.
     */
    public static boolean isBookablePoi(LocationItemModel location) {
        if (TextUtils.isEmpty(location.resourceId) || StringUtil.toInt(location.resourceId) <= 0) {
            return false;
        }
        if (location.poiType == TravelsPoiType.SIGHT.type) {
            return true;
        }
        if (location.poiType == TravelsPoiType.HOTEL.type && location.cityId > 0) {
            return true;
        }
        if (location.poiType == TravelsPoiType.SHOPPING.type) {
            return true;
        }
        if (location.poiType == TravelsPoiType.REST.type) {
            return true;
        }
        return location.poiType == TravelsPoiType.DESTINATION.type;
    }

    /**
     * Same rule as in ItineraryListAdapter: a location with a ticket, or a bookable hotel.
     */
    private boolean isOrderable(LocationItemModel location) {
        if (location.hasTicket) {
            return true;
        }
        return isHotelBookable(location);
    }

    private boolean isHotelBookable(LocationItemModel location) {
        return !TextUtils.isEmpty(location.resourceId) && StringUtil.toInt(location.resourceId) > 0 && location.poiType == TravelsPoiType.HOTEL.type && location.cityId > 0;
    }

    public void setListener(ItineraryBuildResult listener) {
        this.listener = listener;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    public void onPoiClicked(LocationItemModel location) {
        // Only positive resource ids lead anywhere; the id is then parsed again for each launcher.
        if (StringUtil.toInt(location.resourceId) > 0) {
            TravelsPoiType type = TravelsPoiType.getPoiType(location.poiType);
            switch (type) {
                case SIGHT:
                    // A sight with a ticket opens the ticket screen, and one without opens the
                    // sight's POI detail.
                    if (location.hasTicket) {
                        Intent intent = TicketActivityLauncher.createTicketIntent(this.activity, Integer.valueOf(location.resourceId));
                        this.activity.startActivity(intent);
                        return;
                    }
                    PoiDetailActivity.start(this.activity, Integer.valueOf(location.resourceId).intValue(), location.poiName, PoiType.SIGHT);
                    return;
                case HOTEL:
                    // Hotels send an analytics event, then request the hotel detail using both
                    // city id and resource id.
                    AnalyesUtil.sendAnalyseRequest(AnalyesUtil.AnalyesType.ITINERARY_HOTEL);
                    HotelDetailRequester requester = new HotelDetailRequester(this.activity, location.cityId, Integer.valueOf(location.resourceId));
                    requester.openHotelDetail();
                    return;
                case SHOPPING:
                    PoiDetailActivity.start(this.activity, Integer.valueOf(location.resourceId).intValue(), location.poiName, PoiType.SHOPPING);
                    return;
                case REST:
                    PoiDetailActivity.start(this.activity, Integer.valueOf(location.resourceId).intValue(), location.poiName, PoiType.RESTAURANT);
                    return;
                case DESTINATION:
                    // The last argument is true when the location is not overseas.
                    DestinationLauncher.start(this.activity, Integer.parseInt(location.resourceId), location.poiName, location.isOversea ? false : true);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // node types start at 1, view types at 0
    @Override
    public int getItemViewType(int position) {
        // The result must stay within 0 to 6 to match getViewTypeCount; a spot group of type 5
        // becomes view type 4.
        return getItem(position).type - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Date date;
        View v = convertView;
        ItineraryNodeGroup group = getItem(position);
        int type = getItemViewType(position);
        HeaderHolder headerHolder = null;
        TitleHolder titleHolder = null;
        PhotoHolder photoHolder = null;
        SpotHolder spotHolder = null;
        DayHolder dayHolder = null;
        DoublePhotoHolder doublePhotoHolder = null;
        // A new row is inflated for its type and given a holder. The layouts inflate without a
        // parent, so root layout params come from the inflated XML alone.
        if (v == null) {
            switch (type + 1) {
                case 1:
                    v = this.inflater.inflate(2130903772, (ViewGroup) null);
                    headerHolder = new HeaderHolder();
                    headerHolder.titleText = (TextView) v.findViewById(R.id.text_title);
                    headerHolder.coverImage = (ImageView) v.findViewById(R.id.image_picture);
                    // The cover is square, as tall as the content width.
                    headerHolder.coverImage.getLayoutParams().height = this.contentWidth;
                    headerHolder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    headerHolder.coverImage.setOnClickListener(this.clickListener);
                    v.setTag(headerHolder);
                    break;
                case 2:
                    v = this.inflater.inflate(2130903765, (ViewGroup) null);
                    photoHolder = new PhotoHolder();
                    photoHolder.image = (ImageView) v.findViewById(R.id.image_picture);
                    photoHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    photoHolder.image.setOnClickListener(this.clickListener);
                    photoHolder.image.getLayoutParams().height = this.contentWidth;
                    photoHolder.rootView = v.getRootView();
                    v.setTag(photoHolder);
                    break;
                case 3:
                case 4:
                    v = this.inflater.inflate(2130903771, (ViewGroup) null);
                    titleHolder = new TitleHolder();
                    titleHolder.titleText = (TextView) v.findViewById(2131365810);
                    v.setTag(titleHolder);
                    break;
                case 5:
                    v = this.inflater.inflate(2130903774, (ViewGroup) null);
                    spotHolder = new SpotHolder();
                    spotHolder.orderText = (TextView) v.findViewById(R.id.text_order);
                    spotHolder.nameText = (TextView) v.findViewById(R.id.txt_spot_name);
                    spotHolder.spotIcon = (ImageView) v.findViewById(R.id.image_spot_type);
                    spotHolder.clickableRoot = v.findViewById(R.id.layout_day_spot);
                    spotHolder.arrowView = v.findViewById(R.id.icon_right_arrow);
                    v.setTag(spotHolder);
                    break;
                case 6:
                    v = this.inflater.inflate(2130903773, (ViewGroup) null);
                    dayHolder = new DayHolder();
                    dayHolder.dateText = (TextView) v.findViewById(R.id.text_date);
                    dayHolder.contentText = (TextView) v.findViewById(R.id.text_day_content);
                    v.setTag(dayHolder);
                    break;
                case 7:
                    v = this.inflater.inflate(2130903769, (ViewGroup) null);
                    doublePhotoHolder = new DoublePhotoHolder();
                    View leftLayout = v.findViewById(R.id.layout_a);
                    // Each half of a two-photo row is a halfWidth square.
                    leftLayout.getLayoutParams().height = this.halfWidth;
                    doublePhotoHolder.leftImage = (ImageView) leftLayout.findViewById(R.id.image_picture);
                    doublePhotoHolder.leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    doublePhotoHolder.leftImage.setOnClickListener(this.clickListener);
                    View rightLayout = v.findViewById(R.id.layout_b);
                    rightLayout.getLayoutParams().height = this.halfWidth;
                    doublePhotoHolder.rightImage = (ImageView) rightLayout.findViewById(R.id.image_picture);
                    doublePhotoHolder.rightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    doublePhotoHolder.rightImage.setOnClickListener(this.clickListener);
                    doublePhotoHolder.rootView = v.getRootView();
                    v.setTag(doublePhotoHolder);
                    break;
            }
        } else {
            switch (type + 1) {
                case 1:
                    headerHolder = (HeaderHolder) v.getTag();
                    break;
                case 2:
                    photoHolder = (PhotoHolder) v.getTag();
                    break;
                case 3:
                case 4:
                    titleHolder = (TitleHolder) v.getTag();
                    break;
                case 5:
                    spotHolder = (SpotHolder) v.getTag();
                    break;
                case 6:
                    dayHolder = (DayHolder) v.getTag();
                    break;
                case 7:
                    doublePhotoHolder = (DoublePhotoHolder) v.getTag();
                    break;
            }
        }
        // Binding runs for new and recycled rows alike, so every per-item value is set again here.
        switch (type + 1) {
            case 1:
                // The node goes onto the cover view for the shared click listener.
                headerHolder.coverImage.setTag(group.node);
                headerHolder.titleText.setText(group.node.textElement);
                loadImage(group.node.mediaElementModel.url, headerHolder.coverImage);
                return v;
            case 2:
                // Single-photo groups read their image from the first entry of nodes, not from
                // node.
                photoHolder.image.setTag(group.nodes.get(0));
                loadImage(group.nodes.get(0).mediaElementModel.url, photoHolder.image);
                return v;
            case 3:
            case 4:
                titleHolder.titleText.setText(group.node.textElement);
                return v;
            case 5:
                int spotType = group.node.locationElementModel.poiType;
                spotHolder.nameText.setText(group.node.locationElementModel.poiName);
                // A poiType of -1 means no spot type, and the icon is then left as it is.
                if (spotType != -1) {
                    spotHolder.spotIcon.setImageResource(SpotTypeEnum.getSpotEnumByType(group.node.locationElementModel.poiType).res);
                }
                // The location goes onto the clickable area for the shared click listener.
                spotHolder.clickableRoot.setTag(group.node.locationElementModel);
                spotHolder.clickableRoot.setOnClickListener(this.clickListener);
                if (isBookablePoi(group.node.locationElementModel)) {
                    spotHolder.arrowView.setVisibility(View.VISIBLE);
                    spotHolder.clickableRoot.setEnabled(true);
                } else {
                    spotHolder.arrowView.setVisibility(View.GONE);
                    spotHolder.clickableRoot.setEnabled(false);
                }
                // The booking mark is reset before the check because recycled rows may still show
                // it.
                spotHolder.orderText.setVisibility(View.GONE);
                if (isOrderable(group.node.locationElementModel) && ItineraryDetailActivity.getViewMode() != 2) {
                    spotHolder.orderText.setVisibility(View.VISIBLE);
                    spotHolder.orderText.setText("订");
                    return v;
                }
                return v;
            case 6:
                // The date is rendered as a yyyyMMddHHmmss string, parsed back, and shown as
                // yyyy-MM-dd. A parse failure shows an empty date.
                String dateText = DateHelper.getDateStr(group.node.date);
                try {
                    date = this.compactDateFormat.parse(dateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = null;
                }
                dayHolder.dateText.setText(date == null ? "" : this.dateFormat.format(date));
                dayHolder.contentText.setText(group.dayLabel);
                return v;
            case 7:
                // Two-photo groups must hold at least two nodes, for left and right.
                JournalNodeModel leftNode = group.nodes.get(0);
                JournalNodeModel rightNode = group.nodes.get(1);
                doublePhotoHolder.leftImage.setTag(leftNode);
                doublePhotoHolder.rightImage.setTag(rightNode);
                loadImage(leftNode.mediaElementModel.url, doublePhotoHolder.leftImage);
                loadImage(rightNode.mediaElementModel.url, doublePhotoHolder.rightImage);
                return v;
            default:
                return v;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Seven view types, one for each group type from 1 to 7.
        return 7;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, as getItemId returns.
        return true;
    }
}
