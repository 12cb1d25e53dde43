package ctrip.base.logical.component.widget;

/** Told when the image shown full size is tapped, with the page it shows: the viewer closes. */
public interface ImageClickListener {

  void closeRoomDialog(int page);
}
