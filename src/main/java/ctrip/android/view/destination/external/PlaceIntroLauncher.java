/*
 * Builds the intent for a place introduction page, wrapping the ids in literal braces: 12 and 3
 * give destination/destination/~release~/html/app.html#place/intro/{12}/{3}.
 */
package ctrip.android.view.destination.external;

import android.content.Context;
import android.content.Intent;

public class PlaceIntroLauncher {
    public static String PLACE_INTRO_PATH = "destination/destination/~release~/html/app.html#place/intro/";

    public static Intent createPlaceIntroIntent(Context context, int detailId, int contentId) {
        return H5Launcher.createH5Intent(context, PLACE_INTRO_PATH + "{" + detailId + "}/{" + contentId + "}", "");
    }

}
