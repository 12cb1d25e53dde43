/*
 * Static helpers ask the input method service to show or hide the soft keyboard for a view; the
 * fragment variants choose which view to use, and one also closes the page. Every entry point ends
 * in hideKeyboard or showKeyboard. Those two do nothing for a null view or when the service is
 * unavailable, so callers need no null checks of their own.
 */
package ctrip.android.activity.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ctrip.android.fragment.util.FragmentUtil;

/**
 * Shows and hides the soft keyboard, and closes a fragment page after hiding it.
 */
public class KeyboardHelper {

  public static void hideKeyboard(View view) {
    if (view == null) {
      return;
    }
    InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (manager != null) {
      // Flags 0 sets no restriction such as implicit-only, so the keyboard is hidden however it
      // was opened.
      manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void hideSoftInput(View view) {
    hideKeyboard(view);
  }

  public static void showKeyboard(View view) {
    if (view == null) {
      return;
    }
    // Focus is requested first because the input method shows the keyboard for the view that holds
    // input focus.
    view.requestFocus();
    InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (manager != null) {
      manager.showSoftInput(view, 0);
    }
  }

  public static void showSoftInput(View view) {
    showKeyboard(view);
  }

  /** Hides the keyboard of whatever view has focus in the fragment's activity. */
  public static void hideKeyboardOfFragment(Fragment fragment) {
    if (fragment == null || fragment.getActivity() == null) {
      return;
    }
    // Prefers the activity's focused view, which is the one the keyboard is serving, and falls
    // back to the fragment's root view; hideKeyboard ignores a null result.
    View focus = fragment.getActivity().getCurrentFocus();
    hideKeyboard(focus != null ? focus : fragment.getView());
  }

  /** Hides the keyboard, then closes the fragment page (back). */
  public static void removeFragment(Fragment fragment) {
    // The keyboard is hidden before removal, while the fragment's views are still attached and can
    // still be found through the activity.
    hideKeyboardOfFragment(fragment);
    if (fragment != null) {
      FragmentUtil.removeFragment(fragment.getFragmentManager(), fragment);
    }
  }

  /** Hides the keyboard when the fragment's page goes away from the input's view tree. */
  public static void bind(Fragment fragment, final View input) {
    if (input == null) {
      return;
    }
    input.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      public void onViewAttachedToWindow(View v) {
      }

      // Once the input leaves its window, the keyboard opened for it would otherwise stay up; v is
      // the input itself.
      public void onViewDetachedFromWindow(View v) {
        hideKeyboard(v);
      }
    });
  }
}
