/*
 * Builds one BannerFragment per pager position and hands it the ad's picture address and resolved
 * action address as arguments, so the page holds no reference to the ad list. Positions are mapped
 * to ads through getAd, and getCount adds the two loop copies only when there are at least two
 * ads. Each page fetches its picture when it is created, if the image loader is ready, and routes
 * a tap by the action's scheme.
 */
package ctrip.android.view.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.http.HttpHelper;
import ctrip.business.other.model.AdURLModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Pages of the home banner: one per ad, plus a copy of the last ad before the first and a copy of
 * the first after the last, so the pager can loop (CtripHomeIndexFragment$2 jumps from a copy back
 * to the real page). A tap opens the ad's action address: a ctrip:// link through UriRouter, a web
 * address in the H5 container. An ad without an action takes the one stored for the same picture
 * in the database list. The picture is fetched through the app's HTTP server setting
 * (HttpHelper.toServerUrl), like its other plain HTTP calls.
 */
class HomeBannerAdapter extends FragmentStatePagerAdapter {
	final CtripHomeIndexFragment fragment;
	private final ArrayList<AdURLModel> adList;
	private final ArrayList<AdURLModel> adListFromDataBase;

	HomeBannerAdapter(CtripHomeIndexFragment fragment, FragmentManager fragmentManager, ArrayList<AdURLModel> adList,
			ArrayList<AdURLModel> adListFromDataBase) {
		super(fragmentManager);
		this.fragment = fragment;
		this.adList = adList;
		this.adListFromDataBase = adListFromDataBase;
	}

	@Override
	public int getCount() {
		// With three ads the pager has five positions, 0 to 4; with zero or one ad there are no
		// loop copies, so an empty list gives an empty pager.
		return adList.size() > 1 ? adList.size() + 2 : adList.size();
	}

	final AdURLModel getAd(int position) {
		// Without loop copies the position is the ad's index itself.
		if (adList.size() <= 1) {
			return adList.get(position);
		}
		// Shifted by one because position 0 holds the copy of the last ad; for example position 1
		// is passed on as 0, the first ad's index, and getLoopIndex maps the shifted value onto
		// the list's size.
		return adList.get(CtripHomeIndexFragment.getLoopIndex(position - 1, adList.size()));
	}

	final String getActionURL(AdURLModel ad) {
		// The ad's own action wins. Only an empty one, with a database list present, is looked up
		// by picture address, and the first stored ad with an equal address supplies its action,
		// which may itself be empty. With no match the ad's own empty action stays.
		if (!StringUtil.emptyOrNull(ad.actionURL) || adListFromDataBase == null) {
			return ad.actionURL;
		}
		for (AdURLModel stored : adListFromDataBase) {
			if (stored.imageURL != null && stored.imageURL.equals(ad.imageURL)) {
				return stored.actionURL;
			}
		}
		return ad.actionURL;
	}

	@Override
	public Fragment getItem(int position) {
		AdURLModel ad = getAd(position);
		BannerFragment page = new BannerFragment();
		Bundle args = new Bundle();
		// Only strings go into the arguments, so the state pager can rebuild the page from its
		// saved state.
		args.putString(BannerFragment.KEY_IMAGE_URL, ad.imageURL);
		args.putString(BannerFragment.KEY_ACTION_URL, getActionURL(ad));
		page.setArguments(args);
		return page;
	}

	/**
	 * One banner picture.
	 */
	public static class BannerFragment extends Fragment implements View.OnClickListener {
		static final String KEY_IMAGE_URL = "imageURL";
		static final String KEY_ACTION_URL = "actionURL";

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView imageView = new ImageView(inflater.getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(R.drawable.home_banner_default);
			imageView.setOnClickListener(this);
			String imageURL = getArguments().getString(KEY_IMAGE_URL);
			// The default picture stays when there is no address or the loader has not been set
			// up.
			if (!StringUtil.emptyOrNull(imageURL) && ImageLoader.getInstance().isInited()) {
				ImageLoader.getInstance().displayImage(HttpHelper.toServerUrl(imageURL), imageView);
			}
			return imageView;
		}

		@Override
		public void onClick(View v) {
			String actionURL = getArguments().getString(KEY_ACTION_URL);
			// A tap is ignored when there is no action or the page is no longer attached, because
			// the web container needs an activity.
			if (StringUtil.emptyOrNull(actionURL) || getActivity() == null) {
				return;
			}
			CtripActionLogUtil.logCode("c_home_banner");
			if (actionURL.startsWith("ctrip://")) {
				UriRouter.handleOutsideUri(actionURL);
			} else if (actionURL.toLowerCase().startsWith("http")) {
				H5JumpUtil.openUrl(getActivity(), actionURL, "");
			}
		}
	}
}
