/*
 * Tests the string less-than function, expected to hold only for strictly ascending arguments. A
 * single argument is true, a list of equal values up to DEFAULT_PARAMS_SOFT_LIMIT long is false,
 * and "", "ad4", "ad5" is true for every mix of variants.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

public final class TestFnLess extends BaseTestBooleanFunction {

	public TestFnLess() {
		super(new FnLess());
	}

	public void testEvaluate() {
		Value[] emptyVariants = makeStringValueVariants("");
		Value[] aValueVariants = makeStringValueVariants("ad4");
		Value[] bValueVariants = makeStringValueVariants("ad5");

		for (int ai = 0; ai < aValueVariants.length; ai++) {

			checkFunctionResultTrue(new Value[] { aValueVariants[ai] });

			for (int aj = 0; aj < aValueVariants.length; aj++) {

				checkFunctionResultFalse(new Value[] { aValueVariants[ai], aValueVariants[aj] });
			}

			Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

			Arrays.fill(params, aValueVariants[ai]);
			checkFunctionResultFalse(params);
		}

		for (int ei = 0; ei < emptyVariants.length; ei++) {
			for (int ai = 0; ai < aValueVariants.length; ai++) {
				for (int bi = 0; bi < bValueVariants.length; bi++) {

					// Ascends from the empty string to ad4 and then ad5, which differ only in
					// their last character.
					checkFunctionResultTrue(new Value[] { emptyVariants[ei], aValueVariants[ai], bValueVariants[bi] });
				}

				// The repeated ad4 at the end breaks strictness.
				checkFunctionResultFalse(
						new Value[] { emptyVariants[ei], aValueVariants[ai], aValueVariants[ai] });
			}
		}
	}

}
