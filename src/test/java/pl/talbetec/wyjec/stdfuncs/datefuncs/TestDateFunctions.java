/*
 * JUnit 3 test checking only that DateFunctions.getFunctions returns a non-null value.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs;

import junit.framework.TestCase;

/** Testy klasy pl.talbetec.wyjec.stdfuncs.datefuncs.DateFunctions. */
public class TestDateFunctions extends TestCase {
  
  /**
   * JUnit 3 finds and runs this method because its name starts with "test".
   */
  public void testNotNullResult() {
    assertNotNull(DateFunctions.getFunctions());
  }
}
