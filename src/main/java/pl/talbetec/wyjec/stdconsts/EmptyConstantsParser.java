/*
 * A constant parser that recognises nothing: parseConstant always returns false and leaves the
 * value untouched, and getInstance hands out one shared instance.
 */
package pl.talbetec.wyjec.stdconsts;

import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class EmptyConstantsParser implements IConstantsParser {
	private static final EmptyConstantsParser instance = new EmptyConstantsParser();
	
	private EmptyConstantsParser() { }
	
	public static EmptyConstantsParser getInstance() {
		return instance;
	}

	public boolean parseConstant(Value value, ReadableRawString constant) {
		return false;
	}
}
