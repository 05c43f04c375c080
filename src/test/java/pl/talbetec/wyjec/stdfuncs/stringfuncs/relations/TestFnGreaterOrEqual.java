/*
 * Tests the string greater-or-equal function, expected to be true only when the arguments never
 * rise from left to right. Equal runs are allowed, but a larger value after a smaller one makes it
 * false. Each check is repeated for every variant of "", "ad4" and "ad5", and for a full list of
 * DEFAULT_PARAMS_SOFT_LIMIT arguments.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

public final class TestFnGreaterOrEqual extends BaseTestBooleanFunction {

	public TestFnGreaterOrEqual() {
		super(new FnGreaterOrEqual());
	}

	public void testEvaluate() {
		Value[] emptyVariants = makeStringValueVariants("");
		Value[] aValueVariants = makeStringValueVariants("ad4");
		Value[] bValueVariants = makeStringValueVariants("ad5");

		for (int ai = 0; ai < aValueVariants.length; ai++) {

			checkFunctionResultTrue(new Value[] { aValueVariants[ai] });

			for (int aj = 0; aj < aValueVariants.length; aj++) {

				checkFunctionResultTrue(new Value[] { aValueVariants[ai], aValueVariants[aj] });
			}

			for (int bi = 0; bi < bValueVariants.length; bi++) {

				// A fresh array is made for each b variant, and each case below refills it with a
				// values before its single edit, so no check sees a change left by another.
				Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

				//
				// [a, a, a, ...] -> true

				Arrays.fill(params, aValueVariants[ai]);
				checkFunctionResultTrue(params);

				//
				// [a, a, a, ..., b] -> false

				params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = bValueVariants[bi];
				checkFunctionResultFalse(params);

				//
				// [b, a, a, ...] -> true

				Arrays.fill(params, aValueVariants[ai]);
				params[0] = bValueVariants[bi];
				checkFunctionResultTrue(params);
			}
		}

		for (int ei = 0; ei < emptyVariants.length; ei++) {
			for (int ai = 0; ai < aValueVariants.length; ai++) {
				for (int bi = 0; bi < bValueVariants.length; bi++) {

					checkFunctionResultTrue(new Value[] { bValueVariants[bi], aValueVariants[ai], emptyVariants[ei] });
					// Repeated values at each step still count as non-rising.
					checkFunctionResultTrue(new Value[] { bValueVariants[bi], bValueVariants[bi], aValueVariants[ai],
							aValueVariants[ai], emptyVariants[ei], emptyVariants[ei] });
				}

				// ad4 after the empty string rises again, so the result is false even though the
				// first and last arguments match.
				checkFunctionResultFalse(new Value[] { aValueVariants[ai], emptyVariants[ei], aValueVariants[ai] });
			}
		}
	}

}
