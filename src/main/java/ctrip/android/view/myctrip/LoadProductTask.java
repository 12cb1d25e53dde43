/*
 * Fetches the selectable products from the server off the main thread and, on success, asks the
 * activity to show its product chooser. onPreExecute shows the shared progress dialog,
 * loadProducts fills the activity's productOptions and productIds, and showProductDialog closes
 * the dialog afterwards.
 */
package ctrip.android.view.myctrip;

import android.os.AsyncTask;
import android.util.Log;

import ctrip.business.baffle.Cp4ServerUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadProductTask extends AsyncTask<String, Void, String> {
  final Cp4LoginActivity activity;
  
  LoadProductTask(Cp4LoginActivity loginActivity) {
    super();
    activity = loginActivity;
  }

  protected String loadProducts(String... params) {
    String reply = Cp4ServerUtil.getChooiseProduct();
    try {
      JSONArray products = new JSONArray(reply);
      // Names and keys fill two parallel arrays indexed alike. An empty array leaves the earlier
      // arrays untouched and still reports success.
      if (products.length() > 0) {
        activity.productOptions = new String[products.length()];
        activity.productIds = new String[products.length()];
        for (int i = 0; i < products.length(); i++) {
          JSONObject product = products.getJSONObject(i);
          activity.productOptions[i] = product.getString("name");
          activity.productIds[i] = product.getString("key");
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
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
