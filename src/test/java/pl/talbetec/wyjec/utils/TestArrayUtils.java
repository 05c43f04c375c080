/*
 * Tests ArrayUtils copying, char sub-array extraction and flattening of nested arrays. Each result
 * is compared with the same operation done by hand or by the standard String and Arrays classes.
 */
package pl.talbetec.wyjec.utils;

import java.util.Arrays;

import junit.framework.TestCase;

public final class TestArrayUtils extends TestCase {
  private static final String SAMPLE_STRING = "sample string";

  public void testCopyArray() {
    Object[][] sources = new Object[][] {
      new String[0],
      new String[] { new String(), new String() },
      new Object[0],
      new Object[] { new Object(), new Object(), new Object() },
    };
    for (int si = 0; si < sources.length; si++) {
      Object[] src = sources[si];
      // Destination lengths run from src.length to twice it minus one, so a source of length 2 is
      // copied into arrays of length 2 and 3, and empty sources run no iterations.
      for (int destLen = src.length; destLen < src.length * 2; destLen++) {
        Object[] dest = new Object[destLen];
        ArrayUtils.copyArray(src, dest);
        for (int i = 0; i < src.length; i++) {
          assertEquals(src[i], dest[i]);
        }
        // Slots past the copied prefix must still be null, so copyArray may write only the first
        // src.length cells.
        for (int i = src.length; i < destLen; i++) {
          assertEquals(dest[i], null);
        }
      }
    }
  }

  public void testGetCharSubArray() {
    char[] chars = SAMPLE_STRING.toCharArray();
    for (int startPos = 0; startPos <= chars.length; startPos++) {
      // Covers every pair with startPos + len within the array, including zero-length slices at
      // the very end, and compares each with the String(char[], int, int) result.
      for (int len = 0; len <= chars.length - startPos; len++) {
        char[] sub = ArrayUtils.getCharSubArray(chars, startPos, len);
        assertEquals(new String(sub), new String(chars, startPos, len));
      }
    }

    assertEquals(new String(ArrayUtils.getCharSubArray(new char[0], 0, 0)), "");
  }

  public void testFlattenArrays() {
    String[][] a_arrays = new String[0][];
    // The cast succeeds only if the result is a String array, which ties the result's runtime type
    // to the typed empty array passed second.
    String[] a_array = (String[])ArrayUtils.flattenArrays(a_arrays, new String[0]);
    assertEquals(a_array.length, 0);

    String[][] b_arrays = new String[][]{new String[0], new String[0], new String[0]};
    String[] b_array = (String[])ArrayUtils.flattenArrays(b_arrays, new String[0]);
    assertEquals(b_array.length, 0);

    // Empty inner arrays add nothing and the others are joined in order, giving a, b, c, d.
    String[][] c_arrays = new String[][]{new String[0], new String[]{"a", "b", "c"}, new String[0], new String[]{"d"}};
    String[] c_array = (String[])ArrayUtils.flattenArrays(c_arrays, new String[0]);
    assertTrue(Arrays.equals(c_array, new String[]{"a", "b", "c", "d"}));
  }
}
