package com.sysalio.connected.analyser.util;

import java.io.Serializable;
import java.math.BigDecimal;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.DurationFieldType;
import org.joda.time.Period;
import org.joda.time.ReadableInstant;
import org.joda.time.ReadableInterval;

/**
 * Immutable duration held as a double number of seconds, so fractions below one second are kept.
 * Factory methods may return shared constants, so use equals rather than identity.
 */
public class ContinuousSeconds implements Serializable, Comparable<ContinuousSeconds> {

    /**
     * Serial version UID for this class.
     */
    private static final long serialVersionUID = 2311400719746373875L;

    /**
     * Constant representing zero seconds.
     */
    public static final ContinuousSeconds ZERO = new ContinuousSeconds(0.0);
    /**
     * Constant representing one seconds.
     */
    public static final ContinuousSeconds ONE = new ContinuousSeconds(1.0);
    /**
     * Constant representing two seconds.
     */
    public static final ContinuousSeconds TWO = new ContinuousSeconds(2.0);
    /**
     * Constant representing three seconds.
     */
    public static final ContinuousSeconds THREE = new ContinuousSeconds(3.0);
    /**
     * Constant representing the maximum supported number of seconds.
     */
    public static final ContinuousSeconds MAX_VALUE = new ContinuousSeconds(Double.MAX_VALUE);
    /**
     * Constant representing the minimum supported number of seconds.
     */
    public static final ContinuousSeconds MIN_VALUE = new ContinuousSeconds(Double.MIN_VALUE);

    private final double mValue;

    /**
     * Creates an instance representing the specified number of seconds.
     *
     * @param seconds the number of seconds
     */
    public ContinuousSeconds(double seconds) {
        super();
        mValue = seconds;
    }

    // -----------------------------------------------------------------------

    /**
     * Gets the number of seconds represented by this class.
     *
     * @return the number of seconds
     */
    public double getSeconds() {
        return mValue;
    }

    public ContinuousSeconds dividedBy(double value) {
        // Dividing by 1 returns this unchanged. Dividing by 0 follows double rules, so 3 / 0 gives
        // positive infinity and 0 / 0 gives NaN.
        if (value != 1)
            return seconds(mValue / value);
        return this;
    }

    // -----------------------------------------------------------------------

    /**
     * Obtains an instance representing the specified number of seconds,
     * reusing the constants where possible.
     *
     * @param seconds the number of seconds to represent
     * @return the instance for the given number of seconds
     */
    public static ContinuousSeconds seconds(double seconds) {
        // Values equal to a constant return that constant instead of a new object. Because -0.0 ==
        // 0.0, seconds(-0.0) returns ZERO, which holds positive zero.
        return seconds == 0.0 ? ZERO : seconds == 1 ? ONE : seconds == 2.0 ? TWO : seconds == 3.0
                ? THREE : seconds == Double.MAX_VALUE ? MAX_VALUE : seconds == Double.MIN_VALUE
                        ? MIN_VALUE : new ContinuousSeconds(seconds);
    }

    // -----------------------------------------------------------------------
    /**
     * Is this duration greater than other one.
     *
     * @param other the other duration, null means zero
     * @return true if this is greater
     */
    public boolean isGreaterThan(ContinuousSeconds other) {
        // A null argument stands for zero, so the check reduces to the sign of this value.
        return other == null ? mValue > 0 : mValue > other.mValue;
    }

    /**
     * Is this duration greater or equal to other one.
     *
     * @param other the other duration, null means zero
     * @return true if this is greater or equal
     */
    public boolean isGreaterOrEqual(ContinuousSeconds other) {
        return other == null ? mValue >= 0 : mValue >= other.mValue;
    }

    /**
     * Is this duration less than other one.
     *
     * @param other the other duration, null means zero
     * @return true if this is less
     */
    public boolean isLessThan(ContinuousSeconds other) {
        return other == null ? mValue < 0 : mValue < other.mValue;
    }

    /**
     * Is this duration less than or equal other one.
     *
     * @param other the other duration, null means zero
     * @return true if this is less or equal
     */
    public boolean isLessOrEqual(ContinuousSeconds other) {
        return other == null ? mValue <= 0 : mValue <= other.mValue;
    }

    // -----------------------------------------------------------------------
    /**
     * Returns a new instance with this duration minus the specified duration.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param secondsToSubtract the seconds to subtract, in seconds
     * @return the new period minus the increased seconds
     */
    public ContinuousSeconds minus(double secondsToSubtract) {
        // Subtraction is addition of the negated amount, so it shares plus's zero shortcut and
        // decimal arithmetic.
        return plus(safeNegate(secondsToSubtract));
    }

    /**
     * Returns a new instance with this duration minus the specified duration.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param seconds the duration to subtract, null means zero
     * @return the new period minus the increased seconds
     */
    public ContinuousSeconds minus(ContinuousSeconds seconds) {
        if (seconds != null) {
            return minus(seconds.mValue);
        } else {
            return this;
        }
    }

    // -----------------------------------------------------------------------
    /**
     * Returns a new instance with the seconds duration multiplied by the
     * specified scalar.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param scalar the amount of times to multiply by
     * @return the new period multiplied by the scalar
     */
    public ContinuousSeconds multipliedBy(double scalar) {
        return seconds(safeMultiply(mValue, scalar));
    }

    // -----------------------------------------------------------------------
    /**
     * Returns a new instance with the seconds duration negated.
     *
     * @return the new period with a negated seconds duration
     */
    public ContinuousSeconds negated() {
        return seconds(safeNegate(mValue));
    }

    // -----------------------------------------------------------------------
    /**
     * Returns a new instance with this duration plus the specified duration.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param secondsToAdd the duration to add
     * @return the new period plus the increased seconds, or this if seconds is
     *         zero
     */
    public ContinuousSeconds plus(double secondsToAdd) {
        // Adding zero returns this without the decimal conversion, so even a NaN or infinite value
        // survives plus(0).
        return secondsToAdd == 0 ? this : seconds(safeAdd(mValue, secondsToAdd));
    }

    /**
     * Returns a new instance with this duration positive.
     *
     * @return the new period positive
     */
    public ContinuousSeconds abs() {
        // This is kept for both 0.0 and -0.0, since -0.0 >= 0 is true.
        return mValue >= 0 ? this : seconds(-mValue);
    }

    // -----------------------------------------------------------------------
    /**
     * Returns a new instance with this duration plus the specified duration.
     * <p>
     * This instance is immutable and unaffected by this method call.
     *
     * @param seconds the duration to add, null means zero
     * @return the new period plus the increased seconds, or this if seconds to
     *         add is null
     */
    public ContinuousSeconds plus(ContinuousSeconds seconds) {
        return seconds != null ? plus(seconds.mValue) : this;
    }

    // -----------------------------------------------------------------------
    /**
     * Creates an instance representing the number of seconds between the two
     * specified instants, measured in milliseconds.
     *
     * @param start the start instant, must not be null
     * @param end the end instant, must not be null
     * @return the period
     * @throws IllegalArgumentException if either instant is null
     */
    public static ContinuousSeconds secondsBetween(ReadableInstant start, ReadableInstant end) {
        if (start == null || end == null) {
            throw new IllegalArgumentException("ReadableInstant objects must not be null");
        }
        // The difference is end minus start in whole milliseconds, so it is negative when end
        // precedes start. For example, 1500 ms becomes 1.5 seconds.
        long millis = between(start, end, DurationFieldType.millis());
        return seconds(millis / 1000.0);
    }

    // -----------------------------------------------------------------------
    /**
     * Creates an <code>ContinuousSeconds</code> representing the number of
     * seconds in the specified interval, measured in milliseconds.
     * <p>
     * Details of how the duration is calculated are provided in
     * {@link org.joda.time.DurationField#getDifference}.
     *
     * @param interval the interval, null returns zero seconds
     * @return the period
     */
    public static ContinuousSeconds secondsIn(ReadableInterval interval) {
        if (interval == null) {
            return ZERO;
        }
        // Same millisecond arithmetic as secondsBetween, using the interval's own start and end.
        long millis = between(interval.getStart(), interval.getEnd(), DurationFieldType.millis());
        return seconds(millis / 1000.0);
    }

    // -----------------------------------------------------------------------
    /**
     * Gets a hash code for this seconds that is compatible with the equals
     * method.
     *
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        long temp;
        // Built from the same bit pattern that equals compares, so equal values always hash alike.
        temp = Double.doubleToLongBits(mValue);
        return (int) (temp ^ (temp >>> 32)) + prime;
    }

    /**
     * Compares this duration with the specified one for equality.
     * <p>
     * The comparison is based on the type and value.
     *
     * @param obj the object to check, null returns false
     * @return true if this is equal to the other instance
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ContinuousSeconds)) {
            return false;
        }
        ContinuousSeconds other = (ContinuousSeconds) obj;
        // Comparing raw bits makes NaN equal to itself and keeps 0.0 and -0.0 apart.
        if (Double.doubleToLongBits(mValue) != Double.doubleToLongBits(other.mValue)) {
            return false;
        }
        return true;
    }

    /**
     * Compare two objects.
     *
     * @param another object to be compared
     * @return Result is 0 if objects are equal <br/>
     *         Result is -1 if this is less than given object <br/>
     *         Result is 1 if this is greater than given object
     */
    @Override
    public int compareTo(ContinuousSeconds another) {
        // Throws NullPointerException when another is null, unlike the comparison methods above,
        // which read null as zero.
        return mValue > another.mValue ? 1 : mValue < another.mValue ? -1 : 0;
    }

    /**
     * Gets the string form of the seconds in ISO 8601 format.
     * <p>
     * The ISO8601 standard for formatting durations allows the number of
     * seconds in addition to the standard days, hours, minutes and seconds. This
     * method will format the value such that only the seconds are represented.
     *
     * @return the value as an ISO8601 string
     */
    @Override
    public String toString() {
        // Double.toString supplies the number, so large or tiny values appear in exponent form,
        // for example PT1.0E10S.
        return "PT" + mValue + "S";
    }

    // Implementation
    // -----------------------------------------------------------------------
    /**
     * Negate the input.
     *
     * @param value the value to negate
     * @return the negated value
     */
    private static double safeNegate(double value) {
        return -value;
    }

    /**
     * Add two values using decimal arithmetic.
     *
     * @param val1 the first value
     * @param val2 the second value
     * @return the new total
     */
    private static double safeAdd(double val1, double val2) {
        // Each double goes through its decimal string, so 0.1 + 0.2 yields 0.3 rather than
        // 0.30000000000000004. A NaN or infinite input makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal bd1 = new BigDecimal(String.valueOf(val1));
        BigDecimal bd2 = new BigDecimal(String.valueOf(val2));
        BigDecimal sum = bd1.add(bd2);
        return sum.doubleValue();
    }

    /**
     * Multiply two values using decimal arithmetic.
     *
     * @param val1 the first value
     * @param val2 the second value
     * @return the new total
     */
    private static double safeMultiply(double val1, double val2) {
        // The 1 and 0 shortcuts return before any decimal conversion, so any value multiplied by
        // 0, including NaN or infinity, gives 0.
        if (val2 == 1) {
            return val1;
        }
        if (val2 == 0) {
            return 0;
        }
        BigDecimal bd1 = new BigDecimal(String.valueOf(val1));
        BigDecimal bd2 = new BigDecimal(String.valueOf(val2));
        BigDecimal total = bd1.multiply(bd2);
        return total.doubleValue();
    }

    /**
     * Calculates the number of the given duration between two instants, using
     * the chronology of the start instant.
     *
     * @param start the start instant, must not be null
     * @param end the end instant, must not be null
     * @param field the field which is being used to measure the difference,
     *            must not be null
     * @throws IllegalArgumentException if either instant is null
     */
    private static long between(ReadableInstant start, ReadableInstant end, DurationFieldType field) {
        if (start == null || end == null) {
            throw new IllegalArgumentException("ReadableInstant objects must not be null");
        }
        Chronology chrono = DateTimeUtils.getInstantChronology(start);
        // getDifferenceAsLong takes the later instant first, so end's millis go first to get end
        // minus start. The count is a long, so gaps of more than 24.8 days fit.
        return field.getField(chrono).getDifferenceAsLong(end.getMillis(), start.getMillis());
    }

    /**
     * Converts this duration to a Period instance using the standard period
     * type and the ISO chronology.
     * <p>
     * Only precise fields in the period type will be used. Thus, only the
     * hour-minute-second fields will be used, as these are precise. If the
     * duration is small, this may result in all zero fields.
     *
     * @return the period created from this duration
     */
    public Period toPeriod() {
        // The cast truncates toward zero after scaling to milliseconds, so 1.2345 seconds becomes
        // 1234 ms.
        return new Period((long) (mValue * 1000));
    }

}
