/*
 * Tests IntStack as a last-in, first-out stack of ints. setUp gives each test a fresh default
 * stack, which some tests replace with one built with an explicit capacity. Shared helpers assert
 * the top value, or assert that an empty stack rejects both peek and pop.
 */
package pl.talbetec.wyjec.utils;

import java.util.EmptyStackException;

import junit.framework.TestCase;

public final class TestIntStack extends TestCase {
  private IntStack stack;

  protected void setUp() throws Exception {
    super.setUp();

    stack = new IntStack();
  }

  private int[] getSampleValues() {
    return new int[] {Integer.MIN_VALUE, -12345, 0, 54321, Integer.MAX_VALUE};
  }

  private void checkWithTopValue(int expectedValue) {
    assertFalse(stack.isEmpty());
    assertEquals(stack.peek(), expectedValue);
  }

  /**
   * An empty stack must report isEmpty and throw EmptyStackException from both peek and pop; fail
   * is reached only if no exception is thrown.
   */
  private void checkWithEmptyStack() {
    assertTrue(stack.isEmpty());

    try {
      stack.peek();
      fail();
    } catch (EmptyStackException e) {
    }
    try {
      stack.pop();
      fail();
    } catch (EmptyStackException e) {
    }
  }

  public void testPushPopDepth1() {
    int[] values = getSampleValues();
    for (int i = 0; i < values.length; i++) {
      int value = values[i];
      checkWithEmptyStack();
      stack.push(value);
      checkWithTopValue(value);
      assertEquals(stack.pop(), value);
    }
    checkWithEmptyStack();
  }

  /**
   * Pushes all five sample values to a depth of five, then pops them in reverse. At each level it
   * pushes and pops every sample value on top, so a temporary push must never disturb the value
   * beneath it.
   */
  public void testMultiplePushPop() {
    checkWithEmptyStack();

    int[] values = getSampleValues();
    for (int i = 0; i < values.length; i++) {
      int value = values[i];
      stack.push(value);
      checkWithTopValue(value);

      for (int j = 0; j < values.length; j++) {
        int topValue = values[j];
        stack.push(topValue);
        checkWithTopValue(topValue);
        assertEquals(stack.pop(), topValue);
      }
    }

    // Unwinds from the last pushed value down to the first, checking last-in, first-out order.
    for (int i = values.length - 1; i >= 0; i--) {
      int value = values[i];
      checkWithTopValue(value);
      assertEquals(stack.pop(), value);

      for (int j = 0; j < values.length; j++) {
        int topValue = values[j];
        stack.push(topValue);
        checkWithTopValue(topValue);
        assertEquals(stack.pop(), topValue);
      }
    }

    checkWithEmptyStack();
  }

  /**
   * A stack created with capacity 0 must still accept pushes, so it has to grow from an empty
   * backing store.
   */
  public void testZeroInitialCapacity() {
    stack = new IntStack(0);

    int[] values = getSampleValues();
    for (int i = 0; i < values.length; i++) {
      int value = values[i];
      checkWithEmptyStack();
      stack.push(value);
      checkWithTopValue(value);
      assertEquals(stack.pop(), value);
    }
    checkWithEmptyStack();
  }

  public void testNonZeroInitialCapacity() {
    stack = new IntStack(1000);

    int[] values = getSampleValues();
    for (int i = 0; i < values.length; i++) {
      int value = values[i];
      checkWithEmptyStack();
      stack.push(value);
      checkWithTopValue(value);
      assertEquals(stack.pop(), value);
    }
    checkWithEmptyStack();
  }

  /**
   * A negative initial capacity must be rejected with IllegalArgumentException.
   */
  public void testIntStackInvalidParameters() {
    try {
      new IntStack(-1);
      fail();
    } catch (IllegalArgumentException e) {
    }
  }
}
