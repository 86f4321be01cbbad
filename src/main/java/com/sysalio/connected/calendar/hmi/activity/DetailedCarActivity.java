/*
 * Shows one calendar event taken from the start bundle. The screen has a header title, lists for
 * title, location, start and end time, and notes, and toolbar buttons for contacts, attendees,
 * navigation and text-to-speech readout. onCreate binds the widgets, fetches the capability
 * service and hides the readout button when TTS is missing. onInitialize caches whether navigation
 * is available. onStart fills everything from the EVENT key and wires each enabled button to start
 * another activity with a bundle. The contact and attendee lists are held in fields because their
 * click listeners read them later.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.calendar.hmi.CarR;
import com.sysalio.connected.calendar.business.ContactDao;
import com.sysalio.connected.calendar.hmi.adapter.DateCarListAdapter;
import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.model.EventDate;
import com.sysalio.connected.internal.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;
import com.sysalio.connected.util.hmi.ToolbarButtonHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

public class DetailedCarActivity extends CarActivity {
    private static final Logger sLogger = Logger
            .getLogger("connected.calendar");

    private CarToolbarButton mAttendeeButton;

    private CarToolbarButton mContactButton;

    private CarToolbarButton mReadoutButton;

    private CarToolbarButton mNavigationButton;

	private CarList mLocationList;

	private CarListAdapter<String> mLocationAdapter;

	private CarList mTitleList;

	private CarListAdapter<String> mTitleAdapter;

    private CarList mDateList;

    private CarListAdapter<EventDate> mDateAdapter;

    /**
     * Passed to the next activity on attendee click. The cast there to ArrayList means getContacts
     * must return an ArrayList, or the click throws ClassCastException.
     */
    private List<Contact> mListAttendee;

    /**
     * Contacts found from the event's description, passed on with the same ArrayList cast as the
     * attendees.
     */
    private List<Contact> mListContact;

    private CarList mNotes;

    private CarListAdapter<String> mNoteAdapter;

    private CapabilityManager mCapabilityManager;

    /**
     * Cached in onInitialize. onStart needs both this flag and the live capability check to be
     * true before enabling navigation.
     */
    private boolean mIsNavigationAvailable;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationList = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_DETAILED_VIEW_EVENT_LOCATION);
        mDateList = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_DETAILED_VIEW_EVENT_DATE);
        mTitleList = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_DETAILED_VIEW_EVENT_TITLE);

        mNotes = (CarList) findWidgetById(CarR.Components.LST_CALENDAR_DETAILED_VIEW_EVENT_NOTES);

        mAttendeeButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_CALENDAR_DETAILED_VIEW_ATTENDEES_DETAILS);
        mContactButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_CALENDAR_DETAILED_VIEW_CONTENT_DETAILS);
        mReadoutButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_CALENDAR_DETAILED_VIEW_TTS_READOUT);
        mNavigationButton = (CarToolbarButton) findWidgetById(CarR.Components.BTN_CALENDAR_DETAILED_VIEW_STARTGUIDANCE);

        // Looked up by service name and cast; onStart reuses the same instance for the navigation
        // and TTS checks.
        mCapabilityManager = (CapabilityManager) getCarApplication()
                .getService("CAR_CAPABILITIES_SERVICE");

        // The readout button is hidden once here. onStart only attaches its click listener when
        // TTS is available.
        if (!mCapabilityManager.isTTSAvailable()) {
            ToolbarButtonHelper.hideToolbarButton(mReadoutButton);
        }
    }

    @Override
    public int getStateId() {
        return CarR.Components.HST_CALENDAR_DETAILED_VIEW;
    }

    @Override
    public void onInitialize() {
    	super.onInitialize();
    	
    	final CapabilityManager capabilityManager = (CapabilityManager) getCarApplication().getService("CAR_CAPABILITIES_SERVICE");
        mIsNavigationAvailable = capabilityManager.isNavigationAvailable();
    }
    
    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        if (bundle != null
                && bundle.containsKey("com.sysalio.connected.calendar.EVENT")) {
            final Event event = bundle
                    .getParcelable("com.sysalio.connected.calendar.EVENT");
            sLogger.d("Event %s", event);

            // The widget whose id is this screen's state id is the screen view itself, so setText
            // on it sets the header.
            final CarView view = (CarView) findWidgetById(getStateId());
            final String title = event.getTitle();
            // A null or empty title puts the no-subject text in the header. An empty, non-null title still
            // adds one empty row to the title list below.
            if (TextUtils.isEmpty(title)) {
                view.setText(CarR.Text.SID_ADDRESSBOOK_MAIN_OFFICE_CALENDAR_APPOINTMENT_NO_SUBJECT);
            } else {
                view.setText(title);
            }

            mLocationAdapter = new TextCarListAdapter();
            // A null location leaves the location list empty; the same holds for notes below.
            if (event.getLocation() != null) {
                mLocationAdapter.addItem(event.getLocation());
            }
            mLocationList.setAdapter(mLocationAdapter);

            mTitleAdapter = new TextCarListAdapter();
            if (title != null) {
                mTitleAdapter.addItem(title);
            }
            mTitleList.setAdapter(mTitleAdapter);

            mDateAdapter = new DateCarListAdapter(getCarApplication()
                    .getAndroidContext(), true);
            // Two rows in fixed order: start time, then end time, each tagged with its label text
            // id.
            mDateAdapter.addItem(new EventDate(
                    CarR.Text.SID_ADDRESSBOOK_OFFICE_CALENDAR_APPOINTMENT_CONTENT_START_TIME, event
                            .getStartTimeAsDateTime()));
            mDateAdapter.addItem(new EventDate(CarR.Text.SID_ADDRESSBOOK_OFFICE_CALENDAR_APPOINTMENT_CONTENT_END_TIME,
                    event.getEndTimeAsDateTime()));
            mDateList.setAdapter(mDateAdapter);

            mNoteAdapter = new TextCarListAdapter();
            if (event.getDescription() != null) {
                mNoteAdapter.addItem(event.getDescription());
            }
            mNotes.setAdapter(mNoteAdapter);

            final ContactDao contactDao = new ContactDao(getCarApplication()
                    .getAndroidContext());

            // The raw description is passed even when it is null. The result drives whether the
            // contact button is usable.
            mListContact = contactDao.getContacts(event.getDescription());

            // With no contacts, the button is disabled but its visibility is not changed, so it
            // keeps whatever visibility it already had.
            if (mListContact.size() > 0) {
                mContactButton.setVisible(true);
                mContactButton.setEnabled(true);
                mContactButton.setSelectable(true);
            } else {
                mContactButton.setEnabled(false);
                mContactButton.setSelectable(false);
            }
            // The listener is attached even when the button is disabled, so re-enabling it
            // elsewhere would work without re-wiring.
            mContactButton
                    .setOnClickListener(new CarButton.OnClickListener() {
                        @Override
                        public void onClick(CarButton button) {
                            final Bundle extras = new Bundle();
                            extras.putParcelableArrayList(
                                    "com.sysalio.connected.calendar.CONTACT_LIST",
                                    (ArrayList<? extends Parcelable>) mListContact);
                            startCarActivity(null, extras);

                            sLogger.d("use contacts from Event: %s",
                                    mListContact.toArray().toString());

                        }
                    });

            // Attendees come from the whole event, unlike the contacts above, which come from the
            // description text only.
            mListAttendee = contactDao.getContacts(event);
            if (mListAttendee.size() > 0) {
                mAttendeeButton.setVisible(true);
                mAttendeeButton.setEnabled(true);
                mAttendeeButton.setSelectable(true);
            } else {
                mAttendeeButton.setEnabled(false);
                mAttendeeButton.setSelectable(false);
            }
            mAttendeeButton
                    .setOnClickListener(new CarButton.OnClickListener() {
                        @Override
                        public void onClick(CarButton button) {
                            final Bundle extras = new Bundle();
                            extras.putParcelableArrayList(
                                    "com.sysalio.connected.calendar.CONTACT_LIST",
                                    (ArrayList<? extends Parcelable>) mListAttendee);
                            startCarActivity(null, extras);

                            sLogger.d("use Attendees from Event: %s",
                                    mListAttendee.toArray().toString());
                        }
                    });

            // Navigation availability and location available so display the button
            if (LocalizationManager
                    .isGoogleUsageAllowed(LocalizationManager
                            .getCountryOfActivation(getCarApplication()
                                    .getAndroidContext()))
                    && Connected.sBrand != CarBrand.MINI
                    && mCapabilityManager.isNavigationAvailable()) {
                // Reached only when the activation country allows Google usage, the brand is not
                // MINI and the capability service reports navigation. Enabling also needs the
                // cached flag and a non-empty location, so a location of "" gives a disabled
                // button that is still shown.
                if (mIsNavigationAvailable && !Strings.isNullOrEmpty(event.getLocation())) {
                    mNavigationButton.setEnabled(true);
                    mNavigationButton.setSelectable(true);
                    mNavigationButton
                            .setOnClickListener(new CarButton.OnClickListener() {
                                @Override
                                public void onClick(CarButton button) {
                                    final Bundle extras = new Bundle();
                                    extras.putParcelable("com.sysalio.connected.calendar.EVENT",
                                            event);
                                    startCarActivity(null, extras);
                                }
                            });
                } else {
                    mNavigationButton.setEnabled(false);
                    mNavigationButton.setSelectable(false);
                }
            } else {
                // Any failed outer condition calls hideNavigationButton, which changes the image
                // and tooltip as well, unlike the disabled-only branch above.
                hideNavigationButton();
            }

            // Readout forwards the exact bundle this screen received, event included, to
            // TextToSpeechCarActivity.
            if (mCapabilityManager.isTTSAvailable()) {
                mReadoutButton
                        .setOnClickListener(new CarButton.OnClickListener() {
                            @Override
                            public void onClick(CarButton button) {
                                startCarActivity(TextToSpeechCarActivity.class,
                                        bundle);
                            }
                        });
            }
        }
    }
    
    /**
     * Sets the image and tooltip ids to -1 and disables the button, without calling setVisible.
     */
    private void hideNavigationButton() {
        mNavigationButton.setImage(-1);
        mNavigationButton.setToolTipText(-1);
        mNavigationButton.setEnabled(false);
        mNavigationButton.setSelectable(false);
    }
}
