/*
 * Address-management screen built on the base address fragment, with the list shown in a
 * pull-to-refresh view. A pull registers this fragment with the AddressDownLoader singleton and
 * asks it to refresh. When GetAddressFinished is called, the spinner is stopped on the UI thread.
 * Tapping a row opens an AddressEditForUserInfo fragment whose extra listener reloads the list
 * after a save, a change or an error.
 */
package ctrip.base.logical.component.commonview.address;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.pulltorefresh.OnRefreshListener;
import ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshBase;
import ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshListView;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.PersonDownloader;

public class AddressListForUserInfo extends AddressListBaseFragment
{

	public AddressListForUserInfo()
	{
		super();
	}
	
	public AddressListForUserInfo(CustomerAddressItemModel addresItem)
	{
		super(addresItem);
	}
	
	/**
	 * Null until initListView runs, which is why the finish, show and hide paths check it.
	 */
	PullToRefreshListView pullToRefreshList;
	
	@Override
	public void GetAddressFinished(boolean result, ResponseEntity response)
	{
		// The base handling runs first. Stopping the spinner goes through runOnUiThread so the
		// view is touched on the UI thread, and it is skipped once the fragment is detached.
		super.GetAddressFinished(result, response);
		Activity activity = getActivity();
		if (activity == null)
		{
			return;
		}
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (pullToRefreshList != null && pullToRefreshList.isRefreshing())
				{
					pullToRefreshList.onRefreshComplete();
				}
			}
		});
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.address_list_for_userinfo_layout;
	}
	
	@Override
	protected void openAddressEdit(CustomerAddressItemModel addressItem,boolean isAddNew)
	{
		AddressEditForUserInfo addressEdit = new AddressEditForUserInfo(addressItem, isAddNew);
		// changeListener is passed on as is, while the extra listener reloads the list for every
		// outcome, errors included.
		addressEdit.setAddressListener(changeListener);
		addressEdit.setExtraListener(new AddressEditListener() {

			@Override
			public void onAddressSaved(CustomerAddressItemModel addressItem) {
				refreshAddressList();
			}

			@Override
			public void onAddressChanged(CustomerAddressItemModel addressItem) {
				refreshAddressList();
			}

			@Override
			public void onError(int errorId) {
				refreshAddressList();				
			}
		});
		// The editor is added only while the fragment is attached, into the container whose id is
		// this fragment's id.
		if (getActivity() != null) {
			FragmentUtil.addFragment(getFragmentManager(),
					addressEdit,
					getActivity().findViewById(getId())
							.getId(), addressEdit.getTagName());
		}
	}
	
	@Override
	protected void initListView() {
		pullToRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.address_list);
        pullToRefreshList.setOnRefreshListener(new OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Each pull stamps the current time as the last-updated label before the reload is
                // triggered.
                String label=DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), 524305);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                
                // mark the update as loading while registering, then restore the previous read state
                PersonDownloader.DownloaderStateEnum ReadState = AddressDownLoader
                		.getInstance()
                		.getLoadingState(
                				PersonDownloader.OperateStateEnum.Read,
                				null);
                PersonDownloader.DownloaderStateEnum loadingState = AddressDownLoader
                                .getInstance()
                                .getLoadingState(
                                        PersonDownloader.OperateStateEnum.Update,
                                        PersonDownloader.DownloaderStateEnum.isLoading);             
                // Registration happens after the Update state was given isLoading. ReadState was
                // captured before that call so it can be passed back afterwards.
                AddressDownLoader.getInstance().registGetAddressData(AddressListForUserInfo.this);
                AddressDownLoader
                        .getInstance()
                        .getLoadingState(
                                PersonDownloader.OperateStateEnum.Update,
                                ReadState);
                AddressDownLoader.getInstance().refreshAddressList(
                        false);
            }
        });
        // Sets the inherited listView field to the ListView inside the pull-to-refresh wrapper.
        listView = pullToRefreshList.getRefreshableView();
	}

	@Override
	protected void showListView() {
		if (pullToRefreshList != null) {
			pullToRefreshList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void hideListView() {
		if (pullToRefreshList != null) {
			pullToRefreshList.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onResume() {
		// The title is set before super.onResume runs.
		titleView.setTitleText(getResources().getString(R.string.title_address_manager));
		super.onResume();
	}
}
