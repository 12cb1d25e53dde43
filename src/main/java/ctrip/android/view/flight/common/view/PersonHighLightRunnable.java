/*
 * Moves focus to the field of a PersonEditViewForGlobalV2 that a PersonVeryResult.HighLightType
 * points at, reading the edit view's fields directly. For CARD_NO, CN_NAME, E_NAME_L and E_NAME_F
 * it clears that field's highlight and puts the cursor at the end of its text. For CARD_TYPE,
 * NATION, GENDER and BIRTHDAY it only requests focus on the field. Any other type falls back to
 * the edit view's focusFirstEmpty.
 */
package ctrip.android.view.flight.common.view;

import ctrip.base.logical.component.commonview.person.PersonVeryResult;

class PersonHighLightRunnable
  implements Runnable
{
  final PersonEditViewForGlobalV2 editView;
  /**
   * The NULL default is always overwritten by the constructor; passing null there makes run throw,
   * because run calls equals on this field.
   */
  private PersonVeryResult.HighLightType highLightType = PersonVeryResult.HighLightType.NULL;

  public PersonHighLightRunnable(PersonEditViewForGlobalV2 editView, PersonVeryResult.HighLightType highLightType)
  {
    this.editView = editView;
    this.highLightType = highLightType;
  }

  @Override
  public void run()
  {
    // Each branch checks its own field for null, so a matched type whose field is absent does
    // nothing at all rather than falling back to focusFirstEmpty.
    if (this.highLightType.equals(PersonVeryResult.HighLightType.CARD_NO))
    {
      if (this.editView.planeTag2 != null)
      {
        this.editView.planeTag2.clearHighLight();
        // Setting the selection to the text length puts the cursor after the last character; for
        // example, eight characters of text give selection 8.
        this.editView.planeTag2.getmEditText().setSelection(this.editView.planeTag2.getEditorText().length());
      }
    }
    else if (this.highLightType.equals(PersonVeryResult.HighLightType.CN_NAME))
    {
      if (this.editView.cnName != null)
      {
        this.editView.cnName.clearHighLight();
        this.editView.cnName.getmEditText().setSelection(this.editView.cnName.getEditorText().length());
      }
    }
    else if (this.highLightType.equals(PersonVeryResult.HighLightType.E_NAME_L))
    {
      if (this.editView.enLastName != null)
      {
        this.editView.enLastName.clearHighLight();
        this.editView.enLastName.getmEditText().setSelection(this.editView.enLastName.getEditorText().length());
      }
    }
    else if (this.highLightType.equals(PersonVeryResult.HighLightType.E_NAME_F))
    {
      if (this.editView.enFirstName != null)
      {
        this.editView.enFirstName.clearHighLight();
        this.editView.enFirstName.getmEditText().setSelection(this.editView.enFirstName.getEditorText().length());
      }
    }
    else if (this.highLightType.equals(PersonVeryResult.HighLightType.CARD_TYPE))
    {
      if (this.editView.cardType != null)
      {
        this.editView.cardType.requestFocus();
      }
    }
    else if (this.highLightType.equals(PersonVeryResult.HighLightType.NATION))
    {
      if (this.editView.nation != null)
      {
        this.editView.nation.requestFocus();
      }
    }
    else if (this.highLightType.equals(PersonVeryResult.HighLightType.GENDER))
    {
      if (this.editView.gender != null)
      {
        this.editView.gender.requestFocus();
      }
    }
    else if (this.highLightType.equals(PersonVeryResult.HighLightType.BIRTHDAY))
    {
      if (this.editView.birthday != null)
      {
        this.editView.birthday.requestFocus();
      }
    }
    else
    {
      // NULL and every type not listed above end up here.
      this.editView.focusFirstEmpty();
    }
  }
}
