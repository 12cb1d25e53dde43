/*
 * Shows a titled page holding an instruction text passed in through arguments, with the title
 * chosen by the guarantee flag.
 */
package ctrip.base.logical.component.commonview.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.foundation.util.StringUtil;

/**
 * 担保说明页面
 */
public class PayGuranteeInstructionFragment extends CtripBaseFragmentV2 {

    String instruction = "";
    private boolean isGuarantee;

    /**
     * Building through this sets KEY_INSTRUCTION and KEY_IS_GURANTEE; without them the text stays
     * empty and the title falls back to the card-pay explanation.
     */
    public static PayGuranteeInstructionFragment newInstance(Bundle bundle){
        PayGuranteeInstructionFragment guranteeInstructionFragment=new PayGuranteeInstructionFragment();
        guranteeInstructionFragment.setArguments(bundle);
        return guranteeInstructionFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle param = getArguments();
        if (param != null) {

            instruction = param.getString("KEY_INSTRUCTION");
            isGuarantee = param.getBoolean("KEY_IS_GURANTEE");
        }
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater,
                             android.view.ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_gurantee_instruction_layout,
                null);

        CtripTitleView title = (CtripTitleView)view.findViewById(R.id.ctvTitle);
        if (isGuarantee) {

            title.setTitleText(R.string.creditcard_guarantee_instruction);
        } else {

            title.setTitleText(R.string.card_pay_explain);
        }

        TextView tvMessage = (TextView)view.findViewById(R.id.tvMessage);

        // An empty instruction leaves the layout's own text in place.
        if (!StringUtil.isEmpty(instruction))
            tvMessage.setText(instruction);

        return view;
    }


}
