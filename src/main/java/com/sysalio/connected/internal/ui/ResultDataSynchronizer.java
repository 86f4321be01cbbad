package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.util.Logger;

import java.util.EmptyStackException;

/**
 * This class extends DataSynchronizer for specialized use with ResultData
 * class. It provides convenience access to ResultData specific fields
 * like readyFlag, requestCode etc.
 */
public class ResultDataSynchronizer extends DataSynchronizer<ResultData> {
    private static final Logger mLogger = Logger.getLogger("connected.library.ui");

    /**
     * Convenience function to check the ready flag of head data
     * 
     * @return true if stack is not empty and head data is ready, false
     *         otherwise
     */
    public boolean isReady() {
        // An empty stack yields false without calling peek.
        boolean retVal = false;
        if (!isEmpty()) {
            retVal = peek().isReady();
        }
        return retVal;
    }

    /**
     * Sets the ready flag of head data
     * 
     * @param isReady
     *            the flag value to set
     */
    public void setReady(boolean isReady) {
        if (!isEmpty()) {
            peek().setReady(isReady);
        }
    }

    /**
     * Gets the result code of head data or -1 if stack is empty.
     * 
     * @return the result code
     */
    public int getResultCode() {
        // -1 is returned both for an empty stack and a null head, so callers cannot tell these
        // apart from a stored result code of -1.
        int resultCode = -1;

        try {
            final ResultData resData = peek();
            if (resData != null) {
                resultCode = resData.getResultCode();
            }
        } catch (final EmptyStackException e) {
            mLogger.d("getResultCode() called on empty stack");
        }

        return resultCode;
    }

    /**
     * Sets the result code to head data if stack is not empty.
     * 
     * @param resultCode
     *            the result code to be set.
     */
    public void setResultCode(int resultCode) {
        // On an empty stack the call only logs, and nothing is stored.
        try {
            final ResultData resData = peek();
            if (resData != null) {
                resData.setResultCode(resultCode);
            }
        } catch (final EmptyStackException e) {
            mLogger.d("setResultCode() called on empty stack");
        }
    }

    /**
     * Returns the request code of head data or -1 if stack is empty
     * 
     * @return the request code
     */
    public int getRequestCode() {
        int requestCode = -1;
        try {
            final ResultData resData = peek();
            if (resData != null) {
                requestCode = resData.getRequestCode();
            }
        } catch (final EmptyStackException e) {
            mLogger.d("getRequestCode() called on empty stack");
        }

        return requestCode;
    }

    /**
     * Sets the request code to head data if stack is not empty.
     * 
     * @param requestCode
     *            the requestCode to set.
     */
    public void setRequestCode(int requestCode) {
        try {
            final ResultData resData = peek();
            if (resData != null) {
                resData.setRequestCode(requestCode);
            }
        } catch (final EmptyStackException e) {
            mLogger.d("setRequestCode() called on empty stack");
        }
    }

    /**
     * Insert the result data before the head/top data object (i.e last element)
     * of stack i.e occupy the position of stack head data.
     * 
     * @param resultData
     *            the resultData to be inserted.
     */
    public void insertBeforeHead(ResultData resultData) {
        // Popping and pushing back keeps the current head on top; with [A, B] and B on top,
        // inserting C gives [A, C, B]. On an empty stack resultData simply becomes the head.
        ResultData oldHeadData = null;
        if (!mDataStack.isEmpty()) {
            oldHeadData = mDataStack.pop();
        }
        mDataStack.push(resultData);
        if (oldHeadData != null) {
            mDataStack.push(oldHeadData);
        }
    }

    /**
     * This function copies the data from current stack head element to data
     * with passed stateId.
     * 
     * @param stateId
     *            the stateId of data object where head should be copied
     * 
     */
    public void copyToId(int stateId) {
        mLogger.d("copyToId(%d)... ", stateId);

        // The head is the source, and the loop also visits it, so a head with a matching stateId
        // copies onto itself.
        final ResultData rd = peek();

        // Nothing is copied unless the head is ready.
        if (rd != null && rd.isReady()) {
            // Every entry with this stateId is updated, not only the first, and each one is marked
            // ready whatever its earlier flag.
            for (final ResultData result : mDataStack) {
                if (result.getStateId() == stateId) {
                    result.setData(rd.getData());
                    // also set fields of ResultData
                    result.setReady(true);
                    result.setResultCode(rd.getResultCode());
                    result.setRequestCode(rd.getRequestCode());
                }
            }
        }
    }

    /**
     * Check if stack of ResultData contains given stateId
     * 
     * @param stateId
     *            the stateId to find in stack
     * @return true if stateId found, false otherwise
     */
    public boolean containsState(int stateId) {
        boolean retVal = false;
        // The loop does not stop at the first match; the result is the same when several entries
        // share a stateId.
        for (final ResultData result : mDataStack) {
            if (result.getStateId() == stateId) {
                retVal = true;
            }
        }
        return retVal;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ResultDataSynchronizer : ");
        for (final ResultData rd : mDataStack) {
            builder.append(rd.toString() + "\n");
        }
        return builder.toString();
    }
}
