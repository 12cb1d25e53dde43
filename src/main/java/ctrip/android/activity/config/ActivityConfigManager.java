/*
 * One lazily made instance owns the activity-to-page-code map. loadConfig fills it from a raw
 * resource through PageInfoManager, using BusinessController's application resources, which must
 * be set before the call.
 */
package ctrip.android.activity.config;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.page.PageInfoManager;
import ctrip.business.controller.BusinessController;

/**
 * Holds the activities' configuration: each activity class with its page code, read at start
 * from the raw file activitiesinfoconfig (lines "activity class=page code").
 */
public class ActivityConfigManager {

    private static ActivityConfigManager instance;

    private final Map<String, String> activityConfig = new HashMap<String, String>();

    /**
     * synchronized, so threads racing on first use still share one instance.
     */
    public static synchronized ActivityConfigManager getInstance() {
        if (instance == null) {
            instance = new ActivityConfigManager();
        }
        return instance;
    }

    public void loadConfig(int rawId) {
        PageInfoManager.loadRawProperties(BusinessController.getApplication().getResources(), rawId, activityConfig);
    }
}
