/*
 * Hosts the guide's fragments and gives them shared screen services. Loading dialogs live in a
 * stack: each show pushes a new dialog fragment and each dismiss pops and closes the newest, so
 * nested shows must be paired with dismisses. Screens that opt out of images have network image
 * loading denied in onResume and allowed again in onPause. The back key first asks the topmost
 * visible guide fragment found by getTopFragment, then pops the fragment back stack, and only then
 * finishes the activity.
 */
package ctrip.android.view.destination.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Stack;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.view.view.CtripProcessDialogFragment;

/**
 * Base of the guide's screens: the subclass puts its content up in {@link #initContent()}, the
 * screen may turn off image downloads ({@link #isImageLoadEnabled()}), shows and closes the
 * loading dialog, and on back asks the top guide fragment first, then closes the top page, then
 * itself.
 */
public class GSBaseActivity extends CtripBaseActivityV2 {

    /**
     * Dialogs in the order they were shown; the top one is what dismissLoadingDialog closes, and
     * each is held until then.
     */
    private final Stack<CtripProcessDialogFragment> loadingDialogs = new Stack<CtripProcessDialogFragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after the parent's onCreate, so a subclass's initContent can already use the
        // fragment manager and set the content view.
        initContent();
    }

    /** Puts up the screen's content; called once from onCreate. Screens that build it in onCreate leave it. */
    public void initContent() {
    }

    /**
     * Results of pages opened through ActivityStarter (the login of the guide's screens) go back
     * to the callback they were opened with.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches both the platform's own handling and ActivityStarter.
        ActivityStarter.onActivityResult(requestCode, resultCode, data);
    }

    /** Whether this screen downloads images; false keeps the image loader off the network while it is in front. */
    protected boolean isImageLoadEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The image loader is a shared singleton; before it is initialised the flag is left
        // untouched.
        if (ImageLoader.getInstance().isInited()) {
            // Sets the flag both ways, so a screen that loads images turns downloads back on even
            // if the previous screen left them off.
            ImageLoader.getInstance().denyNetworkDownloads(!isImageLoadEnabled());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only screens that turned downloads off turn them back on; the next screen's onResume
        // sets the flag again in any case.
        if (ImageLoader.getInstance().isInited() && !isImageLoadEnabled()) {
            ImageLoader.getInstance().denyNetworkDownloads(false);
        }
    }

    /**
     * Shows the loading dialog.
     *
     * @param cancellable      whether back closes it
     * @param processId        the request it waits for; closing the dialog cancels that request
     * @param showCancelButton whether it has a cancel button
     * @param dismissOnClick   whether a touch closes it
     * @param message          the text shown
     * @param cancelListener   told when the user cancels
     */
    public void showLoadingDialog(boolean cancellable, String processId, boolean showCancelButton, boolean dismissOnClick,
                                  String message, View.OnClickListener cancelListener) {
        CtripProcessDialogFragment dialog = new CtripProcessDialogFragment();
        dialog.logUserOperation(message);
        dialog.setDismissOnClick(dismissOnClick);
        dialog.setCancellable(cancellable);
        dialog.setCancelButtonVisible(showCancelButton);
        dialog.setThreadTag(processId);
        if (cancelListener != null) {
            dialog.setCancelListener(cancelListener);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every dialog uses the same tag, so several may exist at once with that tag; the stack,
        // not the tag, decides which one is closed.
        transaction.add(dialog, "CtripProcessDialog");
        // commitAllowingStateLoss lets a show after the state is saved go through instead of
        // throwing.
        transaction.commitAllowingStateLoss();
        // The commit runs later, so the pushed dialog may not be attached yet when a dismiss
        // comes.
        loadingDialogs.push(dialog);
    }

    /** Closes the loading dialog shown last. */
    public void dismissLoadingDialog() {
        // With an empty stack a dismiss does nothing, so extra dismiss calls have no effect.
        if (!loadingDialogs.isEmpty()) {
            CtripProcessDialogFragment dialog = loadingDialogs.pop();
            // dismiss is called only while the dialog has a fragment manager; either way the
            // dialog leaves the stack.
            if (dialog.getFragmentManager() != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Another name for showLoadingDialog; dismissProgressDialog, showLoadingView and
     * hideLoadingView likewise forward to the loading dialog pair.
     */
    public void showProgressDialog(boolean cancellable, String processId, boolean showCancelButton, boolean dismissOnClick,
                                   String message, View.OnClickListener cancelListener) {
        showLoadingDialog(cancellable, processId, showCancelButton, dismissOnClick, message, cancelListener);
    }

    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    public void showLoadingView(boolean cancellable, String processId, boolean showCancelButton, boolean dismissOnClick,
                                String message, View.OnClickListener cancelListener) {
        showLoadingDialog(cancellable, processId, showCancelButton, dismissOnClick, message, cancelListener);
    }

    public void hideLoadingView() {
        dismissLoadingDialog();
    }

    /** The guide fragment on top, if any. */
    protected GSBaseFragment getTopFragment() {
        // The loop below walks from the end of this list, taking the last entries as the topmost.
        List<Fragment> fragments = FragmentUtil.getFragmentList(getSupportFragmentManager());
        fragments.add(0, getSupportFragmentManager().findFragmentById(android.R.id.content)); // the content's top page: the first page, on no back stack, when none is over it
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Hidden fragments are skipped, and a null entry fails instanceof and is passed over.
            if (fragment instanceof GSBaseFragment && fragment.isVisible()) {
                return (GSBaseFragment) fragment;
            }
        }
        return null;
    }

    /** Back: the top guide fragment may keep it; else the top page over the first closes, and the first page closes the screen. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GSBaseFragment top = getTopFragment();
            // A page whose onBackPressed returns true consumes the key, and neither the back stack
            // nor the activity is touched.
            if (top != null && top.onBackPressed()) {
                return true;
            }
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return true;
            }
            // With no back stack entries the key closes the screen; returning true keeps the
            // platform's default back handling from running as well.
            finishCurrentActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
