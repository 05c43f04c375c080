/*
 * Tests the string equality function through the boolean-function harness. It must return true
 * only when every argument holds the same text, across every variant made for that text, from one
 * argument up to DEFAULT_PARAMS_SOFT_LIMIT arguments.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.relations;

import java.util.Arrays;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestBooleanFunction;

public final class TestFnEqual extends BaseTestBooleanFunction {

	public TestFnEqual() {
		super(new FnEqual());
	}

	public void testEvaluate() {
		String aValue = "ad4";
		// Differs from aValue only by a trailing space, so every pairing of an a variant with a b
		// variant must be unequal.
		String bValue = "ad4 ";
		String cValue = "abc";

		Value[] aValueVariants = makeStringValueVariants(aValue);
		Value[] bValueVariants = makeStringValueVariants(bValue);

		for (int ai = 0; ai < aValueVariants.length; ai++) {

			checkFunctionResultTrue(new Value[] { aValueVariants[ai] });

			for (int bi = 0; bi < bValueVariants.length; bi++) {
				checkFunctionResultFalse(new Value[] { aValueVariants[ai], bValueVariants[bi] });
			}

			for (int aj = 0; aj < aValueVariants.length; aj++) {
				checkFunctionResultTrue(new Value[] { aValueVariants[ai], aValueVariants[aj] });
			}

			Value[] params = new Value[DEFAULT_PARAMS_SOFT_LIMIT];

			Arrays.fill(params, aValueVariants[ai]);
			checkFunctionResultTrue(params);

			// One differing value at the end of an otherwise equal list must make the whole call
			// false; the next block checks the same at the front after refilling the array.
			params[DEFAULT_PARAMS_SOFT_LIMIT - 1] = makeStringValue(cValue);
			checkFunctionResultFalse(params);

			Arrays.fill(params, aValueVariants[ai]);
			params[0] = makeStringValue(cValue);
			checkFunctionResultFalse(params);
		}
	}

}
