/*
 * The view owns three pieces of gesture state: refreshing, pulling and downY.
 * onInterceptTouchEvent records where the finger went down and claims the gesture once the inner
 * view is at its top and the finger has moved down. onTouchEvent then drags the header by its top
 * padding and switches between the pull and release labels. When the finger lifts, it either calls
 * setRefreshing or falls back to onRefreshComplete. The label fields are shared, so proxy setters
 * take effect on the next redraw of the state text.
 */
package ctrip.base.logical.component.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.foundation.util.DensityUtil;

/**
 * A view that refreshes when pulled down from its top: a header over the refreshable view tells
 * "pull" then "release"; let go past the header's height, it shows "refreshing" and tells the
 * OnRefreshListener, until the screen calls onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

  /** The header's texts, as the screens reach them. */
  public class LoadingLayoutProxy {
    public void setLastUpdatedLabel(CharSequence label) {
      lastUpdatedText.setText(label);
      // A null or zero-length label hides this line entirely.
      lastUpdatedText.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setPullLabel(CharSequence label) {
      pullLabel = label;
      // While a refresh runs, the header shows the refreshing text, so the new pull label is only
      // stored; it appears once onRefreshComplete resets the text.
      if (!refreshing) {
        stateText.setText(label);
      }
    }

    public void setReleaseLabel(CharSequence label) {
      // The label is only stored here; the header picks it up on the next drag move that reaches
      // refreshDistance.
      releaseLabel = label;
    }

    public void setRefreshingLabel(CharSequence label) {
      // The label applies from the next setRefreshing call; a refresh already on screen keeps its
      // current text.
      refreshingLabel = label;
    }
  }

  private final LinearLayout header;
  private final TextView stateText;
  private final TextView lastUpdatedText;
  private final T refreshableView;
  private final LoadingLayoutProxy loadingLayoutProxy = new LoadingLayoutProxy();
  private CharSequence pullLabel;
  private CharSequence releaseLabel;
  private CharSequence refreshingLabel;
  private OnRefreshListener<T> onRefreshListener;
  /**
   * refreshing stops interception, so a new pull cannot start during a refresh. pulling marks that
   * this view, rather than the child, owns the current gesture.
   */
  private boolean refreshing;
  private boolean pulling;
  /**
   * Holds the Y position of the last ACTION_DOWN seen by onInterceptTouchEvent; every drag
   * distance is measured from it.
   */
  private float downY;
  /**
   * The threshold is 60 dp, converted to pixels once. It is compared against half of the finger's
   * travel, so the finger must move about 120 dp.
   */
  private final int refreshDistance;

  public PullToRefreshBase(Context context) {
    this(context, null);
  }

  public PullToRefreshBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    pullLabel = context.getString(R.string.widget_pull_to_refresh);
    releaseLabel = context.getString(R.string.widget_release_to_refresh);
    refreshingLabel = context.getString(R.string.widget_refreshing);
    refreshDistance = DensityUtil.dipToPixel(60.0F);
    header = new LinearLayout(context);
    header.setOrientation(VERTICAL);
    header.setGravity(Gravity.CENTER);
    stateText = new TextView(context);
    stateText.setText(pullLabel);
    lastUpdatedText = new TextView(context);
    lastUpdatedText.setVisibility(View.GONE);
    header.addView(stateText);
    header.addView(lastUpdatedText);
    header.setVisibility(View.GONE);
    addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    // This call runs inside the base constructor, before the subclass's own field initialisers, so
    // an override must not rely on subclass fields.
    refreshableView = createRefreshableView(context, attrs);
    // A height of 0 with weight 1 lets the inner view fill whatever space the header leaves.
    addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
  }

  /** Makes the view that scrolls inside. */
  protected abstract T createRefreshableView(Context context, AttributeSet attrs);

  /** True when the inner view shows its top, where a pull down starts a refresh. */
  protected abstract boolean isReadyForPull();

  public final T getRefreshableView() {
    return refreshableView;
  }

  public LoadingLayoutProxy getLoadingLayoutProxy() {
    return loadingLayoutProxy;
  }

  public void setOnRefreshListener(OnRefreshListener<T> listener) {
    this.onRefreshListener = listener;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  /** Shows the refreshing header and tells the listener. */
  public void setRefreshing() {
    refreshing = true;
    stateText.setText(refreshingLabel);
    // Zero padding undoes the drag offset, so the header sits at its natural height.
    header.setPadding(0, 0, 0, 0);
    header.setVisibility(View.VISIBLE);
    if (onRefreshListener != null) {
      // The listener is called synchronously, with refreshing already true.
      onRefreshListener.onRefresh(this);
    }
  }

  public void onRefreshComplete() {
    // A released short pull and a cancelled gesture also end here, which is why pulling and the
    // label are reset as well.
    refreshing = false;
    pulling = false;
    stateText.setText(pullLabel);
    header.setVisibility(View.GONE);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // During a refresh nothing is intercepted, so the inner view gets every touch until
    // onRefreshComplete.
    if (refreshing) {
      return false;
    }
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      downY = event.getY();
      // Each new gesture starts unclaimed.
      pulling = false;
      break;
    case MotionEvent.ACTION_MOVE:
      // A downward move of more than 8 dp is the slop before claiming the gesture. An upward move,
      // or an inner view that is not at its top, leaves the gesture to the child. Returning true
      // sends the rest of the gesture to onTouchEvent.
      if (!pulling && isReadyForPull() && event.getY() - downY > DensityUtil.dipToPixel(8.0F)) {
        pulling = true;
        return true;
      }
      break;
    default:
      break;
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!pulling) {
      return super.onTouchEvent(event);
    }
    // The header follows half the finger's way down.
    float distance = (event.getY() - downY) / 2;
    switch (event.getAction()) {
    case MotionEvent.ACTION_MOVE:
      header.setVisibility(View.VISIBLE);
      // Top padding grows only once the halved distance exceeds the header's height. Example: a
      // 200 px drag with a 60 px header gives a distance of 100 and a padding of 40.
      header.setPadding(0, (int) Math.max(distance - header.getHeight(), 0), 0, 0);
      stateText.setText(distance >= refreshDistance ? releaseLabel : pullLabel);
      return true;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      pulling = false;
      // ACTION_CANCEL never starts a refresh, even past the threshold; it hides the header through
      // onRefreshComplete instead.
      if (event.getAction() == MotionEvent.ACTION_UP && distance >= refreshDistance) {
        setRefreshing();
      } else {
        onRefreshComplete();
      }
      return true;
    default:
      return true;
    }
  }
}
