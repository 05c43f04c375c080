/*
 * Tests the bit-mask, range and comparison helpers in IntUtils. The mask helpers are checked bit
 * by bit for every count from 0 to 32. The range and comparison helpers are checked against plain
 * Java comparisons on values near a set of extremes, including wrapped ones.
 */
package pl.talbetec.wyjec.utils;

import junit.framework.TestCase;

public final class TestIntUtils extends TestCase {
  /**
   * Bit 0 is the least significant bit.
   */
  private boolean isBitSet(int value, int bitNumber) {
    return (value & (1 << bitNumber)) != 0;
  }

  public void testGetHighestBitsSet() {
    // Counts run from 0 to Integer.SIZE inclusive, covering both the all-clear and all-set masks;
    // for example, 3 must set only bits 29 to 31.
    for(int i = 0;i <= Integer.SIZE;i++) {
      int value = IntUtils.getWithHighestBitsSet(i);
      for(int j = 0;j < Integer.SIZE - i;j++) {
        assertFalse(isBitSet(value, j));
      }
      for(int j = Integer.SIZE - i;j < Integer.SIZE;j++) {
        assertTrue(isBitSet(value, j));
      }
    }
  }

  public void testWithGetLowestBitsSet() {
    // getLowestBitsSet(i) must set exactly bits 0 to i-1, so 3 gives 7 and 32 gives -1.
    for(int i = 0;i <= Integer.SIZE;i++) {
      int value = IntUtils.getLowestBitsSet(i);
      for(int j = 0;j < i;j++) {
        assertTrue(isBitSet(value, j));
      }
      for(int j = i;j < Integer.SIZE;j++) {
        assertFalse(isBitSet(value, j));
      }
    }
  }

  public void testIsBetweenInclusive() {
    int[] specialValues = {Integer.MIN_VALUE, -1000000, -1000, 0, 1000, 1000000, Integer.MAX_VALUE};
    for(int i = 0;i < specialValues.length;i++) {
      for(int j = i;j < specialValues.length;j++) {
        int min = specialValues[i];
        int max = specialValues[j];
        // The sum is taken as a long so it cannot overflow. For MIN_VALUE and MAX_VALUE it is -1,
        // and -1 / 2 truncates to 0.
        int mid = (int)(((long)min + (long)max) / 2);
        for(int delta = -10;delta <= 10;delta++) {
          // min + delta may wrap, turning MIN_VALUE - 1 into MAX_VALUE; the expected answer is
          // computed directly, so wrapped values are checked too.
          int value1 = min + delta;
          assertEquals(IntUtils.isBetweenInclusive(value1, min, max), value1 >= min && value1 <= max);
          int value2 = max + delta;
          assertEquals(IntUtils.isBetweenInclusive(value2, min, max), value2 >= min && value2 <= max);
          int value3 = mid + delta;
          assertEquals(IntUtils.isBetweenInclusive(value3, min, max), value3 >= min && value3 <= max);
        }
      }
    }
  }

  public void testCompare() {
    int[] specialValues = {Integer.MIN_VALUE, -1000000, -1000, 0, 1000, 1000000, Integer.MAX_VALUE};
    for(int i = 0;i < specialValues.length;i++) {
      for(int j = 0;j < specialValues.length;j++) {
        for(int iDelta = -10;iDelta <= 10;iDelta++) {
          for(int jDelta = -10;jDelta <= 10;jDelta++) {
            int iValue = specialValues[i] + iDelta;
            int jValue = specialValues[j] + jDelta;
            // Only the sign of compare is checked. Wrapped deltas produce pairs such as MIN_VALUE
            // and MAX_VALUE, whose difference does not fit in an int.
            if(iValue < jValue) {
              assertTrue(IntUtils.compare(iValue, jValue) < 0);
            } else if(iValue > jValue) {
              assertTrue(IntUtils.compare(iValue, jValue) > 0);
            } else {
              assertEquals(IntUtils.compare(iValue, jValue), 0);
            }
          }
        }
      }
    }
  }
}
