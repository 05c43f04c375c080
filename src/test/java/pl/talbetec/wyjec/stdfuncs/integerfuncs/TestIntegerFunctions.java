package pl.talbetec.wyjec.stdfuncs.integerfuncs;

import junit.framework.TestCase;

/**
 * Tests {@link IntegerFunctions} class.
 */
public class TestIntegerFunctions extends TestCase {
  /**
   * Tests that a non-null result is returned.
   */
  public void testNotNullResult() {
    // Only checks that a result exists; its contents are not inspected.
    assertNotNull(IntegerFunctions.getFunctions());
  }
}
