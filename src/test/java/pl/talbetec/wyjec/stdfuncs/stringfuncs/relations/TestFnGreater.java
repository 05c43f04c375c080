/*
 * Tests the string greater-than function, which is expected to hold only when the arguments run in
 * strictly descending order. A single argument is true, any two equal arguments make it false, and
 * "ad5", "ad4", "" in that order is true for every mix of variants.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

public final class TestFnGreater extends BaseTestBooleanFunction {

	public TestFnGreater() {
		super(new FnGreater());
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

					// ad5 and ad4 differ only in their last character, and the empty string is
					// placed last as the lowest value.
					checkFunctionResultTrue(new Value[] { bValueVariants[bi], aValueVariants[ai], emptyVariants[ei] });
				}

				// Two equal trailing empty strings break the strict order, so the result must be
				// false.
				checkFunctionResultFalse(new Value[] { aValueVariants[ai], emptyVariants[ei], emptyVariants[ei] });
			}
		}
	}

}
