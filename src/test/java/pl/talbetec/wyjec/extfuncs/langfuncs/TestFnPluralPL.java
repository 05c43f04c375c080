/*
 * Checks the Polish plural function, which takes a count and three word forms. The cases expect
 * the first form for 1, the second for counts ending in 2 to 4 outside the teens (2, 4, 22), and
 * the third for everything else (0, 11, 12, 15, 25). For example, 1341 ends in 1 but is not 1, so
 * it takes the third form.
 */
package pl.talbetec.wyjec.extfuncs.langfuncs;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

public final class TestFnPluralPL extends BaseTestStringFunction {

	public TestFnPluralPL() {
		super(new FnPluralPL());
	}

	private void checkFnPluralPL(long numberParam, String singularParam, String plural1Param, String plural2Param,
			String expResult) {
		checkFunctionResultVarSizes(new Value[] { makeIntegerValue(numberParam), makeStringValue(singularParam),
				makeStringValue(plural1Param), makeStringValue(plural2Param) }, expResult);
	}

	public void testEvaluate() {
		// Zero
		checkFnPluralPL(0, "okno", "okna", "okien", "okien");
		// All result 1
		checkFnPluralPL(1, "okno", "okna", "okien", "okno");
		// All results 2
		checkFnPluralPL(2, "okno", "okna", "okien", "okna");
		checkFnPluralPL(4, "okno", "okna", "okien", "okna");
		// All results 3
		checkFnPluralPL(11, "okno", "okna", "okien", "okien");
		checkFnPluralPL(12, "okno", "okna", "okien", "okien");
		checkFnPluralPL(15, "okno", "okna", "okien", "okien");
		// All result 2 again
		checkFnPluralPL(22, "okno", "okna", "okien", "okna");
		// All result 3 again
		checkFnPluralPL(25, "okno", "okna", "okien", "okien");
		// Big number
		checkFnPluralPL(1341, "okno", "okna", "okien", "okien");

		// A second word gives the same choices: 2 and 4 take the middle form, while 14 is in the
		// teens and takes the last.
		checkFnPluralPL(2, "miejsce", "miejsca", "miejsc", "miejsca");
		checkFnPluralPL(4, "miejsce", "miejsca", "miejsc", "miejsca");
		checkFnPluralPL(14, "miejsce", "miejsca", "miejsc", "miejsc");
	}
}
