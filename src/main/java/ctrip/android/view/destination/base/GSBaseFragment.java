/*
 * Base of the guide's pages. The platform's onCreateView keeps its inflater, wraps the page's
 * content in a new FrameLayout and returns that frame, so every page has an outer container that
 * its content fills. Dialog calls are forwarded to the hosting activity only when it is a
 * GSBaseActivity and do nothing elsewhere. startSending and sendDone form a pair around one send:
 * the first sets the sending flag and shows a dialog, and the second clears the flag, closes the
 * dialog and reports the outcome.
 */
package ctrip.android.view.destination.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.base.logical.component.CtripBaseApplication;

/**
 * Base of the guide's fragments. The page's view is built in {@link #onCreateView(View, ViewGroup, Bundle)}
 * (by default {@link #createContentView(View, ViewGroup, Bundle)}) and put into an outer frame;
 * fragments that build their own view override the platform's onCreateView. Loading dialogs go
 * through the guide activity, back goes to the page below or closes the screen.
 */
public class GSBaseFragment extends CtripBaseFragmentV2 {

    /**
     * The inflater handed in by the platform, or one getInflater creates when none has been handed
     * in yet.
     */
    private LayoutInflater inflater;

    /** True while an input page's content is on its way to the server. */
    protected boolean sending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        FrameLayout outerView = new FrameLayout(getActivity());
        // Calls the three-argument overload, which subclasses may override; the frame is passed in
        // before the content is added to it.
        View contentView = onCreateView(outerView, container, savedInstanceState);
        // A null content leaves the frame empty, which is what the default createContentView
        // gives.
        if (contentView != null) {
            outerView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return outerView;
    }

    /**
     * Builds the page's content; the returned view is put into outerView by the caller.
     */
    public View onCreateView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(outerView, container, savedInstanceState);
    }

    /** The page's content; the returned view is put into outerView by the caller. */
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public LayoutInflater getInflater() {
        // Created lazily for calls made before onCreateView; after detach it is built from the
        // application context.
        if (inflater == null) {
            inflater = LayoutInflater.from(getSafeContext());
        }
        return inflater;
    }

    public Context getAppContext() {
        return CtripBaseApplication.getInstance().getApplicationContext();
    }

    /** The activity while attached, else the application, so a late callback still has a context. */
    public Context getSafeContext() {
        FragmentActivity activity = getActivity();
        return activity != null ? activity : getAppContext();
    }

    /** Closes this page: the page below comes back, or the screen closes with its last page. */
    public void goBack() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an activity the page is detached and nothing is done.
            return;
        }
        // With one entry on the back stack, the pop brings back the page below; with zero entries
        // the activity finishes.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    /** Back pressed while this page is on top: true when the page keeps it for itself. */
    public boolean onBackPressed() {
        return false;
    }

    public void showLoadingDialog(boolean cancellable, String processId, boolean showCancelButton, boolean dismissOnClick,
                                  String message, View.OnClickListener cancelListener) {
        // Hosts of other types get no dialog, and the call is dropped without error.
        if (getActivity() instanceof GSBaseActivity) {
            ((GSBaseActivity) getActivity()).showLoadingDialog(cancellable, processId, showCancelButton,
                    dismissOnClick, message, cancelListener);
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof GSBaseActivity) {
            ((GSBaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    public void showLoadingView(boolean cancellable, String processId, boolean showCancelButton, boolean dismissOnClick,
                                String message, View.OnClickListener cancelListener) {
        showLoadingDialog(cancellable, processId, showCancelButton, dismissOnClick, message, cancelListener);
    }

    public void hideLoadingView() {
        dismissLoadingDialog();
    }

    public void showProcessDialog(boolean cancellable, String processId, boolean showCancelButton, boolean dismissOnClick,
                                  String message, View.OnClickListener cancelListener) {
        showLoadingDialog(cancellable, processId, showCancelButton, dismissOnClick, message, cancelListener);
    }

    public void hideProcessDialog() {
        dismissLoadingDialog();
    }

    /**
     * Starts sending an input page's content: false while one is still on its way; otherwise the
     * click is tracked and a loading dialog shows message until {@link #sendDone} closes it.
     */
    protected boolean startSending(String clickCode, String message) {
        // With two taps in a row, the first sets sending and shows the dialog, and the second
        // returns false here until sendDone runs.
        if (sending) {
            return false;
        }
        sending = true;
        ClickTracker.trackClick(clickCode);
        // Not cancellable, with no cancel button, no dismiss on touch and no request id, so only
        // dismissLoadingDialog closes it.
        showLoadingDialog(false, "", false, false, message, null);
        return true;
    }

    /**
     * The answer of a send: closes the loading dialog; a refusal or a failure shows its message.
     * True when the page is still open and the server took the content.
     */
    protected boolean sendDone(boolean accepted, String message) {
        // Cleared first on every path, so a later startSending is never blocked by this send.
        sending = false;
        if (getActivity() == null) {
            // Without an activity nothing is shown and false is returned, so callers stop before
            // touching the activity.
            return false;
        }
        dismissLoadingDialog();
        if (!accepted) {
            // Both refusals from the server and failed requests arrive here with their message.
            DialogHelper.showInfo(getActivity(), message);
        }
        return accepted;
    }
}
