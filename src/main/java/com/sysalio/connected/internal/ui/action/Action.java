/*
 * Holds an action's numeric id and its type, which the link, combined and RA actions in this
 * package pass up through super.
 */
package com.sysalio.connected.internal.ui.action;

import com.sysalio.connected.internal.ui.RhmiObject;

public class Action implements RhmiObject {

	private final int mId;
	private final ActionType mActionType;

	public Action(int id, ActionType actionType) {
		mId = id;
		mActionType = actionType;
	}

	@Override
	public int getId() {
		return mId;
	}

	public ActionType getType() {
		return mActionType;
	}
	
	@Override
	public String toString() {
		String toString = "";
		// A null type prints as UNDEF; for example OPEN with id 5 gives "open id = 5" plus a
		// newline.
		return toString + (mActionType != null ? mActionType.toString() : "UNDEF")
				+ " id = " + getId() + "\n";
	}

}
