/*
 * Runs a paged list. createContentView builds the list and asks for page 1, and scrolling to the
 * last row asks for loadedPage + 1 while fewer rows are shown than the server's total. The loading
 * flag allows only one request in flight: loadPage sets it, and onPageLoaded or onPageFailed
 * clears it. Subclasses report a requestPage answer either by calling those two methods directly
 * or through pageCallback, which wires a SearchCallback to them.
 */
package ctrip.android.view.destination.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;

import java.util.Collection;

/**
 * A guide list page (gs_fragment_subject_list) that loads a page at a time as the list reaches
 * its end: the title and back on its header, the loading view with its retry. A subclass gives the
 * rows' adapter, what a tapped row opens and the request of a page, whose answer goes to
 * {@link #onPageLoaded} or {@link #onPageFailed}.
 */
public abstract class GSPagedListFragment<T> extends GSBaseFragment {

    /**
     * Covers the list while page 1 loads and then shows the empty or error state; later pages do
     * not use it.
     */
    protected FrameLayout4Loading loadingView;
    protected CompatArrayAdapter<T> adapter;
    /**
     * The last page that came back; it stays 0 until page 1 arrives, so a retry asks for page 1.
     */
    protected int loadedPage;
    /**
     * The total number of rows the server reports, updated by every page; scrolling stops asking
     * once the adapter holds this many.
     */
    protected int totalCount;
    /**
     * True from loadPage until the answer comes, which blocks a second request.
     */
    protected boolean loading;

    /** The header's title; null hides the header. */
    protected abstract String getListTitle();

    protected abstract CompatArrayAdapter<T> createAdapter();

    protected abstract void onItemClick(T item);

    /** Asks the server for this page. */
    protected abstract void requestPage(int page);

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        View root = getInflater().inflate(R.layout.gs_fragment_subject_list, null);
        String title = getListTitle();
        if (title == null) {
            root.findViewById(R.id.gs_subject_list_header).setVisibility(View.GONE);
        } else {
            ((TextView) root.findViewById(R.id.gs_subject_title)).setText(title);
        }
        root.findViewById(R.id.gs_subject_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        loadingView = (FrameLayout4Loading) root.findViewById(R.id.gs_subject_loading);
        ListView listView = (ListView) root.findViewById(R.id.gs_subject_list);
        // A new adapter is made each time the view is built, and rows are only ever appended to
        // it.
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast is unchecked; the rows come from the adapter made by createAdapter.
                GSPagedListFragment.this.onItemClick((T) parent.getItemAtPosition(position));
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With 20 rows loaded of 45 and rows 12 to 19 visible, 12 + 8 >= 20 and 20 < 45,
                // so the next page is asked for. This fires on every scroll frame, and the loading
                // flag in loadPage turns the repeats into no-ops.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && adapter.getCount() < totalCount) {
                    loadPage(loadedPage + 1);
                }
            }
        });
        loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failed page 1, loadedPage is still 0, so this asks for page 1 again and
                // shows the loading state.
                loadPage(loadedPage + 1);
            }
        });
        // Runs while the view is being built, so the loading state shows from the start.
        loadPage(1);
        return root;
    }

    void loadPage(int page) {
        if (loading) {
            return;
        }
        loading = true;
        // Only page 1 covers the list; later pages load below the existing rows without it.
        if (page == 1) {
            loadingView.showLoading();
        }
        requestPage(page);
    }

    /** A page came: its rows join the list; an empty list shows so. */
    protected void onPageLoaded(int page, int count, Collection<? extends T> items) {
        // Cleared before the activity check, so a detached page is not left blocked.
        loading = false;
        if (getActivity() == null) {
            return;
        }
        loadedPage = page;
        // count replaces the previous total, so a changed server total takes effect at once.
        totalCount = count;
        adapter.addAll(items);
        if (adapter.getCount() == 0) {
            // Shown only when the adapter holds no rows at all, for example when page 1 returned
            // nothing; an empty later page just hides the loading view.
            loadingView.showEmpty();
        } else {
            loadingView.hideLoading();
        }
    }

    /** A page failed: the first page shows the error with its retry. */
    protected void onPageFailed(int page, ResponseModel responseModel) {
        loading = false;
        if (getActivity() == null) {
            return;
        }
        // A failed later page shows nothing; since loadedPage did not move, reaching the end again
        // asks for the same page.
        if (page == 1) {
            loadingView.showError(responseModel);
        }
    }

    /** The answer of a page asked through the place list service. */
    protected <L extends Collection<? extends T>> SearchCallback<L> pageCallback(final int page) {
        return new SearchCallback<L>() {
            @Override
            public void onStart() {
                // loading is already true when loadPage started the request; setting it here also
                // covers requests started elsewhere.
                loading = true;
            }

            @Override
            public void onFailure(ResponseModel errorInfo) {
                onPageFailed(page, errorInfo);
            }

            @Override
            public void onSuccess(L result, int count) {
                onPageLoaded(page, count, result);
            }
        };
    }
}
