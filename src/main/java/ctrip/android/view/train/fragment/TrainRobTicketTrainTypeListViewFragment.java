package ctrip.android.view.train.fragment;

import ctrip.android.fragment.CtripServiceFragment;

/**
 * 抢票的车次类型选择页；TrainTypeListAdapter 从它的 activity 取 inflater
 */
public class TrainRobTicketTrainTypeListViewFragment extends CtripServiceFragment {
}
