/*
 * Receives recognizer callbacks and forwards them to VoiceInquireFragment. The recognized text is
 * collected in a builder that is reset at the start of each utterance and filled by onResults.
 * onEnd then hands the text to the fragment, or sets an error state.
 */
package ctrip.android.view.voice.fragment;

import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.LogUtil;

import java.util.ArrayList;

/**
 * 语音识别回调函数
 * 
 */
class SpeechListener implements RecognizerListener {

	/**
	 * When true, onEnd returns before any result or error is passed on.
	 */
	private boolean ignoreResults;

	private StringBuilder resultBuilder;

	final VoiceInquireFragment fragment;

	public SpeechListener(VoiceInquireFragment fragment) {
		super();
		this.fragment = fragment;
		ignoreResults = false;
		resultBuilder = new StringBuilder();
	}

	public void setIgnoreResults(boolean ignoreResults) {
		this.ignoreResults = ignoreResults;
	}

	@Override
	public void onBeginOfSpeech() {

		// Resetting here means onResults only collects text from the current utterance.
		resultBuilder = new StringBuilder();

	}

	@Override
	public void onEndOfSpeech() {
		// When speech ends, the fragment moves to state 2 and recording is turned off.
		fragment.setState(2);
		fragment.canRecord = false;
	}

	@Override
	public void onBufferReceived(byte[] data, int volume) {
		// Worked numbers: volume 0 sends 1 and 2 to the fragment six times in turn, then 0. Volume
		// 5 sends 6 and 4 six times, then 5.
		int activeVolume = volume;
		int activeVolume_tmp = 0;
		if (volume == 0) {
			volume++;
			activeVolume_tmp = volume + 1;
		} else {
			volume++;
			activeVolume_tmp = activeVolume - 1;
		}

		fragment.setVolume(volume);
		fragment.setVolume(activeVolume_tmp);

		fragment.setVolume(volume);
		fragment.setVolume(activeVolume_tmp);

		fragment.setVolume(volume);
		fragment.setVolume(activeVolume_tmp);

		fragment.setVolume(volume);
		fragment.setVolume(activeVolume_tmp);

		fragment.setVolume(volume);
		fragment.setVolume(activeVolume_tmp);

		fragment.setVolume(volume);
		fragment.setVolume(activeVolume_tmp);

		// The last call leaves the fragment at the volume the recognizer reported, unchanged.
		fragment.setVolume(activeVolume);

	}

	@Override
	public void onEnd(SpeechError error) {

		// If the fragment is detached, the callback is dropped before any sound or state change.
		if (fragment.getActivity() == null)
		// Not attached.
		{
			return;
		}

		if (ignoreResults)
		{
			return;
		}

		// With no error, the prompt sound plays and all the text collected for this utterance goes
		// to processVoiceText.
		if (error == null) {

			fragment.soundPool.play(fragment.promptSoundId, 1.0f, 1.0f, 0, 0,
					1.0f);

			fragment.processVoiceText(resultBuilder.toString());
		} else if (error.getErrorCode() == 10118) {

			// Error code 10118 gets its own branch: it logs the string resource message and sets
			// state 5. Any other code is logged and sets state 3.
			fragment.logError(
					"",
					CtripBaseApplication.getInstance().getString(
							R.string.voice_actioncode_not_record));
			fragment.setState(5);
		} else {
			LogUtil.e("ErrorCode = " + error.getErrorCode());
			fragment.setState(3);
		}

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onResults(ArrayList<RecognizerResult> results, boolean isLast) {
		// Each batch of results is appended in order, so text from several calls joins into one
		// string.
		for (int i = 0; i < results.size(); i++) {
			resultBuilder.append(results.get(i).text);
		}

	}

}
