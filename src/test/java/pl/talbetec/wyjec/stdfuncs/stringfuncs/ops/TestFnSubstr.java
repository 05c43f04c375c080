/*
 * Tests the substring function with a string, a start index and a third integer that the expected
 * results show to be a character count, not an end index. The start and count are built as integer
 * Values once per string variant. A negative start counts back from the end and is clamped to 0 if
 * it passes the beginning. A start at or past the end, or a count of zero or below, gives the
 * empty string, and a count running past the end is cut there.
 */
package pl.talbetec.wyjec.stdfuncs.stringfuncs.ops;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BaseTestStringFunction;

/**
 * Unit tests for {@link FnSubStr} class.
 */
public final class TestFnSubstr extends BaseTestStringFunction {

    public TestFnSubstr() {
        super(new FnSubStr());
    }

    private void checkFnSubStr(final String valueParam, final int subStartParam, final int subEndParam,
            final String expResult) {
        final Value[] valueParamVariants = makeStringValueVariants(valueParam);

        for (int i = 0; i < valueParamVariants.length; i++) {
            final Value[] params = { valueParamVariants[i], makeIntegerValue(subStartParam),
                    makeIntegerValue(subEndParam) };

            checkFunctionResultVarSizes(params, expResult);
        }
    }

    /**
     * The empty string gives "" for any combination of start and count.
     */
    public void testEvaluateEmpty() {
        checkFnSubStr("", 0, 0, "");
        checkFnSubStr("", 0, 5, "");
        checkFnSubStr("", 0, -5, "");

        checkFnSubStr("", 5, 0, "");
        checkFnSubStr("", 5, 10, "");
        checkFnSubStr("", 5, -5, "");

        checkFnSubStr("", -5, 0, "");
        checkFnSubStr("", -5, 5, "");
        checkFnSubStr("", -5, -5, "");
    }

    public void testEvaluateOneChar() {
        checkFnSubStr("a", 0, 0, "");
        checkFnSubStr("a", 0, 1, "a");
        checkFnSubStr("a", 0, 10, "a");
        checkFnSubStr("a", 0, -5, "");

        checkFnSubStr("a", 1, 0, "");
        checkFnSubStr("a", 1, 1, "");
        checkFnSubStr("a", 1, 10, "");
        checkFnSubStr("a", 1, -5, "");

        checkFnSubStr("a", -1, 0, "");
        // On "a", a start of -1 maps to index 0, so a count of 1 gives "a". A start of -5 lies
        // before the beginning and is clamped to 0, so a count of 1 still gives "a".
        checkFnSubStr("a", -1, 1, "a");
        checkFnSubStr("a", -1, 10, "a");
        checkFnSubStr("a", -1, -5, "");

        checkFnSubStr("a", -5, 0, "");
        checkFnSubStr("a", -5, 1, "a");
        checkFnSubStr("a", -5, 10, "a");
        checkFnSubStr("a", -5, -5, "");

        // A start past the end of "a" gives "" whatever the count.
        checkFnSubStr("a", 5, 0, "");
        checkFnSubStr("a", 5, 1, "");
        checkFnSubStr("a", 5, 10, "");
        checkFnSubStr("a", 5, -5, "");

        checkFnSubStr("a", -10, 20, "a");
    }

    public void testEvaluateMultipleChars() {
        checkFnSubStr(" abcdef ", 0, 0, "");
        checkFnSubStr(" abcdef ", 0, 3, " ab");
        checkFnSubStr(" abcdef ", 0, 20, " abcdef ");
        checkFnSubStr(" abcdef ", 0, -5, "");

        // Start 8 equals the length of " abcdef ", so no characters remain for any count.
        checkFnSubStr(" abcdef ", 8, 0, "");
        checkFnSubStr(" abcdef ", 8, 3, "");
        checkFnSubStr(" abcdef ", 8, 20, "");
        checkFnSubStr(" abcdef ", 8, -5, "");

        checkFnSubStr(" abcdef ", 3, 0, "");
        // Index 3 of " abcdef " is 'c', so a count of 4 gives "cdef". A count of 20 is cut at the
        // end and gives "cdef ".
        checkFnSubStr(" abcdef ", 3, 4, "cdef");
        checkFnSubStr(" abcdef ", 3, 20, "cdef ");
        checkFnSubStr(" abcdef ", 3, -5, "");

        checkFnSubStr(" abcdef ", -3, 0, "");
        // A start of -3 maps to 8 - 3 = 5, the 'e', so a count of 2 gives "ef" and a count of 20
        // gives "ef ".
        checkFnSubStr(" abcdef ", -3, 2, "ef");
        checkFnSubStr(" abcdef ", -3, 20, "ef ");
        checkFnSubStr(" abcdef ", -3, -5, "");

        checkFnSubStr(" abcdef ", -20, 0, "");
        // A start of -20 is clamped to 0, so a count of 3 gives " ab".
        checkFnSubStr(" abcdef ", -20, 3, " ab");
        checkFnSubStr(" abcdef ", -20, 20, " abcdef ");
        checkFnSubStr(" abcdef ", -20, -5, "");

        checkFnSubStr(" abcdef ", 20, 0, "");
        checkFnSubStr(" abcdef ", 20, 3, "");
        checkFnSubStr(" abcdef ", 20, 20, "");
        checkFnSubStr(" abcdef ", 20, -5, "");

        checkFnSubStr(" abcdef ", -10, 20, " abcdef ");
    }

}
