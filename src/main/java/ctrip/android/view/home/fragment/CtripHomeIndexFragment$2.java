/*
 * Keeps the banner pager looping. Pages 1 to pageCount hold the ads, and the positions on either
 * side act as extra pages, as shown by updateBannerView2 starting at item 1 and by the jump-back
 * logic here. Each selection updates currentPosition and the indicator dot.
 */
package ctrip.android.view.home.fragment;

import android.support.v4.view.ViewPager;

class CtripHomeIndexFragment$2
        implements ViewPager.OnPageChangeListener {

    CtripHomeIndexFragment$2(CtripHomeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // 停止滚动后从首尾的辅助页跳回对应的真实页，实现循环轮播
        if (i == 0)
            if (fragment.currentPosition < 1)
                fragment.bannerPager.setCurrentItem(fragment.currentPosition + fragment.pageCount, false);
            else if (fragment.currentPosition > fragment.pageCount)
                fragment.bannerPager.setCurrentItem(fragment.currentPosition - fragment.pageCount, false);
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        fragment.currentPosition = i;
        // Example with pageCount 3: position 0 gives getLoopIndex(-1, 3) = 2, the last dot, and
        // position 4 gives dot 0. When scrolling stops, position 0 jumps to 3 and position 4 jumps
        // to 1.
        fragment.pageIndicator.setCurrentPage(CtripHomeIndexFragment.getLoopIndex(fragment.currentPosition - 1, fragment.pageCount));
    }

    final CtripHomeIndexFragment fragment;
}
