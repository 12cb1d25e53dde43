/*
 * Shows an entry panel with three buttons: call customer service, open a voice overlay, and show a
 * help dialog. The call button fills ActivityInterruptor's shared page list with defaults if that
 * list is empty. It then opens CustomServiceActivity when the current page code is in the list,
 * and otherwise places the service call directly. The voice button stacks a
 * VoiceSupernatantFragment over the host activity's content and hands it to the host, which must
 * be a CtripHomeActivity. Each action returns early on a fast repeat click or when the fragment is
 * detached.
 */
package ctrip.android.view.voice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;

public class CallAndVoiceEntryFragment extends CtripBaseFragmentV2 {
    /**
     * Holds the last help dialog built by showHelpDialog; being static, it is shared by all
     * instances and outlives any one fragment.
     */
    public static VoiceFaqDialog dialog;

    /**
     * Dispatches on view id; an id with no case does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_enter_call:
                    // Load the page list lazily before checking the current page against it
                    if(ActivityInterruptor.pageList.isEmpty()){
                        ActivityInterruptor.setPageList(ActivityInterruptor.getDefaultPageList());
                    }

                    // Listed pages get the screen that lists service lines; any other page calls
                    // service right away with an empty business type.
                    if (isCurrentPageListed()) {
                        Intent intent = new Intent(getActivity(), CustomServiceActivity.class);
                        startActivity(intent);
                    } else {

                        startCallService();
                    }
                    break;
                case R.id.btn_enter_voice:
                    showVoiceSupernatant();
                    break;
                case R.id.btn_voice_help:
                    showHelpDialog();
                    break;
            }
        }
    };

    /**
     * A null view is logged and ignored rather than failing on findViewById.
     */
    private void setupClickListeners(View v) {
        if (v == null) {
            Log.e(CallAndVoiceEntryFragment.class.getName(), "Background view is null.");
            return;
        }

        v.findViewById(R.id.btn_enter_call).setOnClickListener(clickListener);
        v.findViewById(R.id.btn_enter_voice).setOnClickListener(clickListener);
        v.findViewById(R.id.btn_voice_help).setOnClickListener(clickListener);
    }

    /**
     * Compares each entry's toString with the current page code and stops at the first match; an
     * empty list or no match gives false.
     */
    public static boolean isCurrentPageListed() {
        boolean listflag = false;
        for (int i = 0; i < ActivityInterruptor.pageList.size(); i++) {
            if (true == ActivityInterruptor.pageList.get(i).toString().equals(ServicePhoneUtil.getCurrentPageCode())) {
                listflag = true;
                break;
            }
        }
        return listflag;
    }

    final void startCallService() {
        // Drops repeated taps so only one call starts.
        if(ClickUtil.isFastDoubleClick()){
            return;
        }


        // getActivity is null once the fragment is detached, and the cast below also needs the
        // host to be a CtripBaseActivityV2.
        if (getActivity() == null) {
            return;
        }

        CtripActionLogUtil.logCode("c_service_call");

        // Passes an empty business type, whereas CustomServiceActivity passes one per button; the
        // simple class name tags the caller.
        ActivityInterruptor.callService((CtripBaseActivityV2)getActivity(), ServicePhoneUtil.getCurrentPageCode(), "", CallAndVoiceEntryFragment.class.getSimpleName());
    }

    final void showVoiceSupernatant() {

        if(ClickUtil.isFastDoubleClick()){
            return;
        }

        if (getActivity() == null) {
            return;
        }
        CtripActionLogUtil.logCode("c_voice_inquire");
        VoiceSupernatantFragment voiceInquireFragment = new VoiceSupernatantFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Adding to android.R.id.content overlays the whole activity, and the back stack entry
        // lets Back remove it; commitAllowingStateLoss permits the commit even after the
        // activity's state is saved.
        transaction.add(android.R.id.content, voiceInquireFragment,"VoiceSupernatantFragment");
        transaction.addToBackStack("VoiceSupernatantFragment");
        transaction.commitAllowingStateLoss();

        ((CtripHomeActivity)getActivity()).setVoiceInquireFragment(voiceInquireFragment);
    }

    final void showHelpDialog() {
        CtripActionLogUtil.logCode("c_help");

        if(ClickUtil.isFastDoubleClick()){
            return;
        }
        if (getActivity() == null) {
            return;
        }

        // The size is read from the application's current activity rather than from this
        // fragment's, and the dialog is built on that same activity.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        CtripBaseApplication.getInstance().
                getCurrentActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        dialog = new VoiceFaqDialog(CtripBaseApplication.getInstance().getCurrentActivity());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Multiplying before dividing keeps integer precision; for example, 1080x1920 gives
        // 720x1280, and a width of 1081 gives 2162/3, which truncates to 720.
        lp.width = width*2/3;
        lp.height = height*2/3;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's XML layout attributes are not resolved against container;
        // the fragment manager attaches the returned view.
        View v = inflater.inflate(R.layout.voice_phone_entry_fragment, null);
        setupClickListeners(v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
