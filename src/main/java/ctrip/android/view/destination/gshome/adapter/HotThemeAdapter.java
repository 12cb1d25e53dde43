package ctrip.android.view.destination.gshome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.districtEx.model.HotThemeItemModel;
import ctrip.business.districtEx.model.HotThemeSuggestPoiModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotThemeAdapter extends FixedHeightAdapter<HotThemeItemModel> {

    Context context;
    /**
     * Half the screen width after 40dp of margins, so two square-ish tiles fit per row; e.g.
     * 1080px wide at 3x density gives (1080 - 120) / 2 = 480px.
     */
    int itemHeight = (ScreenUtil.getScreenWidth() - DensityUtil.dipToPixel(40.0F)) / 2;

    public HotThemeAdapter(Context context,ArrayList<HotThemeItemModel> list){
        super(context,0);
        this.context = context;
        addAll(list);
    }

    /**
     * A tile is the cover, itemHeight tall, over the room of its two poi lines, which an empty line
     * keeps, so every tile is as tall as this one measured.
     */
    @Override
    public int getItemHeight() {
        View tile = LayoutInflater.from(context).inflate(R.layout.item_hot_themes, null);
        tile.findViewById(R.id.hot_theme_image).getLayoutParams().height = itemHeight;
        tile.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return tile.getMeasuredHeight();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so the poi labels start
        // in their layout default state rather than carrying over from a recycled row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_themes, null);
        HotThemeItemModel item = getItem(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.hot_theme_image);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Only the image height is forced; the title lies over it and the poi lines below keep
        // their room, so the tile is as tall as getItemHeight.
        params.height = itemHeight ;
        TextView txtTitle = (TextView) view.findViewById(R.id.themes_title);
        txtTitle.setMaxLines(1);
        txtTitle.setText(item.title);

        ImageLoaderHelper.displaySmallImage(imageView,item.coverImgUrl);
        ArrayList<HotThemeSuggestPoiModel> poiList = item.suggestPoiList;
        // Only the first two suggested pois are shown; an empty or null list leaves both poi lines
        // as laid out, empty but keeping their room.
        if (poiList != null && !poiList.isEmpty()) {
            String poiName = buildPoiLabel(poiList.get(0));
            if (!StringUtil.isEmpty(poiName)) {
                TextView txtPoiName1 = (TextView) view.findViewById(R.id.themes_poi_name_1);
                txtPoiName1.setVisibility(View.VISIBLE);
                txtPoiName1.setText(poiName);
            }
            if (poiList.size() > 1) {
                TextView txtPoiName2 = (TextView) view.findViewById(R.id.themes_poi_name_2);
                poiName = buildPoiLabel(poiList.get(1));
                if (!StringUtil.isEmpty(poiName)){
                    txtPoiName2.setVisibility(View.VISIBLE);
                    txtPoiName2.setText(poiName);
                }
            }

        }
        return view;
    }

    private String buildPoiLabel(HotThemeSuggestPoiModel poiModel) {
        // Two spaces separate district and poi; a null field is appended as the text "null".
        return poiModel.districtName + "  " + poiModel.poiName;
    }

}
