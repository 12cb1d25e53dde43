/*
 * Runs a voice search screen. A microphone tap starts the speech recognizer. processVoiceText
 * parses the voice XML it is given, answers a few fixed phrases locally, and otherwise sends a
 * search request with the cached location through VoiceSender. businessCallback passes the
 * response to handleVoiceResult, which shows the reply text and lets VoiceJumpHelper dispatch a
 * business code back to voiceCallback.onJump, which opens the matching page. All screen changes go
 * through setState, and the stored state decides what a microphone touch does. The token and
 * cancelled fields link the request path to the cancel paths (help button, retell, hide, stop,
 * destroy), so a response that arrives after a cancel is dropped.
 */
package ctrip.android.view.voice.fragment;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.iflytek.speech.SpeechRecognizer;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5FileUtil;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.voice.util.MicrophoneView;
import ctrip.android.view.voice.util.OnVoipButtonClickListener;
import ctrip.android.view.voice.util.VoiceJumpDelegate;
import ctrip.android.view.voice.util.VoiceJumpHelper;
import ctrip.android.view.voice.util.VoiceTitleView;
import ctrip.android.view.voice.util.VoiceUtil;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.TabInfo;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.handle.utils.HandleLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.voice.VoiceSender;
import ctrip.viewcache.voice.VoiceCacheBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceInquireFragment extends CtripServiceFragment  {
    /**
     * Static, so it is shared by every instance of this fragment and its subclasses;
     * processVoiceText sends it with each search and resets it to 0 when the host is the home
     * activity.
     */
    protected static int sourceType = 0;
    /**
     * Static like sourceType; when non-null, its districtId and cityName entries are sent as an
     * extra parameter map, and it is cleared to null when the host is the home activity.
     */
    protected static Bundle searchArgs = null;
    ScrollView scrollView;
    private TextView firstPromptView;
    VoiceTitleView titleView;
    /**
     * promptShowing keeps the rotating-phrase animation loop in setPromptVisible running;
     * canRecord is true while a session started by the user or by the slide-in animation is open;
     * cancelled makes businessCallback drop the next response and is then reset.
     */
    protected boolean promptShowing = true, canRecord = false, cancelled = false;
    private final String voiceFile1Name = "voice_1.mp3";
    private final String voiceFile2Name = "voice_2.mp3";
    private final String voiceFile3Name = "voice_3.mp3";
    /**
     * token is the one returned by the latest search request; each cancel path passes it to
     * cancelOtherSession only when it is non-empty.
     */
    String logTag, token;
    /**
     * Posts delayed dispatches and scroll requests from animation and network callbacks.
     */
    Handler handler = new Handler();
    protected String resultText;
    private ImageView micCircleView1;
    ImageView micCircleView2, microphone;

    TextView retellText, secondPromptView, secondPromptView2, beforeThirdPromptView, thirdPromptView;
    private TextView startSpeakText, micTipText;
    SpeechRecognizer recognizer;
    private RelativeLayout microphoneLayout;
    MicrophoneView microphoneView;
    private Animation translateAnimation;
    private int startSoundId;
    /**
     * A sound id stays 0 when its file was not found in initRecognizer, because load is then
     * skipped.
     */
    int promptSoundId, resultSoundId;
    SoundPool soundPool;
    /**
     * Screen state: 0 standby, 1 listening, 2 recognising, 3 network problem, 4 exception prompt,
     * 5 no voice heard, 7 microphone reset only, 8 long-press tip, 9 recognised; only setState
     * writes it.
     */
    protected int state;
    protected VoiceJumpHelper voiceHelper;
    protected VoiceCacheBean voiceCache;
    /**
     * Loaded once on first use by randomPromptInfo and reused after that.
     */
    private String[] promptInfoArray;
    private SpeechListener recognizerListener;

    /**
     * The help button opens the FAQ list, then cancels the recognizer and any pending request, and
     * returns to standby so nothing keeps listening behind the list.
     */
    private CtripTitleClickListener titleClickListener = new CtripTitleClickListener(){
        @Override
        public void onButtonClick(View v) {
            CtripActionLogUtil.logCode("c_help");
            if (getActivity() != null) {
                VoiceFAQListFragment fragment = new VoiceFAQListFragment(false);
                FragmentUtil.addFragment(getActivity().getSupportFragmentManager(), fragment, "VoiceFAQListFragment");

                cancelRecognition();
                if (!StringUtil.emptyOrNull(token))
                    cancelOtherSession(logTag, token);
                setState(0);
            }
        }
    };
    /**
     * Returns false in every case so the long-click listener still sees the same touches.
     */
    protected View.OnTouchListener micTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // During an open listening session, the next press ends listening at once, and the
            // screen moves to state 2 while the recognizer finishes.
            if (canRecord && state == 1) {
                // 点击听写麦克锋按钮即停止并立刻识别
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // If no recognizer instance exists, the screen falls back to standby instead
                    // of waiting for a result.
                    recognizer = SpeechRecognizer.getRecognizer();
                    if (recognizer != null) {
                        recognizer.stopListening();
                        setState(2);
                        canRecord = false;
                    } else {
                        setState(0);
                        canRecord = false;
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
            	hideTip();
                switch (state) {
                    case 0:
                    case 4:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        CtripActionLogUtil.logCode("c_press");
                        startListening();
                        canRecord = true;
                        break;
                    default:
                        canRecord = false;
                        break;
                }
            }
            return false;
        }
    };

    /**
     * A long press without an open session shows the tip (state 8); the ACTION_UP that follows
     * hides it and, because 8 is in the start list, begins listening.
     */
    protected View.OnLongClickListener micLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (!canRecord){
                setState(8);
            }
            return false;
        }
    };
    /**
     * cancelled is set before the cancel calls so that businessCallback ignores whatever response
     * is still in flight and then clears the flag.
     */
    protected View.OnClickListener retellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_cancel");
            cancelled = true;
            cancelRecognition();
            if (!StringUtil.emptyOrNull(token))
                cancelOtherSession(logTag, token);
            setState(0);
        }
    };

    /**
     * Plays the result sound, then opens a page by business code; several codes share one helper
     * (for example 10 and 16), and any code not listed starts clz as an activity with the voice
     * flag and args wrapped in a page exchange model.
     */
    protected VoiceJumpDelegate voiceCallback = new VoiceJumpDelegate() {
        @Override
        public void onJump(Class<?> clz, TourActivityCache args, boolean supportCache, int code) {
            soundPool.play(resultSoundId, 1, 1, 0, 0, 1);
            if (code == 6) {
                VoiceJumpHelper.openPageForCode6(getActivity(), voiceCache);
            }
            else if (code == 7) {
                VoiceJumpHelper.openPageForCode7(getActivity(), voiceCache);
            }
            else if (code == 10 || code == 16) {
                VoiceJumpHelper.openPageForCodes10And16(getActivity(), voiceCache);
            }
            else if (code == 17) { //我的携程
                VoiceJumpHelper.openMyCtripByFunctionCode(getActivity(), voiceCache);
            }
            else if (code == 1 || code == 2) {
                VoiceJumpHelper.openPageForCodes1And2(getActivity(), voiceCache);
            }
            else if (code == 3 || code == 5 || code == 15) {
                VoiceJumpHelper.openPageForCodes3And5And15(getActivity(), voiceCache);
            }
            else if (code == 8) {
                VoiceJumpHelper.openPageForCode8(getActivity(), voiceCache);
            }
            else if (code == 9 || code == 63 || code == 11) {
                VoiceJumpHelper.openPageForCodes9And11And63(getActivity(), voiceCache);
            }
            else if (code == 70 || code == 18 || code == 4) {
                VoiceJumpHelper.openPageForCodes4And18And70(getActivity(), voiceCache);
            } else
                try {
                    Intent intent = new Intent(CtripBaseApplication.getInstance(), clz);
                    intent.putExtra("key_is_from_voice", true);// 添加语音标识
                    CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
                    exchangeModel.setViewCache(args);
                    intent.putExtra("CtripBaseExchangeModel", exchangeModel);
                    // A negative request code means Android delivers no result back to this
                    // fragment.
                    startActivityForResult(intent, -1);
                } catch (Exception e) {
                    HandleLogUtil.e("语音跳转native业务模块出错", e);
                }

        }
    };

    /**
     * Both callbacks skip their work when the request was cancelled by the framework or by the
     * retell button, and in that case they only reset cancelled so the next request is handled
     * normally.
     */
    private BusinessCallback businessCallback = new BusinessCallback(){
        @Override
        public void onSuccess(String fromTag, ResponseModel model, boolean fromCatch) {
            if(model != null){
                if(!model.isCanceled() && ! cancelled){
                    // The recognised text is passed as the source tag that handleVoiceResult
                    // forwards to voiceHelper.
                    handleVoiceResult(resultText, voiceCache.realCacheBean);
                }else{
                    cancelled = false;
                }
            }
        }

        @Override
        public void onFail(String fromTag, ResponseModel model, boolean fromCatch) {
            if(model != null){
                if(!model.isCanceled() && ! cancelled){
                    showPrompt(resultText, model.getErrorInfo());
                }else{
                    cancelled = false;
                }
            }else{
                // A failure with no response model goes straight to the exception prompt.
                setState(4);
            }
        }
    };

    /**
     * Must run after initRecognizer, because it gives voiceHelper its delegate; the MicrophoneView
     * is built here, added to the layout and kept invisible until the slide-in animation in
     * onResume or onHiddenChanged.
     */
    private void bindViews(View view, LayoutInflater inflater){

        titleView = (VoiceTitleView) view.findViewById(R.id.titleview);

        scrollView = (ScrollView) view.findViewById(R.id.voice_scroll);
        firstPromptView = (TextView) view.findViewById(R.id.first_voice_prompt_info);
        secondPromptView = (TextView) view.findViewById(R.id.second_voice_prompt_info);
        secondPromptView2 = (TextView) view.findViewById(R.id.second_voice_prompt_info2);
        secondPromptView2.setVisibility(View.GONE);
        beforeThirdPromptView = (TextView) view.findViewById(R.id.before_third_voice);
        thirdPromptView = (TextView) view.findViewById(R.id.third_voice_prompt_info);
        retellText = (TextView) view.findViewById(R.id.click_to_retell);

        microphoneLayout = (RelativeLayout) view.findViewById(R.id.voice_microphone_layout);
        LinearLayout layout = (LinearLayout) microphoneLayout.findViewById(R.id.voice_view_layout);
        microphoneView = new MicrophoneView(CtripBaseApplication.getInstance());
        layout.addView(microphoneView);

        microphone = (ImageView) layout.findViewById(R.id.microphone);
        micCircleView1 = (ImageView) layout.findViewById(R.id.microphone_circle1);
        micCircleView2 = (ImageView) layout.findViewById(R.id.microphone_circle2);

        microphoneView.setVisibility(View.INVISIBLE);
        if(microphoneView != null){
            microphoneView.setMicImageView(microphone);
        }

        micTipText = (TextView) layout.findViewById(R.id.bg_tips_above_microphone);

        startSpeakText = (TextView) layout.findViewById(R.id.start_speak_text);
        
        titleView.setOnTitleClickListener(titleClickListener);
        // The phone button ignores fast double clicks and calls the service phone number through
        // the hosting activity.
        titleView.setVoipButtonClickLitener(new OnVoipButtonClickListener(){
			@Override
			public void onVoipButtonClick(View view) {
				if(ClickUtil.isFastDoubleClick()) return;
				if(getActivity() != null) {
		            CtripActionLogUtil.logCode("c_phonecall");
		            ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(),true,(CtripBaseActivityV2)getActivity());
				}
			}
        });
        microphone.setOnTouchListener(micTouchListener);
        microphone.setOnLongClickListener(micLongClickListener);
        retellText.setOnClickListener(retellClickListener);

        voiceHelper.setDelegate(voiceCallback);
        // An empty click listener on the microphone area consumes taps so they do not reach views
        // below.
        microphoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费点击，避免传递到下层视图
            }
        });
    }

    /**
     * Branches on the response result type; any result type other than the three checked here
     * leaves the screen unchanged.
     */
    private void handleVoiceResult(String fromTag, TourActivityCache cache) {
        if (voiceCache.voiceResultType == VoiceCacheBean.ResultTypeEnum.LOCATION_FAILURE) {
            showPrompt(fromTag, voiceCache.statusTypeMessage);
        } else if (voiceCache.voiceResultType == VoiceCacheBean.ResultTypeEnum.SUCCESS) {
            // statusType 1 expects a message of the form "hint|tip", for example "A|B" shows hint
            // A and tip B; the code is dispatched 1.5 s later so the text animation can be read
            // first.
            if (voiceCache.statusType == 1) {
                String[] strs = voiceCache.statusTypeMessage.split("\\|");
                if (strs != null && strs.length > 1)
                    showResultWithAnimation(strs[0], strs[1], false);
                voiceHelper.setSourceTag(fromTag);
                voiceHelper.setCallback(cache);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        voiceHelper.dispatchCode(voiceCache.businessType);
                    }
                }, 1500);
            } else if (voiceCache.statusType == 2) {
                String promptInfo = voiceCache.statusTypeMessage;
                voiceHelper.setSourceTag(fromTag);
                voiceHelper.setCallback(cache);
                // statusType 2 only shows the message and does not dispatch; business types 98 and
                // 99 keep the rotating example phrases visible (isStay true).
                if (voiceCache.businessType == 98 || voiceCache.businessType == 99) {
                    showResultWithAnimation(promptInfo, null, true);
                } else {
                    showResultWithAnimation(promptInfo, null, false);
                }
            } else {
                // Any other statusType dispatches the business code at once with no text.
                voiceHelper.setSourceTag(fromTag);
                voiceHelper.setCallback(cache);
                voiceHelper.dispatchCode(voiceCache.businessType);
            }
        } else if(voiceCache.voiceResultType == VoiceCacheBean.ResultTypeEnum.DESERIALIZE_FAILURE) {
            showPrompt(fromTag, CtripBaseApplication.getInstance().getString(R.string.voice_tip_common));
        }
    }

    /**
     * Sound files are looked up in the H5 local file directory.
     */
    private boolean fileExists(String fileName){
        String fileLocalPath = H5FileUtil.getLocalPath(fileName);
        File file = new File(fileLocalPath);
        return file.exists();
    }

    /**
     * An empty message or an XML parse failure moves to the exception prompt (state 4) and sends
     * no request.
     */
    void processVoiceText(String msg) {
        if (StringUtil.emptyOrNull(msg)) {
            setState(4);
            logError("", CtripBaseApplication.getInstance().getString(
                    R.string.voice_actioncode_parsexml_failed));
        } else {
            try {
                // getBytes uses the platform default charset to feed the XML parser.
                resultText = VoiceUtil.parseVoiceXml(new ByteArrayInputStream(msg.getBytes()));
                // Shows the recognised text (state 9) before the request is sent; the microphone
                // stays disabled until a response or a cancel.
                setState(9);
            } catch (Exception e) {
                LogUtil.e("error when parsing the xml about voice.", e);
                setState(4);
                logError(resultText, CtripBaseApplication.getInstance().getString(
                        R.string.voice_actioncode_parsexml_failed));
                return;
            }
            //解析成功，显示识别内容
            if (!StringUtil.emptyOrNull(resultText)) {
                if (CtripBaseApplication.getInstance().getString(R.string.voice_egg_text1).equals(resultText)
                        || CtripBaseApplication.getInstance().getString(R.string.voice_egg1_text1).equals(resultText)
                        || CtripBaseApplication.getInstance().getString(R.string.voice_egg2_text1).equals(resultText)) {
                    showErrorTip(resultText, CtripBaseApplication.getInstance().getString(R.string.voice_tip_egg1), true);
                    return;
                } else {
                    if (CtripBaseApplication.getInstance().getString(R.string.voice_egg_text2).equals(resultText)
                            || CtripBaseApplication.getInstance().getString(R.string.voice_egg1_text2).equals(resultText)
                            || CtripBaseApplication.getInstance().getString(R.string.voice_egg2_text2).equals(resultText)) {
                        showErrorTip(resultText, CtripBaseApplication.getInstance().getString(R.string.voice_tip_egg2), true);
                        return;
                    } else {
                        if (CtripBaseApplication.getInstance().getString(R.string.voice_egg_text3).equals(resultText)
                                || CtripBaseApplication.getInstance().getString(R.string.voice_egg1_text3).equals(resultText)
                                || CtripBaseApplication.getInstance().getString(R.string.voice_egg2_text3).equals(resultText)) {
                            showErrorTip(resultText, CtripBaseApplication.getInstance().getString(R.string.voice_tip_egg3), true);
                            return;
                        }
                    }
                }
            }


            // "-1" is the value sent when coordinates are unknown.
            String latitude = "-1";
            String longitude = "-1";
            String cityId = "";
            String cityName = "";
            String districtId = "";
            //位置信息
            GeoAddress geoAddress = LocationUtil.getCachedAddress();
            if (null != geoAddress) {
                LocationInfo locationInfo = geoAddress.coordinate;
                // A latitude or longitude of exactly 0.0 is treated as no fix, and the coordinates
                // stay "-1".
                if (locationInfo.latitude != 0.0 && locationInfo.longitude != 0.0) {
                    latitude = String.valueOf(locationInfo.latitude);
                    longitude = String.valueOf(locationInfo.longitude);
                }
                cityId = geoAddress.cityId;
                cityName = geoAddress.city;
                districtId = geoAddress.districtId;
            } else {
                latitude = "-1";
                longitude = "-1";
            }
            // Drops the final character when the city name ends with the voice_tag_match_cityname
            // string; getCityName applies the same rule.
            if (!StringUtil.emptyOrNull(cityName) && cityName
                    .endsWith(CtripBaseApplication.getInstance().getString(R.string.voice_tag_match_cityname))) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
            // With no city name, city id or district id, the coordinates are sent as "-1" even
            // when a position was cached.
            if (StringUtil.emptyOrNull(cityName) && StringUtil.emptyOrNull(cityId) && StringUtil.emptyOrNull(districtId)) {
                latitude = "-1";
                longitude = "-1";
            }
            // A fresh bean per request is given to the sender, and handleVoiceResult later reads
            // the response fields from it.
            voiceCache = new VoiceCacheBean();

            //从首页进入时重置sourceType
            if (getActivity() != null && getActivity() instanceof CtripHomeActivity) {
                sourceType = 0;
                searchArgs = null;
            }
            Map<String, String> map = null;
            if (searchArgs != null){
                map = new HashMap<String, String>();
                map.put("districtId", searchArgs.getString("districtId"));
                map.put("cityName", searchArgs.getString("cityName"));
            }
            // The raw XML message is sent, not only the parsed text.
            SenderResultModel resultModel = VoiceSender.getInstance().sendSearchWithVoiceXml(voiceCache, msg,
                    cityId, cityName, districtId, latitude, longitude, sourceType, map);
            token = resultModel.getToken();
            // Other sessions under this fragment's logTag are cancelled, keeping only the new
            // token's request alive.
            cancelOtherSession(logTag, token);
            // Cleared here so that a retell pressed before this request cannot drop its response.
            cancelled = false;
            CtripBussinessExchangeModel bii = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel).
                    setFlagC(false).setFlagE(true).setCallback(businessCallback).build();
            BusinessDialogHelper.sendBusiness(bii, VoiceInquireFragment.this, (CtripBaseActivityV2) getActivity());

        }
    }

    /**
     * Shows promptInfo as a non-staying hint; speakText is passed through to showErrorTip.
     */
    final void showPrompt(String speakText, String promptInfo) {
        showErrorTip(speakText, promptInfo, false);
    }

    /**
     * Returns the cached city name with the same suffix trimming as processVoiceText, or an empty
     * string when there is no cached address or city.
     */
    private String getCityName(){
        String cityName = null;
        if (LocationUtil.getCachedAddress() != null) {
            cityName = LocationUtil.getCachedAddress().city;
        }
        if (!StringUtil.emptyOrNull(cityName)) {
            if (cityName.endsWith(CtripBaseApplication.getInstance().getString(R.string.voice_tag_match_cityname))) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
        }else{
            cityName = "";
        }
        return cityName;
    }

    /**
     * Creates the jump helper, the speech listener and the recognizer, and loads up to three
     * sounds into a pool of at most 3 streams; a sound is loaded only when its file exists.
     */
    protected void initRecognizer() {
        voiceHelper = new VoiceJumpHelper();
        recognizerListener = new SpeechListener(this);
        recognizer = SpeechRecognizer.createRecognizer(getActivity(), "appid=YOUR_APP_ID");
        logTag = "VoiceInquireFragment";
        soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 5);
        if(fileExists(voiceFile1Name))
            startSoundId = soundPool.load(H5FileUtil.getLocalPath(voiceFile1Name), 1);
        if(fileExists(voiceFile2Name))
            promptSoundId = soundPool.load(H5FileUtil.getLocalPath(voiceFile2Name), 2);
        if(fileExists(voiceFile3Name))
            resultSoundId = soundPool.load(H5FileUtil.getLocalPath(voiceFile3Name), 3);
    }

    /**
     * Does nothing once the fragment is detached. The state is stored before the switch, so a
     * nested call (state 3 calling setState(0)) leaves the later value stored.
     */
    protected void setState(int state) {
        if (getActivity() != null) {
        	this.state = state;
            switch (state) {
                //仅重置麦克风视图
                case 7:
                	microphoneView.reset();
                	break;
                //待命
                case 0:
                    firstPromptView.clearAnimation();
                    canRecord = false;
                    firstPromptView.setText(randomPromptInfo());
                    secondPromptView.setVisibility(View.VISIBLE);
                    secondPromptView.setText(R.string.second_voice_prompt_info);
                    secondPromptView2.setVisibility(View.GONE);
                    beforeThirdPromptView.setVisibility(View.VISIBLE);
                    beforeThirdPromptView.setText(R.string.before_third_voice);
                    thirdPromptView.setVisibility(View.VISIBLE);
                    retellText.setVisibility(View.GONE);
                    setPromptVisible(true);
                    titleView.setTitleButtonEnable(true);
                    microphoneLayout.setVisibility(View.VISIBLE);
                    micTipText.setVisibility(View.GONE);
                    microphone.setEnabled(true);
                    stopMicAnimation();
                    microphoneView.reset();
                    break;
                //开始识别
                case 1:
                	firstPromptView.clearAnimation();
                    firstPromptView.setText(R.string.voice_listening);
                    secondPromptView.setVisibility(View.VISIBLE);
                    secondPromptView.setText(R.string.second_voice_prompt_info);
                    secondPromptView2.setVisibility(View.GONE);
                    beforeThirdPromptView.setVisibility(View.VISIBLE);
                    beforeThirdPromptView.setText(R.string.before_third_voice);
                    thirdPromptView.setVisibility(View.VISIBLE);
                    retellText.setVisibility(View.GONE);
                    titleView.setTitleButtonEnable(true);
                    microphone.setEnabled(true);
                    microphoneLayout.setVisibility(View.VISIBLE);
                    micTipText.setVisibility(View.GONE);
                    microphoneView.showListening();
                    startMicAnimation();
                    break;
                //识别结束
                case 2:
                    firstPromptView.setText(R.string.voice_tip_recognising);
                    secondPromptView.setVisibility(View.GONE);
                    secondPromptView2.setVisibility(View.GONE);
                    beforeThirdPromptView.setVisibility(View.GONE);
                    thirdPromptView.setVisibility(View.GONE);
                    retellText.setVisibility(View.VISIBLE);
                    setPromptVisible(false);
                    microphone.setEnabled(false);
                    titleView.setTitleButtonEnable(true);
                    microphoneLayout.setVisibility(View.VISIBLE);
                    micTipText.setVisibility(View.GONE);
                    firstPromptView.setText(R.string.voice_tip_recognising);
                    stopMicAnimation();
                    microphoneView.showRecognising();
                    break;
                //网络异常
                case 3:
                	// With the network up, this goes to standby first and then continues with the
                	// shared lines below, so setPromptVisible(false) stops the rotating prompts
                	// that standby had just started, while state stays 0.
                	if(NetworkUtil2.isNetworkAvailable()){
                		setState(0);
                		ToastUtil.show("网络不给力 , 请稍后再试");
                		logError("", CtripBaseApplication.getInstance().getString(R.string.voice_actioncode_network_timeout));
                	} else {
                		firstPromptView.setText(R.string.network_ununited);
                		secondPromptView.setVisibility(View.VISIBLE);
                		secondPromptView.setText(R.string.check_network_setting);
                		beforeThirdPromptView.setVisibility(View.GONE);
                		thirdPromptView.setVisibility(View.GONE);
                		stopMicAnimation();
                		ToastUtil.show("未连接到互联网 , 请检查网络配置");
                		logError("", CtripBaseApplication.getInstance().getString(R.string.voice_actioncode_network_off));
                	}
                    retellText.setVisibility(View.GONE);
                    setPromptVisible(false);
                    titleView.setTitleButtonEnable(true);
                    microphone.setEnabled(true);
                    microphoneLayout.setVisibility(View.VISIBLE);
                    micTipText.setVisibility(View.GONE);
                    microphoneView.reset();
                    break;
                //未听到语音
                case 5:
                    firstPromptView.setText(R.string.no_voice);
                    secondPromptView.setVisibility(View.VISIBLE);
                    secondPromptView.setText(R.string.please_retell);
                    secondPromptView2.setVisibility(View.GONE);
                    beforeThirdPromptView.setVisibility(View.GONE);
                    thirdPromptView.setVisibility(View.GONE);
                    titleView.setTitleButtonEnable(true);
                    microphone.setEnabled(true);
                    retellText.setVisibility(View.GONE);
                    setPromptVisible(false);
                    microphoneLayout.setVisibility(View.VISIBLE);
                    micTipText.setVisibility(View.GONE);
                    stopMicAnimation();
                    microphoneView.reset();
                    break;
                //异常提示
                case 4:
                    // Puts a random exception phrase in resultText so showResultWithAnimation
                    // displays it quoted; when the animation ends it calls setState(7), so state 4
                    // does not persist.
                    resultText = randomArrayItem(R.array.voice_exception);
                    showResultWithAnimation(
                            "试试问我:"
                            , null, true);
                    retellText.setVisibility(View.GONE);
                    titleView.setTitleButtonEnable(true);
                    microphone.setEnabled(true);
                    retellText.setVisibility(View.GONE);
                    microphoneLayout.setVisibility(View.VISIBLE);
                    micTipText.setVisibility(View.GONE);
                    microphoneView.reset();
                    break;
                //识别成功
                case 9:
                    firstPromptView.setText(resultText);
                    secondPromptView.setVisibility(View.VISIBLE);
                    secondPromptView.setText(R.string.recognise_success);
                    titleView.setTitleButtonEnable(true);
                    // Keeps the microphone disabled while the search request is pending.
                    microphone.setEnabled(false);
                    break;
                //长按麦克风进行提示
                case 8:
                	// Shows the tip and hides the start-speaking text; the tip is hidden again by
                	// hideTip on the next finger lift.
                	micTipText.setVisibility(View.VISIBLE);
                    micTipText.setText(R.string.bg_tips_above_microphone);
                    startSpeakText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a slash-separated record: "O", then "N" or "Y" followed by the city name, two empty
     * fields, the XML, and "N:" with the error info.
     */
    protected void logError(String xml, String errorInfo) {
        if (getActivity() != null) {
        	StringBuilder errorLog = new StringBuilder();
        	String cityName = getCityName();
        	errorLog.append("O/")
        			.append(StringUtil.emptyOrNull(cityName) ? "N" : "Y" + cityName)
        			.append("/").append("")
        			.append("/").append("")
        			.append("/").append(xml == null ? "" : xml)
        			.append("/").append("N:").append(errorInfo);
        }
    }

    /**
     * Shows info as a non-staying hint with no tip, whether or not isEasterEgg is set.
     */
    protected void showErrorTip(String speakText, String info, boolean isEasterEgg) {
        if (getActivity() != null) {
            if (!isEasterEgg && !StringUtil.emptyOrNull(info)
                    && info.startsWith(CtripBaseApplication.getInstance().getString(R.string.voice_tag_match_errorinfo))) {
            }
            showResultWithAnimation(info, null, false);
        }
    }
    
    /**
     * When turned on, the third prompt view loops: fade in over 500 ms, hold 3000 ms, fade out
     * over 500 ms, then new phrases and fade in again, about 4 s per round. Each step starts the
     * next only while promptShowing is true, so turning it off with clearAnimation ends the loop.
     */
    public void setPromptVisible(boolean nowVisible) {
    	AlphaAnimation appearAnimation = new AlphaAnimation(1, 0);
    	AlphaAnimation disAppearAnimation = new AlphaAnimation(0, 1);
    	AlphaAnimation waitAnimation = new AlphaAnimation(1, 1);
		    	
       if (nowVisible) {
    	   promptShowing = nowVisible;
    	   thirdPromptView.setText(randomVoiceTexts());
    	   appearAnimation.setDuration(500);
    	   appearAnimation.setFillAfter(true);
    	   
    	   disAppearAnimation.setDuration(500);
    	   disAppearAnimation.setFillAfter(true);
    	   
    	   waitAnimation.setDuration(3000);
    	   waitAnimation.setFillAfter(true);
    	   
    	   appearAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if (promptShowing) {
					thirdPromptView.setText(randomVoiceTexts());
					thirdPromptView.startAnimation(disAppearAnimation);
				}
			}
		});
    	   waitAnimation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {}
				
				@Override
				public void onAnimationRepeat(Animation animation) {}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					if (promptShowing) {
						thirdPromptView.startAnimation(appearAnimation);
					}
				}
			});
    	 disAppearAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if (promptShowing) {
					thirdPromptView.startAnimation(waitAnimation);
				}
			}
		});
    	 thirdPromptView.startAnimation(disAppearAnimation);
       } else {
    	   thirdPromptView.clearAnimation();
    	   promptShowing = nowVisible;
       }
    }

    /**
     * Math.random is in [0, 1), so the index falls in 0..length-1; for example, length 4 and 0.99
     * give index 3. The array must not be empty.
     */
    protected String randomArrayItem(int resourceId) {
        String[] values = getResources().getStringArray(resourceId);
        return values[(int) (Math.random() * values.length)];
    }
    

    /**
     * Starts locating only when no coordinate is cached; processVoiceText reads the cached address
     * later.
     */
    protected void checkLocation() {
    	if(LocationUtil.getCachedCoordinate() == null){
            LocationManager2.getInstance(getActivity()).startLocating();
        }
    }

    /**
     * The first prompt view always shows resultText in quotes, not hint. After the scale
     * animation, the second area shows hint and a quoted tip when both are non-empty, otherwise
     * only hint, with example phrases kept (isStay) or hidden. The microphone is then reset with
     * state 7.
     */
    protected void showResultWithAnimation(final String hint, final String tip, final boolean isStay) {
    	String quotedResult = "\"" + resultText + "\"";
        firstPromptView.setText(quotedResult);

        Animation animationSmallText = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_voice_text_small_scale);
        animationSmallText.setFillEnabled(true);    //动画继续维持
        animationSmallText.setFillAfter(true);
        animationSmallText.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            	if(! StringUtil.emptyOrNull(hint) && !StringUtil.emptyOrNull(tip)){
                    secondPromptView.setVisibility(View.VISIBLE);
                    secondPromptView.setText(hint);
                    secondPromptView2.setVisibility(View.VISIBLE);
                    secondPromptView2.setText("\"" + tip + "\"");
                }else if(isStay){
                    secondPromptView.setVisibility(View.GONE);
                    secondPromptView2.setVisibility(View.VISIBLE);
                    secondPromptView2.setText(hint);
                    // Here state is still 4 when this path comes from the exception prompt, and
                    // the label above the example phrases is then made invisible instead of shown.
                    if (state != 4) {
                        beforeThirdPromptView.setVisibility(View.VISIBLE);
                        beforeThirdPromptView.setText(R.string.before_third_voice);
                    } else {
                        beforeThirdPromptView.setVisibility(View.INVISIBLE);
    				}
                    thirdPromptView.setVisibility(View.VISIBLE);
                    titleView.setTitleButtonEnable(true);
                    microphone.setEnabled(true);
                    retellText.setVisibility(View.GONE);
                    setPromptVisible(true);
                    setState(7);
                }else{
                    secondPromptView.setVisibility(View.GONE);
                    secondPromptView2.setVisibility(View.VISIBLE);
                    secondPromptView2.setText(hint);
                    beforeThirdPromptView.setVisibility(View.GONE);
                    thirdPromptView.setVisibility(View.GONE);
                    setPromptVisible(false);
                    titleView.setTitleButtonEnable(true);
                    microphone.setEnabled(true);
                    retellText.setVisibility(View.GONE);
                    setState(7);
                }
                // Posted so the scroll runs after the new text has been laid out, keeping the last
                // line visible.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {}
        });
        firstPromptView.startAnimation(animationSmallText);
    }

    /**
     * state becomes 1 before listening starts, so the touch listener already treats the next press
     * as a stop.
     */
    protected void startListening() {
        soundPool.play(startSoundId, 1, 1, 0, 0, 1);
        recognizer = SpeechRecognizer.getRecognizer();
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createRecognizer(getActivity(), "appid=YOUR_APP_ID");
        }
        setState(1);
        recognizer.startListening(recognizerListener, "sms",
                "jsorec=0,sch=1,speech_timeout=10000,vad_timeout=5000,vad_speech_tail=3000,eos=3000,ptt=0", null);
    }

    /**
     * Forwards a volume level to the microphone view's meter.
     */
    protected void setVolume(int volume) {
    	microphoneView.setVolume(volume);
    }

    protected void cancelRecognition() {
        recognizer.cancel();
    }

    /**
     * Returns an empty string when the prompt_info array has no entries.
     */
    protected String randomPromptInfo(){
        String promptInfo = "";
        if(promptInfoArray == null)
            promptInfoArray = getResources().getStringArray(R.array.prompt_info);
        if(promptInfoArray != null && promptInfoArray.length > 0){
            int randomIndex = (int)(Math.random() * promptInfoArray.length);
            promptInfo = promptInfoArray[randomIndex];
        }
        return promptInfo;
    }

    /**
     * Picks four different phrases by removing each choice from a copy of the list, so voice_all
     * needs at least four entries. Business types 98 and 99 get three quoted lines, all others
     * four.
     */
    protected String randomVoiceTexts() {
        String[] voiceArr = getResources().getStringArray(R.array.voice_all);
        List<String> voiceL = new ArrayList<String>(Arrays.asList(voiceArr));
        int randomIndex = (int)(Math.random() * voiceL.size());
        String firstPhrase = voiceL.get(randomIndex);
        voiceL.remove(randomIndex);
        randomIndex = (int)(Math.random() * voiceL.size());
        String secondPhrase = voiceL.get(randomIndex);
        voiceL.remove(randomIndex);
        randomIndex = (int)(Math.random() * voiceL.size());
        String thirdPhrase = voiceL.get(randomIndex);
        voiceL.remove(randomIndex);
        randomIndex = (int)(Math.random() * voiceL.size());
        String fourthPhrase = voiceL.get(randomIndex);

       return voiceCache != null && (voiceCache.businessType == 98 || voiceCache.businessType == 99)
                 ? ("\"" + firstPhrase + "\"" + "\n" + "\"" + secondPhrase + "\"" + "\n" + "\"" + thirdPhrase + "\"")
                 : (("\"" + firstPhrase + "\"" + "\n" + "\"" + secondPhrase + "\"" + "\n" + "\"" + thirdPhrase + "\"" + "\n" + "\"" + fourthPhrase + "\""));
    }

	protected void hideTip() {
		micTipText.setVisibility(View.GONE);
		
	}
	
	/**
	 * The first circle plays one loaded animation. The second plays its own loaded animation, then
	 * loops a 1500 ms scale from 1x to 3.5x around its centre, but only if the network is up and
	 * the state is still listening when that first animation ends.
	 */
	protected void startMicAnimation() {

		Animation alphaOutAnimation = AnimationUtils.loadAnimation(
				getActivity(), R.anim.anim_voice_micphonecircle_scale);
		alphaOutAnimation.setFillAfter(false);

		micCircleView1.startAnimation(alphaOutAnimation);

		final ScaleAnimation scaleOutAnimation = new ScaleAnimation(1.0f, 3.5f, 1.0f, 3.5f,
		                Animation.RELATIVE_TO_SELF,0.5f,
		                Animation.RELATIVE_TO_SELF,0.5f);
		scaleOutAnimation.setDuration(1500);
		scaleOutAnimation.setRepeatCount(Animation.INFINITE);
		scaleOutAnimation.setRepeatMode(Animation.RESTART);

		Animation alphaOutAnimation1 = AnimationUtils.loadAnimation(
				getActivity(), R.anim.anim_voice_micphonecircle_scale1);
		alphaOutAnimation1.setFillAfter(false);
		alphaOutAnimation1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 仅在有网络且仍在听写时继续循环缩放
				if(NetworkUtil2.isNetworkAvailable() && state == 1){
					micCircleView2.startAnimation(scaleOutAnimation);
				}
			}
		});

		micCircleView2.startAnimation(alphaOutAnimation1);

	}
	
	/**
	 * Clears both circle animations, including the endless scale loop.
	 */
	protected void stopMicAnimation(){
		micCircleView1.clearAnimation();
		micCircleView2.clearAnimation();
	}

    /**
     * initRecognizer must come before bindViews, and both before setState(0), which touches the
     * bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "voice";
        View view = inflater.inflate(R.layout.voice_inquire_fragment2, null);
        initRecognizer();
        bindViews(view, inflater);
        setState(0);
        return view;
    }

	@Override
	public void onDestroy() {
        // Cancels the recognizer and pending request, and tells the listener to ignore results
        // that arrive after destruction.
        if (recognizer != null) {
            cancelRecognition();
            if(!StringUtil.emptyOrNull(token))
    			cancelOtherSession(logTag, token);
            recognizer = null;
        }
        if (recognizerListener != null) {
            recognizerListener.setIgnoreResults(true);
            recognizerListener = null;
        }
		super.onDestroy();
	}
	
    /**
     * When shown again, the screen returns to standby and slides the microphone in, and listening
     * starts automatically when the slide ends; when hidden, any session and request are
     * cancelled.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    	super.onHiddenChanged(hidden);
		if (!hidden) {
			setState(0);
			startSpeakText.setVisibility(View.GONE);

			translateAnimation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_voice_micphone_translate);
			translateAnimation.setFillAfter(true);
			
			microphoneView.setVisibility(View.VISIBLE);
			microphoneView.startAnimation(translateAnimation);
			
			translateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				startListening();
			    canRecord = true;
				}
			});

		}else{
			if (recognizer != null) {
	            cancelRecognition();
	            if(!StringUtil.emptyOrNull(token))
	    			cancelOtherSession(logTag, token);
	            canRecord = false;
	        }
		}
	}

	@Override
    public void onPause() {
    	super.onPause();
    	// Clears the shared voice-active flag while paused; onResume sets it again.
    	BusinessConfig.isVoiceActive = false;
    }
	
	@Override
	public void onResume() {
		super.onResume();
		BusinessConfig.isVoiceActive = true;
		// The auto-start slide-in is skipped for VoiceSupernatantFragment and while the FAQ list
		// fragment is visible.
		if(!(this instanceof VoiceSupernatantFragment) ) {
			Fragment voiceFAQListFragment = getActivity().getSupportFragmentManager().
							findFragmentByTag("VoiceFAQListFragment");
			if(voiceFAQListFragment == null || !voiceFAQListFragment.isVisible()){
				setState(0);
				translateAnimation = AnimationUtils.loadAnimation(getActivity(),
						R.anim.anim_voice_micphone_translate);
				translateAnimation.setFillAfter(true);
				
				microphoneView.setVisibility(View.VISIBLE);
				microphoneView.startAnimation(translateAnimation);
				
				translateAnimation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						startListening();
						canRecord = true;
					}
				});
				
				// When hosted on the home screen with the voice tab selected, this also starts
				// locating if needed and shows standby again.
				if(getActivity() != null && getActivity() instanceof CtripHomeActivity){
					TabInfo tabInfo = ((CtripHomeActivity) getActivity()).getTabHost().getCurrentTab();
		        	String tabTag = tabInfo != null ? tabInfo.tag : "";
		            if ("voice".equals(tabTag)) {
		            	checkLocation();
		            	setState(0);
		            	startSpeakText.setVisibility(View.GONE);
		            }
				}
			}
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();

		// Stopping always cancels recognition and the pending request and resets the screen to
		// standby.
		cancelRecognition();
        if(!StringUtil.emptyOrNull(token))
			cancelOtherSession(logTag, token);
		setState(0);
	}
	
}
