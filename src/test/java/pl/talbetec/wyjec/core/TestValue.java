/*
 * Tests Value, which holds one boolean, integer, string, float or date tagged with its Type, and
 * provides the static factories that BaseTestFunction uses to build parameters. The tests cover
 * each setter and its type tag, copying with set (including shared string storage), resetString,
 * repeatable toString output, and the equals and hashCode contract over a fixed set of sample
 * values. The factories all pass 0 to the constructor, the argument that BaseTestFunction fills
 * from the configured string length.
 */
package pl.talbetec.wyjec.core;

import junit.framework.TestCase;

import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.SimpleCalendar;
import pl.talbetec.wyjec.utils.TestRawString;

public final
class TestValue extends TestCase {
  /**
   * Each factory builds a new Value, so the results never share state with one another.
   */
  public static final Value makeBoolean(boolean value) {
    final Value result = new Value(0);
    result.setBoolean(value);
    return result;
  }

  public static Value makeInteger(long value) {
    final Value result = new Value(0);
    result.setInteger(value);
    return result;
  }

  public static Value makeString(String value) {
    final Value result = new Value(0);
    result.setString(new RawString(value));
    return result;
  }

  /**
   * Returns one Value for each RawString produced by TestRawString.buildRawStringVariants for the
   * text, so a function test can run the same text through each variant.
   */
  public static Value[] makeStringVariants(String value) {
    final RawString[] rawValues = TestRawString.buildRawStringVariants(value);
    final Value[] values = new Value[rawValues.length];
    for (int i = 0; i < values.length; i++) {
      values[i] = new Value(0);
      values[i].setString(rawValues[i]);
    }
    return values;
  }

  public static Value makeFloat(double value) {
    final Value result = new Value(0);
    result.setFloat(value);
    return result;
  }

  public static Value makeDate(long value) {
    final Value result = new Value(0);
    result.setDate(value);
    return result;
  }

  /**
   * Callers pass a month counted from 1, and it is decremented before SimpleCalendar.setDate, so
   * makeDate(1975, 4, 9, 15, 0, 0) passes 3 as the month.
   */
  public static Value makeDate(int year, int month, int day, int hour, int minute, int second) {
    final SimpleCalendar cal = new SimpleCalendar();
    cal.setDate(year, month - 1, day, hour, minute, second);
    final Value result = new Value(0);
    // getTime yields a Date, and its getTime gives the milliseconds that setDate stores.
    result.setDate(cal.getTime().getTime());
    return result;
  }

  public void testConstructor() {
    // Both 0 and a positive argument must be accepted; only negative arguments are rejected below.
    new Value(0);
    new Value(100);
  }

  public void testConstructorInvalidArgs() {
    try {
      new Value(-1);
      fail();
    }
    catch (final IllegalArgumentException e) {
    }
    try {
      new Value(Integer.MIN_VALUE);
      fail();
    }
    catch (final IllegalArgumentException e) {
    }
  }

  public void testSetGetBoolean() {
    final Value v = new Value(0);
    v.setBoolean(false);
    assertSame(v.getType(), Type.BOOLEAN);
    assertEquals(v.getBoolean(), false);
    v.setBoolean(true);
    assertSame(v.getType(), Type.BOOLEAN);
    assertEquals(v.getBoolean(), true);
  }

  public void testSetGetInteger() {
    final Value v = new Value(0);
    v.setInteger(0);
    assertSame(v.getType(), Type.INTEGER);
    assertEquals(v.getInteger(), 0);
    v.setInteger(123456);
    assertSame(v.getType(), Type.INTEGER);
    assertEquals(v.getInteger(), 123456);
    // The extreme long value must come back unchanged, with no clamping.
    v.setInteger(Long.MIN_VALUE);
    assertSame(v.getType(), Type.INTEGER);
    assertEquals(v.getInteger(), Long.MIN_VALUE);
  }

  public void testSetGetString() {
    final Value v = new Value(0);
    final RawString rs = new RawString("abc");
    v.setString(rs);
    assertSame(v.getType(), Type.STRING);
    // The string read back equals the given RawString but is a different object, as the next
    // assertion requires.
    assertEquals(v.getString(), rs);
    assertNotSame(v.getString(), rs);
  }

  public void testSetGetFloat() {
    final Value v = new Value(0);
    v.setFloat(0.);
    assertSame(v.getType(), Type.FLOAT);
    // A delta of 0.0 demands exact equality, which holds because these values are stored and read
    // back unchanged.
    assertEquals(v.getFloat(), 0., 0.0);
    v.setFloat(123456.5);
    assertSame(v.getType(), Type.FLOAT);
    assertEquals(v.getFloat(), 123456.5, 0.0);
    v.setFloat(Double.MAX_VALUE);
    assertSame(v.getType(), Type.FLOAT);
    assertEquals(v.getFloat(), Double.MAX_VALUE, 0.0);
  }

  public void testSetGetDate() {
    final Value v = new Value(0);
    v.setDate(0);
    assertSame(v.getType(), Type.DATE);
    assertEquals(v.getDate(), 0);
    final SimpleCalendar cal = new SimpleCalendar();
    cal.setDate(1977, 2, 9);
    v.setDate(cal.getTimeInMillis());
    assertSame(v.getType(), Type.DATE);
    assertEquals(v.getDate(), cal.getTimeInMillis());
  }

  public void testSet() {
    final Value v1 = new Value(20);
    final Value v2 = new Value(0);

    // copying a value of each type
    v2.set(v1);
    // v1 has had no setter called yet, so this only checks that set copies the type of a fresh
    // Value.
    assertSame(v1.getType(), v2.getType());
    v1.setBoolean(true);
    v2.set(v1);
    assertSame(v2.getType(), Type.BOOLEAN);
    assertEquals(v1.getBoolean(), v2.getBoolean());
    v1.setInteger(12345);
    v2.set(v1);
    assertSame(v2.getType(), Type.INTEGER);
    assertEquals(v1.getInteger(), v2.getInteger());

    // string data is shared between values, yet resetting the source keeps the copy
    v1.resetString();
    v1.getString().append("abc");
    v2.set(v1);
    assertSame(v2.getType(), Type.STRING);
    assertEquals(v1.getString(), v2.getString());

    // The two values must share one storage instance after set, not hold separate copies of the
    // characters.
    assertSame(v1.getString().getStorage(), v2.getString().getStorage());

    v1.resetString();
    // Even with shared storage, resetString on the source must leave the copy reading "abc".
    assertEquals(v2.getString().toString(), "abc");

    v1.setFloat(12345.5);
    v2.set(v1);
    assertSame(v2.getType(), Type.FLOAT);
    assertEquals(v1.getFloat(), v2.getFloat(), 0.0);

    final SimpleCalendar cal = new SimpleCalendar();
    cal.setDate(1977, 2, 9);
    v1.setDate(cal.getTimeInMillis());
    v2.set(v1);
    assertSame(v2.getType(), Type.DATE);
    assertEquals(v1.getDate(), v2.getDate());
  }

  public void testResetString() {
    // Each reset must leave an empty string, whether the previous text was built in place with
    // append or given to setString.
    final Value v = new Value(3);
    v.resetString();
    assertEquals(v.getString().getLength(), 0);
    v.getString().append("ab");
    v.resetString();
    assertEquals(v.getString().getLength(), 0);
    v.setString(new RawString("abc"));
    v.resetString();
    assertEquals(v.getString().getLength(), 0);
  }

  public
  void testToString() {
    final boolean booleanValue = false;
    final long integerValue = 12345;
    final RawString stringValue = new RawString("test");
    final double floatValue = 12345.;
    final SimpleCalendar cal = new SimpleCalendar();
    cal.setDate(1977, 2, 9);
    final long dateValue = cal.getTimeInMillis();

    // record the text form after each setter
    Value v = new Value(0);
    // s1 records the text of a Value no setter has touched, so that initial state must also print
    // the same way every time.
    final String s1 = v.toString();
    v.setBoolean(booleanValue);
    final String s2 = v.toString();
    v.setBoolean(!booleanValue);
    final String s3 = v.toString();
    v.setInteger(integerValue);
    final String s4 = v.toString();
    v.setString(stringValue);
    final String s5 = v.toString();
    v.setFloat(floatValue);
    final String s6 = v.toString();
    v.setDate(dateValue);
    final String s7 = v.toString();

    // checks re-initialization with same result
    v = new Value(0);
    assertEquals(v.toString(), s1);
    v.setBoolean(booleanValue);
    assertEquals(v.toString(), s2);
    v.setBoolean(!booleanValue);
    assertEquals(v.toString(), s3);
    v.setInteger(integerValue);
    assertEquals(v.toString(), s4);
    v.setString(stringValue);
    assertEquals(v.toString(), s5);
    v.setFloat(floatValue);
    assertEquals(v.toString(), s6);
    v.setDate(dateValue);
    assertEquals(v.toString(), s7);
  }

  /**
   * Every entry appears twice as separate objects, so equal but non-identical pairs exist; the 30
   * entries cover all five real types.
   */
  private Value[] generateSampleValues() {
    return new Value[] {
                           makeBoolean(false),
                           makeBoolean(false), // second for different objects use
                           makeBoolean(true),
                           makeBoolean(true),
                           makeInteger(Long.MIN_VALUE),
                           makeInteger(Long.MIN_VALUE),
                           makeInteger(-123456),
                           makeInteger(-123456),
                           makeInteger(0),
                           makeInteger(0),
                           makeInteger(Long.MAX_VALUE),
                           makeInteger(Long.MAX_VALUE),
                           makeString(""),
                           makeString(""),
                           makeString("a"),
                           makeString("a"),
                           makeString("abc"),
                           makeString("abc"),
                           makeFloat(-1234.5),
                           makeFloat(-1234.5),
                           makeFloat(0.),
                           makeFloat(0.),
                           makeFloat(1234.5),
                           makeFloat(1234.5),
                           makeDate(1975, 4, 9, 15, 0, 0),
                           makeDate(1975, 4, 9, 15, 0, 0),
                           makeDate(1977, 3, 9, 21, 0, 0),
                           makeDate(1977, 3, 9, 21, 0, 0),
                           makeDate(1978, 9, 11, 16, 0, 0),
                           makeDate(1978, 9, 11, 16, 0, 0)
                       };
  }

  /**
   * The cast selects equals(Object), while the uncast call picks any more specific overload that
   * takes a Value, so both paths must give the same answer.
   */
  private boolean evaluateEquals(Value aValue, Value bValue) {
    final boolean result = aValue.equals(bValue);
    assertEquals(aValue.equals((Object)bValue), result);
    return result;
  }

  public void testEqualsSameType() {
    assertFalse(evaluateEquals(makeBoolean(false), makeBoolean(true)));
    assertTrue(evaluateEquals(makeBoolean(false), makeBoolean(false)));

    assertFalse(evaluateEquals(makeInteger(-12345), makeInteger(12345)));
    assertTrue(evaluateEquals(makeInteger(-12345), makeInteger(-12345)));

    assertFalse(evaluateEquals(makeString(""), makeString("abc")));
    assertTrue(evaluateEquals(makeString(""), makeString("")));

    assertFalse(evaluateEquals(makeFloat(-1234.5), makeFloat(1234.5)));
    assertTrue(evaluateEquals(makeFloat(-1234.5), makeFloat(-1234.5)));
  }

  public void testEqualsDifferentType() {
    final Value[] values = generateSampleValues();
    for (int ai = 0; ai < values.length; ai++)
      for (int bi = 0; bi < values.length; bi++) {
        final Value aValue = values[ai];
        final Value bValue = values[bi];
        // Pairs of the same type are skipped here; every pair of different types must be unequal
        // in both directions.
        if (aValue.getType() != bValue.getType()) {
          assertFalse(evaluateEquals(aValue, bValue));
          assertFalse(evaluateEquals(bValue, aValue));
        }
      }
  }

  public void testEqualsRelationProperties() {
    final Value[] values = generateSampleValues();

    // check is not equal to null
    for (int i = 0; i < values.length; i++)
      assertFalse(evaluateEquals(values[i], null));

    // Runs over every ordered pair and, inside, every triple, so with 30 samples the transitive
    // check makes 27,000 passes.
    for (int ai = 0; ai < values.length; ai++) {
      final Value aValue = values[ai];
      for (int bi = 0; bi < values.length; bi++) {
        final Value bValue = values[bi];

        // 1) symmetry property
        assertEquals(evaluateEquals(aValue, bValue), evaluateEquals(bValue, aValue));

        // 2) reflexive property
        if (aValue == bValue)
          assertTrue(evaluateEquals(aValue, bValue));

        // Only chains where both links are equal are tested, so unequal links prove nothing and
        // are passed over.
        for (int ci = 0; ci < values.length; ci++) {
          final Value cValue = values[ci];

          // 3) transitive property
          if (evaluateEquals(aValue, bValue) && evaluateEquals(bValue, cValue))
            assertTrue(evaluateEquals(aValue, cValue));
        }
      }
    }
  }

  public void testEqualsObjectNotValue() {
    final Value[] values = generateSampleValues();
    // Objects of other classes, including an empty String, must never equal a Value, whatever it
    // holds.
    final Object[] objects = new Object[] {
                                              "",
                                              new Object(),
                                              new String[0]
                                          };
    for (int vi = 0; vi < values.length; vi++)
      for (int oi = 0; oi < objects.length; oi++)
        assertFalse(values[vi].equals(objects[oi]));
  }

  public void testHashCodeWithEquals() {
    final Value[] values = generateSampleValues();
    for (int ai = 0; ai < values.length; ai++)
      for (int bi = 0; bi < values.length; bi++) {
        final Value aValue = values[ai];
        final Value bValue = values[bi];
        // Only equal pairs must have matching hash codes; unequal values are free to collide.
        if (evaluateEquals(aValue, bValue))
          assertEquals(aValue.hashCode(), bValue.hashCode());
      }
  }
}
