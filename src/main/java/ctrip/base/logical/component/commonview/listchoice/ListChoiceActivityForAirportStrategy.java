/*
 * Hosts the airport list fragment for choosing an airport-strategy entry. The incoming extra
 * preselects the current airport. A pick from either the list or its search page comes back
 * through onAirportSelected as an OK result under the same key, which also finishes the activity.
 */
package ctrip.base.logical.component.commonview.listchoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.business.viewmodel.BasicLocationDataModel;

/**
 * 机场攻略的机场选择：国内/国际两个分页签，列表带分组标题（itemID 为 -1 的行）；
 * 打开时的 "BasicLocationDataModel" 为当前选中的机场，选中一个机场后以同一个 key 回传并关闭
 */
public class ListChoiceActivityForAirportStrategy extends CtripBaseActivityV2 {

	public static final String KEY_LOCATION = "BasicLocationDataModel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListChoiceForAirportStrategy fragment = new ListChoiceForAirportStrategy();
		// The instanceof check also covers a missing extra. An absent or wrongly typed value
		// leaves selectedModel null, so the domestic tab opens first.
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
}
