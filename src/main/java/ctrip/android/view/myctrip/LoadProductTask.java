package ctrip.android.view.myctrip;

import android.os.AsyncTask;
import android.util.Log;

import ctrip.business.baffle.Cp4ServerUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadProductTask extends AsyncTask<String, Void, String> {
  final Cp4LoginActivity activity;
  
  LoadProductTask(Cp4LoginActivity paramCp4LoginActivity) {
    super();
    activity = paramCp4LoginActivity;
  }

  /**
   * Fills productOptions and productIds in step, with index i in both arrays for the same product.
   */
  protected String loadProducts(String... paramVarArgs) {
    String str1 = Cp4ServerUtil.getChooiseProduct();
    try {
      JSONArray localJSONArray = new JSONArray(str1);
      // An empty array leaves the previous arrays untouched and still reports success.
      if (localJSONArray.length() > 0) {
        activity.productOptions = new String[localJSONArray.length()];
        activity.productIds = new String[localJSONArray.length()];
        for (int i = 0; i < localJSONArray.length(); i++) {
          JSONObject localJSONObject = localJSONArray.getJSONObject(i);
          activity.productOptions[i] = localJSONObject.getString("name");
          activity.productIds[i] = localJSONObject.getString("key");
        }
      }
    } catch (JSONException localJSONException) {
      localJSONException.printStackTrace();
      return "error";
    }
    
    Log.i(activity.logTag, "--->loadingProductEnd...........");
    return "success";
  }

  protected void showProductDialog(String result) {
    super.onPostExecute(result);
    Log.i(activity.logTag, "--->showChiooseProductAlertDialog...........");
    
    // On success the next dialog shown is the product dialog; the progress dialog closes in either
    // case.
    if ("success".equals(result))
      activity.showProductDialog();
    activity.progressDialog.dismiss();
  }

  @Override
  protected String doInBackground(String... params) {
    return loadProducts(params);
  }

  @Override
  protected void onPostExecute(String result) {
    showProductDialog(result);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    activity.progressDialog.setMessage("正在加载可选配置...");
    activity.progressDialog.show();
  }
}
