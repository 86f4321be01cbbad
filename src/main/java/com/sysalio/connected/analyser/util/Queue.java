/*
 * Spreads a stream of values over three weighted stages, A, B and C, so that the newest values sit
 * in A and older ones are shifted on into B and then C, each stage counted with its own weight.
 * push fills A first and, once a stage is full, hands the value that stage's poll reports down one
 * stage before popping it; pop and poll work on the deepest non-empty stage. Size, weighted size
 * and sum add up the three stages.
 */
package com.sysalio.connected.analyser.util;

import com.sysalio.connected.analyser.business.analysis.DrivingAnalysisConstants;

/**
 * Queue which starts a new data point after a certain amount of time and weights the value according to what category
 * it belongs.
 **/
public class Queue implements AccumulatorQueue {

	public static final double WEIGHT_QUEUE_A = 4;
	public static final double WEIGHT_QUEUE_B = 2;
	public static final double WEIGHT_QUEUE_C = 1;

	private static final ContinuousSeconds ANALYSIS_TIME = DrivingAnalysisConstants.General.ANALYSIS_TIME.dividedBy(60.0);

	private static final double FACTOR = 1.0 / DrivingAnalysisConstants.General.DELTA_T.getSeconds();

	/**
	 * Capacities scale with the analysis time in minutes and the samples per second; B's factor 4
	 * * 3 equals A's 12 and C's 36 is three times that, so an ANALYSIS_TIME of 300 s with a
	 * DELTA_T of 1 s gives A and B 60 slots and C 180.
	 */
	public static final int CAPACITY_QUEUE_A = (int) (Queue.ANALYSIS_TIME.getSeconds() * 12 * FACTOR);
	public static final int CAPACITY_QUEUE_B = (int) (Queue.WEIGHT_QUEUE_A * 3 * Queue.ANALYSIS_TIME.getSeconds()
			* FACTOR);
	public static final int CAPACITY_QUEUE_C = (int) (36 * Queue.ANALYSIS_TIME.getSeconds()
			* FACTOR);

	private final WeightedQueue mQueueA;

	private final WeightedQueue mQueueB;

	private final WeightedQueue mQueueC;

	public Queue() {
		this(WEIGHT_QUEUE_A, WEIGHT_QUEUE_B, WEIGHT_QUEUE_C);
	}

	public Queue(final double weigthA, final double weigthB, final double weigthC) {
		mQueueA = new WeightedQueue(CAPACITY_QUEUE_A, weigthA);
		mQueueB = new WeightedQueue(CAPACITY_QUEUE_B, weigthB);
		mQueueC = new WeightedQueue(CAPACITY_QUEUE_C, weigthC);
	}

	@Override
	public void empty() {
		mQueueA.empty();
		mQueueB.empty();
		mQueueC.empty();
	}

	@Override
	public int size() {
		return mQueueA.size() + mQueueB.size() + mQueueC.size();
	}

	@Override
	public double weightedSize() {
		return mQueueA.weightedSize() + mQueueB.weightedSize() + mQueueC.weightedSize();
	}

	@Override
	public boolean push(final double value) {
		if (!mQueueA.isFull()) {
			mQueueA.push(value);
		} else if (!mQueueB.isFull()) {

			// The value is copied into B before A is popped, so it is not lost when A makes room
			// for the new value.
			mQueueB.push(mQueueA.poll());
			mQueueA.pop();
			mQueueA.push(value);

		} else if (!mQueueC.isFull()) {

			mQueueC.push(mQueueB.poll());
			mQueueB.pop();
			mQueueB.push(mQueueA.poll());
			mQueueA.pop();
			mQueueA.push(value);
		} else {
			// All three stages are full, so the value is dropped and false tells the caller.
			return false;
		}

		return true;
	}

	@Override
	public boolean pop() {
		boolean valueRemoved = true;
		// push fills A before any other stage, so an empty A means the whole queue is empty;
		// otherwise the last stage that holds values loses one.
		if (mQueueA.isEmpty()) {
			valueRemoved = false;
		} else if (mQueueB.isEmpty()) {
			mQueueA.pop();
		} else if (mQueueC.isEmpty()) {
			mQueueB.pop();
		} else {
			mQueueC.pop();
		}
		return valueRemoved;
	}

	@Override
	public double poll() {
		// Returns 0 when every stage is empty.
		double value = 0;
		if (!mQueueC.isEmpty()) {
			value = mQueueC.poll();
		} else if (!mQueueB.isEmpty()) {
			value = mQueueB.poll();
		} else if (!mQueueA.isEmpty()) {
			value = mQueueA.poll();
		}

		return value;
	}

	@Override
	public double sum() {
		return mQueueA.sum() + mQueueB.sum() + mQueueC.sum();
	}

	@Override
	public boolean isEmpty() {
		return mQueueA.isEmpty() && mQueueB.isEmpty() && mQueueC.isEmpty();
	}

	@Override
	public boolean isFull() {
		return mQueueA.isFull() && mQueueB.isFull() && mQueueC.isFull();
	}
}
