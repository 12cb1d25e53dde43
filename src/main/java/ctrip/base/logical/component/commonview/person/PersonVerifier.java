/*
 * Base verifier whose hooks take an areaCode and do nothing: the selection, toggle, add and edit
 * hooks are empty, checkDuplicate always returns false and verifyPerson always returns null.
 */
package ctrip.base.logical.component.commonview.person;

import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.widget.DataVeryResult;

import java.util.ArrayList;

public class PersonVerifier {
    public void onSelectIndex(String areaCode, int index) {

    }

    public void onToggle(String areaCode, boolean isSelect) {

    }

    public boolean checkDuplicate(String areaCode, ArrayList<PersonModel> person) {
        return false;
    }

    public void onPersonAdded(String areaCode, PersonModel person) {

    }

    public void onPersonEdited(String areaCode, PersonModel person) {

    }

    public DataVeryResult verifyPerson(String areaCode, PersonModel person){
        return null;
    }
}
