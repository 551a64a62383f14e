// Stand-in for the phone's contacts app: its contacts provider (authority com.android.contacts: the contacts, and
// their phone numbers under data/phones), holding the few people of the phone's address book, and its picker, the
// screen an ACTION_PICK of the contacts opens: their names in a list; a tap hands the picked contact's uri back.
// The device stand-in (Phone) installs both at its start; a test may install them too.
package stubdevice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

public class Contacts extends ContentProvider {
    /** The phone's address book: name and number. */
    private static final String[][] PEOPLE = {{"Bob Lee", "012 345 678"}, {"Dara Sok", "097 765 4321"}, {"Chan Mony", "088 111 222"}};

    private SQLiteDatabase db;

    /** Puts the provider in place and lets the picker answer ACTION_PICK on the contacts. */
    public static void install(Application app) {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ComponentName picker = new ComponentName(app.getPackageName(), Picker.class.getName());
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(picker);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataScheme("content");
        pick.addDataAuthority(ContactsContract.AUTHORITY, null);
        pm.addIntentFilterForActivity(picker, pick);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT)");
        for (String[] person : PEOPLE) {
            ContentValues contact = new ContentValues();
            contact.put(ContactsContract.Contacts.DISPLAY_NAME, person[0]);
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, db.insert("contacts", null, contact));
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, person[1]);
            db.insert("phones", null, phone);
        }
        return true;
    }

    /** contacts, contacts/&lt;id&gt; and data/phones. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 2 && path.get(0).equals("contacts")) {
            return db.query("contacts", projection, "_id = ?", new String[] {path.get(1)}, null, null, sortOrder);
        }
        String table = path.equals(List.of("contacts")) ? "contacts" : path.equals(List.of("data", "phones")) ? "phones" : null;
        return table == null ? null : db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** The contacts app's picker: the names in a list (android:id/list). */
    public static class Picker extends ListActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Cursor people = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null,
                    ContactsContract.Contacts.DISPLAY_NAME);
            setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, people,
                    new String[] {ContactsContract.Contacts.DISPLAY_NAME}, new int[] {android.R.id.text1}, 0));
        }

        @Override
        protected void onListItemClick(ListView list, View v, int position, long id) {
            setResult(RESULT_OK, new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)));
            finish();
        }
    }
}
