/*
 * Every bridge method logs the command and moves its work to the UI thread with runOnUiThread.
 * Each picker keeps the page's callback tag in a field until it answers, then resets it to an
 * empty string. Only one contact pick and one invoice pick can therefore be waiting at a time, and
 * a second call before the first answer overwrites the tag. Business jobs are tried in array order
 * through a chain of listener calls; a job answering Not_Exist passes the request to the next.
 */
package ctrip.android.view.h5.plugin;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.webkit.JavascriptInterface;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleChangeListener;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.foundation.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Business_a: native pickers for a page. chooseContactFromAddressbook opens the phone's contacts
 * (the container gets the pick as REQUEST_CODE_obtain_contacts and hands it to
 * callbackAddressToHybrid); chooseInvoiceTitle shows the saved invoice titles over the page (back
 * closes it and the page gets an empty title through emptyInvoiceTitleCallback); doBusinessJob
 * hands a business code (argument businessCode, its data in param) to the native jobs, the first
 * job that knows the code answers.
 */
public class H5BusinessPlugin extends H5Plugin {
	public static final String TAG = "Business_a";
	private String contactCallbackTagName = "";
	private String invoiceTitleCallbackTagName = "";
	/**
	 * Order matters: the first job that answers anything other than Not_Exist ends the search.
	 */
	private final H5BusinessJob[] businessJobs = new H5BusinessJob[] { new H5PaymentBusinessJob() };

	public H5BusinessPlugin(H5Container container) {
		super(container);
	}

	@JavascriptInterface
	public void chooseContactFromAddressbook(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				contactCallbackTagName = command.getCallbackTagName();
				Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
				try {
					h5Container.startActivityForResult(intent, H5Container.REQUEST_CODE_obtain_contacts);
				} catch (Exception e) {
					// Starting the picker can fail, for example when no app handles ACTION_PICK;
					// the page then gets the not-picked error at once.
					callbackAddressToHybrid(null);
				}
			}
		});
	}

	/**
	 * Answers the contact pick: {"name": ..., "phoneList": [...]}, or an error when nothing was
	 * picked.
	 */
	public void callbackAddressToHybrid(Uri contactData) {
		// Read and cleared first, so a second answer for the same pick goes to an empty tag
		// instead of the page's callback.
		String tagName = contactCallbackTagName;
		contactCallbackTagName = "";
		if (contactData == null) {
			callBackToH5(tagName, "(-201)未选择联系人", null);
			return;
		}
		String name = "";
		JSONArray phoneList = new JSONArray();
		Cursor contactCursor = null;
		Cursor phoneCursor = null;
		try {
			contactCursor = h5Container.getContentResolver().query(contactData, null, null, null, null);
			// No row for the picked contact still answers success, with an empty name and phone
			// list.
			if (contactCursor != null && contactCursor.moveToFirst()) {
				String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
				name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				// Phone numbers live in their own table, matched by the contact's _ID; every
				// number is added, duplicates included.
				phoneCursor = h5Container.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);
				while (phoneCursor != null && phoneCursor.moveToNext()) {
					phoneList.put(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
				}
			}
			JSONObject result = new JSONObject();
			result.put("name", name == null ? "" : name);
			result.put("phoneList", phoneList);
			callBackToH5(tagName, result);
		} catch (Exception e) {
			// Any exception while querying, such as a missing contacts permission, answers -202.
			callBackToH5(tagName, "(-202)读取联系人失败", null);
		} finally {
			if (contactCursor != null)
				contactCursor.close();
			if (phoneCursor != null)
				phoneCursor.close();
		}
	}

	@JavascriptInterface
	public void chooseInvoiceTitle(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				invoiceTitleCallbackTagName = command.getCallbackTagName();
				Bundle bundle = new Bundle();
				bundle.putInt("key_of_show_type", InvoiceTitleListBaseFragment.ShowType.SELECT.ordinal());
				final InvoiceTitleListBaseFragment fragment = InvoiceTitleListBaseFragment.newInstance(bundle);
				fragment.setListener(new InvoiceTitleChangeListener() {
					@Override
					public void onTitleSaved(String title) {
						// Closes the list and drops the container's reference before the page gets
						// the chosen title.
						FragmentUtil.removeFragmentByTag(h5Container.getSupportFragmentManager(), fragment.getTagName());
						h5Container.setInvoiceTitleFragment(null);
						callbackInvoiceTitle(title);
					}

					@Override
					public void onTitleDeleted(String title) {
					}
				});
				FragmentUtil.addFragment(h5Container.getSupportFragmentManager(), fragment, fragment.getTagName());
				// The container keeps the shown fragment until a title is saved.
				h5Container.setInvoiceTitleFragment(fragment);
			}
		});
	}

	final void callbackInvoiceTitle(String title) {
		String tagName = invoiceTitleCallbackTagName;
		invoiceTitleCallbackTagName = "";
		try {
			JSONObject result = new JSONObject();
			// A null or empty title is sent as "".
			result.put("title", StringUtil.isEmpty(title) ? "" : title);
			callBackToH5(tagName, result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The invoice title list was closed with back: the page gets an empty title.
	 */
	public void emptyInvoiceTitleCallback() {
		callbackInvoiceTitle("");
	}

	@JavascriptInterface
	public void doBusinessJob(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject args = command.getArgumentsDict();
				// Missing arguments give an empty business code and an empty param object, so jobs
				// never receive a null param.
				String businessCode = args == null ? "" : args.optString("businessCode", "");
				JSONObject param = args == null ? null : args.optJSONObject("param");
				doBusinessJob(0, businessCode, param == null ? new JSONObject() : param, command.getCallbackTagName());
			}
		});
	}

	/**
	 * Tries businessJobs[jobIndex] and moves on only from its listener. With the one job in the
	 * array, index 0 is asked first. If it answers Not_Exist, index 1 is past the end of the
	 * array, so the page gets -201.
	 */
	final void doBusinessJob(final int jobIndex, final String businessCode, final JSONObject param, final String tagName) {
		if (jobIndex >= businessJobs.length) {
			callBackToH5(tagName, "(-201)业务代码不存在", null);
			return;
		}
		businessJobs[jobIndex].doBusinessJob(businessCode, h5Container, param, new H5BusinessJob.BusinessResultListener() {
			@Override
			public void businessResult(H5BusinessJob.eBusinessResultCode resultCode, JSONObject result, String errorInfo) {
				if (resultCode == H5BusinessJob.eBusinessResultCode.BusinessResultCode_Sucess) {
					callBackToH5(tagName, result);
				} else if (resultCode == H5BusinessJob.eBusinessResultCode.BusinessResultCode_BusinessCode_Not_Exist) {
					doBusinessJob(jobIndex + 1, businessCode, param, tagName);
				} else {
					// Fail answers -202 with errorInfo appended (nothing when null) and still
					// passes the job's result along.
					callBackToH5(tagName, "(-202)" + (errorInfo == null ? "" : errorInfo), result);
				}
			}
		});
	}
}
