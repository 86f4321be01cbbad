package com.sysalio.connected.kaixin.util;

import com.sysalio.connected.kaixin.model.StatusEntity;

import java.util.Comparator;

/**
 * Comparator class used to compare two status entities by their creation time,
 * newest first.
 */
public class CompareTime implements Comparator<StatusEntity> {
    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(StatusEntity first, StatusEntity second) {
    	// Arguments are swapped so the entity with the larger ctime sorts first; ctime values are
    	// compared as stored, without parsing.
    	if (first.getCtime() == null) {
    		return second.getCtime() == null ? 0 : 1;
    	}
    	if (second.getCtime() == null) {
    		return -1;
    	}
    	return second.getCtime().compareTo( first.getCtime() );
    }
}
