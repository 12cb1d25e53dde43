/*
 * Every method has a default, so a screen overrides only the clicks it needs. onLogoClick forwards
 * to onBackClick and onButtonClick forwards to onMenuClick. Overriding the first name of either
 * pair therefore means the second name is never called.
 */
package ctrip.base.logical.component.widget;

import android.view.View;

/**
 * Clicks on a CtripTitleView: the left (back) button, the title, the right button. A screen
 * overrides the clicks it cares for, under the name it was written with: the back button as
 * onLogoClick or onBackClick, the right button as onButtonClick or onMenuClick. The title view
 * itself already goes back on the back button, so a click nobody overrides needs nothing more.
 */
public interface TitleViewListener {

  default void onLogoClick(View view) {
    onBackClick(view);
  }

  default void onTitleClick(View view) {
  }

  default void onButtonClick(View view) {
    onMenuClick(view);
  }

  default void onBackClick(View view) {
  }

  default void onMenuClick(View view) {
  }
}
