/*
 * Shows the result of a contact lookup in two lists: known contacts and bare phone numbers. The
 * contact list arrives in the start bundle; onStart keeps the last non-null bundle, and onResume
 * rebuilds both adapters from it. Entries whose id is "-1" go to the number list and are dialed on
 * tap. Other entries go to the contact list, and tapping one starts another activity with that
 * contact under the CONTACT key, the key ContactDetailsCarActivity reads. onStop hides both lists
 * so the next resume decides their visibility again.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.hmi.adapter.ContactAdapter;
import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.ContactsManager;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;

import java.util.List;

public class ContactSearchCarActivity extends CarActivity {
    private static final Logger logger = Logger
            .getLogger("connected.calendar");

    private CarList mContactList;
    private CarLabel mWaitingLabel;
    private List<Contact> mContacts;
    private CarListAdapter<Contact> mContactAdapter;

    private CarList mNumberList;
    private CarListAdapter<String> mNumberAdapter;
    /**
     * Kept across starts so a resume without a new bundle redisplays the previous result.
     */
    private Bundle mLastBundle;

    @Override
    public int getStateId() {
        return CarR.Components.HST_CALENDAR_CONTACTBOOK_LOOKUP_RESULTS;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mWaitingLabel = (CarLabel) findWidgetById(CarR.Components.LBL_CALENDAR_CONTACTBOOK_LOOKUP_RESULTS_WAITING_ANIMATION);
        mContactList = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_CONTACTBOOK_LOOKUP_CONTACTS_LIST);
        mContactList.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList carList, int index) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.sysalio.connected.calendar.CONTACT",
                        mContactAdapter.getItem(index));
                // Sends the tapped contact as a parcelable under the CONTACT key; the logging
                // happens after the start call.
                startCarActivity(null, bundle);
                logger.d("open contact information: %s", mContactAdapter
                        .getItem(index).toString());
            }
        });
        mNumberList = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_CONTACTBOOK_LOOKUP_UNKNOWN_CONTACTS_LIST);
        mNumberList.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList carList, int index) {
                final ContactsManager manager = getCarApplication()
                        .getContactsManager();
                if (manager != null) {
                    // Items here are the name strings of "-1" entries, and each one is passed
                    // straight to callNumber. If there is no contacts manager, nothing is dialed.
                    manager.callNumber(mNumberAdapter.getItem(index));
                }
            }
        });
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);
        // A null bundle leaves the stored one in place rather than clearing it.
        if (bundle != null) {
            mLastBundle = bundle;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, not just on start, so returning from the details screen
        // repaints both lists.
        if (mLastBundle != null
                && mLastBundle
                        .containsKey("com.sysalio.connected.calendar.CONTACT_LIST")) {
            mContacts = mLastBundle
                    .getParcelableArrayList("com.sysalio.connected.calendar.CONTACT_LIST");

            mWaitingLabel.setVisible(true);
            mWaitingLabel.startWaitingAnimation();

            // New adapters on each resume stop entries from being added twice when the screen
            // resumes again.
            mContactAdapter = new ContactAdapter();
            mNumberAdapter = new TextCarListAdapter();

            // Entries with id "-1" are bare phone numbers without a contact
            for (Contact contactOverview : mContacts) {
                // Example: entries A (id "5") and B (id "-1"): A goes to the contact list, and B's
                // name goes to the number list.
                if (contactOverview.getId().equals("-1")) {
                    mNumberAdapter.addItem(contactOverview.getName());
                } else {
                    mContactAdapter.addItem(contactOverview);
                }
            }

            mContactList.setAdapter(mContactAdapter);
            mNumberList.setAdapter(mNumberAdapter);

            mWaitingLabel.stopWaitingAnimation();
            mWaitingLabel.setVisible(false);

            // Each list is shown only when it has rows. A result made only of "-1" entries shows
            // just the number list.
            mContactList.setVisible(mContactList.getCount() > 0);
            mNumberList.setVisible(mNumberList.getCount() > 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hiding here means a resume without the contact-list key leaves both lists hidden.
        mNumberList.setVisible(false);
        mContactList.setVisible(false);
    }
}
