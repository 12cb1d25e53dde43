/*
 * Watches vertical finger movement on this scroll view through its own touch listener and slides
 * an attached view out or back in. Dragging upward hides the view with a downward slide, and
 * dragging downward shows it again. Lifting the finger schedules a show one second later, which
 * any new DOWN or MOVE cancels. canAnimate blocks a new slide while one is running. An
 * OnShakeListener is told true when a hide starts and false when a show ends, and nothing happens
 * until setShakeView supplies the view.
 */
package ctrip.android.view.myctrip.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import ctrip.base.logical.component.widget.CtripVercialScrollView;

/**
 * 可抖动的ScrollView，根据上下滑动改变某个View的显示和隐藏
 * 
 *
 */
public class CtripShakeScrollView extends CtripVercialScrollView implements OnTouchListener{

	/** log tag */
	private static final String	TAG			= CtripShakeScrollView.class.getSimpleName();
	View						shakeView;
	OnShakeListener				onShakeListener;
	private float				lastTouchY	= 0;
	private float				deltaY		= 0;
	/** 可进行移动的动画,避免连续抖动 */
	boolean						canAnimate	= true;

	/**
	 * The Handler is created on the constructing thread, normally the UI thread, so the delayed
	 * show runs there.
	 */
	private Handler				handler = new Handler();

	/**
	 * 手指离开屏幕1秒钟之后,再显示
	 */
	private Runnable			resetRunnable = new Runnable() {

		@Override
		public void run() {
			CtripShakeScrollView.this.showShakeView();
		}};

	public CtripShakeScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		this.setOnTouchListener(this);
	}

	public CtripShakeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnTouchListener(this);
	}

	final void showShakeView() {
		// Only a GONE view is shown, and only when no slide is running, so repeated MOVE events do
		// not restart the slide.
		if (this.shakeView != null && this.shakeView.getVisibility() == View.GONE && this.canAnimate) {
			// The vertical offset runs from the view's height down to 0, sliding it up into place
			// over 300 ms.
			Animation a = new TranslateAnimation(shakeView.getLeft(), shakeView.getLeft(), shakeView.getHeight(), 0.0f);
			a.setDuration(300L);
			a.setInterpolator(new OvershootInterpolator(0.6f));
			a.setAnimationListener(new AnimationListener() {

				public void onAnimationStart(Animation animation) {
					CtripShakeScrollView.this.canAnimate = false;

				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					CtripShakeScrollView.this.canAnimate = true;
					CtripShakeScrollView.this.shakeView.setVisibility(View.VISIBLE);

					// 发出显示事件的通知
					if (CtripShakeScrollView.this.onShakeListener != null) {
						CtripShakeScrollView.this.onShakeListener.onShake(false);
					}
				}

			});
			this.shakeView.startAnimation(a);
		}
	}

	private void hideShakeView() {
		if (this.shakeView != null && this.shakeView.getVisibility() == View.VISIBLE && this.canAnimate) {
			Animation a = new TranslateAnimation(shakeView.getLeft(), shakeView.getLeft(), 0f, this.shakeView.getHeight());
			a.setDuration(300L);
			a.setInterpolator(new OvershootInterpolator(0.6f));
			a.setAnimationListener(new AnimationListener() {

				public void onAnimationStart(Animation animation) {
					// Hiding is reported to the listener when the slide starts, while showing is
					// reported only when it ends.
					if (CtripShakeScrollView.this.onShakeListener != null) {
						CtripShakeScrollView.this.onShakeListener.onShake(true);
					}

					CtripShakeScrollView.this.canAnimate = false;
					CtripShakeScrollView.this.shakeView.setVisibility(View.GONE);
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					CtripShakeScrollView.this.canAnimate = true;
					CtripShakeScrollView.this.shakeView.setVisibility(View.GONE);
				}
			});
			this.shakeView.startAnimation(a);
		}
	}

	/**
	 * 获取抖动事件通知接口
	 * 
	 * @return OnShakeListener
	 */
	public OnShakeListener getOnShakeListener() {
		return this.onShakeListener;
	}

	/**
	 * get the Shake View.
	 * 
	 * @return View
	 */
	public View getShakeView() {
		return shakeView;
	}

	public boolean onTouch(View view, MotionEvent event) {
		if (this.shakeView == null) {
			return false;
		}else{
			float tpy = event.getY();
			// Masking with 0xff strips the pointer index, so multi-touch actions still match the
			// cases below.
			switch (event.getAction() & 0x000000ff) {
			default:
				break;

			case MotionEvent.ACTION_DOWN:
			{
				this.handler.removeCallbacks(this.resetRunnable);
				this.lastTouchY = tpy;
			}
			break;

			case MotionEvent.ACTION_UP:
			{
				this.lastTouchY = 0;
				// Setting lastTouchY to 0 marks that there is no previous position. The view
				// reappears one second after release unless another touch cancels it.
				this.handler.postDelayed(this.resetRunnable, 1000L);

			}
			break;

			case MotionEvent.ACTION_MOVE:
			{
				this.handler.removeCallbacks(this.resetRunnable);
				this.deltaY = tpy - this.lastTouchY;

				// With no reference position there is no direction yet, so the first move only
				// records y. A real previous position of exactly 0 is treated the same way.
				if (this.lastTouchY != 0) {
					// Example: lastTouchY 400 and a new y of 380 give deltaY -20, so the finger
					// moved up and the view hides. A zero delta does nothing.
					if (deltaY < 0) {
						this.hideShakeView();
					}else if(deltaY > 0){
						this.showShakeView();
					}
				}
				this.lastTouchY = tpy;
			}
			break;

			}

			// Returning false lets the scroll view itself handle the event and keep scrolling.
			return false;
		}

	}

	/**
	 * set On Shake Listener.
	 * @param onShakeListener
	 */
	public void setOnShakeListener(OnShakeListener onShakeListener) {
		this.onShakeListener = onShakeListener;
	}

	/**
	 * set the Shake View.
	 * @param shakeView
	 */
	public void setShakeView(View shakeView) {
		this.shakeView = shakeView;
	}



}
