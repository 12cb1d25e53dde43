/*
 * Provides a base for a paged list screen. A subclass assigns adapter, loadingView and listView,
 * then calls checkAndLoad, which wires a page counter and a retry click to the pageLoader and
 * requests page 1. The loader answers with renderPage when data arrives or with showResponse on an
 * error, and the fragment switches between the loading, empty, error and list states. Pages
 * requested by load-more pass true to the loader, while a first load or a retry passes false.
 * Listeners are bound once per view, and onDestroyView clears the flag so the next view is wired
 * again.
 */
package ctrip.android.view.destination.poi.list;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;

import ctrip.android.view.destination.common.PageCounter;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.business.viewmodel.ResponseModel;

import java.util.List;

/**
 * 基础翻页Frament
 *
 */
public class PagingCapableListFragment<T> extends Fragment {

    /**
     * The subclass assigns these views before checkAndLoad; renderPage appends rows into adapter
     * and attaches it to the list again on a header page.
     */
    protected ArrayAdapter<T> adapter;
    protected FrameLayout4Loading loadingView;
    protected CtripBottomRefreshListView listView;

    private PageCounter loadMoreListener;
    private View.OnClickListener refreshClickListener;
    private boolean initialized;
    /**
     * Receives onSelected(page, flag) calls, where the flag is true only when the call comes from
     * the load-more counter.
     */
    protected SelectionListener pageLoader;

    public void setPageLoader(SelectionListener pageLoader) {
        this.pageLoader = pageLoader;
        // Wires the listeners at once if the fragment is already attached; otherwise checkAndLoad
        // does it later.
        if (getActivity() != null) {
            setupListeners();
        }
    }

    public void onPageLoaded() {

    }

    public void onEmptyPage() {

    }

    public void renderPage(List<T> poiModels, int totalCount, boolean isHeaderType) {
        assert poiModels != null;
        assert adapter != null;
        assert this.listView != null;

        // A header page starts over: the old rows are dropped, the counter is reset, load-more is
        // enabled again and the adapter is set on the list anew.
        if (isHeaderType) {
            adapter.clear();
            loadMoreListener.reset();
            listView.enableLoadMore();
            this.listView.setAdapter(adapter);
        }

        // An empty first page forces the empty state even when the reported total is nonzero.
        if (loadMoreListener.getPage() == 1 && poiModels.size() == 0) {
            totalCount = 0;
        }

        if (totalCount == 0) {
            loadingView.showEmpty();
            onEmptyPage();
        } else {
            // Notifications are paused while rows are added, so the list redraws once after the
            // whole page is in.
            adapter.setNotifyOnChange(false);
            for (T poiModel : poiModels) {
                adapter.add(poiModel);
            }
            adapter.setNotifyOnChange(true);
            adapter.notifyDataSetChanged();

            // For example, with totalCount 25 and pages of 10, load-more stays on after 10 and 20
            // rows, and at 25 rows loading stops and the list shows no more data.
            if (adapter.getCount() >= totalCount) {
                listView.stopLoading();
                listView.showNoMoreData();
                onPageLoaded();
            } else {
                listView.enableLoadMore();
            }
            listView.setVisibility(View.VISIBLE);
        }
        loadingView.hideLoading();
    }

    public void showResponse(ResponseModel response) {
        assert listView != null;
        listView.setVisibility(View.VISIBLE);
        listView.enableLoadMore();
        if (loadMoreListener != null) {
            loadMoreListener.previousPage();
        }
        listView.stopLoading();
        loadingView.showError(response);
    }

    protected void checkAndLoad() {
        // Both views must be set first; if either is missing, IllegalAccessError is thrown before
        // any request is made.
        if (loadingView == null) {
            throw new IllegalAccessError();
        }
        if (listView == null) {
            throw new IllegalAccessError();
        }

        setupListeners();
        loadFirstPage();
    }

    protected void setupListeners() {
        // Runs once per fragment view, and only after a page loader has been set; until then loadFirstPage
        // does nothing.
        if (!initialized && pageLoader != null) {
            initialized = true;
            loadMoreListener = new PageCounter() {
                @Override
                protected void onPageChanged(int page) {
                    // Pages reached by load-more are passed to the loader with true.
                    pageLoader.onSelected(page, true);
                }
            };
            listView.setOnLoadMoreListener(loadMoreListener);
            refreshClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry from the error or empty view restarts from page 1 with false, in the
                    // same way as loadFirstPage.
                    loadingView.showLoading();
                    pageLoader.onSelected(1, false);
                }
            };
            loadingView.setRefreashClickListener(refreshClickListener);
        }
    }

    public void loadFirstPage() {
        // Does nothing until setupListeners has run with a loader set.
        if (initialized) {
            loadingView.showLoading();
            pageLoader.onSelected(1, false);
        }
    }

    public FrameLayout4Loading getLoadingView() {
        return loadingView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets setupListeners bind the next view's list and loading views;
        // without it, a recreated view would get no listeners.
        initialized = false;
    }
}
