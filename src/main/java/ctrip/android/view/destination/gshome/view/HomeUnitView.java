/*
 * Turns UnitCardModel objects into views for the guide home. createCardView builds a white
 * horizontal card in code, with a square cover beside a column of single-line texts. createBarView
 * inflates the bar layout given to the constructor and fills only its description. Both attach the
 * caller's click listener to the whole view.
 */
package ctrip.android.view.destination.gshome.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.support.imageload.ImageViewHelper;
import ctrip.foundation.util.DensityUtil;

/**
 * Builds the cards of the guide home from a UnitCardModel: a card (cover, title, subtitles and
 * description) or a one-line bar from the layout given at construction.
 */
public class HomeUnitView {

    private final Context context;
    private final int barLayoutId;

    public HomeUnitView(Context context) {
        // Objects built here have a bar layout id of 0 and should only build cards, since
        // createBarView inflates that id.
        this(context, 0);
    }

    public HomeUnitView(Context context, int barLayoutId) {
        this.context = context;
        this.barLayoutId = barLayoutId;
    }

    public View createCardView(UnitCardModel model, View.OnClickListener listener) {
        int padding = DensityUtil.dipToPixel(10.0F);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setPadding(padding, padding, padding, padding);
        card.setBackgroundColor(Color.WHITE);

        ImageView cover = new ImageView(context);
        int coverSize = DensityUtil.dipToPixel(80.0F);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(cover, new LinearLayout.LayoutParams(coverSize, coverSize));
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            ImageViewHelper.displaySmallImage(cover, model.getImageUrl());
        }

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        // A width of 0 with weight 1 lets the text column take all the width left after the cover
        // and the padding.
        card.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));

        TextView title = addLine(texts, model.getTitle(), 16, 0xFF333333);
        // Hot cards override the title colour that addLine set.
        if (model.isHot()) {
            title.setTextColor(0xFFFF9913);
        }
        addLine(texts, model.getSubTitle(), 14, 0xFF555555);
        addLine(texts, model.getSecondSubTitle(), 14, 0xFF555555);
        // Created empty and set afterwards, because addLine takes plain text while the description
        // is parsed as HTML into styled text.
        TextView description = addLine(texts, "", 12, 0xFF888888);
        description.setText(Html.fromHtml(model.getDescription()));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin separates stacked cards; it applies when the parent of the card is a
        // LinearLayout.
        params.topMargin = padding;
        card.setLayoutParams(params);
        card.setOnClickListener(listener);
        return card;
    }

    public View createBarView(UnitCardModel model, View.OnClickListener listener) {
        // Inflated without a parent, so the size attributes of the layout root are not applied;
        // the layout must contain gs_home_unit_description.
        View bar = LayoutInflater.from(context).inflate(barLayoutId, null);
        TextView description = (TextView) bar.findViewById(R.id.gs_home_unit_description);
        description.setText(Html.fromHtml(model.getDescription()));
        bar.setOnClickListener(listener);
        return bar;
    }

    private TextView addLine(LinearLayout parent, String text, int textSizeSp, int color) {
        TextView line = new TextView(context);
        line.setText(text);
        line.setTextSize(textSizeSp);
        line.setTextColor(color);
        // Each line is one line high and ends with an ellipsis when the text is too long.
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.END);
        parent.addView(line);
        return line;
    }
}
