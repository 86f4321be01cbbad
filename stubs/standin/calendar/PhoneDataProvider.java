/*
 * Stand-in for the phone's calendar and contacts providers (CalendarContract, authority
 * com.android.calendar, and ContactsContract, authority com.android.contacts), which the Android
 * host (Robolectric) does not have. It keeps the rows in an in-memory SQLite database under the
 * tables and column names of those contracts that the calendar car app reads: calendars, events,
 * attendees, contacts, data/phones and data/emails. A contact's has_phone_number and the
 * display_name of its phones and e-mail addresses are derived as Android does.
 *
 * Register it for both authorities, e.g. Robolectric.setupContentProvider(PhoneDataProvider.class,
 * CalendarContract.AUTHORITY) and (..., ContactsContract.AUTHORITY), then fill it with
 * ContentResolver.insert or with load(resolver, json) from a file such as
 * src/test/resources/calendar/phone-data.json.
 */
package standin.calendar;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class PhoneDataProvider extends ContentProvider {

    private static final String[] SCHEMA = {
            "CREATE TABLE calendars (_id INTEGER PRIMARY KEY, account_name TEXT,"
                    + " calendar_displayName TEXT, sync_events INTEGER DEFAULT 1)",
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT,"
                    + " dtstart INTEGER, dtend INTEGER, eventLocation TEXT, description TEXT,"
                    + " allDay INTEGER DEFAULT 0, rrule TEXT, exrule TEXT, rdate TEXT, exdate TEXT,"
                    + " duration TEXT, lastDate INTEGER, eventStatus INTEGER,"
                    + " deleted INTEGER DEFAULT 0, original_id INTEGER)",
            "CREATE TABLE attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName TEXT,"
                    + " attendeeEmail TEXT, attendeeRelationship INTEGER, attendeeIdentity TEXT,"
                    + " attendeeIdNamespace TEXT)",
            "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, display_name TEXT)",
            "CREATE TABLE phone (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT,"
                    + " data2 INTEGER)",
            "CREATE TABLE email (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT)",
            "CREATE VIEW contacts AS SELECT _id, display_name, EXISTS (SELECT 1 FROM phone"
                    + " WHERE contact_id = raw_contacts._id) AS has_phone_number FROM raw_contacts",
            "CREATE VIEW phones AS SELECT phone.*, display_name FROM phone"
                    + " JOIN raw_contacts ON raw_contacts._id = contact_id",
            "CREATE VIEW emails AS SELECT email.*, display_name FROM email"
                    + " JOIN raw_contacts ON raw_contacts._id = contact_id" };

    private SQLiteDatabase mDatabase;

    @Override
    public boolean onCreate() {
        mDatabase = SQLiteDatabase.create(null);
        for (String statement : SCHEMA) {
            mDatabase.execSQL(statement);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return mDatabase.query(uri.getLastPathSegment(), projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    /** Contacts, phones and e-mail addresses are written to the tables behind their views. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getLastPathSegment();
        if ("contacts".equals(table)) {
            table = "raw_contacts";
        } else if ("phones".equals(table) || "emails".equals(table)) {
            table = table.substring(0, table.length() - 1);
        }
        return ContentUris.withAppendedId(uri, mDatabase.insertOrThrow(table, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only provider");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only provider");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts the rows of a JSON object whose keys are the paths above (e.g. "events",
     * "data/phones") and whose values are arrays of rows (column to value). Times in dtstart and
     * dtend may be given as ISO text, e.g. "2024-05-06T09:00Z". A "places" key is the geocoder's
     * (the start's), not a provider's, and is left out.
     */
    public static void load(ContentResolver resolver, String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        for (Iterator<String> paths = data.keys(); paths.hasNext();) {
            String path = paths.next();
            if (path.equals("places")) {
                continue;
            }
            String authority = path.matches("calendars|events|attendees") ? "com.android.calendar"
                    : "com.android.contacts";
            Uri uri = Uri.parse("content://" + authority + "/" + path);
            JSONArray rows = data.getJSONArray(path);
            for (int i = 0; i < rows.length(); i++) {
                resolver.insert(uri, toValues(rows.getJSONObject(i)));
            }
        }
    }

    private static ContentValues toValues(JSONObject row) throws JSONException {
        ContentValues values = new ContentValues();
        for (Iterator<String> columns = row.keys(); columns.hasNext();) {
            String column = columns.next();
            Object value = row.get(column);
            if (value instanceof String && column.matches("dtstart|dtend")) {
                values.put(column, DateTime.parse((String) value).getMillis());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value == JSONObject.NULL) {
                values.putNull(column);
            } else {
                values.put(column, value.toString());
            }
        }
        return values;
    }
}
