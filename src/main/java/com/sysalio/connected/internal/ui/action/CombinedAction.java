/*
 * Groups child actions under one id and a synchronized flag; the two id getters scan the children
 * in iteration order and report the first HmiAction's model id or the first RaAction's id,
 * returning 0 when no such child exists.
 */
package com.sysalio.connected.internal.ui.action;

import com.sysalio.connected.internal.ui.RhmiObjects;

public class CombinedAction extends Action {

	private final boolean isSynchronized;
	private RhmiObjects<Action> mActions;

	public CombinedAction(int id, ActionType type, RhmiObjects<Action> actions, boolean isSynchronized) {
		super(id, type);
		mActions = actions;
		this.isSynchronized = isSynchronized;
	}

	public RhmiObjects<Action> getActions() {
		return mActions;
	}

	public Action getAction(int actionId) {
		return mActions.findObjectById(actionId);
	}

	public void setActions(RhmiObjects<Action> childActions) {
		// Builds a new RhmiObjects from the argument, whereas the constructor keeps the reference
		// it is given.
		mActions = new RhmiObjects<Action>(childActions);
	}

	public String toString() {
		String toString = super.toString();
		// The group's own line comes first, followed by each child's text in iteration order.
		for (Action action : mActions) {
			toString += action.toString();
		}
		return toString;
	}

	public int getTargetModelId() {
		// 0 is the not-found result, matching WidgetManager.checkModel, which treats model id 0 as
		// undefined.
		int targetModelId = 0;
		for (Action hmiAction : mActions) {
			if (hmiAction instanceof HmiAction) {
				targetModelId = ((HmiAction) hmiAction).getModelId();
				break;
			}
		}
		return targetModelId;
	}

	public int getRaActionId() {
		int raActionId = 0;
		for (Action raAction : mActions) {
			if (raAction instanceof RaAction) {
				raActionId = raAction.getId();
				break;
			}
		}
		return raActionId;
	}

    public boolean isSynchronized() {
        return isSynchronized;
    }

}
