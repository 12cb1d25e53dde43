package ctrip.base.logical.component.commonview.listchoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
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
 * 机场攻略的机场选择：国内/国际两个分页签，列表带分组标题（itemID 为 -1 的行）；
 * 打开时的 "BasicLocationDataModel" 为当前选中的机场，选中一个机场后以同一个 key 回传并关闭
 */
public class ListChoiceActivityForAirportStrategy extends CtripBaseActivityV2 {

	public static final String KEY_LOCATION = "BasicLocationDataModel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AirportStrategyChoiceFragment fragment = new AirportStrategyChoiceFragment();
		if (getIntent() != null && getIntent().getSerializableExtra(KEY_LOCATION) instanceof BasicLocationDataModel) {
			fragment.selectedModel = (BasicLocationDataModel) getIntent().getSerializableExtra(KEY_LOCATION);
		}
		fragment.setOnSelectedListener(new OnListChoiceSelectedListener<BasicLocationDataModel>() {
			@Override
			public void onSelected(BasicLocationDataModel item) {
				onAirportSelected(item);
			}
		});
		FragmentUtil.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName(), android.R.id.content);
	}

	final void onAirportSelected(BasicLocationDataModel item) {
		Intent data = new Intent();
		data.putExtra(KEY_LOCATION, item);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	/**
	 * 机场列表：国内或国际机场攻略表，分组标题不可选
	 */
	public static class AirportStrategyChoiceFragment extends ListChoiceFragment<BasicLocationDataModel> {

		@Override
		protected void initData() {
			title = CtripBaseApplication.getInstance().getString(R.string.airport_strategy_choice_title);
			hint = CtripBaseApplication.getInstance().getString(R.string.airport_strategy_choice_hint);
			// 当前选中的是国外机场时先显示国际
			isTabDomestic = selectedModel == null || selectedModel.countryEnum == null
					|| selectedModel.countryEnum == ctrip.business.viewmodel.CityModel.CountryEnum.Domestic;
			adapter = new ListChoiceAdapter<BasicLocationDataModel>() {
				@Override
				protected boolean isItemEnabled(int position) {
					return !isLabel(items.get(position));
				}

				@Override
				public void bindView(ListChoiceViewHolder viewHolder, int position, View view) {
					BasicLocationDataModel item = items.get(position);
					viewHolder.nameText.setText(item.itemName);
					if (isLabel(item)) {
						view.setBackgroundColor(0xffeeeeee);
						viewHolder.checkIcon.setVisibility(View.GONE);
					} else {
						view.setBackgroundColor(0xffffffff);
						viewHolder.checkIcon.setVisibility(isSelected(item) ? View.VISIBLE : View.GONE);
					}
				}
			};
		}

		final boolean isLabel(BasicLocationDataModel item) {
			return item == null || item.itemID == -1;
		}

		/** 选中：itemID 与 itemCode 都相同 */
		final boolean isSelected(BasicLocationDataModel item) {
			return selectedModel != null && item.itemID == selectedModel.itemID && item.itemCode.equals(selectedModel.itemCode);
		}

		@Override
		protected void initTabs() {
			tabGroupButton = new CtripTabGroupButton(getActivity());
			List<String> tabTexts = new ArrayList<String>();
			tabTexts.add(getString(R.string.airport_strategy_choice_inland));
			tabTexts.add(getString(R.string.airport_strategy_choice_outland));
			tabGroupButton.setTabItemArrayText(tabTexts);
			tabGroupButton.setDefaultTab(isTabDomestic ? 0 : 1);
			tabGroupButton.setOnTabItemSelectedListener(new TabSelectListener() {
				@Override
				public void onTabSelected(int checkedId) {
					boolean domestic = checkedId == 0;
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
			displayItems.addAll(isTabDomestic ? FlightDBUtils.getInlandAirportStrategyList() : FlightDBUtils.getOutlandAirportStrategyList());
		}

		@Override
		protected void notifyAdapter() {
			adapter.setItems(displayItems);
			adapter.notifyDataSetChanged();
		}

		@Override
		protected void onItemSelected(BasicLocationDataModel item) {
			if (changeCallback != null) {
				changeCallback.onChanged(item);
			}
		}

		@Override
		protected void openSearch() {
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
					if (getActivity() instanceof ListChoiceActivityForAirportStrategy) {
						((ListChoiceActivityForAirportStrategy) getActivity()).onAirportSelected(item);
					}
				}
			};
			FragmentUtil.addFragment(getFragmentManager(), searchFragment, searchFragment.getTagName());
		}
	}
}
