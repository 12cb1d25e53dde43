/*
 * Keeps one factory per item class in a map built once in the private constructor; adapters look a
 * factory up with getConfig by the item's class and get null for a class that is not registered.
 * Each factory recognises its own recycled rows by a tag it sets when it makes the row, so a
 * convertView from another row type is never reused and a new view is built instead. Every factory
 * returns the same view type for every position, and each onDataChanged simply binds the new item
 * again.
 */
package ctrip.android.view.hotel.inland.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import ctrip.android.view.R;
import ctrip.android.view.hotel.inland.adapter.WiseHotelListAdapter;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.DensityUtil;
import ctrip.viewcache.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The {@link ItemFactory} of each item class the hotel lists show: hotels, the search-widget row,
 * the favourites prompt, the recommendation line, and the two-to-a-row entrance tiles and
 * pictures. The view type of a row is its item class's hash, which the list's item click checks.
 */
public class ListConfig {

    /** The picture options of the hotel list, set on each list refresh. */
    public static DisplayImageOptions displayOptions;

    /**
     * Created lazily by getInstance; because the accessor is synchronized, two threads cannot
     * build two maps.
     */
    private static ListConfig instance;

    /**
     * Keyed by exact class, so a subclass of a registered class finds no factory.
     */
    private final HashMap<Class<?>, ItemFactory<?>> configs = new HashMap<Class<?>, ItemFactory<?>>();

    private ListConfig() {
        configs.put(WiseHotelInfoViewModel.class, new HotelItemFactory());
        configs.put(SpecialSaleItem.class, new SpecialSaleItemFactory());
        configs.put(FavoriteSectionItem.class, new FavoriteItemFactory());
        configs.put(RecommendItem.class, new RecommendItemFactory());
        // The two pair factories differ only in layout, class tag and the holder each row gets;
        // createHolder is called once for each newly inflated row.
        configs.put(EntranceItem.class, new PairRowFactory(R.layout.hotel_list_entrance_item, EntranceItem.class) {
            @Override
            ViewHolder<?> createHolder() {
                return new EntranceViewHolder();
            }
        });
        configs.put(HotelBasicImageViewModel.class, new PairRowFactory(R.layout.hotel_image_pair_item, HotelBasicImageViewModel.class) {
            @Override
            ViewHolder<?> createHolder() {
                return new ImagePairViewHolder();
            }
        });
    }

    public static synchronized ListConfig getInstance() {
        if (instance == null) {
            instance = new ListConfig();
        }
        return instance;
    }

    public ItemFactory<?> getConfig(Class<?> cls) {
        return configs.get(cls);
    }

    /** Hotel rows, drawn by the hotel list's row adapter inside a frame the list can recycle. */
    private static class HotelItemFactory implements ItemFactory<WiseHotelInfoViewModel> {

        /**
         * A one-element list shared with the row adapter: bindView swaps its only item before each
         * getView, so the adapter always draws position 0.
         */
        private final ArrayList<WiseHotelInfoViewModel> rowData = new ArrayList<WiseHotelInfoViewModel>();

        /**
         * Built on the first bind and kept, so every hotel row is drawn by the same adapter
         * instance over the same rowData list.
         */
        private WiseHotelListAdapter rowAdapter;

        @Override
        public View createView(int viewType, View convertView, ViewGroup parent) {
            // The tag marks frames made here; the instanceof check alone would also accept
            // FrameLayout rows made for other purposes.
            if (convertView instanceof FrameLayout && convertView.getTag() == WiseHotelInfoViewModel.class) {
                return convertView;
            }
            FrameLayout frame = new FrameLayout(parent.getContext());
            // AbsListView layout params are used because the frame becomes a row of the list.
            frame.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            frame.setTag(WiseHotelInfoViewModel.class);
            return frame;
        }

        @Override
        public int getItemViewType(int position) {
            return WiseHotelInfoViewModel.class.hashCode();
        }

        @Override
        public void bindView(View view, WiseHotelInfoViewModel item) {
            if (rowAdapter == null) {
                rowAdapter = new WiseHotelListAdapter(rowData, true);
            }
            rowData.clear();
            rowData.add(item);
            ViewGroup frame = (ViewGroup) view;
            // Passing the frame's current child lets the row adapter recycle it; when the adapter
            // returns a different view, the frame's children are replaced so the frame always
            // holds exactly one row.
            View oldRow = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
            View row = rowAdapter.getView(0, oldRow, frame);
            if (row != oldRow) {
                frame.removeAllViews();
                frame.addView(row);
            }
        }

        @Override
        public void onDataChanged(View view, WiseHotelInfoViewModel oldItem, WiseHotelInfoViewModel newItem) {
            bindView(view, newItem);
        }
    }

    /** Plain text rows; the subclass fills the text. */
    private abstract static class TextItemFactory<T> implements ItemFactory<T> {

        private final Class<T> itemClass;

        TextItemFactory(Class<T> itemClass) {
            this.itemClass = itemClass;
        }

        @Override
        public View createView(int viewType, View convertView, ViewGroup parent) {
            // The tag is the concrete item class, so a recommendation TextView is not reused for
            // the favourites prompt, and the other way round.
            if (convertView instanceof TextView && convertView.getTag() == itemClass) {
                return convertView;
            }
            TextView textView = new TextView(parent.getContext());
            // 10 dp of padding on every side, converted to pixels for the screen's density.
            int padding = DensityUtil.dipToPixel(10.0F);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            textView.setTag(itemClass);
            return textView;
        }

        @Override
        public int getItemViewType(int position) {
            return itemClass.hashCode();
        }

        @Override
        public void onDataChanged(View view, T oldItem, T newItem) {
            bindView(view, newItem);
        }
    }

    private static class RecommendItemFactory extends TextItemFactory<RecommendItem> {

        RecommendItemFactory() {
            super(RecommendItem.class);
        }

        /**
         * Shows the item's text as given; an item whose text was never set shows an empty line,
         * because the field starts empty.
         */
        @Override
        public void bindView(View view, RecommendItem item) {
            ((TextView) view).setText(item.text);
        }
    }

    private static class FavoriteItemFactory extends TextItemFactory<FavoriteSectionItem> {

        FavoriteItemFactory() {
            super(FavoriteSectionItem.class);
        }

        @Override
        public void bindView(View view, FavoriteSectionItem item) {
            ((TextView) view).setText(R.string.hotel_list_favorite_prompt);
            // The row's tap handler is set again from each bound item, so a recycled row follows
            // the listener of the item it now shows.
            view.setOnClickListener(item.clickListener);
        }
    }

    /** The row under the floating search widget: as high as the widget when it shows, else empty. */
    private static class SpecialSaleItemFactory implements ItemFactory<SpecialSaleItem> {

        @Override
        public View createView(int viewType, View convertView, ViewGroup parent) {
            // Any view tagged with this class is reused, not only a plain View made here.
            if (convertView != null && convertView.getTag() == SpecialSaleItem.class) {
                return convertView;
            }
            View view = new View(parent.getContext());
            // Starts at zero height; bindView sets the real height.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
            view.setTag(SpecialSaleItem.class);
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            return SpecialSaleItem.class.hashCode();
        }

        @Override
        public void bindView(View view, SpecialSaleItem item) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // 45 dp converted to pixels when the widget shows; otherwise a zero-height row that
            // takes no space.
            params.height = item.showSearchWidget ? DensityUtil.dipToPixel(45.0F) : 0;
            // The params are set again so that the view lays itself out with the new height.
            view.setLayoutParams(params);
        }

        @Override
        public void onDataChanged(View view, SpecialSaleItem oldItem, SpecialSaleItem newItem) {
            bindView(view, newItem);
        }
    }

    /** Rows of two cells; the row's holder (its tag) binds the cells. */
    private abstract static class PairRowFactory implements ItemFactory<Object> {

        private final int layoutRes;

        private final Class<?> itemClass;

        PairRowFactory(int layoutRes, Class<?> itemClass) {
            this.layoutRes = layoutRes;
            this.itemClass = itemClass;
        }

        abstract ViewHolder<?> createHolder();

        @Override
        public View createView(int viewType, View convertView, ViewGroup parent) {
            // The class marker is stored under a tag id, which leaves the plain tag free for the
            // row's holder.
            if (convertView != null && convertView.getTag(R.id.hotel_list_item_class) == itemClass) {
                return convertView;
            }
            // Inflates with the application context; passing parent with false applies its layout
            // params without attaching the row.
            View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(layoutRes, parent, false);
            view.setTag(R.id.hotel_list_item_class, itemClass);
            // bindView here and ImageListAdapter.getView read the holder back from the view's
            // plain tag, so onViewCreated must leave it there.
            createHolder().onViewCreated(view);
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            return itemClass.hashCode();
        }

        /**
         * Used when a pair row shows a single item, for example through ListSectionAdapter: the
         * second cell gets null.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void bindView(View view, Object item) {
            ((ViewHolder<Object>) view.getTag()).bindModels(item, null);
        }

        @Override
        public void onDataChanged(View view, Object oldItem, Object newItem) {
            bindView(view, newItem);
        }
    }
}
