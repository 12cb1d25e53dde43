package ctrip.android.view.flight.common.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.flight.common.util.FirstOrderUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.commonview.person.PersonListAdapter;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;

/**
 * List adapter that adds a tip line under each passenger row and drops passengers from the
 * selection when the price does not allow them.
 */
class PersonListTipAdapter extends PersonListAdapter
{
  final PersonListForGlobal personList;

  PersonListTipAdapter(PersonListForGlobal personListForGlobal)
  {
    super(personListForGlobal);
    this.personList = personListForGlobal;
  }

  private int getPassengerAge(PersonModel personModel)
  {
    return ToastUtil.getAge(personModel, this.personList.departDate);
  }

  private void updateTip(View paramView, PersonModel personModel)
  {
    TextView localTextView = (TextView)paramView.findViewById(2131362365);
    // A result of 0 from this check hides the tip and skips every nationality and age rule for
    // this passenger.
    if (PersonUtil.isBirthdayOrDateEmpty(ToastUtil.getBirthday(personModel)) == 0)
    {
      localTextView.setVisibility(View.GONE);
      return;
    }
    int i = getPassengerAge(personModel);
    String str = "";
    // An allow list, when present, takes precedence; the deny list is consulted only when the
    // allow list is empty.
    if (!StringUtil.isEmpty(this.personList.supportedNationalities))
    {
      if (!this.personList.supportedNationalities.contains(personModel.nationality))
      {
        // A failed nation lookup is only logged, leaving the message empty so the passenger is
        // treated as allowed by nationality.
        try
        {
          str = "该价格不支持" + DatabaseAccess.getNationByCode(personModel.nationality).nationName + "国籍乘客预订";
        }
        catch (Exception localException1)
        {
          localException1.printStackTrace();
        }
      }
    }
    else if ((!StringUtil.isEmpty(this.personList.unsupportedNationalities)) && (this.personList.unsupportedNationalities.contains(personModel.nationality)))
    {
      try
      {
        str = "该价格不支持" + DatabaseAccess.getNationByCode(personModel.nationality).nationName + "国籍乘客预订";
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
      }
    }
    if ((!StringUtil.isEmpty(this.personList.ageLimit)) && (!FirstOrderUtil.isAgeInRange(i, this.personList.ageLimit)))
    {
      // When a nationality message exists, its ending is swapped for a joiner so both limits read
      // as one sentence; the limit text has "|" shown as "," and "-" as "~".
      str = (StringUtil.isEmpty(str) ? "该价格" : str.replace("乘客预订", "且")) + "仅限" + this.personList.ageLimit.replace("|", ",").replace("-", "~") + "周岁乘客预订";
    }
    if (StringUtil.isEmpty(str))
    {
      // The tag marks the row as bookable; the infant and child hints are advisory and never block
      // the passenger.
      paramView.setTag(2131361898, Boolean.valueOf(true));
      // Ages under 2 get the infant-ticket hint, which wins over the child hint; ages under 12 get
      // the child hint only when the list asks for it.
      if (i < 2)
        str = "可拨打" + "400-000-0000" + "购买婴儿票";
      else if ((i < 12) && (this.personList.suggestChildTicket))
        str = "建议购买儿童票";
      if (StringUtil.isEmpty(str))
      {
        localTextView.setVisibility(View.GONE);
      }
      else
      {
        localTextView.setVisibility(View.VISIBLE);
        localTextView.setText(str);
      }
    }
    else
    {
      paramView.setTag(2131361898, Boolean.valueOf(false));
      localTextView.setVisibility(View.VISIBLE);
      localTextView.setText(str);
      // A passenger who fails a rule is removed from the selection as soon as the row is drawn.
      int j = this.personList.indexOfSelected(personModel);
      if (j != -1)
        this.personList.selectedPersons.remove(j);
    }
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = super.getView(paramInt, paramView, paramViewGroup);
    updateTip(localView, (PersonModel) getItem(paramInt));
    return localView;
  }
}
