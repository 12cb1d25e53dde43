/*
 * Binds a list of passengers to freshly inflated row views. Each row shows the person's identity
 * and airline card details, plus up to three fare options (adult, child, infant). Their prices are
 * summed from the outbound and, when present, return policy models. setData must run first: it
 * stores the policies, sale policy, ticket type map, context and list, and prunes remembered
 * selections. fillContainer then builds every row through getView and reports the total price and
 * adult state to the registered listeners. Per-passenger choices survive rebuilds in two
 * SparseIntArrays keyed by inforID, while row clicks, deletes and the refund and change panel are
 * handed to the owning order fragment.
 */
package ctrip.android.view.flight.passenger;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.flight.inland.fragment.FlightOrderFragment;
import ctrip.android.view.flight.inland.fragment.FlightOutSpaceLayout;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.common.model.FlightPriceViewModel;
import ctrip.sender.flight.common.util.FlightUtil;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyPriceInfoViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyRemarkViewModel;
import ctrip.sender.flight.inland.model.FlightRemarkViewModel;
import ctrip.sender.flight.inland.model.FlightSalePolicyViewModel;
import ctrip.sender.flight.inland.model.FlightTicketTypeViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * The adapter is also the click listener for every row's passenger bar and delete view;
 * bindListeners registers it and tags both views with the row's holder.
 */
public class PassengerAdapter extends BaseAdapter implements View.OnClickListener
{
	/**
	 * Fare types keyed by passenger category; bindPassenger filters it per passenger type through
	 * FlightUtil.processAvailableTicket to decide which option rows appear.
	 */
	private Map<BasicPassengerTypeEnum, FlightTicketTypeViewModel> ticketTypeMap;
	private boolean isRoundTrip;
	private Context context;
	/**
	 * Outbound leg policy; flightType 0 in the price getters reads from it, and setData never
	 * clears it once set.
	 */
	private FlightPolicyInfoViewModel policyInfo = null;
	/**
	 * Return leg policy; null for one-way trips, in which case every return-leg price getter
	 * yields 0, so totals reduce to the outbound leg.
	 */
	private FlightPolicyInfoViewModel returnPolicyInfo = null;
	private FlightSalePolicyViewModel salePolicy;
	/**
	 * Set to true by getCount when the list is empty, and overwritten by fillContainer with the
	 * result of hasAdultPassenger.
	 */
	boolean noPassengers = false;
	/**
	 * Remembered fare option per passenger inforID; bindPassenger reads 0 as the adult box, 1 as
	 * the child box and any other value as the infant box.
	 */
	SparseIntArray selectedOptions = new SparseIntArray();
	/**
	 * Despite its name, it stores the passenger type (from getPassengerType) last bound for each
	 * inforID; bindPassenger compares against it to decide whether a remembered option may be
	 * restored.
	 */
	private SparseIntArray selectedPrices = new SparseIntArray();
	/**
	 * Shared scratch state overwritten by each bindPassenger call, so after fillContainer it holds
	 * the type of the last row bound.
	 */
	private int currentType = 0;
	/**
	 * Rebuilt from scratch on every refreshRemarks call and then handed to the order fragment.
	 */
	private FlightOutSpaceLayout remarkPanel;
	private FlightOrderFragment orderFragment;
	private LinearLayout container;
	private String tripType;
	private PassengerClickListener clickListener;
	EmptyStateListener emptyListener;
	PriceSummaryListener summaryListener;
	/**
	 * Backing list shared with the caller of setData; getCount, getPerson and the summary counts
	 * all read it directly.
	 */
	ArrayList<PersonModel> persons;

	/**
	 * Returns which of the three values is smallest, as 0, 1 or 2. Ties go to the later index
	 * because the third value is tested first, then the second; for example (500, 500, MAX_VALUE)
	 * returns 1, not 0.
	 */
	private int indexOfMin(int first, int second, int third)
	{
		byte index;
		if(Math.min(third, Math.min(first, second)) == third)
		{
			index = 2;
		}
		else if(Math.min(second, Math.min(first, third)) == second)
		{
			index = 1;
		}
		else if(Math.min(first, Math.min(second, third)) == first)
		{
			index = 0;
		}
		else
		{
			index = 0;
		}

		return index;
	}

	/**
	 * Builds the plain refund, change and signing panel used when no structured explanation can be
	 * built; expects the remark's refund, change and sign description models to be non-null, since
	 * their fields are read directly.
	 */
	private View buildRemarkView(FlightRemarkViewModel remark, boolean showTitle, boolean isReturn)
	{
		ViewGroup remarkView = (ViewGroup)View.inflate(this.context, 2130903231, (ViewGroup)null);
		TextView titleView = (TextView)remarkView.findViewById(2131362859);
		// Titles are only shown when both legs have remarks, so the reader can tell the outbound
		// block from the return one.
		if(showTitle)
		{
			titleView.setVisibility(View.VISIBLE);
			String str;
			if(isReturn)
			{
				str="返程退改签条件";
			}
			else
			{
				str="去程退改签条件";
			}

			titleView.setText(str);
		}
		else
		{
			titleView.setVisibility(View.GONE);
		}

		// Each of the six title and description fields is hidden individually when its text is
		// empty, so a remark with only a refund part shows just that part.
		setTextOrHide(remarkView, 2131362861, remark.refundDescModel.title);
		setTextOrHide(remarkView, 2131362839, remark.refundDescModel.description);
		setTextOrHide(remarkView, 2131362860, remark.changeDescModel.title);
		setTextOrHide(remarkView, 2131362837, remark.changeDescModel.description);
		setTextOrHide(remarkView, 2131362862, remark.signDescModel.title);
		setTextOrHide(remarkView, 2131362841, remark.signDescModel.description);
		return remarkView;
	}

	// 解析 "@line" 分行、"@flag" 标记类型、"@note" 标题、"@desc" 说明、"@and" 条目、"@eq" 键值 的规则文本
	private static View buildPolicyView(String policyText, int flag) {
		// The 12dp margin separates consecutive entry rows, and the 10dp margin sits above the
		// whole block.
		int largeMargin = DensityUtil.dipToPixel(12.0F);
		int topMargin = DensityUtil.dipToPixel(10.0F);
		Context appContext = CtripBaseApplication.getInstance();
		LayoutInflater inflater = (LayoutInflater)appContext.getSystemService("layout_inflater");
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager)appContext.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		// The title column is fixed at a quarter of the screen width, e.g. 270px on a 1080px-wide
		// display, so titles line up across items.
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams((int)((double)screenWidth * 0.25D), -2);
		LinearLayout rootLayout = new LinearLayout(appContext);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		// Full format of one line: "<flag>@flag<title>@note<k1>@eq<v1>@and<k2>@eq<v2>@desc<text>".
		// With flag 2, the line "2@flagFee@noteBefore@eq10@andAfter@eq20@descNote" yields title
		// "Fee", two key/value rows and the description "Note". Lines whose leading number differs
		// from the flag are skipped.
		String[] lines = policyText.split("@line");

		for(int lineIndex = 0; lineIndex < lines.length; ++lineIndex) {
			String[] flagParts = lines[lineIndex].split("@flag");
			// Only lines tagged for the requested passenger kind are rendered; StringUtil.toInt
			// converts the text before "@flag" to the number compared against flag.
			if(StringUtil.toInt(flagParts[0]) == flag) {

				String lineContent=flagParts[1];
				// The flag prefix is stripped in place, so the remaining steps work on the content
				// after "@flag".
				lines[lineIndex] = lineContent;
				if(lines[lineIndex].length() != 0) {
					View divider = new View(appContext);
					divider.setBackgroundColor(Color.rgb(153, 153, 153));
					// A 1dp gray divider precedes every rendered item; one more is added after the
					// loop, so n items get n+1 dividers.
					rootLayout.addView(divider, -1, DensityUtil.dipToPixel(1.0F));
					LinearLayout itemLayout =(LinearLayout)inflater.inflate(2130903262, (ViewGroup)null);
					String[] noteParts = lines[lineIndex].split("@note");
					// A single malformed line without "@note" discards the whole view;
					// buildExplainView then returns null and refreshRemarks falls back to
					// buildRemarkView.
					if(noteParts.length < 2) {
						return null;
					}


					String descSource=noteParts[1];
					String[] descParts = descSource.split("@desc");
					TextView titleView = (TextView)itemLayout.findViewById(2131363053);
					if(titleView == null) {
						return null;
					}

					String noteTitle=noteParts[0];
					titleView.setText(noteTitle);
					LinearLayout entriesLayout = (LinearLayout)itemLayout.findViewById(2131363054);
					if(entriesLayout == null) {
						return null;
					}

					titleView.setLayoutParams(titleParams);
					boolean hasEntries;
					// The part before "@desc" holds the key/value entries; empty entries between
					// "@and" separators are skipped rather than producing blank rows.
					if(!StringUtil.isEmpty(descParts[0])) {
						String[] entries = descParts[0].split("@and");
						hasEntries = false;

						for (int entryIndex = 0; entryIndex < entries.length; ++entryIndex) {
							if (!StringUtil.isEmpty(entries[entryIndex])) {
								LinearLayout entryLayout = (LinearLayout) inflater.inflate(2130903261, (ViewGroup) null);
								if (entryLayout == null) {
									return null;
								}

								LinearLayout.LayoutParams entryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								// Only the first rendered index has no top margin; if entry 0 is
								// empty, entry 1 still gets the 12dp gap because the check uses
								// the array index.
								if (entryIndex == 0) {
									entryParams.setMargins(0, 0, 0, 0);
								} else {
									entryParams.setMargins(0, largeMargin, 0, 0);
								}

								entryLayout.setLayoutParams(entryParams);
								TextView keyView = (TextView) entryLayout.findViewById(2131363048);
								TextView valueView = (TextView) entryLayout.findViewById(2131363049);
								if (keyView == null || valueView == null) {
									return null;
								}

								String[] keyValue = entries[entryIndex].split("@eq");
								keyView.setText(keyValue[0]);
								// An entry without "@eq" shows only its key, and the value view
								// keeps whatever text the layout defines.
								if (keyValue.length > 1) {
									valueView.setText(keyValue[1]);
								}

								entriesLayout.addView(entryLayout);
								hasEntries = true;
							}
						}
					} else {
						hasEntries = false;
					}

					// If no entry row was added, the entries column is hidden so the title does
					// not sit beside an empty block.
					if(!hasEntries) {
						entriesLayout.setVisibility(View.GONE);
					}

					TextView descView = (TextView) itemLayout.findViewById(2131363055);
					if (descView == null) {
						return null;
					}

					// The free-text description after "@desc" is optional; without it the
					// description view is hidden.
					if(descParts.length > 1 && !StringUtil.isEmpty(descParts[1])) {
						String descText=descParts[1];
						descView.setText(descText);
					} else {
						descView.setVisibility(View.GONE);
					}

					rootLayout.addView(itemLayout);
				}
			}
		}

		View bottomDivider = new View(appContext);
		bottomDivider.setBackgroundColor(Color.rgb(153, 153, 153));
		rootLayout.addView(bottomDivider, -1, DensityUtil.dipToPixel(1.0F));
		LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rootParams.setMargins(0, topMargin, 0, 0);
		rootLayout.setLayoutParams(rootParams);
		return rootLayout;
	}

	/**
	 * Builds the structured refund and change view for one leg from the first explanation note of
	 * type 13 or 14. Returns null when there is no such note, when the layout lacks its title or
	 * content view, or when buildPolicyView rejects the text; refreshRemarks treats null as "use
	 * the plain remark view".
	 */
	private View buildExplainView(boolean forChild, boolean hasReturn, boolean isReturn)
	{
		Context appContext = CtripBaseApplication.getInstance();
		LayoutInflater inflater = (LayoutInflater)appContext.getSystemService("layout_inflater");
		ViewGroup explainView = (ViewGroup)inflater.inflate(2130903296, (ViewGroup)null);
		BasicDescriptionViewModel refundNote = null;
		// For the return leg, this reads returnPolicyInfo and assumes it is non-null;
		// refreshRemarks only asks for the return leg after a return remark was found.
		ArrayList explainModels = this.policyInfo.flightExplainModel;
		if(isReturn)
		{
			explainModels = this.returnPolicyInfo.flightExplainModel;
		}

		Iterator iterator = explainModels.iterator();

		while(iterator.hasNext())
		{
			BasicDescriptionViewModel description = (BasicDescriptionViewModel)iterator.next();
			// The loop stops at the first matching note, so later notes of type 13 or 14 are
			// ignored.
			if(description.noteType == 13 || description.noteType == 14)
			{
				refundNote = description;
				break;
			}
		}

		if(refundNote == null)
		{
			explainView = null;
		}
		else
		{
			TextView titleView = (TextView)explainView.findViewById(2131363344);
			LinearLayout contentLayout = (LinearLayout)explainView.findViewById(2131363345);
			if(titleView != null && contentLayout != null)
			{
				String title;
				// hasReturn is true when the return leg has a remark, so each block is then titled
				// with its direction; otherwise a single generic title is used.
				if(hasReturn)
				{
					if(isReturn)
					{
						title = "返程退改签";
					}
					else
					{
						title = "去程退改签";
					}

					titleView.setText(title);
				}
				else
				{
					titleView.setText("退改签");
				}

				byte policyFlag;
				// Child passengers use flag 2 and everyone else flag 3, selecting which
				// "@flag"-tagged lines of the note are rendered.
				if(forChild)
				{
					policyFlag = 2;
				}
				else
				{
					policyFlag = 3;
				}

				View policyView = buildPolicyView(refundNote.description, policyFlag);
				if(policyView == null)
				{
					explainView = null;
				}
				else
				{
					contentLayout.addView(policyView);
				}
			}
			else
			{
				explainView = null;
			}
		}

		return explainView;
	}

	/**
	 * Recovers the row holder that bindListeners stored as the clicked view's tag; returns null
	 * for views tagged with anything else.
	 */
	private PassengerViewHolder getHolder(View view)
	{
		PassengerViewHolder holder;
		if(view.getTag() instanceof PassengerViewHolder)
		{
			holder = (PassengerViewHolder)view.getTag();
		}
		else
		{
			holder = null;
		}

		return holder;
	}

	/**
	 * Picks the remark set for one leg. When forChild is true and a child remark exists, that is
	 * used; in every other case, including forChild with no child remark, the infant remark is
	 * returned if present. The result is null when neither applies.
	 */
	private FlightRemarkViewModel getRemarkModel(boolean forChild, boolean isReturn)
	{
		FlightPolicyRemarkViewModel policyRemark = null;
		FlightRemarkViewModel remark = null;
		if(isReturn)
		{
			policyRemark = this.returnPolicyInfo.flightPolicyRemarkViewModel;
		}
		else
		{
			policyRemark = this.policyInfo.flightPolicyRemarkViewModel;
		}

		if(policyRemark != null)
		{
			if(forChild && policyRemark.childRemarkModel != null)
			{
				remark = policyRemark.childRemarkModel;
			}
			else if(policyRemark.babyRemarkModel != null)
			{
				remark = policyRemark.babyRemarkModel;
			}
		}

		return remark;
	}

	@Override
	public void onClick(View view) {
		// Every click marks a pending action on the fragment before dispatch, even for ids not
		// handled below.
		orderFragment.isPendingAction = true;

		switch(view.getId()) {
			case 2131363309:
			case 2131363310:

				// The holder tag supplies the row position, which getView set before bindListeners
				// ran.
				PassengerViewHolder holder = this.getHolder(view);
				if(holder != null) {
					int position = holder.position;
					PersonModel person = this.getPerson(position);
					// The delete view and the passenger bar share this case, so the ids are
					// compared to tell them apart; a bar click is ignored when no
					// PassengerClickListener is registered.
					if(view.getId() == holder.deleteView.getId()) {
						this.orderFragment.onPassengerDeleted(person, position);
					} else if(view.getId() == holder.passengerBar.getId() && clickListener!=null) {
						clickListener.onPassengerClick(person);
					}
				}
				break;
		}
	}

	/**
	 * Does nothing when the view id is absent from the parent; otherwise it shows the text, or
	 * hides the view for empty text.
	 */
	private void setTextOrHide(ViewGroup parent, int id, String text) {
		TextView textView = (TextView)parent.findViewById(id);
		if(textView != null) {

			if(StringUtil.isEmpty(text)) {
				textView.setVisibility(View.GONE);
			} else {
				textView.setVisibility(View.VISIBLE);
				textView.setText(text);
			}
		}

	}

	/**
	 * Static entry point that lets code outside the adapter change a person's ticket type through
	 * the private setter.
	 */
	static void updateTicketType(PassengerAdapter adapter, PersonModel model, int ticketType) {
		adapter.setTicketType(model, ticketType);
	}

	/**
	 * A null model is ignored. The value is a ticket type id: 0 adult, 1 child, 2 infant, 3 for
	 * the no-fare case set in bindPassenger.
	 */
	private void setTicketType(PersonModel model, int ticketType) {
		if(model != null) {
			model.flightTicketType = ticketType;
		}
	}

	/**
	 * Rebuilds both selection maps so they only hold inforIDs present in the new list. For
	 * example, old options {5:1, 9:0} with new ids 5 and 7 become {5:1}. A kept id with no stored
	 * type gets 0, because SparseIntArray.get returns 0 for a missing key.
	 */
	private void retainSelections(ArrayList<PersonModel> persons) {
		SparseIntArray newOptions = new SparseIntArray();
		SparseIntArray newPrices = new SparseIntArray();
		if(persons != null) {
			Iterator iter = persons.iterator();
			while (iter.hasNext()) {
				PersonModel person = (PersonModel) iter.next();
				int id = person.inforID;
				if (this.selectedOptions != null && this.selectedOptions.indexOfKey(id) >= 0) {
					newOptions.put(id, this.selectedOptions.get(id));
					newPrices.put(id, this.selectedPrices.get(id));
				}
			}
		}

		this.selectedOptions = newOptions;
		this.selectedPrices = newPrices;
	}

	/**
	 * Greys out the child option with a fixed reason string, hides its remark link, and unchecks
	 * and disables the box. No tag is set, so bindPassenger treats the child fare as unavailable
	 * when choosing the cheapest option.
	 */
	private void bindSecondOptionDisabled(PassengerViewHolder holder) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(context.getString(2131559987, new Object[]{context.getString(2131559986)}));
		builder.setSpan(new TextAppearanceSpan(this.context, 2131624369), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.childText.setText(builder);
		holder.childRemarkText.setVisibility(View.GONE);
		holder.childCheckBox.setChecked(false);
		holder.childCheckBox.setEnabled(false);
	}

	private void bindPassenger(PassengerViewHolder holder, int position) {
		PersonModel passengerModel=getPerson(position);
		// currentType is recomputed here for each row and both selects the fare list and is stored
		// in selectedPrices.
		this.currentType = this.getPassengerType(passengerModel);
		// Every optional section starts hidden, and only the sections returned by
		// processAvailableTicket are made visible below.
		holder.ticketHintText.setVisibility(View.GONE);
		holder.ticketOptionsView.setVisibility(View.GONE);
		holder.adultOptionView.setVisibility(View.GONE);
		holder.childOptionView.setVisibility(View.GONE);
		holder.babyOptionView.setVisibility(View.GONE);
		boolean isChild = FlightPassengerHelper.isAgeBetween2And11(passengerModel, tripType);
		boolean isBaby = FlightPassengerHelper.isInfantEligible(passengerModel, tripType);
		// All three price strings are formatted up front from the summed outbound and return
		// ticket, tax and fuel amounts, even for fare types that will not be shown.
		String adultPrice = context.getString(2131560000,StringUtil.toDecimalString(getTicketTotal(0)),StringUtil.toDecimalString(getTaxTotal(0)),StringUtil.toDecimalString(getFuelTotal(0)));
		String childPrice = context.getString(2131560000,StringUtil.toDecimalString(getTicketTotal(1)),StringUtil.toDecimalString(getTaxTotal(1)),StringUtil.toDecimalString(getFuelTotal(1)));
		String babyPrice = context.getString(2131560000,StringUtil.toDecimalString(getTicketTotal(2)),StringUtil.toDecimalString(getTaxTotal(2)),StringUtil.toDecimalString(getFuelTotal(2)));
		// Listeners are attached before any setChecked call below, so restoring or auto-selecting
		// a box is seen by these listeners.
		holder.adultCheckBox.setOnCheckedChangeListener(new AdultCheckedListener(this,passengerModel,holder));
		holder.childCheckBox.setOnCheckedChangeListener(new ChildCheckedListener(this, passengerModel, holder));
		holder.babyCheckBox.setOnCheckedChangeListener(new BabyCheckedListener(this, passengerModel, holder));
		holder.childRemarkText.setOnClickListener(new ChildRemarkClickListener(this));
		holder.babyRemarkText.setOnClickListener(new BabyRemarkClickListener(this));
		holder.childCheckBox.setSelected(false);
		holder.babyCheckBox.setSelected(false);
		// The person's ticket type is reset to adult before the fare options are evaluated; later
		// branches or the check-change listeners may overwrite it.
		setTicketType(passengerModel, 0);
		ArrayList<FlightTicketTypeViewModel> ticketTypes = (ArrayList<FlightTicketTypeViewModel>) FlightUtil.processAvailableTicket(ticketTypeMap, currentType);
		int optionCount = ticketTypes.size();
		if(optionCount > 0) {
			holder.ticketOptionsView.setVisibility(View.VISIBLE);
			holder.ticketHintText.setVisibility(View.GONE);
			Iterator iterator = ticketTypes.iterator();

			while(iterator.hasNext()) {
				FlightTicketTypeViewModel ticketType = (FlightTicketTypeViewModel)iterator.next();
				boolean isAvailable = ticketType.isAvailable;
				BasicPassengerTypeEnum type = ticketType.type;
				if(type == BasicPassengerTypeEnum.Adult) {
					holder.adultOptionView.setVisibility(View.VISIBLE);
					// Enabled option binders tag the check box with true; that tag is what the
					// cheapest-fare logic below reads as availability, and a freshly inflated row
					// starts without tags.
					if(isAvailable) {
						this.bindFirstOptionText(holder, adultPrice);
					} else {
						this.bindFirstOptionDisabled(holder, isChild);
					}
				} else if(type == BasicPassengerTypeEnum.Child) {
					holder.childOptionView.setVisibility(View.VISIBLE);
					if(isAvailable) {
						this.bindSecondOptionText(holder, childPrice);
					} else {
						this.bindSecondOptionDisabled(holder);
					}
				} else if(type == BasicPassengerTypeEnum.Baby) {
					holder.babyOptionView.setVisibility(View.VISIBLE);
					if(isAvailable) {
						this.bindThirdOptionText(holder, babyPrice);
					} else {
						this.bindThirdOptionDisabled(holder);
					}
				}
			}

			boolean typeChanged;
			// A remembered option is only trusted while the passenger's type is unchanged. A
			// missing entry also counts as changed, so a passenger seen for the first time gets
			// the cheapest default.
			if(this.selectedPrices != null && this.selectedPrices.indexOfKey(passengerModel.inforID) >= 0) {
				typeChanged = this.selectedPrices.get(passengerModel.inforID) != this.currentType;
			} else {
				typeChanged = true;
			}

			// The current type is recorded before the branch, so the next rebuild compares against
			// this bind.
			this.selectedPrices.put(passengerModel.inforID, this.currentType);
			if(!typeChanged) {
				// When no option was remembered, no box is checked here, and the person keeps the
				// adult type set above unless a listener changes it.
				boolean hasSelection = this.selectedOptions != null?this.selectedOptions.indexOfKey(passengerModel.inforID) >= 0:false;
				if(hasSelection) {
					int selectedOption = this.selectedOptions.get(passengerModel.inforID);
					if(selectedOption == 0) {
						holder.adultCheckBox.setChecked(true);
					} else if(selectedOption == 1) {
						holder.childCheckBox.setChecked(true);
					} else {
						holder.babyCheckBox.setChecked(true);
					}
				}
			} else {
				// 类型变化时默认选中总价最低的可用票种
				boolean adultAvailable = holder.adultCheckBox.getTag() != null;
				boolean childAvailable = holder.childCheckBox.getTag() != null;
				boolean babyAvailable = holder.babyCheckBox.getTag() != null;
				// Integer.MAX_VALUE marks an unavailable option so it never wins the minimum. If
				// all three are unavailable, indexOfMin returns 2 but no box is checked because
				// the baby box has no tag.
				int adultTotal = 2147483647;
				if(adultAvailable) {
					adultTotal = this.getTicketTotal(0) + this.getFuelTotal(0) + this.getTaxTotal(0);
				}

				int childTotal = 2147483647;
				if(childAvailable) {
					childTotal = this.getTicketTotal(1) + this.getFuelTotal(1) + this.getTaxTotal(1);
				}

				int babyTotal = 2147483647;
				if(babyAvailable) {
					babyTotal = this.getTicketTotal(2) + this.getFuelTotal(2) + this.getTaxTotal(2);
				}

				int cheapest = this.indexOfMin(adultTotal, childTotal, babyTotal);
				if(cheapest == 0) {
					holder.adultCheckBox.setChecked(true);
				} else if(cheapest == 1) {
					holder.childCheckBox.setChecked(true);
				} else if(cheapest == 2 && babyAvailable) {
					holder.babyCheckBox.setChecked(true);
				}
			}
		} else if(isBaby || isChild) {
			holder.ticketOptionsView.setVisibility(View.GONE);
			holder.ticketHintText.setVisibility(View.VISIBLE);
			int hintRes;
			// The child check wins when both age tests are true, so the child hint is shown.
			if(isChild) {
				hintRes = 2131559639;
			} else {
				hintRes = 2131559546;
			}

			String hint = this.context.getString(hintRes);
			holder.ticketHintText.setText(hint);
			this.setTicketType(passengerModel, 3);
		} else {
			holder.ticketOptionsView.setVisibility(View.GONE);
			holder.ticketHintText.setVisibility(View.GONE);
			this.setTicketType(passengerModel, 0);
		}

	}

	/**
	 * Formats the child fare text. The first three characters get one text style and the rest
	 * another, so the formatted string must be at least three characters long or setSpan throws.
	 * Tagging the box marks the child fare as available.
	 */
	private void bindSecondOptionText(PassengerViewHolder holder, String price) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(this.context.getString(2131559987, new Object[]{price}));
		builder.setSpan(new TextAppearanceSpan(this.context, 2131624329), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new TextAppearanceSpan(this.context, 2131624395), 3, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.childText.setText(builder);
		holder.childCheckBox.setTag(Boolean.valueOf(true));
	}

	/**
	 * Greys out the adult option with a reason that differs for child passengers, then unchecks
	 * and disables the box. It leaves the tag unset, so the adult fare is excluded from the
	 * cheapest choice.
	 */
	private void bindFirstOptionDisabled(PassengerViewHolder holder, boolean isChild)
	{
		String reason;
		if(isChild)
		{
			reason = this.context.getString(2131559638);
		}
		else
		{
			reason = this.context.getString(2131559545);
		}

		SpannableStringBuilder builder = new SpannableStringBuilder();
		String text = this.context.getString(2131559981, new Object[]{reason});
		builder.append(text);
		builder.setSpan(new TextAppearanceSpan(this.context, 2131624369), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.adultText.setText(builder);
		holder.adultCheckBox.setChecked(false);
		holder.adultCheckBox.setEnabled(false);
	}

	/**
	 * Fills the name, ID card and up to two airline membership cards; entries beyond the second
	 * are ignored. A card missing either its name or its number hides both of its views.
	 */
	private void bindIdCard(PassengerViewHolder holder, int position) {
		PersonModel person = this.getPerson(position);
		String passengerName = this.getDisplayName(person);
		// The display name is shown upper-cased, and getDisplayName may rewrite the person's
		// nameFinal as a side effect.
		holder.nameText.setText(passengerName.toUpperCase());
		IDCardChildModel idCard = person.idCardChildModel;
		String idCardNo = idCard.iDCardNo;
		String idCardName = idCard.idCardName;
		holder.idCardNameText.setText(idCardName);
		holder.idCardNoText.setText(idCardNo);
		ArrayList cards = person.didSelectedAirlineCardList;

		for(int index = 0; index < cards.size(); ++index) {
			AirlinePassengerCardViewModel card = (AirlinePassengerCardViewModel)cards.get(index);
			String cardName = card.cardName;
			String cardNumber = card.cardNumber;
			if(index == 0) {
				if(card != null) {
					if(!StringUtil.isEmpty(cardName) && !StringUtil.isEmpty(cardNumber)) {
						holder.firstCardNameText.setVisibility(View.VISIBLE);
						holder.firstCardNumberText.setVisibility(View.VISIBLE);
						holder.firstCardNameText.setText(cardName);
						holder.firstCardNumberText.setText(cardNumber);
					} else {
						holder.firstCardNameText.setVisibility(View.GONE);
						holder.firstCardNumberText.setVisibility(View.GONE);
					}
				}
			} else if(index == 1) {
				if(card != null) {
					if(!StringUtil.isEmpty(cardName) && !StringUtil.isEmpty(cardNumber)) {
						holder.secondCardNameText.setVisibility(View.VISIBLE);
						holder.secondCardNumberText.setVisibility(View.VISIBLE);
						holder.secondCardNameText.setText(cardName);
						holder.secondCardNumberText.setText(cardNumber);
					} else {
						holder.secondCardNameText.setVisibility(View.GONE);
						holder.secondCardNumberText.setVisibility(View.GONE);
					}
				}

			}
		}

	}

	/**
	 * Same two-style layout as the child option: the first three characters and the remainder are
	 * styled separately, and the true tag marks the adult fare as selectable.
	 */
	private void bindFirstOptionText(PassengerViewHolder holder, String price) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(this.context.getString(2131559981, new Object[]{price}));
		builder.setSpan(new TextAppearanceSpan(this.context, 2131624329), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new TextAppearanceSpan(this.context, 2131624395), 3, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.adultText.setText(builder);
		holder.adultCheckBox.setTag(Boolean.valueOf(true));
	}

	/**
	 * Same two-style layout for the infant option; the true tag is what lets the infant fare win
	 * the cheapest-fare choice.
	 */
	private void bindThirdOptionText(PassengerViewHolder holder, String price) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(this.context.getString(2131559983, new Object[]{price}));
		builder.setSpan(new TextAppearanceSpan(this.context, 2131624329), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new TextAppearanceSpan(this.context, 2131624395), 3, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.babyText.setText(builder);
		holder.babyCheckBox.setTag(Boolean.valueOf(true));
	}

	/**
	 * Greys out the infant option with a fixed reason, hides its remark link, and unchecks and
	 * disables the box, leaving it untagged.
	 */
	private void bindThirdOptionDisabled(PassengerViewHolder holder) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(context.getString(2131559983, new Object[]{context.getString(2131559982)}));
		builder.setSpan(new TextAppearanceSpan(this.context, 2131624369), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.babyText.setText(builder);
		holder.babyRemarkText.setVisibility(View.GONE);
		holder.babyCheckBox.setChecked(false);
		holder.babyCheckBox.setEnabled(false);
	}

	/**
	 * Only ID card type 2 is special-cased. For a nationality other than "CN" whose English name
	 * validation returns an empty result, nameFinal is overwritten with nameEN. This mutates the
	 * model, so the change outlives this row.
	 */
	private String getDisplayName(PersonModel person) {
		IDCardChildModel idCard = person.idCardChildModel;
		if(idCard.iDCardType == 2) {
			boolean isCn = "CN".equalsIgnoreCase(person.nationality);
			String validation = FlightPassengerHelper.validateEnglishName(person.nameEN, idCard.iDCardType);

			boolean hasError = StringUtil.isEmpty(validation);
			if(!isCn && hasError) {
				person.nameFinal = person.nameEN;
			}
		}

		return person.nameFinal;
	}

	/**
	 * Both views carry the holder as their tag so onClick can recover the row position and compare
	 * view ids.
	 */
	private void bindListeners(PassengerViewHolder holder, int position) {
		holder.passengerBar.setTag(holder);
		holder.passengerBar.setOnClickListener(this);
		holder.deleteView.setTag(holder);
		holder.deleteView.setOnClickListener(this);
	}

	private boolean isBabyApplicable() {
		return this.salePolicy.isApplyBaby;
	}

	private boolean isBabyBuyAdult() {
		return this.salePolicy.isBabyCanBuyAdultTicket;
	}

	/**
	 * 是否有成人存在（无乘客时也返回 true）
	 * @return
	 */
	final boolean hasAdultPassenger() {
		// Reads each person's flightTicketType as set during binding, so the answer is only
		// meaningful after the rows have been bound. It returns true at the first person with type
		// 0, and false when there are persons but none has it.
		int count = this.getCount();
		boolean isAdultExist = count <= 0;

		for(int i = 0; i < count; ++i) {
			PersonModel person = this.getPerson(i);
			if(person.flightTicketType == 0) {
				return true;
			}
		}


		return isAdultExist;
	}

	/**
	 * Hands the most recently built panel to the fragment, so refreshRemarks must have built it
	 * first.
	 */
	private void showRemarkPanel() {
		this.orderFragment.setCustomerView(this.remarkPanel);
	}

	/**
	 * Null-guarded variant of the flag set in onClick, usable before setData has supplied a
	 * fragment.
	 */
	final void markPendingAction() {
		if(this.orderFragment != null) {
			this.orderFragment.isPendingAction = true;
		}
	}

	/**
	 * The refreshUI argument is passed on as the forChild flag, choosing child remarks and flag 2
	 * policy text. The return leg is only consulted for round trips, and its presence decides
	 * whether both blocks get direction titles.
	 */
	private void refreshRemarks(boolean refreshUI) {
		FlightRemarkViewModel departureModel = this.getRemarkModel(refreshUI, false);
		FlightRemarkViewModel returnModel = null;
		if(this.isRoundTrip) {
			returnModel = this.getRemarkModel(refreshUI, true);
		}

		this.remarkPanel = new FlightOutSpaceLayout(this.context);
		boolean hasReturn = returnModel != null;
		Object departureView = null;
		if(departureModel != null) {
			// The structured explanation is preferred, and the plain remark view is the fallback
			// when it cannot be built. The boolean passed to setContent separates the outbound
			// block (true) from the return block (false).
			departureView = this.buildExplainView(refreshUI, hasReturn, false);
			if(departureView == null) {
				departureView = this.buildRemarkView(departureModel, hasReturn, false);
			}

			this.remarkPanel.setContent((View)departureView, true);
		}

		if(returnModel != null) {
			departureView = this.buildExplainView(refreshUI, hasReturn, true);
			if(departureView == null) {
				departureView = this.buildRemarkView(returnModel, hasReturn, true);
			}

			this.remarkPanel.setContent((View)departureView, false);
		}

		this.showRemarkPanel();
	}

	/**
	 * Sums ticket, fuel and tax for the person's current ticket type over both legs, and adds the
	 * whole package price once per passenger. For type 3 the fare parts are 0, so the total equals
	 * the package price. A null person yields 0.
	 */
	private int getPassengerTotal(PersonModel person) {
		int total = 0;
		if(person != null) {
			total = this.getTicketTotal(person.flightTicketType) + this.getFuelTotal(person.flightTicketType) + this.getTaxTotal(person.flightTicketType) + this.getPackagePrice();
		}

		return total;
	}

	/**
	 * Looks up every row view once and stores the holder as the root's tag; getView calls this on
	 * each freshly inflated row.
	 */
	private PassengerViewHolder createHolder(View convertView) {
		PassengerViewHolder holder = new PassengerViewHolder(this);
		holder.passengerBar = convertView.findViewById(2131363309);
		holder.idCardNoText = (TextView)convertView.findViewById(2131363315);
		holder.nameText = (TextView)convertView.findViewById(2131363313);
		holder.idCardNameText = (TextView)convertView.findViewById(2131363314);
		holder.deleteView = convertView.findViewById(2131363310);
		holder.firstCardNameText = (TextView)convertView.findViewById(2131363316);
		holder.firstCardNumberText = (TextView)convertView.findViewById(2131363317);
		holder.secondCardNameText = (TextView)convertView.findViewById(2131363318);
		holder.secondCardNumberText = (TextView)convertView.findViewById(2131363319);
		holder.ticketOptionsView = convertView.findViewById(2131363320);
		holder.adultOptionView = convertView.findViewById(2131363321);
		holder.adultText = (TextView)convertView.findViewById(2131363323);
		holder.adultCheckBox = (CheckBox)convertView.findViewById(2131363322);
		holder.childOptionView = convertView.findViewById(2131363324);
		holder.childCheckBox = (CheckBox)convertView.findViewById(2131363325);
		holder.childText = (TextView)convertView.findViewById(2131363326);
		holder.childRemarkText = (TextView)convertView.findViewById(2131363327);
		holder.babyOptionView = convertView.findViewById(2131363328);
		holder.babyCheckBox = (CheckBox)convertView.findViewById(2131363329);
		holder.babyText = (TextView)convertView.findViewById(2131363330);
		holder.babyRemarkText = (TextView)convertView.findViewById(2131363331);
		holder.ticketHintText = (TextView)convertView.findViewById(2131363332);
		convertView.setTag(holder);
		return holder;
	}

	/**
	 * Static entry point for rebuilding and showing the remark panel from outside the adapter.
	 */
	static void showRemarks(PassengerAdapter adapter, boolean refreshUI) {
		adapter.refreshRemarks(refreshUI);
	}

	/**
	 * 获取当前旅客乘机类型
	 * @param model
	 * @return
     */
	public int getPassengerType(PersonModel model) {
		int result;
		// Checks run from oldest to youngest, and a passenger matching none of the age tests falls
		// back to adult (0).
		if(FlightPassengerHelper.isAgeAtLeast12(model, tripType)) {
			result = 0;
		} else if(FlightPassengerHelper.isAgeBetween2And11(model, tripType)) {
			result = 1;
		} else if(FlightPassengerHelper.isInfantEligible(model, tripType)) {
			result = 2;
		} else {
			result = 0;
		}

		return result;
	}

	/**
	 * 填充乘客列表，生成视图
	 * @param container
     */
	public void fillContainer(LinearLayout container) {
		// Rows are built directly into the given layout instead of through a list view, so all
		// rows are rebuilt on every call.
		this.container = container;
		this.container.removeAllViews();
		int count = this.getCount();

		for(int i = 0; i < count; ++i) {
			// getView ignores the null parent and inflates a new row each time; binding a row may
			// change that person's ticket type before the totals below are read.
			container.addView(this.getView(i, (View)null, (ViewGroup)null));
		}

		if(this.summaryListener != null) {
			int total = this.getTotalPrice();
			// The summary gets the total price, the passenger count, and the count of persons
			// whose ticket type is 0 after binding.
			int ticketCount = FlightPassengerHelper.countPassengersByTicketType(this.persons, 0);
			this.summaryListener.onPriceChanged(total, this.persons.size(), ticketCount);
		}

		if(this.emptyListener != null) {
			// noPassengers here takes the result of hasAdultPassenger, and that value is passed to
			// the empty-state listener.
			this.noPassengers = this.hasAdultPassenger();
			this.emptyListener.onEmptyStateChanged(this.noPassengers);
		}

	}

	/**
	 * Adds getPassengerTotal for every person, so the package price is counted once per passenger.
	 * Example: two adults at 1050 each with a 30 package price give 2160.
	 */
	public int getTotalPrice() {
		int total = 0;
		int count = this.getCount();

		for(int i = 0; i < count; ++i) {
			PersonModel person = this.getPerson(i);
			total += this.getPassengerTotal(person);
		}

		return total;
	}

	public void setEmptyListener(EmptyStateListener emptyListener) {
		this.emptyListener = emptyListener;
	}

	public void setSummaryListener(PriceSummaryListener listener) {
		this.summaryListener = listener;
	}

	public void setPassengerClickListener(PassengerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * A null policyInfo or returnPolicyInfo keeps the previous value instead of clearing it. A
	 * one-way call clears any return policy stored earlier. Selections are
	 * pruned here against the new list.
	 */
	public void setData(FlightOrderFragment orderFragment, ArrayList<PersonModel> persons, FlightPolicyInfoViewModel policyInfo, FlightPolicyInfoViewModel returnPolicyInfo, boolean isRoundTrip, String tripType, FlightSalePolicyViewModel salesPolicy, Map<BasicPassengerTypeEnum, FlightTicketTypeViewModel> types) {
		// Context is always the application instance, and retainSelections runs last so pruning
		// sees the new list.
		this.isRoundTrip = isRoundTrip;
		if(policyInfo != null) {
			this.policyInfo = policyInfo;
		}

		if(isRoundTrip && returnPolicyInfo != null) {
			this.returnPolicyInfo = returnPolicyInfo;
		} else if(!isRoundTrip) {
			this.returnPolicyInfo = null;
		}

		this.ticketTypeMap = types;
		this.salePolicy = salesPolicy;
		this.tripType = tripType;
		this.orderFragment = orderFragment;
		this.context = CtripBaseApplication.getInstance();
		this.persons = persons;
		this.retainSelections(persons);
	}

	/**
	 * 获得所选票类型的总计费用
	 * @param ticketTypeID
	 * @return
     */
	public int getTypeSubtotal(int ticketTypeID) {
		int result;
		// Ids other than 0, 1 and 2, including the no-fare id 3, give 0. For valid ids, the result
		// sums ticket, fuel and tax over both legs.
		if(ticketTypeID != 1 && ticketTypeID != 0 &&ticketTypeID  != 2) {
			result = 0;
		} else {
			result = this.getTicketTotal(ticketTypeID) + this.getFuelTotal(ticketTypeID) + this.getTaxTotal(ticketTypeID);
		}

		return result;
	}

	/**
	 * 获得票价
	 * @param ticketTypeID
	 * @param flightType 去程或返程
	 * @return
     */
	public int getTicketPrice(int ticketTypeID, int flightType) {
		FlightPolicyPriceInfoViewModel priceInfo = null;
		// flightType 0 reads the outbound policy and any other value reads the return policy. A
		// missing policy or price model yields 0.
		if(flightType == 0) {
			if(this.policyInfo != null) {
				priceInfo = this.policyInfo.flightPolicyPriceModel;
			}
		} else if(this.returnPolicyInfo != null) {
			priceInfo = this.returnPolicyInfo.flightPolicyPriceModel;
		}

		int ticketPrice = 0;
		if(priceInfo != null) {
			if(ticketTypeID == 1) {
				FlightPriceViewModel childModel = priceInfo.childPriceModel;
				if(childModel != null && childModel.ticketPrice != null) {
					ticketPrice = childModel.ticketPrice.priceValue;
				}
			} else if(ticketTypeID == 2) {
				FlightPriceViewModel babyModel = priceInfo.babyPriceModel;
				if(babyModel != null && babyModel.ticketPrice != null) {
					ticketPrice = babyModel.ticketPrice.priceValue;
				}
			} else if(ticketTypeID == 0) {
				FlightPriceViewModel adultModel = priceInfo.adultPriceModel;
				if(adultModel != null && adultModel.ticketPrice != null) {
					ticketPrice = adultModel.ticketPrice.priceValue;
				}
			} else if(ticketTypeID == 3) {
				;
			} else {
				FlightPriceViewModel defaultModel = priceInfo.adultPriceModel;
				if(defaultModel != null && defaultModel.ticketPrice != null) {
					ticketPrice = defaultModel.ticketPrice.priceValue;
				}
			}
		}

		return ticketPrice;
	}

	/**
	 * 获得税费
	 * @param ticketTypeID 乘客类型
	 * @param flightType 去程或返程
	 * @return
     */
	public int getTaxPrice(int ticketTypeID, int flightType) {
		FlightPolicyPriceInfoViewModel priceInfo = null;
		// Uses the same leg and passenger-type selection as getTicketPrice: id 3 gives 0, and
		// unknown ids use the adult entry.
		if(flightType == 0) {
			if(this.policyInfo != null) {
				priceInfo = this.policyInfo.flightPolicyPriceModel;
			}
		} else if(this.returnPolicyInfo != null) {
			priceInfo = this.returnPolicyInfo.flightPolicyPriceModel;
		}

		int taxPrice = 0;
		if(priceInfo != null) {
			if(ticketTypeID == 1) {
				FlightPriceViewModel childModel = priceInfo.childPriceModel;
				if(childModel != null && childModel.ticketPrice != null) {
					taxPrice = childModel.taxPrice.priceValue;
				}
			} else if(ticketTypeID == 2) {
				FlightPriceViewModel babyModel = priceInfo.babyPriceModel;
				if(babyModel != null && babyModel.ticketPrice != null) {
					taxPrice = babyModel.taxPrice.priceValue;
				}
			} else if(ticketTypeID == 0) {
				FlightPriceViewModel adultModel = priceInfo.adultPriceModel;
				if(adultModel != null && adultModel.ticketPrice != null) {
					taxPrice = adultModel.taxPrice.priceValue;
				}
			} else if(ticketTypeID == 3) {
				;
			} else {
				FlightPriceViewModel defaultModel = priceInfo.adultPriceModel;
				if(defaultModel != null && defaultModel.ticketPrice != null) {
					taxPrice = defaultModel.taxPrice.priceValue;
				}
			}
		}

		return taxPrice;
	}

	/**
	 * 获得此位置旅客信息
	 * @param position 旅客对象的索引
	 * @return
     */
	public PersonModel getPerson(int position) {
		PersonModel result=null;
		// Returns null for a null list or a position past the end instead of throwing.
		if(persons!=null && persons.size()>position){
			result= persons.get(position);
		}
		return result;
	}

	public boolean isChildApplicable() {
		return this.salePolicy.isApplyChild;
	}

	/**
	 * 获得票价统计
	 * @param ticketType
     * @return
     */
	public int getTicketTotal(int ticketType) {
		// Sums both legs. For a one-way trip the return part is 0, e.g. an outbound adult fare of
		// 800 gives getTicketTotal(0) = 800.
		return this.getTicketPrice(ticketType, 0) + this.getTicketPrice(ticketType, 1);
	}

	/**
	 * 获得燃油费
	 * @param ticketTypeID 旅客类型
	 * @param flightType 去程或返程
	 * @return
	 */
	public int getFuelPrice(int ticketTypeID, int flightType) {
		FlightPolicyPriceInfoViewModel priceInfo = null;
		// Uses the same leg and passenger-type selection as getTicketPrice, reading the fuel
		// charge entry instead.
		if(flightType == 0) {
			if(this.policyInfo != null) {
				priceInfo = this.policyInfo.flightPolicyPriceModel;
			}
		} else if(this.returnPolicyInfo != null) {
			priceInfo = this.returnPolicyInfo.flightPolicyPriceModel;
		}

		int fuelPrice = 0;
		if(priceInfo != null) {
			if(ticketTypeID == 1) {
				FlightPriceViewModel childModel = priceInfo.childPriceModel;
				if(childModel != null && childModel.ticketPrice != null) {
					fuelPrice = childModel.fuelChargePrice.priceValue;
				}
			} else if(ticketTypeID == 2) {
				FlightPriceViewModel babyModel = priceInfo.babyPriceModel;
				if(babyModel != null && babyModel.ticketPrice != null) {
					fuelPrice = babyModel.fuelChargePrice.priceValue;
				}
			} else if(ticketTypeID == 0) {
				FlightPriceViewModel adultModel = priceInfo.adultPriceModel;
				if(adultModel != null && adultModel.ticketPrice != null) {
					fuelPrice = adultModel.fuelChargePrice.priceValue;
				}
			} else if(ticketTypeID == 3) {
				;
			} else {
				FlightPriceViewModel defaultModel = priceInfo.adultPriceModel;
				if(defaultModel != null && defaultModel.ticketPrice != null) {
					fuelPrice = defaultModel.fuelChargePrice.priceValue;
				}
			}
		}

		return fuelPrice;
	}

	public boolean isChildCanBuyAdult() {
		return this.salePolicy.isChildCanBuyAdultTIcket;
	}

	/**
	 * 获得税费
	 * @param ticketType
	 * @return
     */
	public int getTaxTotal(int ticketType) {
		// Sums the outbound and return tax for the given type; the return part is 0 when there is
		// no return policy.
		return this.getTaxPrice(ticketType, 0) + this.getTaxPrice(ticketType, 1);
	}

	public boolean isBabyCanBuyChild() {
		return this.salePolicy.isBabyCanBuyChildTicket;
	}

	/**
	 * 获得燃油费
	 * @param ticketType
	 * @return
     */
	public int getFuelTotal(int ticketType) {
		// Sums the outbound and return fuel charge for the given type; the return part is 0 when
		// there is no return policy.
		return this.getFuelPrice(ticketType, 0) + this.getFuelPrice(ticketType, 1);
	}

	/**
	 * 是否存在婴儿选项
	 * @return
     */
	public boolean isAnyBabyOption() {
		// True when the sale policy allows infants in any form: their own fare, a child fare or an
		// adult fare.
		return this.salePolicy.isApplyBaby || this.salePolicy.isBabyCanBuyChildTicket || this.salePolicy.isBabyCanBuyAdultTicket;
	}

	/**
	 * 获得乘机人包价费用
	 * @return
     */
	public int getPackagePrice() {
		int packagePrice = 0;
		ArrayList packages;
		Iterator packageSubPriceModules;
		int price;
		// Package prices only count for a leg whose policy is flagged as multiple-package. Each
		// package bought adds price times minCount, e.g. 20 with minCount 2 adds 40, and the two
		// legs are added together.
		if(this.policyInfo != null && this.policyInfo.tagInfoModel.isMultiplePackage) {
			packages = this.policyInfo.flightCartridgeModel;
			packageSubPriceModules = packages.iterator();

			while(packageSubPriceModules.hasNext()) {
				FlightPackageViewModel model = (FlightPackageViewModel)packageSubPriceModules.next();
				if(model.isSelectBuy) {
					price = model.price.priceValue;
					packagePrice += price * model.minCount;
				}
			}
		}

		if(this.returnPolicyInfo != null && this.returnPolicyInfo.tagInfoModel.isMultiplePackage) {
			packages = this.returnPolicyInfo.flightCartridgeModel;
			packageSubPriceModules = packages.iterator();

			while(packageSubPriceModules.hasNext()) {
				FlightPackageViewModel model = (FlightPackageViewModel)packageSubPriceModules.next();
				if(model.isSelectBuy) {
					price = model.price.priceValue;
					packagePrice += price * model.minCount;
				}
			}
		}

		return packagePrice;
	}

	public String buildSummaryText() {
		StringBuilder sb = new StringBuilder();
		// The summary always starts with the adult count, then appends child and infant parts
		// chosen by the sale policy flags.
		sb.append(this.context.getString(2131560002, new Object[]{FlightPassengerHelper.countPassengersByCategory(0, this.persons, this.tripType)})).append(" ");
		StringBuilder passengerString = new StringBuilder();
		boolean childSelected = false;
		//儿童选项
		if(!this.isChildCanBuyAdult() && !this.isChildApplicable()) {
			passengerString.append(this.context.getString(2131560006)).append(" ");
			childSelected = false;
		} else {
			passengerString.append(this.context.getString(2131560005, Integer.valueOf(FlightPassengerHelper.countPassengersByCategory(1, this.persons, this.tripType)))).append(" ");
			childSelected = true;
		}

		boolean babySelected = false;
		//婴儿选项
		if(!this.isBabyCanBuyChild() && !this.isBabyApplicable() && !this.isBabyBuyAdult()) {
			passengerString.append(this.context.getString(2131560004));
			babySelected = false;
		} else {
			passengerString.append(this.context.getString(2131560003, Integer.valueOf(FlightPassengerHelper.countPassengersByCategory(2, this.persons, this.tripType))));
			babySelected = true;
		}

		// When both the child and infant parts used their fixed strings, they are replaced
		// together by a single other resource string.
		if(!childSelected && !babySelected) {
			passengerString = new StringBuilder();
			passengerString.append(this.context.getString(2131560007));
		}

		sb.append(passengerString.toString());
		return sb.toString();
	}

	@Override
	public int getCount() {
		// Besides counting, an empty or null list sets noPassengers and notifies the empty-state
		// listener on every call. A non-empty count never resets the flag here.
		int count = this.persons == null?0:this.persons.size();
		if(count == 0) {
			this.noPassengers = true;
			if(this.emptyListener != null) {
				this.emptyListener.onEmptyStateChanged(this.noPassengers);
			}
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		return this.getPerson(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers cannot tell items apart by id.
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused; each call inflates a new row, which is why option tags and
		// visibilities start from the layout defaults.
		View itemView = View.inflate(this.context, 2130903292, (ViewGroup)null);
		PassengerViewHolder holder = this.createHolder(itemView);
		// The position is stored before binding because onClick later reads it from the holder to
		// find the person.
		holder.position = position;
		this.bindIdCard(holder, position);
		this.bindPassenger(holder, position);
		this.bindListeners(holder, position);
		return itemView;
	}
}
