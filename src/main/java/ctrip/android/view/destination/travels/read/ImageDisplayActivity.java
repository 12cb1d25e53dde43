/*
 * Shows a full-screen, swipeable viewer for the photos of a travel journal, with a like button and
 * caption controls that fade in and out. start puts the photo list into CacheBean and launches the
 * activity. onCreate reads the list back and wires the pager, and onStart jumps to the requested
 * photo. Each page change refills the location, note and like views through showPage. Like taps go
 * through sendLikeRequest, whose callbacks update the shared node model. Back returns the last
 * viewed index to the caller, and onDestroy nulls the views so that late network callbacks return
 * early.
 */
package ctrip.android.view.destination.travels.read;

import ctrip.android.view.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.common.AnimationEndListener;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.view.destination.travels.cenum.IteNodeType;
import ctrip.android.view.destination.travels.cenum.TravelsPoiType;
import ctrip.android.view.destination.util.AnimationHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.TraceCode;
import ctrip.android.view.destination.widget.ControlsToggleListener;
import ctrip.android.view.destination.widget.TallLinearLayout;
import ctrip.android.view.destination.widget.ZoomImageView;
import ctrip.android.view.destination.widget.ZoomViewPager;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.districtEx.DistrictFavoriteAddResponse;
import ctrip.business.districtEx.model.JournalNodeModel;
import ctrip.business.util.BusinessStringUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.common.CacheBean;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.help.DestFileUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

public class ImageDisplayActivity extends GSBaseActivity
{
  /**
   * Pager position and imageList index are used interchangeably, so the adapter must present pages
   * in list order.
   */
  ZoomViewPager viewPager;
  ArrayList<JournalNodeModel> imageList;
  int pageCount;
  ImageView likeIcon;
  TextView likeCountText;
  RelativeLayout bottomBar;
  TallLinearLayout contentLayout;
  private LinearLayout likeContainer;
  private TextView locationText;
  private TextView noteText;
  /**
   * Read from the Intent in onCreate and applied in onStart.
   */
  private int initialIndex;
  Button backButton;
  /**
   * Node id of the like request in flight, or 0 when none is pending. Set before sending and
   * cleared in both request callbacks.
   */
  int pendingLikeNodeId = 0;

  /**
   * Handles three cases: an already-liked node shows a toast, a logged-in member sends the like,
   * and anyone else is sent to login first.
   */
  private View.OnClickListener likeClickListener = new View.OnClickListener() {
    public void onClick(View view)
    {
      ClickTracker.track(TraceCode.tpxhs_GS10608);
      ClickTracker.track("c_photo_like");
      // The node is taken from the current pager item, so the like always applies to the photo on
      // screen at tap time.
      final JournalNodeModel node = ImageDisplayActivity.this.imageList.get(ImageDisplayActivity.this.viewPager.getCurrentItem());
      if (node != null)
      {
        if (node.mediaElementModel.isLoved)
          Toast.makeText(ImageDisplayActivity.this, "已经喜欢过了", Toast.LENGTH_SHORT).show();
        else if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin)
        {
          // Skip if a like request for this node is already in flight
          if (ImageDisplayActivity.this.pendingLikeNodeId != node.nodeId)
          {
            ImageDisplayActivity.this.pendingLikeNodeId = node.nodeId;
            ImageDisplayActivity.this.likeNode(node);
          }
        }
        else
          LoginHelper.startLogin(ImageDisplayActivity.this, new ActivityStarter.OnActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data)
            {
              // Only a completed login sends the like. This path skips
              // the in-flight marker, so a tap after returning from login is not blocked by it.
              if (resultCode == Activity.RESULT_OK)
                ImageDisplayActivity.this.likeNode(node);
            }
          });
      }
    }
  };

  /**
   * Wires a page's zoom view to this activity and returns the same instance. Tapping toggles the
   * controls, and zooming can lock the pager.
   */
  ZoomImageView initZoomView(final ZoomImageView zoomView)
  {
    zoomView.setCallBack(new ControlsToggleListener() {
      public void onControlsToggle() {
        // The back button's shown state stands for all controls, so every toggle shows or hides
        // them together.
        if (ImageDisplayActivity.this.backButton.isShown()) {
          ImageDisplayActivity.this.hideControls();
          return;
        }
        ImageDisplayActivity.this.showControls();
      }
    });
    zoomView.setmActivity(this);

    zoomView.setLimitSize(ScreenUtil.getScreenWidth());
    zoomView.setNoSwipeViewPager(this.viewPager);
    final int screenWidth = ScreenUtil.getScreenWidth();
    final int screenHeight = ScreenUtil.getScreenHeight();

    final ViewTreeObserver tree = zoomView.getViewTreeObserver();
    tree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      private int top = 0;

      public void onGlobalLayout() {
        // The status-bar height is only known after layout. For example, a screen height of 1920
        // with a frame top of 75 gives the zoom view a usable height of 1845. The listener removes
        // itself on that pass, so this runs once.
        if (this.top == 0) {
          // Subtract the status bar height once the window has been laid out
          Rect visibleFrame = new Rect();
          ImageDisplayActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
          this.top = visibleFrame.top;
          zoomView.setScreen_H(screenHeight - this.top);
          zoomView.setScreen_W(screenWidth);
          // removeOnGlobalLayoutListener exists only from API 16, so older devices use the
          // deprecated equivalent.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tree.removeOnGlobalLayoutListener(this);
            return;
          }

          tree.removeGlobalOnLayoutListener(this);
        }
      } } );
    return zoomView;
  }

  /**
   * Prefers the large image URL and falls back to the normal one when it is empty. Both are passed
   * through DestFileUtil.getImgUrl.
   */
  String getImageUrl(JournalNodeModel node)
  {
    String url = node.mediaElementModel.bigUrl;
    if (StringUtil.isEmpty(url)) {
      url = node.mediaElementModel.url;
      return DestFileUtil.getImgUrl(url);
    }
    return DestFileUtil.getImgUrl(url);
  }

  /**
   * Clears the info views first, so fields the node lacks don't keep the previous page's text.
   */
  private void showPage(int index)
  {
    JournalNodeModel node = this.imageList.get(index);
    resetViews();
    // A location is shown only when one exists and its POI type is known.
    if ((node.locationElementModel != null) && (node.locationElementModel.poiType != TravelsPoiType.UNKNOWN.type))
      this.locationText.setText(node.locationElementModel.poiName);
    // Only image-with-note nodes carry caption text.
    if (node.nodeType == IteNodeType.IMAGENOTE.type)
      this.noteText.setText(node.textElement);
    this.likeCountText.setText(node.mediaElementModel.loveCount+"");
    if (node.mediaElementModel.isLoved)
      this.likeIcon.setImageResource(R.drawable.comment_icon_like_select);
  }

  /**
   * A null list becomes empty. The index is not checked against the list size.
   */
  public static void start(Activity activity, int index, ArrayList<JournalNodeModel> images)
  {
    ArrayList<JournalNodeModel> list = images == null ? new ArrayList<JournalNodeModel>() : images;
    Intent intent = new Intent(activity, ImageDisplayActivity.class);
    intent.putExtra("img_page_index", index);
    // The list is handed over through CacheBean rather than the Intent. onCreate reads it, and the
    // entry is cleaned when the activity finishes, so each start call supplies the list for one launch.
    CacheBean.putParam("ctrip.android.view.destination.ImageDisplayActivity", "all_image_list", list);
    // The caller's onActivityResult receives request code 215 with the current_img_index extra set
    // in onKeyDown.
    activity.startActivityForResult(intent, 215);
  }

  private void fadeIn(View... views)
  {
    for (View view : views)
    {
      // Each view gets its own 500 ms animation. It is made VISIBLE first, so the fade is seen
      // from fully transparent.
      AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
      animation.setDuration(500L);
      animation.setStartOffset(0L);
      view.setVisibility(View.VISIBLE);
      view.startAnimation(animation);
    }
  }

  /**
   * Starts the icon animation before the request. The callbacks stop or clear it only if the liked
   * node is still on screen.
   */
  private void likeNode(JournalNodeModel node)
  {
    AnimationHelper.startAnimation(this.likeIcon);
    sendLikeRequest(node);
  }

  private void fadeOut(View... views)
  {
    int count = views.length;
    for (int index = 0; index < count; index++)
    {
      final View view = views[index];
      AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
      animation.setDuration(500L);
      animation.setStartOffset(0L);
      animation.setAnimationListener(new AnimationEndListener() {
        public void onAnimationEnd(Animation endedAnimation) {
          // INVISIBLE is set once the fade ends, so the hidden controls keep their layout space.
          // fadeIn sets VISIBLE.
          view.setVisibility(View.INVISIBLE);
        }
      });
      view.startAnimation(animation);
    }
  }

  /**
   * Sends the node's district id, media id, the constant 8, the cached user id and a fresh request
   * UUID.
   */
  private void sendLikeRequest(final JournalNodeModel node)
  {
    ModuleManager.getDistrictLinkedSender()
            .sendDistrictFavoriteAddRequest(new DataEvent<DistrictFavoriteAddResponse>() {
              public void onSuccess(DistrictFavoriteAddResponse response) {
                // A finishing activity, or fields nulled by onDestroy, means the views are gone,
                // so the response is dropped.
                if ((ImageDisplayActivity.this.isFinishing()) || (ImageDisplayActivity.this.likeIcon == null) || (ImageDisplayActivity.this.viewPager == null) || (ImageDisplayActivity.this.imageList == null))
                  return;
                // Clearing the marker lets the same node be tapped again after this response.
                ImageDisplayActivity.this.pendingLikeNodeId = 0;
                // The user may have swiped away while the request was pending. The comparison is
                // by identity against the node that was liked.
                JournalNodeModel shownNode = ImageDisplayActivity.this.imageList.get(ImageDisplayActivity.this.viewPager.getCurrentItem());
                if (response.code == 0) {
                  node.mediaElementModel.isLoved = true;
                  // The count is incremented locally rather than read from the response. showPage
                  // later shows the updated model when the user swipes back.
                  node.mediaElementModel.loveCount += 1;
                  if (shownNode == node) {
                    AnimationHelper.stopAnimation(ImageDisplayActivity.this.likeIcon);
                    ImageDisplayActivity.this.likeIcon.setImageResource(R.drawable.comment_icon_like_select);
                    // A positive count is shown as is. Any other value is shown as 0.
                    if (node.mediaElementModel.loveCount > 0) {
                      ImageDisplayActivity.this.likeCountText.setText(node.mediaElementModel.loveCount+"");
                    }
                    else
                    {
                      ImageDisplayActivity.this.likeCountText.setText("0");
                    }
                  }
                  ToastUtil.show("喜欢成功");
                  return;
                }
                // A non-zero code counts as failure. The server message is shown in a dialog after
                // the toast.
                if (shownNode == node) {
                  ImageDisplayActivity.this.likeIcon.setAnimation(null);
                }
                ToastUtil.show("喜欢失败");
                DialogHelper.showInfo(ImageDisplayActivity.this, response.msg);
              }

              // Transport-level failure: only the marker, the animation and a toast are handled.
              public void onFail(int errorCode, ResponseModel responseModel)
              {
                if ((ImageDisplayActivity.this.isFinishing()) || (ImageDisplayActivity.this.likeIcon == null) || (ImageDisplayActivity.this.viewPager == null) || (ImageDisplayActivity.this.imageList == null))
                  return;
                ImageDisplayActivity.this.pendingLikeNodeId = 0;
                if (ImageDisplayActivity.this.imageList.get(ImageDisplayActivity.this.viewPager.getCurrentItem()) == node) {
                  ImageDisplayActivity.this.likeIcon.setAnimation(null);
                }
                ToastUtil.show("喜欢失败");
              }
            },
      node.locationElementModel.districtId, node.mediaElementModel.id, 8, BusinessController.getAttribute(CacheKeyEnum.user_id), BusinessStringUtil.getRequestUUID());
  }

  /**
   * In preview mode the like container stays hidden, matching the GONE set in onCreate.
   */
  final void showControls() {
    if (!ItineraryDetailActivity.isPreviewMode()) {
      fadeIn(new View[] { this.likeContainer });
    }

    fadeIn(new View[] { this.backButton, this.bottomBar });
  }

  final void hideControls() {
    if (!ItineraryDetailActivity.isPreviewMode()) {
      fadeOut(new View[] { this.likeContainer });
    }
    fadeOut(new View[] { this.backButton, this.bottomBar });
  }

  /**
   * Restores the unliked icon and a zero count before showPage fills in the node's values.
   */
  private void resetViews()
  {
    this.locationText.setText("");
    this.noteText.setText("");
    this.likeCountText.setText("");
    this.likeIcon.setImageResource(R.drawable.comment_icon_like);
    this.likeCountText.setText("0");
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.initialIndex = getIntent().getIntExtra("img_page_index", 0);
    // The list comes from CacheBean as stored by start. If start was not used, there is no list
    // here.
    this.imageList = ((ArrayList)CacheBean.getParam("ctrip.android.view.destination.ImageDisplayActivity", "all_image_list"));
    this.pageCount = this.imageList.size();
    // The no-title feature must be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_image_display);
    this.noteText = ((TextView)findViewById(R.id.diplay_photo_note));
    this.locationText = ((TextView)findViewById(R.id.diplay_photo_location));
    this.bottomBar = ((RelativeLayout)findViewById(R.id.diplay_photo_bottom));
    this.contentLayout = ((TallLinearLayout)findViewById(R.id.image_display_content));
    // Registered on the bottom bar before the remaining views are looked up.
    this.bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new ImageDisplayLayoutListener(this));
    this.likeIcon = ((ImageView)findViewById(R.id.like_icon));
    this.likeCountText = ((TextView)findViewById(R.id.like_text));
    this.likeContainer = ((LinearLayout)findViewById(R.id.like_container));
    this.likeContainer.setOnClickListener(this.likeClickListener);
    this.viewPager = ((ZoomViewPager)findViewById(R.id.image_display_pager));
    final ImageDisplayPagerAdapter pagerAdapter = new ImageDisplayPagerAdapter(this);
    this.viewPager.setAdapter(pagerAdapter);
    this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      public void onPageScrollStateChanged(int state) {
      }

      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // When the pager's noSwipe flag is set, the adapter cache is cleared and zoom is reset. The
      // leftover like animation is then cleared before the new page is filled.
      public void onPageSelected(int position) {
        if (ImageDisplayActivity.this.viewPager.noSwipe) {
          pagerAdapter.clearCache();
          ImageDisplayActivity.this.viewPager.resetZoom();
        }
        ImageDisplayActivity.this.likeIcon.setAnimation(null);
        ImageDisplayActivity.this.showPage(position);
      }
    });
    if (ItineraryDetailActivity.isPreviewMode()) {
      this.likeContainer.setVisibility(View.GONE);
    }
    this.backButton = ((Button)findViewById(R.id.image_display_back));
    this.backButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        ClickTracker.track("c_back");
        // A synthetic back key sends the button through onKeyDown, so both exits return the same
        // result.
        KeyEvent backEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        onKeyDown(KeyEvent.KEYCODE_BACK, backEvent);
      }
    });
  }

  protected void onDestroy()
  {
    // The shared list is removed only on a real finish. A recreated instance can still read it in
    // onCreate.
    if (isFinishing())
      CacheBean.clean("ctrip.android.view.destination.ImageDisplayActivity");
    // Nulling these makes the guards in the like callbacks return early once the activity is gone.
    this.viewPager = null;
    this.imageList = null;
    this.likeIcon = null;
    this.bottomBar = null;
    this.backButton = null;
    this.contentLayout = null;
    this.likeContainer = null;
    super.onDestroy();
  }

  /**
   * Every back press finishes the activity and sets the result before the default handling.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      Intent data = new Intent();
      data.putExtra("current_img_index", this.viewPager.getCurrentItem());
      // The result code is RESULT_CANCELED, but it still carries the index of the last
      // photo viewed so the caller can scroll to it.
      setResult(Activity.RESULT_CANCELED, data);
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Runs on every start, including a return from another activity such as login. Each time it
   * moves the pager back to the launch index and refreshes that page's info.
   */
  public void onStart()
  {
    super.onStart();
    this.viewPager.setCurrentItem(this.initialIndex);
    showPage(this.initialIndex);
  }
}
