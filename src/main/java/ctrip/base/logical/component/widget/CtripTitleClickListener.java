/*
 * Maps the three TitleViewListener callbacks onto one two-argument onClick. Each intermediate
 * method can be overridden, and an override that does not call super ends the chain at that point.
 */
package ctrip.base.logical.component.widget;

import android.view.View;

/**
 * A CtripTitleView listener where a screen overrides only the clicks it cares for, under the name
 * it was written with. Each click goes down its names to onClick(view, clickType): the back
 * button as OnClickCancelButton then CLICK_LEFT, the right button as OnClickRightButton then
 * CLICK_RIGHT, the title as CLICK_TITLE. The title view itself already goes back on the back
 * button, so a click nobody overrides needs nothing more.
 */
public abstract class CtripTitleClickListener implements TitleViewListener {

  /**
   * The clickType values passed to onClick.
   */
  public static final int CLICK_TITLE = 0;
  public static final int CLICK_RIGHT = 1;
  public static final int CLICK_LEFT = 2;

  @Override
  public void onLogoClick(View view) {
    OnClickCancelButton(view);
  }

  @Override
  public void onTitleClick(View view) {
    // The title click has no intermediate method.
    onClick(view, CLICK_TITLE);
  }

  @Override
  public void onButtonClick(View view) {
    OnClickRightButton(view);
  }

  /**
   * If this is overridden without calling super, onClick never receives CLICK_LEFT.
   */
  public void OnClickCancelButton(View view) {
    onClick(view, CLICK_LEFT);
  }

  public void OnClickRightButton(View view) {
    onClick(view, CLICK_RIGHT);
  }

  /** Last name of every click: a screen that does not override it has nothing to do. */
  public void onClick(View view, int clickType) {
  }
}
