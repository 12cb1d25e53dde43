/*
 * Inflates the My Ctrip subscription panel and forwards clicks on its email, low-price flight,
 * tour and close bars to one ItemClickListener. The owner decides the action by view id. On attach
 * it adds 20dp side margins if it sits in a FrameLayout.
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
 * 我的携程 我的订阅列表
 */
public class MyCtripSubscriptionListView extends MyCtripBaseListView 
															implements View.OnClickListener{
	private ItemClickListener itemClickListener;
	
	//默认 对外构造函数
	public MyCtripSubscriptionListView(Context context) {
		this(context, null);
	}
	
	//xml 对外构造函数
	public MyCtripSubscriptionListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	//完整参数构造函数
	public MyCtripSubscriptionListView(Context context, AttributeSet attrs,
			int defStyle) {
		// defStyle is accepted but not passed on; the base class gets only context and attrs.
		super(context, attrs);
		//初始化
		LayoutInflater.from(context).inflate(R.layout.
				myctrip_my_subscription_list_layout, this, true);
				
		//设置点击事件监听
		findViewById(R.id.email_sub_infobar).setOnClickListener(this);
		findViewById(R.id.lowflight_sub_infobar).setOnClickListener(this);
		findViewById(R.id.tour_bar).setOnClickListener(this);
		findViewById(R.id.close_textview).setOnClickListener(this);
	}
		
	//附加到窗口时调整布局
	@Override
	protected void onAttachedToWindow() {
		// Side margins are set only under FrameLayout params; with other parents the layout is
		// left as given.
		super.onAttachedToWindow();
		//左右两边留出空格
		if(getLayoutParams() instanceof FrameLayout.LayoutParams){
			//20dp
			int space = DensityUtil.dipToPixel(this.getResources().
					getDisplayMetrics(), 20.0F);
			FrameLayout.LayoutParams lp  = (FrameLayout.LayoutParams) this.getLayoutParams();
			lp.leftMargin = space;
			lp.rightMargin = space;
		}		
	}
	
	@Override
	public void onClick(View v) {
		// With no listener set, taps on any of the four bars do nothing.
		if (itemClickListener != null) {
			itemClickListener.onClick(v);
		}
	}
	
	/**
	 * Passing null removes the listener, and clicks are then ignored.
	 */
	public void setOnItemClickListener(ItemClickListener listener) {
		this.itemClickListener = listener;
	}
}
