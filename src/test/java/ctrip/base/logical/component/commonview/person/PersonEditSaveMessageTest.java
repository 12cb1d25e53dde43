/*
 * Builds the saved-passenger editor inside a bare activity, with a CheckingPage as its target
 * fragment, presses its save button and returns the text of the error dialog the save raises.
 * saveAndGetMessage runs the whole path in a fixed order: it adds the host page first, then the
 * editor, idling the main looper after each commit so both are attached; only then does it click
 * save and look up the dialog by its tag. Each test fills a PersonModel with a single ID card that
 * misses one check and compares the returned text with an app string resource.
 */
package ctrip.base.logical.component.commonview.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.PassengerValidator;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.widget.DataVeryResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The saved-passenger edit page (PersonEditViewForUserInfoV2): saving a passenger with no name,
 * or with an ID card number that is not valid, shows the app's message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonEditSaveMessageTest {

  /** The page that opened the editor; it checks passengers as the account home does. */
  public static class CheckingPage extends CtripBaseFragmentV2 {
    /**
     * Whatever the tag, a fresh verifier is returned; it ignores the area code and passes each
     * person to PassengerValidator.validate with the fixed second argument 1.
     */
    @Override
    public PersonVerifier getPersonCallBackByTag(String tag) {
      return new PersonVerifier() {
        @Override
        public DataVeryResult verifyPerson(String areaCode, PersonModel person) {
          return PassengerValidator.validate(person, 1);
        }
      };
    }
  }

  /**
   * A text is returned only when a PERSON_ERROR dialog was shown; if there is none, assertNotNull
   * fails the test before any cast or builder call.
   */
  private String saveAndGetMessage(PersonModel person) {
    CtripBaseActivityV2 activity = Robolectric.buildActivity(CtripBaseActivityV2.class).setup().get();
    CheckingPage page = new CheckingPage();
    // The host page is added by tag only, with no container or view, and before the editor, so it
    // is already in the manager when the editor takes it as target.
    activity.getSupportFragmentManager().beginTransaction().add(page, "page").commit();
    // Fragment commits are queued on the main looper; idling it runs them, so the fragment is
    // attached before the next step uses it.
    shadowOf(Looper.getMainLooper()).idle();

    Bundle arguments = new Bundle();
    arguments.putSerializable("PersonModel", person);
    arguments.putBoolean("isAdd", false);
    arguments.putInt("BusinessType", 149);
    PersonEditViewForUserInfoV2 editor = PersonEditViewForUserInfoV2.newInstance(arguments);
    // The target fragment links the editor to CheckingPage and its passenger verifier.
    editor.setTargetFragment(page, 0);
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, editor, editor.getTagName()).commit();
    shadowOf(Looper.getMainLooper()).idle();

    // The looper clock starts anew in each test while ClickUtil keeps the last tap's time, so an
    // earlier test's tap would make this one a "fast double click" that the save ignores.
    ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
    // The title's right button (id 4099) is the save button.
    CtripTitleView title = (CtripTitleView) editor.getView().findViewById(R.id.add_person_title);
    // onClick gets a new View carrying only the id 4099, which is what the title checks to treat a
    // click as the save button.
    View save = new View(activity);
    save.setId(4099);
    title.onClick(save);
    shadowOf(Looper.getMainLooper()).idle();

    // The save shows its error as a dialog fragment under the tag PERSON_ERROR; the text sits in
    // the builder serialized in the dialog's arguments, and creat() builds the model whose
    // getDialogContext returns it.
    Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("PERSON_ERROR");
    assertNotNull("no error dialog", dialog);
    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = (CtripDialogExchangeModel.CtripDialogExchangeModelBuilder) dialog
        .getArguments().getSerializable("CtripHDBaseDialogFragment");
    return builder.creat().getDialogContext();
  }

  @Test
  public void emptyNameShowsTheNameMessage() {
    // No name is set, while the card is fully filled, so the name is the only thing missing.
    PersonModel person = new PersonModel();
    person.inforID = 7;
    IDCardChildModel card = new IDCardChildModel();
    card.iDCardType = 2;
    card.idCardName = "护照";
    card.iDCardNo = "E12345678";
    person.idCardChildModel = card;
    // The card also goes into the operate list as a clone, so the list entry and idCardChildModel
    // are separate objects.
    person.iDCardOperateItemList.add(card.clone());

    String message = saveAndGetMessage(person);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_none_name), message);
  }

  @Test
  public void invalidIdCardShowsTheIdCardMessage() {
    PersonModel person = new PersonModel();
    person.inforID = 8;
    // A name and the nationality CN are set so the name check passes and the save reaches the ID
    // card check.
    person.nameCN = "张三";
    person.nationality = "CN";
    IDCardChildModel card = new IDCardChildModel();
    card.iDCardType = 1;
    card.idCardName = "身份证";
    // An identity card number that PassengerValidator is expected to reject.
    card.iDCardNo = "110101199013071234";
    person.idCardChildModel = card;
    person.iDCardOperateItemList.add(card.clone());

    String message = saveAndGetMessage(person);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_id_card), message);
  }
}
