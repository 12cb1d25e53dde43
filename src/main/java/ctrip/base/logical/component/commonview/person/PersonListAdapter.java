/*
 * Builds one row per entry of the fragment's personList: a name and the card type with its number.
 * In the passenger manager a row tap opens the editor. Everywhere else the row shows its check
 * state and sends taps to the fragment's shared personClickListener, unless the person is on the
 * black list. Every bind resets the row's listeners and visibility, because rows are recycled
 * between people.
 */
package ctrip.base.logical.component.commonview.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;

/**
 * Adapter over the fragment's personList; it reads the list live, so the list must not change
 * outside the UI thread. Selected people (indexOfSelected) show the checked icon, people on the
 * black list (indexOfBlack) can not be picked.
 */
public class PersonListAdapter extends BaseAdapter {

	final PersonListBaseFragment fragment;

	public PersonListAdapter(PersonListBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.personList.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.personList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not follow a person when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = fragment.inflater.inflate(R.layout.base_person_list_item, null);
			PersonItemHolder holder = new PersonItemHolder();
			holder.selectImage = (ImageView) convertView.findViewById(R.id.person_item_select_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.person_item_name);
			holder.cardText = (TextView) convertView.findViewById(R.id.person_item_card);
			holder.editButton = convertView.findViewById(R.id.button_person_item_edit);
			// The holder is stored under a keyed tag because the plain tag is taken by the row's
			// PersonModel below.
			convertView.setTag(R.id.person_item_name, holder);
		}
		PersonItemHolder holder = (PersonItemHolder) convertView.getTag(R.id.person_item_name);
		final PersonModel model = fragment.personList.get(position);

		// The name is the first non-empty of nameFinal, the inland display name, nameCN and
		// nameEN. For example, with the first three empty, nameEN is shown.
		String name = model.nameFinal;
		if (StringUtil.isEmpty(name)) {
			name = model.getInlandDispalyName();
		}
		if (StringUtil.isEmpty(name)) {
			name = StringUtil.isEmpty(model.nameCN) ? model.nameEN : model.nameCN;
		}
		holder.nameText.setText(name);
		// The card line is cleared when there is no number, so a recycled row does not keep the
		// previous person's card.
		if (model.idCardChildModel != null && !StringUtil.isEmpty(model.idCardChildModel.iDCardNo)) {
			holder.cardText.setText(model.idCardChildModel.idCardName + " " + model.idCardChildModel.iDCardNo);
		} else {
			holder.cardText.setText("");
		}

		// The passenger manager (PersonListForUserInfo) selects nobody: its rows open the editor.
		if (fragment instanceof PersonListForUserInfo) {
			holder.selectImage.setVisibility(View.GONE);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					CtripActionLogUtil.logTrace("o_widget_person_selected", model.nameFinal);
					// Fast repeated taps are dropped, so only one editor opens.
					if (!ClickUtil.isFastDoubleClick()) {
						fragment.editPerson(model.clone(), false);
					}
				}
			});
		} else {
			holder.selectImage.setVisibility(View.VISIBLE);
			holder.selectImage.setImageResource(fragment.getCheckDrawableId());
			// indexOfSelected returns -1 for a person who is not picked, which leaves the icon
			// unselected.
			holder.selectImage.setSelected(fragment.indexOfSelected(model) != -1);
			// The row carries its person, which personClickListener reads back from the tag.
			convertView.setTag(model);
			// Both branches set the listener explicitly. A recycled row that was blocked before is
			// enabled again here, and a blocked row loses any earlier listener.
			if (fragment.indexOfBlack(model) == -1) {
				convertView.setEnabled(true);
				convertView.setOnClickListener(fragment.personClickListener);
			} else {
				convertView.setEnabled(false);
				convertView.setOnClickListener(null);
			}
		}

		// The edit button's listener is replaced on every bind so that it captures this row's
		// model, not the one the row showed before.
		holder.editButton.setVisibility(fragment.editable ? View.VISIBLE : View.GONE);
		holder.editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!ClickUtil.isFastDoubleClick()) {
					// A clone is passed so edits do not change the list entry until saved.
					fragment.editPerson(model.clone(), false);
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches the row's views so getView avoids repeated findViewById calls.
	 */
	static class PersonItemHolder {
		ImageView selectImage;
		TextView nameText;
		TextView cardText;
		View editButton;
	}
}
