/*
 * Shows one contact's name header and phone numbers, looked up from the contact passed in the
 * start bundle; tapping a number dials it. onCreate binds the widgets and the dial listener, and
 * onStart builds fresh adapters from the contact's details and makes the lists visible. The dial
 * listener reads mPhonesAdapter by row index, so it relies on onStart having filled that adapter.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.business.ContactDao;
import com.sysalio.connected.calendar.hmi.adapter.ContactDetailsHeaderAdapter;
import com.sysalio.connected.calendar.hmi.adapter.ContactPhonesAdapter;
import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.calendar.model.ContactDetails;
import com.sysalio.connected.calendar.model.PhoneNumber;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.ContactsManager;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;

public class ContactDetailsCarActivity extends CarActivity {

    /**
     * Holds exactly one item, the looked-up details, shown as the name header.
     */
    private CarListAdapter<ContactDetails> mHeaderAdapter;
    /**
     * Rebuilt on every start with a contact. Row index in the phone list equals item index here.
     */
    private CarListAdapter<PhoneNumber> mPhonesAdapter;
    private CarList mContactNameList;
    private CarList mContactPhonesList;
    private CarLabel mContactSourceLabel;
    private CarLabel mWaitingLabel;

    @Override
    public void onCreate() {
        super.onCreate();

        mWaitingLabel = (CarLabel) findWidgetById(CarR.Components.LBL_CALENDAR_CONTACTBOOK_CONTACT_DETAILS_WAITING_ANIMATION);
        mContactSourceLabel = (CarLabel) findWidgetById(CarR.Components.LBL_CALENDAR_CONTACT_SOURCE_WARNING);
        mContactNameList = (CarList) findWidgetById(CarR.Components.LST_CONTACT_DETAILS_NAME);
        mContactPhonesList = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_CONTACT_DETAILS_PHONE_NUMBERS);
        mContactPhonesList.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList carList, int index) {
                final ContactsManager manager = getCarApplication().getContactsManager();
                // Without a contacts manager the tap is ignored.
                if (manager != null) {
                    manager.callNumber(mPhonesAdapter.getItem(index).getNumber());
                }
            }
        });
    }

    @Override
    public int getStateId() {
        return CarR.Components.HST_CALENDAR_CONTACTBOOK_CONTACT_DETAILS;
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        // Without a contact under this key nothing is loaded, and the widgets keep whatever state
        // they had before.
        if (bundle != null && bundle.containsKey("com.sysalio.connected.calendar.CONTACT")) {
            // The lookup below runs synchronously in this call, so the animation is started and
            // stopped within the same onStart.
            mWaitingLabel.startWaitingAnimation();
            mWaitingLabel.setVisible(true);

            Contact contact = bundle.getParcelable("com.sysalio.connected.calendar.CONTACT");
            // A new DAO is created per start, using the application's Android context.
            ContactDao contactDao = new ContactDao(getCarApplication().getAndroidContext());
            ContactDetails details = contactDao.getContactDetails(contact);

            mHeaderAdapter = new ContactDetailsHeaderAdapter();
            mHeaderAdapter.addItem(details);
            mContactNameList.setAdapter(mHeaderAdapter);

            mPhonesAdapter = new ContactPhonesAdapter();
            mPhonesAdapter.addItems(details.getNumbers());
            mContactPhonesList.setAdapter(mPhonesAdapter);

            // The source label and both lists are shown only after their adapters are set.
            mContactSourceLabel.setVisible(true);
            mContactPhonesList.setVisible(true);
            mContactNameList.setVisible(true);

            mWaitingLabel.stopWaitingAnimation();
            mWaitingLabel.setVisible(false);
        }
    }

}
