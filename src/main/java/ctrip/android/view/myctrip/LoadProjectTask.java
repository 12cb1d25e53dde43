/*
 * Fetches the projects of the chosen product off the main thread and shows the project chooser
 * when any exist. loadProjects reads the product id from the activity's loginParams and fills
 * three parallel arrays on the activity. showProjectDialog then either shows the chooser and
 * closes the progress dialog, or leaves the dialog open with a notice. The string success or error
 * links the two steps.
 */
package ctrip.android.view.myctrip;

import android.os.AsyncTask;
import android.util.Log;

import ctrip.business.baffle.Cp4ServerUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadProjectTask extends AsyncTask<String, Void, String> {
  final Cp4LoginActivity activity;
  
  LoadProjectTask(Cp4LoginActivity loginActivity) {
    super();
    activity = loginActivity;
  }

  protected String loadProjects(String... params) {
    Boolean bProjectIdCheck = Boolean.FALSE;

    
    // With no product id no request is made and the task falls through to the error branch.
    if (StringUtil.isNotEmpty(activity.loginParams.getProductId())) {
      String reply = Cp4ServerUtil.getChooiseProject(activity.loginParams.getProductId());
      try {
        JSONArray projects = new JSONArray(reply);
        if (projects.length() > 0) {
          activity.projectOptions = new String[projects.length()];
          activity.projectIds = new String[projects.length()];
          // versionIds is indexed by project and takes each project's flag value.
          activity.versionIds = new String[projects.length()];
          for (int i = 0; i < projects.length(); i++) {
            JSONObject project = projects.getJSONObject(i);
            activity.projectOptions[i] = 
              project.getString("name");
            activity.projectIds[i] = 
              project.getString("id");
            activity.versionIds[i] = 
              project.getString("flag");
          }

          // The flag is set only once the loop ends, so a parse error partway, or an empty reply,
          // resets all three arrays to length zero below.
          bProjectIdCheck = Boolean.TRUE;
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    if (!bProjectIdCheck) {
    	activity.projectOptions = new String[0];
    	activity.projectIds = new String[0];
    	activity.versionIds = new String[0];

    	return "error";
    }
    
    Log.i(activity.logTag, "--->loadingProject...........");
    return "success";
  }

  protected void showProjectDialog(String result) {
    super.onPostExecute(result);
    Log.i(activity.logTag, "--->showChiooseProjectAlertDialog...........");
    
    if ("success".equals(result)) {
    	activity.showProjectDialog();
    	activity.progressDialog.dismiss();
    } else {
      	activity.progressDialog.setMessage("此产品下面没有项目，请联系PMO！");
    }
    
    
  }

  @Override
  protected String doInBackground(String... params) {
    return loadProjects(params);
  }

  @Override
  protected void onPostExecute(String result) {
    showProjectDialog(result);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    // Without a product id the dialog shows a prompt to pick one first; it stays open because the
    // task then ends in error.
    if (StringUtil.isNotEmpty(activity.loginParams.getProductId())) 
    	activity.progressDialog.setMessage("正在加载可选配置...");
    else
    	activity.progressDialog.setMessage("请先选择产品，谢谢！");

   	activity.progressDialog.show();
  }
}
