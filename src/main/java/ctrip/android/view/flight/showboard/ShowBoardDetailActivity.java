/*
 * On creation, builds the detail fragment and passes it the launching intent's extras unchanged,
 * or null when there is no intent. It then places the fragment in the window's root content area
 * under the fragment's own tag.
 */
package ctrip.android.view.flight.showboard;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.showboard.fragment.ShowBoardDetailFragment;

/**
 * The old board's flight detail page: hosts the detail fragment, which reads the board cache.
 */
public class ShowBoardDetailActivity extends CtripBaseActivityV2 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShowBoardDetailFragment detailFragment = new ShowBoardDetailFragment();
		detailFragment.setArguments(getIntent() != null ? getIntent().getExtras() : null);
		// android.R.id.content is used as the container, so no layout is inflated and the fragment
		// fills the window.
		FragmentTransactionHelper.initFragment(getSupportFragmentManager(), detailFragment, detailFragment.getTagName(), android.R.id.content);
	}
}
