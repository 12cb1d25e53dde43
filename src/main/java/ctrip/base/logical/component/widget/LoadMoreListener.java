/*
 * Both methods have defaults. Implementers override nextPage to fetch the next page, and a list
 * calling onLoadMore reaches it.
 */
package ctrip.base.logical.component.widget;

/**
 * Told when a CtripBottomRefreshListView is scrolled to its end and wants the next page, under
 * the name the screen was written with: onLoadMore hands on to nextPage.
 */
public interface LoadMoreListener {

  default void onLoadMore() {
    nextPage();
  }

  /** Last name of the event: a listener that does not override it has nothing to do. */
  default void nextPage() {
  }
}
