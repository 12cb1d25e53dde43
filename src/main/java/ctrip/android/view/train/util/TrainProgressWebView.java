package ctrip.android.view.train.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import ctrip.foundation.util.DensityUtil;

public class TrainProgressWebView
        extends WebView
{
    ProgressBar progressBar;

    public TrainProgressWebView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
        ProgressBar progressbar = new ProgressBar(paramContext, null, android.R.attr.progressBarStyleHorizontal);
        this.progressBar = progressbar;
        AbsoluteLayout.LayoutParams layoutparams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPixel(5.0F), 0, 0);
        this.progressBar.setLayoutParams(layoutparams);
        ProgressBar localProgressBar2 = this.progressBar;
        addView(localProgressBar2);
        TrainWebChromeClient chromeClient = new TrainWebChromeClient(this);
        this.setWebChromeClient(chromeClient);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        ProgressBar localProgressBar1 = this.progressBar;
        AbsoluteLayout.LayoutParams localLayoutParams = (AbsoluteLayout.LayoutParams)localProgressBar1.getLayoutParams();
        localLayoutParams.x = l;
        localLayoutParams.y = t;
        ProgressBar localProgressBar2 = this.progressBar;
        localProgressBar2.setLayoutParams(localLayoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
