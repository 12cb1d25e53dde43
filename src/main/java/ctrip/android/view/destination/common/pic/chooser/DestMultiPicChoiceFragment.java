/*
 * Adds a photo to the chosen list kept by the base chooser, or takes it back out, and refuses new
 * ones with a short message once the limit is reached. The limit comes from getMaxSelectCount,
 * which is public and not final, so a subclass can override it. By default it is the album's size.
 */
package ctrip.android.view.destination.common.pic.chooser;

import android.widget.Toast;

import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.base.logical.component.widget.CtripTitleView;

/**
 * Chooses several photos of an album: a tap adds a photo to the chosen ones or takes it back out,
 * up to the most that may be chosen.
 */
public class DestMultiPicChoiceFragment extends DestBasePicChoiceFragment {

    /** Most photos that may be chosen: by default all of the album's. */
    public int getMaxCount() {
        return photos == null ? 0 : photos.size();
    }

    /**
     * onImageClick checks against this limit. With no album loaded it is 0, so every photo not yet
     * chosen is refused.
     */
    public int getMaxSelectCount() {
        return getMaxCount();
    }

    public String getTooManyMessage() {
        // The message is built around the current limit. For example, a limit of 9 puts 9 into the
        // text.
        return "最多只能选择" + getMaxSelectCount() + "张图片";
    }

    @Override
    public void setupTitle(CtripTitleView titleView) {
        bindTitleView(titleView);
    }

    public void bindTitleView(CtripTitleView titleView) {
        super.setupTitle(titleView);
    }

    @Override
    public void onImageClick(ImageInfo imageInfo) {
        // Membership is tested first, so a chosen photo can always be taken back, even at the
        // limit. ImageInfo does not override equals, so this matches the same object only. For
        // example, with a limit of 3 and 3 chosen, tapping a chosen photo leaves 2, and tapping
        // any other photo shows the message.
        if (getImageList().contains(imageInfo)) {
            getImageList().remove(imageInfo);
        } else if (getImageList().size() >= getMaxSelectCount()) {
            Toast.makeText(getActivity(), getTooManyMessage(), Toast.LENGTH_SHORT).show();
        } else {
            getImageList().add(imageInfo);
        }
    }

    /** The choice is over: the chooser's screen closes. */
    public void finishSelecting() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
