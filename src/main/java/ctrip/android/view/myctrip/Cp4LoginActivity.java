package ctrip.android.view.myctrip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.adapter.Cp4SettingAdapter;
import ctrip.base.logical.component.widget.CtripTitleView;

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
    ProgressDialog progressDialog;
    public static boolean sFlag = false;

    // 产品选项
    String[] productOptions = {"示例无线V5.7_A"};
    /**
     * productIds is matched to productOptions by index. The two arrays must keep the same length.
     */
    String[] productIds = {"APP57"};

    // 项目选项
    String[] projectOptions = {"项目1_A"};

    /**
     * projectIds and versionIds are both indexed by the chosen project.
     */
    String[] projectIds = {"APP57"};

    String[] versionIds = {"1"};

    //版本选项
    String[] versionOptions = {"SIT4", "SIT5"};
    /**
     * versionValues is matched to versionOptions by index.
     */
    String[] versionValues = {"SIT4", "SIT5"};

    // 用户参数设置
    Cp4LoginParams loginParams = new Cp4LoginParams(this);

    private static final String CP4_PREF_NAME = "CP4_Login_Data";

    /**
     * Reads the same preferences file that the login click writes.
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
        // getProductId must not return null. A result of -1 leaves no item preselected in the
        // dialog.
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
        View eulaLayout = adbInflater.inflate(R.layout.acitvity_cp4_components,
                null);
        // Only the title view from the inflated layout is used, as the dialog's custom title.
        builder.setCustomTitle(eulaLayout.findViewById(R.id.cp4_title));
        builder.setSingleChoiceItems(versionOptions, findVersionIndex(),
                new Cp4LoginActivity$4(this)).setPositiveButton("确定", null).setNegativeButton("取消", null)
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
        builder.setSingleChoiceItems(projectOptions, findProjectIndex(),
                new Cp4LoginActivity$5(this)).setPositiveButton("确定", null).setNegativeButton("取消", null)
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

        // The OK and Cancel buttons have no listeners. The choice itself is applied by the item
        // listener.
        builder.setSingleChoiceItems(productOptions, findProductIndex(),
                new Cp4LoginActivity$6(this)).setPositiveButton("确定", null).setNegativeButton("取消", null)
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
        progressDialog = new ProgressDialog(this);
        progressDialog.setIcon(R.drawable.myctrip_home_about_ctrip);
        progressDialog.setTitle(R.string.alert_message_title);
        progressDialog.setMessage("正在加载可选配置...");
        // Shown before the config load task starts.
        progressDialog.show();

        settingListView = (ListView) findViewById(R.id.cp4_setting_list_view);

        // 初始化用户名输入框
        userNameEdit = (EditText) findViewById(R.id.cp4_username_text);
        // Falls back to an empty name when nothing has been saved.
        userNameEdit.setText(getPref("userName", ""));

        // 初始化登录按钮
        loginButton = (Button) findViewById(R.id.cp4_login_button);
        loginButton.setOnClickListener(new Cp4LoginActivity$1(this));

        settingAdapter = new Cp4SettingAdapter();
        CtripTitleView title = (CtripTitleView) findViewById(R.id.cp4_login_titleview);
        title.setOnTitleClickListener(new Cp4LoginActivity$2(this));
        // 设置ListView的Item的点击事件
        settingListView.setOnItemClickListener(new Cp4LoginActivity$3(this));

        // 加载可选配置
        new CreateLoginItemDataTask(this).execute();

        Log.d(logTag, "--cp4-->  createSuccess");
    }
}
