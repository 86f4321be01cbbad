/*
 * Plain action with no extra state; CombinedAction.getRaActionId looks for it.
 */
package com.sysalio.connected.internal.ui.action;

public class RaAction extends Action {

	public RaAction(int id, ActionType actionType) {
		super(id, actionType);
	}
}
