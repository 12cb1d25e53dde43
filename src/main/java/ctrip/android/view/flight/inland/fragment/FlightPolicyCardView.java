/*
 * Builds a booking card for one flight fare policy. The constructor stores the policy and activity
 * models, inflates the card into itself and calls initViews once. initViews fills in the policy
 * details, the grade line, the flash-sale countdown, the styled price text, the order button label
 * and an optional price-comparison block. The setters for order clicks and scroll touches rely on
 * views found during construction.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.flight.common.util.TimerObservable;
import ctrip.android.view.flight.common.widget.CtripPureTimeTicker;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightInlandPromotionViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class FlightPolicyCardView extends LinearLayout
{

    private BasicActivityInfoViewModel activityInfo;
    private View compareLayout;
    private Context context;
    private Button orderButton;
    private FlightPolicyInfoViewModel policy;
    private LinearLayout priceLayout;
    private View rootView;
    private View scrollView;

    public FlightPolicyCardView(Context viewContext, FlightPolicyInfoViewModel flightpolicyinfoviewmodel, BasicActivityInfoViewModel basicactivityinfoviewmodel)
    {
        super(viewContext);
        setFocusable(true);
        setFocusableInTouchMode(true);
        context = viewContext;
        policy = flightpolicyinfoviewmodel;
        activityInfo = basicactivityinfoviewmodel;
        rootView = inflate(context, 2130903335, this);
        scrollView = rootView.findViewById(2131363549);
        priceLayout = (LinearLayout)scrollView.findViewById(2131363550);
        initViews();
    }

    // Shows the first selected package when firstOnly is set, otherwise the summed price of all selected packages
    private String buildPriceText(boolean firstOnly, ArrayList<FlightPackageViewModel> packages)
    {
        StringBuilder stringbuilder = new StringBuilder();
        // Every result starts with the same fixed prefix.
        stringbuilder.append("+\uFFE5");
        int sum = 0;
        Iterator iterator = packages.iterator();
        FlightPackageViewModel flightpackageviewmodel;
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            flightpackageviewmodel = (FlightPackageViewModel)iterator.next();
            // Packages not marked isSelectBuy are skipped in both modes. If none is selected, the
            // text ends with the sum 0, even when firstOnly is set.
            if (!flightpackageviewmodel.isSelectBuy)
            {
                continue;
            }
            if (firstOnly)
            {
                return stringbuilder.append(FlightPassengerHelper.formatPackageTotalPrice(flightpackageviewmodel)).append(flightpackageviewmodel.packageShortName).toString();
            }
            // Each selected package adds minCount times its unit price, so 2 at 30 plus 1 at 10
            // gives 70.
            int unitPrice = flightpackageviewmodel.price.priceValue;
            sum += flightpackageviewmodel.minCount * unitPrice;
        } while (true);
        return stringbuilder.append(StringUtil.toDecimalString(sum)).toString();
    }

    private void initViews()
    {
        FlightPassengerHelper.renderPolicyDetails(priceLayout, policy, activityInfo, true, true);
        TextView gradeView = (TextView)findViewById(2131363542);
        // Combined round-trip and itinerary policies use the combined grade name; all others use
        // the helper's grade text.
        if (!policy.isCombineAroundTrip && !policy.isItinerary)
        {
            gradeView.setText(FlightPassengerHelper.getGradeDisplayText(policy));
        } else
        {
            gradeView.setText(policy.combineGradeDisplayName);
        }
        TextView priceView = (TextView)findViewById(2131363541);
        CtripPureTimeTicker ticker = (CtripPureTimeTicker)findViewById(2131363544);
        // For flash sales, the countdown is shown. The first FlashSale promotion sets its target
        // time and registers the ticker with the shared TimerObservable. If no such promotion
        // exists, the ticker stays visible with no target set here.
        if (policy.tagInfoModel.isFlashSale)
        {
            ticker.setVisibility(View.VISIBLE);
            Iterator iterator = policy.flightPromotionList.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                FlightInlandPromotionViewModel flightinlandpromotionviewmodel = (FlightInlandPromotionViewModel)iterator.next();
                if (flightinlandpromotionviewmodel.promotionType == FlightInlandPromotionTypeEnum.FlashSale)
                {
                    ticker.setTargetMillsSeconds(flightinlandpromotionviewmodel.targetMillsSeconds);
                    TimerObservable.getInstance().addObserver(ticker);
                    break;
                }
            } while (true);
        } else
        {
            ticker.setVisibility(View.GONE);
        }
        orderButton = (Button)findViewById(2131363543);
        // The resource string leads the price text, and the span split below styles its first
        // character separately from the rest.
        String priceText = (new StringBuilder()).append(context.getString(2131558400)).append(policy.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay()).toString();
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder();
        spannablestringbuilder.append(priceText);
        // The first character gets one text style and the rest of the price another.
        spannablestringbuilder.setSpan(new TextAppearanceSpan(context, 2131624395), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannablestringbuilder.setSpan(new TextAppearanceSpan(context, 2131625005), 1, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The button label is chosen in priority order: isKweiApply, then isInWaiting, then the
        // booking label for everything else. Only the multiple-package case also appends package
        // pricing to the price text.
        if (policy.tagInfoModel.isKweiApply)
        {
            orderButton.setText("\u7533\u8BF7");
        } else
        if (policy.tagInfoModel.isInWaiting)
        {
            orderButton.setText("\u5019\u8865\u7533\u8BF7");
        } else
        if (policy.tagInfoModel.isMultiplePackage)
        {
            boolean firstOnly;
            // Until loading has finished or isOperated is set, only the first selected package is
            // shown; after either, the summed price is shown.
            if (!policy.hasLoadFinish && !policy.isOperated)
            {
                firstOnly = true;
            } else
            {
                firstOnly = false;
            }
            spannablestringbuilder.append(buildPriceText(firstOnly, policy.flightCartridgeModel));
            // The appended package text reuses the first-character style and runs from the end of
            // the price to the end of the builder.
            spannablestringbuilder.setSpan(new TextAppearanceSpan(context, 2131624395), priceText.length(), spannablestringbuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderButton.setText("\u9884\u8BA2");
        } else
        {
            orderButton.setText("\u9884\u8BA2");
        }
        priceView.setText(spannablestringbuilder);
        compareLayout = findViewById(2131363545);
        // The comparison block needs both the policy tag and the cartridge switch. The first
        // compare price fills the first view, and each later one overwrites the second, so the
        // second view ends with the last entry. The third view gets comparePriceInfo.
        if (policy.tagInfoModel.isComparePrice && policy.cartridViewModel.comparePriceSwitch)
        {
            compareLayout.setVisibility(View.VISIBLE);
            TextView firstCompareView = (TextView)compareLayout.findViewById(2131363546);
            TextView secondCompareView = (TextView)compareLayout.findViewById(2131363547);
            int i = 0;
            Iterator comparePrices = policy.getComparePriceList().iterator();
            do
            {
                if (!comparePrices.hasNext())
                {
                    break;
                }
                String comparePrice = (String)comparePrices.next();
                if (i == 0)
                {
                    firstCompareView.setText(comparePrice);
                } else
                {
                    secondCompareView.setText(comparePrice);
                }
                i++;
            } while (true);
            ((TextView)compareLayout.findViewById(2131363548)).setText(policy.cartridViewModel.comparePriceInfo);
        } else
        {
            compareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * orderButton is set in initViews, which the constructor runs, so this can be called any time
     * after construction.
     */
    public void setOnOrderClick(android.view.View.OnClickListener onclicklistener)
    {
        orderButton.setOnClickListener(onclicklistener);
    }

    /**
     * The touch listener goes on the scrolling price container, not on the card itself.
     */
    public void setScrollClick(android.view.View.OnTouchListener ontouchlistener)
    {
        scrollView.setOnTouchListener(ontouchlistener);
    }
}
