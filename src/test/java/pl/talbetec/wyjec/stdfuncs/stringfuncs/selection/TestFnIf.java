/*
 * Tests the string conditional: a true first argument must yield the second argument's text and a
 * false one the third's, for every pairing of variants of the two texts, with the result compared
 * against the plain string through checkFunctionResultVarSizes.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.selection;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnIf extends BaseTestStringFunction {

	public TestFnIf() {
		super(new FnIf());
	}

	public void testEvaluate() {
		String aValue = "abcdefghij";
		String bValue = "XY";

		Value[] aValueVariants = makeStringValueVariants(aValue);
		Value[] bValueVariants = makeStringValueVariants(bValue);

		for (int ai = 0; ai < aValueVariants.length; ai++) {
			for (int bi = 0; bi < bValueVariants.length; bi++) {

				checkFunctionResultVarSizes(
						new Value[] { makeBooleanValue(true), aValueVariants[ai], bValueVariants[bi] },
						aValue);

				checkFunctionResultVarSizes(
						new Value[] { makeBooleanValue(false), aValueVariants[ai], bValueVariants[bi] },
						bValue);
			}
		}
	}

}
