package com.sysalio.connected.internal.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;

import java.util.EmptyStackException;
import java.util.Stack;

/**
 * Base class for synchronizing data send between two car activities. In
 * cases of some activity navigations.
 * 
 */
public class DataSynchronizer<T extends DataSynchronizer.ISyncData> {

    /**
     * One logger is shared by all synchronizer subclasses.
     */
    private static final Logger mLogger = Logger.getLogger("connected.library.ui");

    /**
     * Package-private so that subclasses in this package can work on the stack directly. The
     * newest entry is on top.
     */
    final Stack<T> mDataStack;

    protected DataSynchronizer() {
        mDataStack = new Stack<T>();
    }

    /**
     * @return <code>true</code> if no data is available.
     */
    public boolean isEmpty() {
        return mDataStack.isEmpty();
    }

    /**
     * Returns null on an empty stack instead of throwing.
     */
    protected T peek() {
        T data = null;
        try {
            data = mDataStack.peek();
        } catch (EmptyStackException e) {
            mLogger.d("peek() called on empty stack");
        }
        return data;
    }

    /**
     * @return data pushed to the stack with push(), or <code>null</code> if the
     *         stack is empty.
     */
    public T pop() {
        T data = null;
        // Returns null on an empty stack. The popped element's toString() is logged, so stored
        // elements must not be null.
        try {
            data = mDataStack.pop();
            mLogger.d("pop() data : %s", data.toString());
        } catch (EmptyStackException e) {
            mLogger.d("pop() called on empty stack");
        }
        return data;
    }

    /**
     * @param data
     *            push the data to the stack until it's consumed by pop().
     */
    public void push(T data) {
        // data must not be null: its toString() is logged after the push.
        mDataStack.push(data);
        mLogger.d("push() data : %s", data.toString());
    }

    /**
     * Empties the stack
     */
    public void empty() {
        // Removes every pending entry, consumed or not.
        mDataStack.clear();
    }

    /**
     * Update the Top of the stack with provided data
     * @param data
     */
    public void setData(Bundle data) {
        // Does nothing on an empty stack, because peek returns null then.
        try {
            T d = peek();
            if (d != null) {
                d.setData(data);
            }
        } catch (EmptyStackException e) {
            mLogger.d("setData() called on empty stack");
        }
    }

    /**
     * Interface for synchronization data object.
     */
    public interface ISyncData {
        Bundle getData();

        void setData(Bundle data);
    }
}
