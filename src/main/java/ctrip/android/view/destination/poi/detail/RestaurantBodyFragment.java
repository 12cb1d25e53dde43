/*
 * Renders the body of a restaurant detail page. onCreateView inflates the layout, caches its views
 * and shows loading frames over the price, impression and address areas. Later, onDetailModelReady
 * receives the loaded model, hides those frames, and fills each section with a model value or with
 * fixed placeholder text. The map, phone, summary and special-tips click listeners read the model
 * field when tapped, so they act on the model most recently delivered. Phone strings are split
 * with one shared separator pattern, both for the choice list and for cleaning the number that
 * gets dialed.
 */
package ctrip.android.view.destination.poi.detail;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.poi.detail.impression.note.PoiImpressionSection;
import ctrip.android.view.destination.poi.list.map.PoiMapLauncher;
import ctrip.android.view.destination.poi.viewmodel.BasePoiDetailModel;
import ctrip.android.view.destination.poi.viewmodel.RestaurantDetailModel;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.android.view.view.ActionSheetDialog;
import ctrip.android.view.view.IndexSelectListener;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.PreferencesHelper;

import java.util.ArrayList;

public class RestaurantBodyFragment extends GSBaseFragment implements DetailModelCallback
{
    /**
     * Receives one description section view each time onDetailModelReady runs.
     */
    private LinearLayout recommendContainer;
    RelativeLayout specialTipsLayout;
    TextView specialTipsText;
    PoiImpressionSection impressView;
    /**
     * Set only in onDetailModelReady. Until then it is null, and no listener that reads it has
     * been attached.
     */
    RestaurantDetailModel model;
    private TextView priceText;
    private TextView priceHintText;
    private TextView cookingStyleText;
    private TextView addressText;
    private LinearLayout mapContainer;
    /**
     * Hint shown on the map entry. The map click hides it and records that hint state as 1 in
     * preferences.
     */
    View mapHintView;
    private RelativeLayout mapLayout;
    private TextView recommendFoodText;
    private TextView shopTimeText;
    private TextView telephoneText;
    private LinearLayout phoneContainer;
    private RelativeLayout phoneLayout;
    private TextView summaryTitleText;
    private TextView summaryText;
    private LinearLayout summaryContainer;
    private ImageView arrowImage;
    private FrameLayout4Loading priceLoading;
    private FrameLayout4Loading impressLoading;
    private FrameLayout4Loading addressLoading;
    /**
     * Character class: a match on any single ASCII or full-width comma or semicolon, a dot, an
     * enumeration comma, a slash or a pipe splits phone strings. The doubled slash adds nothing to
     * the class.
     */
    private String separatorPattern ="[,;，；.、//|/]";

    /**
     * Prefixes the dish list with a fixed label and styles the two parts differently. The label is
     * five characters long, so for "A,B" the label style covers 0 to 5 and the title style covers
     * 5 to 8.
     */
    private SpannableStringBuilder buildRecommendText(String args)
    {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String tag = "推荐菜: ";
        ssb.append(tag).append(args);
        ssb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.longList_EN_text_checkin_lable), 0, tag.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.longList_EN_text_checkin_title), tag.length(), ssb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Reads latitude and longitude from the model, so it must run after the model is assigned. A
     * null or unparseable coordinate throws inside the try and is swallowed, which leaves the
     * container's visibility as it was.
     */
    private void updateMapEntry()
    {
        try
        {
            if (!CityModelHelper.isAvailableCoordinate(Double.parseDouble(model.latitude), Double.parseDouble(model.longitude)))
            {
                // INVISIBLE rather than GONE keeps the container's space in the layout.
                mapContainer.setVisibility(View.INVISIBLE);
            }
            else
            {
                if (PreferencesHelper.getInstance(getActivity()).getInt("sp_destination_key_map_new_point_show", 0) == 0)
                {

                }
                mapContainer.setVisibility(View.VISIBLE);
                mapLayout.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // Runs on tap, after the model has been delivered, so the overlay uses the
                        // current model's fields.
                        ClickTracker.trackClick("c_map");
                        mapHintView.setVisibility(View.GONE);
                        PreferencesHelper.getInstance(getActivity()).putInt("sp_destination_key_map_new_point_show", 1);
                        ArrayList<DestinationOverLay> list = new ArrayList<DestinationOverLay>();
                        // Builds a single overlay for this restaurant. The two trailing zero
                        // arguments are passed as given.
                        DestinationOverLay overlay = new DestinationOverLay(
                                model.id, model.name,
                                model.latitude,
                                model.longitude,
                                0.0, 0.0);
                        if (!StringUtil.isEmpty(model.commentScore))
                        {
                            // A non-numeric score throws NumberFormatException here, inside the
                            // listener and outside the outer try.
                            overlay.score = Float.parseFloat(model.commentScore);
                        }
                        overlay.hasCollection = model.hasCollection;
                        overlay.newPrice = model.price;
                        list.add(overlay);
                        PoiMapLauncher.launch(getActivity(), list, model.joyType, model.address, model.traffic, model.isInChina,model.districtId);
                    }
                });
            }
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Called only with a non-empty telephone string. Input made only of separators, such as ",",
     * splits to an empty array, so the container's visibility and the click handler are left
     * unchanged.
     */
    private void showPhoneNumbers(String args)
    {
        // For "021-1234 5678,021-8765" this yields two entries. The same array feeds both the
        // one-number case and the choice sheet.
        final String[] ss = args.split(separatorPattern);
        if(ss != null && ss.length != 0)
        {
            phoneContainer.setVisibility(View.VISIBLE);
            phoneLayout.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    ClickTracker.trackClick("c_call");
                    // A single number is dialed directly. Two or more numbers open an action sheet
                    // listing the raw split strings.
                    if(ss != null && ss.length == 1)
                    {
                        ErrorDialogHelper.callPhone(normalizePhone(ss[0]), true, (CtripBaseActivityV2)getActivity());
                    }
                    else
                    {

                        ActionSheetDialog.show(getActivity(), null, ss, null , new IndexSelectListener()
                        {

                            @Override
                            public void onSelected(int index)
                            {

                                // Guards against an index past the end of the array before reading
                                // the chosen entry.
                                if(ss.length > index)
                                {
                                    String phone = ss[index];
                                    ErrorDialogHelper.callPhone(normalizePhone(phone), true, (CtripBaseActivityV2)getActivity());
                                }

                            }
                        });
                    }
                }
            });
        }

    }

    // Keeps only the first number and strips dashes and spaces from it
    final String normalizePhone(String rawPhoneText)
    {
        String rawPhone = "";
        // Splits again with the shared pattern, so a whole unsplit string can also be passed in.
        // Trace: "021-1234 5678" gives "021" and "1234 5678", which join to "0211234 5678" and
        // then become "02112345678" once spaces are removed.
        String[] phones = rawPhoneText.split(separatorPattern);
        if(phones != null && phones.length >0)
        {
            try
            {
                // The pattern already splits on ASCII commas, so this split leaves phones[0]
                // unchanged.
                String[] aPhones = phones[0].split(",");
                if (aPhones != null && aPhones.length > 0)
                {
                    String[] tempPhones = aPhones[0].split("-");
                    StringBuilder sb = new StringBuilder();
                    for (String k : tempPhones)
                    {
                        sb.append(k);
                    }
                    rawPhone = sb.toString();
                    rawPhone = rawPhone.replaceAll(" ", "");
                    return rawPhone;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }


        // Reached only if the input yields no pieces or an exception occurs; the result is then an
        // empty string.
        return rawPhone;
    }


    /**
     * Acts only when all three loading frames were found. If any is missing, none of them is
     * shown, and stopLoading skips them the same way.
     */
    private void startLoading()
    {
        if(priceLoading == null || impressLoading == null || addressLoading == null)
        {
            return;
        }
        priceLoading.showLoading();
        impressLoading.showLoading();
        addressLoading.showLoading();
    }

    /**
     * Puts the currency symbol that StringUtil returns for "RMB" in front of the price. For price
     * "80" and a one-character symbol, the rmb style covers 0 to 1 and the price style covers 1 to
     * 3.
     */
    private SpannableStringBuilder buildPriceText(String price)
    {
        SpannableStringBuilder sbBuilder = new SpannableStringBuilder();
        String unitText = StringUtil.getCurrencySymbol("RMB");
        sbBuilder.append(unitText).append(price);
        sbBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.font_spec_color_text_popup_rmb), 0, unitText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.font_spec_color_text_price_init), unitText.length(), sbBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sbBuilder;
    }

    private void stopLoading()
    {
        if(priceLoading == null || impressLoading == null || addressLoading == null)
        {
            return;
        }
        priceLoading.hideLoading();
        impressLoading.hideLoading();
        addressLoading.hideLoading();
    }

    @Override
    public View onCreateView(View view, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates with a null parent, so the returned root is attached by the fragment machinery
        // rather than here.
        View rootView = getInflater().inflate(R.layout.fragment_restaurant_detail_body, null);
        priceLoading = (FrameLayout4Loading) rootView.findViewById(R.id.price_loading_layout);
        impressLoading = (FrameLayout4Loading) rootView.findViewById(R.id.impression_loading_layout);
        addressLoading = (FrameLayout4Loading) rootView.findViewById(R.id.address_loading_layout);
        priceText = (TextView) rootView.findViewById(R.id.price_text);
        priceHintText = (TextView) rootView.findViewById(R.id.price_hint_text);
        cookingStyleText = (TextView) rootView.findViewById(R.id.cooking_style_text);
        addressText = (TextView) rootView.findViewById(R.id.address_text);
        mapContainer = (LinearLayout)rootView.findViewById(R.id.address_map_container);
        mapHintView = rootView.findViewById(R.id.map_entry_hint);
        mapLayout = (RelativeLayout)rootView.findViewById(R.id.address_map_layout);
        shopTimeText = (TextView)rootView.findViewById(R.id.shop_time_text);
        telephoneText = (TextView)rootView.findViewById(R.id.telephone_text);
        phoneContainer = (LinearLayout)rootView.findViewById(R.id.telephone_container);
        phoneLayout = (RelativeLayout)rootView.findViewById(R.id.telephone_layout);
        recommendFoodText = (TextView)rootView.findViewById(R.id.recommend_food_text);
        summaryText = (TextView)rootView.findViewById(R.id.summary_text);
        summaryContainer = (LinearLayout)rootView.findViewById(R.id.summary_container);
        arrowImage = (ImageView)rootView.findViewById(R.id.right_arrow);
        summaryTitleText = (TextView)rootView.findViewById(R.id.summary_title_text);
        specialTipsLayout = (RelativeLayout)rootView.findViewById(R.id.special_tips_layout);
        specialTipsText = (TextView)rootView.findViewById(R.id.special_tips_text);
        impressView = new PoiImpressionSection(getActivity(), rootView);
        recommendContainer = (LinearLayout)rootView.findViewById(R.id.recommend_container);
        // Called last, after the loading frames have been looked up; with an earlier call the null
        // check would skip all of them.
        startLoading();
        return rootView;
    }

    @Override
    public void onDetailModelReady(BasePoiDetailModel detailModel)
    {
        // The cast throws ClassCastException if a different BasePoiDetailModel subtype is
        // delivered.
        this.model = (RestaurantDetailModel)detailModel;
        stopLoading();
        PageCode = "location_restaurant";
        // A price of "0" is treated like a missing price. The hint is hidden and placeholder text
        // is shown instead of the formatted amount.
        if(!StringUtil.isEmpty(this.model.price) && !"0".equalsIgnoreCase(this.model.price))
        {
            priceText.setText(buildPriceText(this.model.price));
        }
        else
        {
            priceHintText.setVisibility(View.GONE);
            priceText.setText("暂无价格");
        }
        String cookingType = "暂无菜系";
        if(!StringUtil.isEmpty(model.cookingStyles))
        {
            cookingType =model.cookingStyles;
        }
        cookingStyleText.setText(cookingType);
        String address = "暂无地址信息";
        if(!StringUtil.isEmpty(this.model.address))
        {
            address = this.model.address;
        }
        addressText.setText(address);
        // Must follow the assignment of model, because the map entry and its click handler read
        // the coordinates from it.
        updateMapEntry();

        // A new section is created and appended on every delivery, so repeated calls stack
        // additional description views in the container.
        PoiDescriptionSection descriptionSection = new PoiDescriptionSection(this.model, RestaurantBodyFragment.this, null);
        recommendContainer.addView(descriptionSection.createView());

        String shopTime = "暂无营业时间";
        if(!StringUtil.isEmpty(this.model.shopTime))
        {
            shopTime = this.model.shopTime;
        }
        shopTimeText.setText(shopTime);
        summaryTitleText.setText("餐馆简介");
        String summary = "暂无介绍信息";
        if(!StringUtil.isEmpty(this.model.summary))
        {
            summary =this.model.summary;
        }

        summaryText.setText(summary);

        // Only a real summary gets a click handler that opens the full text. Without one, the
        // arrow is hidden but keeps its space.
        if(!StringUtil.isEmpty(this.model.summary))
        {
            summaryContainer.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // ClickUtil.isFastDoubleClick filters out repeated taps so that only one content
                    // fragment is added.
                    if(!ClickUtil.isFastDoubleClick())
                    {
                        ClickTracker.trackClick("c_more");
                        // The title combines the model's joy type name with a fixed suffix, while
                        // the body passed along is the unplaceheld summary.
                        String title = model.joyType.name + "简介";
                        PoiContentFragment fragment = PoiContentFragment.newInstance(title, model.name, model.summary);
                        FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, fragment.getTagName());
                    }
                }
            });
        }
        else
        {
            arrowImage.setVisibility(View.INVISIBLE);
        }

        SpannableStringBuilder foodText;
        if(StringUtil.isEmpty(this.model.recommendFood))
        {
            foodText = new SpannableStringBuilder("暂无推荐菜");
        }
        else
        {
            foodText= buildRecommendText(this.model.recommendFood);
        }
        recommendFoodText.setText(foodText);

        // The raw telephone string is displayed unchanged. Splitting and cleaning happen only when
        // a number is dialed.
        String phoneNumberText = "暂无电话";
        if(!StringUtil.isEmpty(this.model.telephone))
        {
            phoneNumberText = this.model.telephone;
        }
        telephoneText.setText(phoneNumberText);
        if(!StringUtil.isEmpty(model.telephone))
        {
            showPhoneNumbers(model.telephone);
        }
        // When there are no tips, the layout keeps whatever visibility it has in the inflated
        // layout.
        if(!StringUtil.isEmpty(model.specialTips))
        {
            specialTipsLayout.setVisibility(View.VISIBLE);
            specialTipsText.setText(model.specialTips);
            specialTipsLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(!ClickUtil.isFastDoubleClick())
                    {
                        ClickTracker.trackClick("c_prompt");
                        String title = "特别提示";
                        PoiContentFragment fragment = PoiContentFragment.newInstance(title, model.name, model.specialTips);
                        FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, fragment.getTagName());
                    }
                }
            });
        }

        // Hands the impression list, counts and identifiers to the section built in onCreateView.
        // That section was constructed with the root view, so it must exist before this call.
        impressView.bind(this.model.userImpressList,
                this.model.userImpressCount,
                this.model.journalCount,
                this.model.name,
                this.model.poiId,
                this.model.id,
                this.model.joyType);
    }
}
