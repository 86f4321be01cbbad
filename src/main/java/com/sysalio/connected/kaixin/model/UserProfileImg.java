package com.sysalio.connected.kaixin.model;

import java.io.Serializable;
import java.util.Date;

/**
 * UserProfileImg is for saving user profile image
 */
public class UserProfileImg implements Serializable {

	/** Serial version */
	private static final long serialVersionUID = -1L;
        
	/** Create Date */
	private Date mCreateAt = new Date();
	
	/** Profile image data */
	private byte [] mProfileImg = null;

	/**
	 * @return the createAt
	 */
	public Date getCreateAt() {
		// Holds the construction time until setmCreateAt replaces it.
		return mCreateAt;
	}

	/**
	 * @param createAt the createAt to set
	 */
	public void setmCreateAt(Date createAt) {
		mCreateAt = createAt;
	}

	/**
	 * @return the profileImg
	 */
	public byte[] getProfileImg() {
	
		return mProfileImg;
	}

	/**
	 * @param profileImg the profileImg to set
	 */
	public void setmProfileImg(byte[] profileImg) {
		// The array is stored by reference, so later edits by the caller change the stored image.
		mProfileImg = profileImg;
	}		
}
