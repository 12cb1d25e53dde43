/*
 * Shows the followed flights as a swipeable board with one BoardItemView page per FocusFlightModel
 * in the shared FlightBoardCacheBean, or an empty layout with a banner image and a download button
 * when that list is empty. onResume drives the flow: validateInput picks the starting page from a
 * one-shot indexFocusModel, then updateTabUi rebuilds the pages through onBoardHidden on the first
 * pass after onViewReady and through onBoardShown and openCalendar after that. A queued
 * mSenderResultModel in the cache is sent once after each rebuild, and its callbacks reload the
 * current page or show a network error dialog that dialogHandler closes after two seconds. Dialog
 * button clicks are routed to the page at currentIndex.
 */
package ctrip.android.view.flight.showboard.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.task.CtripTaskLoader;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.R;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.showboard.adapter.BoardPagerAdapter;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.util.FocusStateManager;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.component.widget.CtripPageIndicator;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.util.AirPortInfoUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightBoardCacheBean;

import java.util.ArrayList;

/**
 * Acts as the loader callback for the banner bitmap, the click listener for the download button
 * and the button listener for every dialog it shows.
 */
public class CtripBoardFragment extends CtripBoardBaseFragment implements
		LoaderManager.LoaderCallbacks<Object>, View.OnClickListener, DialogButtonListener,
		DialogButtonListener3 {

	private View boardView;
	ViewPager viewPager;
	BoardPagerAdapter pagerAdapter;
	private LinearLayout emptyLayout;
	private LinearLayout focusLayout;

	private ImageView adImage;
	private Bitmap adBitmap;
	private CtripTextView downloadButton;

	/**
	 * Tag of the single-button dialog that validateInput shows when the flight to open is not in
	 * the followed list.
	 */
	private final String outTimeTag = "tag_dialog_outTime";
	/**
	 * Tag of the confirm dialog opened by the download button; onPositiveBtnClick handles it here
	 * and forwards every other tag to the current page.
	 */
	private final String downloadTag = "tag_dialog_download";

	/**
	 * Pages in the same order as cacheBean.focusFlightModelList, so index i of both lists refers
	 * to the same flight after a rebuild; it is cleared and refilled by openCalendar and by the
	 * delayed task in onBoardHidden.
	 */
	ArrayList<BoardItemView> boardItems = new ArrayList<BoardItemView>();

    CtripPageIndicator pageIndicator;

	/**
	 * Index of the page shown; it is set by validateInput and onPageSelected and clamped to the
	 * list size before each rebuild.
	 */
	int currentIndex;
	/**
	 * Starts at -1; after a rebuild it equals currentIndex unless the current flight was in
	 * needRefreshList, in which case it is -1 again.
	 */
	int scrollTarget;

	/**
	 * Runs the delayed collapseBoard calls on the thread that created the fragment.
	 */
	private Handler mainHandler = new Handler();
	private boolean needsRefresh;
	private boolean pendingLoad;
	private boolean pendingFlag;
	private boolean initialized;

	public CtripBoardFragment() {
		scrollTarget = -1;
		needsRefresh = false;
		pendingLoad = false;
		pendingFlag = false;
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		PageCode = "flight_board_attention";
		if (getActivity() != null) {
			boardView = LayoutInflater.from(getActivity()).inflate(
					R.layout.flight_focus_main_view_for_scroll, headerLayout,
					true);
			focusLayout = (LinearLayout) boardView
					.findViewById(R.id.flight_focus_views);
			viewPager = (ViewPager) boardView
					.findViewById(R.id.flight_focus_pager);


            // Converts 10 dp to pixels for the gap between pages; at a density of 2.0 this gives
            // 20 px.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10, this.getResources().getDisplayMetrics());
            viewPager.setPageMargin((int)px);
            pageIndicator = (CtripPageIndicator)boardView.findViewById(R.id.flight_focus_pager_indicator);
			emptyLayout = (LinearLayout) boardView
					.findViewById(R.id.flight_focus_emtpy_layout);
			downloadButton = (CtripTextView) emptyLayout
					.findViewById(R.id.flight_focus_download_button);
			downloadButton.setOnClickListener(this);
			adImage = (ImageView) emptyLayout
					.findViewById(R.id.flight_focus_ad_img);
			// Loader 103 decodes the banner bitmap; forceLoad starts it at once, and
			// onLoadFinished puts the result into adImage.
			getLoaderManager().initLoader(103, null, this).forceLoad();
		}
		// Set even when there is no activity, so the next updateTabUi takes the onBoardHidden path
		// once.
		initialized = true;
	}

	/**
	 * Only stores the flag; onResume reads it once, expands the board if it is still expanded, and
	 * resets it.
	 */
	public void openCitySelect(final boolean b) {
		needsRefresh = b;
	}

	public void setScrollTarget(final int n) {
		scrollTarget = n;
	}

	public void setPendingLoad(final boolean b) {
		pendingLoad = b;
	}

	@Override
	public void onBoardShown() {
		super.onBoardShown();
		// Recomputes ready from the cached list each time and reports the result to
		// FocusStateManager, so other screens see the same has-focus state.
		if (this.cacheBean.focusFlightModelList == null
				|| this.cacheBean.focusFlightModelList.size() == 0) {
			this.ready = false;
			FocusStateManager.getInstance().setNoFocus();
		} else {
			this.ready = true;
			FocusStateManager.getInstance().setHasFocus();
		}
		if (this.ready) {
			this.focusLayout.setVisibility(View.VISIBLE);
			this.emptyLayout.setVisibility(View.GONE);
			if (this.isExpanded()) {
				this.maskView.setVisibility(View.VISIBLE);
			} else {
				this.maskView.setVisibility(View.GONE);
			}
			// A non-empty list rebuilds the pages at once, unlike onBoardHidden, which defers the
			// rebuild by 100 ms.
			openCalendar();
		} else {
			// With nothing followed, the board collapses after 300 ms, the pager loses its adapter
			// and the empty layout with the banner takes its place.
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					collapseBoard();
				}
			}, 300L);
			viewPager.setAdapter(null);
			this.focusLayout.setVisibility(View.GONE);
			this.emptyLayout.setVisibility(View.VISIBLE);
		}
	}

    ActionCallback businessCallback = new ActionCallback() {

        @Override
        public void onSendStart(SenderResultModel senderResultModel) {

        }

        public void onSendResponse(String tag, ResponseModel responseModel) {

        }

        @Override
        public void onSendFail(String tag,
                      ResponseModel responseModel,boolean inQueue) {
            LogUtil.e("***businessSendFail");
            // Loops over focusFlightModelList.size() but indexes boardItems, so it stops at the
            // smaller of the two sizes.
            for (int i = 0; i < cacheBean.focusFlightModelList.size() && i < boardItems.size(); i++) {
                final BoardItemView view = boardItems.get(i);
                view.setIsNeedProcess(false);
                if (i == currentIndex) {
                    view.loadData();
                }
            }

            if (getActivity() != null) {
                if (getActivity() instanceof FlightInquireActivity){
                    // The network error dialog is shown only when the host is
                    // FlightInquireActivity and its board tab is showing.
                    if (((FlightInquireActivity)getActivity()).isBoardTabShowing()) {
                        alertDialog = (new AlertDialog.Builder(
                                getActivity())).setMessage(R.string.flight_focus_network_error)
                                .create();
                        alertDialog.show();
                        // The Message is only read for its what code; code 2 makes dialogHandler
                        // dismiss the dialog 2000 ms later.
                        Message message = new Message();
                        message.what = 2;
                        dialogHandler.sendEmptyMessageDelayed(message.what, 2000);
                    }}
            }
        }

        @Override
        public void onSendSuccess(String tag, ResponseModel responseModel,boolean inQueue) {
            // On success each page is marked as no longer needing processing and only the page at
            // currentIndex reloads its data; the others load when they are selected.
            if (cacheBean != null
                    && cacheBean.focusFlightModelList != null
                    && boardItems != null
                    ) {

                int focusSize = cacheBean.focusFlightModelList.size(), boardSize = boardItems
                        .size();
                for (int i = 0; i < focusSize; i++) {
                    // Stops at the last page when the model list is longer, so with 5 models and 3
                    // pages only pages 0 to 2 are touched.
                    if (i > boardSize - 1) {
                        break;
                    }
                    final BoardItemView view = boardItems.get(i);
                    view.setIsNeedProcess(false);
                    if (i == currentIndex) {
                        view.loadData();
                    }
                }
            }

        }
    };

    private ActionCallback sendCallback = new ActionCallback() {
        @Override
        public void onSendStart(SenderResultModel senderResultModel) {
        }

        public void onSendResponse(String tag, ResponseModel responseModel) {
        }

        @Override
        public void onSendFail(String tag,
                      ResponseModel responseModel,boolean inQueue) {
            LogUtil.e("***businessSendFail");
            // Pages are reloaded only when the board and the model list have the same size. The
            // error dialog is shown either way while the fragment is attached.
            if (cacheBean.focusFlightModelList != null
                    && cacheBean.focusFlightModelList.size() == boardItems.size()) {
                for (int i = 0; i < boardItems.size(); i++) {
                    final BoardItemView view = boardItems.get(i);
                    view.setIsNeedProcess(false);
                    if (i == currentIndex) {
                        view.loadData();
                    }
                }
            }
            if (getActivity() != null) {
                alertDialog = (new AlertDialog.Builder(
                        getActivity())).setMessage(R.string.flight_focus_network_error)
                        .create();
                alertDialog.show();
                Message message = new Message();
                message.what = 2;
                dialogHandler.sendEmptyMessageDelayed(message.what, 2000);
            }
        }

        @Override
        public void onSendSuccess(String tag, ResponseModel responseModel,boolean inQueue) {
            if (cacheBean != null
                    && cacheBean.focusFlightModelList != null
                    && boardItems != null
                    )
                if (cacheBean.focusFlightModelList.size() == boardItems.size()) {
                    for (int i = 0; i < boardItems.size(); i++) {
                        final BoardItemView view = boardItems.get(i);
                        view.setIsNeedProcess(false);
                        if (i == currentIndex) {
                            view.loadData();
                        }
                    }
                }
        }
    };

    AlertDialog alertDialog;
    // dismisses the network error dialog on message 2
    Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

	/**
	 * Builds the content view for custom dialogs; only the tag used by showPerFlightDialog gets a
	 * view, and any other or empty tag returns null.
	 */
	public View getCustomerView(String tag) {
		View v = null;
		if (!StringUtil.isEmpty(tag)) {
			if (tag.equals("tag_dialog_perFlight")) {
				Context context = CtripBaseApplication
						.getInstance();
				v = LayoutInflater.from(context).inflate(
						R.layout.flight_cust_dialog_match_button, null);
				TextView warnText = (TextView) v.findViewById(R.id.content_txt);
				warnText.setText(context
						.getString(R.string.flight_focus_per_flight_alert_title));
				TextView questionText = (TextView) v
						.findViewById(R.id.question_txt);
				questionText
						.setText(R.string.flight_focus_per_flight_alert_context);
				v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			}
		}
		return v;
	}

	/**
	 * Refreshes ready and the shared focus state from the cached list, then either rebuilds the
	 * pages after a short delay or switches to the empty layout.
	 */
	@Override
	public void onBoardHidden() {
		if (getActivity() != null) {
			if (this.cacheBean.focusFlightModelList != null
					&& this.cacheBean.focusFlightModelList.size() != 0) {
				this.ready = true;
				FocusStateManager.getInstance().setHasFocus();
			} else {
				this.ready = false;
				FocusStateManager.getInstance().setNoFocus();
			}
			if (this.ready) {
				this.focusLayout.setVisibility(View.VISIBLE);
				this.emptyLayout.setVisibility(View.GONE);
				if (this.isExpanded()) {
					this.maskView.setVisibility(View.VISIBLE);
				} else {
					this.maskView.setVisibility(View.GONE);
				}

				cacheBean = FlightBoardCacheBean
						.getInstance();
				ArrayList<FocusFlightModel> focusModelList = cacheBean.focusFlightModelList;
				// Keeps the index inside the list; with 3 flights and currentIndex 5 it becomes 2.
				// The list is non-empty in this branch, so the result is never below 0.
				if (this.currentIndex >= focusModelList.size()) {
					this.currentIndex = focusModelList.size() - 1;
				}
				scrollTarget = this.currentIndex;
				// The old pages are dropped at once, but the new ones are only added by the
				// delayed task below, so boardItems stays empty for about 100 ms.
				boardItems.clear();

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// The fragment may have been detached during the 100 ms delay, and every
						// step below needs the activity.
						if (getActivity() == null) {
							return;
						}

						ArrayList<FocusFlightModel> focusModelList = cacheBean.focusFlightModelList;
						if (focusModelList != null
								&& focusModelList.size() != 0) {
							int nCurrentPage = currentIndex;
							int count = focusModelList.size();
							for (int i = 0; i < count; i++) {
								BoardItemView boardItemView = new BoardItemView(
										getActivity(), i,
										CtripBoardFragment.this);
								boardItems.add(boardItemView);

								boardItemView.setIsNeedProcess(false);
								// A flight listed in needRefreshList gets a page marked for
								// processing; if that is the current page, scrollTarget goes back
								// to -1.
								int index = cacheBean.needRefreshList
										.indexOf(focusModelList.get(i));
								if (index >= 0) {
									boardItemView.setIsNeedProcess(true);
									if (i == nCurrentPage) {
										scrollTarget = -1;
									}
								}
								boardItemView.initView();
							}
							// Entries are consumed by one rebuild, so the next rebuild does not
							// mark the same flights again.
							cacheBean.needRefreshList.clear();

                            // The indicator count is only updated when there are pages; with an
                            // empty list it keeps its previous count.
                            pageIndicator.setPageCount(focusModelList.size());

						}

						pagerAdapter = new BoardPagerAdapter(getActivity(),
								boardItems);
						viewPager.setAdapter(pagerAdapter);
						viewPager.setOnPageChangeListener(pageChangeListener);
                        viewPager.setCurrentItem(currentIndex);
                        pageIndicator.setCurrentPage(currentIndex);

						LogUtil.d("dev_creatFirstView_nCurrentPage"
								+ currentIndex);
						// A queued send is started once through BusinessDialogHelper with
						// businessCallback, and it is cleared afterwards so that later rebuilds do
						// not send it again.
						if (cacheBean.mSenderResultModel != null) {
                            BussinessSendModelBuilder bussinessSendModelBuilder = new BussinessSendModelBuilder(
                                    cacheBean.mSenderResultModel);
                            bussinessSendModelBuilder.setFlagE(true).setFlagC(false).setFlagD(false).setFlagF(false);
                            CtripBussinessExchangeModel bussinessSendModel = bussinessSendModelBuilder
                                    .build();
                            bussinessSendModel.setCallback(businessCallback);
							BusinessDialogHelper.navigate(
									bussinessSendModel,
									CtripBoardFragment.this,
									(CtripBaseActivityV2) getActivity());
							cacheBean.mSenderResultModel = null;
						}

					}
				}, 100);
			} else {
				// Same empty-list handling as in onBoardShown: collapse after 300 ms, remove the
				// adapter, show the empty layout.
				mainHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						collapseBoard();
					}
				}, 300L);
				viewPager.setAdapter(null);
				this.focusLayout.setVisibility(View.GONE);
				this.emptyLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The first call after onViewReady goes through onBoardHidden and clears the flag; every later
	 * call goes through onBoardShown.
	 */
	public void updateTabUi() {
		if (initialized) {
			onBoardHidden();
			initialized = false;
		} else {
			onBoardShown();
		}
	}

	/**
	 * Uses the one-shot indexFocusModel from the cache to choose the starting page; when it is
	 * null, currentIndex keeps its value.
	 */
	public void validateInput() {
		if (cacheBean == null) {
			cacheBean = FlightBoardCacheBean
					.getInstance();
		}
		FocusFlightModel indexModel = cacheBean.indexFocusModel;
		int indexOfFocusModel = 0;
		if (indexModel != null) {
			indexOfFocusModel = -1;

			if (indexModel != null) {
				indexOfFocusModel = cacheBean.focusFlightModelList
						.indexOf(indexModel);
				// Cleared right after the lookup, so the requested flight affects only one resume.
				cacheBean.indexFocusModel = null;
				if (indexOfFocusModel == -1) {
					FlightFullVarItemModel flightVarModel = indexModel.flightVarModel;
					if (flightVarModel != null) {
						// 穿透星标未匹配到航班列表中信息，且只显示航班号信息
						String flightNumber = flightVarModel.flightNo;
						// The dialog text combines airline name, flight number and departure city,
						// with the arrival city as a separate format argument.
						String graspModel = flightVarModel.airlineName
								+ flightNumber
                                + AirPortInfoUtil.getInstance().getCityNameToShowByCode(
                                        flightVarModel.departAirportCode);
                        String arriveCityName = AirPortInfoUtil.getInstance().getCityNameToShowByCode(
										flightVarModel.arriveAirportCode);
						Resources resource = CtripBaseApplication
								.getInstance().getBaseContext().getResources();

                        CtripDialogExchangeModelBuilder createSingleButtonBuilder = new CtripDialogExchangeModelBuilder(
                                CtripDialogType.SINGLE, outTimeTag);
                        createSingleButtonBuilder
                                .setDialogTitle(
                                        resource.getString(R.string.youxiajia_dialog_chinkuauto_title))
								.setDialogContext(
										resource.getString(
												R.string.button_attention_alert_contenxt_out_of_time,graspModel, arriveCityName))
								.setSingleText(
										resource.getString(R.string.dialog_ok_tip))
								.setBackable(true)
								.setSpaceable(true);
                        CtripDialogExchangeModel simpleDialogModel = createSingleButtonBuilder
                                .creat();
						// With no FragmentManager the dialog is skipped, but currentIndex is still
						// reset below.
						if (getFragmentManager() != null) {
							DialogHelper2.show(
									getFragmentManager(), simpleDialogModel, this,
									null);
						}
					}
				}
			}
			// A flight not found in the list falls back to the first page; a found one opens at
			// its own index.
			this.currentIndex = (indexOfFocusModel == -1 ? 0
					: indexOfFocusModel);
		}
	}

	/**
	 * Keeps currentIndex and the indicator in step with the pager, loads pages on first view and
	 * closes open drawers on the pages next to the new one.
	 */
	OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

		@Override
		public void onPageSelected(int nPage) {
			// Ignores a repeated selection of the current page and any index beyond the built
			// pages, which can happen while boardItems is being rebuilt.
			if (currentIndex != nPage && boardItems != null
					&& boardItems.size() >= nPage + 1) {
				currentIndex = nPage;
                pageIndicator.setCurrentPage(nPage);
				LogUtil.d("关注滑动监听" + nPage);

				BoardItemView currentItemView = boardItems.get(nPage);
				// Pages load lazily: a page reloads its data only the first time it is selected,
				// or when a send callback reloads it.
				if (!currentItemView.isLoaded()) {
					currentItemView.loadData();
				}
				// Selecting page 2 of 4 closes an open drawer on page 1 here and on page 3 below;
				// page 0 has no previous page and the last page has no next one.
				if (nPage != 0) {
					BoardItemView preItemView = boardItems.get(nPage - 1);
					if (preItemView != null
							&& preItemView.getArroundFlightsDrawer() != null
							&& preItemView.getArroundFlightsDrawer().isOpened()) {
						preItemView.getArroundFlightsDrawer().animateClose();
					}
				}
				if (boardItems.size() > nPage + 1) {
					BoardItemView nextItemView = boardItems.get(nPage + 1);
					if (nextItemView != null
							&& nextItemView.getArroundFlightsDrawer() != null
							&& nextItemView.getArroundFlightsDrawer()
									.isOpened()) {
						nextItemView.getArroundFlightsDrawer().animateClose();
					}
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * Rebuilds every page right away from the cached list, applies the pending refresh marks and
	 * starts any queued send with sendCallback.
	 */
	public void openCalendar() {
		if (getActivity() != null) {
			{
				cacheBean = FlightBoardCacheBean
						.getInstance();
				ArrayList<FocusFlightModel> focusModelList = cacheBean.focusFlightModelList;
				// A null list leaves currentIndex as it is; an empty list makes it -1 here, and
				// that -1 is passed on to setCurrentItem below.
				if (focusModelList != null) {
					if (this.currentIndex >= focusModelList.size()) {
						this.currentIndex = focusModelList.size() - 1;
					}
				}
			}

			// Reset before the pages are built; the loop sets it to -1 if the current flight needs
			// processing.
			scrollTarget = this.currentIndex;
			boardItems.clear();
			if (cacheBean.focusFlightModelList != null
					&& cacheBean.focusFlightModelList.size() != 0
					) {
				ArrayList<FocusFlightModel> focusModelListTemp = cacheBean.focusFlightModelList;
				int nCurrentPageTemp = currentIndex;
				int count = focusModelListTemp.size();
				for (int i = 0; i < count; i++) {
					BoardItemView boardItemView = new BoardItemView(
							getActivity(), i, this);
					boardItems.add(boardItemView);
					boardItemView.setIsNeedProcess(false);
					int index = cacheBean.needRefreshList.indexOf(focusModelListTemp
							.get(i));
					if (index >= 0) {
						boardItemView.setIsNeedProcess(true);
						if (i == nCurrentPageTemp) {
							scrollTarget = -1;
						}
					}

					boardItemView.initView();

				}
				cacheBean.needRefreshList.clear();
			}

			pagerAdapter = new BoardPagerAdapter(getActivity(),
					boardItems);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(pageChangeListener);
            // Counts the built pages, so an empty list gives the indicator a count of 0.
            pageIndicator.setPageCount(boardItems.size());
			viewPager.setCurrentItem(currentIndex);
            pageIndicator.setCurrentPage(currentIndex);
			LogUtil.d("dev_creatFocusViews_nCurrentPage" + currentIndex);
			// Same one-shot send as in onBoardHidden, but with sendCallback, which reloads pages
			// only when the page count equals the model count.
			if (cacheBean.mSenderResultModel != null) {
                BussinessSendModelBuilder bussinessSendModelBuilder = new BussinessSendModelBuilder(
                        cacheBean.mSenderResultModel);
                bussinessSendModelBuilder.setFlagC(false).setFlagE(true).setFlagF(false).setFlagD(false);
                CtripBussinessExchangeModel bussinessSendModel = bussinessSendModelBuilder
                        .build();
                bussinessSendModel.setCallback(sendCallback);
				BusinessDialogHelper.navigate(
                        bussinessSendModel,
						CtripBoardFragment.this,
						(CtripBaseActivityV2) getActivity());
				cacheBean.mSenderResultModel = null;
			}
		}
	}

	/**
	 * Returns the fragment's own list, so callers see later rebuilds and any change they make
	 * affects the pager's pages.
	 */
	public ArrayList<BoardItemView> startSearch() {
		return boardItems;
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * Returns true only when the package manager has a launch intent for the given package name;
	 * any exception, including a missing activity, gives false.
	 */
	private boolean containsChinese(String packageName) {
		boolean ret = false;
		try {
			PackageManager pm = getActivity().getPackageManager();
			Intent it = pm.getLaunchIntentForPackage(packageName);
			if (it != null) {
				ret = true;
			}
		} catch (Exception ex) {
			ret = false;
		}
		return ret;
	}

	/**
	 * Decodes the banner drawable into adBitmap; it runs from the loader's onLoad, and
	 * onLoadFinished shows the result.
	 */
	final void loadAdBitmap() {
		int imageViewWidth = ScreenUtil.getScreenWidth();
		int imageViewHeight = -1;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		int densityDpi = displayMetrics.densityDpi;
		// Width-to-height ratios by screen density: 120 dpi uses 240:208, so a 240 px width gives
		// 208 px, and every other density uses 640:660, so a 720 px width gives 742 px.
		if (densityDpi == 160 || densityDpi >= 240) {
			imageViewHeight = (int) (imageViewWidth * 660f / 640f);
		} else if (densityDpi == 120) {
			imageViewHeight = (int) (imageViewWidth * 208f / 240f);
		} else {
			imageViewHeight = (int) (imageViewWidth * 660f / 640f);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = imageViewWidth;
		options.outHeight = imageViewHeight;
		this.adBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.flight_banner_ad, options);
	}

	/**
	 * Opens the URL with an ACTION_VIEW intent and returns whether startActivity succeeded; any
	 * exception, such as no app able to handle it, returns false.
	 */
	private boolean showErrorDialog(String url) {
		boolean success = false;
		try {
			Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(mIntent);
			success = true;
		} catch (Exception e) {
		}
		return success;
	}

	/**
	 * Detaches the bitmap from the view before recycling it, so the view never draws a recycled
	 * bitmap.
	 */
	public void releaseAdImage() {
		if (adImage != null) {
			adImage.setImageBitmap(null);
		}
		if (adBitmap != null && !adBitmap.isRecycled()) {
			adBitmap.recycle();
			adBitmap = null;
		}
	}

	/**
	 * Runs on every resume, so returning to the screen re-reads the cached list and rebuilds the
	 * board.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Hides the download button when a launch intent exists for the package name passed in.
		if (containsChinese("vz.com")) {
			downloadButton.setVisibility(View.GONE);
		}
		if (needsRefresh && isExpanded()) {
			expandBoard();
		}
		needsRefresh = false;
		// Must run before updateTabUi, because the rebuild reads the currentIndex it sets.
		validateInput();
		updateTabUi();

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.flight_focus_download_button:
			Resources resources = getResources();
			if (resources != null) {
				String content = String
						.format(resources
								.getString(R.string.flight_focus_download_dialog_content),
								resources
										.getString(R.string.flight_app_name));


                // Two-button dialog; the positive button reaches onPositiveBtnClick with
                // downloadTag and opens the download URL.
                CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                        CtripDialogType.EXCUTE, downloadTag);
                builder.setDialogTitle(resources.getString(R.string.youxiajia_dialog_chinkuauto_title))
                        .setDialogContext(content)
                        .setPostiveText(
                                resources.getString(R.string.dialog_ok_tip))
                        .setNegativeText(resources.getString(R.string.exit))
                        .setSpaceable(true)
                        .setBackable(true);
                CtripDialogExchangeModel simpleDialogModel = builder.creat();
				if (getFragmentManager() != null) {
					DialogHelper2.show(getFragmentManager(),
                            simpleDialogModel, CtripBoardFragment.this, null);
				}
			}
			break;
		default:
			// Every other view id is handled by the base fragment.
			super.onClick(view);
			break;
		}

	}

	/**
	 * Removes baseFragment from the FragmentManager, if both are present, when this fragment
	 * leaves its activity.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		if (getFragmentManager() != null && baseFragment != null) {
			FragmentTransactionHelper.remove(getFragmentManager(),
                    baseFragment);

		}
	}

	@Override
	public Loader<Object> onCreateLoader(int id,
			Bundle bundle) {
		CtripTaskLoader<Object> task = new CtripTaskLoader<Object>(getActivity()) {

			@Override
			public Object onLoad(int id) {
				// The load only fills adBitmap as a side effect and returns null; onLoadFinished
				// reads the field and ignores data.
				loadAdBitmap();
				return null;
			}
		};
		return task;
	}

	@Override
	public void onLoadFinished(Loader<Object> loader,
			Object data) {
		int imageViewWidth = ScreenUtil.getScreenWidth();
		int imageViewHeight = -1;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		int densityDpi = displayMetrics.densityDpi;
		if (densityDpi == 160 || densityDpi >= 240) {
			imageViewHeight = (int) (imageViewWidth * 660f / 640f);
		} else if (densityDpi == 120) {
			imageViewHeight = (int) (imageViewWidth * 208f / 240f);
		} else {
			imageViewHeight = (int) (imageViewWidth * 660f / 640f);
		}
		// Uses the same density rule as loadAdBitmap, so the view's height matches the ratio used
		// for the bitmap.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageViewWidth,
				imageViewHeight);
		adImage.setLayoutParams(layoutParams);
		adImage.setImageBitmap(adBitmap);

	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}

	/**
	 * Removes the page views, detaches and recycles the banner bitmap and then asks for a garbage
	 * collection.
	 */
	@Override
	public void onDestroyView() {
		if (focusLayout != null) {
			focusLayout.removeAllViews();
		}
		super.onDestroyView();
		adImage.setImageBitmap(null);
		if (adBitmap != null && !adBitmap.isRecycled()) {
			adBitmap.recycle();
			adBitmap = null;
		}
		System.gc();
	}

	/**
	 * Only downloadTag is handled here; every other tag, including outTimeTag, goes to the page at
	 * currentIndex when that index is within boardItems.
	 */
	public void onPositiveBtnClick(String dialogTag) {
		if (!StringUtil.isEmpty(dialogTag)) {
			if (dialogTag.equals(downloadTag)) {
				showErrorDialog("https://cdn.downloads.example/Download/partner_app.apk");
			} else {
				// The bounds check covers the short window in which boardItems is empty during a
				// delayed rebuild or currentIndex is -1.
				if (boardItems != null && currentIndex >= 0
						&& currentIndex < boardItems.size()) {
					if (boardItems.get(currentIndex) != null) {
						boardItems.get(currentIndex)
								.onPositiveBtnClick(dialogTag);
					}
				}
			}
		}
	}

	/**
	 * All non-empty tags go to the current page, with the same bounds check as the positive
	 * button.
	 */
	public void onNegtiveBtnClick(String dialogTag) {
		if (!StringUtil.isEmpty(dialogTag)) {
			if (boardItems != null && currentIndex >= 0
					&& currentIndex < boardItems.size()) {
				if (boardItems.get(currentIndex) != null) {
					boardItems.get(currentIndex).onNegtiveBtnClick(dialogTag);
				}
			}
		}
	}

	/**
	 * Read by the pages; -1 means the current page was marked for processing in the last rebuild.
	 */
	public int getScrollTarget() {
		return scrollTarget;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	/**
	 * Shows a custom dialog whose body comes from getCustomerView for the tag
	 * tag_dialog_perFlight; nothing is shown without a FragmentManager.
	 */
	public void showPerFlightDialog() {
        CtripDialogExchangeModelBuilder messageListButtonModelBuilder = new CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, "tag_dialog_perFlight");
		if (getFragmentManager() != null) {
			DialogHelper2
					.show(getFragmentManager(), messageListButtonModelBuilder.creat(),
							CtripBoardFragment.this, null);
		}
	}

}
