/*
 * Single callback that delivers edited introduction text to a listener.
 */
package ctrip.android.view.destination.merchant.acquirer;

interface IntroductionListener {
    void onIntroductionChanged(String introduction);
}
