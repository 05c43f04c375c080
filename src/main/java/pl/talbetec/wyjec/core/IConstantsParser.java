/*
 * Declares a parser that fills a Value from raw constant text, returning a boolean.
 */
package pl.talbetec.wyjec.core;

import pl.talbetec.wyjec.utils.ReadableRawString;

public interface IConstantsParser {

	public boolean parseConstant(Value value, ReadableRawString s);
}
