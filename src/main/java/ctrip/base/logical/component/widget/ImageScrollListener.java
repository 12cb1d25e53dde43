/*
 * Both methods have defaults. An implementer overrides setRoomImagePage, and the view's
 * onImageSelected call reaches it; overriding neither ignores the event.
 */
package ctrip.base.logical.component.widget;

/**
 * Told the image an image scroll view moved to, under the name the screen was written with:
 * onImageSelected hands on to setRoomImagePage.
 */
public interface ImageScrollListener {

  default void onImageSelected(int position) {
    setRoomImagePage(position);
  }

  /** Last name of the event: a screen that does not override it has nothing to do. */
  default void setRoomImagePage(int position) {
  }
}
