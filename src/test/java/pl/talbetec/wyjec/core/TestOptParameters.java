/*
 * Tests the configure-once rules of OptParameters through an anonymous subclass whose type is
 * STRING. configure accepts any non-negative start index exactly once: a second call throws
 * IllegalStateException, and a negative value throws IllegalArgumentException. getStartIndex
 * throws IllegalStateException until configure has been called. getType gives the same answer
 * before and after configuration.
 */
package pl.talbetec.wyjec.core;

import junit.framework.TestCase;

public final
class TestOptParameters extends TestCase {
  /**
   * getType is the only member the anonymous subclass supplies, and it returns Type.STRING.
   */
  private OptParameters makeStringParameters() {
    final OptParameters params = new OptParameters() {
          public Type getType() {
            return Type.STRING;
          }
        };
    return params;
  }

  public void testConfigure() {
    final OptParameters params = makeStringParameters();
    // Passes as long as no exception is thrown.
    params.configure(2);
  }

  public void testConfigureRepeated() {
    final OptParameters params = makeStringParameters();
    params.configure(2);
    try {
      params.configure(2);
      fail();
    }
    catch (final IllegalStateException e) {
    }
  }

  public void testConfigureInvalidArg() {
    try {
      final OptParameters params = makeStringParameters();
      params.configure(-1);
      fail();
    }
    catch (final IllegalArgumentException e) {
    }
    // Integer.MIN_VALUE is checked as well as -1, so the most negative value cannot slip through.
    try {
      final OptParameters params = makeStringParameters();
      params.configure(Integer.MIN_VALUE);
      fail();
    }
    catch (final IllegalArgumentException e) {
    }
  }

  public void testGetIndex() {
    OptParameters params = makeStringParameters();
    params.configure(2);
    assertEquals(params.getStartIndex(), 2);

    params = makeStringParameters();
    // Integer.MAX_VALUE must be kept as is, so the start index has no upper bound.
    params.configure(Integer.MAX_VALUE);
    assertEquals(params.getStartIndex(), Integer.MAX_VALUE);
  }

  /**
   * Reading before configure counts as a state error, not as a default of zero.
   */
  public void testGetIndexUnconfigured() {
    final OptParameters params = makeStringParameters();
    try {
      params.getStartIndex();
      fail();
    }
    catch (final IllegalStateException e) {
    }
  }

  public void testGetType() {
    OptParameters params = makeStringParameters();
    assertSame(params.getType(), Type.STRING);
    params.configure(2);
    assertSame(params.getType(), Type.STRING);
  }
}
