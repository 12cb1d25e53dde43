/*
 * Transport detail screen whose four sections come from SectionFactory for the transport type
 * resolved in onCreate. Each section is registered as a DataCallback. loadDetail fetches data
 * through TransportDataLoader and, on success, hands the entity to every section in the order
 * added. It then shows the English subtitle if there is one, attaches a comment entry controller
 * and hides the loading view. onCreate must run before the view is built, because building the
 * sections reads transportType and bindViews reads jumperModel.
 */
package ctrip.android.view.destination.transport.factory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.view.destination.transport.callback.DataCallback;
import ctrip.android.view.destination.transport.callback.TransportCallback;
import ctrip.android.view.destination.transport.callback.ViewCreator;
import ctrip.android.view.destination.transport.model.JumperModel;
import ctrip.android.view.destination.transport.model.TransportBaseViewModel;
import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.android.view.destination.transport.ui.commonview.CommentEntryController;
import ctrip.android.view.destination.transport.util.SectionFactory;
import ctrip.android.view.destination.transport.util.TransportDataLoader;
import ctrip.android.view.destination.transport.util.TransportType;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 详情页内容视图
 */
public class DetailFragment extends AbstractDetailFragment{

    View rootView;
    TextView englishNameView;
    FrameLayout4Loading loadingLayout;
    private ViewCreator<?,?> firstSection, secondSection, thirdSection, fourthSection;
    private TransportType transportType;

    JumperModel jumperModel = new JumperModel();
    TransportBaseViewModel viewModel;

    /**callbacks*/
    ArrayList<DataCallback> sectionCallbacks = new ArrayList<>();

    /**
     * 加载数据
     */
    final void loadDetail() {
        // With no network, no request is made. A dialog is shown instead, and clicking it leaves
        // the screen.
        if (!NetworkUtil2.isNetworkAvailable()) {
            DialogHelper.showNoNetwork(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }else{
            TransportDataLoader.load(jumperModel, new TransportCallback<TransportViewModel>() {
                @Override
                public void onSuccess(TransportViewModel entity, TransportBaseViewModel viewModel) {
                    // A null entity leaves the loading view visible and the sections untouched.
                    if (entity != null) {
                        // Stores the loader's base view model rather than the typed entity, and
                        // stamps it with the resource type from the launch arguments.
                        DetailFragment.this.viewModel = viewModel;
                        DetailFragment.this.viewModel.resourceType = jumperModel.resourcetype;
                        for (DataCallback callback : sectionCallbacks) {
                            callback.accept(entity);
                        }
                        // An empty English name leaves the subtitle at the layout's default
                        // visibility.
                        if(!StringUtil.isEmpty(viewModel.englishName)){
                            englishNameView.setVisibility(View.VISIBLE);
                            englishNameView.setText(viewModel.englishName);
                        }

                        new CommentEntryController(rootView, DetailFragment.this,viewModel);
                        loadingLayout.hideLoadingView();
                    }
                }

                @Override
                public void onResponse(int statusCode, ResponseModel responseModel) {
                    // Any non-success response switches the loading layout to its error view. The
                    // refresh listener set in onViewCreated can then retry.
                    loadingLayout.showErrorView(responseModel);
                }
            });
        }


    }

    @Override
    public void bindViews(View parent) {
        // The title comes from the launch model, so it is shown before any data loads.
        TextView nameView = (TextView)parent.findViewById(R.id.title);
        nameView.setText(jumperModel.chineseName);

        englishNameView = (TextView)parent.findViewById(R.id.subtitle);

        parent.findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick("c_back");
                goBack();
            }
        });
    }


    @Override
    public void addFirstSection(ViewGroup container, LayoutInflater inflater) {
        // The kind of each section depends on transportType, so onCreate must have set it before
        // this runs.
        firstSection = SectionFactory.createFirstSection(transportType);
        container.addView(firstSection.createView(inflater,this));
        sectionCallbacks.add((DataCallback) firstSection);
    }


    public TransportType getTransportType() {
        return transportType;
    }

    @Override
    public void addSecondSection(ViewGroup container, LayoutInflater inflater) {
        secondSection = SectionFactory.createSecondSection(transportType);
        container.addView(secondSection.createView(inflater,this));
        sectionCallbacks.add((DataCallback) secondSection);
    }

    @Override
    public void addThirdSection(ViewGroup container, LayoutInflater inflater) {
        thirdSection = SectionFactory.createThirdSection(transportType);
        container.addView(thirdSection.createView(inflater,this));
        sectionCallbacks.add((DataCallback) thirdSection);
    }

    @Override
    public void addFourthSection(ViewGroup container, LayoutInflater inflater) {
        fourthSection = SectionFactory.createFourthSection(transportType);
        container.addView(fourthSection.createView(inflater,this));
        sectionCallbacks.add((DataCallback)fourthSection);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            jumperModel = (JumperModel) bundle.getSerializable("KEY_MODEL");
            // The resource type picks both the transport type and PageCode. Types not listed in
            // the switch keep the inherited PageCode.
            transportType = TransportType.getTransportTypeByResourceType(jumperModel.resourcetype);
            switch (transportType) {
                case AIRPORT:
                    PageCode = "airport_details";
                    break;
                case BUS:
                    PageCode = "bus_details";
                    break;
                case SHIP:
                    PageCode = "port_details";
                    break;
                case TRAIN:
                    PageCode = "railway_details";
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super builds all sections and binds the views first, so every section callback is
        // registered before loadDetail can deliver data.
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        loadingLayout = (FrameLayout4Loading) view.findViewById(R.id.loading_layout);
        loadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry shows the spinner again, because a failed load left the error view in
                // place.
                loadingLayout.showLoadingView();
                loadDetail();
            }
        });
        // The first load starts as soon as the view and loading layout are ready.
        loadDetail();
    }
}
