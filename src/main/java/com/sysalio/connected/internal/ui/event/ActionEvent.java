/*
 * Event carrying an action id fixed at construction and a link action attached later through the
 * setter; the link action stays null until setLinkAction is called.
 */
package com.sysalio.connected.internal.ui.event;

import com.sysalio.connected.internal.ui.action.LinkAction;

public class ActionEvent extends Event {

    private final int mActionId;
    private LinkAction mLinkAction;

    public ActionEvent(int id, int action) {
        super(id);
        mActionId = action;
    }

    public int getActionId() {
        return mActionId;
    }

    public LinkAction getLinkAction() {
        return mLinkAction;
    }

    public void setLinkAction(LinkAction link) {
        mLinkAction = link;
    }
}
