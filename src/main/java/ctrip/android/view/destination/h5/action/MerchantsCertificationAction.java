/*
 * Parses a merchants id and opens the quality-certification screen for it.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.merchant.acquirer.quality.QualityCertificationFragment;

import java.util.Map;

public class MerchantsCertificationAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        // A failed parse, or an activity that is not a FragmentActivity, throws here; the
        // exception is printed and no screen opens.
        try {
            int merchantsId = Integer.parseInt(map.get("merchantsId"));
            QualityCertificationFragment.start((FragmentActivity)activity,merchantsId);
        }catch (Exception se){
            se.printStackTrace();
        }
    }
}
