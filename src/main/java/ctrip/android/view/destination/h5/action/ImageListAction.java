/*
 * Handles one action from a web page. It rebuilds the photo list from the URL-encoded "list" value
 * of the map, reads the start index, and opens ImageListFragment with both.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.common.pic.viewer.ImageListFragment;
import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Opens the page's photos full screen: "list" is a JSON array of photos (an address, or an object
 * with url, desc and nickName), "index" the photo to start at.
 */
public class ImageListAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        try {
            ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
            if (map.containsKey("list")) {
                // The value arrives URL-encoded, so it is decoded before JSON parsing.
                JSONArray array = new JSONArray(Uri.decode(map.get("list")));
                for (int i = 0; i < array.length(); i++) {
                    ImageInfo info = new ImageInfo();
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        // optString gives an empty string for a missing key, so an object without
                        // some keys still produces an entry.
                        info.allPath = item.optString("url");
                        info.desp = item.optString("desc");
                        info.nickName = item.optString("nickName");
                    } else {
                        // A plain element is taken as the address of the photo, with no
                        // description or nickname.
                        info.allPath = array.optString(i);
                    }
                    images.add(info);
                }
            }
            // Without an index the viewer starts at the first photo.
            int index = map.containsKey("index") ? StringUtil.toInt(map.get("index")) : 0;
            ImageListFragment.start(activity, index, images);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
