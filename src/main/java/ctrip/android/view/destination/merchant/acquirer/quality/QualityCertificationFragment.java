/*
 * Lists the merchant's three certification rows with their current status and opens the submit
 * form for a row that is not yet certified. loadStatuses fetches the statuses for qualityId, and
 * showStatuses rebuilds items in the fixed order company, guide, driver and attaches a new
 * adapter; the loading layout shows progress, errors and a retry that calls loadStatuses again.
 * When the submit form finishes with RESULT_OK, its response updates the matching row in place,
 * found by the type's code minus one, so items must keep that order.
 */
package ctrip.android.view.destination.merchant.acquirer.quality;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.districtEx.DistrictLocalMerchantsQualificationAddResponse;
import ctrip.business.districtEx.DistrictMyLocalMerchantsQualificationSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

public class QualityCertificationFragment extends GSBaseFragment {

    /**
     * Bundle keys shared with IdentificationSubmitFragment, both for its arguments and for the
     * result it returns.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_VALUE = "KEY_VALUE";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_TYPE = "KEY_TYPE";

    private ListView listView;
    FrameLayout4Loading loadingLayout;

    /**
     * Merchant id from the arguments; it is passed to the search request and on to each submit
     * form.
     */
    int qualityId;
    ArrayList<QualityItem> items;
    QualityCertificationAdapter adapter;

    public static void start(FragmentActivity from, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ID, id);
        GSGenericFragmentActivity.start(from, QualityCertificationFragment.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            qualityId = bundle.getInt(KEY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dest_fragment_quality_certification, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        items = new ArrayList<QualityItem>();

        loadingLayout = (FrameLayout4Loading)view.findViewById(R.id.quality_certification_loading);
        loadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadStatuses();
            }
        });

        listView = (ListView)view.findViewById(R.id.quality_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Ignores taps that Checker.isFastDoubleClick flags, so a fast double tap opens a
                // single form.
                if (!Checker.isFastDoubleClick()) {
                    QualityItem item = (QualityItem) adapterView.getItemAtPosition(position);
                    // Only items that are not yet certified can be submitted
                    if (item.status == 0) {
                        IdentificationSubmitFragment.start(getActivity(), qualityId, item.type,  item.title, new ActivityStarter.OnActivityResultCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                // A cancelled form changes nothing. On RESULT_OK the row index
                                // comes from the type code: GUIDE has code 2, which gives index 1,
                                // the second row added by showStatuses.
                                if (resultCode == Activity.RESULT_OK) {
                                    Bundle bundle = data.getExtras();
                                    DistrictLocalMerchantsQualificationAddResponse resp = (DistrictLocalMerchantsQualificationAddResponse) bundle.getSerializable(KEY_VALUE);
                                    int index = ((QualityType) bundle.getSerializable(KEY_TYPE)).code - 1;
                                    // Statuses 1 and 2 also replace the label text; any other
                                    // value updates status but keeps the old text. Any status
                                    // other than 0 stops the row from opening the form again.
                                    if (resp.resultStatus == 1) {
                                        items.get(index).statusText = "审核中";
                                    } else if (resp.resultStatus == 2) {
                                        items.get(index).statusText = "已认证";
                                    }
                                    items.get(index).status = resp.resultStatus;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }
        });

        loadStatuses();
    }

    /**
     * The order of these adds must match the QualityType codes 1 to 3, because result handling
     * indexes items by code minus one.
     */
    private void showStatuses(DistrictMyLocalMerchantsQualificationSearchResponse data) {
        items.clear();
        items.add(new QualityItem("企业认证", QualityType.COMPANY, data.enterpriseStatus));
        items.add(new QualityItem("导游证认证", QualityType.GUIDE, data.guideStatus));
        items.add(new QualityItem("驾驶证认证", QualityType.DRIVER, data.driverStatus));
        // A fresh adapter is attached on every load, including retries.
        adapter = new QualityCertificationAdapter(QualityCertificationFragment.this);
        listView.setAdapter(adapter);
    }

    final void loadStatuses() {
        loadingLayout.showLoading();
        ModuleManager.getMerchantsSender().getDistrictMyLocalMerchantsQualificationSearch(new DataEvent<DistrictMyLocalMerchantsQualificationSearchResponse>() {
            public void handleResponse(DistrictMyLocalMerchantsQualificationSearchResponse data) {
                if (Checker.needBreak(QualityCertificationFragment.this)) {
                    return;
                }

                // A null response leaves the loading indicator shown and the list unchanged.
                if (data != null) {
                    showStatuses(data);
                    loadingLayout.hideLoading();
                }
            }

            @Override
            public void onSuccess(DistrictMyLocalMerchantsQualificationSearchResponse data) {
                handleResponse(data);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                // Shows the error state; its refresh click calls loadStatuses again.
                loadingLayout.showError(errorCode);
            }
        }, qualityId);
    }

}
