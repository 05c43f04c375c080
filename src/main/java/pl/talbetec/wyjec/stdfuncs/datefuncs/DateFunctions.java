/*
 * Collects the date function group. It creates one instance of each date function from the basic,
 * arithmetic, accessors, relations and selection packages into a single array, which
 * StandardFunctions merges with the other groups. FnStr and FnEqual here come from the datefuncs
 * packages. They are separate classes from the booleanfuncs ones with the same simple names, as
 * the imports show.
 */
package pl.talbetec.wyjec.stdfuncs.datefuncs;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.FnDay;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.FnHour;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.FnMinute;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.FnMonth;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.FnSecond;
import pl.talbetec.wyjec.stdfuncs.datefuncs.accessors.FnYear;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.FnAdditionDays;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.FnAdditionHours;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.FnAdditionMinutes;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.FnAdditionSeconds;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.FnSubtractionDays;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.FnSubtractionHours;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.FnSubtractionMinutes;
import pl.talbetec.wyjec.stdfuncs.datefuncs.arithmetic.FnSubtractionSeconds;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.FnDateFromMilliseconds;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.FnDateFromYMD;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.FnDateFromYMDHMS;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.FnFormat;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.FnMidnight;
import pl.talbetec.wyjec.stdfuncs.datefuncs.basic.FnStr;
import pl.talbetec.wyjec.stdfuncs.datefuncs.relations.FnEqual;
import pl.talbetec.wyjec.stdfuncs.datefuncs.relations.FnGreater;
import pl.talbetec.wyjec.stdfuncs.datefuncs.relations.FnGreaterOrEqual;
import pl.talbetec.wyjec.stdfuncs.datefuncs.relations.FnLess;
import pl.talbetec.wyjec.stdfuncs.datefuncs.relations.FnLessOrEqual;
import pl.talbetec.wyjec.stdfuncs.datefuncs.selection.FnIf;
import pl.talbetec.wyjec.stdfuncs.datefuncs.selection.FnMax;
import pl.talbetec.wyjec.stdfuncs.datefuncs.selection.FnMin;
import pl.talbetec.wyjec.stdfuncs.datefuncs.selection.FnSelect;

public final class DateFunctions {
	
	private DateFunctions() {}
	
	/**
	 * Each call builds a new array of new instances, so callers do not share function objects
	 * between calls.
	 */
	public static Function[] getFunctions() {
		// The 29 entries are laid out by package. First come four basic constructors, then four
		// additions and four subtractions by seconds, minutes, hours and days. Next are six field
		// accessors, five relations, min and max, if and select, and finally format and str. The
		// array order is the order handed to the merge, so reordering entries changes the order of
		// the combined list.
		return new Function[] {
				
				new FnDateFromMilliseconds(),
				new FnDateFromYMD(),
				new FnDateFromYMDHMS(),
				new FnMidnight(),
				
				new FnAdditionSeconds(),
				new FnAdditionMinutes(),
				new FnAdditionHours(),
				new FnAdditionDays(),
				
				new FnSubtractionSeconds(),
				new FnSubtractionMinutes(),
				new FnSubtractionHours(),
				new FnSubtractionDays(),
				
				new FnSecond(),
				new FnMinute(),
				new FnHour(),
				new FnDay(),
				new FnMonth(),
				new FnYear(),
				
				new FnEqual(),
				new FnGreaterOrEqual(),
				new FnGreater(),
				new FnLessOrEqual(),
				new FnLess(),
				
				new FnMin(),
				new FnMax(),
				
				new FnIf(),
				new FnSelect(),
				
				new FnFormat(),
				new FnStr(),
		};
	}
}
