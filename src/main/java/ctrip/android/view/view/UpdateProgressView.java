/*
 * Inflates its own layout and keeps its three child views. Callers set the version once,
 * optionally set a total size, and then feed loaded sizes as the download goes on.
 */
package ctrip.android.view.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.unicom.R;

/**
 * The progress of a new version's download, shown by home in its download dialog: the version,
 * the size loaded of the total, a progress bar and the cancel button (tvCancelUpdate, whose click
 * home sets).
 */
public class UpdateProgressView extends FrameLayout {

	private final TextView titleView;
	private final TextView sizeView;
	private final ProgressBar progressBar;
	/**
	 * Fallback total, used when a size update passes a length of zero or less; zero means the
	 * total is unknown.
	 */
	private int totalSize = 0;

	public UpdateProgressView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.update_progress_view, this, true);
		titleView = (TextView) findViewById(R.id.tvTitle);
		sizeView = (TextView) findViewById(R.id.tvSize);
		progressBar = (ProgressBar) findViewById(R.id.pbDownLoad);
		// The bar runs from 0 to 100, matching the percentage computed in setProgressValue.
		progressBar.setMax(100);
	}

	public void setVersion(String version) {
		titleView.setText(getContext().getString(R.string.download_percent2, version));
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	/**
	 * Example: 1572864 of 3145728 bytes reads "1.5M/3.0M".
	 */
	public void setDownloadedSize(int loadedSize, int length) {
		int total = length > 0 ? length : totalSize;
		sizeView.setText(String.format("%.1fM/%.1fM", loadedSize / 1048576.0F, total / 1048576.0F));
	}

	public void setProgressValue(int loadedSize, int length) {
		int total = length > 0 ? length : totalSize;
		// The long product avoids int overflow once more than 21474836 bytes are loaded. For
		// example, 1572864 of 3145728 gives 50, and an unknown total gives 0.
		progressBar.setProgress(total > 0 ? (int) ((long) loadedSize * 100L / total) : 0);
	}
}
