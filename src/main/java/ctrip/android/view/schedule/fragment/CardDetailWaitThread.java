/*
 * Background thread that polls every 100 ms until the fragment's dataHolder.data is non-null, then
 * posts empty message 0 to the fragment's handler.
 */
package ctrip.android.view.schedule.fragment;

/**
 * 等待数据填充完毕线程
 */
class CardDetailWaitThread extends Thread {
    final ScheduleCardDetailFragment fragment;
	CardDetailWaitThread(ScheduleCardDetailFragment my) {
		fragment = my;
	}

	@Override
	public void run() {
		while (fragment.dataHolder.data == null) {
			try {
				sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		fragment.handler.sendEmptyMessage(0);
	}

}
