/*
 * Opens a suggestion card's link when it is clicked. The clicked view's tag must be the
 * SuggestInfoItemModel that bindSuggestCards set on it, and a null tag means the click does
 * nothing.
 */
package ctrip.android.view.schedule.util;

import android.view.View;

import ctrip.android.view.urihandle.UriRouter;
import ctrip.business.basic.model.SuggestInfoItemModel;
import ctrip.business.basic.model.TravelOrderInformationModel;

final class CardClickListener implements View.OnClickListener {
    /**
     * The order whose subBizType logCardClick uses to pick the click event code.
     */
    final TravelOrderInformationModel model;

    CardClickListener(TravelOrderInformationModel model) {
        this.model = model;
    }

    @Override
    public void onClick(View view)
    {
        // The cast throws if the tag holds any other type.
        SuggestInfoItemModel item = (SuggestInfoItemModel)view.getTag();
        if (item != null) {
            // Log click.
            SuggestCardUtil.logCardClick(this.model, item);
            UriRouter.handleOutsideUri(item.hrefUrl);
            TraceLog.logDebug("item1::Url:" + item.hrefUrl);
        }
    }
}
