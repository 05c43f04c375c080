/*
 * Tests how Type encodes to integers: each of the six listed types must decode back from
 * getEncodedType to the same constant, neither the types nor their codes may repeat, and negative
 * codes are rejected by decodeType. The public getAllTypes and getAllRealTypes give other tests
 * fixed lists of types.
 */
package pl.talbetec.wyjec.core;

import junit.framework.TestCase;

import pl.talbetec.wyjec.testutils.ArrayTestingUtils;

public final
class TestType extends TestCase {
  public static Type[] getAllTypes() {
    return new Type[] {
                          Type.NONE,
                          Type.BOOLEAN,
                          Type.INTEGER,
                          Type.STRING,
                          Type.FLOAT,
                          Type.DATE
                      };
  }

  /**
   * Same as getAllTypes without NONE, which BaseTestFunction uses to mean no optional parameters.
   */
  public static Type[] getAllRealTypes() {
    return new Type[] {
                          Type.BOOLEAN,
                          Type.INTEGER,
                          Type.STRING,
                          Type.FLOAT,
                          Type.DATE
                      };
  }

  public void testDecodesType() {
    final Type[] allTypes = getAllTypes();
    for (int i = 0; i < allTypes.length; i++)
      assertSame(allTypes[i], Type.decodeType(allTypes[i].getEncodedType()));
  }

  public void testTypesUniqueness() {
    assertTrue(ArrayTestingUtils.checkUniqueElements(getAllTypes()));
  }

  public void testEncodedTypesUniqueness() {
    final Type[] allTypes = getAllTypes();
    final Integer[] encodedTypes = new Integer[allTypes.length];
    for (int i = 0; i < allTypes.length; i++)
      encodedTypes[i] = new Integer(allTypes[i].getEncodedType());
    assertTrue(ArrayTestingUtils.checkUniqueElements(encodedTypes));
  }

  public void testDecodeTypeInvalidArg() {
    try {
      // Only negative codes are checked; what an unused non-negative code does is left untested.
      Type.decodeType(-1);
      fail();
    }
    catch (final IllegalArgumentException e) {
    }
    try {
      Type.decodeType(Integer.MIN_VALUE);
      fail();
    }
    catch (final IllegalArgumentException e) {
    }
  }

}
