package j;

/**
 * Settings read by the console input (package input). They are the app's settings: this hands on
 * to ctrip.base.logical.util.SettingsStore, so both names read one store.
 */
public class SettingsStore {

    private SettingsStore() {
    }

    /**
     * The stored text of the setting, or null when it is not set.
     */
    public static String getSetting(String key) {
        return ctrip.base.logical.util.SettingsStore.getInstance().get(key);
    }
}
