/*
 * Builds in code a horizontal bar that takes all the spare width, with a text at its right. The
 * bar's maximum, its value and the text are set by separate calls and are not tied to each other.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.foundation.util.StringUtil;

/** One grade of a comment summary: a bar filled to the grade and the grade as text. */
public class CtripCommentGradeView extends LinearLayout {

  private final ProgressBar progressBar;
  private final TextView gradeText;

  public CtripCommentGradeView(Context context) {
    this(context, null);
  }

  public CtripCommentGradeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    // Zero width with weight 1 gives the bar whatever width the text leaves.
    addView(progressBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    gradeText = new TextView(context);
    addView(gradeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void setProgressMaxValue(int max) {
    progressBar.setMax(max);
  }

  /** The grade as the server writes it; text that is no number leaves the bar empty. */
  public void setProgressValue(String value) {
    int progress = 0;
    if (!StringUtil.emptyOrNull(value)) {
      try {
        // The value is trimmed and rounded; for example, " 4.6" gives 5 and "3.2" gives 3.
        // ProgressBar keeps the result within 0 and the maximum set above.
        progress = Math.round(Float.parseFloat(value.trim()));
      } catch (NumberFormatException e) {
        // Text that is not a number leaves the bar at 0, the same as null or empty text.
        progress = 0;
      }
    }
    progressBar.setProgress(progress);
  }

  public void setGrade(String grade) {
    gradeText.setText(grade);
  }
}
