package com.sysalio.connected.base.util;

import java.util.ArrayList;

/** 
 * Simple FIFO queue mechanism of Objects with timestamp.
 * If the queue of holding elements, exceeds timeout a cleaning process will be initiated.
 * This process guaranties that old items get removed and only leaking bucket is used.
 */
public class LeakyBucket<T> {

    /**
     * In milliseconds, compared against System.currentTimeMillis().
     */
    private final long REMOVE_THRESHOLD;

    private final int mSize;

    private ArrayList<T> mItems;

    private ArrayList<T> mItemsHolder;

    private ArrayList<Long> mTimestamps;

    private ArrayList<Long> mTimestampsHolder;

    /**
     * Creates the leaking bucket with max size.
     * @param size The size of the queue.
     * @param removeTime the time in ms when an item must be removed from the queue.
     */
    public LeakyBucket(int size, long removeTime) {
        mItems = new ArrayList<T>(size);
        mTimestamps = new ArrayList<Long>(size);
        REMOVE_THRESHOLD = removeTime;
        mSize = size;
    }

    /**
     * Returns and removes first element from the queue.
     * If the queue is empty an Exception will be thrown
     */
    public T consume() throws IndexOutOfBoundsException {
        long now = System.currentTimeMillis();

        // Removes entries from the front while they are older than REMOVE_THRESHOLD, until no
        // expired entry is left.
        while (!mItems.isEmpty() && now > mTimestamps.get(0) + REMOVE_THRESHOLD) {
            // removes the oldest entries if time > REMOVE_THRESHOLD
            mItems.remove(0);
            mTimestamps.remove(0);
        }
        // Throws IndexOutOfBoundsException when the queue is empty, including when expiry above
        // removed the last entry. Both lists are removed together so index i always pairs an item
        // with its timestamp.
        mTimestamps.remove(0);
        return mItems.remove(0);
    }

    /**
     * Adds an object of the defined type T
     * @param item the item to add to the end of the queue
     */
    public void add(T item) {
        long now = System.currentTimeMillis();

        mItems.add(mItems.size(), item);
        mTimestamps.add(now);

        // On reaching mSize, only indices 1, 3, 5, ... below mSize are kept. With mSize 10 that
        // keeps 1, 3, 5, 7 and 9, the item just added among them, leaving 5 items.
        if (mItems.size() >= mSize) {
            // dumps every second element if max list size is reached
            // this effectively halves the queue without overwriting
            // data from the past with the current timeframe

            mItemsHolder = new ArrayList<T>(mSize);
            mTimestampsHolder = new ArrayList<Long>(mSize);

            for (int i = 1; i < mSize; i = i + 2) {
                mItemsHolder.add(mItems.get(i));
                mTimestampsHolder.add(mTimestamps.get(i));
            }
            mItems = mItemsHolder;
            mTimestamps = mTimestampsHolder;
        }

        // Expiry uses the same timestamp as the item just added, so that item is never removed
        // here.
        while (!mItems.isEmpty() && now > mTimestamps.get(0) + REMOVE_THRESHOLD) {
            // removes the oldest entries if time > REMOVE_THRESHOLD
            mItems.remove(0);
            mTimestamps.remove(0);
        }
    }
}
