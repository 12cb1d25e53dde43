/*
 * Hosts any Fragment named by class in the launching Intent. The static starters put the
 * fragment's canonical class name, its argument Bundle and an image-loading flag into the extras.
 * onCreate then instantiates the class by reflection, sets the arguments and adds the fragment
 * unless the activity is being restored. The flag feeds isImageLoadEnabled, and starters that
 * leave it out get true.
 */
package ctrip.android.view.destination.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.util.ActivityStyleHelper;

/**
 * 通用Fragment容器<br>
 * 启动方式:<br>
 * Intent intent = new Intent(context, GSGenericFragmentActivity.class);<br>
 * intent.putExtra("KEY_FRAGMENT_CLASS",fragmentClass.getCanonicalName());<br>
 * intent.putExtra("KEY_FRAGMENT_ARGS",bundle);<br>
 * startActivity(intent);
 *
 */
public class GSGenericFragmentActivity extends GSBaseActivity {

    boolean loadImages = true;

    public static void start(Activity activity, Class<?> clazz, Bundle args) {
        startWithImageLoad(activity, clazz, args, true);
    }

    public static void startWithImageLoad(Activity activity, Class<?> clazz, Bundle args, boolean isImageLoad) {
        // When Checker.needBreak returns true, the launch is abandoned and nothing is started.
        if (Checker.needBreak(activity)) {return;}
        Intent intent = new Intent(activity, GSGenericFragmentActivity.class);
        // This name is passed to Class.forName in onCreate, so the fragment class must be
        // top-level. A nested class's canonical name uses a dot where forName needs a dollar sign.
        intent.putExtra("KEY_FRAGMENT_CLASS", clazz.getCanonicalName());
        intent.putExtra("KEY_FRAGMENT_ARGS", args);
        intent.putExtra("KEY_IMAGELOAD", isImageLoad);
        activity.startActivity(intent);
    }

    /**
     * KEY_IMAGELOAD is left out here, so onCreate falls back to true. The result comes back to the
     * fragment under requestCode.
     */
    public static void startFromFragment(Fragment fragment, int requestCode, Class<?> clazz, Bundle args) {
        if (Checker.needBreak(fragment)) {return;}
        Intent intent = new Intent(fragment.getActivity(), GSGenericFragmentActivity.class);
        intent.putExtra("KEY_FRAGMENT_CLASS", clazz.getCanonicalName());
        intent.putExtra("KEY_FRAGMENT_ARGS", args);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startWithCallback(FragmentActivity activity, Class<?> clazz, Bundle args, ActivityStarter.OnActivityResultCallback callback) {
        if (Checker.needBreak(activity)) {return;}
        Intent intent = new Intent(activity, GSGenericFragmentActivity.class);
        intent.putExtra("KEY_FRAGMENT_CLASS", clazz.getCanonicalName());
        intent.putExtra("KEY_FRAGMENT_ARGS", args);
        // 默认启动强制加载图片
        intent.putExtra("KEY_IMAGELOAD", true);
        ActivityStarter.startActivityForResult(activity, intent, callback);
    }

    /**
     * 从一个FragmentActivity中用startActivityForResult方式启动该Activity以显示Fragment，该Fragment不需要加载图片;
     *
     * @param fragment
     * @param requestCode
     * @param clazz
     * @param args
     */
    public static void startFromFragmentNoImageLoad(Fragment fragment, int requestCode, Class<?> clazz, Bundle args) {
        if (Checker.needBreak(fragment)) {return;}
        Intent intent = new Intent(fragment.getActivity(), GSGenericFragmentActivity.class);
        intent.putExtra("KEY_FRAGMENT_CLASS", clazz.getCanonicalName());
        intent.putExtra("KEY_FRAGMENT_ARGS", args);
        // 从一个FragmentActivity中用startActivityForResult方式启动该Activity以显示Fragment，该Fragment不需要加载图片
        intent.putExtra("KEY_IMAGELOAD", false);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean isImageLoadEnabled() {
        return loadImages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStyleHelper.apply((Activity) this);

        // Extras are assumed present, so starting this activity with an Intent that has no extras
        // fails here.
        Bundle bundle = getIntent().getExtras();
        String fragmentClassName = bundle.getString("KEY_FRAGMENT_CLASS");
        loadImages = bundle.getBoolean("KEY_IMAGELOAD", true);
        try {
            // The fragment class needs a public no-argument constructor. Any failure in loading,
            // creating or casting, including a null class name, becomes an IllegalStateException.
            Fragment fragment = (Fragment) Class.forName(fragmentClassName).newInstance();
            fragment.setArguments(bundle.getBundle("KEY_FRAGMENT_ARGS"));
            // On recreation the fragment manager restores the earlier fragment, so the new
            // instance is added only on first creation, which avoids two copies on screen.
            if (savedInstanceState == null)
                FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, fragmentClassName);
        }
        catch (Exception e) {
            throw new IllegalStateException("Has error in new instance of fragment");
        }

    }
}
