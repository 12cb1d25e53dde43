/*
 * Holds the steps shared by the photo jobs. openUploadPage writes a page into the web app
 * directory and opens it in H5Container. askForAPhoto makes the page's photo request as its script
 * would, writePhoto writes a test JPEG, and assertPageGotThePhoto checks what the page got back.
 * askForAPhoto and assertPageGotThePhoto must be given the container that openUploadPage returned,
 * because the answer lands in that container's web view as its last loaded URL. The 20480-byte
 * limit sent in askForAPhoto is the one assertPageGotThePhoto checks.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.plugin.H5UtilPlugin;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.picupload.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Steps of the photo picking jobs: the web page that asks for a photo, and the photo. */
final class PictureSteps {

    private PictureSteps() {
    }

    /** An upload page of the app, opened in the web container. */
    static H5Container openUploadPage() throws Exception {
        // The page file must exist before the container loads its file URL; mkdirs creates the
        // upload folder the first time.
        File page = new File(WebAppPaths.getWebAppDir() + "upload/index.html");
        page.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(page);
        writer.write("<html><body>upload</body></html>");
        writer.close();
        Intent open = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
        open.putExtra(H5Container.URL_LOAD, WebAppPaths.getWebAppFileUrl() + "upload/index.html");
        // The container is not made visible, because only its web view and that view's script
        // interfaces are used.
        return Robolectric.buildActivity(H5Container.class, open).setup().get();
    }

    /** The page's script asks for one photo of at most 20 KB; the picker that opens. */
    static ImagePickerActivity askForAPhoto(H5Container container) {
        // The plugin registered on the web view under H5UtilPlugin.TAG is called directly, in
        // place of the page's script.
        H5UtilPlugin util = (H5UtilPlugin) shadowOf(container.mWebView).getJavascriptInterface(H5UtilPlugin.TAG);
        // Asks for at most one photo of at most 20480 bytes. The tag_photo tag comes back in the
        // answer and is checked later.
        util.choosePhoto("{\"maxPhotoCount\":1,\"maxFileSize\":20480,\"callback_tagname\":\"tag_photo\"}");
        // Runs the posted work so the container starts the picker for result.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toPicker = shadowOf(container).getNextStartedActivityForResult();
        assertNotNull(toPicker);
        assertEquals(ImagePickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** A 1600x1200 photo as a JPEG file. */
    static File writePhoto(File photo) throws Exception {
        // A 1600x1200 ARGB_8888 bitmap takes 1600 × 1200 × 4 = 7,680,000 bytes, so the picker must
        // scale and recompress it far down to fit 20480 bytes.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 120, 200));
        photo.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(photo);
        // Quality 100 keeps the file large, well above the limit.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return photo;
    }

    /** The page got the photo, made smaller than its limit. */
    static void assertPageGotThePhoto(H5Container container) {
        // Decoding undoes the percent-encoding of the loaded URL, so the answer's JSON can be
        // matched as plain text.
        String answer = Uri.decode(shadowOf(container.mWebView).getLastLoadedUrl());
        assertTrue(answer, answer.contains("\"tagname\":\"tag_photo\""));
        assertTrue(answer, answer.contains("photoList"));
        // The regex keeps the first string of the photoList array, and (?s) lets it span line
        // breaks. JSON's escaped "\/" is turned back into "/" so the text decodes as Base64.
        String base64 = answer.replaceAll("(?s).*\"photoList\":\\[\"([^\"]*)\".*", "$1").replace("\\/", "/");
        byte[] sent = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
        // More than 100 bytes rules out an empty answer, and at most 20480 bytes is the limit that
        // was asked for.
        assertTrue("a photo", sent.length > 100);
        assertTrue("within the limit: " + sent.length, sent.length <= 20480);
    }
}
