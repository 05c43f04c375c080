/*
 * Gathers the standard function library by building the integer, boolean, string, float and date
 * groups and merging them into one flat Function array through MergedFunctions.
 */
package pl.talbetec.wyjec.stdfuncs;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.stdfuncs.booleanfuncs.BooleanFunctions;
import pl.talbetec.wyjec.stdfuncs.datefuncs.DateFunctions;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.FloatFunctions;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.IntegerFunctions;
import pl.talbetec.wyjec.stdfuncs.stringfuncs.StringFunctions;

public final class StandardFunctions {
	
	private StandardFunctions() {}
	
	public static Function[] getFunctions() {
		// Each call asks every group for its array again and merges the results, so nothing is
		// cached between calls.
		return MergedFunctions.getFunctions(new Function[][] {
				IntegerFunctions.getFunctions(),
				BooleanFunctions.getFunctions(),
				StringFunctions.getFunctions(),
				FloatFunctions.getFunctions(),
				DateFunctions.getFunctions(),
		});
	}
	
}
