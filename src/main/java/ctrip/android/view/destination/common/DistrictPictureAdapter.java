/*
 * Shows district picture thumbnails as square image cells sized from the screen width, loading
 * each cell from its tiny picture URL. The items can also be turned into ImageInfo entries, each
 * tagged with the adapter's nick name. Cells are built in code as one ImageView inside a
 * LinearLayout and are reused through a ViewHolder stored as the cell's tag.
 */
package ctrip.android.view.destination.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.foundation.util.DensityUtil;

import java.util.ArrayList;

/**
 * 目的地图片的adapter
 *
 */
public class DistrictPictureAdapter extends CompatArrayAdapter<DistrictPictrueItemModel> {

    private static final int            thumbSize = DensityUtil.dipToPixel(100f);
    private static final int            margin    = DensityUtil.dipToPixel(10f);
    private              Context        context;
    private              String         nickName;

    public DistrictPictureAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    public DistrictPictureAdapter(Context context, String nickName) {
        super(context, 0);
        this.context = context;
        this.nickName = nickName;
    }

    /**
     * i is the screen width minus four margins, and r is one thumbnail plus its margin. The full
     * thumbnail size is kept if the leftover after whole cells is at least two margins, or if
     * count fits in n = i / r cells. Otherwise cells shrink so that n cells plus a quarter cell
     * fill i after n margins. Example with margin 10, thumb 100 and screen 480: i = 440, r = 110,
     * 440 % 110 = 0, n = 4, so five items give (440 - 40) / 4.25 = 94.
     */
    private int calcItemSize(int count) {
        int i = ScreenUtil.getScreenWidth() - 4 * margin;
        int r = thumbSize + margin;
        if (i % r >= 2 * margin) {
            return thumbSize;
        }
        int n = i / r;
        return count <= n ? thumbSize : (int) ((i - margin * n) / (n + 0.25f));
    }

    public int getItemSize() {
        int count = getCount();
        return calcItemSize(count);
    }

    public ArrayList<ImageInfo> toImageInfos() {
        ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
        for (int i = 0; i < getCount(); i++) {
            ImageInfo image = new ImageInfo();
            image.allPath = getItem(i).pictrueUrl;
            image.desp = getItem(i).pictrueDesc;
            image.nickName = nickName;
            images.add(image);
        }
        return images;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DistrictPictrueItemModel item = getItem(position);

        ViewHolder holder = null;
        if (convertView == null) {
            LinearLayout layout = new LinearLayout(context);
            convertView = layout;

            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            int iSize = calcItemSize(getCount());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iSize, iSize);
            params.setMargins(0, 0, margin, 0);
            layout.addView(imageView, params);

            holder = new ViewHolder(this);
            holder.imageView = imageView;
            layout.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoaderHelper.displaySmallImage(holder.imageView, item.tinyPictrueUrl);

        return convertView;
    }


}
