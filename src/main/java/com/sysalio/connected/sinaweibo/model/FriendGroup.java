/*
 * Holds a friend group's id and name as two mutable strings, which the constructor sets together
 * and setters can change later without validation.
 */
package com.sysalio.connected.sinaweibo.model;

public class FriendGroup {
	private String groupId;
	private String groupName;
	
	public FriendGroup(String _groupId, String _groupName){
		groupId = _groupId;
		groupName = _groupName;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String _groupName) {
		groupName = _groupName;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String _groupId) {
		groupId = _groupId;
	}
	
	
}
