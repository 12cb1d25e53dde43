/*
 * Drives photo uploads for a place along two routes. The first starts from the airport page's
 * upload button, and the second from a destination link handled by `IntentUriHandlerActivity`.
 * `takePhoto` plays both the picker and the camera: it writes a JPEG where the camera would and
 * returns success. Each upload first posts the photo to the HTTP server's upload path, then sends
 * the business server a place request with the returned ids. Both servers keep their requests
 * across the two routes, so the second route's request is read at index 1.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.poi.detail.PoiUploadPicFragment;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.picupload.ImagePickerActivity;
import ctrip.business.districtEx.DistrictPoiPictureUploadRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Photos of a place: on a place's page (an airport, from a destination link) "upload photos"
 * lets the user pick photos (here one taken with the camera); the upload page sends each to the image
 * server, through the app's HTTP setting, then the place gets the server's photo ids with the
 * description. The upload link given from outside the app does the same for its place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationPhotoUploadJobTest {

    @Test
    public void uploadPhotosOfAPlace() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);
            // The airport page is opened for place 88, which must be the poiId of the first
            // request.
            GSGenericFragmentActivity page = DestinationSteps.openAirportPage(guide, 88, "\u8427\u5c71\u673a\u573a");
            DestinationSteps.clickText(page.getWindow().getDecorView(), "\u4e0a\u4f20\u56fe\u7247");
            // The click starts the image picker, and `takePhoto` consumes that started intent.
            takePhoto(StartRun.waitForStartedActivity(page, 2000));

            // The description field is shown only once the photo is back from the picker.
            StartRun.waitFor(() -> page.findViewById(R.id.gs_upload_desc) != null && page.findViewById(R.id.gs_upload_desc).isShown(), 10000L);
            ((EditText) page.findViewById(R.id.gs_upload_desc)).setText("\u6e56\u8fb9\u65e5\u843d");
            page.findViewById(R.id.gs_upload_submit).performClick();
            // The place request is sent after the image upload. Once it arrives, the HTTP request
            // count below is final.
            StartRun.waitFor(() -> !server.received(DistrictPoiPictureUploadRequest.class).isEmpty(), 10000L);
            // One photo means exactly one POST to the image upload path.
            assertEquals(1, http.received("/uploadphotosvc/photoupload.ashx").size());
            List<DistrictPoiPictureUploadRequest> sent = server.received(DistrictPoiPictureUploadRequest.class);
            assertEquals(1, sent.size());
            assertEquals(88, sent.get(0).poiId);
            // The picture id 8801 comes from the image server's reply. The place request pairs it
            // with the typed description.
            assertEquals(8801, sent.get(0).pictrueList.get(0).pictureId);
            assertEquals("\u6e56\u8fb9\u65e5\u843d", sent.get(0).pictrueList.get(0).pictrueDesc);
            StartRun.waitFor(() -> "\u56fe\u7247\u5df2\u4e0a\u4f20".equals(ShadowToast.getTextOfLatestToast()), 10000L);
            assertEquals("\u56fe\u7247\u5df2\u4e0a\u4f20", ShadowToast.getTextOfLatestToast());

            Intent link = new Intent(guide, IntentUriHandlerActivity.class);
            // poiId=75 in the link must become the second request's poiId.
            link.setData(Uri.parse("ctrip://wireless/destination/toUploadPoiImage?poiId=75&poiType=0"));
            // The handler first starts the picker. Only after the photo is taken does it start the
            // upload page, so the two started intents are read in that order.
            IntentUriHandlerActivity handler = Robolectric.buildActivity(IntentUriHandlerActivity.class, link).setup().get();
            takePhoto(StartRun.waitForStartedActivity(handler, 2000));
            Intent upload = StartRun.waitForStartedActivity(handler, 2000);
            assertEquals(PoiUploadPicFragment.class.getCanonicalName(), upload.getStringExtra("KEY_FRAGMENT_CLASS"));
            GSGenericFragmentActivity uploadPage = Robolectric.buildActivity(GSGenericFragmentActivity.class, upload).setup().visible().get();
            // No description is typed this time. The test needs only the poiId.
            uploadPage.findViewById(R.id.gs_upload_submit).performClick();
            // The requests from both routes accumulate, so the count must reach 2, and index 1
            // belongs to the link's upload.
            StartRun.waitFor(() -> server.received(DistrictPoiPictureUploadRequest.class).size() >= 2, 10000L);
            assertEquals(75, server.received(DistrictPoiPictureUploadRequest.class).get(1).poiId);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** On the picker that opened, takes one photo with the camera. */
    private static void takePhoto(Intent toPicker) throws Exception {
        // The started intent must target the picker, or the camera steps below would act on the
        // wrong page.
        assertEquals(ImagePickerActivity.class.getName(), toPicker.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker).setup().visible().get();
        DestinationSteps.clickText(picker.getWindow().getDecorView(), "\u62cd\u7167");
        // The camera button starts an activity for a result, and that activity's intent names the
        // output file.
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        // No camera runs, so the test writes the photo itself at the `EXTRA_OUTPUT` path the
        // picker chose.
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The parent directory may not exist yet, and `FileOutputStream` would fail without it.
        photo.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(photo);
        // A blank 640×480 bitmap is compressed as JPEG at quality 90, which gives a real image
        // file to upload.
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result data is null, so the photo reaches the picker only through the file written
        // above.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }
}
