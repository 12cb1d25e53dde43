/*
 * One auto-scroll step. When auto play is on and there are at least two pages, it animates the
 * banner one page forward and reposts itself 3.5 seconds later. Otherwise the chain stops.
 */
package ctrip.android.view.home.fragment;

class CtripHomeIndexFragment$4
        implements Runnable {

    CtripHomeIndexFragment$4(CtripHomeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.autoPlaying && fragment.pageCount > 1) {
            fragment.bannerPager.setCurrentItem(fragment.currentPosition + 1, true);
            fragment.handler.postDelayed(fragment.autoScrollTask, 3500L);
        }
    }

    final CtripHomeIndexFragment fragment;
}
