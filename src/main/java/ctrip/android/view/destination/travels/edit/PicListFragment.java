/*
 * Lets the user pick pictures and, when the title button is pressed, turns the selection into
 * image models, then rescales and rotates each one into a new file on a background HandlerThread
 * while a progress dialog shows percentages. Pictures whose attachAttribute holds a
 * "latitude|longitude" pair are sent in one POI search, and matched locations are attached to
 * those images. finishOnUiThread ends the work: it quits the worker looper, hides both dialogs,
 * merges the pictures into EditFragment's node list and returns the picture count and first
 * position as the activity result. The progress dialog must exist before processPictures runs,
 * because compressPictures reports progress to it through the field handler.
 */
package ctrip.android.view.destination.travels.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import ctrip.android.view.R;
import ctrip.android.view.destination.common.ProgressDialogFragment;
import ctrip.android.view.destination.common.pic.chooser.DestMultiPicChoiceFragment;
import ctrip.android.view.destination.support.Checker;
import ctrip.sender.destination.help.DestFileUtil;
import ctrip.android.view.destination.travels.cenum.SpotTypeEnum;
import ctrip.android.view.destination.travels.edit.itinerary.ItineraryListHelper;
import ctrip.android.view.destination.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.view.destination.travels.model.ItineraryImageViewModel;
import ctrip.android.view.destination.travels.model.ItineraryLocationViewModel;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.business.districtEx.DistrictPictruePoiListSearchResponse;
import ctrip.business.districtEx.model.DistrictLngLatItemModel;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.business.districtEx.model.MediaItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.help.ImageHelper;
import ctrip.sender.destination.help.PathUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public abstract class PicListFragment extends DestMultiPicChoiceFragment {
	
	
	/**
	 * Upper limit on the number of image models built from one selection; set to 50 by the
	 * initializer, returned by getMaxCount and checked in onButtonClick.
	 */
	int maxCount;
	
	ProgressDialogFragment progressDialog;
	
	CtripBaseDialogFragment loadingDialog;
	
	/**
	 * Set by the loading dialog's cancel button, which already calls finishOnUiThread, so search
	 * callbacks that arrive later return early instead of finishing a second time.
	 */
	boolean cancelled = false;
	
	/**
	 * Receives percentages as msg.what from compressPictures on the worker thread and passes them
	 * to progressDialog, which must already be set.
	 */
	Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			progressDialog.setProgress(msg.what);
		}
	};
	
	{
		maxCount = 50;
	}

	@Override
	public int getMaxCount() {
		return maxCount;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reset so a cancel from an earlier view does not silence search callbacks for new work.
		cancelled = false;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void processPictures(final ArrayList<ItineraryImageViewModel> pictures) {
		final HandlerThread workerThread = new HandlerThread("pic");
		workerThread.start();
		
		
		// This local handler only posts the job to the worker thread; compressPictures still
		// reports progress through the field handler.
		final Handler handler = new Handler(workerThread.getLooper());
		
		handler.post(new Runnable() {
			
			@Override
			public void run() {
                // Frees cached bitmaps before each picture is decoded and rescaled.
                ImageLoader.getInstance().clearMemoryCache();
                System.gc();
                // Afterwards pictures holds only the images that processed successfully, so the
                // indices gathered below refer to the shortened list.
                compressPictures(pictures);//会删除所有处理失败的照片
				
				final ArrayList<Integer> indexs = new ArrayList<Integer>();
				final ArrayList<DistrictLngLatItemModel> models = new ArrayList<DistrictLngLatItemModel>();
				models.clear();
				
				String longitude = "";
				for (int i = 0; i < pictures.size(); i++) {
					MediaItemModel m = pictures.get(i).mediaElementModel;
					if (null == m) {
						continue;
					}
					String latitude = null;
					if (!StringUtil.isEmpty(m.attachAttribute)) {
						// Splits on a literal pipe: "31.2|121.4" gives latitude "31.2" and
						// longitude "121.4"; any other number of parts leaves latitude null, and
						// the picture is skipped.
						String[] args = m.attachAttribute.split("[|]");
						if (null != args && args.length == 2) {
							latitude = args[0];
							longitude = args[1];
						}
					}

					if (StringUtil.isEmpty(latitude) || StringUtil.isEmpty(longitude)) {
						continue;
					}
					// indexs runs parallel to models: entry k is the position in pictures of the
					// k-th coordinate sent, which is how response items are mapped back.
					indexs.add(i);
					DistrictLngLatItemModel model = new DistrictLngLatItemModel();
					model.latitude = latitude;
					model.longitude = longitude;
					models.add(model);
				}
				
				// With no coordinates or no network the search is skipped, and the pictures are
				// finished without locations.
				if (models.isEmpty() || !NetworkUtil2.isNetworkAvailable()) {
					finishOnUiThread(pictures, workerThread);
					return;
				}
				
				
				loadingDialog = new CtripBaseDialogFragment() {
					
					@Override
					public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
						View view = getLayoutInflater(null).inflate(R.layout.gs_common_loading_bubble, null);
						if(view!=null){
							view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// Marked before finishing so the pending search callbacks see
									// the cancel and do nothing.
									cancelled = true;
									ClickTracker.track("GS11202", "目的地|游记|加图片|整理照片-取消");
									finishOnUiThread(pictures, workerThread);
								}
							});
						}
						return view;
					}
				};
				loadingDialog.setDismissible(false);
				// The progress dialog is replaced by the cancellable loading bubble while the
				// search runs.
				if (progressDialog.isVisible()) {
					progressDialog.hideDialog();
				}
				loadingDialog.show(getActivity().getSupportFragmentManager() , "loading");
				
				
				ModuleManager.getDistrictJournalSender().searchDistrictPictruePoiList(new DataEvent<DistrictPictruePoiListSearchResponse>() {
					
					public void handleResponse(DistrictPictruePoiListSearchResponse response) {
						// If Checker.needBreak is true for this fragment or the user cancelled,
						// nothing more is done here.
						if (Checker.needBreak(PicListFragment.this) || cancelled) {
							return;
						}
						
						try {
							if (null == response) {
								finishOnUiThread(pictures, workerThread);
								return;
							}
							ArrayList<LocationItemModel> list = response.itemList;
							
							if (null == list || list.isEmpty()) {
								finishOnUiThread(pictures, workerThread);
								return;
							}
							
							
							// Response item i is paired with pictures.get(indexs.get(i)), assuming
							// the response keeps the order of models; if the list is longer than
							// indexs, the IndexOutOfBounds is caught below and finishing still
							// happens.
							for (int i = 0; i < list.size(); i++) {
								ItineraryImageViewModel img = pictures.get(indexs.get(i));
								LocationItemModel l = list.get(i);
								
								if (null == l || null == img) {
									continue;
								}
								
								// Images whose matched POI type is UNKNOWN keep no location.
								if (l.poiType == SpotTypeEnum.UNKNOWN.type) {
									continue;
								}
								
								img.locationElementModel = ItineraryLocationViewModel.fromLocationItemModel(l);
								img.locationElementModel.date = img.date;
							}
						} catch (Throwable e) {
							e.printStackTrace();
						}
						finishOnUiThread(pictures, workerThread);
					}
					
					@Override
					public void onSuccess(DistrictPictruePoiListSearchResponse model) {
						handleResponse(model);
					}
					
					@Override
					public void onFail(int errCode, ResponseModel model) {
						if (Checker.needBreak(PicListFragment.this) || cancelled) {
							return;
						}
						finishOnUiThread(pictures, workerThread);
					}
					
				}, models);
			}
			
		});
	}

	
	private void finishOnUiThread(final ArrayList<ItineraryImageViewModel> pictures, final HandlerThread workerThread) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Ends the worker thread that processPictures started.
				workerThread.getLooper().quit();
				if (null != progressDialog && progressDialog.isVisible()) {
					progressDialog.hideDialog();
				}
				
				if (null != loadingDialog && loadingDialog.isVisible()) {
					loadingDialog.hideDialog();
				}
				
				// Pictures are merged into the shared EditFragment node list, and leftover nodes
				// are pruned before the position is looked up.
				ItineraryListHelper.addImages(EditFragment.getInstance().nodeList, pictures);
				ItineraryListHelper.removeRedundantNodes(EditFragment.getInstance().nodeList);
				ArrayList<ItineraryBaseNodeViewModel> list = EditFragment.getInstance().nodeList;
				
				
				// Position of the first added picture in the merged list, found with equals; stays
				// -1 when pictures is empty or the picture is not found.
				int index = -1;
				if (null != pictures && pictures.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						ItineraryBaseNodeViewModel v = list.get(i);
						if (v.equals(pictures.get(0))) {
							index = i;
							break;
						}
					}
				}
				
				System.gc();
				
				Intent data = new Intent();
				data.putExtra("size", pictures.size());
				data.putExtra("position", index);
				getActivity().setResult(Activity.RESULT_OK, data);
				finishSelecting();
			}
		});
	}


	final void compressPictures(ArrayList<ItineraryImageViewModel> itemSelected) {
		ArrayList<ItineraryImageViewModel> removeList = new ArrayList<ItineraryImageViewModel>();
		removeList.clear();
		
		for (int i = 0; i < itemSelected.size(); i++) {
			ItineraryImageViewModel model = itemSelected.get(i);
			String url = model.mediaElementModel.url;
			String fileName = DestFileUtil.getFileName(url);
			// The new name joins the part of url up to and including the first character of
			// fileName, the current time in milliseconds, and fileName.
			String newName = url.substring(0, url.lastIndexOf(fileName) + 1) + System.currentTimeMillis() + fileName;
            try {
                ImageHelper.scalAndRotaing(url, PathUtil.getLocalImagePath(newName));
                // On success both url and bigUrl point to the new name, whose file is written at
                // PathUtil.getLocalImagePath(newName).
                model.mediaElementModel.url = newName;
                model.mediaElementModel.bigUrl = newName;
			} catch (Throwable e) {
				e.printStackTrace();
				// Failed images are collected and removed only after the loop, so removal does not
				// shift the indices it is walking.
				removeList.add(itemSelected.get(i));
			}
			// Progress is cumulative: a single picture reports 100, and for three pictures integer
			// division gives 33, 66 and 100.
			if (itemSelected.size() == 1) {
				handler.sendEmptyMessage(100);				
			} else {
				handler.sendEmptyMessage((i+1) * 100 / itemSelected.size());
			}
		}
		
		if (!removeList.isEmpty()) {
			for (ItineraryImageViewModel m : removeList) {
				itemSelected.remove(m);
			}
			Toast.makeText(getActivity(), "有部分图片添加失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void bindTitleView(CtripTitleView titleView) {
		titleView.setOnTitleClickListener(new TitleViewListener() {
			
			@Override
			public void onTitleClick(View v) {
			}
			
			@Override
			public void onLogoClick(View v) {
				ClickTracker.track("GS11201", "目的地|游记|加图片|取消");
			}
			
			@Override
			public void onButtonClick(View v) {
				// With nothing selected the button does nothing.
				if (selectedItems.size() == 0) {
					return;
				}
				ArrayList<ItineraryImageViewModel> models = ItineraryListHelper.buildImageModels(selectedItems);
				
				// The limit is checked on the built models, not on selectedItems, and an oversized
				// selection is rejected before any dialog opens.
				if (models.size() > maxCount) {
					Toast.makeText(getActivity(), getTooManyMessage(), Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Created before processPictures because compressPictures writes progress into
				// this dialog through the field handler.
				progressDialog = new ProgressDialogFragment() {
					
					@Override
					public void initViews(View root) {
						messageView.setBackgroundResource(0);
						messageView.setTextSize(22);
						messageView.setText("读取图片中…...");
						progressView.setTextColor(Color.WHITE);
					}
					
					@Override
					public void initData() {
						setMessage(2, R.string.gs_common_progressdialog_text_imageprocessing);
					}
				};
				progressDialog.setCancellable(false);
				progressDialog.show(getActivity().getSupportFragmentManager(), "addImg");
				progressDialog.setProgress(0);
				
				processPictures(models);
			}
		});
	}
}
