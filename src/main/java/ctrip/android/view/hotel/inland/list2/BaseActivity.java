/*
 * Base activity for the hotel list screens; it adds debug logging prefixed with the running
 * class's simple name.
 */
package ctrip.android.view.hotel.inland.list2;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.business.util.LogUtil;

/**
 * Base of the hotel list screens' activities: a framework activity that logs its steps under
 * its own name.
 */
public class BaseActivity extends CtripBaseActivityV2 {

    /**
     * getClass gives the subclass, so each screen logs under its own name.
     */
    protected void log(String message) {
        LogUtil.d(getClass().getSimpleName() + " " + message);
    }
}
