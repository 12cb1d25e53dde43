package ctrip.android.view.myctrip;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

class Cp4LoginActivity$1 implements View.OnClickListener {

    /**
     * These keys must match the keys read through getPref. commit writes synchronously.
     */
    private void saveLoginData() {
        SharedPreferences settings = activity.getSharedPreferences("CP4_Login_Data", 0);
        android.content.SharedPreferences.Editor editor = settings.edit();
        editor.putString("userName", activity.loginParams.getUserName());
        editor.putString("productText", activity.loginParams.getProductText());
        editor.putString("productId", activity.loginParams.getProductId());
        editor.putString("projectText", activity.loginParams.getProjectText());
        editor.putString("projectId", activity.loginParams.getProjectId());
        editor.putString("projectTag", activity.loginParams.getProjectTag());
        editor.putString("versionText", activity.loginParams.getVersionText());
        editor.putString("versionId", activity.loginParams.getVersionId());
        editor.commit();
    }

    // 登录动作
    public void onClick(View view) {
        // Data is saved before the completeness check, so incomplete input is saved too.
        activity.loginParams.setUserName(activity.userNameEdit.getText().toString());
        saveLoginData();
        if (!activity.loginParams.isComplete())   // 参数不全
        {
            // Reuses the progress dialog to show the missing-field message.
            activity.progressDialog.setMessage("以上字段都是必填的哦，请填写完毕哦！");
            Log.d(activity.logTag, "---->Param:" + activity.loginParams.toString());
            activity.progressDialog.show();
        }  else {
            // Only the user name, product id and version id and text are passed on, to the bug-report screen.
            Intent intent = new Intent(activity, MantisActivity.class);
            intent.putExtra("userName", activity.loginParams.getUserName());
            intent.putExtra("productKey", activity.loginParams.getProductId());
            intent.putExtra("fixVersionId", activity.loginParams.getVersionId());
            intent.putExtra("fixVersionName", activity.loginParams.getVersionText());
            Log.i(activity.logTag, "--->user:" + activity.loginParams.getUserName() + ";productKey:" + activity.loginParams.getProductId() + ";version:" + activity.loginParams.getVersionId() + ";");
            activity.startActivity(intent);
        }
    }

    final Cp4LoginActivity activity;

    Cp4LoginActivity$1(Cp4LoginActivity cp4LoginActivity) {
        activity = cp4LoginActivity;
    }
}
