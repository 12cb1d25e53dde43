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
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.support.v4.app.Fragment;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.fragment.UserInfoEditEmailFragment;
import ctrip.android.view.myctrip.fragment.UserInfoEditNameFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.picupload.ImagePickerActivity;
import ctrip.base.logical.picupload.cropimage.CropImage;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.cache.SessionCache;
import ctrip.business.other.OtherUserModifyRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.FakeMediaProvider;

/**
 * Job: the member edits the e-mail and the name on the profile page, and picks the gender; each edit
 * goes to the server stand-in, its page closes on the answer and the member's profile keeps the new value. The avatar:
 * a photo chosen in the gallery is cropped, uploaded through the HTTP stand-in and shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountProfileEditJobTest {

    @Test
    public void emailAndNameEdits() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            Fragment profile = AccountSteps.openProfile(home);

            // The edits must stay in this order: the requests are read by index below, 0 the
            // e-mail, 1 the name, 2 the gender.
            edit(home, profile, R.id.useremail_label, UserInfoEditEmailFragment.class, "member01@mail.example");
            edit(home, profile, R.id.username_label, UserInfoEditNameFragment.class, "张三");

            // the gender picker: the other gender's button, shown with its word and tapped on screen
            int before = SessionCache.getInstance().getUserInfoViewModel().gender;
            // The gender is read before the tap, so the expected value is whichever one it was
            // not.
            profile.getView().findViewById(R.id.usersex_label).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Button other = (Button) home.getSupportFragmentManager().findFragmentByTag("gender_select").getView()
                    .findViewById(before == 1 ? R.id.female_btn : R.id.male_btn);
            StartRun.assertOnScreen(other);
            assertEquals(home.getString(before == 1 ? R.string.female : R.string.male), other.getText().toString());
            StartRun.touch(other);
            // The wait ends once the session's gender changes, so the gender request at index 2 is
            // there before it is read.
            StartRun.waitFor(() -> SessionCache.getInstance().getUserInfoViewModel().gender != before, 20000);

            List<OtherUserModifyRequest> sent = server.received(OtherUserModifyRequest.class);
            assertEquals(before == 1 ? 0 : 1, sent.get(2).gender);
            assertEquals(before == 1 ? 0 : 1, SessionCache.getInstance().getUserInfoViewModel().gender);
            assertEquals("member01@mail.example", sent.get(0).email);
            assertEquals("张三", sent.get(1).userName);
            // The name request still carries the e-mail from the first edit, which shows the first
            // edit was kept before the second was sent.
            assertEquals("member01@mail.example", sent.get(1).email);
            // the member's profile keeps what the server took
            assertEquals("member01@mail.example", SessionCache.getInstance().getUserInfoViewModel().email);
            assertEquals("张三", SessionCache.getInstance().getUserInfoViewModel().userName);
        } finally {
            http.stop();
            server.stop();
        }
    }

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
            // The inserted row's Uri is queried for DATA, the file path the provider gave the row.
            Cursor photo = gallery.query(gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row),
                    new String[] { MediaStore.Images.Media.DATA }, null, null, null);
            photo.moveToFirst();
            // The row only records a path. The folder is created and a JPEG written there, so a
            // real 800x600 image stands behind the row.
            new File(photo.getString(0)).getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(photo.getString(0));
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();

            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            Fragment profile = AccountSteps.openProfile(home);
            profile.getView().findViewById(R.id.edit_useravatar_layout).performClick();
            ImagePickerActivity picker = AccountSteps.follow(home, ImagePickerActivity.class);
            // Position 0 of the first list is the album list's only album, the one with the
            // relative path "DCIM".
            DestinationSteps.findList(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // The tag follows the album name, "album_" plus "DCIM"; a change to RELATIVE_PATH
            // above must change this tag too.
            View album = picker.getSupportFragmentManager().findFragmentByTag("album_DCIM").getView();
            // The album holds one photo, so grid position 0 is the one written above.
            DestinationSteps.findView(album, GridView.class).performItemClick(null, 0, 0);
            DestinationSteps.clickText(album, "完成");
            CropImage crop = AccountSteps.follow(picker, CropImage.class);
            AccountSteps.returnTo(picker, crop);
            StartRun.waitFor(() -> SessionCache.getInstance().getUserInfoViewModel().userIconList.size() == 4, 20000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

            assertEquals(1, http.received("/Customer-MainAPP-UploadImage/UploadImage.ashx").size());
            // the page shows the cropped 180x180 picture that went up
            Bitmap shown = ((BitmapDrawable) ((ImageView) profile.getView().findViewById(R.id.user_avatar_imageview)).getDrawable()).getBitmap();
            assertEquals(180, shown.getWidth());
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * Taps the profile row, types the value in its edit page, saves with the title button and
     * waits for the page to close after the server's answer.
     */
    private static void edit(CtripHomeActivity home, Fragment profile, int row, Class<? extends Fragment> page, String value)
            throws InterruptedException {
        // Runs the main-looper work due in the next 600 ms, so whatever the previous step posted
        // with a delay has run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        profile.getView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit page is looked up by its class's full name as the tag. Under any other tag this
        // is null and the next line fails.
        Fragment editor = home.getSupportFragmentManager().findFragmentByTag(page.getName());
        ((CtripEditableInfoBar) editor.getView().findViewById(R.id.editable_bar)).setEditorText(value);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        editor.getView().findViewById(4099).performClick();
        // Closing the page is the sign that the server answered; the next edit must not start
        // before that.
        StartRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(page.getName()) == null, 20000);
    }
}
