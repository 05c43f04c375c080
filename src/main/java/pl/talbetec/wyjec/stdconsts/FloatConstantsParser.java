/*
 * Parses decimal floating-point literals with an optional sign, a required integer part and at
 * least one of a fraction or an 'e' exponent. isValidFloat first measures each part and rejects
 * malformed text. parseConstant then reads the sign, builds the mantissa with parseSimplePart and
 * scales it by a power of ten from parseExponentPart. Plain integers such as "12" are rejected,
 * which leaves them to another parser.
 */
package pl.talbetec.wyjec.stdconsts;

import pl.talbetec.wyjec.Debugging;
import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.CharUtils;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FloatConstantsParser implements IConstantsParser {
	private static final FloatConstantsParser instance = new FloatConstantsParser();
	/**
	 * Eighteen nines; the digit loops stop as soon as one more digit could pass this bound, so
	 * result stays well inside the long range.
	 */
	private static final long MAX_SIGNIFICANT_NUMBER = 999999999999999999L;
	
	private FloatConstantsParser() { }
	
	public static FloatConstantsParser getInstance() {
		return instance;
	}
	
	/**
	 * Returns false on invalid text without changing value; otherwise it stores the signed result
	 * and returns true.
	 */
	public boolean parseConstant(Value value, ReadableRawString constant) {
		char[] floatStorage = constant.getStorage();
		int floatStartOffset = constant.getStartPos(), floatEndOffset = constant.getEndPos();

		if (! isValidFloat(floatStorage, floatStartOffset, floatEndOffset))
			return false;

		int currentPos = floatStartOffset;
		double sign = 1.0;

		if (floatStorage[currentPos] == '+')
			currentPos++;
		else if (floatStorage[currentPos] == '-') {
			sign = -1.0;
			currentPos++;
		}

		double simplePart = parseSimplePart(floatStorage, currentPos, floatEndOffset);

		// Moves forward to the exponent marker; if there is none, currentPos ends at
		// floatEndOffset and no scaling is done.
		while (currentPos < floatEndOffset && floatStorage[currentPos] != 'e')
			currentPos++;

		// A zero mantissa skips the pow call, so zero with any exponent stays zero.
		if (simplePart != 0.0 && currentPos < floatEndOffset) {
			double exponentPart = parseExponentPart(floatStorage, currentPos, floatEndOffset);
			simplePart *= Math.pow(10, exponentPart);
		}

		value.setFloat(sign * simplePart);

		return true;
	}

	private double parseSimplePart(char[] floatStorage, int currentPos, int endFloatOffset) {
		// Validation guarantees at least one digit here. Example "12.5": result becomes 1, then
		// 12; the '.' is found, the fraction gives 125 with power 10, and 12.5 is returned.
		long result = floatStorage[currentPos] - '0';

		// Make integer part
		currentPos++;
		while (CharUtils.isDigit(floatStorage[currentPos]) && result <= MAX_SIGNIFICANT_NUMBER / 10) {
			result = (result * 10) + (floatStorage[currentPos] - '0');
			currentPos++;
		}
		
		double power = 1.0;

		// Make fraction part
		if (floatStorage[currentPos] == '.') {
			currentPos++;
			// Fraction digits beyond the kept precision are not read; each kept digit multiplies
			// power by 10 for the final division.
			while (currentPos < endFloatOffset && CharUtils.isDigit(floatStorage[currentPos]) && result <= MAX_SIGNIFICANT_NUMBER / 10) {
				result = (result * 10) + (floatStorage[currentPos] - '0');
				power *= 10;
				currentPos ++;
			}
		} else { // Integer digits beyond the kept precision scale the result up
			// Example: with 20 integer digits and no '.', 18 digits are kept and the other 2 raise
			// power to 100, so the magnitude is kept while the low digits are dropped.
			while (CharUtils.isDigit(floatStorage[currentPos])) {
				power *= 10;
				currentPos++;
			}
			return result * power;
		}

		return result / power;
	}

	/**
	 * Valid char sequences: {+ , - , e , + , - , digit}
	 */
	private double parseExponentPart(char[] floatStorage, int currentPos, int endFloatOffset) {
		
		Debugging.assume(currentPos < endFloatOffset && floatStorage[currentPos] == 'e', "Exponent part should start with 'e' character");
		double sign = 1.0;
		currentPos++; // exp part always starts with 'e' 

		if (floatStorage[currentPos] == '+')
			currentPos++;
		else if (floatStorage[currentPos] == '-') {
			sign = -1.0;
			currentPos++;
		}
		
		double result = 0.0; 
		while (true) {
			// Validation has already ensured at least one exponent digit and that the exponent
			// runs to the end, so the loop reads digits up to floatEndOffset. Example "e-3": sign
			// -1 and result 3 give -3.
			result = (result*10.0) + (floatStorage[currentPos] - '0');
			if (++currentPos >= endFloatOffset)
				break;
		}
					

		return sign * result;
	}
	
	/*
	 *  Float grammar:
	 * 	integer "." fractional "e" exponent | integer "." integer | integer "e" exponent
	 *  integer := digit+
	 *  digit := [0-9]
	 *  fractional := digit+
	 *  exponent := sign? integer
	 *  sign := "-" | "+" 
	 */
	private boolean isValidFloat(char[] floatStorage, int floatStartOffset, int floatEndOffset) {		
		int integerPartLength, fractionPartLength, expPartLength;

		int currentPos = floatStartOffset;
		if (currentPos < floatEndOffset && (floatStorage[currentPos] == '+' || floatStorage[currentPos] == '-'))
			currentPos++;

		integerPartLength = getIntegerPartSize(floatStorage, currentPos, floatEndOffset);
		currentPos += integerPartLength;
		
		fractionPartLength = getFractionalPartSize(floatStorage, currentPos, floatEndOffset);
		currentPos += fractionPartLength;

		expPartLength = getExponentPartSize(floatStorage, currentPos, floatEndOffset);
		currentPos += expPartLength;

		// The whole text must be consumed, the integer part needs at least one digit, and a
		// fraction or an exponent must be present. For example "5." fails because a dot without
		// digits counts as a fraction of size 0, so the dot is left unconsumed.
		if (currentPos != floatEndOffset || integerPartLength <= 0 || fractionPartLength + expPartLength <= 0)
			return false;

		return true;
	}

	/**
	 * Returns 0 unless 'e', an optional sign and at least one digit are all present, so "1e" or
	 * "1e+" leaves characters unconsumed and fails validation.
	 */
	private int getExponentPartSize(char[] floatStorage, int currentPos, int endFloatOffset) {
		int startPos = currentPos;
		boolean validExponent = false;
		if (currentPos < endFloatOffset && floatStorage[currentPos] == 'e') {
			currentPos++;
			if (currentPos < endFloatOffset && (floatStorage[currentPos] == '-' || floatStorage[currentPos] == '+'))
				currentPos++;
			if (currentPos < endFloatOffset && CharUtils.isDigit(floatStorage[currentPos])) {
				currentPos++;
				validExponent = true;
				while (currentPos < endFloatOffset && CharUtils.isDigit(floatStorage[currentPos]))
					currentPos++;
			}
		}

		return validExponent? currentPos - startPos : 0;
	}

	private int getFractionalPartSize(char[] floatStorage, int currentPos, int endFloatOffset) {		
		int startPos = currentPos;
		boolean validFraction = false;
		if (currentPos < endFloatOffset && floatStorage[currentPos] == '.') {
			currentPos++;
			if (currentPos < endFloatOffset && CharUtils.isDigit(floatStorage[currentPos])) {
				currentPos++;
				validFraction = true;
				while (currentPos < endFloatOffset && CharUtils.isDigit(floatStorage[currentPos]))
					currentPos++;
			}
		}

		return validFraction? currentPos - startPos : 0;
	}

	private int getIntegerPartSize(char[] floatStorage, int currentPos, int endFloatOffset) {
		int digitsCount = 0;
		while (currentPos < endFloatOffset && CharUtils.isDigit(floatStorage[currentPos])) {
			digitsCount++;
			currentPos++;
		}

		return digitsCount;
	}
}
