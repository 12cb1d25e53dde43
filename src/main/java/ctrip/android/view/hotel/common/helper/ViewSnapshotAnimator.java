/*
 * Snapshots a view into a bitmap and animates that copy on a full-screen FrameLayout overlay added
 * to the activity's decor view, so the real view is never moved. getInstance keeps one instance
 * per activity hash code in a static map, and each instance holds its activity and overlay only
 * weakly. animateView copies the view, reads its screen position, reuses or creates the overlay,
 * places an ImageView at that spot with the view's size, and starts the animation with a listener
 * given that ImageView.
 */
package ctrip.android.view.hotel.common.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@SuppressLint({"UseSparseArrays"})
public class ViewSnapshotAnimator {
    private static final String TAG;
    private static Map<Integer, ViewSnapshotAnimator> instances;
    private WeakReference<Activity> activityRef;
    private final int[] location;
    private WeakReference<FrameLayout> overlayLayout;

    static {
        TAG = ViewSnapshotAnimator.class.getSimpleName();
        instances = new HashMap();
    }

    private ViewSnapshotAnimator(Activity activity) {
        this.location = new int[2];
        this.activityRef = new WeakReference(activity);
    }

    // Turns on the drawing cache with a transparent background, copies the cached bitmap, then
    // restores the view's cache settings. Returns null when no cache bitmap could be built.
    public static Bitmap getViewBitmap2(View view) {
        view.clearFocus();
        view.setPressed(false);
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        // A cache drawn with another background color is dropped so that the rebuilt cache uses
        // the transparent one.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            Log.e(TAG, "failed getViewBitmap(" + view + ")", new RuntimeException());
            return null;
        } else {
            // The copy outlives destroyDrawingCache, which releases the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
            return bitmap;
        }
    }

    public static ViewSnapshotAnimator getInstance(Activity activity) {
        if (activity == null) {
            return null;
        }
        int hashCode = activity.hashCode();
        // Two calls with the same activity share one instance, and with it one overlay.
        if (!instances.containsKey(Integer.valueOf(hashCode))) {
            instances.put(Integer.valueOf(hashCode), new ViewSnapshotAnimator(activity));
        }
        return instances.get(Integer.valueOf(hashCode));
    }

    public void animateView(View view, Animation animation) {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            Bitmap bitmap = getViewBitmap2(view);
            // Fills location with the view's screen x and y, which become the image's margins
            // inside the overlay.
            view.getLocationOnScreen(this.location);
            int x = this.location[0];
            int y = this.location[1];
            // The overlay is reused while its weak reference still holds it, and rebuilt only
            // after it has been collected.
            FrameLayout overlayView = this.overlayLayout == null ? null : this.overlayLayout.get();
            if (overlayView == null) {
                FrameLayout.LayoutParams decorLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The cast requires the window's decor view to be a FrameLayout.
                FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                overlayView = new FrameLayout(activity);
                decorView.addView(overlayView, decorLayoutParams);
                this.overlayLayout = new WeakReference(overlayView);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            ImageView imageView = new ImageView(activity);
            imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
            overlayView.addView(imageView, layoutParams);
            animation.setAnimationListener(new SnapshotAnimationListener(this, imageView));
            imageView.startAnimation(animation);
        }
    }
}
