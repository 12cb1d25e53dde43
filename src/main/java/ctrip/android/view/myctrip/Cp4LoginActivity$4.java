package ctrip.android.view.myctrip;

import android.content.DialogInterface;

import ctrip.android.view.myctrip.adapter.Cp4SettingAdapter;

import java.util.Map;

class Cp4LoginActivity$4 implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int which) {
        Cp4SettingAdapter adapter;
        Map setting;
        adapter = (Cp4SettingAdapter) activity.settingListView.getAdapter();
        setting = adapter.getSettingData();
        String value;
        // A label longer than 18 characters is shown as its first 15 plus "...". For example, 20
        // characters display as 18.
        if (activity.versionOptions[which].length() > 18)
            value = activity.versionOptions[which].substring(0, 15) + "...";
        else
            value = activity.versionOptions[which];
        ((Map) setting.get("version")).put("value", value);
        // The params keep the full text, not the shortened label.
        activity.loginParams.setVersionText(activity.versionOptions[which]);
        activity.loginParams.setVersionValue(activity.versionValues[which]);
        adapter.setSettingData(setting, activity);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    final Cp4LoginActivity activity;

    Cp4LoginActivity$4(Cp4LoginActivity cp4LoginActivity) {
        activity = cp4LoginActivity;
    }
}
