/*
 * Serializable record of one status post: id, type, text, image URL, author, and two separate
 * times, one as a Date and one as a string, each set on its own.
 */
package com.sysalio.connected.kaixin.model;

import java.io.Serializable;
import java.util.Date;

public class StatusEntity implements Serializable {

    private static final long serialVersionUID = -1L;
    private String     mId;
    private String     mType;
    private String     mText;
    private String     mStatusImageUrl;
    private Date       mCreatedDate;
    private KaixinUser mUser;
    /**
     * Kept apart from mCreatedDate; neither setter updates the other, so callers fill whichever
     * form they have.
     */
    private String mCtime;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public StatusEntity(){}

    /**
     * Delegates with the id "0", so a post built from text alone carries that id until setId
     * replaces it.
     */
    public StatusEntity(String text) {
        this("0", text);
    }

    public StatusEntity(String id, String text) {
        super();
        this.mId = id;
        this.mText = text;
    }
    
    public String getId() {
        return mId;
    }

    public void setId(String _id) {
        mId = _id;
    }

    public String getType() {
        return mType;
    }
    
    public void setType(String _type) {
        mType = _type;
    }

    public String getText() {
        return mText;
    }

    public void setText(String _text) {
        mText = _text;
    }

    public String getStatusImageUrl() {
        return mStatusImageUrl;
    }

    public void setStatusImageUrl(String _statusImageUrl) {
        mStatusImageUrl = _statusImageUrl;
    }

    public Date getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(Date _createdDate) {
        mCreatedDate = _createdDate;
    }

    public KaixinUser getUser() {
        return mUser;
    }

    public void setUser(KaixinUser _user) {
        mUser = _user;
    }

    public String getCtime() {
        return mCtime;
    }

    public void setCtime(String _ctime) {
        mCtime = _ctime;
    }
}
