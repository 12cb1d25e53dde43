/*
 * Reads the merchant and district ids from the arguments. When the view is built it asks the
 * server for the agreement text and shows, in a scrolling view, a loading text, the content or a
 * failure text. The next button proceeds only with the box checked. A merchant id above 0 opens
 * AddLicenseFragment for that place; 0 or less builds a ParcelPoiMerchant marked local and opens
 * MerchantInforFragment with it. Either way this activity finishes, so going back skips the
 * agreement.
 */
package ctrip.android.view.destination.merchant.acquirer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.business.districtEx.DistrictUserAgreementSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The merchant agreement (the user agreement read from the server) shown before a claim: once the
 * user agrees, a place's merchant goes on
 * to the license page, a local merchant (no place) to the merchant form.
 */
public class AgreementFragment extends GSBaseFragment {

    /**
     * AddLicenseFragment reads these keys too, because its createArguments delegates here.
     */
    static final String KEY_MERCHANT_ID = "KEY_MERCHANT_ID";
    static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";

    private int merchantId;
    private int districtId;

    /** For the claim of the place merchantId in districtId. */
    public static Bundle createArguments(int merchantId, int districtId) {
        Bundle args = new Bundle();
        args.putInt(KEY_MERCHANT_ID, merchantId);
        args.putInt(KEY_DISTRICT_ID, districtId);
        return args;
    }

    /** For a local merchant, who claims no place. */
    public static Bundle createDefaultArguments() {
        // Merchant id 0 is what sends the next button to the local-merchant branch.
        return createArguments(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            merchantId = args.getInt(KEY_MERCHANT_ID);
            districtId = args.getInt(KEY_DISTRICT_ID);
        }
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        ScrollView scrollView = new ScrollView(getActivity());
        final TextView agreementView = new TextView(getActivity());
        agreementView.setText(R.string.gs_merchant_agreement_loading);
        // type 2 is the user agreement
        ModuleManager.getMerchantsSender().getDistrictUserAgreementSearch(new DataEvent<DistrictUserAgreementSearchResponse>() {
            @Override
            public void onSuccess(DistrictUserAgreementSearchResponse response) {
                agreementView.setText(response.content);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                agreementView.setText(R.string.gs_merchant_agreement_failed);
            }
        }, 2, 0);
        scrollView.addView(agreementView);
        // Height 0 with weight 1 gives the agreement all the space above the checkbox and the
        // button.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        final CheckBox agreeBox = new CheckBox(getActivity());
        agreeBox.setText(R.string.gs_merchant_agreement_agree);
        root.addView(agreeBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button nextButton = new Button(getActivity());
        nextButton.setText(R.string.gs_merchant_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreeBox.isChecked()) {
                    Toast.makeText(getActivity(), R.string.gs_merchant_agreement_required, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any positive id means a place is claimed; createDefaultArguments passes 0 and so
                // reaches the other branch.
                if (merchantId > 0) {
                    GSGenericFragmentActivity.start(getActivity(), AddLicenseFragment.class,
                            AddLicenseFragment.createArguments(merchantId, districtId));
                } else {
                    // The local merchant starts as a fresh object whose only set field here is the
                    // local flag.
                    ParcelPoiMerchant merchant = new ParcelPoiMerchant();
                    merchant.isLoalMerchant = true;
                    GSGenericFragmentActivity.start(getActivity(), MerchantInforFragment.class,
                            MerchantInforFragment.createArguments(merchant));
                }
                getActivity().finish();
            }
        });
        root.addView(nextButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
