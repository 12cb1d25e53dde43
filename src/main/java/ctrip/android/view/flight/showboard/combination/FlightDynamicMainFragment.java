/*
 * Hosts three tabs (search by city, search by flight number and a followed-flights list) in a tab
 * host, with a button group kept in step with it. When the loading layout's attention search
 * succeeds, the follow tab opens if any followed flight is dated today and is not arrived,
 * cancelled or diverted; otherwise the tab saved in the user record store is restored. When the
 * search fails, the city tab opens. The fields currentTab and dataLoaded are shared by selectTab,
 * the loading callback and onTabSelected. City and date picks are routed only to the inquiry tab
 * currently shown.
 */
package ctrip.android.view.flight.showboard.combination;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.R;
import ctrip.base.logical.component.widget.CtripFragmentTabHost;
import ctrip.base.logical.component.widget.CtripTabGroupButton;
import ctrip.base.logical.component.widget.TabSelectListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.model.AttentionFlightViewModel;
import ctrip.sender.flight.board.sender.FlightDynamicSearchSender;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FlightDynamicMainFragment extends CtripServiceFragment implements DialogButtonListener3, TabSelectListener{

	/**
	 * Index of the shown tab: 0 city, 1 code, 2 follow. isFollowTabShown, onCityListReceived and
	 * onDateSelected read it.
	 */
	int currentTab = 0;
	/**
	 * When false, selecting the follow tab asks the follow fragment to load its own data. It is
	 * set true on search failure and reset by onTabSelected when the user moves to a different
	 * tab.
	 */
	boolean dataLoaded = false;
    public CtripFragmentTabHost tabHost;
    CtripLoadingLayout loadingLayout;
	Button actionButton;
	CtripTabGroupButton tabGroupButton;


	/**
	 * The button is visible only on the follow tab. Reselecting tab 2 refreshes the list through
	 * the dataLoaded check in selectTab.
	 */
	private View.OnClickListener buttonClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_refresh");
			selectTab(2);
		}
	};
	
	private LoadingCallback loadCallback = new LoadingCallback() {
		// On failure the content is shown anyway and the city tab is opened; dataLoaded is set
		// true before that.
		public void onServiceFail(String requestCode, ResponseModel model, boolean hadError) {	
			loadingLayout.hideProgressView();
			loadingLayout.showContentView();
			dataLoaded = true;
			
			//默认打开城市查询界面
			tabGroupButton.setDefaultTab(0);
			selectTab(0);
		}

		public void onServiceStart(String requestCode, ResponseModel model) {
		}

		// By now attentionFlights holds the results that the sender wrote into the list passed in
		// sendAttentionSearch.
		public void onServiceSuccess(String requestCode, ResponseModel model, boolean hadError) {
	        boolean hasTodayFlight = false;
	        
	        if(attentionFlights != null && attentionFlights.size() > 0){
	        	for(AttentionFlightViewModel attention : attentionFlights){
				   // A flight counts only if its date equals today and its display state is not
				   // arrived, cancelled or diverted. For example, today's flight in the arrived
				   // state is skipped. The first match ends the scan.
				   if(attention.attentionDate != null 
				      && attention.attentionDate.equals(DateUtil.getCurrentDate()) 
				      && !attention.flightMainState4Display.equals("到达")
				      && !attention.flightMainState4Display.equals("取消")
				      && !attention.flightMainState4Display.equals("备降")){
					   hasTodayFlight = true;
					   break;
				   }
	        	}
	        }
	        
	        // 如果关注线路存在当天航班关注
	        if(hasTodayFlight){
				// This branch switches tabs directly rather than through selectTab, so loadData is
				// not called. The fetched list is handed to the follow fragment instead.
				tabHost.setCurrentTabByTag("SHOW_BOARD_FOLLOW");
				currentTab = 2;
				tabGroupButton.setDefaultTab(2);
				
				actionButton.setVisibility(View.VISIBLE);
				FlightDymicFollowListFrgmt followLisFrag = (FlightDymicFollowListFrgmt)getChildFragmentManager().findFragmentByTag("SHOW_BOARD_FOLLOW");
				followLisFrag.setAttentionFlights(attentionFlights);
			}
			else{
				//读取历史保留
				int tab = getSavedTab();
				
				tabGroupButton.setDefaultTab(tab);
				selectTab(tab);
			}
		}


	};
	

	private void loadViews(View view) {

		// 加载loadingView
		loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.loading_layout);
		loadingLayout.setCallBackListener(loadCallback);
		loadingLayout.setRefreashClickListener(refreshClickListener);
		
		// 加载fragmentTabHost
		tabHost = (CtripFragmentTabHost) view.findViewById(R.id.tabcontainer);
		Bundle b;
		// The three tags are the keys used by every findFragmentByTag lookup in this class. Each
		// tab also gets a bundle whose "tag" entry is "**0**", "**1**" or "**2**".
		for (int i = 0; i < 3; i++) {
			b = new Bundle();
			b.putString("tag", "**" + i + "**");
			if (i == 0) {
				tabHost.addTab("INQUIRE_BY_CITY", FlightDymicInquireCityFrgmt.class, b);
			}
			else if (i == 1) {
				tabHost.addTab("INQUIRE_BY_CODE", FlightDymicInquireCodeFrgmt.class, b);
			}
			else if (i == 2) {
				tabHost.addTab("SHOW_BOARD_FOLLOW", FlightDymicFollowListFrgmt.class, b);
			}
		}
        // Runs after all addTab calls, with the fragment manager that the lookups below also use.
        tabHost.setup(getActivity(), getChildFragmentManager());  
		actionButton = (Button)view.findViewById(R.id.flight_dynamic_refresh_button);
		actionButton.setOnClickListener(buttonClickListener);

		// 加载groupButton
		tabGroupButton = (CtripTabGroupButton) view.findViewById(R.id.corptripalebutton);
		// The label order must match tab indices 0, 1 and 2, because onTabSelected passes the
		// clicked index straight to selectTab.
		List<String> textString = new ArrayList<String>();
		textString.add(getString(R.string.flight_dynamic_refresh_city_tab));
		textString.add(getString(R.string.flight_dynamic_refresh_code_tab));
		textString.add(getString(R.string.flight_dynamic_follow_list_tab));
		tabGroupButton.setTabItemArrayText(textString);
		tabGroupButton.setOnTabItemSelectedListener(this);
	}
	
	public void switchToFollowTab(){
		selectTab(2);
	}
	
	// tab的记录保存
	private void saveTabRecord(int tab) {
		// Saved as text under the same store, class name and key that getSavedTab reads back.
		SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", getClass().getSimpleName(), "flight_dynamic_tab_record",
				String.valueOf(tab));
	}

	// 读取保存的tab记录
	final int getSavedTab() {
		UserSelectRecord info = DatabaseAccess.getUserInfo("Ctrip&NonMember%Record", getClass().getSimpleName(), "flight_dynamic_tab_record");
		int result = 0;
		// Catching every exception makes a missing record, a null value or non-numeric text all
		// give 0.
		try {
			result = Integer.parseInt(info.getItem_value());
		}
		catch (Exception e) {
		}
		return result;
	}

	//切换当前显示的选项卡
	final void selectTab(int tabIndex) { 
		// Any index other than 0 or 1 falls to the follow tab. For example, a saved value of 5
		// shows tab 2 and sets currentTab to 2.
		if (tabIndex == 0) {
			tabHost.setCurrentTabByTag("INQUIRE_BY_CITY");
			actionButton.setVisibility(View.GONE);
			currentTab = 0;
			refreshInquireCode();
		}
		else if (tabIndex == 1) {
			tabHost.setCurrentTabByTag("INQUIRE_BY_CODE");
			currentTab = 1;
			Fragment codeParent = getChildFragmentManager().findFragmentByTag("INQUIRE_BY_CODE");
			// The instanceof test also skips a null lookup result.
			if(codeParent instanceof FlightDymicInquireCodeFrgmt){
				((FlightDymicInquireCodeFrgmt)codeParent).onShown();
			}
			actionButton.setVisibility(View.GONE);
		}
		else {
			tabHost.setCurrentTabByTag("SHOW_BOARD_FOLLOW");
			currentTab = 2;
			FlightDymicFollowListFrgmt followLisFrag = (FlightDymicFollowListFrgmt) getChildFragmentManager().findFragmentByTag("SHOW_BOARD_FOLLOW");
			// followLisFrag is used without a null check, so the follow fragment must already be
			// registered under this tag.
			if(!dataLoaded){
				followLisFrag.loadData();
			}

			actionButton.setVisibility(View.VISIBLE);
			refreshInquireCode();
		}
		// Keeps the button group in step even when the tab change was made in code.
		tabGroupButton.setDefaultTab(currentTab);
	}

	// 刷新按CODE查询界面
	private void refreshInquireCode() {
		FlightDymicInquireCodeFrgmt codeParent = (FlightDymicInquireCodeFrgmt) getChildFragmentManager().findFragmentByTag("INQUIRE_BY_CODE");
		if (codeParent != null) {
			codeParent.refreshView();
		}
	}
	
    @Override
    public View onCreateView (LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState)    {
        PageCode="flight_board_main";
        View view = inflater.inflate(R.layout.fragment_flight_dynamic_main, null);
        loadViews(view);
        return view;
    }
	
	public boolean isFollowTabShown() {
	    	return currentTab==2;
	  }


	@Override
	public void onTabSelected(int index) {
		switch (index) {
		case 0:
			CtripActionLogUtil.logCode("c_flight_city_tab");
			break;
		case 1:
			CtripActionLogUtil.logCode("c_flight_number_tab");
			break;
		case 2:
			CtripActionLogUtil.logCode("c_attention_list_tab");
			break;
		}
		// Moving to another tab clears dataLoaded so that the follow list reloads. Tapping the
		// current tab again keeps it.
		if(currentTab!=index){
			dataLoaded = false;
		}
		
		selectTab(index);
		// Saves currentTab, not the raw index, so an index of 7 is stored as 2.
		saveTabRecord(currentTab);
	}


	public void onCityListReceived(CityModelForCityList city) {
		FlightDymicInquireCityFrgmt cityParent = (FlightDymicInquireCityFrgmt) getChildFragmentManager().findFragmentByTag("INQUIRE_BY_CITY");
		// A picked airport is applied only while the city tab is showing.
		if (currentTab == 0 && cityParent != null) {
			cityParent.onAirportSelected(city);
		}
	}


	public void onDateSelected(Calendar c) {
		FlightDymicInquireBaseFrgmt  cityParent = (FlightDymicInquireBaseFrgmt) getChildFragmentManager().findFragmentByTag("INQUIRE_BY_CITY");
		FlightDymicInquireBaseFrgmt  codeParent = (FlightDymicInquireBaseFrgmt) getChildFragmentManager().findFragmentByTag("INQUIRE_BY_CODE");
		
		// Dates go to whichever inquiry tab is shown; on the follow tab they are dropped.
		if (currentTab == 0 && cityParent != null) 
		{
			  cityParent.setSearchDate(c);
		}
		else if (currentTab == 1 && codeParent != null)
		{
			codeParent.setSearchDate(c);
		}
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// The positive button of the dialog tagged "error dialog with call" dials the service
		// phone.
		if ("error dialog with call".equals(tag)) {
			ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
		}
		else if ("error dialog with call".equals(tag)) {
			ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
		}
	}

	
	/**
	 * The loading layout's retry button reruns the attention search.
	 */
	private View.OnClickListener refreshClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			refreshSearch();
		}
	};

	final void refreshSearch() {
		sendAttentionSearch();
	}
	
    public void refreshFollowList()
    {
    	FlightDymicFollowListFrgmt followLisFrag =(FlightDymicFollowListFrgmt) getChildFragmentManager().findFragmentByTag("SHOW_BOARD_FOLLOW");
    	
    	if (followLisFrag != null) {
    		followLisFrag.refreshList();
    	}
    }
    /**
     * Unlike refreshFollowList, this calls refreshData, and only while the follow tab is visible.
     */
    public void refreshFollowListIfShown(){
        FlightDymicFollowListFrgmt followLisFrag =(FlightDymicFollowListFrgmt) getChildFragmentManager().findFragmentByTag("SHOW_BOARD_FOLLOW");
        if(followLisFrag!=null && isFollowTabShown()){
        	followLisFrag.refreshData();
        }
    }	
	
	// 刷新关注航班
	public void sendAttentionSearch() {
		// actionButton may still be null if this runs before loadViews.
		if (actionButton != null)
			actionButton.setVisibility(View.GONE);
		// The sender fills this same list, which loadCallback then reads.
		attentionFlights.clear();
		Log.d("test", "test2");
		SenderResultModel resultModel = FlightDynamicSearchSender.getInstance().sendAttentionFlightSearchFromMainFragment(attentionFlights);
		// Earlier requests in the named session are cancelled, leaving this token's response as
		// the one handled.
		cancelOtherSession("FlightDynamicMainFragmentSession", resultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		// The loading layout is what triggers loadCallback for this request.
		builder.setLoadingLayout(loadingLayout);
		BusinessDialogHelper.sendRequest(builder.build(), this, null);
	}

   public ArrayList<AttentionFlightViewModel> attentionFlights = new ArrayList<AttentionFlightViewModel>();

	// support-v4 r7 has no child fragment manager: the tabs' fragments are held by the activity's
	private FragmentManager getChildFragmentManager() {
		return getFragmentManager();
	}

}
