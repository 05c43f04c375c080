/*
 * Checks that the English plural function gives the singular form for a count of one and the
 * plural form for 0, 10 and 221. Each case runs against every string-value variant of both word
 * parameters.
 */
package pl.talbetec.wyjec.extfuncs.langfuncs;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnPluralEN extends BaseTestStringFunction {

	public TestFnPluralEN() {
		super(new FnPluralEN());
	}

	/**
	 * Test calls with every combination of the variants of the
	 * <code>singular</code> and <code>plural</code> parameters.
	 */
	private void checkFnPluralEN(long numberParam, String singularParam, String pluralParam, String expResult) {
		Value[] singularParamVariants = makeStringValueVariants(singularParam);
		Value[] pluralParamVariants = makeStringValueVariants(pluralParam);

		for (int i = 0; i < singularParamVariants.length; i++) {
			for (int j = 0; j < pluralParamVariants.length; j++) {
				// The nested loops try every pairing, so n singular and m plural variants give n
				// times m checks for each case.
				checkFunctionResultVarSizes(new Value[] { makeIntegerValue(numberParam),
						singularParamVariants[i], pluralParamVariants[j] }, expResult);
			}
		}
	}

	public void testEvaluate() {
		checkFnPluralEN(0, "dog", "dogs", "dogs");
		checkFnPluralEN(1, "dog", "dogs", "dog");
		checkFnPluralEN(10, "cat", "cats", "cats");
		checkFnPluralEN(221, "cat", "cats", "cats");
	}
}
