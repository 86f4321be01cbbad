/*
 * Holds the three in-memory collections for the current session: every known user, the home
 * timeline posts and the comments being viewed. Each starts empty. reset clears the existing
 * objects in place, so references that callers already hold see them emptied. A setter swaps in a
 * new object and leaves earlier references pointing at the old one.
 */
package com.sysalio.connected.kaixin.connectivity;

import com.sysalio.connected.kaixin.model.KaixinCommentList;
import com.sysalio.connected.kaixin.model.KaixinPostList;
import com.sysalio.connected.kaixin.model.KaixinUserList;

public class KaixinDataHelper {

    private KaixinUserList allUserList;
    private KaixinPostList currentHomeTimelineStatusList;
    private KaixinCommentList currentCommentList;

    public KaixinDataHelper() {
        allUserList = new KaixinUserList();
        currentHomeTimelineStatusList = new KaixinPostList();
        currentCommentList = new KaixinCommentList();
    }

    public KaixinUserList getAllUserList() {
        return allUserList;
    }

    public void setAllUserList(KaixinUserList _allUserList) {
        this.allUserList = _allUserList;
    }

    public KaixinPostList getCurrentHomeTimelineStatusList() {
        return currentHomeTimelineStatusList;
    }

    public void setCurrentHomeTimelineStatusList(KaixinPostList _currentHomeTimelineStatusList) {
        this.currentHomeTimelineStatusList = _currentHomeTimelineStatusList;
    }

    public KaixinCommentList getCurrentCommentList() {
        return currentCommentList;
    }

    public void setCurrentCommentList(KaixinCommentList _currentCommentList) {
        this.currentCommentList = _currentCommentList;
    }

    public void reset() {
        this.allUserList.clear();
        this.currentHomeTimelineStatusList.clear();
        this.currentCommentList.clear();
    }
}
