package ctrip.android.activity.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import ctrip.business.controller.BusinessController;
import ctrip.business.util.LogUtil;

/**
 * Holds the activities' configuration: each activity class with its page code, read at start
 * from the raw file activitiesinfoconfig (lines "activity class=page code").
 */
public class ActivityConfigManager {

    private static ActivityConfigManager instance;

    private final Map<String, String> activityConfig = new HashMap<String, String>();

    public static synchronized ActivityConfigManager getInstance() {
        if (instance == null) {
            instance = new ActivityConfigManager();
        }
        return instance;
    }

    public void loadConfig(int rawId) {
        InputStream in = null;
        try {
            in = BusinessController.getApplication().getResources().openRawResource(rawId);
            Properties prop = new Properties();
            prop.load(in);
            synchronized (activityConfig) {
                for (String activityName : prop.stringPropertyNames()) {
                    activityConfig.put(activityName, prop.getProperty(activityName).trim());
                }
            }
        } catch (Exception e) {
            LogUtil.e("ActivityConfigManager: config " + rawId + " not read: " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
