/*
 * Builds, in code, the comments and photos section of a transport detail page and fills it from
 * the page's data. createView makes the whole tree hidden and keeps the views that change in
 * fields. accept sets the name, cover, photo count, score and comment count, attaches the click
 * listeners and then shows the section. The listener and title runnable objects receive this
 * instance along with the fragment and model fields that createView and accept set.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.destination.common.pic.viewer.GridImageListFragment.ImageType;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.android.view.destination.transport.callback.DataCallback;
import ctrip.android.view.destination.transport.callback.ViewCreator;
import ctrip.android.view.destination.transport.factory.DetailFragment;
import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

/**
 * The comments and photos section of an airport, station or port detail page: the cover photo with
 * the place's name and photo count (opens the photos), the score and comment count (opens the
 * comments) and the photo upload button. It shows once the place is loaded.
 */
public class TransportCommentsView implements DataCallback<TransportViewModel>, ViewCreator<View, DetailFragment> {

    /**
     * Tag handed to a new upload listener each time accept runs.
     */
    private static final String UPLOAD_TAG = "PoiUploadPicFragment";

    /**
     * fragment is set in createView and model in accept; both stay null until then.
     */
    DetailFragment fragment;
    TransportViewModel model;
    TextView titleView;

    private LinearLayout container;
    private ImageView coverView;
    private TextView imageCountView;
    private TextView scoreView;
    private TextView commentCountView;
    private LinearLayout commentsLayout;
    private TextView uploadView;

    /**
     * The photo list kind for the place: the one of its image list code, else the sight kind,
     * since the photos are looked up by the place's poiId.
     */
    static ImageType discodeCmtType(TransportCommentsView commentsView, PoiType poiType) {
        // ImageType values are scanned in declaration order, so if two share a searchType the
        // earlier one is returned.
        if (poiType != null) {
            for (ImageType imageType : ImageType.values()) {
                if (imageType.searchType == poiType.imageListType) {
                    return imageType;
                }
            }
        }
        return ImageType.Sight;
    }

    @Override
    public View createView(LayoutInflater inflater, DetailFragment fragmentContainer) {
        this.fragment = fragmentContainer;
        Context context = fragmentContainer.getActivity();
        // 12 dp in pixels, used whole on the sides and halved above and below the cover text.
        int padding = DensityUtil.dipToPixel(12.0F);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout coverLayout = new FrameLayout(context);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A grey fill shows while no cover has loaded, or when the place has no cover URL.
        coverView.setBackgroundColor(Color.parseColor("#cccccc"));
        coverLayout.addView(coverView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout coverTextLayout = new LinearLayout(context);
        coverTextLayout.setOrientation(LinearLayout.HORIZONTAL);
        coverTextLayout.setGravity(Gravity.CENTER_VERTICAL);
        // A translucent black strip at the cover's bottom sits under the white title and count.
        coverTextLayout.setBackgroundColor(Color.parseColor("#77000000"));
        coverTextLayout.setPadding(padding, padding / 2, padding, padding / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Weight 1 with zero width lets the title take all the room the count leaves, so a long
        // name wraps to two lines and is cut with an ellipsis instead of pushing the count out.
        coverTextLayout.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        imageCountView = new TextView(context);
        imageCountView.setTextColor(Color.WHITE);
        imageCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        coverTextLayout.addView(imageCountView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        coverLayout.addView(coverTextLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The cover is fixed at 180 dp high, with the text strip at its bottom.
        container.addView(coverLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dipToPixel(180.0F)));

        LinearLayout infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.setGravity(Gravity.CENTER_VERTICAL);
        infoLayout.setPadding(padding, padding, padding, padding);
        commentsLayout = new LinearLayout(context);
        commentsLayout.setOrientation(LinearLayout.HORIZONTAL);
        commentsLayout.setGravity(Gravity.CENTER_VERTICAL);
        scoreView = new TextView(context);
        scoreView.setTextColor(Color.parseColor("#ff9913"));
        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        commentsLayout.addView(scoreView);
        commentCountView = new TextView(context);
        commentCountView.setTextColor(Color.parseColor("#1491c5"));
        commentCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        commentCountView.setPadding(padding, 0, 0, 0);
        commentsLayout.addView(commentCountView);
        // The same weight rule applies here: the comments block fills the row and the upload text
        // keeps its own width at the right.
        infoLayout.addView(commentsLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        uploadView = new TextView(context);
        uploadView.setText("上传图片");
        uploadView.setTextColor(Color.parseColor("#1491c5"));
        uploadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        infoLayout.addView(uploadView);
        container.addView(infoLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        container.setVisibility(View.GONE);
        return container;
    }

    @Override
    public void accept(TransportViewModel entity) {
        // A null entity leaves the section hidden and unchanged.
        if (entity == null) {
            return;
        }
        this.model = entity;
        titleView.setText(entity.transportName);
        // Posted, so it runs later on the UI thread rather than within accept.
        titleView.post(new TitleShrinkRunnable(this));
        // An empty cover URL leaves the earlier image, or the grey fill, in place.
        if (!StringUtil.isEmpty(entity.imageCoverUrl)) {
            ImageLoaderHelper.displaySmallImage(coverView, entity.imageCoverUrl);
        }
        // With 25 photos the count reads 25张; zero or less shows nothing.
        imageCountView.setText(entity.imageTotal > 0 ? entity.imageTotal + "张" : "");
        // One listener serves both the cover and the count, so a tap on either opens the photos
        // the same way.
        View.OnClickListener picturesListener = new PicturesClickListener(this, entity.imageTotal);
        coverView.setOnClickListener(picturesListener);
        imageCountView.setOnClickListener(picturesListener);

        // A score of 4.5 shows as 4.5分; an empty score shows nothing.
        scoreView.setText(StringUtil.isEmpty(entity.commentScore) ? "" : entity.commentScore + "分");
        // With no comments the block reads 暂无点评 and its listener is cleared, so a listener from an
        // earlier accept cannot stay on it.
        if (entity.commentCount > 0) {
            commentCountView.setText(entity.commentCount + "条点评");
            commentsLayout.setOnClickListener(new CommentsClickListener(this, entity));
        } else {
            commentCountView.setText("暂无点评");
            commentsLayout.setOnClickListener(null);
        }
        uploadView.setOnClickListener(new PicUploadClickListener(this, UPLOAD_TAG));
        // Shown last, once every view holds the new data.
        container.setVisibility(View.VISIBLE);
    }
}
