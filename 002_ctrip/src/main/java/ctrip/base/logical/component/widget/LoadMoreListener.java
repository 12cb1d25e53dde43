package ctrip.base.logical.component.widget;

/** Told when a CtripBottomRefreshListView is scrolled to its end and wants the next page. */
public interface LoadMoreListener {

  void onLoadMore();
}
