/*
 * Opens the reply screen for a question, passing its required numeric askID and its title
 * URL-encoded as UTF-8.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.ask.GSAskReplyFragment;
import ctrip.android.view.destination.h5.ActionHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class AnswerAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        int askID = Integer.parseInt(map.get("askID"));
        String askTitle = map.get("askTitle");

        try {
            // The title is encoded before the screen starts, so a title such as "a b" arrives as
            // "a+b".
            askTitle = URLEncoder.encode(askTitle, "UTF-8");

            GSAskReplyFragment.start(activity, askID, askTitle);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
