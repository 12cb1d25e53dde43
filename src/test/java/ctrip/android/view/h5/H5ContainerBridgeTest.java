/*
 * Checks that H5Container loads a local web app page and that a JavaScript bridge answers the page
 * through the WebView. The test writes a small HTML file into the web app folder and starts the
 * container with that file's URL and a title. It reads the registered bridge objects from the
 * shadow WebView and calls the Page_a bridge the way page script would. It then expects the last
 * URL loaded to be a javascript: call to __bridge_callback that carries the callback tag.
 */
package ctrip.android.view.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.plugin.H5PagePlugin;
import ctrip.android.view.h5.plugin.H5UtilPlugin;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.base.logical.component.CtripBaseApplication;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * H5 container: loads a web app page from the web app folder, adds its bridges, and a bridge answers
 * the page's call through __bridge_callback with the page's callback tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class H5ContainerBridgeTest {

    @Test
    public void pageLoadsAndBridgeAnswers() throws Exception {
        File page = new File(WebAppPaths.getWebAppDir() + "demo/index.html");
        // mkdirs creates the demo folder if it is missing, so FileWriter can create the file.
        page.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(page);
        writer.write("<html><body>demo</body></html>");
        writer.close();
        String url = WebAppPaths.getWebAppFileUrl() + "demo/index.html";

        Intent intent = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
        intent.putExtra(H5Container.URL_LOAD, url);
        intent.putExtra(H5Container.URL_TITLE, "Demo");
        H5Container container = Robolectric.buildActivity(H5Container.class, intent).setup().get();

        ShadowWebView webView = shadowOf(container.mWebView);
        // Using startsWith rather than equals leaves room for anything the container appends to
        // the URL.
        assertTrue(webView.getLastLoadedUrl().startsWith(url));
        assertNotNull(webView.getJavascriptInterface(H5UtilPlugin.TAG));
        // Bridges are looked up by the name script sees them under; the cast relies on Page_a
        // being an H5PagePlugin.
        H5PagePlugin pagePlugin = (H5PagePlugin) webView.getJavascriptInterface("Page_a");
        assertNotNull(pagePlugin);

        // The page calls Page_a.setPageName({...}) from JavaScript.
        pagePlugin.setPageName("{\"pageName\":\"demoPage\",\"callback_tagname\":\"tag_demo\"}");
        // Idling runs the posted reply before the loaded URL is read.
        ShadowLooper.idleMainLooper();

        // The reply URL is decoded first, so the JSON quotes can be matched literally.
        String answer = Uri.decode(webView.getLastLoadedUrl());
        assertTrue(answer, answer.startsWith("javascript:try { __bridge_callback("));
        assertTrue(answer, answer.contains("\"tagname\":\"tag_demo\""));
        // The URL_TITLE extra ends up as the centre title text.
        assertEquals("Demo", container.mCenterTitle.getText().toString());
    }
}
