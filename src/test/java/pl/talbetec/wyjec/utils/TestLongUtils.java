/*
 * Checks LongUtils against Java's own long operators. compare must agree in sign with <, > and ==
 * for pairs of values near the type's limits and near zero. hashCode must give the same result
 * when called again on the same value.
 */
package pl.talbetec.wyjec.utils;

import junit.framework.TestCase;

public final class TestLongUtils extends TestCase {
    public void testCompare() {
        long[] specialValues = {
                Long.MIN_VALUE,
                -1000000,
                -1000,
                0,
                1000,
                1000000,
                Long.MAX_VALUE
        };
        
        for (int i = 0; i < specialValues.length; i++) {
            for (int j = 0; j < specialValues.length; j++) {
                for (long iDelta = -10; iDelta <= 10; iDelta += 1) {
                    for (long jDelta = -10; jDelta <= 10; jDelta += 1) {
                        // Sums can wrap: Long.MIN_VALUE plus a delta of -1 becomes Long.MAX_VALUE,
                        // so the pairs also cover values just past each limit. The expected sign
                        // comes from comparing the wrapped values themselves, so the check stays
                        // consistent.
                        long iValue = specialValues[i] + iDelta;
                        long jValue = specialValues[j] + jDelta;
                        
                        if (iValue < jValue) {
                            assertTrue(LongUtils.compare(iValue, jValue) < 0);
                        }
                        else if (iValue > jValue) {
                            assertTrue(LongUtils.compare(iValue, jValue) > 0);
                        }
                        else {
                            assertEquals(LongUtils.compare(iValue, jValue), 0);
                        }
                    }
                }
            }
        }
    }

    public void testHashCode() {
        long[] values = {
                Long.MIN_VALUE,
                -123456,
                -1,
                0,
                1,
                123456,
                Long.MAX_VALUE
        };
        int[] hashCodes = new int[values.length];
        
        // Only repeatability is checked: each hash from this first pass must match a second call,
        // with no fixed expected value.
        for (int i = 0; i < values.length; i++) {
            hashCodes[i] = LongUtils.hashCode(values[i]);
        }
        
        for (int i = 0; i < values.length; i++) {
            assertEquals(hashCodes[i], LongUtils.hashCode(values[i]));
        }
    }
}
