/*
 * One-shot listener: H5ResourceManager clears it before calling onFinished.
 */
package ctrip.android.view.h5.activity;

/**
 * Told by H5ResourceManager when a run of prepare() or refresh() has ended.
 */
public interface H5ResourceCallback {
	public void onFinished();
}
