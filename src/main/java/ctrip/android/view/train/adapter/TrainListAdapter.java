/*
 * Binds a list of Train6TrainModel trains to recycled rows of a list view, with
 * TrainListViewHolder caching each row's child views. getView inflates a row and fills a holder
 * the first time, then bindView writes times, train type, stations, duration and the selection
 * state, and hands the price and station tags to setSeatPrice and applyStationMarkers. The train
 * list, filterOn and selectedTrainCodes are shared state read on every bind, so changing them
 * through the setters affects rows bound afterwards.
 */
package ctrip.android.view.train.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.train.util.Train6Util;
import ctrip.android.view.train.util.TrainBookType;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.train6.model.Train6SeatModel;
import ctrip.business.train6.model.Train6TrainModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.PubFun;

import java.util.ArrayList;

/**
 * 列车列表Adapter
 */
public class TrainListAdapter extends BaseAdapter {
    private Context context;
    //列表渲染数据
    private ArrayList<Train6TrainModel> trains = new ArrayList<>();
    //布局
    private LayoutInflater inflater;
    //是否过滤
    private boolean filterOn = true;
    //过滤的车次Code列表
    private ArrayList<String> selectedTrainCodes = new ArrayList<>();
    /**
     * Currency symbol looked up once for "RMB" and placed before every price in setSeatPrice.
     */
    private String currency;

    /**
     * 构造方法
     */
    public TrainListAdapter(Context context, ArrayList<Train6TrainModel> trains) {
        // The given list reference is stored, not copied, so later changes to that list show up in
        // getCount and bindView.
        this.trains = trains;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.currency = StringUtil.getCurrencySymbol("RMB");
    }

    /**
     * 根据不同类型设置不同样式
     */
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    private void setBookTypeBackground(TextView resultTextView, TrainBookType bookType, boolean isOnSale) {
        // Padding of 3dp horizontally and 1dp vertically, converted to pixels, and a fixed 10dip
        // text size give every station tag the same badge shape whatever its type.
        int paddingX = DensityUtil.dipToPixel(3f);
        int paddingY = DensityUtil.dipToPixel(1f);
        resultTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        resultTextView.setPadding(paddingX, paddingY, paddingX, paddingY);
        // Each of the three book types has an on-sale and a not-on-sale background; any other type
        // leaves the background unchanged.
        if (bookType.equals(TrainBookType.START_BOOK)) {
            if (isOnSale) {
                //有效
                Train6Util.setViewBackgroundRes(this.context, resultTextView, 2130840450);
            } else {
                //无效
                Train6Util.setViewBackgroundRes(this.context, resultTextView, 2130840451);
            }
        } else if (bookType.equals(TrainBookType.END_BOOK)) {
            if (isOnSale) {
                //有效
                Train6Util.setViewBackgroundRes(this.context, resultTextView, 2130840453);
            } else {
                //无效
                Train6Util.setViewBackgroundRes(this.context, resultTextView, 2130840454);
            }
        } else if (bookType.equals(TrainBookType.NOT_BOOK)) {
            if (isOnSale) {
                //有效
                Train6Util.setViewBackgroundRes(this.context, resultTextView, 2130840444);
            } else {
                //无效
                Train6Util.setViewBackgroundRes(this.context, resultTextView, 2130840443);
            }
        }
    }

    /**
     * 应用站点样式
     */
    private void applyStationMarkers(Train6TrainModel trian, TrainListViewHolder holder) {
        // The origin tag is styled as a starting station for "start" and as a passing station for
        // "pass", compared case-insensitively; any other value leaves the tag's current background
        // in place. Every call here passes true for the sale state.
        if (trian.getFromStationTarg().equalsIgnoreCase("start")) {
            //起始站
            setBookTypeBackground(holder.startStationTag, TrainBookType.START_BOOK, true);
        }
        if (trian.getFromStationTarg().equalsIgnoreCase("pass")) {
            //起始站
            setBookTypeBackground(holder.startStationTag, TrainBookType.NOT_BOOK, true);
        }
        // The destination tag follows the same rule, with "end" for a terminal station and "pass"
        // for a passing one.
        if (trian.getToStationTarg().equalsIgnoreCase("end")) {
            //终到站
            setBookTypeBackground(holder.endStationTag, TrainBookType.END_BOOK, true);
        }
        if (trian.getToStationTarg().equalsIgnoreCase("pass")) {
            //终到站
            setBookTypeBackground(holder.endStationTag, TrainBookType.NOT_BOOK, true);
        }
    }

    /**
     * 设置席别及价格
     */
    private void setSeatPrice(Train6TrainModel train, TrainListViewHolder holder, Train6SeatModel seat) {
        // The newline puts the seat name on a line below the price, and yupiaoDesc on the line
        // after that.
        String blank = "\n";
        String yupiaoDesc = blank + seat.getYupiaoDesc();
        String price = PubFun.subZeroAndDot(seat.getPrice());
        // Ordinary trains join seat name and yupiaoDesc into one styled piece; highlighted trains
        // pass them as separate pieces so yupiaoDesc can get its own style.
        if (!train.isHighLight()) {
            // The price is split at its first dot so the integer and fractional parts get
            // different styles; for example "123.5" becomes "123" and ".5", while "120" takes the
            // single-piece branch.
            if (price.indexOf(".") != -1) {
                String mainPrice = price.substring(0, price.indexOf("."));
                String dotPart = price.substring(price.indexOf("."), price.length());
                // Text pieces and style ids are passed in equal numbers, here four of each:
                // currency, integer part, fraction plus newline, and seat name with yupiaoDesc.
                holder.priceText.setText(Train6Util.buildHighlightText(context, currency, mainPrice, dotPart + blank, seat.getSeatName() + yupiaoDesc, 2131624357, 2131624909, 2131624721, 2131624468));
            } else {
                holder.priceText.setText(Train6Util.buildHighlightText(context, currency, price + blank, seat.getSeatName() + yupiaoDesc, 2131624357, 2131624909, 2131624468));
            }
        } else {
            // Style for yupiaoDesc on highlighted trains; it keeps the default unless yupiaoStyle
            // is exactly "2", the presale case.
            int yupiaoStyleLevel = 2131624457;
            if (!StringUtil.isEmpty(seat.getYupiaoStyle()) && seat.getYupiaoStyle().equals("2")) {
                //预售
                yupiaoStyleLevel = 2131624484;
            }
            if (price.indexOf(".") != -1) {
                String mainPrice = price.substring(0, price.indexOf("."));
                String dotPart = price.substring(price.indexOf("."), price.length());
                // Five pieces with five styles here: currency, integer part, fraction, seat name
                // and yupiaoDesc.
                holder.priceText.setText(Train6Util.buildHighlightText(context, currency, mainPrice, dotPart + blank, seat.getSeatName(), yupiaoDesc, 2131624388, 2131624923, 2131624746, 2131624457, yupiaoStyleLevel));
            } else {
                holder.priceText.setText(Train6Util.buildHighlightText(context, currency, price + blank, seat.getSeatName(), yupiaoDesc, 2131624388, 2131624923, 2131624457, yupiaoStyleLevel));
            }
        }
    }

    /**
     * 绑定view
     */
    public View bindView(View view, TrainListViewHolder holder, int position) {
        // A null list or a position past its end returns the row unchanged, without touching its
        // views.
        if (trains == null || trains.size() <= position) {
            return view;
        }
        holder.selectImage.setEnabled(true);
        Train6TrainModel item = trains.get(position);
        if (item != null) {
            // The select icon is selected for every train when filtering is off; otherwise only
            // when the train's code is in selectedTrainCodes.
            if (!filterOn || selectedTrainCodes.contains(item.getStationTrainCode())) {
                holder.selectImage.setSelected(true);
            } else {
                holder.selectImage.setSelected(false);
            }
            // A journey ending on a later day gets a suffix after the arrival time, e.g.
            // getTakeDays() of 1 gives "+1"; zero or less adds nothing.
            int addDays = item.getTakeDays();
            String takeDays = "";
            if (addDays > 0) {
                takeDays = "+" + addDays;
            }
            String trainCode = item.getStationTrainCode();
            String blank = "\n";
            holder.fromStationText.setText(item.getFromStationName());
            holder.toStationText.setText(item.getToStationName());
            String durationText = item.getLishiDesc();
            // Shortens the duration wording, e.g. "2小时30分" becomes "2时30分".
            holder.durationText.setText(durationText.replace("小时", "时"));
            holder.timeText.setText(Train6Util.buildHighlightText(context, item.getStartTime() + blank, item.getArriveTime(), takeDays, 2131624963, 2131624673, 2131624304));
            holder.typeText.setText(Train6Util.buildHighlightText(context, item.getTrainTypeName(), trainCode, 2131624446, 2131624446));
            // Text appearances are applied on each bind, so every reused row starts these four
            // views from the same style.
            holder.fromStationText.setTextAppearance(context, 2131624457);
            holder.toStationText.setTextAppearance(context, 2131624457);
            holder.durationText.setTextAppearance(context, 2131624457);
            holder.seatInfoText.setTextAppearance(context, 2131624457);
            ArrayList<Train6SeatModel> seats = item.getSeats();
            // The seats list only decides this branch; the price and yupiaoDesc shown come from
            // item.getSeat().
            if (seats != null && seats.size() > 0) {
                Train6SeatModel seat = item.getSeat();
                // The extra info line appears only when yupiaoDesc contains "售", and is set to
                // GONE otherwise so it takes no space.
                if (StringUtil.isEmpty(seat.getYupiaoDesc()) || !seat.getYupiaoDesc().contains("售")) {
                    holder.seatInfoText.setText("");
                    holder.seatInfoText.setVisibility(View.GONE);
                } else {
                    holder.seatInfoText.setText(seat.getYupiaoDesc());
                    holder.seatInfoText.setVisibility(View.VISIBLE);
                }
                applyStationMarkers(item, holder);
                setSeatPrice(item, holder, seat);
            } else {//该车次无可以预订的票
                holder.seatInfoText.setText("");
                // With no seats, the price area gets two empty pieces with their styles, and the
                // station tags are not restyled.
                holder.priceText.setText(Train6Util.buildHighlightText(context, "", "", 2131624766, 2131624645));
            }
        }
        // The row's view id is set to its position in the list.
        view.setId(position);
        return view;
    }

    /**
     * These setters replace the state read by bindView; rows already drawn show the change only
     * when they are bound again.
     */
    public void setTrains(ArrayList<Train6TrainModel> trains) {
        this.trains = trains;
    }

    public void setFilterOn(boolean filterOn) {
        this.filterOn = filterOn;
    }

    public void setSelectedTrainCodes(ArrayList<String> selectedTrainCodes) {
        this.selectedTrainCodes = selectedTrainCodes;
    }

    @Override
    public int getCount() {
        return trains.size();
    }

    @Override
    public Object getItem(int position) {
        return trains.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated only when there is no view to reuse; its child views are looked up
        // once and cached in a holder set as the row's tag.
        if (view == null) {
            view = inflater.inflate(2130904307, null);
            TrainListViewHolder holder = new TrainListViewHolder(this);
            holder.timeText = (CtripTextView) view.findViewById(R.id.times);
            holder.typeText = (CtripTextView) view.findViewById(R.id.typeText);
            holder.fromStationText = (CtripTextView) view.findViewById(R.id.begin_station_text);
            holder.toStationText = (CtripTextView) view.findViewById(R.id.end_station_text);
            holder.startStationTag = (TextView) view.findViewById(R.id.fromStationTag);
            holder.endStationTag = (TextView) view.findViewById(R.id.toStationTag);
            holder.durationText = (CtripTextView) view.findViewById(R.id.last_times);
            holder.priceText = (CtripTextView) view.findViewById(R.id.priceText);
            holder.selectImage = (ImageView) view.findViewById(2131368300);
            holder.seatInfoText = (CtripTextView) view.findViewById(R.id.seatInfoText);
            view.setTag(holder);
            return bindView(view, holder, position);
        } else {
            // A reused row already carries the holder set when it was inflated, so no view lookups
            // are repeated.
            return bindView(view, (TrainListViewHolder) view.getTag(), position);
        }
    }
}
