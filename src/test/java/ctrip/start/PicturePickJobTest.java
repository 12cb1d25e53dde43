/*
 * Takes a photo with the camera through the picker that the upload page opens. No camera app runs:
 * the test catches the camera Intent the picker starts, writes a JPEG to the file named by its
 * EXTRA_OUTPUT, and hands the picker RESULT_OK. The picker must then finish, and the page must
 * hold the shrunk photo. find walks the view tree to locate the button by its text.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.picupload.ImagePickerActivity;
import ctrip.base.logical.component.CtripBaseApplication;

import java.io.File;
import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        H5Container container = PictureSteps.openUploadPage();
        ImagePickerActivity picker = PictureSteps.askForAPhoto(container);

        // "拍照": the camera app is asked for a photo into a file
        View takePhoto = find(picker.getWindow().getDecorView(),
                view -> view instanceof TextView && "拍照".equals(((TextView) view).getText().toString()));
        assertNotNull(takePhoto);
        takePhoto.performClick();
        // The click must have started an activity for result; the camera Intent is taken from
        // there.
        ShadowActivity.IntentForResult toCamera = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull(toCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.intent.getAction());
        Uri output = toCamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo file is written before the result is delivered, because after RESULT_OK the
        // picker has only this file to read.
        PictureSteps.writePhoto(new File(output.getPath()));
        // The result carries no data Intent, so the photo reaches the picker only through the
        // file.
        shadowOf(picker).receiveResult(toCamera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Half a second on the main looper is enough for the picker to finish and answer the page.
        assertTrue(picker.isFinishing());
        PictureSteps.assertPageGotThePhoto(container);
    }

    /** The first view under this one (itself included) that is the wanted one. */
    private static View find(View view, Predicate<View> wanted) {
        // Searches depth first, checking a view before its children and the children in order, so
        // the first match in that order wins. Returns null when nothing in the tree matches.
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
