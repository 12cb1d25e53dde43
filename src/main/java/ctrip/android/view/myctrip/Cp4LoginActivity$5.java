package ctrip.android.view.myctrip;

import android.content.DialogInterface;

import ctrip.android.view.myctrip.adapter.Cp4SettingAdapter;

import java.util.Map;

class Cp4LoginActivity$5 implements DialogInterface.OnClickListener {

    @SuppressWarnings("unchecked")
    public void onClick(DialogInterface dialog, int which) {
        Cp4SettingAdapter adapter;
        Map setting;
        adapter = (Cp4SettingAdapter) activity.settingListView.getAdapter();
        setting = adapter.getSettingData();
        String value;
        // Uses the same shortening rule: over 18 characters becomes 15 plus "...".
        if (activity.projectOptions[which].length() > 18)
            value = activity.projectOptions[which].substring(0, 15) + "...";
        else
            value = activity.projectOptions[which];
        ((Map) setting.get("project")).put("value", value);
        ((Map) setting.get("version")).put("value", "\u8BF7\u9009\u62E9\u7248\u672C");
        // The project text stored is the shortened label, unlike the version text.
        activity.loginParams.setProjectText((String) ((Map) setting.get("project")).get("value"));
        activity.loginParams.setProjectId(activity.projectIds[which]);
        // The version id is taken from versionIds at the project index.
        activity.loginParams.setVersionId(activity.versionIds[which]);
        // Changing the project clears the chosen version.
        activity.loginParams.setVersionText("");
        activity.loginParams.setVersionValue("");
        adapter.setSettingData(setting, activity);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    final Cp4LoginActivity activity;

    Cp4LoginActivity$5(Cp4LoginActivity cp4LoginActivity) {
        activity = cp4LoginActivity;
    }
}
