/*
 * Shows either the stored comment-keyword history or a list of search results in one list,
 * switching on showingResults. In history mode a trailing row is added, which is a hint when the
 * history is empty and otherwise a clear-all row, and each entry gets a delete button. In results
 * mode entries show a match count instead, and titles highlight the current keyword. Deleting one
 * entry or clearing all goes through HotelDBUtils and then reloads the history, while taps on
 * ordinary rows are passed to the listener from setOnHistoryItemClickListener.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.hotel.inland.adapter.HistoryItemHolder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.hotel.model.HotelCommentKeywordInformationModel;
import ctrip.foundation.util.DensityUtil;

import java.util.List;

public class SearchHistoryAdapter
        extends ArrayAdapter<HotelCommentKeywordInformationModel>
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    private LayoutInflater inflater;

    /**
     * false means history mode, which adds the trailing hint or clear row and shows delete
     * buttons.
     */
    private boolean showingResults = false;

    /**
     * The hint and clear rows are each inflated once and then returned on every request, ignoring
     * convertView.
     */
    private TextView emptyHintView;

    private TextView clearView;

    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Empty in history mode, so titles are shown without highlighting.
     */
    private String searchKeyword;

    public SearchHistoryAdapter(Activity activity) {
        // Rows are built in the overridden getView, not from ArrayAdapter's own layout id.
        super(activity, -1);

        inflater = activity.getLayoutInflater();
    }

    /**
     * Matches are found case-insensitively by lowercasing both strings and are never allowed to
     * overlap; for example "Beach bea" with keyword "BEA" gets spans at 0-3 and 6-9. Offsets found
     * in the lowercased copy are applied to the original text.
     */
    private SpannableString highlightText(String text, String keyword, int primaryColor) {
        if (TextUtils.isEmpty(keyword)) {
            return new SpannableString(text);
        }

        SpannableString spannable = new SpannableString(text);
        String targetString = text.toLowerCase();
        String keywordString = keyword.toLowerCase();
        int index = 0;
        while ((index = targetString.indexOf(keywordString, index)) >= 0) {
            int endIdx = index + keywordString.length();
            TextAppearanceSpan textSpan = new TextAppearanceSpan(getContext(), primaryColor);
            spannable.setSpan(textSpan, index, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Resuming at the match end rather than index + 1 keeps the loop advancing and skips
            // overlapping matches.
            index = endIdx;
        }

        return spannable;
    }

    /**
     * Clearing first means a null list leaves the adapter empty rather than keeping old entries.
     */
    private SearchHistoryAdapter replaceItems(List<HotelCommentKeywordInformationModel> models) {
        clear();

        if (models != null) {
            for (HotelCommentKeywordInformationModel model : models) {
                add(model);
            }
        }

        return this;
    }

    public void loadHistory() {
        showingResults = false;
        searchKeyword = "";

        List<HotelCommentKeywordInformationModel> models = HotelDBUtils.getCommentKeywordHistory();
        replaceItems(models);
    }

    public void setOnHistoryItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void showSearchResults(String keyword, List<HotelCommentKeywordInformationModel> modelList) {
        showingResults = true;
        searchKeyword = keyword;
        replaceItems(modelList);
    }

    @Override
    public int getCount() {
        // The extra slot is the trailing hint or clear row; for example 3 history entries give 4
        // rows, while 3 results give 3.
        return super.getCount() + (showingResults ? 0 : 1);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (!showingResults) {
            // This index is just past the last entry, so it is the trailing row; the empty hint
            // falls on the same index, keeping both out of the recycled type-0 views.
            if (position == super.getCount()) {
                // clear all button
                return 1;
            }
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!showingResults) {
            // With no history the only row is position 0, which also equals super.getCount(), so
            // this check must come before the clear-row check for the hint to show.
            if (position == 0 && super.getCount() == 0) {
                if (emptyHintView == null) {
                    emptyHintView = (TextView) inflater.inflate(2130903802, parent, false);
                    emptyHintView.setPadding(0, DensityUtil.dipToPixel(15.0F), 0, DensityUtil.dipToPixel(15.0F));
                    emptyHintView.setTextColor(0xff999999);
                    emptyHintView.setText("暂无搜索历史");
                }

                return emptyHintView;
            } else if (position == super.getCount()) {
                if (clearView == null) {
                    clearView = (TextView) inflater.inflate(2130903802, parent, false);
                    clearView.setText("清空历史记录");
                }

                return clearView;
            }
        }

        HistoryItemHolder holder;
        // Only type-0 views come back here as convertView, which is why the tag can be cast to
        // HistoryItemHolder without checking.
        if (convertView == null) {
            holder = new HistoryItemHolder();
            convertView = inflater.inflate(2130903803, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.text_title);
            holder.count = (TextView) convertView.findViewById(R.id.text_count);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.btn_delete);
            convertView.setTag(holder);
        } else {
            holder = (HistoryItemHolder) convertView.getTag();
        }

        HotelCommentKeywordInformationModel item = getItem(position);
        holder.title.setText(
                highlightText(item.keyword, searchKeyword, 2131624751)
        );
        if (showingResults) {
            holder.count.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);

            // For example a count of 12 becomes 共12条.
            holder.count.setText(String.format("共%d条", item.count));
        } else {
            holder.count.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // The item rides on the button's tag so the shared onClick knows which keyword to
            // delete.
            holder.deleteButton.setTag(item);
            holder.deleteButton.setOnClickListener(this);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_clean_search_item");
        HotelCommentKeywordInformationModel model = (HotelCommentKeywordInformationModel) v.getTag();
        HotelDBUtils.deleteCommentKeywordHistory(model.keyword);
        // Reloading also resets the adapter to history mode with no highlight.
        loadHistory();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Covers an empty history, where the only row is the hint, and an empty result list;
        // clicks are ignored in both.
        if (super.getCount() == 0) {
            return;
        }

        // This position exists only in history mode, since results mode adds no trailing row.
        if (position == super.getCount()) {
            CtripActionLogUtil.logCode("c_clean_search_history");
            HotelDBUtils.clearCommentKeywordHistory();
            loadHistory();
        } else {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
        }
    }
}
