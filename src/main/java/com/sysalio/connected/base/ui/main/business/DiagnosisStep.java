/*
 * Holds one diagnosis step: its number and check code fixed at construction, plus a title,
 * description and success flag that can change later. The success flag starts false and only turns
 * true through setSuccessfull; DiagnoseListAdapter reads it to choose a checkmark or cancel icon.
 */
package com.sysalio.connected.base.ui.main.business;

import com.sysalio.connected.internal.util.Logger;

public class DiagnosisStep implements IDiagnosisStep {

    protected static final Logger sLogger = Logger.getLogger(DiagnosisStep.class.getSimpleName());

    /**
     * Step number and check code cannot change after construction; null is accepted for the check
     * code, title and description, since nothing checks them.
     */
    private final int mStep;
    private String mTitle;
    private String mDescription;
    private final CheckCode mCheckCode;
    /**
     * Defaults to false, so a newly built step shows as failed until marked successful.
     */
    private boolean mSuccessfull;

    public DiagnosisStep(int step, String title, String description, CheckCode checkCode) {
        mStep = step;
        mTitle = title;
        mDescription = description;
        mCheckCode = checkCode;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#getStep()
     */
    @Override
    public int getStep() {
        return mStep;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#getTitle()
     */
    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#setTitle(java.lang.String)
     */
    @Override
    public void setTitle(String title) {
        // Title changes are not pushed to any list view; an adapter showing this step needs
        // notifyDataSetChanged to redraw.
        mTitle = title;

    }

    /**
     * {@inheritDoc}
     *
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#getDescription()
     */
    @Override
    public String getDescription() {
        return mDescription;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#setDescription(java.lang.
     *      String)
     */
    @Override
    public void setDescription(String description) {
        mDescription = description;

    }

    /**
     * {@inheritDoc}
     *
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#getCheckCode()
     */
    @Override
    public CheckCode getCheckCode() {
        return mCheckCode;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#setSuccessfull(boolean)
     */
    @Override
    public void setSuccessfull(boolean successfull) {
        mSuccessfull = successfull;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.sysalio.connected.base.ui.main.business.IDiagnosisStep#isSuccessfull()
     */
    @Override
    public boolean isSuccessfull() {
        return mSuccessfull;
    }
}
