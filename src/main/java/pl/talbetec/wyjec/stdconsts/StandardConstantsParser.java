/*
 * Default constant parser that tries integer, then float, then date syntax through a
 * StackedConstantsParser. The float parser rejects text with neither a fraction nor an exponent,
 * so plain integers are always read as integers. Each instance holds its own date parser and
 * therefore its own scratch calendar.
 */
package pl.talbetec.wyjec.stdconsts;

import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class StandardConstantsParser implements IConstantsParser {
	private StackedConstantsParser stdParsersStack = new StackedConstantsParser(
			new IConstantsParser [] { 
					IntegerConstantsParser.getInstance(),
					FloatConstantsParser.getInstance(),
					DateConstantsParser.getInstance()
				});
		
	private StandardConstantsParser() { }
	
	public static StandardConstantsParser getInstance() {
		return new StandardConstantsParser();
	}

	public boolean parseConstant(Value value, ReadableRawString constant) {
		return stdParsersStack.parseConstant(value, constant);
	}
}
