/*
 * Combines several constant parsers by trying them in array order and stopping at the first one
 * that accepts the text; it returns false if none does. The array reference is stored as given, so
 * later changes to that array change which parsers are tried.
 */
package pl.talbetec.wyjec.stdconsts;

import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class StackedConstantsParser implements IConstantsParser {
	private final IConstantsParser[] parsers;
	
	public StackedConstantsParser(IConstantsParser[] parsers) {
		this.parsers = parsers;
	}

	public boolean parseConstant(Value value, ReadableRawString constant) {
		for (int i = 0 ; i < parsers.length; i++)
			if (parsers[i].parseConstant(value, constant))
				return true;
		
		return false;
	}
}
