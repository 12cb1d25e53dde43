/*
 * Airport-strategy list behind ListChoiceActivityForAirportStrategy. It shows either the domestic
 * or the international airport list from FlightDBUtils under two tabs, swaps the list when the tab
 * changes, and opens a search page over both lists together. Rows whose itemID is -1 are group
 * labels and are skipped by the search. A pick from the list reaches the activity through the
 * fragment's select listener, while a pick from search calls the activity directly.
 */
package ctrip.base.logical.component.commonview.listchoice;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTabGroupButton;
import ctrip.base.logical.component.widget.TabSelectListener;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.BasicLocationDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 机场列表：国内或国际机场攻略表，分组标题不可选（行由 AirportChoiceAdapter 画）
 */
public class ListChoiceForAirportStrategy extends ListChoiceFragment<BasicLocationDataModel> {

	@Override
	protected void initData() {
		title = CtripBaseApplication.getInstance().getString(R.string.airport_strategy_choice_title);
		hint = CtripBaseApplication.getInstance().getString(R.string.airport_strategy_choice_hint);
		// 当前选中的是国外机场时先显示国际
		isTabDomestic = selectedModel == null || selectedModel.countryEnum == null
				|| selectedModel.countryEnum == ctrip.business.viewmodel.CityModel.CountryEnum.Domestic;
		adapter = new AirportChoiceAdapter(this);
	}

	final boolean isLabel(BasicLocationDataModel item) {
		return item == null || item.itemID == -1;
	}

	@Override
	protected void initTabs() {
		tabGroupButton = new CtripTabGroupButton(getActivity());
		List<String> tabTexts = new ArrayList<String>();
		tabTexts.add(getString(R.string.airport_strategy_choice_inland));
		tabTexts.add(getString(R.string.airport_strategy_choice_outland));
		tabGroupButton.setTabItemArrayText(tabTexts);
		// Tab 0 is domestic and tab 1 is international. The start tab follows isTabDomestic, which
		// initData set from the preselected airport.
		tabGroupButton.setDefaultTab(isTabDomestic ? 0 : 1);
		tabGroupButton.setOnTabItemSelectedListener(new TabSelectListener() {
			@Override
			public void onTabSelected(int checkedId) {
				boolean domestic = checkedId == 0;
				// Reselecting the tab already shown does not reload the list.
				if (domestic != isTabDomestic) {
					isTabDomestic = domestic;
					reloadItems();
				}
			}
		});
		container.addView(tabGroupButton);
	}

	@Override
	protected void loadItems() {
		displayItems.clear();
		// The same displayItems object is cleared and refilled, so the base class's click handler
		// and the adapter index the same rows.
		displayItems.addAll(isTabDomestic ? FlightDBUtils.getInlandAirportStrategyList() : FlightDBUtils.getOutlandAirportStrategyList());
	}

	@Override
	protected void notifyAdapter() {
		adapter.setItems(displayItems);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onItemSelected(BasicLocationDataModel item) {
		// changeCallback is optional. The activity's result comes from the select listener, which
		// the base class calls right after this.
		if (changeCallback != null) {
			changeCallback.onChanged(item);
		}
	}

	@Override
	protected void openSearch() {
		// Both lists are joined once, when search opens. The search therefore covers domestic and
		// international airports at the same time, whatever tab is shown.
		final ArrayList<BasicLocationDataModel> airports = new ArrayList<BasicLocationDataModel>();
		airports.addAll(FlightDBUtils.getInlandAirportStrategyList());
		airports.addAll(FlightDBUtils.getOutlandAirportStrategyList());
		ListSearchFragment<BasicLocationDataModel> searchFragment = new ListSearchFragment<BasicLocationDataModel>() {
			@Override
			protected String getItemName(int position) {
				return items.get(position).itemName;
			}

			@Override
			protected List<BasicLocationDataModel> searchItems(String key) {
				List<BasicLocationDataModel> found = new ArrayList<BasicLocationDataModel>();
				String upperKey = key.toUpperCase();
				for (BasicLocationDataModel airport : airports) {
					// Name and short name must contain the key exactly as typed, while the code is
					// compared in upper case. For example, key "pek" matches an airport with code
					// "PEK", but a name only matches if it contains "pek" itself.
					if (!isLabel(airport) && (airport.itemName.contains(key) || airport.itemShortName.contains(key)
							|| airport.itemCode.toUpperCase().contains(upperKey))) {
						found.add(airport);
					}
				}
				return found;
			}
		};
		searchFragment.hint = hint;
		searchFragment.showKeyboard = true;
		searchFragment.callback = new ItemChangeCallback<BasicLocationDataModel>() {
			@Override
			public void onChanged(BasicLocationDataModel item) {
				// Only the airport activity can take the result. Under any other host the pick is
				// dropped and the search page just closes.
				if (getActivity() instanceof ListChoiceActivityForAirportStrategy) {
					((ListChoiceActivityForAirportStrategy) getActivity()).onAirportSelected(item);
				}
			}
		};
		FragmentUtil.addFragment(getFragmentManager(), searchFragment, searchFragment.getTagName());
	}
}
