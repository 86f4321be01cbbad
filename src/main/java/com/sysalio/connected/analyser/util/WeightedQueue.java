/*
 * Keeps a bounded first-in-first-out queue of doubles and a running sum of each item times a fixed
 * weight. The sum is updated on push and pop, so sum() needs no scan. Push refuses items once the
 * capacity is reached, pop drops the oldest item, and poll only reads it.
 */
package com.sysalio.connected.analyser.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class WeightedQueue implements AccumulatorQueue {

    private final BlockingQueue<Double> mQueue;
    private double mSum;
    private final double mWeight;

    public WeightedQueue(int pCapacity, double pWeight) {
        mQueue = new LinkedBlockingQueue<Double>(pCapacity);
        mWeight = pWeight;
    }

    @Override
    public void empty() {
        mQueue.clear();
        mSum = 0.0;
    }

    @Override
    public int size() {
        return mQueue.size();
    }

    @Override
    public double weightedSize() {
        return size() * mWeight;
    }

    @Override
    public boolean push(double pItem) {
        boolean result = mQueue.offer(pItem);
        if (result) {
            // Only accepted items are added. For example, with weight 0.5, pushing 4 then 2 gives
            // a sum of 3.0, and one pop brings it back to 1.0.
            mSum += pItem * mWeight;
        }
        return result;
    }

    @Override
    public boolean pop() {
        boolean result = false;
        if (!mQueue.isEmpty()) {
            mSum -= mQueue.poll() * mWeight;
            result = true;
        }
        return result;
    }

    @Override
    public double poll() {
        // An empty queue yields 0.0, which looks the same as a stored zero.
        return !mQueue.isEmpty() ? mQueue.peek() : 0.0;
    }

    @Override
    public double sum() {
        return mSum;
    }

    @Override
    public boolean isEmpty() {
        return mQueue.isEmpty();
    }

    @Override
    public boolean isFull() {
        return mQueue.remainingCapacity() == 0;
    }
}
