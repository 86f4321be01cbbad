/*
 * Serializable holder of one untyped id. Equality and the hash code depend only on that id.
 */
package com.sysalio.connected.socialsettings.model;

import java.io.Serializable;

public class GraphObject implements Serializable{

    private static final long serialVersionUID = 1L;
    
    private Object mId;

    public void setId(Object pId) {
        this.mId = pId;
    }

    public Object getId() {
        return mId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With a null id the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the id's own hash.
        result = prime * result + ((mId == null) ? 0 : mId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // instanceof lets a subclass instance compare equal to a GraphObject that has the same id.
        if (!(obj instanceof GraphObject)) {
            return false;
        }
        GraphObject other = (GraphObject)obj;
        if (mId == null) {
            if (other.mId != null) {
                return false;
            }
        } else if (!mId.equals(other.mId)) {
            return false;
        }
        return true;
    }
}
