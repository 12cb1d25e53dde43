/*
 * Binds a list of WiseHotelInfoViewModel hotels to list rows. The constructor calls initResources,
 * which takes the application context and image loader and loads the long and short star-name
 * arrays into static fields shared by every instance. getView inflates a row and caches its views
 * in a WiseHotelViewHolder only when the recycled view lacks one. It then fills the price-type
 * tag, name, score, special-price note, discount, area, distance, cost and average price, star
 * text, tags read from hotelStatusBitMap, the optional image and a member badge. The reduce-gift
 * amount found from the bitmap is carried into the average-price text.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripSelfImageView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.HotelCalculatTypeEnum;
import ctrip.business.enumclass.HotelStarTypeEnum;
import ctrip.business.hotel.model.HotelActiveInformationModel;
import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.business.hotel.model.TicketGiftEntityModel;
import ctrip.business.util.EnumUtil;
import ctrip.enumclass.HotelListV2FlagEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.viewmodel.HotelAddInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

import java.util.ArrayList;

/**
 * 智选酒店列表的适配器，数据为 WiseHotelInfoViewModel 列表
 */
public class WiseHotelListAdapter extends BaseAdapter {
    /**
     * Replaced as a whole by the constructor and setHotels; getCount and getView read it directly,
     * so it must be non-null whenever the list asks for rows.
     */
    private ArrayList<WiseHotelInfoViewModel> hotels = new ArrayList<>();
    private Context context;
    private boolean showImages;
    private ImageLoader3 imageLoader;
    /**
     * Static, so each new adapter reloads both arrays and every instance shares the latest copy.
     */
    private static String[] starNames;
    private static String[] starShortNames;

    /**
     * initResources must run here because getView and getStarText rely on the context, imageLoader
     * and star arrays it sets.
     */
    public WiseHotelListAdapter(ArrayList<WiseHotelInfoViewModel> hotels,
                                boolean showImages) {
        this.hotels = hotels;
        this.showImages = showImages;
        initResources();
    }

    /**
     * 获得星级的文字显示
     *
     * @param starType 酒店星级类型
     */
    private String getStarText(boolean showLongType, HotelStarTypeEnum starType) {
        // A null star type yields an empty string, which the star binding treats as no star.
        if (starType == null) {
            return "";
        }
        // The enum's value is used as the index into the long or short array.
        return showLongType ? StringUtil.getArrayItem(starNames,
                starType.getValue()) : StringUtil.getArrayItem(starShortNames,
                starType.getValue());

    }

    private void initResources() {
        // The application context, not a caller's, supplies the resources, inflater and span
        // styles used in every bind.
        context = CtripBaseApplication.getInstance().getApplicationContext();
        imageLoader = ImageLoader3.getInstance();

        starNames = context.getResources().getStringArray(
                2131165294);
        starShortNames = context.getResources().getStringArray(
                2131165190);
    }

    /**
     * Observers are notified only for a non-null list.
     */
    public void setHotels(ArrayList<WiseHotelInfoViewModel> hotels) {
        this.hotels = hotels;
        if (hotels != null)
            notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotels.size();
    }

    @Override
    public Object getItem(int position) {
        return hotels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 各种状态
    private final int statusNone = 0;
    /**
     * These masks are tested against hotelStatusBitMap in getView, where statusOne, statusFour,
     * statusBit4, statusBit8, statusBit16, statusBit128, statusBit256 and statusBit4096 are read.
     */
    private final int statusOne = 1;
    private final int statusTwo = 2;
    private final int statusThree = 1;
    private final int statusFour = 2;
    private final int statusBit4 = 4;
    // Bit 4 Wifi
    private final int statusBit8 = 8;
    private final int statusBit16 = 16;

    // Bit 8 ViP
    private final int statusBit128 = 128;
    // Bit 9 Rating
    private final int statusBit256 = 256;
    // Bit 13 会员标识
    private final int statusBit4096 = 4096;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WiseHotelViewHolder holder;

        // Only a view tagged with this adapter's holder is reused; any other recycled view is
        // replaced by a fresh inflation.
        if (convertView != null && convertView.getTag() instanceof WiseHotelViewHolder) {
            holder = (WiseHotelViewHolder) convertView.getTag();
        } else {
            holder = new WiseHotelViewHolder();
            convertView = LayoutInflater.from(context).inflate(2130904432, null);

            holder.imageFrame = convertView.findViewById(R.id.hotelList_image_frame);
            holder.hotelImage = (CtripSelfImageView) convertView
                    .findViewById(R.id.hotelList_image_view);
            holder.hotelName = (TextView) convertView.findViewById(R.id.hotelList_name_view);
            holder.pointText = (TextView) convertView.findViewById(R.id.hotelList_comment_point);
            holder.hotelStar = (TextView) convertView.findViewById(R.id.hotelList_comment_count);
            holder.zoneName = (TextView) convertView
                    .findViewById(R.id.hotelList_location_view);
            holder.distanceText = (TextView) convertView.findViewById(R.id.hotelList_distance_view);
            holder.costPriceText = (TextView) convertView
                    .findViewById(R.id.hotelList_costPrice_view);
            // 均价后面的折扣
            holder.discountText = (TextView) convertView.findViewById(R.id.hotelList_discountPrice_view);
            // 均价
            holder.avgPriceText = (TextView) convertView
                    .findViewById(R.id.hotelList_avgPrice_view);
            // 优惠报价
            holder.specialPriceText = (CtripTextView) convertView.findViewById(R.id.hotelList_SpecialPrice_view);
            holder.priceTag = (TextView) convertView.findViewById(R.id.hotelList_avgPriceTag_view);
            holder.priceLabel = (TextView) convertView.findViewById(R.id.hotellist_avgprice);
            holder.reduceGiftText = (CtripTextView) convertView.findViewById(R.id.hotelList_avgPriceGift_view);
            holder.privilegeTag = (TextView) convertView.findViewById(R.id.hotelList_ticket_tag);
            holder.ratingTag = (TextView) convertView
                    .findViewById(R.id.hotelList_Rating_tag);
            holder.wifiTag = (TextView) convertView.findViewById(R.id.hotelList_Wifi_tag);
            holder.vipTag = (TextView) convertView.findViewById(R.id.hotelList_Vip_tag);

            holder.cashTag = (CtripTextView) convertView.findViewById(R.id.hotelList_cashIcon_view);
            holder.cashGiftText = (CtripTextView) convertView.findViewById(R.id.hotelList_cashGift_view);
            holder.memberTag = (ImageView) convertView.findViewById(R.id.hotelList_mberg_image);

            convertView.setTag(holder);
        }
        WiseHotelInfoViewModel model = hotels.get(position);
        final HotelBasicInformationModel hotelBasicInfo = model.hotelBasicInfo;
        // Both tag texts are read on each bind; case 1 uses afterStr and case 2 uses preStr.
        String preStr = context.getResources().getString(2131560631);
        String afterStr = context.getResources().getString(2131563937);
        // When hotelBasicInfo is null, the price tag keeps its recycled state.
        if (hotelBasicInfo != null) {
            // hotelPriceType chooses the tag: 1 shows the label and the tag, 2 hides the label but
            // shows the tag, and anything else shows the label and hides an emptied tag.
            switch (hotelBasicInfo.hotelPriceType) {
                case 1:
                    holder.priceLabel.setVisibility(View.VISIBLE);
                    holder.priceTag.setText(afterStr);
                    holder.priceTag.setVisibility(View.VISIBLE);
                    holder.priceTag.setBackgroundResource(2131296352);
                    break;

                case 2:
                    holder.priceLabel.setVisibility(View.GONE);
                    holder.priceTag.setText(preStr);
                    holder.priceTag.setVisibility(View.VISIBLE);
                    holder.priceTag.setBackgroundResource(2131296352);
                    break;

                default:
                    holder.priceLabel.setVisibility(View.VISIBLE);
                    holder.priceTag.setText("");
                    holder.priceTag.setVisibility(View.GONE);
                    break;
            }
        }


        // 酒店名称
        holder.hotelName.setText(hotelBasicInfo != null ? hotelBasicInfo.hotelName : "");

        // 酒店分数
        final HotelAddInfoViewModel hotelAddInfo = model.hotelAddInfo;
        String point = hotelAddInfo.customerPoint;
        // A missing score and the literal "0.0" are both treated as no score and leave the text
        // blank.
        if (StringUtil.emptyOrNull(point)
                || "0.0".equals(point)) {
            holder.pointText.setText("");

        } else {
            // The score and a suffix string get separate appearance spans; for a score "4.5" the
            // first span covers 0-3 and the second runs from 3 to the end of the suffix.
            final SpannableStringBuilder builder = new SpannableStringBuilder(point
                    + context.getResources().getString(2131562152));
            builder.setSpan(new TextAppearanceSpan(
                    context, 2131624954), 0, point.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(
                    context, 2131624526), point.length(),
                    (point + context.getResources().getString(2131562152)).length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.pointText.setVisibility(View.VISIBLE);
            holder.pointText.setText(builder);
        }

        // 优惠报价
        String specialPriceRemark = model.hotelAddInfo.specialPriceRemark;
        // Hidden when the remark is empty, so a reused row does not keep the previous hotel's
        // note.
        if (!StringUtil.emptyOrNull(specialPriceRemark)) {
            holder.specialPriceText.setVisibility(View.VISIBLE);
            holder.specialPriceText.setText(specialPriceRemark);
        } else {
            holder.specialPriceText.setVisibility(View.GONE);
        }

        String zhe = context.getResources().getString(2131559088);
        // 均价后面的折扣
        if (!StringUtil.emptyOrNull(model.hotelDiscountRate)) {
            // The discount shows only when the rate text is present and parses above zero;
            // otherwise the view is hidden.
            if (StringUtil.toFloat(model.hotelDiscountRate) > 0) {
                // 折扣
                SpannableStringBuilder span = new SpannableStringBuilder();

                span.append(model.hotelDiscountRate);
                // prev marks where the rate ends, so for "8.5" the rate span is 0-3 and the
                // appended zhe text is styled from 3 to the new length.
                int prev = span.length();
                span.setSpan(new TextAppearanceSpan(
                        context, 2131625006), 0,
                        prev, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                span.append(zhe);
                int later = span.length();
                span.setSpan(new TextAppearanceSpan(
                        context, 2131624604), prev, later,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.discountText.setVisibility(View.VISIBLE);
                holder.discountText.setText(span);

            } else {
                holder.discountText.setVisibility(View.GONE);
            }
        } else {
            holder.discountText.setVisibility(View.GONE);
        }

        // 酒店商圈
        if (hotelBasicInfo == null || StringUtil.emptyOrNull(hotelBasicInfo.zoneName)) {
            // With no zone name the location name is shown instead, and a null hotelBasicInfo
            // leaves the text blank.
            holder.zoneName.setText(hotelBasicInfo == null ? "" : hotelBasicInfo.locationName);
        } else {
            holder.zoneName.setText(hotelBasicInfo.zoneName);
        }

        //酒店距离
        String distanceDescription = hotelAddInfo.distanceRemark;
        holder.distanceText.setText(distanceDescription);

        // Stays empty unless bit 16 is set and a Cash reduce gift has a positive amount; the
        // amount is then appended to the average price below.
        String reduceGiftStr = "";
        int currentStatusValue = model.hotelStatusBitMap;
        // statusBit16 switches the reduce-gift view on or off and gates the amount computed for
        // it.
        if ((currentStatusValue & statusBit16) == statusBit16) {
            // 立减风标
            holder.reduceGiftText.setVisibility(View.VISIBLE);
            final TicketGiftEntityModel reduceGiftModel = model.reduceGiftModel;
            if (reduceGiftModel != null) {
                // Only Cash gifts contribute an amount here; other calculation types leave
                // reduceGiftStr empty.
                if (reduceGiftModel.calculatEType == HotelCalculatTypeEnum.Cash) { // 立减
                    if (reduceGiftModel.calculatAmount == null) {
                        reduceGiftStr = "";
                    } else {
                        if (reduceGiftModel.calculatAmount.priceValue <= 0) {
                            reduceGiftStr = "";
                        } else {
                            reduceGiftStr = reduceGiftModel.calculatAmount
                                    .getPriceValueForDisplay();
                        }
                    }
                }
            }
        } else {
            holder.reduceGiftText.setVisibility(View.GONE);
        }

        // 原价
        if (null != model.costPrice) {
            // The cost price is the currency symbol followed by the display price, styled as one
            // span.
            String currency = StringUtil.getCurrencySymbol(model.costPrice.currency);
            String price = model.costPrice.price.getPriceValueForDisplay();
            final SpannableString costPriceText = new SpannableString(
                    currency + price);
            costPriceText.setSpan(new TextAppearanceSpan(context,
                            2131624507), 0, costPriceText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.costPriceText.setText(costPriceText);

        } else {
            holder.costPriceText.setText("");
        }
        // 均价
        if (null != model.avgPrice) {
            final String currency = StringUtil.getCurrencySymbol(model.avgPrice.currency);
            final String price = model.avgPrice.price.getPriceValueForDisplay();
            // dest becomes currency plus price, with "-" and the reduce amount appended when one
            // exists.
            String dest = currency + price;


            if (!StringUtil.emptyOrNull(reduceGiftStr)) {
                dest = dest + "-" + reduceGiftStr;
                // Three spans style the symbol, the price and the "-amount" tail; for "¥", "300"
                // and "50" the text is ¥300-50 with spans 0-1, 1-4 and 4-7.
                final SpannableStringBuilder sbstrBestPrice = new SpannableStringBuilder(dest);
                sbstrBestPrice.setSpan(
                        new TextAppearanceSpan(context, 2131624749), 0,
                        currency.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sbstrBestPrice.setSpan(new TextAppearanceSpan(
                                context, 2131625006), currency.length(),
                        (currency + price).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sbstrBestPrice.setSpan(
                        new TextAppearanceSpan(context, 2131624749),
                        (currency + price).length(), dest.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.avgPriceText.setText(sbstrBestPrice);
            } else {

                // Without a reduce amount only the symbol and price spans are set, in the same
                // styles as above.
                SpannableStringBuilder sbstrBestPrice = new SpannableStringBuilder(currency + price);
                sbstrBestPrice.setSpan(
                        new TextAppearanceSpan(context, 2131624749), 0,
                        currency.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                sbstrBestPrice.setSpan(new TextAppearanceSpan(
                                context, 2131625006), currency.length(),
                        (currency + price).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.avgPriceText.setText(sbstrBestPrice);

            }
        } else {
            holder.avgPriceText.setText("");
        }
        //星级
        final HotelActiveInformationModel hotelActiveInfoModel = model.hotelActiveInfoModel;
        // When hotelActiveInfoModel is null the star text keeps whatever the recycled row held.
        if (hotelActiveInfoModel != null) {
            HotelStarTypeEnum starEType = hotelActiveInfoModel.starEType;

            // isLicenseStar selects the long star names; otherwise the short ones are used.
            String starViewStr = getStarText(hotelActiveInfoModel.isLicenseStar, starEType);
            // 只有真实存在的星级才显示
            if (StringUtil.emptyOrNull(starViewStr)) {
                holder.hotelStar.setText("");
            } else {
                holder.hotelStar.setVisibility(View.VISIBLE);
                holder.hotelStar.setText(starViewStr);
            }
        }

        // Tag flags come from hotelStatusBitMap; for example 273 (256 + 16 + 1) shows the rating
        // tag, the reduce-gift view and the cash tag, but neither the Wi-Fi nor the VIP tag.
        boolean showRating = ((currentStatusValue & statusBit256) == statusBit256);
        // Wi-Fi shows when any of the values 8, 2 or 4 is set in the bitmap.
        boolean showWifi = ((currentStatusValue & statusBit8) == statusBit8)
                || ((currentStatusValue & statusFour) == statusFour)
                || ((currentStatusValue & statusBit4) == statusBit4);

        boolean showVip = ((currentStatusValue & statusBit128) == statusBit128);

        // Bit value 1 turns on the cash tag; its text is one resource string when hotelPriceType
        // is 2 and another otherwise.
        if ((currentStatusValue & statusOne) == statusOne) {
            // 现付标识
            holder.cashTag.setVisibility(View.VISIBLE);
            if (hotelBasicInfo != null && hotelBasicInfo.hotelPriceType == 2) {
                final String sendJu = context.getResources().getString(2131559436);
                holder.cashTag.setText(sendJu);
            } else {
                final String paybackJu = context.getResources().getString(2131562046);
                holder.cashTag.setText(paybackJu);
            }

            final TicketGiftEntityModel cashModel = model.cashGiftModel;
            if (cashModel != null) {
                // A Cash gift shows only when calculatAmount is non-null. A Percent gift shows only when
                // it is positive, for example 5 becomes "5%".
                if (cashModel.calculatEType == HotelCalculatTypeEnum.Cash && cashModel.calculatAmount != null) {
                    holder.cashGiftText.setVisibility(View.VISIBLE);
                    holder.cashGiftText.setText(StringUtil
                            .getCurrencySymbol(cashModel.currecy)
                            + cashModel.calculatAmount
                            .getPriceValueForDisplay());
                } else if (cashModel.calculatEType == HotelCalculatTypeEnum.Percent && cashModel.calculatAmount != null) {
                    final int percent = cashModel.calculatAmount.priceValue;
                    if (percent <= 0) {
                        holder.cashGiftText.setVisibility(View.GONE);
                    } else {
                        holder.cashGiftText.setVisibility(View.VISIBLE);
                        holder.cashGiftText.setText(percent + "%");
                    }
                } else {
                    holder.cashGiftText.setVisibility(View.GONE);
                }
            } else {
                holder.cashGiftText.setVisibility(View.GONE);
            }
        } else {
            holder.cashTag.setVisibility(View.GONE);
            holder.cashGiftText.setVisibility(View.GONE);
        }


        // Each tag below is set visible or gone on every bind, so a recycled row never carries a
        // tag from the previous hotel.
        if (EnumUtil.isContainEnum(currentStatusValue, HotelListV2FlagEnum.Privilege)) {
            holder.privilegeTag.setVisibility(View.VISIBLE);
        } else {
            holder.privilegeTag.setVisibility(View.GONE);
        }

        if (showRating) {
            holder.ratingTag.setVisibility(View.VISIBLE);
        } else {
            holder.ratingTag.setVisibility(View.GONE);
        }

        if (showVip) {
            holder.vipTag.setVisibility(View.VISIBLE);
        } else {
            holder.vipTag.setVisibility(View.GONE);
        }

        if (showWifi) {
            holder.wifiTag.setVisibility(View.VISIBLE);
        } else {
            holder.wifiTag.setVisibility(View.GONE);
        }

        if (showImages) {
            // A null hotelBasicInfo passes a null URL to the loader.
            String imageUrl = hotelBasicInfo != null ? hotelBasicInfo.hotelURL : null;
            // The same drawable id is used for the default, error and no-image cases.
            holder.hotelImage.setDefaultID(2130840259);
            holder.hotelImage.setErrorID(2130840259);
            holder.hotelImage.setNoImageID(2130840259);
            imageLoader.displayImage("WiseHotelListFragment", holder.hotelImage,
                    imageUrl);
        } else {
            // With images off the whole image frame is hidden.
            holder.imageFrame.setVisibility(View.GONE);
        }
        // The member badge needs both a member login and bit value 4096; otherwise it is hidden.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            if ((currentStatusValue & statusBit4096) == statusBit4096) {
                holder.memberTag.setVisibility(View.VISIBLE);
            } else {
                holder.memberTag.setVisibility(View.GONE);
            }
        } else {
            holder.memberTag.setVisibility(View.GONE);
        }


        return convertView;
    }
}
