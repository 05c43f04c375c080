/*
 * Converts a line of text into a Value of a given Type. It chooses the setter by the type's
 * encoded tag and raises InvalidValueFormatException for text the target type cannot accept.
 */
package pl.talbetec.wyjec.cli;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import pl.talbetec.wyjec.Debugging;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.RawString;

final
class ValueParser {

	/**
	 * The pattern expects a date and a time joined by a comma, with hours on a 24-hour clock.
	 * Every call uses this one shared static instance.
	 */
	private static final DateFormat dateFormat =
		new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss");

	private
	ValueParser() {
		// We don't care about instances of this class.
	}

	public static
	void parseValue(
			final Value result, final String valueString, final Type valueType) {

		// encoded types: 1 boolean, 2 integer, 3 string, 4 float, 5 date
		switch (valueType.getEncodedType()) {
			case Type.BOOLEAN_ENCODED:
				result.setBoolean(parseBoolean(valueString));
				break;
			case Type.INTEGER_ENCODED:
				result.setInteger(parseInteger(valueString));
				break;
			case Type.STRING_ENCODED:
				// Strings need no parsing: the whole line, including any spaces, is wrapped as is.
				result.setString(new RawString(valueString));
				break;
			case Type.FLOAT_ENCODED:
				result.setFloat(parseFloat(valueString));
				break;
			case Type.DATE_ENCODED:
				result.setDate(parseDate(valueString));
				break;
			default:
				Debugging.assumeNotReached();
		}
	}

	private static
	boolean parseBoolean(final String valueString) {
		// Matching is exact and case-sensitive, so True or an empty string is rejected.
		if (valueString.equals("true"))
			return true;
		else if (valueString.equals("false"))
			return false;
		else
			throw new InvalidValueFormatException(valueString, Type.BOOLEAN);
	}

	private static
	long parseInteger(final String valueString) {
		// XXX: Long.parseLong(String) can throw NumberFormatException
		try {
			return Long.parseLong(valueString);
		} catch (NumberFormatException e) {
			throw new InvalidValueFormatException(valueString, Type.INTEGER);
		}
	}

	private static
	double parseFloat(final String valueString) {
		// XXX: Double.parseDouble(String) can throw NumberFormatException
		try {
			return Double.parseDouble(valueString);
		} catch (NumberFormatException e) {
			throw new InvalidValueFormatException(valueString, Type.FLOAT);
		}
	}

	private static
	long parseDate(final String valueString) {
		// XXX: DateFormat.parse() can throw ParseException
		try {
			// The result is milliseconds since the epoch from Date.getTime, interpreted in the
			// formatter's default time zone.
			return dateFormat.parse(valueString).getTime();
		} catch (ParseException e) {
			throw new InvalidValueFormatException(valueString, Type.DATE);
		}
	}

	/**
	 * Unchecked, so callers need not declare it; the message names the type and quotes the
	 * rejected text.
	 */
	public static final
	class InvalidValueFormatException
	extends RuntimeException {

		private
		InvalidValueFormatException(
				final String valueString, final Type valueType) {

			super("Invalid value for type " + valueType.getName() + ": \"" +
					valueString + "\"");
		}

	}

}
