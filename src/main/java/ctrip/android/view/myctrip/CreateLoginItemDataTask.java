/*
 * Loads the saved login choices into the activity's login parameters and builds the three rows
 * that the settings list shows. doInBackground passes to buildLoginItems, which reads stored
 * preferences and writes the activity's loginParams. onPostExecute passes to applyLoginItems,
 * which binds the rows to the adapter and closes the progress dialog. The task keeps no state of
 * its own and works only through the activity's fields.
 */
package ctrip.android.view.myctrip;

import android.os.AsyncTask;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class CreateLoginItemDataTask extends AsyncTask<String, Void, Map<String, Map<String, String>>> {
  final Cp4LoginActivity activity;
  
  CreateLoginItemDataTask(Cp4LoginActivity loginActivity) {
    super();
    activity = loginActivity;
  }

  // 创建异步向服务获取获取可选配置信息Task
  protected Map<String, Map<String, String>> buildLoginItems(String... params) {
    Log.i(activity.logTag, "--->CreateLoginItemDataTaskdoInBackground...........");
    	// 主项菜单数据源
    activity.loginParams.setProductText(
      activity.getPref("productText", ""));
    activity.loginParams.setProductId(
      activity.getPref("productId", ""));
    activity.loginParams.setProjectText(
      activity.getPref("projectText", ""));
    activity.loginParams.setProjectId(
      activity.getPref("projectId", ""));
    activity.loginParams.setProjectTag(
      activity.getPref("projectTag", ""));
    activity.loginParams.setVersionText(
      activity.getPref("versionText", ""));
    activity.loginParams.setVersionId(
      activity.getPref("versionId", ""));

    Map<String, String> productItem = new HashMap<String, String>();
    
    // 产品配置信息
    productItem.put("lable", "产品");
    productItem.put("value", 
      activity.getPref("productText", "请选择产品"));

    // 项目配置信息
    Map<String, String> projectItem = new HashMap<String, String>();
    projectItem.put("lable", "项目");
    projectItem.put("value", 
      activity.getPref("projectText", "请选择项目"));

    // 版本配置信息
    String versionText = activity.getPref("versionText", "请选择版本");
    if (versionText.length() > 18) {
      versionText = versionText.substring(0, 15) + "...";
    }

    Map<String, String> versionItem = new HashMap<String, String>();
    versionItem.put("lable", "版本");
    versionItem.put("value", versionText);
    // The outer keys product, project and version name the rows; each row holds its label under
    // the key lable and its shown text under value.
    Map<String, Map<String, String>> items = new HashMap<String, Map<String, String>>();
    items.put("product", productItem);
    items.put("project", projectItem);
    items.put("version", versionItem);
    return items;
  }

  // onPostExecute()传数据后将结果显示在 UI 上
  protected void applyLoginItems(Map<String, Map<String, String>> items) {
    super.onPostExecute(items);
    Log.i(activity.logTag, "--->CreateLoginItemDataTaskonPostExecute...........");

    activity.settingAdapter.setData(items, activity);
    activity.settingListView.setAdapter(activity.settingAdapter);
    activity.settingAdapter.notifyDataSetChanged();

    activity.progressDialog.dismiss();
  }

  @Override
  protected Map<String, Map<String, String>> doInBackground(String... params) {
    return buildLoginItems(params);
  }

  @Override
  protected void onPostExecute(Map<String, Map<String, String>> result) {
    applyLoginItems(result);
  }

  // onPreExecute()执行 AsyncTask 前被调用
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
  }
}
