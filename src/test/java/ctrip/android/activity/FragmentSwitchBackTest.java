/*
 * Checks that the back key first pops a fragment added through CtripFragmentExchangeController,
 * and only a second press finishes the activity. The fragment is added under a tag together with a
 * back-stack entry. Each back press is sent through the activity's onKeyDown, and the main looper
 * is drained so the pop takes effect before the checks run.
 */
package ctrip.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import ctrip.android.fragment.controller.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.person.PersonNameIntroFrgament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A screen switches to the passenger name-rules page (as the passenger pages do); back closes
 * that page first and only then the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentSwitchBackTest {

  @Test
  public void switchThenBack() {
    CtripBaseActivityV2 activity = Robolectric.buildActivity(CtripBaseActivityV2.class).setup().get();
    PersonNameIntroFrgament page = new PersonNameIntroFrgament();
    CtripFragmentExchangeController.addFragmentWithTag(activity.getSupportFragmentManager(), page, android.R.id.content, "PersonNameIntro");
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(page.isAdded());
    // One back-stack entry shows that addFragmentWithTag recorded the add, which is what the first
    // back press undoes.
    assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("PersonNameIntro"));
    // The activity is still running because the first press was spent popping the fragment.
    assertFalse(activity.isFinishing());

    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    // With the back stack empty, the same key finishes the activity; this is checked without
    // draining the looper.
    assertTrue(activity.isFinishing());
  }
}
