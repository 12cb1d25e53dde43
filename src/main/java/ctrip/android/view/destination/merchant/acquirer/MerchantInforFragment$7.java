package ctrip.android.view.destination.merchant.acquirer;

/**
 * Receives the text from GetSelfIntroductions.
 */
class MerchantInforFragment$7 implements IntroductionListener {
    final MerchantInforFragment fragment;

    MerchantInforFragment$7(final MerchantInforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIntroductionChanged(final String introduction) {
        // Null means no change. An empty string is stored and then fails validation.
        if (introduction != null) {
            this.fragment.merchant.merchantsModel.introduction = introduction;
            this.fragment.introductionView.setText(introduction);
        }
    }
}
