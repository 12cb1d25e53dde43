/*
 * Certificate check-in: the user enters an airline code and a certificate, and a segment search
 * runs for that pair. On success the check-in tab is replaced with a
 * CheckInFlightListConfirmFragment that carries the filled cache bean. The text watcher keeps
 * needBackTip in step with whether either field has content. A successful hand-off clears it so
 * leaving no longer prompts.
 */
package ctrip.android.view.flight.checkin.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInSequenceListCacheBean;
import ctrip.sender.flight.checkin.model.FlightCheckInCertViewModel;
import ctrip.sender.flight.checkin.sender.FlightCheckInSequenceListSender;

/**
 * 证件值机：填写航空公司和证件，查询该证件可值机的航段，查到后在值机标签页列出航段供选择乘客值机。
 * 已填写内容时返回会先提示（needBackTip）。
 */
public class FlightCheckInConfirmFragment extends CtripServiceFragment implements View.OnClickListener {

    /** 已填写了证件信息，离开前需提示 */
    public boolean needBackTip = false;

    private EditText airlineEdit;
    private EditText certNumberEdit;
    private RadioGroup certTypeGroup;

    private final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputed from both fields on every edit, so clearing both turns the prompt off
            // again; a field holding only spaces still counts as filled.
            needBackTip = airlineEdit.getText().length() > 0 || certNumberEdit.getText().length() > 0;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "flight_checkin_cert";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_checkin_confirm_fragment, container, false);
        airlineEdit = (EditText) view.findViewById(R.id.flight_checkin_confirm_airline);
        certNumberEdit = (EditText) view.findViewById(R.id.flight_checkin_confirm_cert_number);
        certTypeGroup = (RadioGroup) view.findViewById(R.id.flight_checkin_confirm_cert_type);
        airlineEdit.addTextChangedListener(inputWatcher);
        certNumberEdit.addTextChangedListener(inputWatcher);
        view.findViewById(R.id.flight_checkin_confirm_search).setOnClickListener(this);
        return view;
    }

    /**
     * An unchecked group, or any button other than the two listed, falls back to NI.
     */
    private FlightInlandCheckInCredentialTypeEnum getCertType() {
        int checkedId = certTypeGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.flight_checkin_confirm_cert_pp) {
            return FlightInlandCheckInCredentialTypeEnum.PP;
        } else if (checkedId == R.id.flight_checkin_confirm_cert_tn) {
            return FlightInlandCheckInCredentialTypeEnum.TN;
        }
        return FlightInlandCheckInCredentialTypeEnum.NI;
    }

    @Override
    public void onClick(View v) {
        // Quick repeat taps are ignored, and so are taps after the fragment has lost its activity,
        // because the send below needs the host.
        if (ClickUtil.isFastDoubleClick() || getActivity() == null) {
            return;
        }
        if (v.getId() != R.id.flight_checkin_confirm_search) {
            return;
        }
        CtripActionLogUtil.logCode("c_search");
        // Trimmed and upper-cased before sending, so " mu " becomes "MU"; the certificate number
        // is only trimmed.
        String airlineCode = airlineEdit.getText().toString().trim().toUpperCase();
        String certNumber = certNumberEdit.getText().toString().trim();
        // Both fields are required; a toast is shown and nothing is sent when either is empty
        // after trimming.
        if (StringUtil.emptyOrNull(airlineCode) || StringUtil.emptyOrNull(certNumber)) {
            ToastUtil.show(getString(R.string.flight_checkin_confirm_empty));
            return;
        }
        // Declared final so the success callback can hand on the same bean that the sender fills.
        final FlightCheckInSequenceListCacheBean sequenceCacheBean = new FlightCheckInSequenceListCacheBean();
        FlightCheckInCertViewModel certViewModel = new FlightCheckInCertViewModel();
        certViewModel.certType = getCertType();
        certViewModel.certNumber = certNumber;
        // The certificate is also stored on the bean, so the list page receives it together with
        // the segments.
        sequenceCacheBean.passengerInfoViewModel.certViewModel = certViewModel;
        SenderResultModel senderResultModel = FlightCheckInSequenceListSender.getInstance().sendFlightCheckInSegmentSearch(sequenceCacheBean, airlineCode, certViewModel);
        // Called with the new request's token before sending.
        cancelOtherSession("ServiceForCheckIn", senderResultModel.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        builder.setShowLoading(true).setCancelable(true).setActionCallback(new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                // The callback runs only on success; on failure the form stays as it is.
                showSequenceList(sequenceCacheBean);
            }
        });
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 查到的航段在值机标签页列出（CheckInFlightListConfirmFragment 从参数里取缓存）
     */
    private void showSequenceList(FlightCheckInSequenceListCacheBean sequenceCacheBean) {
        // Only FlightInquireActivity exposes the tab host; under any other host the results are
        // dropped.
        if (!(getActivity() instanceof FlightInquireActivity)) {
            return;
        }
        // Cleared before the tab is replaced, so leaving after a successful search does not
        // prompt.
        needBackTip = false;
        Bundle args = new Bundle();
        CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
        exchangeModel.setCacheBean(sequenceCacheBean);
        // Uses the same "CtripBaseExchangeModel" key that the list fragment reads its cache bean
        // from.
        args.putParcelable("CtripBaseExchangeModel", exchangeModel);
        CheckInFlightListConfirmFragment listFragment = new CheckInFlightListConfirmFragment();
        listFragment.setArguments(args);
        ((FlightInquireActivity) getActivity()).tabHost.replaceTab("tab_flight_checkin", listFragment);
    }
}
