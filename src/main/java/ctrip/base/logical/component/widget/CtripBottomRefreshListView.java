/*
 * Builds its footer in code: a line with a small spinner and text, with a tip line under it. The
 * footer is added once as a non-selectable footer and hidden at start. The list registers itself
 * as its own scroll listener and keeps a screen's listener aside, so onScroll can move the bars
 * and trigger loading before forwarding. The loading and loadMoreEnabled flags gate each request.
 * Many public methods are aliases that end in one of a few core methods.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.foundation.util.DensityUtil;

/**
 * A list that asks for its next page when scrolled to its end: a footer shows "loading" while
 * the LoadMoreListener fetches, then the screen stops the loading, or shows that there is no
 * more. Bars given to it (a header on top, a bar at the bottom) slide away while the list
 * scrolls down and come back when it scrolls up.
 */
public class CtripBottomRefreshListView extends ListView implements AbsListView.OnScrollListener {

  /**
   * Holds the loading line, the tip line and any custom footer the screen adds.
   */
  private final LinearLayout footer;
  private final ProgressBar footerProgress;
  private final TextView footerText;
  private final TextView bottomTip;
  /**
   * While set, hideFooter keeps the footer visible.
   */
  private View customFooter;
  private CharSequence loadingText;
  private CharSequence promptText;
  /**
   * Starts true. showEndFooter turns it off, and only enableLoadMore, setLoadMoreEnabled or
   * resetLoadMore turn it back on.
   */
  private boolean loadMoreEnabled = true;
  /**
   * True from a request until a stop. While it is true, further scrolling to the end asks for
   * nothing.
   */
  private boolean loading;
  private LoadMoreListener onLoadMoreListener;
  private View stickyHeader;
  private int stickyHeaderHeight;
  private View bottomBar;
  private int bottomBarHeight;
  /**
   * Starts at 0 and holds the previous first visible position, used to tell the scroll direction.
   */
  private int lastFirstVisible;
  private AbsListView.OnScrollListener screenScrollListener;

  public CtripBottomRefreshListView(Context context) {
    this(context, null);
  }

  public CtripBottomRefreshListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadingText = context.getString(R.string.widget_list_loading_more);
    promptText = context.getString(R.string.widget_list_no_more);
    footer = new LinearLayout(context);
    footer.setOrientation(LinearLayout.VERTICAL);
    footer.setGravity(Gravity.CENTER);
    LinearLayout line = new LinearLayout(context);
    line.setGravity(Gravity.CENTER);
    footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
    footerText = new TextView(context);
    int padding = DensityUtil.dipToPixel(10.0F);
    footerText.setPadding(padding, padding, padding, padding);
    line.addView(footerProgress);
    line.addView(footerText);
    footer.addView(line);
    bottomTip = new TextView(context);
    bottomTip.setGravity(Gravity.CENTER);
    bottomTip.setVisibility(View.GONE);
    footer.addView(bottomTip);
    // Added as not selectable, so taps on the footer are not reported as item clicks.
    addFooterView(footer, null, false);
    hideFooter();
    // Goes through the override below and takes its listener == this branch, registering this view
    // with ListView itself.
    setOnScrollListener(this);
  }

  public void setOnLoadMoreListener(LoadMoreListener listener) {
    this.onLoadMoreListener = listener;
  }

  public void setLoadingText(String text) {
    loadingText = text;
    // The shown text is updated only while loading; otherwise the new text appears at the next
    // showLoadingFooter.
    if (loading) {
      footerText.setText(text);
    }
  }

  public void setPromptText(String text) {
    // Shown from the next showEndFooter on.
    promptText = text;
  }

  // ---- load more ----

  public void setLoadMoreEnabled(boolean enabled) {
    // Changing this neither hides a footer already shown nor clears loading.
    loadMoreEnabled = enabled;
  }

  public void enableLoadMore() {
    setLoadMoreEnabled(true);
  }

  public void disableLoadMore() {
    setLoadMoreEnabled(false);
  }

  /**
   * Undoes showEndFooter, for example when a new search fills the list from the start.
   */
  public void resetLoadMore() {
    loading = false;
    setLoadMoreEnabled(true);
    hideFooter();
  }

  public void startLoading() {
    loading = true;
    showLoadingFooter();
  }

  /**
   * Hides the loading line, but the footer itself stays if a tip or a custom footer is showing.
   */
  public void stopLoading() {
    loading = false;
    hideFooter();
  }

  public void stopLoadMore() {
    stopLoading();
  }

  public void setLoadFinished() {
    stopLoading();
  }

  public void finishLoading() {
    stopLoading();
  }

  // ---- the footer ----

  public void showLoadingFooter() {
    // Only changes what is shown; the loading flag is left as it was.
    footer.setVisibility(View.VISIBLE);
    footerProgress.setVisibility(View.VISIBLE);
    footerText.setText(loadingText);
    footerText.setVisibility(View.VISIBLE);
  }

  public void showLoadMoreFooter() {
    showLoadingFooter();
  }

  public void showFooter() {
    showLoadingFooter();
  }

  /** The end of the list: no more pages to load. */
  public void showEndFooter() {
    // Clearing both flags means scrolling to the end asks for nothing more until load-more is
    // enabled again.
    loading = false;
    loadMoreEnabled = false;
    footer.setVisibility(View.VISIBLE);
    footerProgress.setVisibility(View.GONE);
    footerText.setText(promptText);
    footerText.setVisibility(View.VISIBLE);
  }

  public void showNoMoreFooter() {
    showEndFooter();
  }

  public void showNoMoreData() {
    showEndFooter();
  }

  public void showNoMoreHint() {
    showEndFooter();
  }

  public void setNoMoreData() {
    showEndFooter();
  }

  public void showPrompt() {
    showEndFooter();
  }

  public void hideFooter() {
    footerProgress.setVisibility(View.GONE);
    footerText.setVisibility(View.GONE);
    // The footer collapses only when nothing else in it is showing.
    if (bottomTip.getVisibility() != View.VISIBLE && customFooter == null) {
      footer.setVisibility(View.GONE);
    }
  }

  /** A line of text under the list's rows. */
  public void setBottomTip(int visibility, String text) {
    bottomTip.setText(text);
    bottomTip.setVisibility(visibility);
    // Hiding the tip this way leaves the footer visible; hideFooter collapses it.
    if (visibility == View.VISIBLE) {
      footer.setVisibility(View.VISIBLE);
    }
  }

  /** A screen's click on the list is a tap on its hint line (to search again); a list itself takes none. */
  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    // Routing the listener to the tip also keeps the call off AdapterView's own
    // setOnClickListener, which throws.
    bottomTip.setOnClickListener(listener);
  }

  public void setHintViewVisibility(int visibility, String text) {
    setBottomTip(visibility, text);
  }

  public void showHintView() {
    // Shows the tip again with whatever text it last held.
    setBottomTip(View.VISIBLE, bottomTip.getText().toString());
  }

  /** Shows or hides the whole footer (loading line, tip and the screen's own footer). */
  public void setDefFooterViewVisible(int visibility) {
    // Sets the footer directly, regardless of hideFooter's rule; the show methods make it visible
    // again.
    footer.setVisibility(visibility);
  }

  public void setFooterViewBackground(int resId) {
    footer.setBackgroundResource(resId);
  }

  /** A footer of the screen's own in place of the one shown before. */
  public void showFooterView(LinearLayout footerView) {
    // The previous custom footer is always removed. Passing null only removes it and leaves the
    // footer's visibility unchanged.
    if (customFooter != null) {
      footer.removeView(customFooter);
    }
    customFooter = footerView;
    if (footerView != null) {
      // A view can have only one parent, so it is detached first; otherwise addView would throw.
      if (footerView.getParent() instanceof ViewGroup) {
        ((ViewGroup) footerView.getParent()).removeView(footerView);
      }
      footer.addView(footerView);
      footer.setVisibility(View.VISIBLE);
    }
  }

  // ---- bars that make room while scrolling ----

  /** A header over the list (height in dp) that slides up while the list scrolls down. */
  public void setStickyHeader(ViewGroup header, int heightDp) {
    stickyHeader = header;
    // Converted to pixels once here, and that value is used as the slide distance.
    stickyHeaderHeight = DensityUtil.dipToPixel(heightDp);
  }

  public void addPinnedHeader(ViewGroup header, int heightDp) {
    setStickyHeader(header, heightDp);
  }

  /** A list of saved items has nothing to filter: the header over it is hidden until the mode ends. */
  public void setFavoriteMode(boolean favoriteMode) {
    if (stickyHeader != null) {
      // The translation is reset so the header does not come back still slid up.
      stickyHeader.setTranslationY(0);
      stickyHeader.setVisibility(favoriteMode ? View.GONE : View.VISIBLE);
    }
  }

  /** A bar under the list (height in dp) that slides down while the list scrolls down. */
  public void attachBottomBar(ViewGroup bar, int heightDp) {
    bottomBar = bar;
    bottomBarHeight = DensityUtil.dipToPixel(heightDp);
  }

  public void setBottomView(ViewGroup bar, int heightDp) {
    attachBottomBar(bar, heightDp);
  }

  /** The list listens to its own scrolling; a screen's listener is told after it. */
  @Override
  public void setOnScrollListener(AbsListView.OnScrollListener listener) {
    // Only this view registers with ListView; any other listener is kept and called after this
    // view's own handling.
    if (listener == this) {
      super.setOnScrollListener(listener);
    } else {
      screenScrollListener = listener;
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Scroll state changes are only forwarded.
    if (screenScrollListener != null) {
      screenScrollListener.onScrollStateChanged(view, scrollState);
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // The direction comes from the first visible position alone, so movement within one row leaves
    // the bars where they are. For example, going from 3 to 5 moves the header up and the bar down
    // by their heights, and going from 5 to 4 puts both back at 0.
    if (firstVisibleItem != lastFirstVisible) {
      boolean down = firstVisibleItem > lastFirstVisible;
      if (stickyHeader != null) {
        stickyHeader.setTranslationY(down ? -stickyHeaderHeight : 0);
      }
      if (bottomBar != null) {
        bottomBar.setTranslationY(down ? bottomBarHeight : 0);
      }
      lastFirstVisible = firstVisibleItem;
    }
    // The footer is the last item: once it shows, the next page is asked for.
    if (loadMoreEnabled && !loading && onLoadMoreListener != null && totalItemCount > getFooterViewsCount()
        && firstVisibleItem + visibleItemCount >= totalItemCount) {
      startLoading();
      onLoadMoreListener.onLoadMore();
    }
    // The screen's listener hears of the scroll after the bars and load-more are handled.
    if (screenScrollListener != null) {
      screenScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
  }
}
