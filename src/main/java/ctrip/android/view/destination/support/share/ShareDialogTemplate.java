/*
 * Builds a list dialog of share channels and runs the one picked. Subclasses supply one Shareable
 * per channel and the text for the system share, and createShareToList orders them to match the
 * labels. showShareDialog maps a tapped index to that list or, past its end, to the system share.
 * Nothing is cached, so each showing asks the subclass again.
 */
package ctrip.android.view.destination.support.share;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import ctrip.base.logical.util.WeChatHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide's share dialog: Weixin friend, Weixin friends' circle, Sina Weibo, each with the
 * content the subclass builds, and "more" (the system's share) with getMoreContent().
 */
public abstract class ShareDialogTemplate {

    /**
     * Labels shown in the dialog; their order must match the list from createShareToList, since a
     * tap is resolved by its index alone.
     */
    static final String[] CHANNELS = {"微信好友", "微信朋友圈", "新浪微博"};
    static final String MORE = "更多";

    public abstract String getMoreContent();

    public abstract Shareable getSinaShare();

    public abstract Shareable getWeixinToManyShare();

    public abstract Shareable getWeixinToOneShare();

    /** The channels in the order of CHANNELS. */
    public List<Shareable> createShareToList() {
        List<Shareable> list = new ArrayList<Shareable>();
        list.add(getWeixinToOneShare());
        list.add(getWeixinToManyShare());
        list.add(getSinaShare());
        return list;
    }

    public void showShareDialog(FragmentActivity activity) {
        showShareDialog(activity, createShareToList(), getMoreContent());
    }

    public void showShareDialog(final FragmentActivity activity, final List<Shareable> shareToList, final String moreContent) {
        // The items are the three labels plus MORE last, so with the default three-entry list,
        // index 3 is the system share.
        String[] items = new String[CHANNELS.length + 1];
        System.arraycopy(CHANNELS, 0, items, 0, CHANNELS.length);
        items[CHANNELS.length] = MORE;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any index at or past the list size goes to the system share; a null entry makes
                // its tap do nothing.
                if (which < shareToList.size()) {
                    Shareable shareable = shareToList.get(which);
                    if (shareable != null) {
                        shareable.doShare(activity);
                    }
                } else {
                    WeChatHelper.getInstance(activity).shareByOther(moreContent);
                }
            }
        });
        builder.show();
    }
}
