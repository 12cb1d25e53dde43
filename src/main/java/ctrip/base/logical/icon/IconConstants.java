/*
 * Holds the icon file path on external storage.
 */
package ctrip.base.logical.icon;

import android.os.Environment;

public interface IconConstants {
    /**
     * Computed once when the interface is initialized, so a later change of storage location is
     * not picked up.
     */
    String iconPath = Environment.getExternalStorageDirectory().getPath() + "/CtripUnicom/" + "icon.png";
}
