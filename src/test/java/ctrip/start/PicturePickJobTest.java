package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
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
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Job: a web page of the app asks for a photo to upload; the picker opens, the user takes one
 * with the camera or chooses one from the gallery, and the page gets the photo, made smaller than
 * its limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturePickJobTest {

    /**
     * The camera app is absent here, so the test plays its part: it writes a photo into the file
     * the picker names, then hands back RESULT_OK.
     */
    @Test
    public void pageGetsAPhotoFromTheCamera() throws Exception {
        // The page must be open before the script can ask for a photo, because the picker's intent
        // is read from this container.
        H5Container container = openUploadPage();
        ImagePickerActivity picker = askForAPhoto(container);

        // "拍照": the camera app is asked for a photo into a file
        View takePhoto = find(picker.getWindow().getDecorView(),
                view -> view instanceof TextView && "拍照".equals(((TextView) view).getText().toString()));
        assertNotNull(takePhoto);
        takePhoto.performClick();
        // Nothing is launched for real; the intent is only recorded, and it must exist or no
        // picture step ran.
        ShadowActivity.IntentForResult toCamera = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull(toCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.intent.getAction());
        // The capture intent carries the target file in EXTRA_OUTPUT. The photo has to be written
        // at exactly this path, because the picker reads it from there.
        Uri output = toCamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePhoto(new File(output.getPath()));
        // The result data is null: with EXTRA_OUTPUT the photo lives in the file, not in the
        // returned intent.
        shadowOf(picker).receiveResult(toCamera.intent, Activity.RESULT_OK, null);
        // Advances the clock 500 ms, so work the picker posts with a delay (shrinking, sending)
        // runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The picker closes itself once it has answered the page.
        assertTrue(picker.isFinishing());
        assertPageGotThePhoto(container);
    }

    @Test
    public void pageGetsAPhotoFromTheGallery() throws Exception {
        // the phone's gallery (its media provider): one photo in the album "Camera"
        File photo = writePhoto(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/trip.jpg"));
        final MatrixCursor rows = new MatrixCursor(new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED });
        // One row: id 1, the file just written, bucket "Camera" and an added-time in seconds.
        rows.addRow(new Object[] { 1, photo.getAbsolutePath(), "Camera", 1760000000L });
        // Every query under the media authority returns this same cursor, whatever the uri,
        // selection or order. It must be registered before the picker opens, since the picker
        // queries on setup.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return rows; }
            public String getType(Uri uri) { return "image/jpeg"; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        H5Container container = openUploadPage();
        ImagePickerActivity picker = askForAPhoto(container);

        // the album, its photo, "完成"
        ListView albums = DestinationSteps.findList(picker.getWindow().getDecorView());
        // The album label is the bucket name and its row count: one row gives "Camera (1)".
        assertEquals("Camera (1)", albums.getAdapter().getItem(0));
        // A null view is passed, so the click is handled from the position alone.
        albums.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The album's fragment is tagged "album_" plus the bucket name.
        View choice = picker.getSupportFragmentManager().findFragmentByTag("album_Camera").getView();
        GridView photos = (GridView) find(choice, view -> view instanceof GridView);
        photos.performItemClick(null, 0, 0);
        DestinationSteps.clickText(choice, "完成");
        // Finishing is the sign that the chosen photo was shrunk and sent, so the test waits for
        // it; it fails after 10 s.
        StartRun.waitFor(() -> picker.isFinishing(), 10000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertPageGotThePhoto(container);
    }

    /** An upload page of the app, opened in the web container. */
    private static H5Container openUploadPage() throws Exception {
        // The page file is written under the web app directory, so the container loads a local
        // page and not a remote one.
        File page = new File(WebAppPaths.getWebAppDir() + "upload/index.html");
        page.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(page);
        writer.write("<html><body>upload</body></html>");
        writer.close();
        Intent open = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
        open.putExtra(H5Container.URL_LOAD, WebAppPaths.getWebAppFileUrl() + "upload/index.html");
        // setup() runs create, start and resume, so the web view and its script interfaces exist
        // on return.
        return Robolectric.buildActivity(H5Container.class, open).setup().get();
    }

    /** The page's script asks for one photo of at most 20 KB; the picker that opens. */
    private static ImagePickerActivity askForAPhoto(H5Container container) {
        // The page's script is played by calling the script interface directly, with the same JSON
        // the page would pass.
        H5UtilPlugin util = (H5UtilPlugin) shadowOf(container.mWebView).getJavascriptInterface(H5UtilPlugin.TAG);
        // maxFileSize 20480 is 20 x 1024 bytes. callback_tagname comes back as "tagname" in the
        // answer, which assertPageGotThePhoto checks.
        util.choosePhoto("{\"maxPhotoCount\":1,\"maxFileSize\":20480,\"callback_tagname\":\"tag_photo\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is only recorded as started, so it is built by hand from that intent.
        // visible() attaches its window, so views can be found and clicked.
        ShadowActivity.IntentForResult toPicker = shadowOf(container).getNextStartedActivityForResult();
        assertNotNull(toPicker);
        assertEquals(ImagePickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** A 1600x1200 photo as a JPEG file. */
    private static File writePhoto(File photo) throws Exception {
        // At 4 bytes per pixel, 1600 x 1200 holds 7,680,000 bytes. The picker has to shrink it to
        // fit the page's limit.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 120, 200));
        photo.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(photo);
        // Quality 100 keeps the file as large as the encoder makes it, so the limit check means
        // something.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return photo;
    }

    /** The page got the photo, made smaller than its limit. */
    private static void assertPageGotThePhoto(H5Container container) {
        // The answer reaches the page as a loaded URL, so it is percent-decoded before its JSON is
        // read.
        String answer = Uri.decode(shadowOf(container.mWebView).getLastLoadedUrl());
        assertTrue(answer, answer.contains("\"tagname\":\"tag_photo\""));
        assertTrue(answer, answer.contains("photoList"));
        // Takes the first string in photoList. (?s) lets it match across line breaks. "\/" is
        // undone because JSON may escape '/', which Base64 uses.
        String base64 = answer.replaceAll("(?s).*\"photoList\":\\[\"([^\"]*)\".*", "$1").replace("\\/", "/");
        byte[] sent = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
        // More than 100 bytes shows real image data came back, not an empty entry.
        assertTrue("a photo", sent.length > 100);
        // The same 20480-byte limit the script asked for.
        assertTrue("within the limit: " + sent.length, sent.length <= 20480);
    }

    /** The first view under this one (itself included) that is the wanted one. */
    private static View find(View view, Predicate<View> wanted) {
        // Depth-first and pre-order: the root is tested first, then each child's subtree in order.
        // Returns null when nothing matches.
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
