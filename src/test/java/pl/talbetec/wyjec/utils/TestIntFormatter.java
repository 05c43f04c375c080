/*
 * Tests IntFormatter's character count and formatToArray against Integer.toString. Values near a
 * set of sample numbers are formatted into every buffer size from 0 to 22 at every start position,
 * with two filler characters. The output must match exactly when it fits, and must be 0 with an
 * untouched buffer when it does not.
 */
package pl.talbetec.wyjec.utils;

import java.util.Arrays;

import junit.framework.TestCase;

public final class TestIntFormatter extends TestCase {
  public void testFormatToArrayAndGetCharactersCount() {
    int[] specialNumbers = new int[] {Integer.MIN_VALUE, -1234567890, -987654321, -23456789, -8765432, -345678, -76543, -4567, -654, -56, -5, 0, 1, 98, 234, 8765, 34567, 765432, 4567890, 65432109, 567890123, Integer.MAX_VALUE};
    // Buffers reach 22 cells, twice the 11 characters of "-2147483648", so every value fits in the
    // larger buffers.
    for (int bufSize = 0; bufSize <= 22; bufSize++) {
      char[] buf = new char[bufSize];
      for (int startPos = 0; startPos <= bufSize; startPos++) {
        for (int i = 0; i < specialNumbers.length; i++) {
          for (int delta = -10; delta <= 10; delta++) {
            // The int sum wraps, so Integer.MIN_VALUE - 1 becomes Integer.MAX_VALUE and both
            // extremes are approached from either side.
            checkFormatter(specialNumbers[i] + delta, buf, startPos, '\0');
            checkFormatter(specialNumbers[i] + delta, buf, startPos, ' ');
          }
        }
      }
    }
  }

  private void checkFormatter(int value, char[] buf, int startPos, char filler) {
    Arrays.fill(buf, filler);
    String strValue = Integer.toString(value);
    // The count must include the minus sign, for example 3 for -56.
    assertEquals(IntFormatter.getCharactersCount(value), strValue.length());
    int charsCount = IntFormatter.formatToArray(value, buf, startPos);
    if (startPos + strValue.length() <= buf.length) {
      assertEquals(charsCount, strValue.length());
      assertEquals(String.copyValueOf(buf, startPos, charsCount), strValue);
      checkFiller(buf, 0, startPos, filler);
      checkFiller(buf, startPos + charsCount, buf.length, filler);
    } else {
      assertEquals(charsCount, 0);
      checkFiller(buf, 0, buf.length, filler);
    }
  }

  private void checkFiller(char[] buf, int startPos, int endPos, char filler) {
    for (int i = startPos; i < endPos; i++) {
      assertEquals(buf[i], filler);
    }
  }
}
