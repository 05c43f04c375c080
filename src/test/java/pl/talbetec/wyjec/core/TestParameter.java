/*
 * Tests Parameter, giving it the same treatment as OptParameters, through an anonymous subclass
 * fixed to STRING. configure takes a non-negative index once; a repeat throws
 * IllegalStateException and a negative index throws IllegalArgumentException. getIndex is unusable
 * until configure has been called, and getType does not depend on configuration.
 */
package pl.talbetec.wyjec.core;

import junit.framework.TestCase;

public final
class TestParameter extends TestCase {
  /**
   * The anonymous subclass only fixes the type, so these tests exercise the index rules built into
   * Parameter itself.
   */
  private Parameter makeStringParameter() {
    final Parameter param = new Parameter() {
          public Type getType() {
            return Type.STRING;
          }
        };
    return param;
  }

  public void testConfigure() {
    final Parameter param = makeStringParameter();
    param.configure(2);
  }

  public void testConfigureRepeated() {
    final Parameter param = makeStringParameter();
    param.configure(2);
    try {
      // The same value as the first call still fails, so any repeat is rejected, not just a
      // conflicting one.
      param.configure(2);
      fail();
    }
    catch (final IllegalStateException e) {
    }
  }

  public void testConfigureInvalidArg() {
    try {
      final Parameter param = makeStringParameter();
      param.configure(-1);
      fail();
    }
    catch (final IllegalArgumentException e) {
    }
    try {
      final Parameter param = makeStringParameter();
      param.configure(Integer.MIN_VALUE);
      fail();
    }
    catch (final IllegalArgumentException e) {
    }
  }

  public void testGetIndex() {
    Parameter param = makeStringParameter();
    param.configure(2);
    assertEquals(param.getIndex(), 2);

    param = makeStringParameter();
    // The largest int is accepted and returned unchanged.
    param.configure(Integer.MAX_VALUE);
    assertEquals(param.getIndex(), Integer.MAX_VALUE);
  }

  public void testGetIndexUnconfigured() {
    final Parameter param = makeStringParameter();
    try {
      // An unconfigured index must throw rather than return a placeholder value.
      param.getIndex();
      fail();
    }
    catch (final IllegalStateException e) {
    }
  }

  public void testGetType() {
    Parameter param = makeStringParameter();
    assertSame(param.getType(), Type.STRING);
    param.configure(2);
    assertSame(param.getType(), Type.STRING);
  }
}
