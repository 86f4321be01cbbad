/*
 * Action tied to a model id and a result action id, plus a Model object attached later through
 * setLinkModel; for exact LinkAction instances, WidgetManager.linkActionEvent resolves the model
 * id and sets both links when an ActionEvent is added.
 */
package com.sysalio.connected.internal.ui.action;

import com.sysalio.connected.internal.ui.model.Model;

public class LinkAction extends Action {

    private final int mModelId;
    private final int mResultActionId;

    private final ActionType mLinkActionType;
    /**
     * Stays null until setLinkModel runs; WidgetManager.findModelIdForActionEvent then returns 0.
     */
    private Model mLinkModel;

    public LinkAction(int id, int modelId, ActionType actionType, int resultActionId) {
        super(id, actionType);
        mModelId = modelId;
        // Same value the base class stores, so getLinkActionType and getType agree.
        mLinkActionType = actionType;
        mResultActionId = resultActionId;
    }

    public int getModelId() {
        return mModelId;
    }

    public ActionType getLinkActionType() {
        return mLinkActionType;
    }

    public String toString() {
        String toString = super.toString();
        toString += " modelId = " + getModelId() + "\n";
        if (mLinkActionType != null) {
            toString += " actionType = " + mLinkActionType.toString() + "\n";
        }
        return toString;
    }

    public void setLinkModel(Model linkModel) {
        mLinkModel = linkModel;
    }

    public Model getLinkModel() {
        return mLinkModel;
    }

    public int getResultActionId() {
        return mResultActionId;
    }
}
