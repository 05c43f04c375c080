package pl.talbetec.wyjec.stdconsts;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.RawString;

/*
    Unit test for EmptyConstantsParser class
 */

public final class TestEmptyConstantsParser extends TestCase {
	// test cases methods
	public void testParseConstant() {
		// This parser must reject every text, including integer, float and date forms that other
		// parsers accept.
		final EmptyConstantsParser parser = EmptyConstantsParser.getInstance();
		// The value is only a target, and it stays unused when parsing fails.
		final Value value = new Value(0);
		// load some symbol and check if it reads all symbols as invalid
		assertFalse(parser.parseConstant(value, new RawString("")));
		assertFalse(parser.parseConstant(value, new RawString(" ")));
		assertFalse(parser.parseConstant(value, new RawString("0")));
		assertFalse(parser.parseConstant(value, new RawString("1.0")));
		assertFalse(parser.parseConstant(value, new RawString("@1977-03-09")));
	}
}
