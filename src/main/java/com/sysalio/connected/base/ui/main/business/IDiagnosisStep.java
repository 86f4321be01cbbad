/*
 * Contract for a diagnosis step: fixed number and check code, editable title and description, and
 * a success flag that list rows turn into an icon.
 */
package com.sysalio.connected.base.ui.main.business;

public interface IDiagnosisStep {

    public abstract int getStep();

    public abstract String getTitle();

    public abstract void setTitle(String title);

    public abstract String getDescription();

    public abstract void setDescription(String description);

    public abstract CheckCode getCheckCode();

    public abstract void setSuccessfull(boolean successfull);

    public abstract boolean isSuccessfull();

}
