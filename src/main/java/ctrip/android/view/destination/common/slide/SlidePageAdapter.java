/*
 * Turns a list into ViewPager pages, one item per page. instantiateItem asks the subclass for a
 * view, adds it to the pager and returns the view itself as the page key. destroyItem removes it
 * again through the overridable destroyView.
 */
package ctrip.android.view.destination.common.slide;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over a list of pages; subclasses build the view of one page.
 */
public abstract class SlidePageAdapter<T> extends PagerAdapter {

    private final List<T> pages;

    public SlidePageAdapter(List<T> pages) {
        // The list is kept as given, so changes to it show after notifyDataSetChanged. A null list
        // gives zero pages.
        this.pages = pages;
    }

    public abstract View createPageView(LayoutInflater inflater, int pageIndex, ViewGroup container);

    public T getItem(int position) {
        return pages.get(position);
    }

    public List<T> getPages() {
        return pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is attached here because ViewPager leaves it to instantiateItem to add the page
        // to the container.
        View view = createPageView(LayoutInflater.from(container.getContext()), position, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Routed through destroyView so a subclass can change how pages are removed without
        // overriding destroyItem.
        destroyView(container, position, object);
    }

    /**
     * Takes the page's view out of the pager.
     */
    public void destroyView(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
