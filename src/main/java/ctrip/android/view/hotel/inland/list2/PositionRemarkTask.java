/*
 * The setters return the task so the caller can chain them before start(). The handler and the
 * text view are required, because run uses both without checks; the relocate button is optional.
 * The address lookup runs on this thread and only the finished string is posted, so the views are
 * touched only on the handler's thread.
 */
package ctrip.android.view.hotel.inland.list2;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationUtil;
import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;

/**
 * Shows where a list searches around a coordinate: looks up the coordinate's address off the main
 * thread, then on the handler's thread writes "position: address" (the given remark when there is
 * one, the coordinate when no address is found) into the text view, and shows the relocate button
 * when the coordinate is the user's own position.
 */
public class PositionRemarkTask extends Thread {

    private Handler handler;

    private String latitude = "";

    private String longitude = "";

    private String remark = "";

    private boolean isCurrentLocation;

    private TextView positionText;

    private View relocateButton;

    public PositionRemarkTask setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public PositionRemarkTask setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public PositionRemarkTask setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public PositionRemarkTask setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PositionRemarkTask setCurrentLocation(boolean isCurrentLocation) {
        this.isCurrentLocation = isCurrentLocation;
        return this;
    }

    public PositionRemarkTask setViews(TextView positionText, View relocateButton) {
        this.positionText = positionText;
        this.relocateButton = relocateButton;
        return this;
    }

    @Override
    public void run() {
        String text = remark;
        // A non-empty remark skips the lookup, and so does a coordinate pair that LocationUtil
        // does not accept; the parsing below is reached only for accepted coordinates.
        if (TextUtils.isEmpty(text) && LocationUtil.isValidCoordinate(latitude, longitude)) {
            GeoAddress address = LocationUtil.reverseGeocode(CtripBaseApplication.getInstance(),
                    Double.parseDouble(latitude), Double.parseDouble(longitude));
            if (address != null) {
                // A found address whose addrs is empty still falls through to the coordinate text
                // below.
                text = address.addrs;
            }
        }
        if (TextUtils.isEmpty(text)) {
            // Longitude comes first: latitude 31.2 and longitude 121.5 give "121.5,31.2".
            text = longitude + "," + latitude;
        }
        // The resource string is used as a prefix and joined directly to the text, with no
        // separator added here.
        final String position = CtripBaseApplication.getInstance().getString(R.string.low_price_position_text) + text;
        handler.post(new Runnable() {
            @Override
            public void run() {
                positionText.setText(position);
                if (relocateButton != null) {
                    relocateButton.setVisibility(isCurrentLocation ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
