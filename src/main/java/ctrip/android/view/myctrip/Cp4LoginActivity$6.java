package ctrip.android.view.myctrip;

import android.content.DialogInterface;

import ctrip.android.view.myctrip.adapter.Cp4SettingAdapter;

import java.util.Map;

class Cp4LoginActivity$6 implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int which) {
        Cp4SettingAdapter adapter;
        Map setting;
        adapter = (Cp4SettingAdapter) activity.settingListView.getAdapter();
        setting = adapter.getSettingData();
        String value;
        // Uses the same rule: labels over 18 characters become 15 plus "...".
        if (activity.productOptions[which].length() > 18)
            value = activity.productOptions[which].substring(0, 15) + "...";
        else
            value = activity.productOptions[which];
        ((Map) setting.get("product")).put("value", value);
        ((Map) setting.get("project")).put("value", "\u8bf7\u9009\u62e9\u9879\u76ee");
        ((Map) setting.get("version")).put("value", "\u8bf7\u9009\u62e9\u7248\u672c");
        // Stores the shortened label as the product text.
        activity.loginParams.setProductText((String) ((Map) setting.get("product")).get("value"));
        activity.loginParams.setProductId(activity.productIds[which]);
        // Changing the product clears the project and version choices.
        activity.loginParams.setProjectText("");
        activity.loginParams.setProjectId("");
        activity.loginParams.setVersionText("");
        activity.loginParams.setVersionValue("");
        adapter.setSettingData(setting, activity);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    final Cp4LoginActivity activity;

    Cp4LoginActivity$6(Cp4LoginActivity cp4LoginActivity) {
        activity = cp4LoginActivity;
    }
}
