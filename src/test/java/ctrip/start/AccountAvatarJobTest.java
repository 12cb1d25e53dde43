package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.support.v4.app.Fragment;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.picupload.ImagePickerActivity;
import ctrip.base.logical.picupload.cropimage.CropImage;
import ctrip.business.cache.SessionCache;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.FakeMediaProvider;

/**
 * Job: the member's avatar: a photo chosen in the gallery is cropped, uploaded through the HTTP
 * stand-in and shown on the profile page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountAvatarJobTest {

    @Test
    public void avatarFromTheGallery() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // the phone's gallery (Robolectric's media provider): one photo in the album "DCIM"
            Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
            ContentResolver gallery = CtripBaseApplication.getInstance().getContentResolver();
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, "me.jpg");
            row.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM");
            // insert() returns the new row's URI; querying its DATA column gives the file path the
            // provider assigned.
            Cursor photo = gallery.query(gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row),
                    new String[] { MediaStore.Images.Media.DATA }, null, null, null);
            // The cursor holds the one inserted row, so its first position is the photo.
            photo.moveToFirst();
            // The provider only names a path; the directories are made so the file can be written
            // there.
            new File(photo.getString(0)).getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(photo.getString(0));
            // An 800x600 JPEG at quality 90, larger than the 180-pixel-wide result, so the shown
            // picture must have been scaled down.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Closing flushes the JPEG before the picker reads the file.
            out.close();

            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            Fragment profile = AccountSteps.openProfile(home);
            profile.getView().findViewById(R.id.edit_useravatar_layout).performClick();
            ImagePickerActivity picker = AccountSteps.follow(home, ImagePickerActivity.class);
            // Position 0 of the album list is expected to be DCIM, whose page is then found under
            // the tag "album_DCIM".
            DestinationSteps.findList(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
            // Lets the album fragment attach before it is looked up by tag.
            shadowOf(Looper.getMainLooper()).idle();
            View album = picker.getSupportFragmentManager().findFragmentByTag("album_DCIM").getView();
            // The album holds only the inserted photo, so the first grid cell is it.
            DestinationSteps.findView(album, GridView.class).performItemClick(null, 0, 0);
            DestinationSteps.clickText(album, "完成");
            CropImage crop = AccountSteps.follow(picker, CropImage.class);
            // Hands control back from the crop screen to the picker after the crop.
            AccountSteps.returnTo(picker, crop);
            // Polls up to 20 seconds until the session's user icon list holds four entries, the
            // condition this test takes as the upload having finished.
            StartRun.waitFor(() -> SessionCache.getInstance().getUserInfoViewModel().userIconList.size() == 4, 20000);
            // Gives the profile 600 ms of main-looper time to set the new picture before it is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

            // Exactly one request reached the upload path; a retry or a second upload fails this.
            assertEquals(1, http.received("/Customer-MainAPP-UploadImage/UploadImage.ashx").size());
            // the page shows the cropped 180x180 picture that went up
            Bitmap shown = ((BitmapDrawable) ((ImageView) profile.getView().findViewById(R.id.user_avatar_imageview)).getDrawable()).getBitmap();
            // Only the width is checked against 180.
            assertEquals(180, shown.getWidth());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
