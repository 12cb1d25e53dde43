/*
 * Drives a merchant claim form. On view creation it hides the content, shows a progress dialog and
 * asks ModuleManager's merchants sender for the current status. MerchantStatusEvent then either
 * closes the screen while a claim is under review, shows a retryable error, or copies the response
 * into merchant.merchantsModel and binds it to the fields. The country, district, photo and
 * introduction pickers each report back through a small static class holding the fragment, and
 * each writes into merchantsModel and updates its view. Submitting from the title bar runs
 * validateForm and then collectInput before handing off to MerchantClaimClickListener. All of
 * these share the merchant field, which onDestroyView clears and onViewCreated reloads from the
 * arguments.
 */
package ctrip.android.view.destination.merchant.acquirer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.citylist.CityListFragment;
import ctrip.android.view.destination.citylist.PhoneCountryListFragment;
import ctrip.android.view.destination.citylist.PhoneCountryLoader;
import ctrip.android.view.destination.common.pic.chooser.ImageChooseCallback;
import ctrip.android.view.destination.common.pic.chooser.SingleAlbumImageChooser;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.merchant.ValidationUtil;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.android.view.destination.util.ActivityStyleHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.districtEx.DistrictLocalMerchantsSearchResponse;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

public class MerchantInforFragment extends GSBaseFragment implements View.OnClickListener {
    private CtripEditText nameEdit;
    TextView introductionView;

    private CtripEditText telephoneEdit;
    TextView countryCodeView;
    TextView districtView;
    CtripCircleImageView imageView;

    RadioButton maleRadio;
    private RadioButton femaleRadio;

    FrameLayout4Loading loadingLayout;
    /**
     * Taken from the title view by a fixed id. It stays hidden until bindMerchant shows it and is
     * hidden again when the status request fails.
     */
    TextView titleActionView;

    /**
     * Every callback class below reads or writes this object. It is null between onDestroyView and
     * the next onViewCreated, which reloads it from the arguments.
     */
    ParcelPoiMerchant merchant;

    /**
     * Cast from the view's context in onViewCreated, so the host must be a GSBaseActivity. It
     * shows and dismisses the progress dialog.
     */
    GSBaseActivity activity;
    /**
     * Kept INVISIBLE until a status response arrives that is not under review.
     */
    View contentLayout;

    /**
     * The merchant travels only through the arguments Bundle, so it can be read back by onCreate
     * and after the view is rebuilt.
     */
    public static MerchantInforFragment newInstance(ParcelPoiMerchant merchantsModel) {
        MerchantInforFragment fragment = new MerchantInforFragment();
        fragment.setArguments(createArguments(merchantsModel));
        return fragment;
    }

    /**
     * Each view's id picks one merchantsModel field to copy. Views are handled in the order given,
     * and text is set only when the chosen value is non-empty.
     */
    private void fillFields(ParcelPoiMerchant poiMerchantsModel, View... views) {
        String text = null;
        for (View view : views) {
            switch (view.getId()) {
                case R.id.destination_claim_merchant_name:
                    text = poiMerchantsModel.merchantsModel.merchantsName;
                    break;
                case R.id.destination_claim_merchant_detail:
                    text = poiMerchantsModel.merchantsModel.introduction;
                    break;
                case R.id.destination_claim_merchant_district:
                    text = poiMerchantsModel.merchantsModel.districtName;
                    break;
                case R.id.destination_claim_merchant_mobile:
                    text = poiMerchantsModel.merchantsModel.telePhone;
                    break;
            }
            // An empty model value leaves the view's current text. For example, the phone
            // prefilled from merchant.phoneNum in onViewCreated survives when
            // merchantsModel.telePhone is empty.
            if (view instanceof CtripEditText) {
                if (!TextUtils.isEmpty(text)) {
                    ((CtripEditText) view).setEditorText(text);
                }
            } else {
                if (!TextUtils.isEmpty(text)) {
                    ((TextView) view).setText(text);
                }
            }
        }
    }

    /**
     * Marks or clears the error background around each view. The photo and phone get it on their
     * parent, and every other view gets it on its grandparent. For the phone and the other fields
     * the _single drawables are used.
     */
    private void highlightFields(boolean error, View... views) {
        for (View view : views) {
            if (view == imageView) {
                ((ViewGroup)view.getParent()).setBackgroundResource(error?R.drawable.destination_merchant_bg_err:R.drawable.destination_merchant_bg);
            } else if (view == telephoneEdit) {
                ((ViewGroup)view.getParent()).setBackgroundResource(error?R.drawable.destination_merchant_bg_single_err:R.drawable.destination_merchant_bg_single);
            } else {
                ((View) view.getParent().getParent()).setBackgroundResource(error?R.drawable.destination_merchant_bg_single_err:R.drawable.destination_merchant_bg_single);
            }
        }
    }

    // status 2: the claim is still under review
    private boolean isUnderReview(int status) {
        return status == 2;
    }

    /**
     * Static bridge so the response callback in MerchantStatusEvent can reach the private
     * check.
     */
    static boolean isClaimUnderReview(MerchantInforFragment fragment, int status) {
        return fragment.isUnderReview(status);
    }

    /**
     * "KEY_MODEL" must match the key read in onCreate and onViewCreated.
     */
    public static Bundle createArguments(ParcelPoiMerchant modelWraper) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_MODEL", modelWraper);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.PageCode = "Certification";
        // Requires arguments built by createArguments. Without them getArguments() returns null
        // and this call throws.
        merchant = (ParcelPoiMerchant) getArguments().getSerializable("KEY_MODEL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.destination_fragment_input_merchant, null);
    }

    @Override
    public void onDestroyView() {
        // Later callbacks that reach merchant after the view is destroyed see null;
        // MerchantStatusEvent checks for it before assigning.
        this.merchant = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assigned before requestDistrictMerchant runs, because that method and its callbacks use
        // activity for the dialog.
        activity = (GSBaseActivity) view.getContext();

        contentLayout = view.findViewById(R.id.destination_fragment_merchant_infor_content);
        // Hidden so the form cannot be edited before the review status is known.
        contentLayout.setVisibility(View.INVISIBLE);
        imageView = (CtripCircleImageView) view.findViewById(R.id.destination_merchant_photo);
        nameEdit = (CtripEditText) view.findViewById(R.id.destination_claim_merchant_name);
        introductionView = (TextView) view.findViewById(R.id.destination_claim_merchant_detail);

        telephoneEdit = (CtripEditText) view.findViewById(R.id.destination_claim_merchant_mobile);
        // onDestroyView nulls merchant, so a rebuilt view has to restore it from the arguments
        // before prefilling the phone.
        if (merchant == null) {
            merchant = (ParcelPoiMerchant) getArguments().getSerializable("KEY_MODEL");
        }
        telephoneEdit.setEditorText(merchant.phoneNum);

        districtView = (TextView) view.findViewById(R.id.destination_claim_merchant_district);
        countryCodeView = (TextView) view.findViewById(R.id.destination_claim_merchant_mobile_country_code);

        // Each of these four layouts routes to onClick, which tells them apart by view id.
        view.findViewById(R.id.destination_claim_merchant_mobile_country_code_layout).setOnClickListener(this);
        view.findViewById(R.id.destination_merchant_photo_layout).setOnClickListener(this);
        view.findViewById(R.id.destination_claim_merchant_district_layout).setOnClickListener(this);
        view.findViewById(R.id.destination_claim_merchant_detail_layout).setOnClickListener(this);

        maleRadio = (RadioButton) view.findViewById(R.id.destination_claim_merchant_male);
        femaleRadio = (RadioButton) view.findViewById(R.id.destination_claim_merchant_female);
        ((RadioGroup) view.findViewById(R.id.destination_claim_merchant_sex)).setOnCheckedChangeListener(new SexCheckListener(this));

        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.destination_fragment_claim_merchant_title);
        titleActionView = (TextView) titleView.findViewById(4099);
        // No action is offered until the status has loaded and bindMerchant has run.
        titleActionView.setVisibility(View.INVISIBLE);
        titleView.setOnTitleClickListener(new SubmitTitleClickListener(this));

        loadingLayout = (FrameLayout4Loading) view.findViewById(R.id.destination_fragment_merchant_infor_loading);
        // A refresh tap shows the loading view again and repeats the status request.
        loadingLayout.setRefreashClickListener(new RetryClickListener(this));

        // Called last, because the response callbacks touch every view looked up above.
        requestDistrictMerchant();
    }

    /**
     * Shows a progress dialog and asks for the merchant status. MerchantStatusEvent dismisses
     * the dialog on both success and failure.
     */
    final void requestDistrictMerchant() {
        activity.showProgressDialog(false, "", false, false, "查询审核状态...", null);
        // The response arrives at MerchantStatusEvent, which holds this fragment.
        ModuleManager.getMerchantsSender().getDistrictLocalMerchantsSearch(new MerchantStatusEvent(this), 0);
    }

    /**
     * Loads the phone country list and applies the first entry whose districtID equals
     * countryCode. It stores the id and shows cityName_Combine, a newline, then "+" and cityCode.
     * If nothing matches, neither the model nor the view changes.
     */
    private void applyCountry(int countryCode) {
        // The list comes back as a raw ArrayList, so it is cast twice to reach the element type.
        ArrayList<CityModelForCityList> list = (ArrayList<CityModelForCityList>) (ArrayList) PhoneCountryLoader.loadPhoneCountries().second;
        for (CityModelForCityList item : list) {
            if (item.cityModel.districtID == countryCode) {
                merchant.merchantsModel.countryId = item.cityModel.districtID;
                countryCodeView.setText(item.cityModel.cityName_Combine + "\n" + "+" + item.cityModel.cityCode);
                break;
            }
        }
    }

    final void resetLoading() {
        loadingLayout.showLoadingView();
    }

    /**
     * The parameter shadows the field, and MerchantStatusEvent passes the field itself. This fills
     * the text fields, sex, cover image and country from merchantsModel.
     */
    final void bindMerchant(ParcelPoiMerchant merchant) {
        titleActionView.setVisibility(View.VISIBLE);
        fillFields(merchant, new View[]{telephoneEdit, introductionView, districtView, nameEdit});
        // Only 1 and 2 check a button. Any other value leaves both unchecked. Checking a button
        // fires SexCheckListener, which writes the same value back.
        if (merchant.merchantsModel.sex == 1) {
            maleRadio.setChecked(true);
        } else if (merchant.merchantsModel.sex == 2) {
            femaleRadio.setChecked(true);
        }
        if (!TextUtils.isEmpty(merchant.merchantsModel.coverImg)) {
            ImageLoaderHelper.displayImage(merchant.merchantsModel.coverImg, imageView, null, null);
        }
        try {
            // A non-zero countryId wins; otherwise phoneAreaCode is parsed. With the default
            // "110000" this gives 110000. A non-numeric phoneAreaCode throws
            // NumberFormatException, which is caught here, so the country view keeps its old text.
            int countryCode = merchant.merchantsModel != null
                    && merchant.merchantsModel.countryId != 0 ? merchant.merchantsModel.countryId
                    : Integer.parseInt(merchant.phoneAreaCode);
            applyCountry(countryCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every check runs, so all failing fields get highlighted. The hint is overwritten at each
     * failure, so the toast shows only the last one in the order phone, introduction, name, photo.
     * For example, a missing phone and a missing photo are both highlighted, but the toast shows
     * the photo hint.
     */
    final boolean validateForm() {
        String hint = null;
        // Clears the marks from the previous attempt first, so fields fixed since then lose their
        // error background.
        clearHighlights();
        if (!ValidationUtil.isValidUsername(telephoneEdit.getEditorText())) {
            hint = "信息未填写完整";
            highlightFields(true, telephoneEdit);
        }
        if (StringUtil.isEmpty(introductionView.getText().toString())) {
            hint = "信息未填写完整";
            highlightFields(true, introductionView);
        }
        if (!ValidationUtil.isValidAccount(nameEdit.getEditorText().toString())) {
            hint = "昵称必须是字符的中英文或数字";
            highlightFields(true, nameEdit);
        }

        // The photo is checked through the model rather than a view. It becomes non-empty when
        // bindMerchant's response carries a cover image or when PhotoChooseCallback stores a
        // chosen path.
        if (StringUtil.isEmpty(merchant.merchantsModel.coverImg)) {
            hint = "请上传头像";
            highlightFields(true, imageView);
        }
        if (!TextUtils.isEmpty(hint)) {
            ToastUtil.show(hint);
            return false;
        }
        return true;
    }

    /**
     * True if any of the phone, introduction, name or photo is non-empty. onBackPressed then asks
     * before leaving.
     */
    private boolean hasUnsavedInput() {
        return !StringUtil.isEmpty(telephoneEdit.getEditorText())
                || !StringUtil.isEmpty(introductionView.getText().toString())
                || !StringUtil.isEmpty(nameEdit.getEditorText().toString())
                || !StringUtil.isEmpty(merchant.merchantsModel.coverImg);
    }

    /**
     * Copies only the two edit texts. Introduction, sex, photo, district and country are already
     * written into merchantsModel by their callbacks.
     */
    final void collectInput() {
        merchant.merchantsModel.telePhone = telephoneEdit.getEditorText().toString();
        merchant.merchantsModel.merchantsName = nameEdit.getEditorText().toString();
        // With no district chosen and none in the response, a fixed district name and id 2 are
        // filled in.
        if (StringUtil.isEmpty(merchant.merchantsModel.districtName)) {
            merchant.merchantsModel.districtName = "上海";
            merchant.merchantsModel.districtId = 2;
        }
    }

    private void clearHighlights() {
        highlightFields(false, nameEdit, telephoneEdit, imageView, introductionView);
    }

    @Override
    public boolean onBackPressed() {
        ClickTracker.logClick("c_cancel_certification");
        if (hasUnsavedInput()) {
            // The dialog's second button runs LeaveConfirmListener. The first button has no
            // listener.
            DialogHelper.showDialog(getActivity(), "信息尚未提交，真的要离开吗？",
                    "留在本页", "确定离开", null, new LeaveConfirmListener(this));
            // Returning true consumes the back press. Leaving then happens only through
            // LeaveConfirmListener.
            return true;

        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The country and district pickers return through ActivityStarter result callbacks, and
        // the photo chooser through an ImageChooseCallback.
        if (v.getId() == R.id.destination_claim_merchant_mobile_country_code_layout) {
            PhoneCountryListFragment.start(getActivity(), new CountryPickCallback(this));
        } else if (v.getId() == R.id.destination_merchant_photo_layout) {
            SingleAlbumImageChooser.choose(getActivity(), new PhotoChooseCallback(this));
        } else if (v.getId() == R.id.destination_claim_merchant_district_layout) {
            CityListFragment.start(getActivity(), new DistrictPickCallback(this));
        } else if (v.getId() == R.id.destination_claim_merchant_detail_layout) {
            // The editor starts with the current introduction text. It is added over
            // android.R.id.content, tagged with its class name, and its result comes back through
            // IntroductionUpdateListener.
            GetSelfIntroductions selfIntroductions = new GetSelfIntroductions(introductionView.getText().toString());
            selfIntroductions.setIntroductionListener(new IntroductionUpdateListener(this));
            ActivityStyleHelper.addFragment(getActivity().getSupportFragmentManager(),
                    selfIntroductions,
                    android.R.id.content,
                    selfIntroductions.getClass().getName(),
                    R.anim.gs_activity_push_enter_new,
                    R.anim.gs_activity_push_exit_new,
                    R.anim.gs_activity_pop_enter_new,
                    R.anim.gs_activity_pop_exit_new
            );
        }
    }

    /**
     * Static class holding the fragment explicitly. The radio listeners below follow the same
     * pattern.
     */
    static class SexCheckListener implements RadioGroup.OnCheckedChangeListener {
        final MerchantInforFragment fragment;

        SexCheckListener(final MerchantInforFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
            // Any checked id other than the male button records 2. That includes the -1 that
            // RadioGroup reports when the check is cleared.
            if (checkedId == this.fragment.maleRadio.getId()) {
                this.fragment.merchant.merchantsModel.sex = 1;
            }
            else {
                this.fragment.merchant.merchantsModel.sex = 2;
            }
        }
    }

    static class SubmitTitleClickListener extends CtripTitleClickListener {
        final MerchantInforFragment fragment;

        SubmitTitleClickListener(final MerchantInforFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onButtonClick(final View view) {
            // Ignores rapid repeat taps, so a double tap cannot start two submissions.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            ClickTracker.logClick("c_submit_certification");
            // collectInput runs only after validation passes, so invalid input is never copied
            // into merchantsModel.
            if (this.fragment.validateForm()) {
                this.fragment.collectInput();
                view.setTag(this.fragment.merchant);
                new MerchantClaimClickListener().onClick(view);
            }
        }
    }

    static class RetryClickListener implements View.OnClickListener {
        final MerchantInforFragment fragment;

        RetryClickListener(final MerchantInforFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(final View view) {
            // Shows the loading view again before the new request, replacing the error view.
            this.fragment.resetLoading();
            this.fragment.requestDistrictMerchant();
        }
    }

    static class MerchantStatusEvent implements DataEvent<DistrictLocalMerchantsSearchResponse> {
        final MerchantInforFragment fragment;

        MerchantStatusEvent(final MerchantInforFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(final DistrictLocalMerchantsSearchResponse districtLocalMerchantsSearchResponse) {
            // Dismissed first, so the dialog closes on every success path, including a null
            // response.
            this.fragment.activity.dismissProgressDialog();
            // A null response leaves the content hidden and shows no error.
            if (districtLocalMerchantsSearchResponse != null) {
                if (MerchantInforFragment.isClaimUnderReview(this.fragment, districtLocalMerchantsSearchResponse.status)) {
                    // The info dialog's confirm button finishes the activity, so the form is never
                    // shown during a review.
                    DialogHelper.showInfo(this.fragment.getActivity(), "\u7533\u8bf7\u6b63\u5728\u5ba1\u6838\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85", "\u786e\u5b9a", new ReviewNoticeConfirmListener(this), false);
                }
                else {
                    this.fragment.contentLayout.setVisibility(View.VISIBLE);
                    if (this.fragment.merchant != null) {
                        // The response object itself becomes the merchant's model. Later edits
                        // write into it, and bindMerchant reads it.
                        this.fragment.merchant.merchantsModel = districtLocalMerchantsSearchResponse;
                    }
                    this.fragment.bindMerchant(this.fragment.merchant);
                }
            }
        }

        @Override
        public void onFail(final int errorCode, final ResponseModel responseModel) {
            // Hides the title action and content again so a retry starts from the same state as
            // the first request. The loading layout shows the error and offers the refresh tap.
            this.fragment.titleActionView.setVisibility(View.INVISIBLE);
            this.fragment.contentLayout.setVisibility(View.INVISIBLE);
            this.fragment.activity.dismissProgressDialog();
            this.fragment.loadingLayout.showError(errorCode);
        }

        static class ReviewNoticeConfirmListener implements View.OnClickListener {
            final MerchantStatusEvent event;

            ReviewNoticeConfirmListener(final MerchantStatusEvent event) {
                this.event = event;
            }

            @Override
            public void onClick(final View view) {
                // Closes the whole host activity, not just this fragment.
                this.event.fragment.getActivity().finish();
            }
        }
    }

    static class PhotoChooseCallback implements ImageChooseCallback {
        final MerchantInforFragment fragment;

        PhotoChooseCallback(final MerchantInforFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onImageChosen(final ImageInfo imageInfo) {
            // A null path is ignored and the previous photo stays.
            if (imageInfo.allPath != null) {
                this.fragment.merchant.merchantsModel.coverImg = imageInfo.allPath;
                ImageLoaderHelper.displayImage("file:///" + imageInfo.allPath, this.fragment.imageView, null, null);
            }
        }
    }

    static class DistrictPickCallback implements ActivityStarter.OnActivityResultCallback {
        final MerchantInforFragment fragment;

        DistrictPickCallback(final MerchantInforFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
            // A cancelled pick or missing extras changes nothing, and collectInput
            // may then fall back to its default district.
            if (resultCode == Activity.RESULT_OK && intent.getExtras() != null) {
                // The picker must return a CityModel under "cityModel". Name and id are stored
                // together so collectInput's fallback no longer applies.
                final CityModel cityModel = (CityModel)intent.getExtras().getSerializable("cityModel");
                this.fragment.merchant.merchantsModel.districtName = cityModel.cityName;
                this.fragment.merchant.merchantsModel.districtId = cityModel.districtID;
                this.fragment.districtView.setText(cityModel.cityName);
            }
        }
    }

    static class IntroductionUpdateListener implements IntroductionListener {
        final MerchantInforFragment fragment;

        IntroductionUpdateListener(final MerchantInforFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onIntroductionChanged(final String introduction) {
            // Null is ignored, but an empty string is stored. validateForm then flags the
            // introduction as missing.
            if (introduction != null) {
                this.fragment.merchant.merchantsModel.introduction = introduction;
                this.fragment.introductionView.setText(introduction);
            }
        }
    }

    static class CountryPickCallback implements ActivityStarter.OnActivityResultCallback {
        final MerchantInforFragment fragment;

        CountryPickCallback(final MerchantInforFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
            // Only RESULT_OK applies, and there is no extras check, unlike the district picker.
            if (resultCode == Activity.RESULT_OK) {
                // The id goes into countryId, which bindMerchant prefers over phoneAreaCode. The
                // text uses the same format as applyCountry.
                final CityModel cityModel = (CityModel)intent.getSerializableExtra("cityModel");
                this.fragment.merchant.merchantsModel.countryId = cityModel.districtID;
                this.fragment.countryCodeView.setText(cityModel.cityName_Combine + "\n" + "+" + cityModel.cityCode);
            }
        }
    }

    static class LeaveConfirmListener implements View.OnClickListener {
        final MerchantInforFragment fragment;

        LeaveConfirmListener(final MerchantInforFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(final View view) {
            // If this fragment's manager has a back stack entry, only the fragment is dismissed.
            // Otherwise the whole activity is finished.
            if (this.fragment.getFragmentManager().getBackStackEntryCount() >= 1) {
                this.fragment.dismissSelf();
                return;
            }
            this.fragment.getActivity().finish();
        }
    }
}
