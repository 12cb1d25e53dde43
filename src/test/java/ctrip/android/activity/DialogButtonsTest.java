/*
 * Checks that a two-button confirm dialog shown over a fragment sends each button press back to
 * that fragment, together with the dialog's own tag. AnsweringPage records every callback in
 * arrival order as "positive:<tag>" or "negative:<tag>". The show helper builds the dialog model,
 * passes the page to DialogHelper2 as the listener, and drains the main looper. The test presses
 * the positive button on one dialog and the negative button on a second one. It then compares the
 * recorded list and checks that the second dialog's tag is no longer found.
 */
package ctrip.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.base.logical.component.commonview.person.PersonNameIntroFrgament;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A two-button dialog built from CtripDialogExchangeModel over a page of the app: each button
 * answers the page with the dialog's tag and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogButtonsTest {

  /** The name-rules page of the passenger editor, answering dialogs. */
  public static class AnsweringPage extends PersonNameIntroFrgament implements DialogButtonListener2 {
    /**
     * Holds the callbacks in arrival order; the final assertion compares its toString, so both the
     * order and the exact prefixes matter.
     */
    final ArrayList<String> answers = new ArrayList<String>();

    public void onPositiveBtnClick(String tag) {
      answers.add("positive:" + tag);
    }

    public void onNegtiveBtnClick(String tag) {
      answers.add("negative:" + tag);
    }
  }

  private CtripBaseDialogFragment show(CtripBaseActivityV2 activity, AnsweringPage page, String tag) {
    // The tag given to the builder is the one the test expects to come back in the page's
    // callbacks.
    CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag)
        .setDialogTitle("删除").setDialogContext("确定要删除该常用旅客吗？").setPostiveText("确定").setNegativeText("取消")
        .setBackable(true).setSpaceable(false).creat();
    // The page is passed as the listener argument, so button presses must reach AnsweringPage's
    // methods; the returned fragment is where the test looks for the buttons.
    CtripBaseDialogFragment dialog = DialogHelper2.showDialogFragment(activity.getSupportFragmentManager(), model, page, activity);
    // Draining the main looper runs the queued fragment work, so the dialog's view can be looked
    // up right after this returns.
    shadowOf(Looper.getMainLooper()).idle();
    return dialog;
  }

  @Test
  public void buttonsAnswerThePage() {
    CtripBaseActivityV2 activity = Robolectric.buildActivity(CtripBaseActivityV2.class).setup().get();
    AnsweringPage page = new AnsweringPage();
    // The page is attached to the activity before any dialog opens, so it is a live fragment when
    // the callbacks arrive.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "page").commit();
    shadowOf(Looper.getMainLooper()).idle();

    CtripBaseDialogFragment dialog = show(activity, page, "DELETE_CONFIRM");
    View positive = dialog.getView().findViewById(ctrip.android.unicom.R.id.ctrip_dialog_positive);
    assertNotNull(positive);
    positive.performClick();
    // Idling after the click lets any posted callback and dismissal run before the next dialog is
    // shown.
    shadowOf(Looper.getMainLooper()).idle();

    // A second dialog with a different tag shows that each answer carries the tag of its own
    // dialog.
    dialog = show(activity, page, "DELETE_CONFIRM_2");
    dialog.getView().findViewById(ctrip.android.unicom.R.id.ctrip_dialog_negative).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("[positive:DELETE_CONFIRM, negative:DELETE_CONFIRM_2]", page.answers.toString());
    // A null result means the negative press removed the dialog from the fragment manager after
    // answering.
    Fragment gone = activity.getSupportFragmentManager().findFragmentByTag("DELETE_CONFIRM_2");
    assertEquals(null, gone);
  }
}
