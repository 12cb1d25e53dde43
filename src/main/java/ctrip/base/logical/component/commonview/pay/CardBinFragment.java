/*
 * Lets the user type a bank card number, sends it to the payment service to identify the card, and
 * hands the match back to the PayTypeFragment set as target. Next reads and checks the number,
 * then sendCardInfoRequest sends it with requestCallback. On success, handleCardBinResult reads
 * cardBinResult and the card info list from the shared PaymentCacheBean. A card found by type in
 * the credit or debit lists goes back through returnCardToPayType, and a debit card matched by
 * bank code goes back through returnThirdPayCard. Otherwise a message from the cache's message
 * list is shown as a toast. The cache is taken from mViewData in onCreate, before the views are
 * built.
 */
package ctrip.base.logical.component.commonview.pay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.support.PayBackInterceptFragment;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.OnCleanClickListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.pay.model.CardTableModel;
import ctrip.business.pay.model.PaymentType;
import ctrip.business.payment.model.CardInformationModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;

import java.util.ArrayList;
import java.util.List;

public class CardBinFragment extends CtripServiceFragment
  implements PayBackInterceptFragment
{
  /**
   * Holds a clone of the cache entry last matched by handleCardBinResult.
   */
  private CardTableModel matchedCard;
  private CtripTextView nextButton;
  private CtripEditText cardNumEdit;
  /**
   * Entered number with spaces removed by readCardNum; null until Next is first tapped.
   */
  private String cardNum;
  private PaymentCacheBean paymentCache;
  private CtripTitleView titleView;
  private TextView supportOverSeaView = null;

  /**
   * The title logo logs a code and removes this fragment through KeyboardHelper.
   */
  private CtripTitleClickListener titleClickListener = new CtripTitleClickListener()
  {
    @Override
    public void onLogoClick(View view)
    {
      CtripActionLogUtil.logCode("c_pay_bin_back");
      KeyboardHelper.removeFragment(CardBinFragment.this);
    }
  };

  /**
   * onFailure shows the error info only when a response model arrives; with null nothing is shown.
   */
  private BusinessCallback requestCallback = new BusinessCallback()
  {
    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isCache)
    {
      CardBinFragment.this.handleCardBinResult();
    }

    @Override
    public void onFailure(String tag, ResponseModel responseModel, boolean isCache)
    {
      if (responseModel != null) {
        ToastUtil.show(responseModel.getErrorInfo());
      }
    }
  };

  /**
   * Searches credit cards first, then debit cards, and returns a clone of the first entry whose
   * cardTypeId equals the id. Id 0 never matches and yields null. For example, id 5 present in
   * both lists returns the credit entry.
   */
  private CardTableModel findCardByType(int cardTypeId)
  {
    for (int i = 0; i < this.paymentCache.bankListOfCredit.size(); i++) {
      if ((cardTypeId != this.paymentCache.bankListOfCredit.get(i).cardTypeId) || (cardTypeId == 0))
        continue;
      return this.paymentCache.bankListOfCredit.get(i).clone();
    }

    for (int i = 0; i < this.paymentCache.bankListOfDebit.size(); i++) {
      if ((cardTypeId != this.paymentCache.bankListOfDebit.get(i).cardTypeId) || (cardTypeId == 0))
        continue;
      return this.paymentCache.bankListOfDebit.get(i).clone();
    }
    return null;
  }

  /**
   * subId must not be null, since equals is called on it.
   */
  private CardTableModel findCardBySubId(String subId, ArrayList<CardTableModel> cards)
  {
    // The first entry whose SubID_ALI equals subId wins; a null SubID_ALI just doesn't match.
    for (int i = 0; i < cards.size(); i++)
      if (subId.equals(cards.get(i).SubID_ALI))
        return cards.get(i).clone();
    return null;
  }

  /**
   * Returns the itemValue of the first item with this itemType, or null for a null list or no
   * match.
   */
  private String findMessageByType(List<BasicItemSettingModel> messageList, int itemType)
  {
    if (messageList != null) {
      for (BasicItemSettingModel item : messageList)
        if (item.itemType == itemType)
          return item.itemValue;
    }
    return null;
  }

  private void initViews(View rootView)
  {
    this.titleView = ((CtripTitleView)rootView.findViewById(R.id.cardbin_title));
    this.titleView.setOnTitleClickListener(this.titleClickListener);
    this.supportOverSeaView = ((TextView)rootView.findViewById(R.id.supportOverSea));
    // Must follow the lookup of supportOverSeaView, which it shows, and needs paymentCache from
    // onCreate.
    showOverSeaTip();
    this.cardNumEdit = ((CtripEditText)rootView.findViewById(R.id.cardbinCardNum));
    this.cardNumEdit.setmOnCleanClickListener(new OnCleanClickListener() {
      @Override
      public void onCancel() {
        CtripActionLogUtil.logCode("c_pay_bin_cancel");
      }
    });
    String hintText = getResources().getString(R.string.pay_input_card_num);
    SpannableString hint = new SpannableString(hintText);
    // Styles the whole hint text only.
    hint.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_18_000000_a40), 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    this.cardNumEdit.getmEditText().setHint(hint);
    PasswordDialogLauncher.setupEditText(this.cardNumEdit.getmEditText(), 23, true);
    hideKeyboard();

    this.nextButton = ((CtripTextView)rootView.findViewById(R.id.cardbinNext));
    this.nextButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view) {
        // Reads first so validateCardNum sees the current text; the request is sent only for a
        // non-empty number.
        CardBinFragment.this.readCardNum();
        if (CardBinFragment.this.validateCardNum()) {
          CardBinFragment.this.showKeyboard();
          CardBinFragment.this.sendCardInfoRequest();
        }
      }
    });
  }

  /**
   * Acts only when the target is a PayTypeFragment and card is non-null. The card takes the
   * stripped number, this page is closed by a simulated back press, and then the target gets the
   * card with false.
   */
  private void returnCardToPayType(CardTableModel card)
  {
    Fragment targetFragment = getTargetFragment();
    if ((targetFragment != null) && ((targetFragment instanceof PayTypeFragment)) && (card != null)) {
      card.setCardNum(this.cardNum);
      dispatchBackKey();
      ((PayTypeFragment)targetFragment).onPayCardChosen(card, false);
    }
  }

  /**
   * Unlike returnCardToPayType, stores the number in the cache's thirdPayCardNum instead of on the
   * card. It also notifies the target with true without closing this page first.
   */
  private void returnThirdPayCard(CardTableModel card)
  {
    Fragment targetFragment = getTargetFragment();
    if ((targetFragment != null) && ((targetFragment instanceof PayTypeFragment)) && (card != null)) {
      this.paymentCache.thirdPayCardNum = this.cardNum.replace(" ", "");
      ((PayTypeFragment)targetFragment).onPayCardChosen(card, true);
    }
  }

  /**
   * True when bit 0x8 of cardType is set; for example 12 gives true and 4 gives false.
   */
  private boolean hasCardTypeFlag(int cardType)
  {
    return (cardType & 0x8) == 8;
  }

  // Simulates a back key press on the hosting activity
  private void dispatchBackKey()
  {
    // Only a down event is sent, and the cast requires the host activity to be a
    // CtripBaseActivityV2.
    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    ((CtripBaseActivityV2)getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
  }

  /**
   * Shows the tip when any credit bank has isOverSea; otherwise the view keeps the visibility set
   * in the layout.
   */
  private void showOverSeaTip()
  {
    boolean hasOverSeaBank = false;
    for (int i = 0; i < this.paymentCache.bankListOfCredit.size(); i++) {
      if (!this.paymentCache.bankListOfCredit.get(i).isOverSea)
        continue;
      hasOverSeaBank = true;
      break;
    }

    if (hasOverSeaBank)
      this.supportOverSeaView.setVisibility(View.VISIBLE);
  }

  /**
   * For result 0, walks the card info list in order and stops at the first entry that matches by
   * type or by bank code. Results 1 to 3 log a code and show the message whose itemType equals the
   * result. Any other result shows nothing.
   */
  final void handleCardBinResult()
  {
    int result = this.paymentCache.cardBinResult;
    String message = "";
    boolean matched = false;
    switch (result)
    {
    case 0:
      for (CardInformationModel cardInfo : this.paymentCache.cardBinCardInfoList) {
        if ((this.matchedCard = findCardByType(cardInfo.cardTypeID)) != null) {
          returnCardToPayType(this.matchedCard);
          matched = true;
          break;
        }
        // Fallback when the type found no card: the entry needs the 0x8 flag, supportPayType must
        // contain 32, and a debit card's SubID_ALI must equal the bankCode.
        if ((!hasCardTypeFlag(cardInfo.cardType)) || (!PaymentType.containPayType(this.paymentCache.supportPayType, 32)) || ((this.matchedCard = findCardBySubId(cardInfo.bankCode, this.paymentCache.bankListOfDebit)) == null))
          continue;
        returnThirdPayCard(this.matchedCard);
        matched = true;
        break;
      }
      if (!matched)
        message = findMessageByType(this.paymentCache.cardBinMessageList, 2);
      break;
    case 1:
      CtripActionLogUtil.logCode("c_pay_error_bin1");
      message = findMessageByType(this.paymentCache.cardBinMessageList, result);
      break;
    case 2:
      CtripActionLogUtil.logCode("c_pay_error_bin2");
      message = findMessageByType(this.paymentCache.cardBinMessageList, result);
      break;
    case 3:
      CtripActionLogUtil.logCode("c_pay_bank_maintenance");
      message = findMessageByType(this.paymentCache.cardBinMessageList, result);
    }
    // An empty or missing message, as after a match, shows no toast and leaves the keyboard as it
    // is.
    if (!StringUtil.emptyOrNull(message)) {
      ToastUtil.show(message);
      hideKeyboard();
    }
  }

  final void readCardNum()
  {
    if (this.cardNumEdit != null)
      this.cardNum = this.cardNumEdit.getEditorText().replace(" ", "");
  }

  /**
   * Checks only that something was entered; length and digits are not checked here.
   */
  final boolean validateCardNum()
  {
    int i = 0;

    if (StringUtil.emptyOrNull(this.cardNum)) {
      ToastUtil.show(getString(R.string.error_no_cardnumber));
      i = 1;
    }
    return i == 0;
  }

  private void hideKeyboard()
  {
    if ((getActivity() == null) || (this.cardNumEdit == null))
      return;
    KeyboardHelper.hideKeyboard(this.cardNumEdit.getmEditText());
  }

  final void showKeyboard()
  {
    if ((getActivity() == null) || (this.cardNumEdit == null))
      return;
    KeyboardHelper.showKeyboard(this.cardNumEdit.getmEditText());
  }

  /**
   * Passes the new request's token to cancelOtherSession under this page's session key before
   * sending. The result arrives in requestCallback.
   */
  final void sendCardInfoRequest()
  {
    SenderResultModel resultModel = CtripPaymentSender.getInstance().sendGetCardInfo(this.paymentCache, this.cardNum);
    cancelOtherSession("SESSION_CARBINFRAGMENT", resultModel.getToken());

    CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
    // Marks the request as not backable and not cancelable, with a cover and a progress text.
    builder.setBackable(false).setShowCover(true).setCancelable(false).setShowProcess(true).setProcessText(CtripBaseApplication.getInstance().getResources().getString(R.string.commintting_room));
    CtripBussinessExchangeModel exchangeModel = builder.create();
    exchangeModel.setCallback(this.requestCallback);

    BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2)getActivity());
  }

  /**
   * Back simply closes the card bin page.
   */
  @Override
  public boolean interceptBack()
  {
    return false;
  }

  @Override
  public boolean isLoginRequired()
  {
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.PageCode = "widget_pay_bin";
    // mViewData must hold a PaymentCacheBean, or the cast fails; initViews and every lookup read
    // this cache.
    this.paymentCache = ((PaymentCacheBean)this.mViewData);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.pay_cardbin_layout, null);
    initViews(view);
    return view;
  }
}
