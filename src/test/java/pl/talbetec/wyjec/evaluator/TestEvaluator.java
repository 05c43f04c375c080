/*
 * Tests that the Evaluator gives the expected value when it evaluates expression trees. Each test
 * builds an ExpressionTreeDescription from value and function node descriptions, resets the
 * ExprTreePool, turns the description into a tree from that pool and passes the tree to the
 * Evaluator. The result is compared with what the test function's static testExecute helper
 * computes directly on the same inputs, or with a fixed expected value. Other tests check lazy
 * argument evaluation with FnChoose and FnFlag, the actual-parameter soft limit, and string length
 * limits set through Config.
 */
package pl.talbetec.wyjec.evaluator;

import java.util.Arrays;

import junit.framework.TestCase;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.TestValue;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.parser.AtomNodeDescription;
import pl.talbetec.wyjec.parser.ExprTreePool;
import pl.talbetec.wyjec.parser.ExpressionTreeDescription;
import pl.talbetec.wyjec.parser.FunctionNodeDescription;
import pl.talbetec.wyjec.parser.ValueNodeDescription;
import pl.talbetec.wyjec.utils.ArrayUtils;

/**
 * A test of the evaluation of expression trees.
 */
public final class TestEvaluator extends TestCase {

    /**
     * Sample values grouped by type; each group feeds a typed test and is also merged into
     * ALL_VALUES.
     */
    private static final Value[] BOOLEAN_VALUES = {
        TestValue.makeBoolean(true), TestValue.makeBoolean(false)
    };

    /**
     * Includes both long extremes, so the sum test relies on FnIntSum.testExecute for the expected
     * total rather than on a literal.
     */
    private static final Value[] INTEGER_VALUES = {
        TestValue.makeInteger(Long.MIN_VALUE), TestValue.makeInteger(0L), TestValue.makeInteger(123456L), TestValue.makeInteger(Long.MAX_VALUE)
    };

    private static final Value[] STRING_VALUES = {
        TestValue.makeString(""), TestValue.makeString("x"), TestValue.makeString("abc")
    };

    /**
     * Covers the smallest and largest magnitudes of both signs plus zero, so a single-value round
     * trip is checked at the edges of the double range.
     */
    private static final Value[] FLOAT_VALUES = {
        TestValue.makeFloat(-Double.MIN_VALUE), TestValue.makeFloat(-Double.MAX_VALUE), TestValue.makeFloat(0.0), TestValue.makeFloat(1234.5), TestValue.makeFloat(Double.MIN_VALUE), TestValue.makeFloat(Double.MAX_VALUE)
    };

    private static final Value[] DATE_VALUES = {
        TestValue.makeDate(1975, 3, 9, 16, 0, 0), TestValue.makeDate(1977, 2, 9, 21, 0, 0), TestValue.makeDate(1978, 8, 11, 15, 0, 0),};
    
    /**
     * All sample groups merged into one array by ArrayUtils.flattenArrays; testSingleValue walks
     * it so every type is round-tripped through the evaluator.
     */
    private static final Value[] ALL_VALUES = (Value[]) ArrayUtils.flattenArrays(
            new Value[][]{
                BOOLEAN_VALUES,
                INTEGER_VALUES,
                STRING_VALUES,
                FLOAT_VALUES,
                DATE_VALUES
            }, new Value[0]);
    /**
     * Replaced by the limit tests with a pool built from their own Config; setUp creates it again
     * from the default config before each test.
     */
    private ExprTreePool exprPool;
    private Evaluator evaluator;

    @Override
    protected void setUp() throws Exception {
        super.setUp();


        // The pool and the evaluator share one Config so they both follow the same limits.
        Config config = Config.getDefaultConfig();
        exprPool = new ExprTreePool(1, config);
        evaluator = new Evaluator(config);
    }

    /**
     * Wraps each value in its own ValueNodeDescription, keeping the input order, so the returned
     * array can be passed as a function's parameter list; an empty input gives an empty array.
     */
    private ValueNodeDescription[] makeValuesNodesDescriptions(Value[] values) {
        ValueNodeDescription[] result = new ValueNodeDescription[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = new ValueNodeDescription(values[i]);
        }
        return result;
    }

    /**
     * A tree made of a single value node must evaluate to a value equal to that node's value.
     */
    public void testSingleValue() throws EvaluationException {

        for (int i = 0; i < ALL_VALUES.length; i++) {
            Value value = ALL_VALUES[i];

            ExpressionTreeDescription exprTreeDesc =
                    new ExpressionTreeDescription(new ValueNodeDescription(value));

            // The pool is reset before each tree is built from it; every test here follows this
            // order of reset, build, then evaluate.
            exprPool.reset();
            Value result = evaluator.evaluate(
                    exprTreeDesc.makeExpressionTree(exprPool));

            assertTrue(value.equals(result));
        }
    }

    /**
     * Sums all INTEGER_VALUES through one function node and compares the result with a direct
     * FnIntSum.testExecute call on the same array.
     */
    public void testIntegerFunction() throws EvaluationException {
        Value[] params = INTEGER_VALUES;
        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnIntSum(), paramsDescs));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        // The expected value comes from the same helper, so this checks that the evaluator passes
        // the parameters through intact rather than checking the arithmetic.
        assertEquals(result, FnIntSum.testExecute(params));
    }

    /**
     * Same check as the integer case, with the string samples, including the empty string, passed
     * to FnStrConcat.
     */
    public void testStringFunction() throws EvaluationException {
        Value[] params = STRING_VALUES;
        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnStrConcat(), paramsDescs));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        assertEquals(result, FnStrConcat.testExecute(params));
    }

    /**
     * A function node with an empty parameter list must still be evaluated and give the same
     * result as testExecute on an empty array.
     */
    public void testIntegerFunctionNoParams() throws EvaluationException {
        Value[] params = new Value[0];
        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnIntSum(), paramsDescs));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        assertEquals(result, FnIntSum.testExecute(params));
    }

    /**
     * Uses exactly as many parameters as the configured soft limit, each the integer 1, so the
     * count sits right at that bound.
     */
    public void testIntegerFunctionParamsSoftLimit() throws EvaluationException {
        int paramsSoftLimit =
                Config.getDefaultConfig().getFuncActualParamsSoftLimit();
        Value[] params = new Value[paramsSoftLimit];
        Arrays.fill(params, TestValue.makeInteger(1L));

        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnIntSum(), paramsDescs));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        assertEquals(result, FnIntSum.testExecute(params));
    }

    /**
     * One parameter past the soft limit, so together with the previous test both sides of the
     * bound are compared against the direct result.
     */
    public void testIntegerFunctionParamsOverSoftLimit() throws EvaluationException {
        int paramsSoftLimit =
                Config.getDefaultConfig().getFuncActualParamsSoftLimit();
        Value[] params = new Value[paramsSoftLimit + 1];
        Arrays.fill(params, TestValue.makeInteger(1L));

        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnIntSum(), paramsDescs));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        assertEquals(result, FnIntSum.testExecute(params));
    }

    /**
     * Three-level check: the outer sum takes two nested sum nodes and a plain value, and the
     * second nested node is itself filled up to the soft limit.
     */
    public void testNestedFunctions() throws EvaluationException {
        Value[] aParams = INTEGER_VALUES;
        ValueNodeDescription[] aParamsDescs = makeValuesNodesDescriptions(aParams);

        Value[] bParams =
                new Value[Config.getDefaultConfig().getFuncActualParamsSoftLimit()];
        Arrays.fill(bParams, TestValue.makeInteger(1L));
        ValueNodeDescription[] bParamsDescs = makeValuesNodesDescriptions(bParams);

        Value cParam = TestValue.makeInteger(10L);
        ValueNodeDescription cParamDesc = new ValueNodeDescription(cParam);

        Function func = new FnIntSum();

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(func,
                new AtomNodeDescription[]{
                    new FunctionNodeDescription(func, aParamsDescs),
                    new FunctionNodeDescription(func, bParamsDescs),
                    cParamDesc
                }));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        // The expected value is built the same way by hand: the inner sums are computed first and
        // passed with cParam to an outer testExecute call.
        Value expResult = FnIntSum.testExecute(
                new Value[]{
                    FnIntSum.testExecute(aParams),
                    FnIntSum.testExecute(bParams),
                    cParam
                });

        assertEquals(result, expResult);
    }

    /**
     * FnChoose over plain values; the expected result comes straight from FnChoose.testExecute on
     * the same three integers.
     */
    public void testLazyEvaluationWithValues() throws EvaluationException {
        Value[] params = new Value[]{
            TestValue.makeInteger(1L),
            TestValue.makeInteger(5L),
            TestValue.makeInteger(10L)
        };

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(
                new FnChoose(), makeValuesNodesDescriptions(params)));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        assertEquals(result, FnChoose.testExecute(params));
    }

    /**
     * Checks laziness: FnFlag records whether it was evaluated, so the assertions show which
     * branch FnChoose actually ran.
     */
    public void testLazyEvaluationWithFunctions() throws EvaluationException {

        Function chooseFunc = new FnChoose();
        FnFlag aFunc = new FnFlag();
        FnFlag bFunc = new FnFlag();

        AtomNodeDescription aFuncDescs =
                new FunctionNodeDescription(aFunc, new AtomNodeDescription[0]);
        AtomNodeDescription bFuncDescs =
                new FunctionNodeDescription(bFunc, new AtomNodeDescription[0]);

        // Selector 0 with two flag functions after it; the test expects only aFunc, the first
        // option after the selector, to be evaluated.
        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(chooseFunc,
                new AtomNodeDescription[]{
                    new ValueNodeDescription(TestValue.makeInteger(0L)),
                    aFuncDescs,
                    bFuncDescs
                }));


        exprPool.reset();
        evaluator.evaluate(exprTreeDesc.makeExpressionTree(exprPool));

        assertTrue(aFunc.isEvaluated());
        assertFalse(bFunc.isEvaluated());


        // The same FnFlag instances and node descriptions are reused, so the flags must be cleared
        // first; otherwise the assertFalse on aFunc below would still see the first run.
        aFunc.resetEvaluated();
        bFunc.resetEvaluated();
        // Selector 1 now; the test expects only bFunc, the second option, to run.
        exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(chooseFunc, new AtomNodeDescription[]{
                    new ValueNodeDescription(TestValue.makeInteger(1L)),
                    aFuncDescs,
                    bFuncDescs
                }));

        exprPool.reset();
        evaluator.evaluate(exprTreeDesc.makeExpressionTree(exprPool));

        assertFalse(aFunc.isEvaluated());
        assertTrue(bFunc.isEvaluated());
    }

    /**
     * One FnChoose instance is used both as the outer function and in all three inner nodes, so
     * evaluation must keep each call's arguments apart.
     */
    public void testLazyEvaluationWithSameFunction() throws EvaluationException {
        Function chooseFunc = new FnChoose();

        // Following the previous test's pattern, the first inner node has selector 1 and picks its
        // second option, 0; the outer call then picks its first option, the middle inner node,
        // whose selector 1 picks 10, the expected result.
        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(chooseFunc, new AtomNodeDescription[]{
                    new FunctionNodeDescription(
                    chooseFunc, new AtomNodeDescription[]{
                        new ValueNodeDescription(TestValue.makeInteger(1L)),
                        new ValueNodeDescription(TestValue.makeInteger(1L)),
                        new ValueNodeDescription(TestValue.makeInteger(0L))
                    }),
                    new FunctionNodeDescription(
                    chooseFunc, new AtomNodeDescription[]{
                        new ValueNodeDescription(TestValue.makeInteger(1L)),
                        new ValueNodeDescription(TestValue.makeInteger(5L)),
                        new ValueNodeDescription(TestValue.makeInteger(10L))
                    }),
                    new FunctionNodeDescription(
                    chooseFunc, new AtomNodeDescription[]{
                        new ValueNodeDescription(TestValue.makeInteger(1L)),
                        new ValueNodeDescription(TestValue.makeInteger(15L)),
                        new ValueNodeDescription(TestValue.makeInteger(20L))
                    })
                }));


        exprPool.reset();
        Value result =
                evaluator.evaluate(exprTreeDesc.makeExpressionTree(exprPool));

        assertEquals(result, TestValue.makeInteger(10L));
    }

    /**
     * Fills the parameter list up to the soft limit: selector 0 followed by ones, so the chosen
     * option is the 1 in the second slot.
     */
    public void testLazyEvaluationParamsSoftLimit() throws EvaluationException {
        int paramsSoftLimit =
                Config.getDefaultConfig().getFuncActualParamsSoftLimit();
        Value[] params = new Value[paramsSoftLimit];
        params[0] = TestValue.makeInteger(0L);
        Arrays.fill(params, 1, params.length, TestValue.makeInteger(1L));

        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnChoose(), paramsDescs));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        assertEquals(result, TestValue.makeInteger(1L));
    }

    /**
     * Same selection with one parameter past the soft limit; the expected result is still 1.
     */
    public void testLazyEvaluationParamsOverSoftLimit() throws EvaluationException {
        int paramsSoftLimit =
                Config.getDefaultConfig().getFuncActualParamsSoftLimit();
        Value[] params = new Value[paramsSoftLimit + 1];
        params[0] = TestValue.makeInteger(0L);
        Arrays.fill(params, 1, params.length, TestValue.makeInteger(1L));

        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnChoose(), paramsDescs));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        assertEquals(result, TestValue.makeInteger(1L));
    }

    /**
     * Selector 5 with only one option after it; the test requires evaluation to end in an
     * EvaluationException instead of returning a value.
     */
    public void testFunctionException() {
        Value[] params = new Value[]{
            TestValue.makeInteger(5L),
            TestValue.makeInteger(1L)
        };

        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnChoose(), paramsDescs));

        exprPool.reset();
        try {
            evaluator.evaluate(exprTreeDesc.makeExpressionTree(exprPool));
            // Reached only if evaluate returned normally, which fails the test; the empty catch
            // below is the passing path.
            fail();
        } catch (EvaluationException e) {
        }
    }

    /**
     * Replaces the fields set in setUp with a pool and evaluator built from the zero-memory-limits
     * config, then expects the string concatenation to give the same result as the direct call.
     */
    public void testZeroMemLimitsConfig() throws EvaluationException {
        Config config = Config.getZeroMemLimitsConfig();
        exprPool = new ExprTreePool(1, config);
        evaluator = new Evaluator(config);

        Value[] params = STRING_VALUES;
        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnStrConcat(), paramsDescs));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        assertEquals(result, FnStrConcat.testExecute(params));
    }

    /**
     * Sets the string length limit to 3 on the config shared by the new pool and evaluator; the
     * three one-character inputs add up to exactly 3 characters and are expected to pass.
     */
    public void testSmallStringLengthLimit() throws EvaluationException {
        Config config = Config.getDefaultConfig();
        config.setStringLengthLimit(3);

        exprPool = new ExprTreePool(1, config);
        evaluator = new Evaluator(config);

        Value[] params = new Value[]{
            TestValue.makeString("a"),
            TestValue.makeString("b"),
            TestValue.makeString("c"),};
        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnStrConcat(), paramsDescs));

        exprPool.reset();
        Value result = evaluator.evaluate(
                exprTreeDesc.makeExpressionTree(exprPool));

        assertEquals(result, FnStrConcat.testExecute(params));
    }

    /**
     * Same limit of 3, but the inputs add up to 4 characters ("a", "b", "cd"), one over the limit,
     * so evaluation is expected to throw EvaluationException.
     */
    public void testTooSmallStringLengthLimit() {
        Config config = Config.getDefaultConfig();
        config.setStringLengthLimit(3);

        exprPool = new ExprTreePool(1, config);
        evaluator = new Evaluator(config);

        Value[] params = new Value[]{
            TestValue.makeString("a"),
            TestValue.makeString("b"),
            TestValue.makeString("cd")
        };
        ValueNodeDescription[] paramsDescs = makeValuesNodesDescriptions(params);

        ExpressionTreeDescription exprTreeDesc =
                new ExpressionTreeDescription(
                new FunctionNodeDescription(new FnStrConcat(), paramsDescs));

        exprPool.reset();
        try {
            evaluator.evaluate(exprTreeDesc.makeExpressionTree(exprPool));
            // Reaching this line means the over-limit string was accepted, so the test fails; the
            // empty catch is the expected outcome.
            fail();
        } catch (EvaluationException e) {
        }
    }

}
