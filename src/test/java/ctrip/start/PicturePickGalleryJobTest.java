/*
 * Picks a photo from the gallery through the image picker that the upload page opens. The media
 * provider is replaced by a ContentProvider that answers every query with one fixed row pointing
 * at a JPEG written to disk, so the picker sees one album holding one photo. The test then drives
 * the picker's album list, the album's photo grid and its finish button in that order. Finally the
 * page's last loaded URL must carry the photo, shrunk under the size limit.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.picupload.ImagePickerActivity;
import ctrip.base.logical.component.CtripBaseApplication;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Job: a web page of the app asks for a photo to upload; the picker opens, the user chooses one
 * from the gallery, and the page gets the photo, made smaller than its limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturePickGalleryJobTest {

    @Test
    public void pageGetsAPhotoFromTheGallery() throws Exception {
        // the phone's gallery (its media provider): one photo in the album "Camera"
        File photo = PictureSteps.writePhoto(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/trip.jpg"));
        // The row's DATA column points at the file just written, so the photo behind it exists on
        // disk; BUCKET_DISPLAY_NAME gives the album its name.
        final MatrixCursor rows = new MatrixCursor(new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED });
        rows.addRow(new Object[] { 1, photo.getAbsolutePath(), "Camera", 1760000000L });
        // Registered before the picker opens. query ignores the uri, selection and order it is
        // given and always returns the same cursor.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return rows; }
            public String getType(Uri uri) { return "image/jpeg"; }
            // Nothing is written here: insert returns null, and delete and update report zero
            // rows.
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        H5Container container = PictureSteps.openUploadPage();
        ImagePickerActivity picker = PictureSteps.askForAPhoto(container);

        // the album, its photo, "完成"
        ListView albums = DestinationSteps.findList(picker.getWindow().getDecorView());
        // The album row shows the album name and its photo count: one row gives "Camera (1)".
        assertEquals("Camera (1)", albums.getAdapter().getItem(0));
        // A null view is enough for this item click. Once the looper runs, the album's photos show
        // in a fragment tagged album_Camera.
        albums.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View choice = picker.getSupportFragmentManager().findFragmentByTag("album_Camera").getView();
        GridView photos = DestinationSteps.findView(choice, GridView.class);
        // Selects the only photo, at position 0 of the grid.
        photos.performItemClick(null, 0, 0);
        DestinationSteps.clickText(choice, "完成");
        // The picker finishes once the choice is handled; the wait lasts up to 10 s.
        StartRun.waitFor(() -> picker.isFinishing(), 10000L);
        // Another half second on the main looper lets the result reach the container and its page
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PictureSteps.assertPageGotThePhoto(container);
    }
}
