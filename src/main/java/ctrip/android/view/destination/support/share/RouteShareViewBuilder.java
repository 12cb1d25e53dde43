/*
 * Turns a travel note's response and its built itinerary into three unattached views for a share
 * picture. The caller creates the builder, sets the listener, then calls setCover. setCover
 * decodes the cover, builds the header, body and footer on the calling thread, and hands them over
 * together in one RouteShareViews. Nothing is kept after the listener is called, and a listener
 * set later gets nothing from an earlier setCover.
 */
package ctrip.android.view.destination.support.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.destination.support.share.adapter.ReadOnlyShareRouteAdapter;
import ctrip.android.view.destination.travels.read.ItineraryBuildResult;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;

/**
 * Builds the views of a travel note's share picture once the cover is known: the cover with the
 * note's title and author, the route (the note's days and places) and a closing line; then tells
 * the listener.
 */
public class RouteShareViewBuilder {

    public interface OnBuildListener {
        void onFinished(RouteShareViews shareViews);
    }

    private final Activity activity;
    private final DistrictJournalDetailSearchResponse model;
    private final ItineraryBuildResult viewModel;
    private OnBuildListener onBuildListener;

    public RouteShareViewBuilder(Activity activity, DistrictJournalDetailSearchResponse model, ItineraryBuildResult viewModel) {
        this.activity = activity;
        this.model = model;
        this.viewModel = viewModel;
    }

    public void setOnBuildListener(OnBuildListener onBuildListener) {
        this.onBuildListener = onBuildListener;
    }

    /** Takes the cover's file (null when there is none) and builds the views. */
    public void setCover(String coverPath) {
        // BitmapFactory.decodeFile returns null when the file can't be decoded. A bad path then
        // gives the same header as no cover: the title over the dark gray background.
        Bitmap cover = coverPath == null ? null : BitmapFactory.decodeFile(coverPath);
        RouteShareViews shareViews = new RouteShareViews(buildHeader(cover), buildBody(), buildFooter());
        // Without a listener, the views are built and then dropped.
        if (onBuildListener != null) {
            onBuildListener.onFinished(shareViews);
        }
    }

    private View buildHeader(Bitmap cover) {
        FrameLayout header = new FrameLayout(activity);
        header.setBackgroundColor(Color.DKGRAY);
        if (cover != null) {
            ImageView coverView = new ImageView(activity);
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverView.setImageBitmap(cover);
            // The cover is added before the title, so the title is drawn above it.
            header.addView(coverView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        // setTextSize(int) is in sp, while the setPadding values below are in pixels.
        titleView.setTextSize(20);
        // The shadow keeps the white title readable on a light cover.
        titleView.setShadowLayer(2, 1, 1, Color.BLACK);
        String author = model.authorModel == null ? "" : model.authorModel.nickName;
        // The nickname goes on a second line only when it is non-empty: title T with nickname N
        // reads "T\nN". A missing author model or an empty nickname leaves the title alone.
        titleView.setText(model.title + (author == null || author.length() == 0 ? "" : "\n" + author));
        titleView.setPadding(20, 20, 20, 20);
        header.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return header;
    }

    private View buildBody() {
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        ReadOnlyShareRouteAdapter adapter = new ReadOnlyShareRouteAdapter(activity, viewModel == null ? null : viewModel.groups);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no view to reuse, and all rows are added at once,
            // because the body is a plain vertical layout rather than a scrolling list.
            View row = adapter.getView(i, null, body);
            body.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return body;
    }

    private View buildFooter() {
        TextView footer = new TextView(activity);
        footer.setBackgroundColor(Color.WHITE);
        footer.setTextColor(Color.DKGRAY);
        footer.setGravity(Gravity.CENTER);
        // The footer text is the note's share link as the response gives it.
        footer.setText(model.shareUrl);
        return footer;
    }
}
