/*
 * Writes a travel note and finds it among the drafts. The note is started from the my-notes page
 * opened by a destination link. The editor is built from the intent that page starts, and a title
 * is typed and saved. Saving is confirmed only by the toast text. The drafts tab on the same
 * my-notes page must then list the note's title, so the draft is read back from the phone's own
 * store rather than from the server.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.travels.edit.EditActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * My notes, write a note: "my notes" from a destination link starts a new note; the editor
 * saves it on this phone, and it shows among the drafts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationWriteNoteJobTest {

    @Test
    public void writeANoteAndFindItInMyDrafts() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);
            // The link opens the my-notes page, which stays alive and is reused for the drafts
            // check.
            GSGenericFragmentActivity mine = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toMyIte");
            // The write word is awaited because the page fills in after it shows.
            StartRun.waitFor(() -> StartRun.visibleTexts(mine.getWindow().getDecorView()).contains("\u5199\u6e38\u8bb0"), 10000L);
            DestinationSteps.clickText(mine.getWindow().getDecorView(), "\u5199\u6e38\u8bb0");
            // The started intent is only recorded, so the editor is built from it below.
            Intent write = StartRun.waitForStartedActivity(mine, 2000);
            assertEquals(EditActivity.class.getName(), write.getComponent().getClassName());
            EditActivity editor = Robolectric.buildActivity(EditActivity.class, write).setup().visible().get();
            // The edit box is awaited; the first one found under the editor receives the title.
            StartRun.waitFor(() -> DestinationSteps.findEdit(editor.getWindow().getDecorView()) != null, 10000L);
            DestinationSteps.findEdit(editor.getWindow().getDecorView()).setText("\u897f\u6e56\u4e00\u65e5");
            // The save word is found by its escaped text and clicked.
            DestinationSteps.clickText(editor.getWindow().getDecorView(), "\u4fdd\u5b58");
            // The toast is compared with the escaped text as it stands; the wait ends only when
            // saving reports back.
            StartRun.waitFor(() -> "\u5df2\u4fdd\u5b58".equals(ShadowToast.getTextOfLatestToast()), 10000L);
            assertEquals("\u5df2\u4fdd\u5b58", ShadowToast.getTextOfLatestToast());

            // The drafts tab is on the same my-notes page that started the editor.
            DestinationSteps.clickText(mine.getWindow().getDecorView(), "\u8349\u7a3f");
            // The draft list may appear after the tab switch, so both the list and the title row
            // are awaited.
            StartRun.waitFor(() -> DestinationSteps.findList(mine.getWindow().getDecorView()) != null
                    && StartRun.visibleTexts(DestinationSteps.findList(mine.getWindow().getDecorView())).contains("\u897f\u6e56\u4e00\u65e5"), 10000L);
            // The returned index is unused; the call only finds the row of the draft.
            DestinationSteps.rowOf(DestinationSteps.findList(mine.getWindow().getDecorView()), "\u897f\u6e56\u4e00\u65e5");
        } finally {
            // Both servers are stopped in finally, so a failure still frees their ports.
            http.stop();
            server.stop();
        }
    }
}
