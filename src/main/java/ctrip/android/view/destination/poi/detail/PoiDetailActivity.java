/*
 * Shows a place's detail. start puts the id, name and kind in the intent, and onCreate reads them
 * before the base class's onCreate runs, so they are already set for anything that call triggers.
 * initContent sets the layout, adds a restaurant or sight body fragment and asks PoiDetailLoader
 * for the detail. The answer comes through onDetailLoaded, which passes the model to the body
 * fragment, or through onDetailFailed, which shows the error text.
 */
package ctrip.android.view.destination.poi.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.viewmodel.BasePoiDetailModel;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Detail page of a place (sight, amusement, restaurant, shop): the title with its name, and the
 * body fragment of its kind, which gets the detail once PoiDetailLoader has it.
 */
public class PoiDetailActivity extends GSBaseActivity implements PoiDetailCallback {

    public static final String KEY_POI_ID = "KEY_POI_ID";
    public static final String KEY_POI_NAME = "KEY_POI_NAME";
    public static final String KEY_POI_TYPE = "KEY_POI_TYPE";

    int poiId;
    String poiName;
    PoiType poiType;
    DetailModelCallback bodyFragment;
    TextView titleText;
    TextView errorText;

    public static void start(Context context, int poiId, String poiName, PoiType poiType) {
        // A null context opens nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PoiDetailActivity.class);
        intent.putExtra(KEY_POI_ID, poiId);
        intent.putExtra(KEY_POI_NAME, poiName);
        intent.putExtra(KEY_POI_TYPE, poiType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        poiId = intent.getIntExtra(KEY_POI_ID, 0);
        poiName = intent.getStringExtra(KEY_POI_NAME);
        // The kind travels as a Serializable extra; without it, poiType is null and the sight body
        // is used.
        poiType = (PoiType) intent.getSerializableExtra(KEY_POI_TYPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContent() {
        setContentView(R.layout.gs_activity_poi_detail);
        titleText = (TextView) findViewById(R.id.gs_poi_detail_title);
        errorText = (TextView) findViewById(R.id.gs_poi_detail_error);
        titleText.setText(poiName == null ? "" : poiName);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.gs_poi_detail_body);
        // After the activity is recreated, the fragment manager already holds the body, so a
        // second one is not added.
        if (fragment == null) {
            fragment = (poiType == PoiType.RESTAURANT) ? new RestaurantBodyFragment() : new SightBodyFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.gs_poi_detail_body, fragment).commit();
        }
        // The body has to implement DetailModelCallback, or this cast fails.
        bodyFragment = (DetailModelCallback) fragment;

        PoiDetailLoader.loadDetail(poiId, this, poiType);
    }

    @Override
    public void onDetailLoaded(BasePoiDetailModel model) {
        // Callbacks can arrive after the page has started closing; the views are left alone then.
        if (isFinishing()) {
            return;
        }
        errorText.setVisibility(View.GONE);
        if (model.name != null && model.name.length() > 0) {
            titleText.setText(model.name);
        }
        bodyFragment.onDetailModelReady(model);
    }

    @Override
    public void onDetailFailed(ResponseModel responseModel) {
        if (isFinishing()) {
            return;
        }
        String message = responseModel == null ? null : responseModel.getErrorInfo();
        // A null response or an empty message falls back to the generic load-failure text.
        errorText.setText(message == null || message.length() == 0 ? "加载失败" : message);
        errorText.setVisibility(View.VISIBLE);
    }
}
