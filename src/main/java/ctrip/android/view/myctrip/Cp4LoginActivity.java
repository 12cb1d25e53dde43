/*
 * Collects a user name and a product, project and version choice, then starts the next screen with
 * them. onCreate restores the last user name from the CP4_Login_Data preferences, shows a progress
 * dialog and starts CreateLoginItemDataTask. Tapping setting row 0, 1 or 2 runs the load task for
 * product, project or version. Each choice dialog pre-checks the current selection found through
 * loginParams. When an item is picked, its display text goes into the adapter's setting map and
 * its ids into loginParams. Picking a product clears the project and version, and picking a
 * project clears the version. The login button saves loginParams to preferences, then either
 * reports missing fields or starts the next screen.
 */
package ctrip.android.view.myctrip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.adapter.Cp4SettingAdapter;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;

import java.util.Map;

/**
 * CP4登录界面 CP4登录的时候，需要选择相应的产品与工程，所以需要在登录界面提供相应的界面。 <br>
 * 这里会提供两个默认选项，然后供用户选择
 */
public class Cp4LoginActivity extends Activity {

    String logTag = "Cp4LoginActivity";
    EditText userNameEdit;
    ListView settingListView;
    Cp4SettingAdapter settingAdapter;
    private Button loginButton;
    /**
     * Shows the loading message at start and is reused for the missing-field notice on login.
     */
    ProgressDialog progressDialog;
    public static boolean sFlag = false;

    // 产品选项
    String[] productOptions = {"示例无线V5.7_A"};
    /**
     * Parallel to productOptions: the display text at index i has the id at index i, so both
     * arrays must keep the same length.
     */
    String[] productIds = {"APP57"};

    // 项目选项
    String[] projectOptions = {"项目1_A"};

    /**
     * projectIds and versionIds are both indexed by the chosen project's position, so they must be
     * at least as long as projectOptions.
     */
    String[] projectIds = {"APP57"};

    String[] versionIds = {"1"};

    //版本选项
    String[] versionOptions = {"SIT4", "SIT5"};
    /**
     * versionValues[i] is the stored value for versionOptions[i], and findVersionIndex matches
     * against these values.
     */
    String[] versionValues = {"SIT4", "SIT5"};

    // 用户参数设置
    Cp4LoginParams loginParams = new Cp4LoginParams(this);

    /**
     * LoginClickListener writes to the same file name given as a literal, so the two must stay
     * equal.
     */
    private static final String CP4_PREF_NAME = "CP4_Login_Data";

    /**
     * Returns defaultValue when the key was never saved, for example an empty user name on first
     * start.
     */
    final String getPref(String key, String defaultValue) {
        SharedPreferences settings = getSharedPreferences(CP4_PREF_NAME, MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }

    /**
     * 查找默认Product选项
     *
     * @return 选项下标，未找到时为-1
     */
    private int findProductIndex() {
        // Example: a saved product id "APP57" matches index 0; any other id gives -1, which leaves
        // no item checked in the dialog.
        String productId = loginParams.getProductId();
        for (int i = 0; i < productIds.length; i++) {
            if (productId.equals(productIds[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查找默认项目选项
     *
     * @return 选项下标，未找到时为-1
     */
    private int findProjectIndex() {
        // Same lookup over projectIds; -1 means no project item is pre-checked.
        String projectId = loginParams.getProjectId();
        for (int i = 0; i < projectIds.length; i++) {
            if (projectId.equals(projectIds[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查找默认版本
     *
     * @return 选项下标，未找到时为-1
     */
    private int findVersionIndex() {
        // The saved version id is matched against versionValues, so "SIT5" gives index 1 and
        // anything else gives -1.
        String versionValue = loginParams.getVersionId();
        for (int i = 0; i < versionValues.length; i++) {
            if (versionValue.equals(versionValues[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 修改版本参数值对话框
     */
    final void showVersionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater adbInflater = getLayoutInflater();
        // Only the cp4_title view of this layout is used, as the custom dialog title.
        View eulaLayout = adbInflater.inflate(R.layout.acitvity_cp4_components,
                null);
        builder.setCustomTitle(eulaLayout.findViewById(R.id.cp4_title));
        // The dialog's own buttons only close it; VersionChoiceListener applies the choice and
        // dismisses the dialog as soon as an item is tapped.
        builder.setSingleChoiceItems(versionOptions, findVersionIndex(),
                new VersionChoiceListener(this)).setPositiveButton("确定", null).setNegativeButton("取消", null)
                .setCancelable(true).show();

    }

    /**
     * 修改project项目名称
     */
    final void showProjectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater adbInflater = getLayoutInflater();
        View eulaLayout = adbInflater.inflate(R.layout.acitvity_cp4_components,
                null);
        builder.setCustomTitle(eulaLayout.findViewById(R.id.cp4_title));
        // A project choice also resets the version, so the version must be picked again afterward.
        builder.setSingleChoiceItems(projectOptions, findProjectIndex(),
                new ProjectChoiceListener(this)).setPositiveButton("确定", null).setNegativeButton("取消", null)
                .setCancelable(true).show();

    }

    /**
     * 修改产品参数值对话框
     */
    final void showProductDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater adbInflater = getLayoutInflater();
        View eulaLayout = adbInflater.inflate(R.layout.acitvity_cp4_components,
                null);

        builder.setCustomTitle(eulaLayout.findViewById(R.id.cp4_title));

        // A product choice resets both project and version, so those must be picked again
        // afterward.
        builder.setSingleChoiceItems(productOptions, findProductIndex(),
                new ProductChoiceListener(this)).setPositiveButton("确定", null).setNegativeButton("取消", null)
                .setCancelable(true).show();

    }

    /**
     * onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(logTag, "---->onActivityResult");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(logTag, "---->onResume");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.i(logTag, "---->onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.acitvity_cp4_login_layout);
        // The progress dialog is shown before the load task is started.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIcon(R.drawable.myctrip_home_about_ctrip);
        progressDialog.setTitle(R.string.alert_message_title);
        progressDialog.setMessage("正在加载可选配置...");
        progressDialog.show();

        settingListView = (ListView) findViewById(R.id.cp4_setting_list_view);

        // 初始化用户名输入框
        userNameEdit = (EditText) findViewById(R.id.cp4_username_text);
        // Restores the user name saved by the last login attempt, or empty text when none was
        // saved.
        userNameEdit.setText(getPref("userName", ""));

        // 初始化登录按钮
        loginButton = (Button) findViewById(R.id.cp4_login_button);
        loginButton.setOnClickListener(new LoginClickListener(this));

        // The choice listeners read the adapter back from settingListView, not from this field.
        settingAdapter = new Cp4SettingAdapter();
        CtripTitleView title = (CtripTitleView) findViewById(R.id.cp4_login_titleview);
        title.setOnTitleClickListener(new TitleClickListener(this));
        // 设置ListView的Item的点击事件
        settingListView.setOnItemClickListener(new SettingItemClickListener(this));

        // 加载可选配置
        new CreateLoginItemDataTask(this).execute();

        Log.d(logTag, "--cp4-->  createSuccess");
    }

    static class LoginClickListener implements View.OnClickListener {

        private void saveLoginData() {
            // Every field is written, including empty ones, so cleared project and version values
            // overwrite older saved choices; commit writes synchronously.
            SharedPreferences settings = activity.getSharedPreferences("CP4_Login_Data", Context.MODE_PRIVATE);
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
            activity.loginParams.setUserName(activity.userNameEdit.getText().toString());
            // Saving happens before the completeness check, so even an incomplete entry is kept
            // for the next start.
            saveLoginData();
            // isComplete decides between the notice and starting the next screen; the notice
            // reuses the progress dialog instead of a separate alert.
            if (!activity.loginParams.isComplete())   // 参数不全
            {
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

        LoginClickListener(Cp4LoginActivity cp4LoginActivity) {
            activity = cp4LoginActivity;
        }
    }

    static class TitleClickListener implements TitleViewListener {

        public void onTitleClick(View title) {

        }
        public void onLogoClick(View logo) {
    		// A logo tap closes the screen, while title and button taps do nothing.
    		activity.finish();
        }
        public void onButtonClick(View button) {
        }

        TitleClickListener(Cp4LoginActivity cp4LoginActivity) {
            activity = cp4LoginActivity;
        }

        final Cp4LoginActivity activity;
    }

    static class SettingItemClickListener implements AdapterView.OnItemClickListener {

        final Cp4LoginActivity activity;

        SettingItemClickListener(Cp4LoginActivity cp4LoginActivity) {
            activity = cp4LoginActivity;
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            Log.i(activity.logTag, "--cp4-->  itemClick:id:" + l + ";postion:" + position + ";");
            // Row positions map to settings: 0 is product, 1 is project, 2 is version; any other
            // row is ignored.
            switch (position) {
                case 0:
                    (new LoadProductTask(activity)).execute(new String[0]);
                    break;
                case 1:
                    (new LoadProjectTask(activity)).execute(new String[0]);
                    break;
                case 2:
                    (new LoadVersionTask(activity)).execute(new String[0]);
                    break;
            }
        }
    }

    static class VersionChoiceListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {
            Cp4SettingAdapter adapter;
            Map setting;
            adapter = (Cp4SettingAdapter) activity.settingListView.getAdapter();
            // The setting map holds one map under each of the keys "product", "project" and
            // "version", each with a "value" entry shown in its row.
            setting = adapter.getSettingData();
            String value;
            // Options longer than 18 characters are shown as their first 15 characters plus "...".
            // Example: a 20-character option becomes 18 characters, while one of exactly 18 is
            // shown whole.
            if (activity.versionOptions[which].length() > 18)
                value = activity.versionOptions[which].substring(0, 15) + "...";
            else
                value = activity.versionOptions[which];
            ((Map) setting.get("version")).put("value", value);
            // The full option text, not the shortened one, is stored as the version text, and the
            // value comes from versionValues at the same index.
            activity.loginParams.setVersionText(activity.versionOptions[which]);
            activity.loginParams.setVersionValue(activity.versionValues[which]);
            // Writing the map back and calling notifyDataSetChanged redraws the rows with the new
            // text.
            adapter.setSettingData(setting, activity);
            adapter.notifyDataSetChanged();
            // Dismissing here closes the dialog on the first tap, without the confirm button.
            dialog.dismiss();
        }

        final Cp4LoginActivity activity;

        VersionChoiceListener(Cp4LoginActivity cp4LoginActivity) {
            activity = cp4LoginActivity;
        }
    }

    static class ProjectChoiceListener implements DialogInterface.OnClickListener {

        @SuppressWarnings("unchecked")
        public void onClick(DialogInterface dialog, int which) {
            Cp4SettingAdapter adapter;
            Map setting;
            adapter = (Cp4SettingAdapter) activity.settingListView.getAdapter();
            setting = adapter.getSettingData();
            String value;
            // Same shortening rule as for versions.
            if (activity.projectOptions[which].length() > 18)
                value = activity.projectOptions[which].substring(0, 15) + "...";
            else
                value = activity.projectOptions[which];
            ((Map) setting.get("project")).put("value", value);
            ((Map) setting.get("version")).put("value", "\u8BF7\u9009\u62E9\u7248\u672C");
            // The project text is taken from the shortened display value, and the version row is
            // reset to its fixed text just above.
            activity.loginParams.setProjectText((String) ((Map) setting.get("project")).get("value"));
            activity.loginParams.setProjectId(activity.projectIds[which]);
            // The version id is taken from versionIds at the project's index, while the version
            // text and value are cleared until a version is chosen.
            activity.loginParams.setVersionId(activity.versionIds[which]);
            activity.loginParams.setVersionText("");
            activity.loginParams.setVersionValue("");
            adapter.setSettingData(setting, activity);
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        final Cp4LoginActivity activity;

        ProjectChoiceListener(Cp4LoginActivity cp4LoginActivity) {
            activity = cp4LoginActivity;
        }
    }

    static class ProductChoiceListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {
            Cp4SettingAdapter adapter;
            Map setting;
            adapter = (Cp4SettingAdapter) activity.settingListView.getAdapter();
            setting = adapter.getSettingData();
            String value;
            // Same 18/15-character shortening rule.
            if (activity.productOptions[which].length() > 18)
                value = activity.productOptions[which].substring(0, 15) + "...";
            else
                value = activity.productOptions[which];
            ((Map) setting.get("product")).put("value", value);
            ((Map) setting.get("project")).put("value", "\u8bf7\u9009\u62e9\u9879\u76ee");
            ((Map) setting.get("version")).put("value", "\u8bf7\u9009\u62e9\u7248\u672c");
            // The product text is the shortened display value, and the project and version rows
            // are reset to their fixed texts above.
            activity.loginParams.setProductText((String) ((Map) setting.get("product")).get("value"));
            activity.loginParams.setProductId(activity.productIds[which]);
            // Clears the project text and id and the version text and value, so earlier picks are
            // not kept for a different product.
            activity.loginParams.setProjectText("");
            activity.loginParams.setProjectId("");
            activity.loginParams.setVersionText("");
            activity.loginParams.setVersionValue("");
            adapter.setSettingData(setting, activity);
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        final Cp4LoginActivity activity;

        ProductChoiceListener(Cp4LoginActivity cp4LoginActivity) {
            activity = cp4LoginActivity;
        }
    }
}
