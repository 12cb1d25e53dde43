/*
 * Feeds a list of goods models to an adapter view, one cell per item, with `getCount` and
 * `getItem` reading straight from the list held by reference. `getView` inflates a cell only when
 * no recycled view is offered and caches its image and title views in a holder stored as the
 * view's tag. Each bind then sets the title, loads the cover image with a default drawable and
 * resizes the image into a square sized from the screen width.
 */
package ctrip.android.view.destination.poi.shopping;

import ctrip.android.view.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.support.imageload.ImageViewHelper;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.districtEx.model.DistrictGoodsItemModel;
import ctrip.foundation.util.DensityUtil;

import java.util.List;

public class ShoppingGoodsAdapter extends CompatArrayAdapter {
    List<DistrictGoodsItemModel> goodsList;
    private Context context;

    /**
     * Column count used only as the divisor in `columnWidth`; it has no setter, so it stays 3.
     */
    private int columnCount = 3;

    /**
     * Converted from 10 dip to pixels once, when the class loads.
     */
    private static final int GOODS_SPACING = DensityUtil.dipToPixel(10.0F);

    public ShoppingGoodsAdapter(Context context, int layoutId, List<DistrictGoodsItemModel> goodsList) {
        super(context, layoutId);
        this.context = context;
        this.goodsList = goodsList;
    }

    /**
     * Four spacings are subtracted whatever `columnCount` is, and integer division drops any
     * remainder. For example, a 1080 px screen at density 3 gives (1080 - 4*30) / 3 = 320 px.
     */
    private int columnWidth() {
        return (ScreenUtil.getScreenWidth() - GOODS_SPACING * 4) / columnCount;
    }

    public DistrictGoodsItemModel getGoodsItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoodsItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShoppingGoodsViewHolder holder = null;
        if (convertView == null) {
            holder = new ShoppingGoodsViewHolder();
            // With a null root, the inflater does not apply layout params from the parent to the
            // cell's root view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_goods_item, null);
            holder.image = convertView.findViewById(R.id.shopping_goods_image);
            holder.title = convertView.findViewById(R.id.shopping_goods_title);
            convertView.setTag(holder);
        } else {
            // A recycled view is assumed to carry a `ShoppingGoodsViewHolder` tag, which holds
            // when every view passed in was created by this method.
            holder = (ShoppingGoodsViewHolder) convertView.getTag();
        }

        DistrictGoodsItemModel goodsItemModel = goodsList.get(position);
        holder.title.setText(goodsItemModel.goodsName);

        ImageViewHelper.displaySmallImage(holder.image, goodsItemModel.coverImg, R.drawable.image_default);

        // square cells sized to fit the column count
        ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
        // Width is recomputed on each bind and the height copied from it, so the image stays
        // square.
        lp.width = columnWidth();
        lp.height = lp.width;
        holder.image.setLayoutParams(lp);

        return convertView;
    }
}
