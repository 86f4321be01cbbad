/*
 * Link action that adds a target id and passes 0 as its result action id.
 */
package com.sysalio.connected.internal.ui.action;

public class HmiAction extends LinkAction {

	private final int mTargetId;

	public HmiAction(int id, int modelId, ActionType actionType, int targetId) {
		super(id, modelId, actionType, 0);
		mTargetId = targetId;
	}

	public int getTargetId() {
		return mTargetId;
	}
	
	public String toString() {
		// The target id line follows the model and type lines.
		String toString = super.toString();
		return toString + " targetId = " + getTargetId() + "\n";
	}

}
