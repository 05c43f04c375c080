/*
 * Checks StackedConstantsParser, which is built from an array of IConstantsParser members. An
 * empty array, or one holding only EmptyConstantsParser, must recognize nothing. Text that a
 * single member accepts must be accepted wherever that member sits. When two members accept the
 * same text, the value left must be the one set by the earlier member. XTrueConstantsParser and
 * XFalseConstantsParser accept only x, ignoring case, and store true or false so the winner can be
 * seen.
 */
package pl.talbetec.wyjec.stdconsts;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.core.TestValue;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

/**
 * Test dla {@link StackedConstantsParser}.
 */
public final class TestStackedConstantsParser extends TestCase {

	/**
	 * Sprawdza, że parser nie rozpoznaje żadnego ze standardowych testowych stałych.
	 * @param parser parser poddawany testowi
	 */
	private void checkNoRecognizedStdConsts(IConstantsParser parser) {
		// One Value is reused, and only the return is checked, for blank, integer, decimal and
		// @-prefixed input.
		Value value = new Value(0);
		assertFalse(parser.parseConstant(value, new RawString("")));
		assertFalse(parser.parseConstant(value, new RawString(" ")));
		assertFalse(parser.parseConstant(value, new RawString("0")));
		assertFalse(parser.parseConstant(value, new RawString("1.0")));
		assertFalse(parser.parseConstant(value, new RawString("@1977-03-09")));
	}
	
	/**
	 * Test dla pustych kolekcji parserów.
	 */
	public void testParseConstantWithEmpty() {
		// A zero-length member array must answer false for every input tried.
		StackedConstantsParser parser = new StackedConstantsParser(new IConstantsParser[0]);
		this.checkNoRecognizedStdConsts(parser);
		parser = new StackedConstantsParser(new IConstantsParser[] {EmptyConstantsParser.getInstance()});
		this.checkNoRecognizedStdConsts(parser);
		parser = new StackedConstantsParser(new IConstantsParser[] {
				EmptyConstantsParser.getInstance(), EmptyConstantsParser.getInstance()});
		this.checkNoRecognizedStdConsts(parser);
	}
	
	/**
	 * Testy dla kolekcji parserów zawierających nierozpoznający parser i parser 
	 * rozpoznające pojedynczy parser niestandardowych stałych.
	 */
	public void testParseConstantWithEmptyAndNonEmpty() {
		Value value = new Value(0);
		
		StackedConstantsParser parser = new StackedConstantsParser(new IConstantsParser[] {
				EmptyConstantsParser.getInstance(), new XTrueConstantsParser()});
		// XTrue accepts none of the standard inputs, so adding it keeps them unrecognized.
		this.checkNoRecognizedStdConsts(parser);
		assertTrue(parser.parseConstant(value, new RawString("x")));
		assertEquals(value, TestValue.makeBoolean(true));
		
		// Same members in reverse order, and x must still be recognized.
		parser = new StackedConstantsParser(new IConstantsParser[] {
				new XTrueConstantsParser(), EmptyConstantsParser.getInstance()});
		this.checkNoRecognizedStdConsts(parser);
		assertTrue(parser.parseConstant(value, new RawString("x")));
		assertEquals(value, TestValue.makeBoolean(true));
	}

	/**
	 * Testy dla kolekcji parserów zawierających nierozpoznający parser i po dwa parsery
	 * rozpoznające inne stałe.
	 */
	public void testParseConstantWithEmptyAndTwoNonEmpty() {
		Value value = new Value(0);
		
		StackedConstantsParser parser = new StackedConstantsParser(new IConstantsParser[] {
				new XTrueConstantsParser(), EmptyConstantsParser.getInstance(),
				IntegerConstantsParser.getInstance()});
		// Only IntegerConstantsParser accepts 123 and only XTrue accepts x, so each call is served
		// by a different member and overwrites the shared Value.
		assertTrue(parser.parseConstant(value, new RawString("123")));
		assertEquals(value, TestValue.makeInteger(123));
		assertTrue(parser.parseConstant(value, new RawString("x")));
		assertEquals(value, TestValue.makeBoolean(true));
		
		// No checkNoRecognizedStdConsts here, since IntegerConstantsParser accepts 0.
		parser = new StackedConstantsParser(new IConstantsParser[] {IntegerConstantsParser.getInstance(),
				EmptyConstantsParser.getInstance(), new XTrueConstantsParser()});
		assertTrue(parser.parseConstant(value, new RawString("123")));
		assertEquals(value, TestValue.makeInteger(123));
		assertTrue(parser.parseConstant(value, new RawString("x")));
		assertEquals(value, TestValue.makeBoolean(true));
	}

	/**
	 * Testy dla kolekcji parserów zawierających nierozpoznający parser i po dwa parsery
	 * rozpoznające takie same stałe lecz z różnymi wartościami.
	 */
	public void testParseConstantWithEmptyAndTwoColliding() {
		Value value = new Value(0);
		
		StackedConstantsParser parser = new StackedConstantsParser(new IConstantsParser[] {
				new XTrueConstantsParser(), EmptyConstantsParser.getInstance(),
				new XFalseConstantsParser()});
		this.checkNoRecognizedStdConsts(parser);
		// Both X parsers accept x, and true is expected because XTrue comes first.
		assertTrue(parser.parseConstant(value, new RawString("x")));
		assertEquals(value, TestValue.makeBoolean(true));
		
		parser = new StackedConstantsParser(new IConstantsParser[] {new XFalseConstantsParser(),
				EmptyConstantsParser.getInstance(), new XTrueConstantsParser()});
		this.checkNoRecognizedStdConsts(parser);
		// With the order swapped the result flips to false, so the earlier member decides.
		assertTrue(parser.parseConstant(value, new RawString("x")));
		assertEquals(value, TestValue.makeBoolean(false));
	}

	/**
	 * Accepts x or X via the text's toString and stores true; any other text leaves result
	 * untouched and returns false.
	 */
	private class XTrueConstantsParser implements IConstantsParser {
		public boolean parseConstant(Value result, ReadableRawString constStr) {
			if (constStr.toString().equalsIgnoreCase("x")) {
				result.setBoolean(true);
				return true;
			}
			return false;
		}
	}

	/**
	 * Mirror of XTrueConstantsParser that stores false, so a collision between the two shows which
	 * one won.
	 */
	private class XFalseConstantsParser implements IConstantsParser {
		public boolean parseConstant(Value result, ReadableRawString constStr) {
			if (constStr.toString().equalsIgnoreCase("x")) {
				result.setBoolean(false);
				return true;
			}
			return false;
		}
	}

}
