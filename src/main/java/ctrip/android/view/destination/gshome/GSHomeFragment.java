/*
 * Builds the guide-community home screen. createContentView inflates the layout and wires its
 * click handlers, then onActivityCreated calls refreshHomeData, which fills the location row and
 * requests the main district data; the response appends cards to the subject, want-go and guide
 * containers. When no city is known, a background locate through startupLocationCallBack fills the
 * city field. Tapping the local-guide button runs requestNearestCity, which either opens the place
 * page for the known city or searches for the nearest city around the cached coordinate. The
 * location flow shares the locationCancelled and locationDialogShown flags with the loading and
 * retry dialogs, so a cancel suppresses late responses and at most one retry dialog is shown at a
 * time.
 */
package ctrip.android.view.destination.gshome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.location.CTLocation;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationUtil;
import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.citylist.CityListFragment4District;
import ctrip.android.view.destination.common.LoadModeSettings;
import ctrip.android.view.destination.dest.subject.SubjectTabFragment;
import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.gshome.around.GSAroundCityActivity;
import ctrip.android.view.destination.gshome.around.GSHomeHotThemeFragment;
import ctrip.android.view.destination.gshome.view.FlowTipView;
import ctrip.android.view.destination.gshome.view.GSHomeBarnerView;
import ctrip.android.view.destination.gshome.view.HomeUnitView;
import ctrip.android.view.destination.gshome.view.SlipViewHelper;
import ctrip.android.view.destination.gshome.view.UnitCardModel;
import ctrip.android.view.destination.local.LocalHomeRecFragment;
import ctrip.android.view.destination.search.DestHomeSuggestFragment;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.view.destination.support.IGSLocalCallBack;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.android.view.destination.widget.PlusMenuPopup;
import ctrip.android.view.voice.util.VoiceLauncher;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.DestinationDb;
import ctrip.business.districtEx.DistrictMainSearchResponse;
import ctrip.business.districtEx.DistrictMyCommunityNumberSearchResponse;
import ctrip.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.business.districtEx.model.BaseDistrictInfoModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.help.PreferencesHelper;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment whose view fields are set only in createContentView; refreshHomeData, the location
 * callbacks and the lifecycle methods all dereference them, so they depend on that method having
 * run first.
 */
public class GSHomeFragment
extends GSBaseFragment {
    private FrameLayout domesticContainer;
    /**
     * Current district; null until a locate or nearest-city search supplies one. The null check
     * decides both the location row label and whether requestNearestCity searches or opens the
     * place page directly.
     */
    CityModel city;
    FrameLayout4Loading loadingLayout;
    TextView locationText;
    View myCommunityView;
    private FrameLayout overseasContainer;
    SenderResultModel nearCitySearch;
    ImageView communityBadge;
    private ImageView cityIcon;
    private TextView cityLabel;
    GSHomeBarnerView bannerView;
    FlowTipView flowTipView;
    private BroadcastReceiver connectivityReceiver;
    LinearLayout specialSubjectContainer;
    LinearLayout wantGoContainer;
    LinearLayout localGuideButton;
    LinearLayout localRecButton;
    LinearLayout guideContainer;
    private ImageView voiceButton;
    /**
     * Scene value handed unchanged to VoiceLauncher.startVoice when the voice button is tapped.
     */
    int voiceScene = 6;
    /**
     * Set while a retry dialog is on screen, so that overlapping failures from the locate and the
     * nearest-city search open only one dialog; either dialog button clears it.
     */
    boolean locationDialogShown = false;
    private View.OnClickListener cityListClickListener;
    private View.OnClickListener mainClickListener;
    /**
     * Coordinates sent as strings with the main and nearest-city requests; they stay "0", as set
     * in the constructor, until refreshHomeData or requestNearestCity finds a cached coordinate.
     */
    String latitude;
    String longitude;
    /**
     * Set by the loading dialog's cancel button; the location callbacks check it and drop their
     * results, so a user who cancels is not navigated to a page afterwards.
     */
    boolean locationCancelled;
    IGSLocalCallBack locationCallBack;
    View.OnClickListener cancelClickListener;
    View.OnClickListener dialogCancelListener;
    IGSLocalCallBack startupLocationCallBack;
    /**
     * True unless the current city's country is Global; passed to the main search and to
     * LocalHomeRecFragment, and recomputed only in refreshHomeData when a city is known.
     */
    boolean domesticSearch = true;

    /**
     * All listeners and callbacks are built here, so they exist before any view is bound.
     * locationCallBack reads the cancelClickListener and dialogCancelListener fields only when its
     * callbacks run, by which time the later assignments below have set them.
     */
    public GSHomeFragment() {
        this.cityListClickListener = new View.OnClickListener(){

            public void onClick(View v) {
                switch (v.getId()) {
                    // The boolean passed to CityListFragment4District.open is false here and true
                    // for the overseas button, so one listener serves both containers by switching
                    // on the view id.
                    case R.id.domesticBtn: {
                        ClickTracker.log("c_domestic_destination");
                        CityListFragment4District.open(GSHomeFragment.this.getActivity(), false);
                        break;
                    }
                    case R.id.overseasBtn: {
                        ClickTracker.log("c_overseas_destination");
                        CityListFragment4District.open(GSHomeFragment.this.getActivity(), true);
                        break;
                    }
                }
            }
        };
        this.mainClickListener = new View.OnClickListener(){

            public void onClick(View v) {
                // Every click returns early when Checker.needBreak reports true for the host
                // activity, before any tracking or navigation.
                if (Checker.needBreak(GSHomeFragment.this.getActivity())) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.communityMsgSet: {
                        GSHomeFragment.this.goBack();
                        break;
                    }
                    case R.id.layout_my_community: {
                        ClickTracker.log("c_my_community");
                        // A logged-in member goes straight to the user page; anyone else is sent
                        // through login first.
                        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
                            H5Launcher.openH5(GSHomeFragment.this.getActivity(), "", DestinationUrls.userPath);
                            break;
                        }
                        LoginHelper.startLogin(GSHomeFragment.this.getActivity(), new ActivityStarter.OnActivityResultCallback(){

                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                // The user page opens only after a successful login.
                                if (resultCode == Activity.RESULT_OK) {
                                    H5Launcher.openH5(GSHomeFragment.this.getActivity(), "", DestinationUrls.userPath);
                                }
                            }
                        });
                    }
                }
            }
        };
        this.latitude = "0";
        this.longitude = "0";
        this.locationCancelled = false;
        // Callback for a user-triggered retry. On success it ignores the city it receives and
        // calls requestNearestCity again, which reads LocationUtil's cached coordinate and, while
        // city is still null, sends a new nearest-city search.
        this.locationCallBack = new IGSLocalCallBack(){

            @Override
            public void onSucess(CityModel city, GeoAddress cityInfo) {
                // The loading dialog is dismissed before the cancel check, so it closes even when
                // the result is then dropped.
                GSHomeFragment.this.dismissLoadingDialog();
                if (GSHomeFragment.this.locationCancelled) {
                    return;
                }
                GSHomeFragment.this.requestNearestCity();
            }

            @Override
            public void onFail(CTLocation.CTLocationFailType failType) {
                block3 : {
                    // Unlike onSucess, a cancelled failure returns before dismissing the loading
                    // dialog.
                    if (GSHomeFragment.this.locationCancelled) {
                        return;
                    }
                    GSHomeFragment.this.dismissLoadingDialog();
                    // Leaves the labelled block when a retry dialog is already showing, so a
                    // second failure does not stack another dialog.
                    if (GSHomeFragment.this.locationDialogShown) break block3;
                    GSHomeFragment.this.locationDialogShown = true;
                    DialogHelper.showDialog(GSHomeFragment.this.getActivity(), "\u5b9a\u4f4d\u5931\u8d25", "\u91cd\u8bd5", "\u53d6\u6d88", new View.OnClickListener(){

                        // Retry clears both flags, replaces the loading dialog with a cancellable
                        // locating one and starts another locate into this same callback, so
                        // retries can repeat until a success or a cancel.
                        public void onClick(View v) {
                            GSHomeFragment.this.locationCancelled = false;
                            GSHomeFragment.this.locationDialogShown = false;
                            GSHomeFragment.this.dismissLoadingDialog();
                            GSHomeFragment.this.showLoadingDialog(false, "", true, false, "\u5b9a\u4f4d\u4e2d", GSHomeFragment.this.cancelClickListener);
                            CityModelHelper.startLocating(GSHomeFragment.this.locationCallBack);
                        }
                    }, GSHomeFragment.this.dialogCancelListener);
                }
            }
        };
        this.cancelClickListener = new View.OnClickListener(){

            public void onClick(View v) {
                Log.e("GSHOME", "\u70b9\u51fb\u53d6\u6d88");
                // Only the flag is set; pending locate and search callbacks see it and discard
                // their results.
                GSHomeFragment.this.locationCancelled = true;
            }
        };
        this.dialogCancelListener = new View.OnClickListener(){

            public void onClick(View v) {
                // Clearing the flag lets the next failure show a retry dialog again.
                GSHomeFragment.this.locationDialogShown = false;
            }
        };
        // Background locate that refreshHomeData starts when no city is known. On success it
        // stores the city, updates the label and rebinds both location buttons to the located
        // district. A failure changes nothing, so the generic label and district-less handlers set
        // by refreshHomeData stay in place.
        this.startupLocationCallBack = new IGSLocalCallBack(){

            @Override
            public void onSucess(final CityModel citypost, GeoAddress cityInfo) {
                if (citypost == null || Checker.needBreak(GSHomeFragment.this)) {
                    return;
                }
                GSHomeFragment.this.city = citypost;
                GSHomeFragment.this.locationText.setText("\u6211\u5728" + citypost.cityName);
                GSHomeFragment.this.localGuideButton.setOnClickListener(new View.OnClickListener(){

                    public void onClick(View v) {
                        GSHomeFragment.this.requestNearestCity();
                    }
                });
                GSHomeFragment.this.localRecButton.setOnClickListener(new View.OnClickListener(){

                    public void onClick(View v) {
                        ClickTracker.log("localRec");
                        // Uses the captured citypost rather than the city field, so this button
                        // keeps the located district even if city is later replaced.
                        LocalHomeRecFragment.startWithDistrict(GSHomeFragment.this.getActivity(), citypost.districtID, citypost.cityName, GSHomeFragment.this.domesticSearch);
                    }
                });
            }

            @Override
            public void onFail(CTLocation.CTLocationFailType failType) {
            }
        };
    }

    /**
     * Sets the header title and routes both header buttons through mainClickListener, which tells
     * them apart by view id.
     */
    private void initHeader(View headerView) {
        ((TextView)headerView.findViewById(R.id.headerTitle)).setText("\u653b\u7565\u793e\u533a");
        this.communityBadge = (ImageView)headerView.findViewById(R.id.communityBadge);
        headerView.findViewById(R.id.communityMsgSet).setOnClickListener(this.mainClickListener);
        headerView.findViewById(R.id.layout_my_community).setOnClickListener(this.mainClickListener);
    }

    /**
     * One-shot notice: a stored value of 1 is reset to 0 before the toast, so each time the flag
     * is set to 1 the toast appears on only the next resume.
     */
    private void showSavedNotice() {
        if (PreferencesHelper.getInstance(this.getSafeContext()).getInt("sp_destination_key_dest_home_ite_save_barner_show", 0) == 1) {
            PreferencesHelper.getInstance(this.getSafeContext()).putInt("sp_destination_key_dest_home_ite_save_barner_show", 0);
            Toast.makeText(this.getSafeContext(), "\u6e38\u8bb0\u5df2\u4fdd\u5b58\u5728\u201c\u6e38\u8bb0-\u6211\u7684\u6e38\u8bb0\u201d\u4e2d", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The badge is hidden before the request and shown only if the four counts add up to more than
     * zero. For example, 0 activities, 2 infos, 0 journals and 0 letters sum to 2 and show it; a
     * null response or a failure leaves it hidden.
     */
    private void loadCommunityBadge() {
        this.communityBadge.setVisibility(View.GONE);
        ModuleManager.getDestinationActivitySender().searchDistrictMyCommunityNumber(new DataEvent<DistrictMyCommunityNumberSearchResponse>(){

            @Override
            public void onSuccess(DistrictMyCommunityNumberSearchResponse responseModel) {
                if (Checker.needBreak(GSHomeFragment.this)) {
                    return;
                }
                if (responseModel != null && responseModel.activityCount + responseModel.infoCount + responseModel.journalCount + responseModel.letterCount > 0) {
                    GSHomeFragment.this.communityBadge.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
            }
        }, 0);
    }

    /**
     * Runs on creation and on each tap of the loading layout's refresh button. It refreshes the
     * coordinates and sets the location row from city, or falls back to a generic label and starts
     * a background locate. It then shows the loading states and sends the main search, whose
     * callback fills the page.
     */
    final void refreshHomeData() {
        // District id 0 is sent when no city is known.
        int id = 0;
        if (LocationUtil.getCachedCoordinate() != null) {
            this.latitude = "" + LocationUtil.getCachedCoordinate().getLatitude();
            this.longitude = "" + LocationUtil.getCachedCoordinate().getLongitude();
        }
        // With a known city, both buttons act on that district. Without one, local recommendations
        // open without a district, and a later locate through startupLocationCallBack may rebind
        // both buttons.
        if (this.city != null) {
            id = this.city.districtID;
            this.domesticSearch = this.city.countryEnum != CityModel.CountryEnum.Global;
            this.locationText.setText("\u6211\u5728" + this.city.cityName);
            this.localGuideButton.setOnClickListener(new View.OnClickListener(){

                public void onClick(View v) {
                    ClickTracker.log("c_localguide");
                    GSHomeFragment.this.requestNearestCity();
                }
            });
            this.localRecButton.setOnClickListener(new View.OnClickListener(){

                public void onClick(View v) {
                    LocalHomeRecFragment.startWithDistrict(GSHomeFragment.this.getActivity(), GSHomeFragment.this.city.districtID, GSHomeFragment.this.city.cityName, GSHomeFragment.this.domesticSearch);
                }
            });
        } else {
            this.locationText.setText("\u5f53\u524d\u57ce\u5e02");
            this.localGuideButton.setOnClickListener(new View.OnClickListener(){

                public void onClick(View v) {
                    ClickTracker.log("c_localguide");
                    GSHomeFragment.this.requestNearestCity();
                }
            });
            this.localRecButton.setOnClickListener(new View.OnClickListener(){

                public void onClick(View v) {
                    ClickTracker.log("c_nearttd");
                    LocalHomeRecFragment.start(GSHomeFragment.this.getActivity());
                }
            });
            // startupLocationCallBack updates city but does not resend the main search, so the
            // cards requested below for district 0 stay until the next refresh.
            CityModelHelper.startLocating(this.startupLocationCallBack);
        }
        this.loadingLayout.showLoading();
        this.bannerView.showLoading();
        // Screen density and width are sent along with the load size from LoadModeSettings and the
        // current coordinates.
        DisplayMetrics dm = BusinessController.getApplication().getResources().getDisplayMetrics();
        ModuleManager.getDistrictLinkedSender().searchDistrictMain(new DataEvent<DistrictMainSearchResponse>(){

            // Only binds the guide container's click. The page path is formatted with an empty
            // string when city is null and with the district id otherwise, and this is evaluated
            // at click time.
            private void addGuideView(final DistrictMainSearchResponse responseModel) {
                GSHomeFragment.this.guideContainer.setOnClickListener(new View.OnClickListener(){

                    public void onClick(View v) {
                        ClickTracker.log("c_guide");
                        if (GSHomeFragment.this.city == null) {
                            H5Launcher.openGSH5(GSHomeFragment.this.getActivity(), String.format(DestinationUrls.dangdirenHomePath, ""), "");
                        } else {
                            H5Launcher.openGSH5(GSHomeFragment.this.getActivity(), String.format(DestinationUrls.dangdirenHomePath, GSHomeFragment.this.city.districtID), "");
                        }
                    }
                });
            }

            // Builds the want-go bar, whose HTML text shows wantCount and wendCount in orange.
            // Because && binds tighter than ||, the text is swapped for a fixed description when
            // both counts are 0 or whenever the user is not a logged-in member.
            private void addWantGoView(final DistrictMainSearchResponse responseModel) {
                HomeUnitView barView = new HomeUnitView(GSHomeFragment.this.getActivity(), R.layout.mv_destination_gs_home_bar_bottom_item);
                UnitCardModel model = new UnitCardModel("", "", "", "\u60f3\u53bb<b><font color='#ff9913'>" + responseModel.wantCount + "</font></b>" + "&nbsp;&nbsp;&nbsp;" + "\u53bb\u8fc7" + "<b><font color='#ff9913'>" + responseModel.wendCount + "</font></b>", "", false);
                if (responseModel.wantCount == 0 && responseModel.wendCount == 0 || ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
                    model.setDescription("\u627e\u56de\u4e00\u8f88\u5b50\u7684\u65c5\u884c\u8bb0\u5fc6");
                }
                GSHomeFragment.this.wantGoContainer.addView(barView.createBarView(model, new View.OnClickListener(){

                    public void onClick(View v) {
                        ClickTracker.log("c_lifetrip");
                        // Logged-out users must log in first and reach the life-journey page only
                        // when login returns RESULT_OK.
                        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
                            LoginHelper.startLogin(GSHomeFragment.this.getActivity(), new ActivityStarter.OnActivityResultCallback(){

                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    if (resultCode == Activity.RESULT_OK) {
                                        H5Launcher.openGSH5Page(GSHomeFragment.this.getActivity(), DestinationUrls.lifeJourneyPath, "", true);
                                    }
                                }
                            });
                        } else {
                            H5Launcher.openGSH5Page(GSHomeFragment.this.getActivity(), DestinationUrls.lifeJourneyPath, "", true);
                        }
                    }
                }));
            }

            // Skipped when the list is empty. The card uses item 0's cover and title, item 1's
            // title (or an empty string when there is only one item), and the list size as the
            // count; for example, 3 themes show 3.
            private void addHotThemeView(final DistrictMainSearchResponse responseModel) {
                if (responseModel.hotThemeItemList.size() > 0) {
                    HomeUnitView unitView = new HomeUnitView(GSHomeFragment.this.getActivity());
                    UnitCardModel unitCardModel = new UnitCardModel(responseModel.hotThemeItemList.get(0).coverImgUrl, "\u5f53\u5b63\u70ed\u95e8\u4e3b\u9898\u65c5\u884c\u5730", responseModel.hotThemeItemList.get(0).title, responseModel.hotThemeItemList.size() >= 2 ? responseModel.hotThemeItemList.get(1).title : "", "  \u7b49<b><font color='#ff9913' >" + responseModel.hotThemeItemList.size() + "</font></b>\u4e2a\u4e3b\u9898", true);
                    GSHomeFragment.this.specialSubjectContainer.addView(unitView.createCardView(unitCardModel, new View.OnClickListener(){

                        public void onClick(View v) {
                            ClickTracker.log("c_hot_theme");
                            GSHomeHotThemeFragment.launch(GSHomeFragment.this.getActivity(), responseModel);
                        }
                    }));
                }
            }

            // Splits desc at the first "##": the text before it becomes the subtitle, and
            // extractHashText supplies the title. For example, "Top picks##Week 12##" gives
            // subtitle "Top picks" and title "Week 12". With no marker, or a marker at index 0,
            // the whole desc becomes the subtitle and the title stays empty, so only an empty desc
            // adds no card.
            private void addBannerView(final DistrictMainSearchResponse responseModel) {
                if (responseModel.bannerItemModel != null) {
                    String title = "";
                    int subTitleStart = responseModel.bannerItemModel.desc.indexOf("##");
                    if (subTitleStart != 0 && subTitleStart != -1) {
                        title = GSHomeFragment.this.extractHashText(responseModel.bannerItemModel.desc);
                    } else {
                        subTitleStart = responseModel.bannerItemModel.desc.length();
                    }
                    String subTitle = responseModel.bannerItemModel.desc.substring(0, subTitleStart);
                    if (!subTitle.equals("")) {
                        HomeUnitView unitView = new HomeUnitView(GSHomeFragment.this.getActivity());
                        UnitCardModel unitCardModel = new UnitCardModel(responseModel.bannerItemModel.imgUrl, responseModel.bannerItemModel.name, subTitle, title, "", false);
                        GSHomeFragment.this.specialSubjectContainer.addView(unitView.createCardView(unitCardModel, new View.OnClickListener(){

                            public void onClick(View v) {
                                ClickTracker.log("c_topyouji_week");
                                H5Launcher.openGSH5(GSHomeFragment.this.getActivity(), responseModel.bannerItemModel.linkUrl, "");
                            }
                        }));
                    }
                }
            }

            // Built like the hot-theme card, but the count shown comes from tolistCount rather
            // than the list size, so it can differ from the number of items returned.
            private void addTolistView(final DistrictMainSearchResponse responseModel) {
                if (responseModel.tolistList.size() > 0) {
                    HomeUnitView unitView = new HomeUnitView(GSHomeFragment.this.getActivity());
                    UnitCardModel unitCardModel = new UnitCardModel(responseModel.tolistList.get(0).coverImgUrl, "2014\u6837\u4f8b\u65c5\u884c\u53e3\u7891\u699c", responseModel.tolistList.get(0).title, responseModel.tolistList.size() >= 2 ? responseModel.tolistList.get(1).title : "", "  \u7b49<b><font color='#ff9913' >" + responseModel.tolistCount + "</font></b>\u4e2a\u699c\u5355", false);
                    GSHomeFragment.this.specialSubjectContainer.addView(unitView.createCardView(unitCardModel, new View.OnClickListener(){

                        public void onClick(View v) {
                            ClickTracker.log("c_item_list");
                            H5Launcher.openGSH5(GSHomeFragment.this.getActivity(), responseModel.tolistUrl, "");
                        }
                    }));
                }
            }

            // With two or more subjects, the count text shows newSpecialSubjectCount out of
            // specialSubjectCount; with exactly one, it shows only specialSubjectCount.
            private void addSpecialSubjectView(final DistrictMainSearchResponse responseModel) {
                if (responseModel.specialSubjectList.size() > 0) {
                    HomeUnitView unitView = new HomeUnitView(GSHomeFragment.this.getActivity());
                    UnitCardModel unitCardModel = new UnitCardModel(responseModel.specialSubjectList.get(0).coverImageUrl, "\u76ee\u7684\u5730\u5fae\u9526\u56ca\u706b\u70ed\u66f4\u65b0\u4e2d", responseModel.specialSubjectList.get(0).title, responseModel.specialSubjectList.size() >= 2 ? responseModel.specialSubjectList.get(1).title : "", responseModel.specialSubjectList.size() >= 2 ? "  \u7b49<b><font color='#ff9913'>" + responseModel.newSpecialSubjectCount + "</font></b>\u8f91/\u5171" + "<b><font color='#ff9913'>" + responseModel.specialSubjectCount + "</font></b>\u8f91" : "  \u7b49\u5171" + "<b><font color='#ff9913' >" + responseModel.specialSubjectCount + "</font></b>\u8f91", false);
                    GSHomeFragment.this.specialSubjectContainer.addView(unitView.createCardView(unitCardModel, new View.OnClickListener(){

                        public void onClick(View v) {
                            ClickTracker.log("c_destination_theme");
                            SubjectTabFragment examinate = SubjectTabFragment.newInstance(0);
                            FragmentTransactionHelper.addFragment(GSHomeFragment.this.getActivity().getSupportFragmentManager(), examinate, "SubjectTabFragment");
                        }
                    }));
                }
            }

            // The four calls that feed specialSubjectContainer append cards top to bottom as hot
            // theme, banner, tolist, special subject, so reordering the calls reorders the page.
            @Override
            public void onSuccess(DistrictMainSearchResponse responseModel) {
                if (Checker.needBreak(GSHomeFragment.this)) {
                    return;
                }
                GSHomeFragment.this.bannerView.setBanners(responseModel.bannerList);
                GSHomeFragment.this.loadingLayout.hideLoading();
                this.addHotThemeView(responseModel);
                this.addBannerView(responseModel);
                this.addTolistView(responseModel);
                this.addSpecialSubjectView(responseModel);
                this.addWantGoView(responseModel);
                this.addGuideView(responseModel);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                // On failure, both the banner and the loading layout switch to their error states;
                // the loading layout's refresh button then reruns refreshHomeData.
                if (Checker.needBreak(GSHomeFragment.this)) {
                    return;
                }
                GSHomeFragment.this.bannerView.showError();
                GSHomeFragment.this.loadingLayout.showError(responseModel);
            }
        }, id, this.latitude, this.longitude, this.domesticSearch, LoadModeSettings.getInstance().getLoadSize(), String.valueOf(ScreenUtil.getScreenWidth()), "0", "0", String.valueOf(dm.densityDpi));
    }

    @SuppressLint(value={"InlinedApi"})
    @Override
    public View createContentView(View outerView, ViewGroup parentViewGroup, Bundle instanceState) {
        this.PageCode = "raiders_community_home";
        View homeView = this.getInflater().inflate(R.layout.mv_destination_gs_home, null);
        this.loadingLayout = (FrameLayout4Loading)homeView.findViewById(R.id.layout_loading);
        this.domesticContainer = (FrameLayout)homeView.findViewById(R.id.domesticBtn);
        this.overseasContainer = (FrameLayout)homeView.findViewById(R.id.overseasBtn);
        this.domesticContainer.setOnClickListener(this.cityListClickListener);
        this.overseasContainer.setOnClickListener(this.cityListClickListener);
        this.locationText = (TextView)homeView.findViewById(R.id.locationText);
        this.localGuideButton = (LinearLayout)homeView.findViewById(R.id.localGuideBtn);
        this.localRecButton = (LinearLayout)homeView.findViewById(R.id.localRecBtn);
        homeView.findViewById(R.id.aroundCityBtn).setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                GSHomeFragment.this.startActivity(new Intent(GSHomeFragment.this.getActivity(), GSAroundCityActivity.class));
            }
        });
        // The host activity must be a GSBaseActivity, or this cast throws ClassCastException.
        this.bannerView = new GSHomeBarnerView((GSBaseActivity)this.getActivity(), homeView);
        View headerView = homeView.findViewById(R.id.topNavBtn);
        this.initHeader(headerView);
        this.flowTipView = (FlowTipView)homeView.findViewById(R.id.flowTipView);
        this.cityIcon = (ImageView)homeView.findViewById(R.id.cityIcon);
        this.cityLabel = (TextView)homeView.findViewById(R.id.cityLabel);
        SlipViewHelper slip = new SlipViewHelper();
        slip.bind(homeView, this.getActivity());
        this.specialSubjectContainer = (LinearLayout)this.loadingLayout.findViewById(R.id.layout_Destination_GS_Specialsubject);
        this.wantGoContainer = (LinearLayout)this.loadingLayout.findViewById(R.id.layout_Destination_GS_Lifejourney);
        this.guideContainer = (LinearLayout)this.loadingLayout.findViewById(R.id.layout_Destination_GS_Dangdiren);
        // The loading layout's refresh button reruns refreshHomeData, the same path used at
        // startup.
        this.loadingLayout.setRefreashClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                GSHomeFragment.this.refreshHomeData();
            }
        });
        homeView.findViewById(R.id.layout_btn_search).setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                ClickTracker.log("c_search");
                DestHomeSuggestFragment d = new DestHomeSuggestFragment();
                FragmentTransactionHelper.addFragment(GSHomeFragment.this.getActivity().getSupportFragmentManager(), d, d.getTagName());
            }
        });
        this.myCommunityView = homeView.findViewById(R.id.layout_plus);
        // The popup's show and dismiss hooks toggle layout_plus_content, so the inner content is
        // visible only while the menu is open.
        this.myCommunityView.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                ClickTracker.log("c_plus");
                new PlusMenuPopup(GSHomeFragment.this.getActivity()){

                    @Override
                    public void onMenuShown() {
                        if (GSHomeFragment.this.myCommunityView != null) {
                            GSHomeFragment.this.myCommunityView.setVisibility(View.VISIBLE);
                            GSHomeFragment.this.myCommunityView.findViewById(R.id.layout_plus_content).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onMenuDismissed() {
                        GSHomeFragment.this.myCommunityView.findViewById(R.id.layout_plus_content).setVisibility(View.GONE);
                    }
                }.showMenu();
            }
        });
        this.voiceButton = (ImageView)homeView.findViewById(R.id.layout_main_voice_btn);
        this.voiceButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                // isFastDoubleClick filters rapid repeat taps so the voice screen is not launched
                // twice.
                if (!ClickUtil.isFastDoubleClick()) {
                    ClickTracker.log("c_voice");
                    VoiceLauncher.startVoice(GSHomeFragment.this.getActivity(), GSHomeFragment.this.voiceScene);
                }
            }
        });
        return homeView;
    }

    /**
     * Returns the first text enclosed in "##" markers, or an empty string.
     */
    public String extractHashText(String string) {
        // The greedy group runs from the first "##" to the last "##" on the same line, so
        // "a##b##c##" yields "b##c". Only the first match is returned, and a string without two
        // markers yields "".
        ArrayList<String> results = new ArrayList<String>();
        Pattern p = Pattern.compile("##(.*)##");
        Matcher m = p.matcher(string);
        while (!m.hitEnd() && m.find()) {
            results.add(m.group(1));
        }
        return results.size() > 0 ? results.get(0) : "";
    }

    /**
     * A missing preference counts as the initial state, because INIT_STATE_BEFORE is also the
     * default passed to getInt.
     */
    public boolean isFirstImageLoad() {
        if (PreferencesHelper.getInstance(this.getActivity()).getInt("sp_dest_load_image_mode_init_state", PreferencesHelper.INIT_STATE_BEFORE) == PreferencesHelper.INIT_STATE_BEFORE) {
            return true;
        }
        return false;
    }

    /**
     * Entry point for the local-guide button and for locationCallBack. With a known city it opens
     * the place page at once. Otherwise it searches for the nearest city around the cached
     * coordinate and shows a cancellable locating dialog. On an empty result or a failure, it
     * offers a single retry dialog that locates again through locationCallBack.
     */
    public void requestNearestCity() {
        if (LocationUtil.getCachedCoordinate() != null) {
            this.latitude = "" + LocationUtil.getCachedCoordinate().getLatitude();
            this.longitude = "" + LocationUtil.getCachedCoordinate().getLongitude();
        }
        if (this.city == null) {
            this.nearCitySearch = ModuleManager.getDistrictLinkedSender().sendDistrictNearCitySearchRequest(new DataEvent<DistrictNearCitySearchResponse>(){

                @Override
                public void onSuccess(DistrictNearCitySearchResponse responseModel) {
                    // A cancel made while the search was running drops the response without
                    // touching the dialog state.
                    if (Checker.needBreak(GSHomeFragment.this) || GSHomeFragment.this.locationCancelled) {
                        return;
                    }
                    GSHomeFragment.this.dismissLoadingDialog();
                    // Only the first returned city is used; an empty list is handled like a
                    // failure and leads to the retry dialog.
                    CityModel nearest = responseModel.citysList.size() > 0 ? CityModelHelper.getCityModel(responseModel.citysList.get(0)) : null;
                    if (nearest != null) {
                        GSHomeFragment.this.city = nearest;
                        GSHomeFragment.this.locationText.setText("\u6211\u5728" + GSHomeFragment.this.city.cityName);
                        Log.e("GSHOME", "\u670d\u52a1\u8df3\u8f6c");
                        if (!GSHomeFragment.this.locationCancelled) {
                            H5Launcher.openH5Formatted(GSHomeFragment.this.getActivity(), "", DestinationUrls.placePath, GSHomeFragment.this.city.districtID);
                        }
                    } else if (!GSHomeFragment.this.locationDialogShown) {
                        GSHomeFragment.this.locationDialogShown = true;
                        DialogHelper.showDialog(GSHomeFragment.this.getActivity(), "\u5b9a\u4f4d\u5931\u8d25", "\u91cd\u8bd5", "\u53d6\u6d88", new View.OnClickListener(){

                            public void onClick(View v) {
                                GSHomeFragment.this.locationCancelled = false;
                                GSHomeFragment.this.locationDialogShown = false;
                                GSHomeFragment.this.dismissLoadingDialog();
                                GSHomeFragment.this.showLoadingDialog(false, "", true, false, "\u5b9a\u4f4d\u4e2d", GSHomeFragment.this.cancelClickListener);
                                CityModelHelper.startLocating(GSHomeFragment.this.locationCallBack);
                            }
                        }, GSHomeFragment.this.dialogCancelListener);
                    }
                }

                @Override
                public void onFail(int errorCode, ResponseModel responseModel) {
                    if (GSHomeFragment.this.locationCancelled) {
                        return;
                    }
                    GSHomeFragment.this.dismissLoadingDialog();
                    if (GSHomeFragment.this.locationDialogShown) {
                        return;
                    }
                    GSHomeFragment.this.locationDialogShown = true;
                    DialogHelper.showDialog(GSHomeFragment.this.getActivity(), "\u5b9a\u4f4d\u5931\u8d25", "\u91cd\u8bd5", "\u53d6\u6d88", new View.OnClickListener(){

                        public void onClick(View v) {
                            GSHomeFragment.this.locationCancelled = false;
                            GSHomeFragment.this.locationDialogShown = false;
                            GSHomeFragment.this.dismissLoadingDialog();
                            GSHomeFragment.this.showLoadingDialog(false, "", true, false, "\u5b9a\u4f4d\u4e2d", GSHomeFragment.this.cancelClickListener);
                            CityModelHelper.startLocating(GSHomeFragment.this.locationCallBack);
                        }
                    }, GSHomeFragment.this.dialogCancelListener);
                }
            }, this.latitude, this.longitude, 1, "0", 0, 1, "");
            // Cleared after sending, so a cancel from an earlier attempt does not suppress this
            // request's response; the locating dialog then appears with cancelClickListener as its
            // cancel action.
            this.locationCancelled = false;
            this.showLoadingDialog(false, "", true, false, "\u5b9a\u4f4d\u4e2d", this.cancelClickListener);
        } else {
            // In the known-city branch a tap is a new request, so a previous cancel is cleared
            // here.
            if (this.locationCancelled) {
                this.locationCancelled = false;
            }
            // Any open loading dialog is dismissed before navigating straight to the place page
            // for the stored district.
            this.dismissLoadingDialog();
            Log.e("GSHOME", "\u975e\u670d\u52a1\u8df3\u8f6c");
            H5Launcher.openH5Formatted(this.getActivity(), "", DestinationUrls.placePath, this.city.districtID);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // refreshHomeData runs here, after the view from createContentView exists, because it
        // writes to locationText, the location buttons and the loading views.
        this.refreshHomeData();
        this.cityIcon.setImageResource(R.drawable.flag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            int districtId = data.getExtras().getInt("KEY_DISTRICT_ID");
            if (districtId > 0) {
                BaseDistrictInfoModel model = new BaseDistrictInfoModel();
                model.districtId = districtId;
                ModuleManager.getDistrictLinkedSender().sendDistrictHomeDistrictSearch(null, model);
                if (this.city != null && districtId == this.city.districtID) {
                    this.cityLabel.setText("\u5e38\u5c45\u5730");
                    this.cityIcon.setImageResource(R.drawable.flag);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the destination database when the fragment is destroyed.
        DestinationDb.closeDatabase();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the saved notice appears as soon as the fragment returns to
        // the foreground after the flag is set.
        this.showSavedNotice();
        this.getActivity().sendBroadcast(new Intent("ConnectivityManager.CONNECTIVITY_ACTION"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The badge is reloaded on each start. The connectivity receiver is registered only while
        // the image load mode is still in its initial state, and onStop is its counterpart.
        this.loadCommunityBadge();
        if (this.isFirstImageLoad()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.connectivityReceiver = new NetworkChangeReceiver(this);
            this.getActivity().registerReceiver(this.connectivityReceiver, intentFilter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The field keeps its receiver after onStop, so a later stop without a new registration
        // would unregister a receiver already removed. Android reports that with an
        // IllegalArgumentException, which this catch absorbs.
        try {
            if (this.connectivityReceiver != null) {
                this.getActivity().unregisterReceiver(this.connectivityReceiver);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
