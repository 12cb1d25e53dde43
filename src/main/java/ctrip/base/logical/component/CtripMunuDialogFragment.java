/*
 * Dialog fragment for menus. Callers set a title, item texts with their click listeners, and
 * cancel and touch behaviour before it is shown. onCreate applies a frameless style and the stored
 * cancel setting. onCreateView either wraps a prepared content view in a clickable frame or falls
 * back to the default view, and onDestroy detaches that content view again.
 */
package ctrip.base.logical.component;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ctrip.android.unicom.R;
import ctrip.business.util.LogUtil;

import java.util.ArrayList;

/**
 * 菜单类dialog
 */
public class CtripMunuDialogFragment extends DialogFragment {
    protected String title;
    /**
     * Defaults to false, so the dialog cannot be cancelled unless setMenuCancelable(true) is
     * called.
     */
    protected boolean cancelable = false;
    /**
     * When true, a click on the frame around the content dismisses the dialog; when false, such
     * clicks do nothing.
     */
    protected boolean dismissOnTouch = false;
    /**
     * Menu item's OnClick
     */
    public ArrayList<View.OnClickListener> buttonListeners = new ArrayList<View.OnClickListener>();
    /**
     * Menu item's text
     */
    public ArrayList<String> buttonTexts = new ArrayList<String>();
    public void setTitle(String title) {
        this.title = title;
    }
    public void setButtonListeners(ArrayList<View.OnClickListener> buttonListeners) {
        // Keeps the caller's list itself rather than a copy, so later changes the caller makes
        // show up here.
        this.buttonListeners = buttonListeners;
    }
    public void setButtonTexts(ArrayList<String> buttonTexts) {
        this.buttonTexts = buttonTexts;
    }
    /**
     * Stores the value and applies it at once; onCreate applies the stored value again, so a call
     * made before the fragment is created still takes effect.
     */
    public void setMenuCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        setCancelable(cancelable);
    }
    public void setDismissOnTouch(boolean dismiss) {
        this.dismissOnTouch = dismiss;
    }
    private View contentView;

    protected View.OnClickListener outsideClickListener = new OutsideClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which is why it happens here and
        // not in onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeHolo);
        setCancelable(cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e("-->onCreateView");
        View contentView = null;
        if (this.contentView != null && getActivity() != null) {
            // wrap the content so that clicks around it reach the outside listener
            FrameLayout fm = new FrameLayout(getActivity());
            contentView = fm;
            fm.setClickable(true);
            fm.setOnClickListener(outsideClickListener);
            fm.addView(this.contentView, this.contentView.getLayoutParams());
        } else {
            contentView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("-->onDestroy");
        // Removing the content view from its old parent lets the same view be added to a new frame
        // later, because addView rejects a child that already has a parent.
        if (this.contentView != null) {
            if (this.contentView.getParent() != null) {
                ((ViewGroup) this.contentView.getParent()).removeView(contentView);
            }
        }
    }

    static class OutsideClickListener
      implements View.OnClickListener
    {
      final CtripMunuDialogFragment fragment;

      OutsideClickListener(CtripMunuDialogFragment fragment)
      {
        this.fragment = fragment;
      }

      public void onClick(View view)
      {
        // The flag is checked at click time, so a later setDismissOnTouch call changes behaviour
        // without rebuilding the view.
        if (this.fragment.dismissOnTouch)
          this.fragment.dismiss();
      }
    }
}
