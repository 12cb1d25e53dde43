/*
 * Inflates the My Ctrip frequent-travel-info panel and routes clicks on its close button and four
 * info bars to one ItemClickListener. The owner tells the views apart by id. On attach, it adds
 * 20dp side margins when placed in a FrameLayout.
 */
package ctrip.android.view.myctrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.unicom.R;
import ctrip.foundation.util.DensityUtil;

/**
 * 我的携程 常用出行信息列表<br>
 */
public class MyCtripCommonInfoListView extends MyCtripBaseListView 
															implements View.OnClickListener{
	private ItemClickListener itemClickListener;	
	
	//默认 对外构造函数
	public MyCtripCommonInfoListView(Context context) {
		this(context, null);
	}
	
	//xml 对外构造函数
	public MyCtripCommonInfoListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	//完整参数构造函数
	public MyCtripCommonInfoListView(Context context, AttributeSet attrs,
			int defStyle) {
		// defStyle is dropped here, so every constructor ends in the same two-argument super call.
		super(context, attrs);

		//初始化
		LayoutInflater.from(context).inflate(R.layout.
				myctrip_common_info_list_layout, this, true);

		//绑定子控件事件监听		
		findViewById(R.id.close_textview).setOnClickListener(this);
		findViewById(R.id.passenger_infobar).setOnClickListener(this);
		findViewById(R.id.address_infobar).setOnClickListener(this);
		findViewById(R.id.invoice_infobar).setOnClickListener(this);
		findViewById(R.id.myinvoice_infobar).setOnClickListener(this);
	}
	
	//附加到窗口时调整布局
	@Override
	protected void onAttachedToWindow() {
		// Margins are only changed when the parent uses FrameLayout.LayoutParams; other parents
		// keep their own layout.
		super.onAttachedToWindow();
		//左右两边留出空格
		if(getLayoutParams() instanceof FrameLayout.LayoutParams){
			//20dp
			int space = DensityUtil.dipToPixel(this.getResources().
					getDisplayMetrics(), 20.0F);
			// The params object is changed in place; the margins take effect on the next layout
			// pass.
			FrameLayout.LayoutParams lp  = (FrameLayout.LayoutParams) this.getLayoutParams();
			lp.leftMargin = space;
			lp.rightMargin = space;
		}
	}
	
	//分发点击事件
	@Override
	public void onClick(View v) {
		// Clicks before a listener is set are silently dropped.
		if (itemClickListener != null) {
			itemClickListener.onClick(v);
		}
	}	
	
	//设置点击事件代理
	public void setOnItemClickListener(ItemClickListener listener) {
		this.itemClickListener = listener;
	}			
}
