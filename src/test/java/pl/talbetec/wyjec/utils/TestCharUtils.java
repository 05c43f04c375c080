/*
 * Checks CharUtils.isDigit against the range '0' to '9' for every char code from 0 to 65534.
 */
package pl.talbetec.wyjec.utils;

import junit.framework.TestCase;

public final class TestCharUtils extends TestCase {
  public void testIsDigit() {
    for (int i = 0; i < 65535; i++) {
      boolean isDigit = i >= '0' && i <= '9';
      assertEquals(CharUtils.isDigit((char)i), isDigit);
    }
  }
}
