package ctrip.android.view.h5.activity;

/**
 * Told by H5ResourceManager when a web app package has been unpacked into the web app folder.
 */
public interface H5ResourceCallback {
	public void onResourceUpdated(String sandboxName);
}
