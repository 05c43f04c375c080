/*
 * Tests the string maximum function. A lone argument is returned as is, and in every mix of
 * variants the test expects cValue to rank above bValue wherever it appears, whether among copies
 * of bValue or as the only other entry in a full DEFAULT_PARAMS_SOFT_LIMIT list.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.selection;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnMax extends BaseTestStringFunction {

	public TestFnMax() {
		super(new FnMax());
	}

	public void testEvaluate() {
		String aValue = "q";
		String bValue = "XY";
		String cValue = "abcdefghij";

		checkFunctionResultVarSizes(new Value[] { makeStringValue(aValue) }, aValue);

		// Despite their names, aValueVariants hold bValue's text and bValueVariants hold cValue's,
		// so the expected results below refer to bValue and cValue.
		Value[] aValueVariants = makeStringValueVariants(bValue);
		Value[] bValueVariants = makeStringValueVariants(cValue);

		for (int ai = 0; ai < aValueVariants.length; ai++) {
			for (int bi = 0; bi < bValueVariants.length; bi++) {

				checkFunctionResultVarSizes(
						new Value[] { aValueVariants[ai], bValueVariants[bi],
								bValueVariants[bi] },
						cValue);
				checkFunctionResultVarSizes(
						new Value[] { bValueVariants[bi], aValueVariants[ai],
								aValueVariants[ai] },
						cValue);

				Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

				Arrays.fill(params, aValueVariants[ai]);
				checkFunctionResultVarSizes(params, bValue);

				params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = bValueVariants[bi];
				checkFunctionResultVarSizes(params, cValue);

				Arrays.fill(params, aValueVariants[ai]);
				params[0] = bValueVariants[bi];
				checkFunctionResultVarSizes(params, cValue);
			}
		}
	}

}
