/*
 * Base dialog fragment: it sets a frameless theme, holds the cancel, action and close-on-tap
 * settings, and logs each lifecycle step. A back press runs onCancel and then the cancel listener,
 * while dismissSelf and the two tap listeners clear that listener before closing so it does not
 * run. A content view, when present, is wrapped in a clickable frame and detached again in
 * onDestroy. User-operation records tagged with the network type are appended to a file.
 */
package ctrip.android.view.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.CtripActionCodeLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CtripBaseDialogFragment extends DialogFragment{
	private View contentView;
	protected View.OnClickListener actionListener;
	protected View.OnClickListener cancelListener;
	protected boolean cancellable = false;
	protected boolean dismissOnClick = false;
	protected String message;

	/**
	 * Runs on taps on the wrapper frame. It closes the dialog only when dismissOnClick is set, and
	 * clears cancelListener first so the cancel callback cannot fire for this close.
	 */
	protected View.OnClickListener backgroundListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (dismissOnClick) {
				cancelListener = null;
				dismiss();			}
		}
	};

	
	/**
	 * Attached to the view with id load_layout_dail_btn inside the content view; a tap always
	 * closes the dialog without the cancel callback.
	 */
	protected View.OnClickListener dialButtonListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			cancelListener = null;
			dismiss();
		}
	};


	@Override
	public int show(FragmentTransaction transaction, String tag) {
		// Always commits allowing state loss, so showing after the host has saved its state does
		// not throw; the dialog may then be lost when state is restored.
		return showTransaction(transaction, tag, true);
	}
	/**
	 * Returns the commit's identifier; with allowStateLoss false, commit throws if the host's
	 * state is already saved.
	 */
	public int showTransaction(FragmentTransaction transaction, String tag, boolean allowStateLoss) {
		transaction.add(this, tag);
		return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		LogUtil.e("-->onCreateDialog");
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		LogUtil.e("-->dismiss");
	}
	
	/** Closes the dialog without running the cancel callback. */
	public void dismissSelf() {
		cancelListener = null;
		// dismiss needs a fragment manager, which exists only while the fragment is added; without
		// one the call is skipped and only the listener is cleared.
		if (getFragmentManager() != null) {
			dismiss();
		}
	}

	public void setCancelListener(View.OnClickListener l){
		cancelListener = l;
	}

	/** Other names the screens use: hide and dismiss close the dialog as dismissSelf does. */
	public void hideDialog() {
		dismissSelf();
	}

	public void dismissDialog() {
		dismissSelf();
	}

	public void setDismissible(boolean dismissible) {
		setCancellable(dismissible);
	}

	/** What runs after the dialog's own button has closed it. */
	public void setHideListener(View.OnClickListener l) {
		setActionListener(l);
	}
	
	
	/**
	 * The record format is 5|yyyyMMddHHmmss|network|P0801|message, for example 5|<14
	 * digits>|WIFI|P0801|tap. From SDK 16 on, the record goes to CtripUserOperation in the parent
	 * of the app's files dir; on older versions it goes to
	 * CtripActionCodeLogUtil.userOperationFilePath.
	 */
	public void logUserOperation(String message){
		this.message = message;
		String statistics;
		StringBuffer sb = new StringBuffer();
		sb.append("5").append("|").append(new SimpleDateFormat("yyyyMMddHHmmss")
		.format(new Date(DateUtil.getCurrentCalendar().getTimeInMillis()))).append("|")
		.append(getNetworkType())
		.append("|P0801|")
		.append(message);
		statistics= sb.toString();
		if (DensityUtil.getSdkVersion()>=16) {
			FileStore.appendFile(statistics,
					BusinessController.getApplication().getFilesDir().getParentFile().getAbsolutePath()+File.separator+"CtripUserOperation");
		}else {
		
			FileStore.appendFile(statistics, CtripActionCodeLogUtil.userOperationFilePath);
		}
		
	}

	public void setActionListener(View.OnClickListener actionListener) {
		this.actionListener = actionListener;
	}

	public void setCancellable(boolean cancellable) {
		this.cancellable = cancellable;
		setCancelable(cancellable);
	}
	
	
	public void setDismissOnClick(boolean dismissOnClick) {
		this.dismissOnClick = dismissOnClick;
	}

	/**
	 * Returns WIFI, or for mobile data the configured mobile type, or CELL when that is empty.
	 * With no active network or any other network type it returns an empty string.
	 */
	public String getNetworkType() {
		NetworkInfo netWorkInfo = ((ConnectivityManager) CtripBaseApplication.getInstance().getSystemService(
					Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (netWorkInfo != null) {
			if (netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return "WIFI";
			} else if (netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				return StringUtil.isEmpty(AppConfigUtil.getMobileNetworkType()) ? "CELL": AppConfigUtil.getMobileNetworkType();
			}
		}
		return "";
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtil.e("-->onActivityCreated");
	}
  
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LogUtil.e("-->onAttach");
	}
	

  
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Passes the content view, which may be null, to the listener.
		if (cancelListener != null) {
			cancelListener.onClick(contentView);
		}
		LogUtil.e("-->onCancel");
	}
 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the field again so that a cancellable value set directly, without
		// setCancellable, still reaches the framework.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeHolo);
		setCancelable(cancellable);
		LogUtil.e("-->onCreate");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.e("-->onCreateView");
		// The wrapper is built only when a content view exists and an activity is attached;
		// otherwise the default view is used. The frame's own listener lets a tap on the
		// background close the dialog when dismissOnClick is set.
		if (this.contentView!=null&&getActivity()!=null) {
			FrameLayout fl = new FrameLayout(getActivity());
			fl.setClickable(true);
			fl.setOnClickListener(backgroundListener);
			fl.addView(contentView, this.contentView.getLayoutParams());
			View dialBtn = contentView.findViewById(R.id.load_layout_dail_btn);
			if (dialBtn!=null) {
				dialBtn.setOnClickListener(dialButtonListener);
			}
			return fl;
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	LogUtil.e("-->onDestroy");
    	// A view can have only one parent, so the content view is removed from the wrapper here;
    	// this lets it be added again to a later frame.
    	if (contentView != null&&contentView.getParent()!=null) {
			ViewGroup contentViewParent = (ViewGroup)contentView.getParent();
			contentViewParent.removeView(contentView);
		}
    	
    }
    
    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    	LogUtil.e("-->onDestroyView");
  
    }
    
    @Override
    public void onDetach() {
    	super.onDetach();
    	LogUtil.e("-->onDetach");
    }


	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		LogUtil.e("-->onDismiss");
	}
	

	
	@Override
	public void onPause() {
		super.onPause();
		LogUtil.e("-->onPause");
	
	
	}

	
	@Override
	public void onResume() {
		super.onResume();
	
		LogUtil.e("-->onResume");
	}

	
	@Override
	public void onStart() {
		super.onStart();
		LogUtil.e("-->onStart");
	}

	
	@Override
	public void onStop() {
		super.onStop();
		LogUtil.e("-->onStop");
	}

}
