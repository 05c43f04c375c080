/*
 * Checks StandardConstantsParser on one sample per form: blank text is rejected, and integer,
 * decimal and @-prefixed text must yield values equal to the matching TestValue factories.
 */
package pl.talbetec.wyjec.stdconsts;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.TestValue;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.RawString;

/**
 * Test dla {@link StandardConstantsParser}.
 */
public final class TestStandardConstantsParser extends TestCase {

	public void testParseConstant() {
		StandardConstantsParser parser = StandardConstantsParser.getInstance();
		Value value = new Value(0);
		
		assertFalse(parser.parseConstant(value, new RawString("")));
		assertFalse(parser.parseConstant(value, new RawString(" ")));
		
		assertTrue(parser.parseConstant(value, new RawString("12345")));
		assertEquals(value, TestValue.makeInteger(12345));
		
		// The decimal point makes this a float, whereas 12345 above parses as an integer.
		assertTrue(parser.parseConstant(value, new RawString("1234.5")));
		assertEquals(value, TestValue.makeFloat(1234.5));
		
		assertTrue(parser.parseConstant(value, new RawString("@1977-03-09")));
		assertEquals(value, TestValue.makeDate(1977, 3, 9, 0, 0, 0));
	}
	
}
