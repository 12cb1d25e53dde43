/*
 * Keeps a working copy of the choice, seeded in the constructor from the model only where its
 * isSet flags are on. Option taps change the copy, and refreshSelection repaints every option from
 * it. Reset empties only the copy; the model changes only in confirm, after which the popup closes
 * and the listener gets the model. The white panel is clickable, so taps inside it stop there,
 * while taps on the full-screen rootView around it dismiss. An anchor must be given through showAt
 * or show(View) before show() does anything.
 */
package ctrip.android.view.hotel.common.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.model.HotelSeniorFilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The price and star panel of the hotel lists: one price (single choice) and any stars (several
 * choices), "-1" being "no limit". Confirm writes the choice into the list's filter model and hands
 * it to the FilterSelectListener; a tap on the dimmed area closes the panel unchanged.
 */
public class PriceStarFilterPopup extends PopupWindow {

    /**
     * Id of the "no limit" option in both lists; choosing it clears that part of the choice.
     */
    private static final String NO_LIMIT_ID = "-1";

    /**
     * Options per grid row.
     */
    private static final int COLUMNS = 3;

    private final Context context;

    private final HotelSeniorFilterModel filterModel;

    private final ArrayList<FilterSimpleDataModel> priceList;

    private final ArrayList<FilterSimpleDataModel> starList;

    private final boolean isOversea;

    /**
     * Null means no price limit.
     */
    private FilterSimpleDataModel selectedPrice;

    /**
     * Empty means no star limit; toggleStar never adds a model that is already present.
     */
    private final ArrayList<FilterSimpleDataModel> selectedStars = new ArrayList<FilterSimpleDataModel>();

    /**
     * Views in list order, each tagged with its model so refreshSelection can repaint them.
     */
    private final List<TextView> priceViews = new ArrayList<TextView>();

    private final List<TextView> starViews = new ArrayList<TextView>();

    private FilterSelectListener filterSelectListener;

    /**
     * Set by showAt; show() needs it.
     */
    private View anchor;

    private final LinearLayout rootView;

    public PriceStarFilterPopup(Context context, HotelSeniorFilterModel filterModel, ArrayList<FilterSimpleDataModel> priceList,
            ArrayList<FilterSimpleDataModel> starList, boolean isOversea) {
        super(context);
        this.context = context;
        this.filterModel = filterModel;
        this.priceList = priceList;
        this.starList = starList;
        this.isOversea = isOversea;
        // filterModel must not be null; a price is restored only when it is flagged as set.
        if (filterModel.isSetPrice && filterModel.selectPrice != null) {
            selectedPrice = filterModel.selectPrice;
        }
        if (filterModel.isSetStar && filterModel.selectStar != null) {
            // Copied, so panel edits leave the model's list alone until confirm.
            selectedStars.addAll(filterModel.selectStar);
        }
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The panel sits at the top of rootView at its own height; the rest of the full-screen
        // root is the dimmed area.
        rootView.addView(buildPanel(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Transparent, so the only backdrop visible around the panel is rootView's background from
        // setBackground.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Marks the restored choice, or the no-limit options when nothing was set.
        refreshSelection();
    }

    public boolean isOversea() {
        return isOversea;
    }

    public void setFilterSelectListener(FilterSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }

    /** The dimmed area around the panel. */
    public void setBackground(Drawable background) {
        rootView.setBackgroundDrawable(background);
    }

    /** Remembers the anchor and shows the panel under it. */
    public void showAt(View anchor) {
        this.anchor = anchor;
        show();
    }

    public void show(View anchor) {
        showAt(anchor);
    }

    /** Shows the panel under the anchor it was given, when not shown yet. */
    public void show() {
        // Repeated calls while the popup is shown do nothing, and without an anchor nothing is
        // shown.
        if (!isShowing() && anchor != null) {
            showAsDropDown(anchor);
        }
    }

    private View buildPanel() {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        int padding = DensityUtil.dipToPixel(10.0F);
        panel.setPadding(padding, padding, padding, padding);
        // Clickable, so taps on the panel are consumed there and never reach rootView's dismiss.
        panel.setClickable(true);
        panel.addView(title(R.string.hotel_filter_price));
        addOptions(panel, priceList, priceViews, true);
        panel.addView(title(R.string.hotel_filter_star));
        addOptions(panel, starList, starViews, false);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView reset = option(context.getString(R.string.hotel_filter_reset));
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the working copy; the model keeps its old choice unless confirm
                // follows.
                selectedPrice = null;
                selectedStars.clear();
                refreshSelection();
            }
        });
        TextView confirm = option(context.getString(R.string.hotel_filter_confirm));
        confirm.setBackgroundColor(0xFF1491C5);
        confirm.setTextColor(0xFFFFFFFF);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Width 0 with weight 1 splits the row evenly between the two buttons; -2 is WRAP_CONTENT.
        buttons.addView(reset, new LinearLayout.LayoutParams(0, -2, 1.0F));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1.0F));
        panel.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return panel;
    }

    private TextView title(int textRes) {
        TextView title = new TextView(context);
        title.setText(textRes);
        title.setTextColor(0xFF333333);
        int padding = DensityUtil.dipToPixel(6.0F);
        title.setPadding(0, padding, 0, padding);
        return title;
    }

    private TextView option(String text) {
        TextView option = new TextView(context);
        option.setText(text);
        option.setGravity(Gravity.CENTER);
        option.setSingleLine(true);
        int padding = DensityUtil.dipToPixel(8.0F);
        option.setPadding(padding, padding, padding, padding);
        return option;
    }

    private void addOptions(LinearLayout panel, List<FilterSimpleDataModel> models, List<TextView> views, final boolean isPrice) {
        // A null list leaves its section with a title and no options.
        if (models == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < models.size(); i++) {
            // Starts a new row every COLUMNS items: seven prices give rows of 3, 3 and 1.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                panel.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            final FilterSimpleDataModel model = models.get(i);
            TextView view = option(model.dataName);
            view.setTag(model);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPrice) {
                        selectPrice(model);
                    } else {
                        toggleStar(model);
                    }
                    // Every tap repaints all options, because one change can unmark others.
                    refreshSelection();
                }
            });
            views.add(view);
            row.addView(view, new LinearLayout.LayoutParams(0, -2, 1.0F));
        }
        // Pads the last row with weighted empty views so its options keep a third of the width;
        // seven prices add two spacers.
        while (row != null && row.getChildCount() < COLUMNS) {
            row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1.0F));
        }
    }

    private void selectPrice(FilterSimpleDataModel model) {
        // The no-limit option is stored as null rather than as a model.
        selectedPrice = NO_LIMIT_ID.equals(model.dataID) ? null : model;
    }

    private void toggleStar(FilterSimpleDataModel model) {
        // No limit drops every star; any other star flips in or out, found by equals.
        if (NO_LIMIT_ID.equals(model.dataID)) {
            selectedStars.clear();
        } else if (selectedStars.contains(model)) {
            selectedStars.remove(model);
        } else {
            selectedStars.add(model);
        }
    }

    private void refreshSelection() {
        for (TextView view : priceViews) {
            FilterSimpleDataModel model = (FilterSimpleDataModel) view.getTag();
            // With nothing chosen, the -1 option is highlighted; otherwise only the model equal to
            // selectedPrice is.
            mark(view, selectedPrice == null ? NO_LIMIT_ID.equals(model.dataID) : model.equals(selectedPrice));
        }
        for (TextView view : starViews) {
            FilterSimpleDataModel model = (FilterSimpleDataModel) view.getTag();
            // Stars work the same way: no stars chosen marks -1, otherwise every chosen star is
            // marked.
            mark(view, selectedStars.isEmpty() ? NO_LIMIT_ID.equals(model.dataID) : selectedStars.contains(model));
        }
    }

    private static void mark(TextView view, boolean selected) {
        // Sets the selected state for drawables that use it, plus a blue or grey text colour.
        view.setSelected(selected);
        view.setTextColor(selected ? 0xFF1491C5 : 0xFF333333);
    }

    private void confirm() {
        filterModel.isSetPrice = selectedPrice != null;
        // With no price chosen, the model gets a new empty model rather than null, alongside
        // isSetPrice false.
        filterModel.selectPrice = selectedPrice != null ? selectedPrice : new FilterSimpleDataModel();
        filterModel.isSetStar = !selectedStars.isEmpty();
        // A fresh list, so later edits in the panel do not reach the model's list.
        filterModel.selectStar = new ArrayList<FilterSimpleDataModel>(selectedStars);
        // Closes before notifying, so the listener runs with the popup already dismissed.
        dismiss();
        if (filterSelectListener != null) {
            filterSelectListener.onFilterSelected(filterModel);
        }
    }
}
