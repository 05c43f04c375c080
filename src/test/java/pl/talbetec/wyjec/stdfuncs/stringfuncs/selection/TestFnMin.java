/*
 * Tests the string minimum function as the mirror of the maximum test. A lone argument is returned
 * as is, and the test expects bValue to rank below cValue whatever its position or the number of
 * cValue copies, up to a full DEFAULT_PARAMS_SOFT_LIMIT list.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnMin extends BaseTestStringFunction {

	public TestFnMin() {
		super(new FnMin());
	}

	public void testEvaluate() {
		String aValue = "q";
		String bValue = "XY";
		String cValue = "abcdefghij";

		checkFunctionResultVarSizes(new Value[] { makeStringValue(aValue) }, aValue);

		Value[] aValueVariants = makeStringValueVariants(bValue);
		Value[] bValueVariants = makeStringValueVariants(cValue);

		for (int ai = 0; ai < aValueVariants.length; ai++) {
			for (int bi = 0; bi < bValueVariants.length; bi++) {

				checkFunctionResultVarSizes(
						new Value[] { aValueVariants[ai], bValueVariants[bi],
								bValueVariants[bi] },
						bValue);
				checkFunctionResultVarSizes(
						new Value[] { bValueVariants[bi], aValueVariants[ai],
								aValueVariants[ai] },
						bValue);

				Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

				// A list of only cValue copies must give cValue. Then a single bValue must win,
				// first at the end and then at the front.
				Arrays.fill(params, bValueVariants[bi]);
				checkFunctionResultVarSizes(params, cValue);

				params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = aValueVariants[ai];
				checkFunctionResultVarSizes(params, bValue);

				Arrays.fill(params, bValueVariants[bi]);
				params[0] = aValueVariants[ai];
				checkFunctionResultVarSizes(params, bValue);
			}
		}
	}

}
