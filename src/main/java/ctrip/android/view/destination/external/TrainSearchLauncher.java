package ctrip.android.view.destination.external;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ctrip.android.view.train.TrainInquireActivity;
import ctrip.foundation.util.StringUtil;

public class TrainSearchLauncher {
    public static void openTrainSearch(Activity activity, String originatingCity, String destinationCity) {
        // Opens the train inquiry screen through a ctrip scheme URI, leaving out empty city names.
        Intent intent = new Intent();
        intent.setClass(activity, TrainInquireActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        // With both cities it gives "originatingCity=A&destinationCity=B"; with neither, the path
        // is empty.
        intent.setData(Uri.parse("ctrip://trainSearch/" + H5Launcher.joinParts("&",
                StringUtil.isEmpty(originatingCity) ? "" : "originatingCity=" + originatingCity,
                StringUtil.isEmpty(destinationCity) ? "" : "destinationCity=" + destinationCity
        )));
        activity.startActivity(intent);
    }
}
