/*
 * Combines several arrays of Function objects into one Function array by passing them to
 * ArrayUtils.flattenArrays.
 */
package pl.talbetec.wyjec.stdfuncs;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.utils.ArrayUtils;

public final class MergedFunctions {
	
	private MergedFunctions() {}
	
	public static Function[] getFunctions(final Function[][] functionGroups) {
		return (Function[]) ArrayUtils.flattenArrays(functionGroups, new Function[] {});
	}
	
}
