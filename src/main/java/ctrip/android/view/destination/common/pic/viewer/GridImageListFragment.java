/*
 * Shows a titled, three-column grid of thumbnails for one resource and fetches its photos with the
 * district image list search, one page per request. show passes the resource id, the expected
 * count and the ImageType in the arguments, and onCreate reads them back. createContentView builds
 * the grid and asks for the first page; reaching the end of the grid asks for the next one. Loaded
 * items pile up in images, which the ArrayAdapter wraps directly. A tap turns every loaded item
 * into an ImageInfo and opens ImageListFragment at the tapped position.
 */
package ctrip.android.view.destination.common.pic.viewer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.RequestCallback;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.district.DistrictImageListSearchResponse;
import ctrip.business.district.model.DistrictImageItemModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

/**
 * The photos of one place or goods as a grid of thumbnails, loaded page by page with the image list
 * search; a tapped thumbnail opens the photos full-screen.
 */
public class GridImageListFragment extends GSBaseFragment {

    /**
     * Whose photos are listed; the code is the image list search's searchType (the place kinds
     * use the codes of PoiType.imageListType).
     */
    public enum ImageType {
        Sight(2), Restaurant(3), ShoppingGuide(4), Shopping(5), Funny(6);

        /**
         * Sent as the search request's type argument in loadNextPage.
         */
        public final int searchType;

        ImageType(int searchType) {
            this.searchType = searchType;
        }
    }

    private static final int COLUMN_COUNT = 3;

    /**
     * Id of the place or goods whose photos are searched; it is sent with every page request.
     */
    int resourceId;
    /**
     * Shown in the title and used as the stop point for paging. It is replaced by the server's
     * imageTotal when that is positive, and by the loaded count once a page comes back empty.
     */
    int imageCount;
    ImageType imageType;
    /**
     * Number of the last page requested: 0 before any request and 1 after the first. It is lowered
     * again when a request fails, so that page is asked for again.
     */
    int pageNumber = 0;
    /**
     * True while a request is out. onScroll fires many times at the grid's end, and this keeps it
     * to one request at a time.
     */
    boolean loading = false;
    /**
     * Backing list of the adapter: adapter.addAll appends here, and the click listener reads it to
     * build the viewer's list.
     */
    final ArrayList<DistrictImageItemModel> images = new ArrayList<DistrictImageItemModel>();
    ArrayAdapter<DistrictImageItemModel> adapter;

    public static void show(FragmentManager fragmentManager, int resourceId, int imageCount, ImageType imageType) {
        GridImageListFragment fragment = new GridImageListFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate. The image type travels as a
        // Serializable enum.
        args.putInt("KEY_ID", resourceId);
        args.putInt("KEY_IMAGE_COUNT", imageCount);
        args.putSerializable("KEY_IMAGE_TYPE", imageType);
        fragment.setArguments(args);
        FragmentTransactionHelper.addFragment(fragmentManager, fragment, "GridImageListFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PageCode is set before super.onCreate so it is already in place while the base class's
        // onCreate runs.
        PageCode = "image_list";
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults. imageType stays null, so loadNextPage
        // never sends a request and the grid stays empty.
        if (args != null) {
            resourceId = args.getInt("KEY_ID");
            imageCount = args.getInt("KEY_IMAGE_COUNT");
            imageType = (ImageType) args.getSerializable("KEY_IMAGE_TYPE");
        }
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        // the page lies over the one that opened it: taps must not reach that one
        rootView.setClickable(true);
        CtripTitleView titleView = new CtripTitleView(getActivity());
        titleView.setTitleText("图片(" + imageCount + ")");
        rootView.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The same pixel value serves as the gap between cells and as the grid's padding on every
        // side.
        final int spacing = DensityUtil.dipToPixel(4.0F);
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(COLUMN_COUNT);
        gridView.setHorizontalSpacing(spacing);
        gridView.setVerticalSpacing(spacing);
        gridView.setPadding(spacing, spacing, spacing, spacing);
        adapter = new ArrayAdapter<DistrictImageItemModel>(getActivity(), 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // A cell's side is the grid width minus four spacings (two paddings and two
                    // inner gaps), divided by 3, which gives square cells. For example, a 1080 px
                    // grid with 12 px spacing gives (1080 − 48) / 3 = 344. Before layout the width
                    // is 0, the result is negative, and 100 dp is used instead.
                    int size = (parent.getWidth() - (COLUMN_COUNT + 1) * spacing) / COLUMN_COUNT;
                    imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            size > 0 ? size : DensityUtil.dipToPixel(100.0F)));
                }
                // The size is set only when a view is first created, so recycled views keep their
                // first height. Only the thumbnail is reloaded here, from tinyImageUrl.
                ImageLoaderHelper.displaySmallImage(imageView, getItem(position).tinyImageUrl);
                return imageView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The viewer gets every loaded photo, not just the tapped one, so the grid
                // position doubles as the start index in the viewer. Photos on pages not yet
                // loaded are left out.
                ArrayList<ImageInfo> infos = new ArrayList<ImageInfo>();
                for (DistrictImageItemModel image : images) {
                    ImageInfo info = new ImageInfo();
                    // Only the full image address, the author and the creation date are carried
                    // over. desp stays empty, so the viewer's caption shows the author alone.
                    info.allPath = image.imageUrl;
                    info.nickName = image.nickName;
                    info.createTime = image.createDate;
                    infos.add(info);
                }
                ImageListFragment.start(getActivity(), position, infos);
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // the last row is in sight: the next page
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // onScroll also fires on layout and on every small move. The guards in
                    // loadNextPage turn the repeated calls into a single request.
                    loadNextPage();
                }
            }
        });
        rootView.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        // The first page is requested here directly. An empty grid reports a totalItemCount of 0,
        // so onScroll would never ask for it.
        loadNextPage();
        return rootView;
    }

    void loadNextPage() {
        // Returns when a request is already out, when there is no image type, or once at least
        // imageCount photos are loaded. The count check is skipped before the first page because
        // the count from the arguments may be 0. For example, with imageCount 45 and 45 loaded, no
        // more requests are sent.
        if (loading || imageType == null || (pageNumber > 0 && images.size() >= imageCount)) {
            return;
        }
        loading = true;
        // The page number is raised before sending so the request names the next page; onErrorInfo
        // lowers it again.
        pageNumber++;
        ModuleManager.getTtdSender().sendDistrictImageListSearchRequest(
                new RequestCallback<DistrictImageListSearchResponse>(this, null) {
                    @Override
                    protected void onData(DistrictImageListSearchResponse response) {
                        loading = false;
                        // A total of 0 from the server leaves the earlier count unchanged.
                        if (response.imageTotal > 0) {
                            imageCount = response.imageTotal;
                        }
                        // Setting imageCount to the loaded size makes the guard in loadNextPage
                        // hold from then on, so an empty page ends paging for good.
                        if (response.imageList.isEmpty()) {
                            // nothing more to come
                            imageCount = images.size();
                        }
                        // addAll appends to images, the adapter's backing list, and notifies the
                        // grid, so the new cells appear without further calls.
                        adapter.addAll(response.imageList);
                    }

                    @Override
                    protected void onErrorInfo(int errorCode, String errorInfo) {
                        loading = false;
                        // Undoing the increment makes the next scroll to the end ask for the same
                        // page again.
                        pageNumber--;
                    }
                }, imageType.searchType, resourceId, pageNumber, 0, 0);
    }
}
