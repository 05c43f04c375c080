/*
 * Tests the string less-or-equal function, expected to be true only when the arguments never fall
 * from left to right. Equal neighbours are allowed, but a smaller value after a larger one makes
 * it false. Pairs, full lists of DEFAULT_PARAMS_SOFT_LIMIT arguments and short chains built from
 * "", "ad4" and "ad5" are checked for every combination of variants.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

public final class TestFnLessOrEqual extends BaseTestBooleanFunction {

	public TestFnLessOrEqual() {
		super(new FnLessOrEqual());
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

				// The array is refilled with a values before each of the two edited cases, so
				// every check sees only the one change its comment names.
				Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

				//
				// [a, a, a, ...] -> true

				Arrays.fill(params, aValueVariants[ai]);
				checkFunctionResultTrue(params);

				//
				// [a, a, a, ..., b] -> true

				params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = bValueVariants[bi];
				checkFunctionResultTrue(params);

				//
				// [b, a, a, ...] -> false

				Arrays.fill(params, aValueVariants[ai]);
				params[0] = bValueVariants[bi];
				checkFunctionResultFalse(params);
			}
		}

		for (int ei = 0; ei < emptyVariants.length; ei++) {
			for (int ai = 0; ai < aValueVariants.length; ai++) {
				for (int bi = 0; bi < bValueVariants.length; bi++) {

					checkFunctionResultTrue(
							new Value[] { emptyVariants[ei], aValueVariants[ai], bValueVariants[bi] });
					// Doubled values at each step still never fall.
					checkFunctionResultTrue(
							new Value[] { emptyVariants[ei], emptyVariants[ei], aValueVariants[ai],
									aValueVariants[ai], bValueVariants[bi], bValueVariants[bi] });
				}

				// Falling back to the empty string after ad4 makes the result false.
				checkFunctionResultFalse(
						new Value[] { emptyVariants[ei], aValueVariants[ai], emptyVariants[ei] });
			}
		}
	}

}
