/*
 * Exposes page commands to JavaScript running in an H5 container. Each method parses its command
 * string into an H5URLCommand, does its work on the UI thread, and answers through callBackToH5
 * with the command's callback tag. setPageName names the current container, and backToPage
 * searches the containers listed by H5JumpUtil for a page name. The loading-page commands act only
 * on an H5AdvContainer.
 */
package ctrip.android.view.h5.plugin;

import android.webkit.JavascriptInterface;

import ctrip.android.activity.manager.H5ContainerInfo;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.view.h5.activity.H5AdvContainer;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class H5PagePlugin extends H5Plugin {
	public static final String TAG = "Page_a";

	public H5PagePlugin(H5Container container) {
		super(container);
	}

	@JavascriptInterface
	public void backToPage(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		// A missing pageName becomes an empty string, which can never match, because containers
		// with empty names are skipped.
		final String pageName = command.getArgumentsDict().optString("pageName", "");
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final ArrayList<H5ContainerInfo> allH5Container = H5JumpUtil.getAllContainers();
				int poistion = -1;
				// Scans from index 0 and stops at the first non-empty name equal to pageName,
				// ignoring case.
				for (int i = 0; i < allH5Container.size(); i++) {
					H5ContainerInfo tempContainer = allH5Container.get(i);
					if (StringUtil.isEmpty(tempContainer.pageName))
						continue;
					if (tempContainer.pageName.equalsIgnoreCase(pageName)) {
						poistion = i;
						break;
					}
				}
				// Close every page opened after the matching one
				if (poistion >= 0) {
					// Walks down from the last index to position + 1, so each removal leaves lower
					// indices unchanged. For example, with size 5 and a match at 1, it finishes 4,
					// 3 and 2 and keeps the matched page. overridePendingTransition(0, 0) removes
					// the exit animation.
					for (int i = allH5Container.size() - 1; i > poistion; i--) {
						H5ContainerInfo tempContainer = allH5Container.get(i);
						tempContainer.activity.finish();
						tempContainer.activity.overridePendingTransition(0, 0);
						allH5Container.remove(i);
					}
				}
				// When nothing matches, no page is closed and the error callback carries code
				// -201.
				if (poistion == -1) {
					callBackToH5(command.getCallbackTagName(), "(-201)指定的PageName未找到", null);
				} else {
					callBackToH5(command.getCallbackTagName(), null);
				}
			}
		});
	}

	@JavascriptInterface
	public void enableDragAnimation(String commandString) {
		final H5URLCommand command = new H5URLCommand(commandString);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only acknowledges the command.
				callBackToH5(command.getCallbackTagName(), null);
			}
		});
	}

	@JavascriptInterface
	public void hideLoadingPage(String commandString) {
		final H5URLCommand command = new H5URLCommand(commandString);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If the container is not an H5AdvContainer, the cast throws and the exception is
				// swallowed. The finally block still answers JavaScript.
				try {
					((H5AdvContainer) h5Container).hideLoadingPage();
				} catch (Exception e) {
				} finally {
					callBackToH5(command.getCallbackTagName(), null);
				}
			}
		});
	}

	@JavascriptInterface
	public void setPageName(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		final String pageName = command.getArgumentsDict().optString("pageName", "");
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				h5Container.setPageName(pageName);
				callBackToH5(command.getCallbackTagName(), null);
			}
		});
	}

	@JavascriptInterface
	public void showLoadingPage(String commandString) {
		final H5URLCommand command = new H5URLCommand(commandString);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Works like hideLoadingPage: a failed cast is swallowed and the callback is
				// always sent.
				try {
					((H5AdvContainer) h5Container).showLoadingPage();
				} catch (Exception e) {
				} finally {
					callBackToH5(command.getCallbackTagName(), null);
				}
			}
		});
	}

}
