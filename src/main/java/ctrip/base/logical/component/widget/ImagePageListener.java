/*
 * The callback that receives the page number an image scroll view moved to.
 */
package ctrip.base.logical.component.widget;

/** Told the page an image scroll view moved to. */
public interface ImagePageListener {

  void onPageChanged(int page);
}
