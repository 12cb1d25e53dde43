/*
 * Gathers the claim into one ParcelPoiMerchant. onCreate marks it as a non-local merchant for the
 * place id in the arguments, and the two photo boxes store the chosen file paths in it as soon as
 * a photo is picked. The submit button copies the three text fields into it and checks that every
 * field and both photos are present. It then sets the object as the pressed view's tag and runs
 * MerchantClaimClickListener on that view, which is how the claim reaches the sending code.
 */
package ctrip.android.view.destination.merchant.acquirer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.pic.chooser.ImageChooseCallback;
import ctrip.android.view.destination.common.pic.chooser.SingleAlbumImageChooser;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.base.core.util.ClickUtil;
import ctrip.foundation.util.StringUtil;

/**
 * The claim of a place's merchant: the claimant's name, phone and id card (number and photo) and
 * the place's business license photo; "submit" hands the form to {@link MerchantClaimClickListener},
 * which uploads the photos and sends the claim.
 */
public class AddLicenseFragment extends GSBaseFragment {

    /**
     * The single claim object, filled piece by piece: photo paths are written when picked, text
     * fields only on submit.
     */
    private ParcelPoiMerchant merchant = new ParcelPoiMerchant();
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText cardNumEdit;
    private AddNewPicView cardPicView;
    private AddNewPicView licensePicView;

    /** For the claim of the place merchantId in districtId. */
    public static Bundle createArguments(int merchantId, int districtId) {
        // Delegates so both pages share AgreementFragment's keys; onCreate reads KEY_MERCHANT_ID
        // back.
        return AgreementFragment.createArguments(merchantId, districtId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "Certification";
        Bundle args = getArguments();
        // Set before the argument check so the flag holds even without arguments. resId is then
        // left as ParcelPoiMerchant sets it.
        merchant.isLoalMerchant = false;
        if (args != null) {
            merchant.resId = args.getInt(AgreementFragment.KEY_MERCHANT_ID);
        }
    }

    /**
     * Single-line input with a string resource as its hint, appended to parent.
     */
    private EditText addEdit(LinearLayout parent, int hint) {
        EditText edit = new EditText(getActivity());
        edit.setHint(hint);
        edit.setSingleLine(true);
        parent.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    private AddNewPicView addPicView(LinearLayout parent, int tip) {
        AddNewPicView picView = new AddNewPicView(getActivity());
        picView.setTipName(getString(tip));
        // 120dp converted to pixels with the display density, for example 360px at density 3.
        int height = (int) (120 * getResources().getDisplayMetrics().density);
        parent.addView(picView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return picView;
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(root);

        nameEdit = addEdit(root, R.string.gs_merchant_hint_name);
        phoneEdit = addEdit(root, R.string.gs_merchant_hint_phone);
        cardNumEdit = addEdit(root, R.string.gs_merchant_hint_card_number);
        cardPicView = addPicView(root, R.string.gs_merchant_tip_card_pic);
        cardPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleAlbumImageChooser.choose(getActivity(), new ImageChooseCallback() {
                    @Override
                    public void onImageChosen(ImageInfo imageInfo) {
                        // A result without a path is ignored, keeping any earlier photo and path.
                        if (imageInfo.allPath != null) {
                            merchant.cardPicPath = imageInfo.allPath;
                            cardPicView.setImagePath(imageInfo.allPath);
                        }
                    }
                });
            }
        });
        licensePicView = addPicView(root, R.string.gs_merchant_tip_license_pic);
        licensePicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleAlbumImageChooser.choose(getActivity(), new ImageChooseCallback() {
                    @Override
                    public void onImageChosen(ImageInfo imageInfo) {
                        if (imageInfo.allPath != null) {
                            // Same as the card photo, but stored as the license path.
                            merchant.licensePicPath = imageInfo.allPath;
                            licensePicView.setImagePath(imageInfo.allPath);
                        }
                    }
                });
            }
        });

        Button submitButton = new Button(getActivity());
        submitButton.setText(R.string.gs_merchant_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a second tap that comes right after the first, so the claim is not handed
                // on twice.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The text is read only now and trimmed, so input of only whitespace fails the
                // checks below.
                merchant.name = nameEdit.getText().toString().trim();
                merchant.phoneNum = phoneEdit.getText().toString().trim();
                merchant.cardNum = cardNumEdit.getText().toString().trim();
                // the card type stays as chosen (none unless set): the number and photo are what is sent
                if (StringUtil.isEmpty(merchant.name) || StringUtil.isEmpty(merchant.phoneNum)
                        || StringUtil.isEmpty(merchant.cardNum) || StringUtil.isEmpty(merchant.cardPicPath)) {
                    Toast.makeText(getActivity(), R.string.gs_merchant_fill_all, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The license photo is checked separately, through hasLicensePic, and its tip text
                // serves as the message.
                if (!merchant.hasLicensePic()) {
                    Toast.makeText(getActivity(), R.string.gs_merchant_tip_license_pic, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener gets the claim only through the view's tag, so the tag must be set
                // before onClick. A new listener is created for each submit.
                v.setTag(merchant);
                new MerchantClaimClickListener().onClick(v);
            }
        });
        root.addView(submitButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }
}
