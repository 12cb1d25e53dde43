/*
 * Fetches the versions of the chosen project off the main thread and shows the version chooser
 * when any exist. loadVersions sends the project id and tag held in the activity's loginParams and
 * fills versionOptions and versionValues on the activity. showVersionDialog then shows the chooser
 * and closes the progress dialog, or keeps the dialog open with a notice. The two steps are linked
 * by the string success or error.
 */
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
  
  LoadVersionTask(Cp4LoginActivity loginActivity) {
    super();
    activity = loginActivity;
  }

  // 异步加载版本列表数据
  protected String loadVersions(String... params) {
    Boolean bVersionIDExist = Boolean.FALSE;

    // The request runs only when a product id is set, and it sends the project id and project tag.
    if (StringUtil.isNotEmpty(activity.loginParams.getProductId())) {
      String reply = Cp4ServerUtil.getChooiseVersion(activity.loginParams.getProjectId(), activity.loginParams.getProjectTag());
      try {
        JSONArray versions = new JSONArray(reply);
        if (versions.length() > 0) {
        	activity.versionOptions = new String[versions.length()];
        	activity.versionValues = new String[versions.length()];
          for (int i = 0; i < versions.length(); i++) {
            JSONObject version = versions.getJSONObject(i);
            activity.versionOptions[i] = version.getString("name");
            activity.versionValues[i] = version.getString("id");
          }
          
          // Set only after every entry is read, so a parse error partway or an empty reply resets
          // both arrays to length zero and returns error.
          bVersionIDExist = Boolean.TRUE;
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    if (!bVersionIDExist) {
    	activity.versionOptions = new String[0];
    	activity.versionValues = new String[0];
    	return "error";
    }
    
    Log.i(activity.logTag, "--->loadingVersionData...........");
    return "success";
  }

  protected void showVersionDialog(String result) {
    super.onPostExecute(result);
    Log.i(activity.logTag, "--->showChiooseVersionAlertDialog...........");
    // On success the version dialog is shown; on failure the progress dialog stays open with a
    // message.
    if ("success".equals(result)) {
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
    // Without a project id the dialog asks for a project first.
    if (StringUtil.isNotEmpty(activity.loginParams.getProjectId())) 
    	activity.progressDialog.setMessage("正在加载可选配置...");
    else
    	activity.progressDialog.setMessage("请先选择项目，谢谢！");

   	activity.progressDialog.show();   
  }
}
