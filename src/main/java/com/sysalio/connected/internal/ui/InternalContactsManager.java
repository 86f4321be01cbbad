/*
 * Turns contact requests into car action events: each method passes its text to
 * InternalApplication.triggerActionEvent with a CALL or LOOKUP action type, and phone-number and
 * email lookups share the LOOKUP type.
 */
package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.ui.ContactsManager;

/**
 * Default implementation of {@link ContactsManager}.
 */
public class InternalContactsManager implements ContactsManager {

   private final InternalApplication mInternalApplication;

   public InternalContactsManager(InternalApplication application) {
      mInternalApplication = application;
   }

   @Override
   public final void callNumber(String number) {
      // Throws CarUiException when the UI description defines no action event for the CALL type.
      mInternalApplication.triggerActionEvent(ActionType.CALL, number);
   }

   @Override
   public final void lookupPhoneNumber(String phoneNumber) {
      mInternalApplication.triggerActionEvent(ActionType.LOOKUP, phoneNumber);
   }

   @Override
   public final void lookupEmailAddress(String emailAddress) {
      mInternalApplication.triggerActionEvent(ActionType.LOOKUP, emailAddress);
   }

}
