/*
 * Lets the user choose which trains a ticket grab should cover, for the departure city, arrival
 * city and date given in the arguments. onActivityCreated parses an optional comma-separated
 * train-type filter and then asks TrainOrderManager for the trains. The result is narrowed by the
 * first letter of each train code. The selection is a list of train codes that both the item
 * clicks and the header's select-all toggle edit. updateView pushes that list to the adapter. On
 * confirm, the caller's ResultCallback gets an empty list when select-all is on and the chosen
 * codes otherwise. setListener must have been called first.
 */
package ctrip.android.view.train.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.R;
import ctrip.android.view.train.adapter.TrainListAdapter;
import ctrip.android.view.train.util.Train6Util;
import ctrip.android.view.train.util.TrainDialogCallback;
import ctrip.android.view.train.util.TrainOrderManager;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.train6.model.Train6TrainModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.train.TrainListCacheBean;

import java.util.ArrayList;

public class TrainRobTicketTrainListFragment extends CtripServiceFragment implements OnClickListener,DialogButtonListener3{

	ListView trainListView;
	ResultCallback listener;
	CtripLoadingLayout loadingLayout;
	View confirmButton;
	private View backButton;
	private LayoutInflater inflater;
	private TrainListAdapter trainAdapter;
	private TrainListCacheBean cacheBean;
	private TextView countText;
	private View headerView;
	ImageView selectAllIcon;

	/**
	 * This list is replaced wholesale when the load finishes, and filtering may replace it again.
	 */
	ArrayList<Train6TrainModel> trainModels = new ArrayList<Train6TrainModel>();
	/**
	 * Holds train codes. A non-empty list injected before loading is kept as the preselection.
	 */
	ArrayList<String> selectedTrainCodes = new ArrayList<String>();
	/**
	 * Holds single uppercase type letters, or "0" for any train type outside the recognised
	 * letters.
	 */
	ArrayList<String> selectedTypes = new ArrayList<String>();
	
	public String departCityName;
	public String arriveCityName;
	public String departDate;

	public static TrainRobTicketTrainListFragment newInstance(Bundle bundle){
		TrainRobTicketTrainListFragment trainOrderFilterActivity = new TrainRobTicketTrainListFragment();
		trainOrderFilterActivity.setArguments(bundle);
		return trainOrderFilterActivity;
	}
	
	/**
	 * Refreshes the header count and the adapter. For 12 trains the label reads "全部车次(共12趟)". The
	 * adapter's filter flag follows the select-all icon.
	 */
	final void updateView(){
		countText.setText(String.format("全部车次(共%s趟)", trainModels.size()+""));
		trainAdapter.setTrains(trainModels);
		trainAdapter.setSelectedTrainCodes(selectedTrainCodes);
		trainAdapter.setFilterOn(selectAllIcon.isSelected());
		trainAdapter.notifyDataSetChanged();
	}
	/**
	 * The cache bean is created if it is missing, but the query itself receives only the cities
	 * and the date.
	 */
	private void loadTrainList(){ 
		if (null == cacheBean){
			cacheBean = new TrainListCacheBean();
		}
		
		TrainOrderManager.getInstance(this).queryTicketsWithoutSeat(departCityName, arriveCityName, departDate, new TrainDialogCallback() {
			
			@Override
			public void onProcessDialog(CtripProcessDialogFragment dialog, Object result) {
				
			}
			
			@Override
			public void onFinish(Object result) {
				loadingLayout.removeProcessView();
				try {
					if (result instanceof ArrayList<?>) {
						// Any result that is not an ArrayList goes to the else branch, which logs
						// "c_load_error" and shows the error view.
						trainModels = (ArrayList<Train6TrainModel>) result;
						
						//过滤车次类型
						ArrayList<Train6TrainModel> tmpList = new ArrayList<Train6TrainModel>();
						if((selectedTypes!=null)&&(selectedTypes.size()>0)){
							for(Train6TrainModel tmpTrain:trainModels){
								// The type is the code's uppercased first character, and a
								// character not found in "GDCZTK" becomes "0". For example,
								// "k1234" gives "K", while "1461" gives "1", which maps to "0". A
								// train is kept only if its type is among the selected types.
								String actyly = tmpTrain.getStationTrainCode().substring(0, 1).toUpperCase();
								if(!"GDCZTK".contains(actyly))
									actyly = "0";
								
								if(selectedTypes.contains(actyly))
									tmpList.add(tmpTrain);
									
							}
							trainModels = tmpList;
						}
						
						// When nothing was preselected, every loaded train starts out selected, so
						// select-all ends up on.
						if (selectedTrainCodes.size() == 0) {
							for (Train6TrainModel trainModel : trainModels) {
								selectedTrainCodes.add(trainModel.getStationTrainCode());
							}
						}
						 
						 selectAllIcon.setSelected(isAllSelected());
						 
						 updateView();
					}
					else{
						CtripActionLogUtil.logCode("c_load_error");
						loadingLayout.removeProcessView();
						loadingLayout.showErrorView();
					}
				} catch (Exception e) {
				}
				// This sits outside the try block and runs after it, so confirm works only after
				// the first load has finished. Any exception in the block is swallowed.
				confirmButton.setOnClickListener(TrainRobTicketTrainListFragment.this);
			}
			
			@Override
			public void onStart(Object result) {
				// Shows the progress view, hides any previous error and scrolls back to the top.
				loadingLayout.showProcessView();
				loadingLayout.hideErrorView();
				trainListView.setSelection(0);
			}
			
			@Override
			public void onCancel(Object result) {
				
			}
		});
	}
	private OnItemClickListener itemClickListener = new OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
			CtripActionLogUtil.logCode("c_item");
			if (!ClickUtil.isFastDoubleClick()){
				// The header view takes list position 0, so position 1 maps to trainModels index
				// 0. A tap toggles that train's code in or out of the selection.
				Train6TrainModel trainModel = trainModels.get(index - 1);
				if (selectedTrainCodes.contains(trainModel.getStationTrainCode())) {
					selectedTrainCodes.remove(trainModel.getStationTrainCode());
				} else {
					selectedTrainCodes.add(trainModel.getStationTrainCode());
				}
				
				selectAllIcon.setSelected(isAllSelected());
				
				updateView();
			}
		}
	};
	
	/**
	 * Select-all is on only when the counts match, e.g. 5 of 5 selected, and every listed train's
	 * code is among the selected codes.
	 */
	private boolean isAllSelected() {
		if (selectedTrainCodes.size() != trainModels.size()) {
			return false;
		}
		for (Train6TrainModel trainModel : trainModels) {
			if (!selectedTrainCodes.contains(trainModel.getStationTrainCode())) {
				return false;
			}
		}
		return true;
	}
	
	public void close() {
		dismissSelf();
	}

	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * Keeps the caller's list object itself. Item toggles then add to and remove from that same
	 * list, while the header toggle replaces it with a new one.
	 */
	public void setSelectedTrainCodes(ArrayList<String> selectedTrainCodes) {
		this.selectedTrainCodes = selectedTrainCodes;
	}

	@Override
	public String getTagName() {
		return "RobTicketTrainListFragment";
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getArguments() != null) {
			departCityName = getArguments().getString("departCityName");
			arriveCityName = getArguments().getString("arriveCityName");
			departDate = getArguments().getString("departDate");
			String mSelectType = getArguments().getString("mSelectTypeTrain");
			// An empty value, or the literal "不限车次类型", leaves selectedTypes empty, which turns
			// type filtering off. Each comma-separated part adds the text before its first dash,
			// or "0" if it has no dash. For example, "G-x,D-y,other" gives G, D and 0.
			if((!StringUtil.isEmpty(mSelectType))&&(!mSelectType.equals("不限车次类型"))){
				String[] mSelecArr = mSelectType.split(",");
				for(String v:mSelecArr){
					if(v.contains("-"))
						selectedTypes.add(v.split("-")[0]);
					else
						selectedTypes.add("0");
				}
			}
		}
		
		// The adapter starts with the current list; later loads hand it the new list through
		// setTrains in updateView.
		trainAdapter = new TrainListAdapter(getActivity(), trainModels);
		trainListView.setAdapter(trainAdapter);
		loadTrainList();
	}

	@Override
	public void onClick(View v) {
		if (!ClickUtil.isFastDoubleClick()){
			switch (v.getId()) {
			case R.id.btn_back:
				close();
				break;
			case R.id.confirm:
				// Having nothing selected with select-all off shows a dialog and keeps this screen
				// open.
				if (selectedTrainCodes.size() == 0 && !selectAllIcon.isSelected()) {
					Train6Util.showSingleDialog(this, "你还没有选择车次");
					break;
				} else if (selectAllIcon.isSelected()) {
					// Select-all is reported as an empty list rather than the full list of codes.
					listener.onResult(new ArrayList<String>());
				} else {
					listener.onResult(selectedTrainCodes);
				}
				dismissSelf();
				break;
			case R.id.all_trains_header:
				// Toggling the header rebuilds the selection as a new list, either empty or
				// holding every loaded train's code.
				selectAllIcon.setSelected(!selectAllIcon.isSelected());
				if (!selectAllIcon.isSelected()) {
					selectedTrainCodes = new ArrayList<String>();
				} else {
					selectedTrainCodes = new ArrayList<String>();
					for (Train6TrainModel trainModel : trainModels) {
						selectedTrainCodes.add(trainModel.getStationTrainCode());
					}
				}
				trainAdapter.setFilterOn(selectAllIcon.isSelected());
				updateView();
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PageCode = "train_robticket_list";
		View view = inflater.inflate(R.layout.fragment_rob_ticket_train_list, null);
		this.inflater = LayoutInflater.from(getActivity());
		// The view data may not be a cache bean yet; loadTrainList creates one if this leaves it
		// null.
		cacheBean = (TrainListCacheBean) mViewData;
		backButton = view.findViewById(R.id.btn_back);
		confirmButton = view.findViewById(R.id.confirm);
		backButton.setOnClickListener(this);
		loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.loading_layout);
		trainListView = (ListView)view.findViewById(R.id.filter_train_list);
		trainListView.setOnItemClickListener(itemClickListener);
		headerView = this.inflater.inflate(R.layout.train_alltrains_header,
				null);
		selectAllIcon = (ImageView) headerView.findViewById(R.id.item_trainno_check);
		countText = (TextView) headerView.findViewById(R.id.item_trainno_allcount);
		// The header is added here, before onActivityCreated sets the adapter, which is the order
		// ListView requires on older Android versions.
		trainListView.addHeaderView(headerView);
		headerView.setOnClickListener(this);
		((LinearLayout) headerView.findViewById(R.id.all_trains_header)).setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onNegtiveBtnClick(String dialogTag) {
		if (StringUtil.isEmpty(dialogTag)) {
			
		}
	}
	
	@Override
	public void onPositiveBtnClick(String dialogTag) {
		if (StringUtil.isEmpty(dialogTag)) {
			
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
}
