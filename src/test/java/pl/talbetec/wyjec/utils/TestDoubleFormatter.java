/*
 * Tests DoubleFormatter.formatToArray on a fixed set of awkward doubles. For each value it first
 * formats into a full-size scratch buffer to get a reference string, then checks that this string
 * parses back to the value. It then formats again into buffers of many sizes at every start
 * position. Whenever the text fits, the call must write exactly that text and nothing else. When
 * it does not fit, the call must return 0 and leave the buffer untouched.
 */
package pl.talbetec.wyjec.utils;

import java.util.Arrays;

import junit.framework.TestCase;

public final class TestDoubleFormatter extends TestCase {
  /**
   * Sized to the formatter's maximum output length so the reference formatting at offset 0 always
   * fits; it is static and reused for every value.
   */
  private static final char[] tmpBuf = new char[DoubleFormatter.MAX_CHARACTERS_COUNT];

  public void testFormatToArrayAndGetCharactersCount() {
    double[] specialNumbers = new double[] {0d, -1.0230000000000456E14, 1e35, Double.NaN, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, 12345.678901234567, 12345.000890123456, 8.923456782345617, -8.923456782345617, -1.2345678901234568E20, -1.2345678901234568e-16, -1.2344356244562346E304, 2.0, 10.0, 0.1, 0.100000000001, 0.1000000000056, 0.09999999999999999, -0.09999999999999999, 123456789012345.67, 1.2345678901450679E11, 1.2345678901234568E53, 4.5E21};
    for (int i = 0; i < specialNumbers.length; i++) {
      double value = specialNumbers[i];
      int charsCount = DoubleFormatter.formatToArray(value, tmpBuf, 0);
      assertTrue(charsCount > 0);
      String strValue = String.copyValueOf(tmpBuf, 0, charsCount);
      checkFormattedValue(value, strValue);
      // Sizes from 0 to twice the output length, with start positions up to the buffer end, cover
      // too-small, exact and oversized cases. Each is tried with two filler characters so stray
      // writes that happen to match one filler are still caught.
      for (int bufSize = 0; bufSize <= charsCount * 2; bufSize++) {
        char[] buf = new char[bufSize];
        for (int startPos = 0; startPos <= buf.length; startPos++) {
          checkFormatter(value, strValue, buf, startPos, '\0');
          checkFormatter(value, strValue, buf, startPos, ' ');
        }
      }
    }
  }

  private void checkFormatter(double value, String strValue, char[] buf, int startPos, char filler) {
    Arrays.fill(buf, filler);
    int charsCount = DoubleFormatter.formatToArray(value, buf, startPos);
    // The text fits only if it ends at or before buf.length. For example, a 3-character result at
    // startPos 2 needs a buffer of at least 5 cells.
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

  private void checkFormattedValue(double value, String strValue) {
    // Non-finite values must be spelled exactly "NaN", "inf" or "-inf".
    if(strValue.equals("NaN")) {
      assertTrue(Double.isNaN(value));
    } else if(strValue.equals("inf")) {
      assertTrue(value == Double.POSITIVE_INFINITY);
    } else if(strValue.equals("-inf")) {
      assertTrue(value == Double.NEGATIVE_INFINITY);
    } else {
      double parsedValue = Double.parseDouble(strValue);
      // Zero is checked by magnitude, since the ratio test below would divide by zero.
      if (Math.abs(value) < Double.MIN_VALUE) {
        assertTrue(Math.abs(parsedValue) < Double.MIN_VALUE);
      } else {
        // Other values must round-trip to within a relative error of 1e-14, so a parsed
        // 2.0000000000000001 for 2.0 passes.
        assertEquals(1, parsedValue / value, 1e-14);
      }
    }
  }

  private void checkFiller(char[] buf, int startPos, int endPos, char filler) {
    for (int i = startPos; i < endPos; i++) {
      assertEquals(buf[i], filler);
    }
  }
}
