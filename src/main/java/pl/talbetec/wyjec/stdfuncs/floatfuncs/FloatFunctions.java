/*
 * Collects the standard float functions into one array so they can be handed over together. Each
 * call builds a new array of twenty new instances covering arithmetic, rounding, relations,
 * selection and conversion. The relation and selection classes used here are the float versions
 * from the floatfuncs packages, not the date versions of the same names.
 */
package pl.talbetec.wyjec.stdfuncs.floatfuncs;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.FnAbs;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.FnAddition;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.FnCeil;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.FnDivision;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.FnFloor;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.FnModulo;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.FnMultiplication;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.FnNegation;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.arithmetic.FnSubtraction;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.basic.FnFloat;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.basic.FnStr;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.relations.FnEqual;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.relations.FnGreater;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.relations.FnGreaterOrEqual;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.relations.FnLess;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.relations.FnLessOrEqual;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.selection.FnIf;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.selection.FnMax;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.selection.FnMin;
import pl.talbetec.wyjec.stdfuncs.floatfuncs.selection.FnSelect;

public final class FloatFunctions {

	/**
	 * The private constructor blocks instantiation, so the class is used only through its static
	 * method.
	 */
	private FloatFunctions() {
	}

	/**
	 * Every call allocates fresh function objects, so a caller that changes or replaces entries
	 * does not affect arrays returned to other callers.
	 */
	public static Function[] getFunctions() {
		// The entries are listed in groups: arithmetic, then rounding, then relations, then min,
		// max, if and select, then conversion.
		return new Function[] {
							new FnAddition(),
							new FnSubtraction(),
							new FnNegation(),
							new FnAbs(),
							new FnMultiplication(),
							new FnDivision(),
							new FnModulo(),
							new FnCeil(),
							new FnFloor(),
							new FnEqual(),
							new FnGreaterOrEqual(),
							new FnGreater(),
							new FnLessOrEqual(),
							new FnLess(),
							new FnMin(),
							new FnMax(),
							new FnIf(),
							new FnSelect(),
							new FnFloat(),
							new FnStr()
						};
	}
}
