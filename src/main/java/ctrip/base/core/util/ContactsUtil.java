/*
 * getContactId turns a picked contact's uri into its id. The other three getters look that id up
 * through queryFirst, and each reads only the first matching row. Every cursor is closed in
 * finally, and any exception is logged and treated as no result.
 */
package ctrip.base.core.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Reads a contact picked from the phone's address book: its id, name, first phone number and
 * first postal address.
 */
public class ContactsUtil {

	/** The contact id of a picked contact's uri, or -1 when it can't be read. */
	public static long getContactId(Context context, Uri contactUri) {
		// -1 marks "no id". queryFirst rejects negative ids, so after a failed lookup the other
		// getters return their empty values.
		long contactId = -1;
		if (context == null || contactUri == null) {
			return contactId;
		}
		Cursor cursor = null;
		try {
			// The picker's uri is queried only for the _ID column.
			cursor = context.getContentResolver().query(contactUri, new String[] { ContactsContract.Contacts._ID }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				contactId = cursor.getLong(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return contactId;
	}

	public static String getContactName(Context context, long contactId) {
		String[] row = queryFirst(context, ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts.DISPLAY_NAME },
				ContactsContract.Contacts._ID + "=?", contactId);
		// When there is no row, the result is "". A row whose name column is null returns null.
		return row == null ? "" : row[0];
	}

	public static String getContactPhone(Context context, long contactId) {
		String[] row = queryFirst(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER }, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", contactId);
		// Spaces and hyphens are stripped, so "12-34 56" becomes "123456". A null number gives "".
		return row == null || row[0] == null ? "" : row[0].replace(" ", "").replace("-", "");
	}

	/** The contact's first postal address as {street, postcode}, or null when it has none. */
	public static String[] getContactAddress(Context context, long contactId) {
		// The row follows the column order: [0] is the street and [1] the postcode, and either can
		// be null.
		return queryFirst(context, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.StructuredPostal.STREET, ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE },
				ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + "=?", contactId);
	}

	private static String[] queryFirst(Context context, Uri uri, String[] columns, String selection, long contactId) {
		if (context == null || contactId < 0) {
			return null;
		}
		String[] row = null;
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			// The id is bound as the argument of the "=?" selection. The sort order is null, so
			// "first" means the provider's default order.
			cursor = resolver.query(uri, columns, selection, new String[] { String.valueOf(contactId) }, null);
			if (cursor != null && cursor.moveToFirst()) {
				// The row's length follows the columns asked for, so each caller indexes it by its
				// own column order.
				row = new String[columns.length];
				for (int i = 0; i < columns.length; i++) {
					row[i] = cursor.getString(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return row;
	}
}
