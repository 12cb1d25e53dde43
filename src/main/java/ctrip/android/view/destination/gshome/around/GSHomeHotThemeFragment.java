/*
 * Full page of seasonal hot themes, built from a district search response handed over by launch.
 * launch serialises the response into the fragment arguments, and onCreate reads it back.
 * createContentView inflates the page, sets the header and back button, then calls loadHotThemes.
 * That call wraps the theme list in a GridSectionView backed by HotThemeAdapter and adds it to the
 * container. Tapping a tile opens that theme's topic tab.
 */
package ctrip.android.view.destination.gshome.around;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.adapter.HotThemeAdapter;
import ctrip.android.view.destination.gshome.topic.TopicTabFragment;
import ctrip.android.view.destination.gshome.view.GridSectionView;
import ctrip.android.view.destination.util.ActivityStyleHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.DistrictMainSearchResponse;
import ctrip.business.districtEx.model.HotThemeItemModel;

import java.util.ArrayList;

public class GSHomeHotThemeFragment extends GSBaseFragment {

    private LinearLayout container;
    DistrictMainSearchResponse searchResponse;

    public GSHomeHotThemeFragment(){
    }

    /**
     * Returns null for a null or empty list, and addThemeView then adds nothing, so no grid
     * appears.
     */
    private View createHotThemeView(ArrayList<HotThemeItemModel> hotThemes){
        GridSectionView view = null;
        if (hotThemes != null && !hotThemes.isEmpty()) {
            view = new GridSectionView(getActivity(),2);
            view.setTitle("");
            HotThemeAdapter adapter = new HotThemeAdapter(getActivity(), hotThemes);
            view.setContentAdapter(adapter);
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    ClickTracker.trackClick("c_hot_theme");
                    HotThemeItemModel item = (HotThemeItemModel) adapterView.getItemAtPosition(position);
                    TopicTabFragment.launch(getActivity(),item.themeId,item.title);
                }
            });
            // The grid's title is empty and its header hidden. The page header set in
            // createContentView carries the title instead.
            view.setHeaderVisible(false);
        }
        return view;
    }

    @Override
    public View createContentView(View parent, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "";
        View view = getInflater().inflate(R.layout.gs_youle_home_hot_theme_layout, null);
        this.container = (LinearLayout) view.findViewById(R.id.youle_home_hot_list);
        TextView title = (TextView) view.findViewById(R.id.tvHeaderTitle);
        title.setText("当季热门主题");

        View back = view.findViewById(R.id.header_back_img);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStyleHelper.goBack(GSHomeHotThemeFragment.this);
            }
        });

        // This must run after container is assigned above, because addThemeView drops the view
        // while container is null.
        loadHotThemes();
        return view;
    }

    public static void launch(Activity activity, DistrictMainSearchResponse mainSearchResponse){
        Bundle bundle = new Bundle();
        // The whole response travels as a Serializable under the key that onCreate reads back.
        bundle.putSerializable("districtMainSearchResponse", mainSearchResponse);
        GSGenericFragmentActivity.start(activity,GSHomeHotThemeFragment.class,bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // Without arguments, searchResponse stays null until something else sets it.
            searchResponse = (DistrictMainSearchResponse) bundle.getSerializable("districtMainSearchResponse");
        }
    }

    private void addThemeView(View view){
        if(view != null && container != null){
            container.addView(view);
        }
    }

    public void loadHotThemes() {
        ArrayList<HotThemeItemModel> models = searchResponse.hotThemeItemList;
        addThemeView(createHotThemeView(models));
    }

}
