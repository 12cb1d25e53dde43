package ctrip.android.view.view;

/**
 * Told which channel was picked on the share picker (PayAppInstallChecker.showShareDialog):
 * 0 WeChat friends, 1 WeChat friend circle, 2 Weibo, 3 SMS, 4 e-mail, 5 other.
 */
public interface ShareItemClickListener {
    void onItemClick(int channel);
}
