/*
 * Parses optionally signed decimal integers into a Value as a long. Validation skips leading zeros
 * and then allows at most 18 significant digits, so the accumulated value fits in a long without
 * overflow. Longer numbers are rejected rather than cut short, and text with any non-digit after
 * the sign is rejected too.
 */
package pl.talbetec.wyjec.stdconsts;

import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.CharUtils;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class IntegerConstantsParser implements IConstantsParser {
	private static final int MAX_NUMBER_DIGITS_COUNT = 18; //8-byte long min/max value has 19 digits	
	private static final IntegerConstantsParser instance = new IntegerConstantsParser();
	
	private IntegerConstantsParser() { }
	
	public static IntegerConstantsParser getInstance() {
		return instance;
	}

	public boolean parseConstant(Value value, ReadableRawString constant) {
		char[] intStorage = constant.getStorage();
		int intStartOffset = constant.getStartPos(), intEndOffset = constant.getEndPos(); 

		if (! isValidInteger(intStorage, intStartOffset, intEndOffset))
			return false;

		int currentPos = intStartOffset;
		long sign = 1L;

		if (intStorage[currentPos] == '+')
			++currentPos;
		else if (intStorage[currentPos] == '-') {
			sign = -1L;
			++currentPos;
		}
		
		long intValue = 0L;
		
		// Skip zeros at the begining of the number
		while (currentPos < intEndOffset && intStorage[currentPos] == '0')
			++currentPos;
		
		// Parse digits
		while (currentPos < intEndOffset) {
			intValue = intValue*10L + (intStorage[currentPos] - '0');
			++currentPos;
		}

		value.setInteger(sign * intValue);

		return true;
	}
	
	private boolean isValidInteger(char[] intStorage, int startIntOffset, int endIntOffset) {		
		int currentPos = startIntOffset;
		if (currentPos < endIntOffset && (intStorage[currentPos] == '+' || intStorage[currentPos] == '-'))
			++currentPos;

		int startDigits = currentPos;
		while (currentPos < endIntOffset && intStorage[currentPos] == '0')
			++currentPos;
		
		boolean validInt = true;
		// startDigits >= endIntOffset rejects a bare sign or empty text. For example "-0000"
		// passes with zero significant digits and parses to 0, while 19 significant digits fail
		// here.
		if (startDigits >= endIntOffset || (endIntOffset - currentPos) > MAX_NUMBER_DIGITS_COUNT)
			validInt = false;
		else
			while (currentPos < endIntOffset && CharUtils.isDigit(intStorage[currentPos]))
				++currentPos;
		
		if (validInt && currentPos == endIntOffset)
			return true;

		return false;
	}
}
