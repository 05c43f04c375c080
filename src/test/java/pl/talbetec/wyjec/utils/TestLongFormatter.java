/*
 * Tests LongFormatter's character count and formatToArray against Long.toString. It covers values
 * near a set of samples, including both long extremes, in buffers of 0 to 40 cells at every start
 * position.
 */
package pl.talbetec.wyjec.utils;

import junit.framework.TestCase;

public final class TestLongFormatter extends TestCase {
  public void testFormatToArrayAndGetCharactersCount() {
    long[] specialNumbers = new long[] {Long.MIN_VALUE, -1234567890, -987654321, -23456789, -8765432, -345678, -76543, -4567, -654, -56, -5, 0, 1, 98, 234, 8765, 34567, 765432, 4567890, 65432109, 567890123, Long.MAX_VALUE};
    // Forty cells exceed the 20 characters of Long.MIN_VALUE, so each value fits in the larger
    // buffers.
    for (int bufSize = 0; bufSize <= 40; bufSize++) {
      char[] buf = new char[bufSize];
      for (int startPos = 0; startPos <= bufSize; startPos++) {
        for (int i = 0; i < specialNumbers.length; i++) {
          for(int delta = -10;delta <= 10;delta++) {
            // The long sum wraps at the extremes, so Long.MAX_VALUE + 1 becomes Long.MIN_VALUE.
            long value = specialNumbers[i] + (long)delta;
            String strValue = Long.toString(value);
            assertEquals(LongFormatter.getCharactersCount(value), strValue.length());
            int charsCount = LongFormatter.formatToArray(value, buf, startPos);
            // When the text does not fit, formatToArray must return 0; only the written range is
            // compared, not the rest of the buffer.
            if (startPos + strValue.length() <= bufSize) {
              assertEquals(charsCount, strValue.length());
              assertEquals(String.copyValueOf(buf, startPos, charsCount), strValue);
            } else {
              assertEquals(charsCount, 0);
            }
          }
        }
      }
    }
  }
}
