/*
 * A one-method callback carrying the loaded page's url and its title.
 */
package ctrip.android.view.h5.activity;

/**
 * Told by H5Container, once a page is loaded, of the page's title (document.title).
 */
public interface AddCardPageChangeListener {
	public void onPageTitleLoaded(String url, String title);
}
