package ctrip.android.view.myctrip;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class Cp4LoginActivity$3 implements AdapterView.OnItemClickListener {

    final Cp4LoginActivity activity;

    Cp4LoginActivity$3(Cp4LoginActivity cp4LoginActivity) {
        activity = cp4LoginActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Log.i(activity.logTag, "--cp4-->  itemClick:id:" + l + ";postion:" + position + ";");
        // Positions 0, 1 and 2 start the product, project and version tasks. Other positions are
        // ignored.
        switch (position) {
            case 0:
                (new LoadProductTask(activity)).execute(new String[0]);
                break;
            case 1:
                (new LoadProjectTask(activity)).execute(new String[0]);
                break;
            case 2:
                (new LoadVersionTask(activity)).execute(new String[0]);
                break;
        }
    }
}
