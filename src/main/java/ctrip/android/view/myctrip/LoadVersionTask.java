package ctrip.android.view.myctrip;

import android.os.AsyncTask;
import android.util.Log;

import ctrip.business.baffle.Cp4ServerUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadVersionTask extends AsyncTask<String, Void, String> {
  final Cp4LoginActivity activity;
  
  LoadVersionTask(Cp4LoginActivity paramCp4LoginActivity) {
    super();
    activity = paramCp4LoginActivity;
  }

  // 异步加载版本列表数据
  protected String loadVersions(String... paramVarArgs) {
    Boolean bVersionIDExist = Boolean.FALSE;

    if (StringUtil.isNotEmpty(activity.loginParams.getProductId())) {
      String str1 = Cp4ServerUtil.getChooiseVersion(activity.loginParams.getProjectId(), activity.loginParams.getProjectTag());
      try {
        JSONArray localJSONArray = new JSONArray(str1);
        if (localJSONArray.length() > 0) {
        	// versionOptions and versionValues share one index per version, from "name" and "id".
        	activity.versionOptions = new String[localJSONArray.length()];
        	activity.versionValues = new String[localJSONArray.length()];
          for (int i = 0; i < localJSONArray.length(); i++) {
            JSONObject localJSONObject = localJSONArray.getJSONObject(i);
            activity.versionOptions[i] = localJSONObject.getString("name");
            activity.versionValues[i] = localJSONObject.getString("id");
          }
          
          bVersionIDExist = Boolean.TRUE;
        }
      } catch (JSONException localJSONException) {
        localJSONException.printStackTrace();
      }
    }
    // Any failure clears both arrays to length zero so a previous project's versions are never
    // offered.
    if (!bVersionIDExist) {
    	activity.versionOptions = new String[0];
    	activity.versionValues = new String[0];
    	return "error";
    }
    
    Log.i(activity.logTag, "--->loadingVersionData...........");
    return "success";
  }

  protected void showVersionDialog(String paramString) {
    super.onPostExecute(paramString);
    Log.i(activity.logTag, "--->showChiooseVersionAlertDialog...........");
    // On success the version dialog is shown; on failure the progress dialog stays open with a
    // message.
    if ("success".equals(paramString)) {
    	activity.showVersionDialog();
    	activity.progressDialog.dismiss();
      } else {
      	activity.progressDialog.setMessage("此项目下面没有版本，请联系项目经理！");
      }
  }

  @Override
  protected String doInBackground(String... params) {
    return loadVersions(params);
  }

  @Override
  protected void onPostExecute(String result) {
    showVersionDialog(result);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    // Only the message depends on the project id; the dialog is always shown.
    if (StringUtil.isNotEmpty(activity.loginParams.getProjectId())) 
    	activity.progressDialog.setMessage("正在加载可选配置...");
    else
    	activity.progressDialog.setMessage("请先选择项目，谢谢！");

   	activity.progressDialog.show();   
  }
}
