package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.SettingActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleEditBaseFragment;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListActivity;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.other.CustomerInvoiceOperateRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * NATIVE graphics mode applies to the whole class, so writePng captures rendered pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountInvoiceTitlesJobTest {

    /**
     * Common information, invoice titles: the page lists the member's titles from the server; a
     * title added, one edited and one deleted there reach the server, and the page, opened again,
     * keeps the added title and the edit.
     */
    @Test
    public void invoiceTitles() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            SettingActivity settings = AccountSteps.openSettings(AccountSteps.startLoggedIn(server, http));
            InvoiceTitleListActivity titles = openInvoiceTitles(settings);
            assertTrue(titleShown(titles, "上海青禾信息技术有限公司"));
            StartRun.writePng(titles, new File("target/invoice-titles.png"));

            // Add a title with the title bar's button.
            Fragment list = titles.getSupportFragmentManager().findFragmentByTag(InvoiceTitleListBaseFragment.class.getName());
            // The title bar's add button is found by the raw id 4099; the same id is the save
            // button on the editor.
            list.getView().findViewById(4099).performClick();
            saveTitle(titles, "杭州西溪文旅有限公司");
            // Waits up to 10 seconds for the new row, then asserts once more so a timeout fails
            // with a clear check.
            StartRun.waitFor(() -> titleShown(titles, "杭州西溪文旅有限公司"), 10000);
            assertTrue(titleShown(titles, "杭州西溪文旅有限公司"));
            // The add is the first recorded request and carries the Add operate type.
            assertEquals(BasicOperateTypeEnum.Add, server.received(CustomerInvoiceOperateRequest.class).get(0).operateType);

            // Edit the member's title: its row opens the editor, with a delete button.
            tapTitle(titles, "上海青禾信息技术有限公司");
            // The editor fragment is tagged with its class name; opened from an existing row it
            // shows a delete button.
            View editor = titles.getSupportFragmentManager().findFragmentByTag(InvoiceTitleEditBaseFragment.class.getName()).getView();
            StartRun.assertOnScreen(editor.findViewById(R.id.button_delete_invoice_title));
            StartRun.writePng(titles, new File("target/invoice-title-edit.png"));
            saveTitle(titles, "上海青禾数据有限公司");
            StartRun.waitFor(() -> titleShown(titles, "上海青禾数据有限公司"), 10000);
            // The edit is the second request and names the edited title by infoID 1001.
            assertEquals(1001L, server.received(CustomerInvoiceOperateRequest.class).get(1).infoID);

            // Delete it after the confirmation.
            tapTitle(titles, "上海青禾数据有限公司");
            editor = titles.getSupportFragmentManager().findFragmentByTag(InvoiceTitleEditBaseFragment.class.getName()).getView();
            editor.findViewById(R.id.button_delete_invoice_title).performClick();
            // Lets the confirmation dialog fragment attach before it is looked up by tag.
            shadowOf(Looper.getMainLooper()).idle();
            titles.getSupportFragmentManager().findFragmentByTag("dialog_tag_delete_invoice_title").getView()
                    .findViewById(R.id.ctrip_dialog_positive).performClick();
            // Both conditions must hold: the row is gone and the third request has arrived, so the
            // delete is not checked before it is sent.
            StartRun.waitFor(() -> !titleShown(titles, "上海青禾数据有限公司")
                    && server.received(CustomerInvoiceOperateRequest.class).size() == 3, 10000);
            assertEquals(BasicOperateTypeEnum.Delete, server.received(CustomerInvoiceOperateRequest.class).get(2).operateType);

            // Opened again from Settings, the page keeps the added title only.
            titles.finish();
            AccountSteps.returnTo(settings, titles);
            InvoiceTitleListActivity again = openInvoiceTitles(settings);
            assertTrue(titleShown(again, "杭州西溪文旅有限公司"));
            // Neither the original name nor the edited one may return, since that title was edited
            // and then deleted.
            assertFalse(titleShown(again, "上海青禾数据有限公司") || titleShown(again, "上海青禾信息技术有限公司"));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * Opens the row from the common information bar, follows to the list activity and waits up to
     * 10 seconds for at least one row.
     */
    private static InvoiceTitleListActivity openInvoiceTitles(SettingActivity settings) throws InterruptedException {
        AccountSteps.openCommonInfoRow(settings, R.id.invoice_infobar);
        InvoiceTitleListActivity titles = AccountSteps.follow(settings, InvoiceTitleListActivity.class);
        ListView rows = (ListView) titles.findViewById(R.id.invoice_title_list_view);
        StartRun.waitFor(() -> rows.getAdapter().getCount() > 0, 10000);
        return titles;
    }

    /**
     * True only when the title is a whole entry among the list view's visible texts.
     */
    private static boolean titleShown(Activity titles, String title) {
        return StartRun.visibleTexts(titles.findViewById(R.id.invoice_title_list_view)).contains(title);
    }

    private static void tapTitle(Activity titles, String title) {
        ListView rows = (ListView) titles.findViewById(R.id.invoice_title_list_view);
        // Runs 600 ms of main-looper time so the rows are laid out before the visible children are
        // scanned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Only the children currently on screen are scanned, so a title scrolled out of view is
        // never clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StartRun.visibleTexts(rows.getChildAt(i)).contains(title)) {
                // Every matching visible row is clicked, not just the first.
                rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        // Lets the click open the editor before callers look it up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the title in the open editor and saves it with the title bar's button. */
    private static void saveTitle(Activity titles, String title) {
        // Ensures the editor fragment opened by the last tap is attached before it is found.
        shadowOf(Looper.getMainLooper()).idle();
        View editor = ((android.support.v4.app.FragmentActivity) titles).getSupportFragmentManager()
                .findFragmentByTag(InvoiceTitleEditBaseFragment.class.getName()).getView();
        ((CtripEditableInfoBar) editor.findViewById(R.id.invoice_title_editable_infobar)).setEditorText(title);
        // Gives the typed text 600 ms on the main looper before save is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Saves with the title bar button 4099, the same raw id that opens the add on the list
        // page.
        editor.findViewById(4099).performClick();
    }
}
