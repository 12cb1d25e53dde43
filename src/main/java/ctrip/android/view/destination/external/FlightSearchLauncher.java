/*
 * Builds a flightSearch ctrip URI from the departure and arrival city names and starts the flight
 * inquiry activity with it, naming that activity's class explicitly.
 */
package ctrip.android.view.destination.external;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ctrip.android.view.flight.FlightActivityProvider;
import ctrip.foundation.util.StringUtil;

public class FlightSearchLauncher {
    /**
     * Opens the flight inquiry screen through a ctrip scheme URI; empty city names are dropped
     * from the query.
     */
    public static void openFlightSearch(Activity activity, String departCityName, String arriveCityName) {
        Intent intent = new Intent();
        intent.setClass(activity, FlightActivityProvider.getInstance().getFlightInquireActivityClass());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("ctrip://flightSearch/" + H5Launcher.joinParts("&",
                StringUtil.isEmpty(departCityName) ? "" : "dcity=" + departCityName,
                StringUtil.isEmpty(arriveCityName) ? "" : "acity=" + arriveCityName
        ) + "&isSelfRequest=true"));
        activity.startActivity(intent);
    }
}
