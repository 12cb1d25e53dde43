package ctrip.android.view.destination.gshome.mygs;

import ctrip.android.view.destination.base.GSBaseFragment;

/**
 * 我的社区：MyCtripContainerActivity 的 "forward" 为本类简名时放入的页
 */
public class GSMyCommunityFragment extends GSBaseFragment {
}
