/*
 * Settings screen for the mock ("baffle") data server, which reads and writes the static IP, port
 * and user name fields of CtripDataServerUtil. The IP button stores the edited address. The update
 * button passes the trimmed field text and a Handler to runBaffleUpdate. The Handler turns
 * messages into toasts and into progress-dialog updates counted with doneCount against totalCount.
 */
package ctrip.android.view.myctrip.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.business.baffle.CtripDataServerUtil;

public class SettingBaffleFragment extends CtripBaseFragmentV2 {
    EditText ipEdit, portEdit, userNameEdit;
    ProgressDialog progressDialog;
    /**
     * Progress counters; a successful progress message increments doneCount until it reaches
     * totalCount.
     */
    int totalCount, doneCount;

    private final int toastMsgWhat=1;
    private final int progressMsgWhat=2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.set_baffle_layout, null);
        ipEdit = (EditText) v.findViewById(R.id.show_baffleIP_content);
        portEdit = (EditText) v.findViewById(R.id.show_bafflePort_content);
        userNameEdit = (EditText) v.findViewById(R.id.show_baffleUserName_content);
        v.findViewById(R.id.updateBaffleIpBtn).setOnClickListener(clickListener);
        v.findViewById(R.id.updateBaffleBtn).setOnClickListener(clickListener);

        // IP and user name are prefilled only when the stored value is non-blank; the port is
        // always shown, including 0.
        if (CtripDataServerUtil.user_name != null&&!CtripDataServerUtil.user_name.trim().equals("")) {
            userNameEdit.setText(CtripDataServerUtil.user_name);
        }
        if (CtripDataServerUtil.ipStr != null&&!CtripDataServerUtil.ipStr.trim().equals("")) {
            ipEdit.setText(CtripDataServerUtil.ipStr);
        }
        portEdit.setText(String.valueOf(CtripDataServerUtil.port));

        return v;
    }


    /**
     * Runs on the thread that created the fragment, so UI work triggered by messages from other
     * threads is done here. Message 1 toasts the "msg" string. Message 2 with "flag" true counts
     * one finished step: with totalCount 3, the first two steps show "1/3" and "2/3", and the
     * third dismisses the dialog. A false flag dismisses the dialog at once and toasts "msg".
     * Progress messages are ignored while progressDialog is null.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case toastMsgWhat:
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Toast.makeText(activity, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                    }
                    break;

                case progressMsgWhat:
                    if(progressDialog != null){
                        if(msg.getData().getBoolean("flag")){
                            doneCount ++;
                            if(doneCount < totalCount){
                                progressDialog.setMessage("目前进度"+doneCount+"/"+totalCount);
                            }else{
                                progressDialog.dismiss();
                            }
                        }else{
                            progressDialog.dismiss();
                            FragmentActivity activity2 = getActivity();
                            if (activity2 != null) {
                                Toast.makeText(activity2, msg.getData().getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    final void runBaffleUpdate(Handler handler, String baffleType, String stagecode) {
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.updateBaffleIpBtn: {
                    String ipStr = ipEdit.getText().toString();
                    String portStr = portEdit.getText().toString();

                    // The port is parsed before anything is stored: empty or non-numeric port text
                    // leaves the IP, port and user name unchanged.
                    try {
                        CtripDataServerUtil.port = Integer.parseInt(portStr);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "端口格式错误", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    CtripDataServerUtil.ipStr = ipStr;
                    CtripDataServerUtil.user_name = userNameEdit.getText().toString();

                    Toast.makeText(getActivity(), "更新挡板服务器地址成功！", Toast.LENGTH_LONG).show();
                }

                break;

                case R.id.updateBaffleBtn: {
                    // The IP field's text is reused as the baffle type and the user name field's
                    // text as the stage code, both trimmed, unlike the untrimmed values stored by
                    // the IP button.
                    String baffleType = ipEdit.getText().toString().trim();
                    String stagecode = userNameEdit.getText().toString().trim();
                    runBaffleUpdate(handler, baffleType, stagecode);
                }
                break;

                default:
                    break;
            }
        }
    };
}
