/*
 * Checks that the parser turns template text into the expected expression trees, and that it
 * rejects malformed input with InvalidInputException. The accepted input is plain text mixed with
 * brace-delimited calls such as {+|a|b}, bare constants such as {5}, and nesting. For each case, a
 * test builds the expected shape out of ExpressionTreeDescription, FunctionNodeDescription and
 * ValueNodeDescription objects and asks that description whether the parsed tree matches. The
 * function objects a description expects come from a FunctionsRepository built over the same array
 * the parser was given. For that reason, any test that changes the config or the function set
 * rebuilds the repository and the parser together.
 */
package pl.talbetec.wyjec.parser;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import junit.framework.TestCase;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.TestValue;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.repo.FunctionsRepository;
import pl.talbetec.wyjec.stdconsts.StandardConstantsParser;
import pl.talbetec.wyjec.stdfuncs.MergedFunctions;
import pl.talbetec.wyjec.stdfuncs.StandardFunctions;
import pl.talbetec.wyjec.testutils.IdEqualityWrapper;
import pl.talbetec.wyjec.utils.RawString;

/**
 * Test case for Parser class.
 */
public final class TestParser extends TestCase {
    /**
     * Configuration used during parser tests.
     */
    private Config config;

    /**
     * Funcions repository used by parser.
     */
    private FunctionsRepository funcsRepo;

    /**
     * Parser being tested.
     */
    private Parser parser;

    /**
     * Runs before every test and builds a fresh config, repository and parser. Both the repository
     * and the parser get the same function array, so the helper lookups return the function
     * objects the parser itself resolves against.
     */
    protected void setUp() throws Exception {
        super.setUp();

        // set up config and parser
        config = Config.getDefaultConfig();
        // One array feeds both the repository and the parser. If they were built from different
        // arrays, lookups could find functions the parser never sees.
        Function[] funcs = StandardFunctions.getFunctions();
        funcsRepo = new FunctionsRepository(funcs);
        parser = new Parser(config, funcs, StandardConstantsParser.getInstance());
    }

    /**
     * Resolves an overload by name and by the exact parameter types, passing the array length as
     * the count. The assertion fails the test at once when no overload fits, instead of leaving a
     * null in an expected tree.
     */
    private Function getFunction(final String name, final Type[] paramsTypes) {
        final Function func = funcsRepo.lookup(new RawString(name), paramsTypes, paramsTypes.length);
        assertNotNull(func);
        return func;
    }

    /**
     * Finds the configured concatenation function for paramsCount STRING arguments. For example, a
     * count of 3 looks up the concatenation name with the types {STRING, STRING, STRING}.
     */
    private Function getStringConcatFunction(final int paramsCount) {
        // make parameters types list
        final Type[] paramsTypes = new Type[paramsCount];
        // Every slot must be STRING, because concatenation is resolved by argument types.
        Arrays.fill(paramsTypes, Type.STRING);

        // find function
        final Function func = getFunction(config.getStringConcatFuncName(), paramsTypes);

        // result type should be STRING
        assertSame(func.getResultType(), Type.STRING);
        return func;
    }

    /**
     * Finds the configured one-argument conversion to STRING for srcType. The parser inserts this
     * conversion when a non-string constant sits inside text, as with "abc{5}".
     */
    private Function getStringConversionFunction(final Type srcType) {
        // make parameters types list
        final Type[] paramsTypes = new Type[1];
        paramsTypes[0] = srcType;

        // find function
        final Function func = getFunction(config.getStringConvFuncName(), paramsTypes);

        // result type should be STRING
        assertSame(func.getResultType(), Type.STRING);
        return func;
    }

    /**
     * Parses expr and lets the description decide whether the tree has the expected structure,
     * functions and values. Any parse error surfaces as InvalidInputException and fails the test.
     */
    private void checkExpressionParsing(final String expr, final ExpressionTreeDescription expectedTree)
            throws InvalidInputException {
        // parse expression
        final ExpressionTree exprTree = parser.parse(new RawString(expr));

        // compare with expected tree
        assertTrue(expectedTree.isMatching(exprTree));
    }

    /**
     * Passes only when parse throws InvalidInputException. A normal return hits fail(), and any
     * other exception type propagates and errors the test.
     */
    private void checkInvalidExpressionParsing(final String expr) {
        try {
            parser.parse(new RawString(expr));
            fail(); // exception should have been thrown
        } catch (final InvalidInputException e) {
            // test passed
        }
    }

    // casting from Integer to long is OK
    @SuppressWarnings("boxing")
    public void testSyntaxSimple() throws InvalidInputException {
        // empty expression with default config
        checkExpressionParsing("", new ExpressionTreeDescription(
                new ValueNodeDescription(TestValue.makeString(""))));

        // plain text expression
        checkExpressionParsing("abc", new ExpressionTreeDescription(
                new ValueNodeDescription(TestValue.makeString("abc"))));

        // one function, one param
        checkExpressionParsing("abc{5}", new ExpressionTreeDescription(new FunctionNodeDescription(
                getStringConcatFunction(2), new AtomNodeDescription[] {
                        new ValueNodeDescription(TestValue.makeString("abc")),
                        new FunctionNodeDescription(getStringConversionFunction(Type.INTEGER),
                                new AtomNodeDescription[] { new ValueNodeDescription(TestValue.makeInteger(5)) }) })));

        // function with one empty param
        checkExpressionParsing("abc{+|}def", new ExpressionTreeDescription(new FunctionNodeDescription(
                getStringConcatFunction(3), new AtomNodeDescription[] {
                        new ValueNodeDescription(TestValue.makeString("abc")),
                        new FunctionNodeDescription(getStringConcatFunction(1),
                                new AtomNodeDescription[] { new ValueNodeDescription(TestValue.makeString("")) }),
                        new ValueNodeDescription(TestValue.makeString("def")) })));

        // function with empty string params
        checkExpressionParsing("abc{+||}", new ExpressionTreeDescription(new FunctionNodeDescription(
                getStringConcatFunction(2), new AtomNodeDescription[] {
                        new ValueNodeDescription(TestValue.makeString("abc")),
                        new FunctionNodeDescription(getStringConcatFunction(2), new AtomNodeDescription[] {
                                new ValueNodeDescription(TestValue.makeString("")),
                                new ValueNodeDescription(TestValue.makeString("")) }) })));
        // Three bars give three parameters: the empty text between the first two bars, the empty
        // text between the second and third bars, and "def". The inner call therefore resolves to
        // the three-argument concatenation.
        checkExpressionParsing("abc{+|||def}", new ExpressionTreeDescription(new FunctionNodeDescription(
                getStringConcatFunction(2), new AtomNodeDescription[] {
                        new ValueNodeDescription(TestValue.makeString("abc")),
                        new FunctionNodeDescription(getStringConcatFunction(3), new AtomNodeDescription[] {
                                new ValueNodeDescription(TestValue.makeString("")),
                                new ValueNodeDescription(TestValue.makeString("")),
                                new ValueNodeDescription(TestValue.makeString("def")) }) })));
    }

    // casting from Integer to long is OK
    @SuppressWarnings("boxing")
    public void testSyntaxNestedFunctions() throws InvalidInputException {
        // two nested functions
        checkExpressionParsing("{+|{+|abc|}|{+||def}}", new ExpressionTreeDescription(new FunctionNodeDescription(
                getStringConcatFunction(2), new AtomNodeDescription[] {
                        new FunctionNodeDescription(getStringConcatFunction(2), new AtomNodeDescription[] {
                                new ValueNodeDescription(TestValue.makeString("abc")),
                                new ValueNodeDescription(TestValue.makeString("")) }),
                        new FunctionNodeDescription(getStringConcatFunction(2), new AtomNodeDescription[] {
                                new ValueNodeDescription(TestValue.makeString("")),
                                new ValueNodeDescription(TestValue.makeString("def")) })

                })));

        // real functions soft limit
        final int funcDepth = config.getFuncDepthSoftLimit() * 2;

        // make expression string
        String exprStr = "b";
        // Wraps the text outward once per iteration. With a depth of 2 the result is
        // "{+|a|{+|a|b}}". Since the depth is twice the soft limit, parsing has to succeed even
        // past that limit.
        for (int i = 0; i < funcDepth; i++) { // iteration runs funcDepth times
            exprStr = "{+|a|" + exprStr + "}";
        }

        // make topNodeDesc backwards
        AtomNodeDescription topNodeDesc = new ValueNodeDescription(TestValue.makeString("b"));
        // Builds the expected tree from the innermost node outward, mirroring the string loop.
        // Each new node takes "a" and the previous node as its two arguments.
        for (int i = 0; i < funcDepth; i++) { // iteration runs funDepth times
            final AtomNodeDescription nodeDesc = new FunctionNodeDescription(getStringConcatFunction(2),
                    new AtomNodeDescription[] { new ValueNodeDescription(TestValue.makeString("a")), topNodeDesc });
            // The node just made becomes the child for the next, outer level. After the loop,
            // topNodeDesc is the outermost call.
            topNodeDesc = nodeDesc;
        }

        // execute test
        checkExpressionParsing(exprStr, new ExpressionTreeDescription(topNodeDesc));
    }

    // casting from Integer to long is OK
    @SuppressWarnings("boxing")
    public void testSyntaxParamsSoftLimit() throws InvalidInputException {
        // build expression string
        final StringBuffer exprBuf = new StringBuffer();
        // Produces "{+|A|B|...}" with exactly soft-limit parameters. This checks that a call with
        // that many arguments parses into a single node.
        exprBuf.append("{+");
        for (int i = 0; i < config.getFuncActualParamsSoftLimit(); i++) {
            exprBuf.append("|");
            // i % 10 cycles the letters. For example, i = 12 gives 'A' + 2, which is 'C'.
            exprBuf.append((char) ('A' + i % 10)); // values: ABCDEFGHIJABCD...
        }
        // Closes the call after the last parameter, so the text ends up with one opening brace and
        // one closing brace.
        exprBuf.append("}");

        // build tree
        final List paramsDescs = new LinkedList();

        for (int i = 0; i < config.getFuncActualParamsSoftLimit(); i++) {
            // Recomputes the same letter as the string loop, so parameter i in the tree matches
            // parameter i in the text.
            final String paramStr = Character.toString((char) ('A' + i % 10)); // values: ABCDEFGHIJABCD...
            paramsDescs.add(new ValueNodeDescription(TestValue.makeString(paramStr)));
        }

        // execute test
        checkExpressionParsing(exprBuf.toString(), new ExpressionTreeDescription(new FunctionNodeDescription(
                getStringConcatFunction(config.getFuncActualParamsSoftLimit()),
                (AtomNodeDescription[]) paramsDescs.toArray(new AtomNodeDescription[0]))));
    }

    // casting from Integer to long is OK
    @SuppressWarnings("boxing")
    public void testConcatenationParamsSoftLimit() throws InvalidInputException {
        // build expression string
        final StringBuffer exprBuf = new StringBuffer();
        // Places soft-limit zero-argument calls back to back with no text between them. The parser
        // is expected to join them with one concatenation that takes that many parameters.
        for (int i = 0; i < config.getFuncActualParamsSoftLimit(); i++) {
            exprBuf.append("{vbar}");
        }

        // build tree
        final Function vbarFunc = getFunction("vbar", new Type[0]);
        // Collects one vbar call node per repeated "{vbar}" in the text. The order and count of
        // these nodes are those of the concatenation's parameters.
        final List paramsDescs = new LinkedList();

        // Each expected parameter is a vbar call with no children, matching one "{vbar}" in the
        // text.
        for (int i = 0; i < config.getFuncActualParamsSoftLimit(); i++) {
            paramsDescs.add(new FunctionNodeDescription(vbarFunc, new AtomNodeDescription[0]));
        }

        // execute test
        checkExpressionParsing(exprBuf.toString(), new ExpressionTreeDescription(new FunctionNodeDescription(
                getStringConcatFunction(config.getFuncActualParamsSoftLimit()),
                (AtomNodeDescription[]) paramsDescs.toArray(new AtomNodeDescription[0]))));
    }

    /**
     * A bare number or @-prefixed date inside braces becomes a value node, not a function call.
     */
    public void testConstants() throws InvalidInputException {
        // integers
        checkExpressionParsing("{123}", new ExpressionTreeDescription(
                new ValueNodeDescription(TestValue.makeInteger(123))));
        // A constant followed by a bar is rejected, because constants accept no parameters.
        checkInvalidExpressionParsing("{123|}");

        // floats
        checkExpressionParsing("{123.5}", new ExpressionTreeDescription(
                new ValueNodeDescription(TestValue.makeFloat(123.5))));
        // The float constant is rejected with a trailing bar for the same reason as the integer
        // case above.
        checkInvalidExpressionParsing("{123.5|}");

        // dates
        checkExpressionParsing("{@1977-03-09}", new ExpressionTreeDescription(new ValueNodeDescription(
                TestValue.makeDate(1977, 3, 9, 0, 0, 0))));
        // The same rule holds for date constants: a trailing bar makes the input invalid.
        checkInvalidExpressionParsing("{@1977-03-09|}");
    }

    /**
     * "{0}" is read as the integer constant until a function named "0" exists. After that, the
     * same text resolves to the function, so a function name wins over constant parsing.
     */
    @SuppressWarnings("boxing") // cast from int to long OK
    public void testConstantAndFunction() throws InvalidInputException {
        // function 0 is constant by default
        checkExpressionParsing("{0}", new ExpressionTreeDescription(
                new ValueNodeDescription(TestValue.makeInteger(0))));

        // add zero-returning function
        final Function[] funcs = MergedFunctions.getFunctions(new Function[][] {
                StandardFunctions.getFunctions(), new Function[] { new FnZero() } });
        // Both the repository and the parser are rebuilt from the merged array. The lookup below
        // can then find the added zero-parameter function named "0".
        funcsRepo = new FunctionsRepository(funcs);
        // Any parse after this point uses the merged function set, so "{0}" can resolve to the
        // added function rather than the constant.
        parser = new Parser(config, funcs, StandardConstantsParser.getInstance());
        // Fetches the added function through the rebuilt repository. The assertion inside
        // getFunction confirms that a zero-parameter "0" exists in the merged set.
        final Function zeroFunc = getFunction("0", new Type[0]);
        checkExpressionParsing("{0}", new ExpressionTreeDescription(new FunctionNodeDescription(zeroFunc,
                new AtomNodeDescription[0])));
    }

    // casting from Integer to long is OK
    @SuppressWarnings("boxing")
    public void testOverloading() throws InvalidInputException {
        // int-int add
        final Function intAddFunc = getFunction("+", new Type[] { Type.INTEGER, Type.INTEGER });
        // "+" is resolved from the argument types. Two integer constants pick the INTEGER, INTEGER
        // overload, with no conversion nodes in between.
        checkExpressionParsing("{+|{5}|{6}}", new ExpressionTreeDescription(new FunctionNodeDescription(intAddFunc,
                new AtomNodeDescription[] { new ValueNodeDescription(TestValue.makeInteger(5)),
                        new ValueNodeDescription(TestValue.makeInteger(6)) })));

        // string-string add
        final Function strAddFunc = getFunction("+", new Type[] { Type.STRING, Type.STRING });
        // Plain-text arguments are strings, so the same name resolves to the STRING, STRING
        // overload here.
        checkExpressionParsing("{+|ab|cd}", new ExpressionTreeDescription(new FunctionNodeDescription(strAddFunc,
                new AtomNodeDescription[] { new ValueNodeDescription(TestValue.makeString("ab")),
                        new ValueNodeDescription(TestValue.makeString("cd")) })));

        // check no cross add function
        checkInvalidExpressionParsing("{+|{4}|abc}");
    }

    public void testInvalidFunction() {
        // incorrect function name
        checkInvalidExpressionParsing("{xyz}");

        // non-existing function name
        final char aFnName = 0xAB; // from unicode table
        // Characters chosen so that no function carries that name. The lookup fails, and the parse
        // is rejected even though the syntax is well formed.
        checkInvalidExpressionParsing("{" + aFnName + "|abc}");
        final char bFnName = 0x12B; // from unicode table
        // Another name expected to be absent from the repository, so this parse must also be
        // rejected.
        checkInvalidExpressionParsing("{" + bFnName + "|abc}");
    }

    /**
     * Shows that arity and types are checked: no str overload takes these argument lists, and "+"
     * with no arguments has no match.
     */
    public void testInvalidFunctionParameters() {
        // bad parameters for str
        checkInvalidExpressionParsing("{str|{4}|{5}}");
        checkInvalidExpressionParsing("{str|{4}|x}");

        // bad parameters for +
        checkInvalidExpressionParsing("{+}");
        // "+" has no overload for an integer followed by a string, so the types fail even though
        // the count of two is fine.
        checkInvalidExpressionParsing("{+|{4}|x}");
    }

    public void testInvalidFunctionOptionalParameters() {
        // invalid parameters

        final StringBuffer buf = new StringBuffer();
        buf.append("{+");
        // Ten string arguments followed by one integer. The mix of types leaves no "+" overload to
        // match.
        for (int i = 0; i < 10; i++) { // iteration runs 10 times
            buf.append("|ss");
        }
        buf.append("|{1}}");
        checkInvalidExpressionParsing(buf.toString());

        buf.setLength(0);
        buf.append("{+");
        // Eleven integer constants, {0} through {10}, followed by one string. Again, no overload
        // fits the mixed types.
        for (int i = 0; i < 11; i++) { // iteration runs 11 times
            buf.append("|{" + i + "}");
        }
        buf.append("|ss}");
        checkInvalidExpressionParsing(buf.toString());
    }

    /**
     * Sets the conversion name to one no function has. Text mixed with an integer, float or date
     * constant then cannot get its to-string node, so each parse must fail.
     */
    public void testMissingConversionFunction() {
        // invalid name of string conversion function which shall cause exception
        config.setStringConvFuncName("___"); // underscore

        // set parser with modified settings
        final Function[] funcs = StandardFunctions.getFunctions();
        funcsRepo = new FunctionsRepository(funcs);
        parser = new Parser(config, funcs, StandardConstantsParser.getInstance());

        // check
        checkInvalidExpressionParsing("Value: {123}");
        checkInvalidExpressionParsing("Value: {123.5}");
        checkInvalidExpressionParsing("Value: {@1977-03-09}");
    }

    /**
     * Sets the conversion name to a function that exists but is expected to lack a suitable
     * one-argument conversion to STRING. The constants embedded in text must therefore still be
     * rejected.
     */
    public void testInvalidConversionFunction() {
        // invalid name of string conversion function which shall cause exception
        config.setStringConvFuncName("+");

        // set parser with modified settings
        final Function[] funcs = StandardFunctions.getFunctions();
        funcsRepo = new FunctionsRepository(funcs);
        parser = new Parser(config, funcs, StandardConstantsParser.getInstance());

        // check
        checkInvalidExpressionParsing("Value: {123}");
        checkInvalidExpressionParsing("Value: {123.5}");
        checkInvalidExpressionParsing("Value: {@1977-03-09}");
    }

    /**
     * A concatenation name with no function means text joined to a call result cannot be built, so
     * the parse must fail.
     */
    public void testMissingConcatenationFunction() {
        // invalid name of string concatenation function which shall cause exception
        config.setStringConcatFuncName("___"); // underscore

        // set parser with modified settings
        final Function[] funcs = StandardFunctions.getFunctions();
        funcsRepo = new FunctionsRepository(funcs);
        parser = new Parser(config, funcs, StandardConstantsParser.getInstance());

        // check
        checkInvalidExpressionParsing("Value: {upper|xyz}");
    }

    /**
     * Sets the concatenation name to an existing name that is expected to lack a suitable string
     * concatenation. The mixed text and call must still be rejected.
     */
    public void testInvalidConcatenationFunction() {
        // invalid name of string concatenation function which shall cause exception
        config.setStringConcatFuncName("=");

        // set parser with modified settings
        final Function[] funcs = StandardFunctions.getFunctions();
        funcsRepo = new FunctionsRepository(funcs);
        parser = new Parser(config, funcs, StandardConstantsParser.getInstance());

        // check
        checkInvalidExpressionParsing("Value: {upper|xyz}");
    }

    /**
     * Covers unbalanced braces, stray bars, empty calls, a missing bar after the function name,
     * and extra tokens after a valid call.
     */
    public void testSyntaxInvalid() {
        final String[] invalidExpressions = {
                "abc{", "abc|", "abc}", "{", "|", "}", "{abc", "|abc", "}abc", "{}", "{|}", "}{",
                "abc{}", "abc{|}", "abc{|5}", "abc{+def}", "abc{+{+|}}}", "abc{+|{+|}", "abc{+|{+|}abc",
                "abc{5}{", "abc{5}|", "abc{5}}" };
        // Each entry is checked on its own. The first one that parses without error fails the
        // whole test.
        for (int i = 0; i < invalidExpressions.length; i++) {
            checkInvalidExpressionParsing(invalidExpressions[i]);
        }
    }

    public void testSyntaxInvalidWithDetails() {
        // The malformed float "{4.}" is expected to be reported at position 11. Counting from 0,
        // '{' is at 10 and '4' is at 11, so the error points at the start of the constant.
        String expression = "{+|abcdef|{4.}}";
        try {
            parser.parse(new RawString(expression));
            fail(); // exception should have been thrown
        } catch (final InvalidInputException e) {
            // The exception carries back the exact input string, so the error position can be
            // related to the original text.
            assertEquals(e.getInputString(), expression);
            assertEquals(e.getErrorPos(), 11);
        }

        // The outer call is never closed. The string is 10 characters long, so an error position
        // of 10 points just past its end.
        expression = "{+|abc|{4}";
        try {
            parser.parse(new RawString(expression));
            fail(); // exception should have been thrown
        } catch (final InvalidInputException e) {
            assertEquals(e.getInputString(), expression);
            assertEquals(e.getErrorPos(), 10);
        }
    }

    /**
     * Each constructor argument is checked on its own. A null config, a null function array or a
     * null constants parser must each raise IllegalArgumentException.
     */
    public void testInvalidParserParameters() {
        final Function[] funcs = StandardFunctions.getFunctions();

        // config null
        try {
            funcsRepo = new FunctionsRepository(funcs);
            parser = new Parser(null, funcs, StandardConstantsParser.getInstance());
            fail();
        } catch (final IllegalArgumentException e) {
        }

        // funcs null
        try {
            funcsRepo = new FunctionsRepository(funcs);
            parser = new Parser(config, null, StandardConstantsParser.getInstance());
            fail();
        } catch (final IllegalArgumentException e) {
        }

        // constants parser null
        try {
            funcsRepo = new FunctionsRepository(funcs);
            parser = new Parser(config, funcs, null);
            fail();
        } catch (final IllegalArgumentException e) {
        }
    }

    /**
     * A parser built with zero memory limits must still produce the same nested tree as the
     * default config does.
     */
    public void testZeroMemLimitsConfig() throws InvalidInputException {
        // set parser with modified settings
        config = Config.getZeroMemLimitsConfig();
        final Function[] funcs = StandardFunctions.getFunctions();
        funcsRepo = new FunctionsRepository(funcs);
        parser = new Parser(config, funcs, StandardConstantsParser.getInstance());

        // execute front parsing test
        checkExpressionParsing("{+|{+|abc|}|{+||def}}", new ExpressionTreeDescription(new FunctionNodeDescription(
                getStringConcatFunction(2), new AtomNodeDescription[] {
                        new FunctionNodeDescription(getStringConcatFunction(2), new AtomNodeDescription[] {
                                new ValueNodeDescription(TestValue.makeString("abc")),
                                new ValueNodeDescription(TestValue.makeString("")) }),
                        new FunctionNodeDescription(getStringConcatFunction(2), new AtomNodeDescription[] {
                                new ValueNodeDescription(TestValue.makeString("")),
                                new ValueNodeDescription(TestValue.makeString("def")) })

                })));
    }

    /**
     * Parses the same text repeatedly to show that the parser hands back tree objects it created
     * earlier. The loop ends only once a parse yields no object outside the set seen so far.
     */
    public void testReusingTreeObjects() throws InvalidInputException {
        // prepare expression which shall be parsed multiple times
        final RawString exprStr = new RawString("Test: {upper|sum: {+|{2}|{3}}}");

        // parse the first time
        ExpressionTree exprTree = parser.parse(exprStr);

        // get list of objects in the first run
        List/* <Object> */treeObjs = TestExpressionTree.collectTreeObjects(exprTree);
        // Objects are wrapped with IdEqualityWrapper before going into the set, and the
        // containment check depends on the equality those wrappers provide.
        List/* <IdEqualityWrapper> */wrappedTreeObjs = IdEqualityWrapper.wrapObjects(treeObjs);

        // create set to keep track of objects
        final Set wrappedTreeObjsSet = new HashSet(wrappedTreeObjs);

        // Each round that turns up new objects adds them to the set. A round made up entirely of
        // known objects ends the test.
        while (true) {
            // parse expression again
            exprTree = parser.parse(exprStr);

            // check objects
            treeObjs = TestExpressionTree.collectTreeObjects(exprTree);
            wrappedTreeObjs = IdEqualityWrapper.wrapObjects(treeObjs);

            // Every object of this tree was already seen in an earlier parse, which shows the
            // objects were reused.
            if (wrappedTreeObjsSet.containsAll(wrappedTreeObjs)) {
                // expected ending: all objects is expression tree are known
                // which proves that the exactly same objects were returned
                break;
            }

            // some new objects found, keep them and continue searching
            wrappedTreeObjsSet.addAll(wrappedTreeObjs);
        }
    }
}
