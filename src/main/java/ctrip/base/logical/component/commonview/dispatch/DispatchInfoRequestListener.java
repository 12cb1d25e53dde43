package ctrip.base.logical.component.commonview.dispatch;

/**
 * Asked for when the dispatch view needs the host to load its extra dispatch info.
 */
public interface DispatchInfoRequestListener {
	void onRequestDispatchInfo();
}
