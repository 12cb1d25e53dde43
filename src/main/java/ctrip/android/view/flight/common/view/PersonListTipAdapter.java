/*
 * Extends the person list adapter so each row carries a tip about whether that person can book the
 * current fare. getView lets the base adapter build or recycle the row, then updateTip checks the
 * person's nationality against personList's supported or unsupported nationalities, and checks
 * their age at personList.departDate against ageLimit. A row that fails either check is tagged
 * false, shows the reason and is removed from personList.selectedPersons. A row that passes is
 * tagged true and may show an infant or child ticket hint.
 */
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
    // The age is taken at the departure date held by the list, not at today's date.
    return ToastUtil.getAge(personModel, this.personList.departDate);
  }

  private void updateTip(View rowView, PersonModel personModel)
  {
    TextView tipView = (TextView)rowView.findViewById(2131362365);
    // When this check returns 0, the tip is hidden and the method returns before any tag is set. A
    // recycled row therefore keeps whatever tag it had before.
    if (PersonUtil.isBirthdayOrDateEmpty(ToastUtil.getBirthday(personModel)) == 0)
    {
      tipView.setVisibility(View.GONE);
      return;
    }
    int age = getPassengerAge(personModel);
    String tip = "";
    // A non-empty supported list takes priority, and the unsupported list is then never consulted.
    // Membership is tested with contains on the stored value.
    if (!StringUtil.isEmpty(this.personList.supportedNationalities))
    {
      if (!this.personList.supportedNationalities.contains(personModel.nationality))
      {
        try
        {
          // If the nation lookup throws, tip stays empty, so the nationality check counts as
          // passed.
          tip = "该价格不支持" + DatabaseAccess.getNationByCode(personModel.nationality).nationName + "国籍乘客预订";
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    else if ((!StringUtil.isEmpty(this.personList.unsupportedNationalities)) && (this.personList.unsupportedNationalities.contains(personModel.nationality)))
    {
      try
      {
        tip = "该价格不支持" + DatabaseAccess.getNationByCode(personModel.nationality).nationName + "国籍乘客预订";
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    if ((!StringUtil.isEmpty(this.personList.ageLimit)) && (!FirstOrderUtil.isAgeInRange(age, this.personList.ageLimit)))
    {
      // With no nationality tip, the sentence starts with "该价格". Otherwise the trailing "乘客预订" of
      // the nationality tip becomes "且" so both reasons read as one sentence. The limit is
      // reformatted; for example, "18-60|2-12" becomes "18~60,2~12".
      tip = (StringUtil.isEmpty(tip) ? "该价格" : tip.replace("乘客预订", "且")) + "仅限" + this.personList.ageLimit.replace("|", ",").replace("-", "~") + "周岁乘客预订";
    }
    if (StringUtil.isEmpty(tip))
    {
      // Tag key 2131361898 records the outcome of the checks for this row: true here, false in the
      // else branch.
      rowView.setTag(2131361898, Boolean.valueOf(true));
      // These are only hints. The tag stays true, and the age tests run in order, so an age under
      // 2 never gets the child ticket hint.
      if (age < 2)
        tip = "可拨打" + "400-000-0000" + "购买婴儿票";
      else if ((age < 12) && (this.personList.suggestChildTicket))
        tip = "建议购买儿童票";
      if (StringUtil.isEmpty(tip))
      {
        tipView.setVisibility(View.GONE);
      }
      else
      {
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(tip);
      }
    }
    else
    {
      rowView.setTag(2131361898, Boolean.valueOf(false));
      tipView.setVisibility(View.VISIBLE);
      tipView.setText(tip);
      // Rendering a failing row drops that person from the selection; -1 means they were not
      // selected.
      int selectedIndex = this.personList.indexOfSelected(personModel);
      if (selectedIndex != -1)
        this.personList.selectedPersons.remove(selectedIndex);
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View rowView = super.getView(position, convertView, parent);
    updateTip(rowView, (PersonModel) getItem(position));
    return rowView;
  }
}
