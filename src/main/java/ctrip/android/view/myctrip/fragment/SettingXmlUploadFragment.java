/*
 * Builds a screen that shows the client id and lets the user upload serialized service XML to a
 * data server, either for one typed service code or for a fixed batch under a typed batch number.
 * Clicks go to UploadClickListener, which calls back into uploadXml or uploadAllXml, or fires
 * sample notifications. Uploads run on worker threads and report back through UploadHandler, which
 * dismisses the static progressDialog and calls updateProgress. The static views are set in
 * onCreateView and must exist before any handler message arrives.
 */
package ctrip.android.view.myctrip.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.xml.ServiceXmlSerializer;
import ctrip.foundation.util.StringUtil;

public class SettingXmlUploadFragment extends CtripBaseFragmentV2 {
	/**
	 * Static, so each new instance's onCreateView overwrites the views the handler will update.
	 */
	private static TextView percentBar;
	private static TextView percentText;
	private static int percentBarFullWidth;
	private static View uploadProcessView;
	private EditText serviceCodeEdit;

	private static TextView notifyDemo0Text;
	private static TextView notifyDemo1Text;
	private static TextView notifyDemo2Text;
	private static TextView notifyDemo3Text;
	private static TextView notifyDemo4Text;
	private static TextView notifyDemo5Text;
	private static TextView notifyDemo6Text;
	
	/**
	 * Package-visible and static so UploadHandler can dismiss it without holding the dialog
	 * itself.
	 */
	static ProgressDialog progressDialog;
	
	/**
	 * Both objects are created with the instance and keep a reference to it; the handler is tied
	 * to the Looper of the thread that constructs the fragment.
	 */
	private OnClickListener clickListener = new UploadClickListener(this);
	Handler handler = new UploadHandler(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.set_uploadxml_layout, null);
		TextView clientIdText = (TextView) view.findViewById(R.id.client_id);
		clientIdText.setText(BusinessController.getAttribute(CacheKeyEnum.client_id));
		serviceCodeEdit = (EditText) view.findViewById(R.id.service_code);
		((Button) view.findViewById(R.id.upload_xml)).setOnClickListener(clickListener);
		((Button) view.findViewById(R.id.uploadAll_xml)).setOnClickListener(clickListener);
		uploadProcessView = view.findViewById(R.id.uploadProcess);
		percentText = (TextView) view.findViewById(R.id.tvPercentText);
		percentBar = (TextView) view.findViewById(R.id.tvPercent);
		// The background bar's layout width is the 100% reference used to scale the progress bar.
		percentBarFullWidth = view.findViewById(R.id.tvPercentBg).getLayoutParams().width;
		
		//消息推送代码示例
		notifyDemo0Text = (TextView) view.findViewById(R.id.notify_demo_0);
		notifyDemo0Text.setOnClickListener(clickListener);
		notifyDemo1Text = (TextView) view.findViewById(R.id.notify_demo_1);
		notifyDemo1Text.setOnClickListener(clickListener);
		notifyDemo2Text = (TextView) view.findViewById(R.id.notify_demo_2);
		notifyDemo2Text.setOnClickListener(clickListener);
		notifyDemo3Text = (TextView) view.findViewById(R.id.notify_demo_3);
		notifyDemo3Text.setOnClickListener(clickListener);
		notifyDemo4Text = (TextView) view.findViewById(R.id.notify_demo_4);
		notifyDemo4Text.setOnClickListener(clickListener);
		notifyDemo5Text = (TextView) view.findViewById(R.id.notify_demo_5);
		notifyDemo5Text.setOnClickListener(clickListener);
		notifyDemo6Text = (TextView) view.findViewById(R.id.notify_demo_6);
		notifyDemo6Text.setOnClickListener(clickListener);
		
		return view;
	}

	/**
	 * Scales the fill bar by percent: with a full width of 300 and percent 0.5, the text reads 50%
	 * and the bar becomes 150 wide. Percent 0 gives width 0, which is raised to 1.
	 */
	final void updateProgress(float percent) {
		percentText.setText("百分比：" + ((int) (percent * 100)) + "%");
		int width = (int) (percent * percentBarFullWidth);
		LayoutParams lp = percentBar.getLayoutParams();
		lp.width = width >= 1? width : 1;
		percentBar.setLayoutParams(lp);
	}
	final void uploadXml() {
		// Blank or all-space input stops here with a toast; nothing is serialized.
		String serviceNumber = serviceCodeEdit.getText().toString().trim();
		if (StringUtil.isEmpty(serviceNumber)) {
			ToastUtil.show("请输入服务号");
			return;
		}
		ServiceXmlSerializer serialzier = new ServiceXmlSerializer();
		// When serialization returns false, no dialog is shown and no thread starts.
		if (serialzier.serializeService(serviceCodeEdit.getText().toString())) {
			// Stored in the static field so UploadHandler can dismiss it on the reply message.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("上传中");
			progressDialog.show();
			String uploadKey = serialzier.getXml();
			// The network upload runs off the UI thread; its outcome returns as message 1 or 2 to
			// the handler.
			new Thread(new UploadRunnable(this, serviceNumber, uploadKey)).start();
		}
	}
	final void uploadAllXml(){
		String batchID = serviceCodeEdit.getText().toString().trim();
		if (StringUtil.isEmpty(batchID)) {
			ToastUtil.show("请输入批次号");
			return;
		}
		// Batch uploads show the progress view instead of a dialog; it is advanced by message 3
		// for each code.
		uploadProcessView.setVisibility(View.VISIBLE);
		new Thread(new UploadAllRunnable(this, batchID)).start();
	}
}
