/*
 * Holds one social network user's display data: a trimmed name, encoded picture bytes with a
 * picture URL, and three timestamps. Creating a user stamps the creation and picture times with
 * the current moment, and replacing the image bytes stamps the picture time again. Equality builds
 * on the base class and also requires the same creation and picture timestamps. hashCode uses only
 * the base class, so users that differ only in timestamps still share a hash code.
 */
package com.sysalio.connected.socialsettings.model;

import java.util.Date;

public class SocialUser extends GraphObject {

    private static final long serialVersionUID = 1L;
    private String            mName;
    private byte[]            mImage;
    private Date              mUpdateTime;
    private Date              mPictureUpdate;
    private Date              mCreatedAt;
    private String            mImageUrl;

    public SocialUser(Object id) {
        this.setId(id);
        this.mCreatedAt = new Date();
        this.mPictureUpdate = new Date();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o)) {
            SocialUser that = (SocialUser) o;
            // Both timestamps are compared with Date.equals, so two users built from the same id a
            // millisecond apart are not equal unless their times are later set to match.
            if (o == null || !mCreatedAt.equals(that.mCreatedAt)
                    || !mPictureUpdate.equals(that.getPictureUpdate())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public void setName(String name) {
        mName = name;
        if (null != mName) {
            mName = mName.trim();
        }
    }

    public String getName() {
        // A missing name reads as an empty string, so callers never get null here.
        return (null != mName) ? mName : "";
    }

    public void setImage(byte[] image) {
        mImage = image;
        mPictureUpdate = new Date();
    }

    public byte[] getImage() {
        return mImage;
    }

    public Date getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(Date pUpdateTime) {
        mUpdateTime = pUpdateTime;
    }

    public Date getPictureUpdate() {
        return mPictureUpdate;
    }

    public void setPictureUpdate(Date pPictureUpdate) {
        mPictureUpdate = pPictureUpdate;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String pImageUrl) {
        mImageUrl = pImageUrl;
    }

    /**
     * @return the createdAt
     */
    public Date getCreatedAt() {
        return mCreatedAt;
    }

    /**
     * @param pCreatedAt
     *            the createdAt to set
     */
    public void setCreatedAt(Date pCreatedAt) {
        mCreatedAt = pCreatedAt;
    }

}
