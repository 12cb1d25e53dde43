/*
 * Shows aircraft images in a full-screen ViewPager and can close itself. newInstance writes the
 * image list and the craft's text fields straight into the new fragment. onCreateView inflates the
 * layout and passes both this fragment and the image list to GlobalImageViewPagerAdapter.
 * dismissSelf removes the fragment through FragmentTransactionHelper. onDestroyView cancels image
 * loads under imageLoaderTag.
 */
package ctrip.android.view.flight.global.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.util.TextSpanBuilder;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.sender.flight.common.model.FlightCraftViewModel;
import ctrip.sender.flight.global.model.CraftImageViewModel;

import java.util.ArrayList;

/**
 * 机型图片浏览：点击航段的机型信息后全屏翻看该机型的大图（GlobalImageViewPagerAdapter），点图片关闭。
 */
public class GlobalImageViewListFragment extends Fragment {

    /**
     * Never null: newInstance replaces it only with a non-null list, so with no images the pager
     * gets an empty list.
     */
    ArrayList<CraftImageViewModel> images = new ArrayList<CraftImageViewModel>();
    /** 图片角标，0 或 -1 时不显示 */
    int cornerImageResId = 0;
    String aircraftDescription = "";
    String cabinClassName = "";
    String cabinClassRemark = "";
    TextSpanBuilder textSpanBuilder;
    ImageLoader3 mAsyncImageLoader;
    /**
     * The tag whose pending image loads onDestroyView cancels.
     */
    String imageLoaderTag = "GlobalImageViewListFragment";

    /**
     * The aircraft's name and type code describe every image; its size and body width stand for
     * the cabin.
     */
    public static GlobalImageViewListFragment newInstance(ArrayList<CraftImageViewModel> images, FlightCraftViewModel craft) {
        GlobalImageViewListFragment fragment = new GlobalImageViewListFragment();
        if (images != null) {
            fragment.images = images;
        }
        if (craft != null) {
            // Name and type code are joined with one space, e.g. name "X" and code "Y" give "X Y".
            fragment.aircraftDescription = craft.craftName + " " + craft.craftTypeCode;
            fragment.cabinClassName = craft.craftKind4Display;
            fragment.cabinClassRemark = craft.widthLv4Display;
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.gl_flight_craft_image_list, container, false);
        textSpanBuilder = new TextSpanBuilder(getActivity());
        mAsyncImageLoader = ImageLoader3.getInstance();
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.gl_craft_image_pager);
        // The adapter receives this fragment along with the shared image list, so it can reach
        // package members such as dismissSelf.
        pager.setAdapter(new GlobalImageViewPagerAdapter(this, images));
        return rootView;
    }

    final void dismissSelf() {
        // getFragmentManager returns null once the fragment is no longer attached, so the remove
        // is skipped rather than given a null manager.
        if (getFragmentManager() != null) {
            FragmentTransactionHelper.removeFragment(getFragmentManager(), this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown, so image requests still pending for this page stop
        // once its views are gone.
        ImageLoader3.cancelByTag(imageLoaderTag);
    }
}
