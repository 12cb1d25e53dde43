/*
 * Renders the body of a point-of-interest detail page for sights, shopping and entertainment
 * places. onCreateView inflates the layout, stores each child view in a field and starts a loading
 * indicator. Nothing is filled until onDetailModelReady delivers the model; it stops the
 * indicator, stores the model in poiDetail and drives the show helpers. Each helper hides its row
 * when its source data is empty. Otherwise it fills the row and wires a click handler that logs a
 * tracking event and then opens a map, a comment list, a content page or a web page, or passes a
 * number to ErrorDialogHelper. The introduction, ticket, open-time, website and telephone helpers
 * also set the shared hasContent flag, which showDetailSections reads last to hide the whole info
 * block.
 */
package ctrip.android.view.destination.poi.detail;

import ctrip.android.view.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.DistrictPictureAdapter;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.external.PlaceIntroLauncher;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.impression.note.PoiImpressionSection;
import ctrip.android.view.destination.poi.list.map.PoiMapLauncher;
import ctrip.android.view.destination.poi.viewmodel.BasePoiDetailModel;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.RatingBarHelper;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.EllipsedTextViewWithListener;
import ctrip.android.view.destination.util.LoadCallback;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.android.view.destination.widget.HorizontalListView;
import ctrip.android.view.destination.widget.MiddleDialogFragment;
import ctrip.android.view.view.IndexSelectListener;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.BusinessController;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DateHelper;
import ctrip.sender.destination.help.PreferencesHelper;

import java.util.ArrayList;

public class SightBodyFragment extends GSBaseFragment implements DetailModelCallback {

    FrameLayout4Loading loadingView;
    RelativeLayout mapLayout;
    TextView addressText;
    LinearLayout mapContainer;
    /**
     * 出现地图，新用户显示，以及出现红点
     */
    View mapTipView;
    EllipsedTextViewWithListener openTimeText;
    TextView openTimeLabel;
    TextView priceLabel;
    RelativeLayout headerLayout;
    ImageView headerIcon;
    ImageView introIcon;
    TextView headerText;
    private LinearLayout brightContainer;
    /**
     * 显示 简介 按钮
     */
    RelativeLayout introLayout;
    /**
     * 显示 导览 等按钮和信息
     */
    private LinearLayout infoContainer;
    private LinearLayout commentContainer;
    /**
     * 显示印象
     */
    PoiImpressionSection impressionView;
    /**
     * 显示点评列表项
     */
    private RelativeLayout commentLayout;
    private HorizontalListView pictureList;
    private TextView commentUserText;
    private TextView commentDateText;
    private TextView commentContentText;
    private TextView commentCountText;
    private RatingBar commentRating;
    private TextView introText;
    private EllipsedTextViewWithListener introEllipsedText;
    private RelativeLayout officialWebLayout;
    private TextView officialWebText;
    private TextView telephoneText;
    private RelativeLayout telephoneLayout;
    /**
     * 显示电话
     */
    MiddleDialogFragment phoneDialog;
    RelativeLayout openTimeLayout;
    ImageView openTimeIcon;
    /**
     * Label chosen by showOpenTime and read later by its click handler, so it must be set before
     * the row becomes clickable.
     */
    String timeTitle = "";
    /**
     * Multi-line ticket text built only when the ticket row overflows; the ticket click handler
     * passes it to the content page.
     */
    String ticketDetailText = "";
    /**
     * 显示门票
     */
    RelativeLayout ticketLayout;
    private EllipsedTextViewWithListener ticketText;
    ImageView ticketIcon;
    CityModel vacationCity;
    /**
     * Set by onDetailModelReady and read by every show helper and click handler, so none of them
     * may run before the model arrives.
     */
    BasePoiDetailModel poiDetail;
    ViewGroup rootView;
    private View emptyView;



    /**
     * Regex character class of list separators: ASCII and full-width commas and semicolons,
     * period, the enumeration comma, slash and pipe. It splits a telephone field into separate
     * numbers. A period also counts as a separator here.
     */
    private String phoneSeparators = "[,;，；.、//|/]";

    /**
     * Becomes true once any info row has data; showDetailSections hides infoContainer when it is
     * still false after all five rows are processed.
     */
    private boolean hasContent = false;

    /**
     * Shows at most the first three pictures of a comment. For example, five pictures give items 0
     * to 2, while two pictures are shown as they are. An empty list hides the strip.
     */
    private void showCommentPictures(SightCommentItemModel item)
    {
        int defaultImageCount = 3;
        if (item.commentPictruesList.isEmpty())
            pictureList.setVisibility(View.GONE);
        else {
            pictureList.setVisibility(View.VISIBLE);
            ArrayList showImages = new ArrayList();
            if (item.commentPictruesList.size() >= defaultImageCount)
            {
                for (int i = 0; i < defaultImageCount; i++)
                {
                    showImages.add(item.commentPictruesList.get(i));
                }
            }
            else
            {
                // With fewer than three pictures, the model's own list is handed to the adapter
                // instead of a copy.
                showImages = item.commentPictruesList;
            }

            DistrictPictureAdapter adapter = new DistrictPictureAdapter(getActivity());
            adapter.addAll(showImages);
            pictureList.setAdapter(adapter);
            // Sets the strip height to the adapter's item size so the horizontal list is exactly
            // one thumbnail tall.
            pictureList.getLayoutParams().height = adapter.getItemSize();
            pictureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!ClickUtil.isFastDoubleClick()) {
                        ClickTracker.track("c_comments_list");
                        // Tapping any thumbnail opens the full comment list for this place; the
                        // tapped position is ignored and 0 is always passed.
                        PoiCmtListFragment.open(getActivity(), poiDetail.id, poiDetail.joyType, 0);
                    }
                }
            });
        }
    }

    /**
     * Shows the raw telephone field and makes the row open either a direct prompt for a single
     * number or a picker for several. An empty string splits to one empty element and a leading
     * separator gives an empty first element; either case hides the row.
     */
    private void showTelephone(String telephone)
    {
        final String[] numbers = telephone.split(phoneSeparators);
        if (numbers == null || numbers.length == 0 || (StringUtil.isEmpty(numbers[0])))
        {
            telephoneLayout.setVisibility(View.GONE);
        }
        else
        {
            // The label shows the whole unsplit string; splitting only affects what the click
            // offers.
            telephoneText.setText(telephone);
            telephoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtil.isFastDoubleClick()) {
                        ClickTracker.track("c_telephone");

                        // For example, "0571-1234" gives one element and goes straight to the
                        // prompt, while "0571-1234;0571-5678" gives two and opens the picker.
                        if (numbers != null && numbers.length == 1) {
                            ErrorDialogHelper.showDialog(extractDialNumber(numbers[0]), true, ((CtripBaseActivityV2) getActivity()));
                            return;
                        } else {
                            phoneDialog = new MiddleDialogFragment(numbers, new IndexSelectListener() {
                                @Override
                                public void onIndexSelected(int which) {
                                    // Guards against an index past the end of the split array
                                    // before reading the chosen number.
                                    if (numbers.length > which) {
                                        String number = numbers[which];
                                        ErrorDialogHelper.showDialog(extractDialNumber(number), true, ((CtripBaseActivityV2) getActivity()));
                                    }
                                }
                            }, true, null);
                            // The picker is kept in phoneDialog so onResume can remove it later.
                            // commitAllowingStateLoss lets the add go through even after the
                            // activity has saved its state.
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.add(phoneDialog, MiddleDialogFragment.class.getName());
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }
            });
            hasContent = true;
        }
    }

    /**
     * Fills the comment row from the first comment only, with the header showing the place's total
     * comment count; an empty list hides the row.
     */
    private void showComments(ArrayList<SightCommentItemModel> comments)
    {
        if (comments.isEmpty())
            commentLayout.setVisibility(View.GONE);
        else
        {
            commentLayout.setVisibility(View.VISIBLE);
            SightCommentItemModel item = comments.get(0);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("点评 ");
                ssb.append("(");
                ssb.append(poiDetail.commentCount + "条");
                ssb.append(")");
                // Index 2 is the space after the two-character "点评" prefix, so the gray style
                // covers " (N条)". For example, a count of 12 renders "点评 (12条)" with "点评" left in
                // the default style.
                ssb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.PoiDetail_Common_Text_Gray), 2, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            commentCountText.setText(ssb);

            commentUserText.setText(item.commentUserName);
            // The formatted date has its dots replaced by dashes before display.
            commentDateText.setText(DateHelper.getLtEditDateStr(item.commentTime).replace(".", "-"));
            commentContentText.setText(item.commentContent);
            commentRating.setRating(RatingBarHelper.getRatingStar(item.star));
            // Pictures are drawn from the same first comment shown in the text fields above.
            showCommentPictures(item);
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(!ClickUtil.isFastDoubleClick())
                    {
                        ClickTracker.track("c_comments_list");
                        PoiCmtListFragment.open(getActivity(), poiDetail.id, poiDetail.joyType, 0);
                    }
                }
            });
        }
    }

    /**
     * Takes the first number of the list and strips the "-" separators and spaces from it.
     */
    final String extractDialNumber(String raw) {
        String num = "";
        String[] numbers = raw.split(phoneSeparators);
        if (numbers != null) {
            try {
                if (numbers.length > 0) {
                    String number = numbers[0];
                    String[] parts = number.split(",");
                    if (parts != null && parts.length > 0) {
                        String[] fullNums = parts[0].split("-");
                        for (String str : fullNums) {
                            num += str;
                        }
                        return num.replaceAll(" ", "");
                    }
                }
            } catch (Exception e) {
                // Any exception during splitting is printed and the method falls through to return
                // an empty string.
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Shows the map entry only for coordinates that CityModelHelper accepts; rejected coordinates
     * make the container INVISIBLE, so it still takes its layout space. If either coordinate fails
     * to parse, the catch ends the method and the container's visibility is not changed.
     */
    private void showMap()
    {
        try
        {
            double latitude = Double.parseDouble(poiDetail.latitude);
            double longitude = Double.parseDouble(poiDetail.longitude);
            if (!CityModelHelper.isAvailableCoordinate(latitude, longitude))
            {
                mapContainer.setVisibility(View.INVISIBLE);
                return;
            }

            // Reads the flag that the map click later sets to 1.
            int tipType = PreferencesHelper.getInstance(getActivity()).getInt("sp_destination_key_map_new_point_show", 0);
            if (tipType == 0)
            {
            }

            mapContainer.setVisibility(View.VISIBLE);

            mapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track("c_map");
                    mapTipView.setVisibility(View.GONE);
                    // Stores 1 so the read in showMap sees that the map has been opened.
                    PreferencesHelper.getInstance(getActivity()).putInt("sp_destination_key_map_new_point_show", 1);
                    ArrayList<DestinationOverLay> overLays = new ArrayList<>();
                    // Builds a single overlay for this place; the launcher receives a one-item
                    // list.
                    DestinationOverLay overLay = new DestinationOverLay(poiDetail.id, poiDetail.name, poiDetail.latitude,poiDetail.longitude, 0.0, 0.0);
                    try {
                        // An unparsable score is printed and the overlay keeps whatever score it
                        // had from construction.
                        overLay.score = Float.parseFloat(poiDetail.commentScore);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    overLay.hasCollection = poiDetail.hasCollection;
                    overLays.add(overLay);

                    PoiMapLauncher.launch(getActivity(), overLays, poiDetail.joyType, poiDetail.address, poiDetail.traffic, poiDetail.isInChina, poiDetail.districtId);
                }
            });
        }
        catch (Exception e)
        { }
    }

    /**
     * Hides the ticket row only when both price and ticket descriptions are empty. Otherwise it
     * shows them on one line separated by two spaces.
     */
    private void showTicket()
    {
        if (StringUtil.isEmpty(poiDetail.ticketDes) && StringUtil.isEmpty(poiDetail.ticketPriceDes))
        {
            ticketLayout.setVisibility(View.GONE);
        }
        else
        {
            hasContent = true;
            ticketText.setText(poiDetail.ticketPriceDes + "  " + poiDetail.ticketDes);
            // The callback tells whether the ellipsized text was cut off; only then are the expand
            // icon and the click to the full ticket page added.
            ticketText.setLoadCallback(new LoadCallback() {
                @Override
                public void onLoad(boolean hasMore) {
                    if (hasMore) {
                        ticketIcon.setVisibility(View.VISIBLE);
                        // With a price, the full text is price, newline, description; without one,
                        // only the description is used.
                        if (!StringUtil.isEmpty(poiDetail.ticketPriceDes))
                            ticketDetailText = poiDetail.ticketPriceDes + "\n" + poiDetail.ticketDes;
                        else
                            ticketDetailText = poiDetail.ticketDes;

                        ticketLayout.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (!ClickUtil.isFastDoubleClick()) {
                                    ClickTracker.track("c_ticketprice");
                                    PoiContentFragment f = PoiContentFragment.newInstance("门票信息", poiDetail.name, ticketDetailText);

                                    FragmentTransactionHelper.addFragment(getFragmentManager(), f, f.getTagName());
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Shows opening hours from shopTime. Entertainment places get the "营业时间" label and all other
     * types get "开放时间".
     */
    private void showOpenTime()
    {
        if (StringUtil.isEmpty(poiDetail.shopTime))
        {
            openTimeLayout.setVisibility(View.GONE);
        }
        else
        {
            hasContent = true;
            if(poiDetail.joyType == PoiType.FUNNY)
            {
                timeTitle = "营业时间";
            }
            else
            {
                //景点和购物
                timeTitle = "开放时间";
            }
            openTimeLabel.setText(timeTitle);
            openTimeText.setText(poiDetail.shopTime);
            // As with tickets, the detail page is reachable only when the hours text overflows its
            // ellipsized view.
            openTimeText.setLoadCallback(new LoadCallback() {
                @Override
                public void onLoad(boolean hasMore) {
                    if (hasMore) {
                        openTimeIcon.setVisibility(View.VISIBLE);
                        openTimeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (!ClickUtil.isFastDoubleClick()) {
                                    ClickTracker.track("c_opentime");
                                    PoiContentFragment f = PoiContentFragment.newInstance(timeTitle, poiDetail.name, poiDetail.shopTime);

                                    FragmentTransactionHelper.addFragment(getFragmentManager(), f, f.getTagName());
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Builds the row label from whichever of summary, guide and tips are present. For example, all
     * three give "简介、导览与贴士". An empty label hides the row; otherwise the ellipsized text shows the
     * summary.
     */
    private void showIntroduction()
    {
        final SpannableStringBuilder builder = new SpannableStringBuilder();

        if (!StringUtil.isEmpty(poiDetail.summary)) {
            builder.append("简介");
        }

        if (!StringUtil.isEmpty(poiDetail.guide)) {
            builder.append("、导览");

        }

        if (!StringUtil.isEmpty(poiDetail.specialTips)) {
            builder.append("与贴士");
        }

        if (StringUtil.isEmpty(builder.toString()))
        {
            introLayout.setVisibility(View.GONE);
        }
        else {
            hasContent = true;
            introText.setText(builder);
            introEllipsedText.setText(poiDetail.summary);
            introEllipsedText.setLoadCallback(new LoadCallback() {
                @Override
                public void onLoad(boolean hasMore) {
                    if (hasMore) {
                        introIcon.setVisibility(View.VISIBLE);
                        introLayout.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (!ClickUtil.isFastDoubleClick()) {
                                    ClickTracker.track("c_introduction");

                                    // Shopping places open a content page titled with the built
                                    // label. Other types open the place-intro screen with a type
                                    // code.
                                    if (poiDetail.joyType == PoiType.SHOPPING) {
                                        PoiContentFragment f = PoiContentFragment.newInstance(builder.toString(), poiDetail.name, poiDetail.summary);
                                        FragmentTransactionHelper.addFragment(getFragmentManager(), f, f.getTagName());
                                    } else {
                                        // SIGHT passes 11, FUNNY passes 18, and any other type
                                        // keeps 0.
                                        int type = 0;
                                        if (poiDetail.joyType == PoiType.SIGHT) {
                                            type = 11;
                                        } else if (poiDetail.joyType == PoiType.FUNNY) {
                                            type = 18;
                                        }
                                        Intent intent = PlaceIntroLauncher.createPlaceIntroIntent(getActivity(), poiDetail.id, type);
                                        getActivity().startActivity(intent);
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Shows the website row when officalWeb is non-empty; tapping it opens the address in an H5
     * page with an empty title.
     */
    private void showOfficialWeb()
    {
        if (StringUtil.isEmpty(poiDetail.officalWeb))
        {
            officialWebLayout.setVisibility(View.GONE);
        }
        else
        {
            officialWebText.setText(poiDetail.officalWeb);
            officialWebLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtil.isFastDoubleClick()) {
                        ClickTracker.track("c_officialwebsite");
                        H5Launcher.openGSH5Page(getActivity(), poiDetail.officalWeb, "", false);
                    }
                }
            });
            hasContent = true;
        }
    }

    /**
     * Fills the info rows in a fixed order. The hasContent check must come after all five calls,
     * because each of them may set the flag.
     */
    private void showDetailSections()
    {
        showIntroduction();

        showTicket();

        showOpenTime();

        showOfficialWeb();

        showTelephone(poiDetail.telephone);

        if (!hasContent)
            infoContainer.setVisibility(View.GONE);
    }

    /**
     * Inflates the body layout without attaching it to container and caches every child view.
     * These fields must be set before onDetailModelReady runs. The loading indicator started here
     * stays on until the model arrives.
     */
    @Override
    public View onCreateView(View referView, ViewGroup container, Bundle savedInstanceState) {
        View root = getInflater().inflate(R.layout.gs_fragment_poi_detail_body_new_1, null);
        rootView = (ViewGroup)root;

        this.loadingView = (FrameLayout4Loading)root.findViewById(R.id.loading);
        loadingView.startLoading();

        mapLayout = (RelativeLayout) root.findViewById(R.id.poi_detail_addressLayout);

        addressText = (TextView) root.findViewById(R.id.poi_detail_mapText);
        mapContainer = (LinearLayout) root.findViewById(R.id.poi_detail_mapLayout);
        mapTipView = root.findViewById(R.id.poi_detail_map_tip_new);
        openTimeText = (EllipsedTextViewWithListener) root.findViewById(R.id.poi_detail_openTimeText);
        openTimeLabel = (TextView) root.findViewById(R.id.poi_detail_openTimeLabel);
        priceLabel = (TextView) root.findViewById(R.id.poi_detail_priceLable);
        headerLayout = (RelativeLayout) root.findViewById(R.id.poi_detail_commentHeaderLayout);
        headerIcon = (ImageView) root.findViewById(R.id.poi_detail_commentHeaderImg);
        introIcon = (ImageView) root.findViewById(R.id.poi_detail_introIcon2);
        headerText = (TextView) root.findViewById(R.id.poi_detail_commentHeaderText);
        introLayout = (RelativeLayout) root.findViewById(R.id.poi_detail_introLayout);
        infoContainer = (LinearLayout) root.findViewById(R.id.poi_detail_infoLayout);

        commentContainer = (LinearLayout) root.findViewById(R.id.poi_detail_commentLayout);
        // The impression section finds its own views inside root, so it is built after inflation
        // and bound later in onDetailModelReady.
        impressionView = new PoiImpressionSection(getActivity(), root);

        ticketText = (EllipsedTextViewWithListener) root.findViewById(R.id.poi_detail_ticketText);
        ticketLayout = (RelativeLayout) root.findViewById(R.id.poi_detail_ticketLayout);
        ticketIcon = (ImageView) root.findViewById(R.id.poi_detail_ticketIcon);
        openTimeLayout = (RelativeLayout) root.findViewById(R.id.poi_detail_openTimeLayout);
        openTimeIcon = (ImageView) root.findViewById(R.id.poi_detail_openTimeIcon);
        brightContainer = (LinearLayout) root.findViewById(R.id.poi_detail_brightLayout);

        commentLayout = (RelativeLayout)root.findViewById(R.id.poi_detail_commentItemLayout);
        pictureList = (HorizontalListView) root.findViewById(R.id.poi_detail_picture_list);
        commentUserText = (TextView) root.findViewById(R.id.poi_detail_commentUserText);
        commentDateText = (TextView) root.findViewById(R.id.poi_detail_commentDateText);
        commentContentText = (TextView)root.findViewById(R.id.poi_detail_commentContentText);
        commentCountText = (TextView) root.findViewById(R.id.poi_detail_commentCountText);
        commentRating = (RatingBar)root.findViewById(R.id.poi_detail_comment_ratingbar);

        introText = (TextView) root.findViewById(R.id.poi_detail_introText);
        introEllipsedText = (EllipsedTextViewWithListener) root.findViewById(R.id.poi_detail_introEllipsedText);
        officialWebLayout = (RelativeLayout) root.findViewById(R.id.poi_detail_officialWebLayout);
        officialWebText = (TextView) root.findViewById(R.id.poi_detail_officialWebText);
        telephoneText = (TextView) root.findViewById(R.id.poi_detail_telephoneText);
        telephoneLayout = (RelativeLayout) root.findViewById(R.id.poi_detail_telephoneLayout);
        emptyView = root.findViewById(R.id.poi_detail_empty_view);
        return root;
    }

    @Override
    public void onDetailModelReady(BasePoiDetailModel model) {
        loadingView.stopLoading();

        poiDetail = model;

        vacationCity = CityModelHelper.getVactionCityByName(poiDetail.districtName);

        // Picks the tracking page code for the three known place types; any other type keeps the
        // existing PageCode.
        if(poiDetail.joyType == PoiType.SIGHT) {
            PageCode = "location_sort";
        }else if(poiDetail.joyType == PoiType.SHOPPING){
            PageCode = "location_shopping";
        }else if(poiDetail.joyType == PoiType.FUNNY){
            PageCode = "location_entertainment";
        }

        // A missing address is replaced by a fixed placeholder rather than hiding the row.
        String address = StringUtil.isEmpty(poiDetail.address) ? "暂无地址信息" : poiDetail.address;
        addressText.setText(address);

        showMap();

        // Inflates one row per highlight. For example, three highlights add rows 0, 1 and 2, and
        // only row 2 has its bottom divider hidden.
        if (!poiDetail.brightList.isEmpty())
        {
            brightContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) BusinessController.getApplication().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < poiDetail.brightList.size(); i++)
            {
                View brightItem = inflater.inflate(R.layout.gs_fragment_poi_detail_body_bright_list_item_1, null);
                if (i == poiDetail.brightList.size() - 1)
                    brightItem.findViewById(R.id.poi_detail_bright_bottom_line).setVisibility(View.GONE);
                ((TextView) brightItem.findViewById(R.id.poi_detail_bright_text)).setText(poiDetail.brightList.get(i).bright);
                brightContainer.addView(brightItem);
            }
        }

        // The empty view is hidden when there are no comments, no impressions and no journals.
        if (poiDetail.itemList.isEmpty() && poiDetail.userImpressList.isEmpty() && poiDetail.journalCount == 0)
            emptyView.setVisibility(View.GONE);

        showComments(poiDetail.itemList);
        impressionView.bind(this.poiDetail.userImpressList, this.poiDetail.userImpressCount, this.poiDetail.journalCount, this.poiDetail.name, this.poiDetail.poiId, this.poiDetail.id, this.poiDetail.joyType);
        // The description section is appended to commentContainer after the comment row and
        // impressions are bound, before the info rows are filled.
        PoiDescriptionSection introductionSection = new PoiDescriptionSection(poiDetail, this, vacationCity);
        commentContainer.addView(introductionSection.getView());
        showDetailSections();
    }

    /**
     * If a phone-number picker was ever created, it is removed when the fragment resumes, for
     * example after returning from the number prompt.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (phoneDialog != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(phoneDialog);
            transaction.commitAllowingStateLoss();
        }
    }
}
