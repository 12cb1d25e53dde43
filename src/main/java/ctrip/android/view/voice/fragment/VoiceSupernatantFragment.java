/*
 * Sets the inherited voice search state from its arguments at creation. On every resume it resets
 * the state, slides the microphone in, and starts listening only when that slide ends.
 * checkLocation runs at once, without waiting for the animation.
 */
package ctrip.android.view.voice.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ctrip.android.unicom.R;

/**
 * Voice search laid over the current screen (from the calls tab, or VoiceJumpHelper.showSupernatant
 * from a business screen). Its arguments say the screen it was opened from
 * (key_skip_to_voice_page, the request's source type) and extra search values
 * (key_skip_to_voice_gs_url). It starts listening as soon as it is shown.
 */
public class VoiceSupernatantFragment extends VoiceInquireFragment {

    /**
     * The arguments are the only input, so the values survive the fragment being recreated.
     */
    public static VoiceSupernatantFragment newInstance(Bundle bundle) {
        VoiceSupernatantFragment fragment = new VoiceSupernatantFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sourceType = bundle.getInt("key_skip_to_voice_page", 0);
            searchArgs = bundle.getBundle("key_skip_to_voice_gs_url");
        } else {
            sourceType = 0;
            searchArgs = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setState(0);
        Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_voice_micphone_translate);
        // fillAfter keeps the microphone where the slide ends instead of snapping back.
        slideIn.setFillAfter(true);
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If the fragment is paused during the slide, no listening starts; the next
                // onResume plays the slide again and retries.
                if (isResumed()) {
                    startListening();
                    canRecord = true;
                }
            }
        });
        microphoneView.setVisibility(View.VISIBLE);
        microphoneView.startAnimation(slideIn);
        checkLocation();
    }
}
