package com.sysalio.connected.analyser.util;

/**
 * Contract for a queue of double values that also reports aggregates over its contents. The
 * capacity behind isFull is left to each implementation.
 */
public interface AccumulatorQueue {

    /**
     * Pushes an element into the queue.
     * 
     * @param value
     *            the element to push into the queue.
     */
    public abstract boolean push(double value);

    /**
     * Pops the first element.
     * 
     * @return <code>true</code> if you could extract an entry, otherwise
     *         <code>false</code>
     */
    public abstract boolean pop();

    /**
     * Polls and pops the first element.
     */
    public abstract double poll();

    /**
     * Sums up all the entries.
     */
    public abstract double sum();

    public abstract double weightedSize();

    void empty();

    boolean isEmpty();

    boolean isFull();

    int size();

}
