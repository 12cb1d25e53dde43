package ctrip.android.view.flight.global;

import android.os.Bundle;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.global.fragment.GlobalFlightOrderReturnFragment;

/**
 * 国际机票订单操作（退票）页面：承载退票申请，提交成功后由退票页打开结果页
 */
public class GlobalOrderDetailOperationActivity extends CtripServerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is built from the activity's savedInstanceState field, which holds the
		// exchange models the order detail page sent.
		if (savedInstanceState == null && getSupportFragmentManager() != null) {
			GlobalFlightOrderReturnFragment fragment = GlobalFlightOrderReturnFragment.newInstance(this.savedInstanceState);
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
		}
	}
}
