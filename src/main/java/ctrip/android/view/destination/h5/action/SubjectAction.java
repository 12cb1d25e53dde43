/*
 * Parses a district id and adds a SubjectTabFragment for it to the activity's support fragment
 * manager under the tag "SubjectTabFragment".
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.dest.subject.SubjectTabFragment;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class SubjectAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        int districtId = 0;
        // A missing or bad districtId is printed and leaves 0, and the screen still opens with
        // district 0.
        try{
            districtId = Integer.parseInt(map.get("districtId"));
        }catch (Exception se){
             se.printStackTrace();
        }

        SubjectTabFragment fragment = SubjectTabFragment.newInstance(districtId);
        // The cast is outside any try, so an activity that is not a FragmentActivity throws
        // ClassCastException to the caller.
        FragmentManager fm =  ((FragmentActivity)activity).getSupportFragmentManager();
        FragmentTransactionHelper.addFragment(fm, fragment, "SubjectTabFragment");
    }
}
