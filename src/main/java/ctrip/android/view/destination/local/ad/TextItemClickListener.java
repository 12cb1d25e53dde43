/*
 * Opens a banner item's link when it is tapped. Empty links are ignored; other links are logged by
 * position and either handed to UriRouter or loaded in the H5 container with the item's title.
 */
package ctrip.android.view.destination.local.ad;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import ctrip.android.view.destination.common.slide.OnSlideItemClickListener;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.urihandle.UriRouter;

class TextItemClickListener implements OnSlideItemClickListener<TextItem> {
    final FragmentActivity activity;
    final TextBanner banner;

    TextItemClickListener(TextBanner banner, FragmentActivity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void onItemClick(TextItem item, int itemPosition) {
        if (!TextUtils.isEmpty(item.linkUrl)) {
            // Labels are one-based: position 0 logs "c_AD1".
            ClickTracker.trackClick("c_AD" + (itemPosition + 1));
            // The link is decoded only to read its scheme; the router and the H5 container both
            // get the undecoded link.
            Uri uri = Uri.parse(Uri.decode(item.linkUrl));
            // Links without a scheme or not handled in-app open in the H5 container.
            if (uri.getScheme() == null || !UriRouter.handleOutsideUri(item.linkUrl)) {
                Intent intent = new Intent(this.activity, H5Container.class);
                intent.putExtra("load url", item.linkUrl);
                intent.putExtra("url title", item.title);
                this.activity.startActivity(intent);
            }
        }
    }
}
