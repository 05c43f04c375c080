/*
 * Builds a new array on each call, holding one new instance of each of the seven boolean-package
 * functions.
 */
package pl.talbetec.wyjec.stdfuncs.booleanfuncs;

import pl.talbetec.wyjec.core.Function;

public final class BooleanFunctions {
	
	private BooleanFunctions() {}
	
	public static Function[] getFunctions() {
		return new Function[] {
			new FnTrue(),
			new FnFalse(),
			new FnEqual(),
			new FnAnd(),
			new FnOr(),
			new FnNot(),
			new FnStr(),
		};
	}
}
