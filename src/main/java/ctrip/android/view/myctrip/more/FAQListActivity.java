/*
 * Declares only the bar, which is package-visible so code in this package can reach it.
 */
package ctrip.android.view.myctrip.more;

import android.widget.ProgressBar;

import ctrip.android.activity.CtripBaseActivityV2;

/**
 * 常见问题页：网页的加载进度显示在 progressBar 上（由 FaqWebChromeClient 设置）
 */
public class FAQListActivity extends CtripBaseActivityV2 {

    ProgressBar progressBar;
}
