package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.plugin.H5UtilPlugin;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.base.logical.picupload.ImagePickerActivity;
import ctrip.base.logical.component.CtripBaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job: a web page of the app asks for a photo to upload; the picker opens, the user takes one
 * with the camera, and the page gets the photo, made smaller than its limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturePickJobTest {

    @Test
    public void pageGetsAPhotoFromTheCamera() throws Exception {
        File page = new File(WebAppPaths.getWebAppDir() + "upload/index.html");
        page.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(page);
        writer.write("<html><body>upload</body></html>");
        writer.close();
        Intent open = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
        open.putExtra(H5Container.URL_LOAD, WebAppPaths.getWebAppFileUrl() + "upload/index.html");
        H5Container container = Robolectric.buildActivity(H5Container.class, open).setup().get();

        // the page's script asks for one photo of at most 20 KB
        H5UtilPlugin util = (H5UtilPlugin) shadowOf(container.mWebView).getJavascriptInterface(H5UtilPlugin.TAG);
        util.choosePhoto("{\"maxPhotoCount\":1,\"maxFileSize\":20480,\"callback_tagname\":\"tag_photo\"}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toPicker = shadowOf(container).getNextStartedActivityForResult();
        assertNotNull(toPicker);
        assertEquals(ImagePickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // "拍照": the camera app is asked for a photo into a file
        View takePhoto = findText(picker.getWindow().getDecorView(), "拍照");
        assertNotNull(takePhoto);
        takePhoto.performClick();
        ShadowActivity.IntentForResult toCamera = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull(toCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.intent.getAction());
        Uri output = toCamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(output.getPath());
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 120, 200));
        photo.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        shadowOf(picker).receiveResult(toCamera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(picker.isFinishing());
        String answer = Uri.decode(shadowOf(container.mWebView).getLastLoadedUrl());
        assertTrue(answer, answer.contains("\"tagname\":\"tag_photo\""));
        assertTrue(answer, answer.contains("photoList"));
        String base64 = answer.replaceAll("(?s).*\"photoList\":\\[\"([^\"]*)\".*", "$1").replace("\\/", "/");
        byte[] sent = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
        assertTrue("a photo", sent.length > 100);
        assertTrue("within the limit: " + sent.length, sent.length <= 20480);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
