/*
 * Swaps its parent's title, content and buttons layout for a full-size FrameLayout that holds a
 * view supplied by the caller. It keeps the parent's model parsing, tag and callback lookup.
 */
package ctrip.android.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Dialog whose content is the view that the target fragment, its tag callback or the activity
 * ({@link CustomViewProvider}) returns for the dialog's tag; a tap outside the content closes it
 * when the model allows.
 */
public class CtripCustomerDialogFragmentV2 extends CtripExcuteInfoDialogFragmentV2 {

  /**
   * The bundle must carry the model builder that the parent's onCreate reads.
   */
  public static CtripCustomerDialogFragmentV2 newInstance(Bundle bundle) {
    CtripCustomerDialogFragmentV2 fragment = new CtripCustomerDialogFragmentV2();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static CtripCustomerDialogFragmentV2 getInstance(Bundle bundle) {
    return newInstance(bundle);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout frame = new FrameLayout(getActivity());
    // The frame covers the whole dialog, so taps beside the content reach backgroundListener.
    frame.setClickable(true);
    frame.setOnClickListener(backgroundListener);
    CustomViewProvider provider = (CustomViewProvider) findCallback(CustomViewProvider.class);
    View customView = provider == null ? null : provider.getCustomerView(mTag);
    if (customView != null) {
      // A view can have only one parent, so a view that is still attached elsewhere must be
      // detached first or addView throws.
      if (customView.getParent() != null) {
        ((ViewGroup) customView.getParent()).removeView(customView);
      }
      // Makes the content take its own taps, so they do not fall through to the frame's background
      // listener.
      customView.setClickable(true);
      // The content keeps its natural size and sits where the model's gravity puts it; it is
      // centred when there is no model.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogModel == null ? Gravity.CENTER : dialogModel.getGravity());
      frame.addView(customView, params);
    }
    return frame;
  }
}
