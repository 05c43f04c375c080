/*
 * Checks how a FunctionsRepository accepts or rejects a set of functions and how its lookup picks
 * one by name and argument types. Test cases build FnGeneric functions and pass them to the
 * constructor. They then either expect IllegalArgumentException through checkInvalidFunctionsSet
 * or query the repository through checkLookup. checkLookup compares by identity, so the exact
 * registered instance, or null, must come back. The expectations treat the third FnGeneric
 * argument as the type of any number of trailing arguments, with NONE allowing none.
 */
package pl.talbetec.wyjec.repo;

import java.util.Arrays;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.stdfuncs.StandardFunctions;
import pl.talbetec.wyjec.utils.ArrayUtils;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.TestRawString;

/*
    Unit test for functions repository
 */

public final class TestFunctionsRepository extends TestCase {
	// helper methods
	private void checkLookup(
			FunctionsRepository repo, String funcName, Type[] paramsTypes, Function expFunc) {
		// Each variant of the same name must resolve the same way, so lookup cannot depend on how
		// the RawString was built.
		RawString[] funcNameVariants = TestRawString.buildRawStringVariants(funcName);
		 // make arguments types array with many elements
		Type[] paramsTypesX = new Type[paramsTypes.length * 2];
		// The padded array is twice as long and starts filled with NONE before the given types are
		// copied in. Both calls pass paramsTypes.length as the count, so lookup must read only
		// that many slots whatever the array length.
		Arrays.fill(paramsTypesX, Type.NONE);
		ArrayUtils.copyArray(paramsTypes, paramsTypesX);
		// check based on variants
		for (int i = 0; i < funcNameVariants.length; i++) {
			// assertSame compares references, so the check fails if lookup returns a different
			// Function object, even an equal one, or returns any Function where null is expected.
			assertSame(repo.lookup(funcNameVariants[i], paramsTypes, paramsTypes.length), expFunc);
			assertSame(repo.lookup(funcNameVariants[i], paramsTypesX, paramsTypes.length), expFunc);
		}
	}

	/**
	 * Construction must throw IllegalArgumentException both in the given order and reversed, so
	 * the rejection cannot hinge on which of two conflicting functions is registered first.
	 */
	private void checkInvalidFunctionsSet(Function[] functions) {
		try {
			new FunctionsRepository(functions);
			fail();
		} catch (IllegalArgumentException e) {
			// expected
		}
		// change functions order
		Function[] revFunctions = new Function[functions.length];
		// Index i lands at length - 1 - i; for three functions 0 goes to 2, 1 stays at 1, 2 goes
		// to 0. With one function the reversed set equals the original.
		for (int i = 0; i < functions.length; i++) {
			revFunctions[revFunctions.length - 1 - i] = functions[i];
		}
		try {
			new FunctionsRepository(revFunctions);
			fail();
		} catch (IllegalArgumentException e) {
			// expected
		}
	}

	private void checkInvalidFunctionName(String name) {
		// The bad name is tried alone and after a valid one, so it must be caught even when it is
		// not the first function checked.
		checkInvalidFunctionsSet(new Function[] { new FnGeneric(name) });
		checkInvalidFunctionsSet(new Function[] { new FnGeneric("ok"), new FnGeneric(name) });
	}

	// test cases methods
	public void testRepositoryWithoutFunctions() {
		// An empty function array is accepted, and every lookup on it, with or without arguments,
		// must give null.
		FunctionsRepository repo = new FunctionsRepository(new Function[0]);
		// just lookup something
		checkLookup(repo, "+", new Type[0], null);
		checkLookup(repo, "+", new Type[] { Type.STRING }, null);
	}

	public void testInvalidFunctionName() {
		// Besides the empty name, one name ends with code point 0x80 and another has 0x100 in the
		// middle, both outside 7-bit ASCII.
		String[] invalidNames = { "", "abc\u0080", "a\u0100bc" }; // empty and invalid chars
		for (int i = 0; i < invalidNames.length; i++) checkInvalidFunctionName(invalidNames[i]);
		// name too long (10 chars)
		StringBuffer nameBuf = new StringBuffer();
		for (int i = 0; i <= 9; i++) nameBuf.append("x");
		checkInvalidFunctionName(nameBuf.toString());
	}

	public void testLookupEmptyName() {
		// The full standard function set is used, so the empty name must miss even when many names
		// are registered.
		FunctionsRepository repo = new FunctionsRepository(StandardFunctions.getFunctions());
		// well, this is really not possible to define function with empty name
		checkLookup(repo, "", new Type[0], null);
		checkLookup(repo, "", new Type[] { Type.STRING }, null);
	}

	public void testLookupNoParamsFuncs() {
		Function fnF1 = new FnGeneric("f1");
		Function fnF2 = new FnGeneric("f2");
		Function fnAbc = new FnGeneric("abc");
		// A name made only of a digit is accepted by the constructor.
		Function fn1 = new FnGeneric("1");
		Function[] funcs = new Function[] { fnF1, fnF2, fnAbc, fn1 };
		FunctionsRepository repo = new FunctionsRepository(funcs);
		// lookup functions - without parameters
		checkLookup(repo, "f1", new Type[0], fnF1);
		checkLookup(repo, "f2", new Type[0], fnF2);
		checkLookup(repo, "abc", new Type[0], fnAbc);
		checkLookup(repo, "1", new Type[0], fn1);
		// lookup functions - with parameters
		checkLookup(repo, "f1", new Type[] { Type.STRING }, null);
		checkLookup(repo, "f2", new Type[] { Type.INTEGER }, null);
		checkLookup(repo, "abc", new Type[] { Type.FLOAT }, null);
		checkLookup(repo, "1", new Type[] { Type.DATE }, null);
		// lookup missing functions
		checkLookup(repo, "f3", new Type[0], null);
		checkLookup(repo, "2", new Type[0], null);
	}

	public void testLookupSimpleFuncs() {
		// abc has NONE as its third argument, so only exactly two arguments match. def has FLOAT,
		// so any number of extra FLOAT arguments after its three required ones also match.
		Function fnAbc = new FnGeneric("abc", new Type[] { Type.STRING, Type.INTEGER }, Type.NONE);
		Function fnDef = new FnGeneric("def", new Type[] { Type.INTEGER, Type.INTEGER, Type.DATE }, Type.FLOAT);
		Function[] funcs = new Function[] { fnAbc, fnDef };
		FunctionsRepository repo = new FunctionsRepository(funcs);
		// lookup abc function
		checkLookup(repo, "abc", new Type[0], null); // no arguments
		checkLookup(repo, "abc", new Type[] { Type.STRING }, null); // missing arguments
		checkLookup(repo, "abc", new Type[] { Type.STRING, Type.INTEGER, Type.DATE }, null); // too many arguments
		checkLookup(repo, "abc", new Type[] { Type.STRING, Type.INTEGER }, fnAbc); // OK
		checkLookup(repo, "abc", new Type[] { Type.INTEGER, Type.INTEGER, Type.DATE }, null); // wrong arguments
		// lookup def function
		checkLookup(repo, "def", new Type[0], null); // no arguments
		checkLookup(repo, "def", new Type[] { Type.INTEGER }, null); // missing some arguments
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.INTEGER }, null); // missing some arguments
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.INTEGER, Type.INTEGER }, null); // wrong argument type
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.INTEGER, Type.DATE }, fnDef); // OK
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.INTEGER, Type.DATE, Type.FLOAT }, fnDef); // one optional argument
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.INTEGER, Type.DATE, Type.FLOAT, Type.FLOAT }, fnDef); // two optional arguments
		// The fifth argument is DATE, not the FLOAT every extra argument must be, so the whole
		// lookup fails rather than matching on the first four.
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.INTEGER, Type.DATE, Type.FLOAT, Type.DATE }, null); // wrong optional argument
	}

	public void testLookupManyArgs() {
		// With INTEGER as the trailing type, abc takes one STRING followed by any count of INTEGER
		// arguments.
		Function fnAbc = new FnGeneric("abc", new Type[] { Type.STRING }, Type.INTEGER);
		Function[] funcs = new Function[] { fnAbc };
		FunctionsRepository repo = new FunctionsRepository(funcs);
		// lookup abc function
		checkLookup(repo, "abc", new Type[] { Type.STRING }, fnAbc); // OK
		checkLookup(repo, "abc", new Type[] { Type.STRING, Type.INTEGER }, fnAbc); // OK
		// lookup with many parameters
		Type[] paramsTypes = new Type[900];
		Arrays.fill(paramsTypes, Type.INTEGER);
		paramsTypes[0] = Type.STRING;
		checkLookup(repo, "abc", paramsTypes, fnAbc); // OK
		Arrays.fill(paramsTypes, Type.INTEGER);
		paramsTypes[0] = Type.STRING;
		paramsTypes[1] = Type.STRING;
		checkLookup(repo, "abc", paramsTypes, null); // invalid parameter
		Arrays.fill(paramsTypes, Type.INTEGER);
		paramsTypes[0] = Type.STRING;
		// Index 898 is the second-to-last slot, so a mismatch far from the start must still be
		// seen.
		paramsTypes[paramsTypes.length - 2] = Type.STRING;
		checkLookup(repo, "abc", paramsTypes, null); // invalid parameter
		// The tenth argument is the last one the encoding holds, so it must be checked too.
		paramsTypes = new Type[10];
		Arrays.fill(paramsTypes, Type.INTEGER);
		paramsTypes[0] = Type.STRING;
		paramsTypes[9] = Type.STRING;
		checkLookup(repo, "abc", paramsTypes, null); // invalid parameter
	}

	public void testTooManyReqParams() {
		// 10 required parameters are too many
		Type[] reqParamsTypes = new Type[10];
		Arrays.fill(reqParamsTypes, Type.INTEGER);
		Function fnAbc = new FnGeneric("abc", reqParamsTypes, Type.STRING);
		// The set holds a single function, so the reversed attempt inside the helper repeats the
		// same set.
		checkInvalidFunctionsSet(new Function[] { fnAbc });
	}

	public void testInvalidOverloading() {
		Function fnAbc1 = new FnGeneric("abc", new Type[] { Type.STRING }, Type.INTEGER);
		Function fnAbc2 = new FnGeneric("abc", new Type[] { Type.STRING }, Type.INTEGER);
		Function fnAbc3 = new FnGeneric("abc", new Type[] { Type.STRING, Type.INTEGER }, Type.INTEGER);
		Function fnAbc4 = new FnGeneric("abc", new Type[] { Type.STRING, Type.STRING }, Type.INTEGER);
		// check invalid cases
		checkInvalidFunctionsSet(new Function[] { fnAbc1, fnAbc2 });
		// A call with (STRING, INTEGER) would match fnAbc1 through its INTEGER trailing type and
		// fnAbc3 exactly, so the pair is rejected; adding fnAbc4 does not remove that overlap.
		checkInvalidFunctionsSet(new Function[] { fnAbc1, fnAbc3 });
		checkInvalidFunctionsSet(new Function[] { fnAbc1, fnAbc3, fnAbc4 });

		Function fnDef1 = new FnGeneric("def", new Type[] { Type.STRING }, Type.INTEGER);
		Function fnDef2 = new FnGeneric("def", new Type[] { Type.STRING }, Type.DATE);
		// different return values are not enough
		checkInvalidFunctionsSet(new Function[] { fnDef1, fnDef2 });

		// All three ghi functions require nothing, so a call with no arguments would match each of
		// them. They differ only in the third argument and are rejected.
		Function fnGhi1 = new FnGeneric("ghi", new Type[0], Type.INTEGER);
		Function fnGhi2 = new FnGeneric("ghi", new Type[0], Type.STRING);
		Function fnGhi3 = new FnGeneric("ghi", new Type[0], Type.DATE);
		checkInvalidFunctionsSet(new Function[] { fnGhi1, fnGhi2, fnGhi3 });
	}

	public void testOverloading() {
		Function fnAbc1 = new FnGeneric("abc", new Type[] { Type.INTEGER }, Type.INTEGER);
		Function fnAbc2 = new FnGeneric("abc", new Type[] { Type.STRING }, Type.STRING);
		Function fnAbc3 = new FnGeneric("abc", new Type[] { Type.DATE }, Type.DATE);
		Function[] funcs = new Function[] { fnAbc1, fnAbc2, fnAbc3 };
		FunctionsRepository repo = new FunctionsRepository(funcs);
		// lookup abc function
		checkLookup(repo, "abc", new Type[] { Type.INTEGER }, fnAbc1);
		checkLookup(repo, "abc", new Type[] { Type.STRING }, fnAbc2);
		checkLookup(repo, "abc", new Type[] { Type.DATE }, fnAbc3);
		// No abc takes BOOLEAN, so the lookup yields null.
		checkLookup(repo, "abc", new Type[] { Type.BOOLEAN }, null);

		Function fnDef1 = new FnGeneric("def", new Type[] { Type.INTEGER, Type.STRING }, Type.INTEGER);
		Function fnDef2 = new FnGeneric("def", new Type[] { Type.INTEGER, Type.STRING, Type.STRING }, Type.NONE);
		Function fnDef3 = new FnGeneric("def", new Type[] { Type.INTEGER, Type.STRING, Type.STRING, Type.INTEGER }, Type.NONE);
		Function fnDef4 = new FnGeneric("def", new Type[] { Type.INTEGER }, Type.INTEGER);
		// This set is accepted because no two signatures overlap. fnDef4's trailing INTEGER never
		// fits where the others require STRING second. fnDef1 needs INTEGER third where fnDef2 and
		// fnDef3 need STRING. fnDef2 and fnDef3 have fixed lengths of three and four.
		funcs = new Function[] { fnDef1, fnDef2, fnDef3, fnDef4 };
		repo = new FunctionsRepository(funcs);
		// lookup def function
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.STRING }, fnDef1);
		// The third INTEGER is taken by fnDef1's trailing type.
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.STRING, Type.INTEGER }, fnDef1);
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.STRING, Type.STRING }, fnDef2);
		// No function fits. fnDef2 allows no fourth argument, fnDef3 needs INTEGER fourth, and
		// fnDef1's trailing arguments must all be INTEGER.
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.STRING, Type.STRING, Type.STRING }, null);
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.STRING, Type.STRING, Type.INTEGER }, fnDef3);
		// INTEGER in third place rules out fnDef2 and fnDef3, leaving fnDef1 with two trailing
		// INTEGERs.
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.STRING, Type.INTEGER, Type.INTEGER }, fnDef1);
		// INTEGER in second place fits only fnDef4, whose trailing INTEGER covers the other three.
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.INTEGER, Type.INTEGER, Type.INTEGER }, fnDef4);
		// The final STRING breaks fnDef4's INTEGER trailing run, and no other def accepts INTEGER
		// second.
		checkLookup(repo, "def", new Type[] { Type.INTEGER, Type.INTEGER, Type.INTEGER, Type.STRING }, null);
	}
}
