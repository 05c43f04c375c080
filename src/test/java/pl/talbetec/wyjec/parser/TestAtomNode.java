/*
 * Checks atom nodes with two helpers: a recursive structural comparison, also used by other tests,
 * and a check that the accessor for the wrong node kind throws. Before each test a fresh parser is
 * built with the default configuration, the standard functions and the standard constants.
 */
package pl.talbetec.wyjec.parser;

import java.util.Arrays;

import junit.framework.TestCase;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.stdconsts.StandardConstantsParser;
import pl.talbetec.wyjec.stdfuncs.StandardFunctions;
import pl.talbetec.wyjec.utils.RawString;

public final class TestAtomNode extends TestCase {
  protected void setUp() throws Exception {
    super.setUp();
    parser = new Parser(Config.getDefaultConfig(), StandardFunctions.getFunctions(), StandardConstantsParser.getInstance());
  }
  
  /**
   * Function nodes are equivalent when their name, result type, required parameter types and
   * optional parameter type agree, and their parameter lists match pairwise with the same length.
   * Other nodes are equivalent when their values are equal.
   */
  public static void checkAtomNodeEquivalence(AtomNode aAtomNode, AtomNode bAtomNode) {
    assertSame(aAtomNode.getAtomType(), bAtomNode.getAtomType());

    if (aAtomNode.getAtomType() == AtomType.FUNCTION) {
      FunctionNode aFuncNode = aAtomNode.getAsFunctionNode();
      FunctionNode bFuncNode = bAtomNode.getAsFunctionNode();
      
      Function aFunc = aFuncNode.getFunction();
      Function bFunc = bFuncNode.getFunction();
      
      assertEquals(aFunc.getName(), bFunc.getName());
      assertEquals(aFunc.getResultType(), bFunc.getResultType());
      assertTrue(Arrays.equals(aFunc.getSignature().getRequiredParametersTypes(), bFunc.getSignature().getRequiredParametersTypes()));
      assertSame(aFunc.getSignature().getOptionalParametersType(), bFunc.getSignature().getOptionalParametersType());

      ParameterNode aParam = aFuncNode.getParameters();
      ParameterNode bParam = bFuncNode.getParameters();

      for (; (aParam != null) && (bParam != null);  aParam = aParam.getNext(), bParam = bParam.getNext()) {
        checkAtomNodeEquivalence(aParam.getAtom(), bParam.getAtom());
      }

      // The loop stops as soon as either list runs out, so this fails if one list was longer than
      // the other.
      assertTrue((aParam == null) && (bParam == null));
    } else {
      ValueNode aValueNode = aAtomNode.getAsValueNode();
      ValueNode bValueNode = bAtomNode.getAsValueNode();

      assertEquals(aValueNode.getValue(), bValueNode.getValue());
    }
  }

  /**
   * For a function node, getAsValueNode must throw UnsupportedOperationException and each
   * parameter atom is then checked in turn; for any other node, getAsFunctionNode must throw. The
   * fail() call is reached only if no exception is thrown.
   */
  private void checkAtomNodeGetAsRecursive(AtomNode atomNode) {
    if (atomNode.getAtomType() == AtomType.FUNCTION) {
      try {
        atomNode.getAsValueNode();
        fail();
      } catch (UnsupportedOperationException ex1) { }
      FunctionNode funcNode = atomNode.getAsFunctionNode();
      for (ParameterNode param = funcNode.getParameters();  param != null;  param = param.getNext()) {
        checkAtomNodeGetAsRecursive(param.getAtom());
      }
    } else {
      try {
        atomNode.getAsFunctionNode();
        fail();
      } catch (UnsupportedOperationException ex1) { }
    }
  }
  
  public void testInvalidGetAs() throws InvalidInputException {
    ExpressionTree exprTree = parser.parse(new RawString("Test: {lcurly}{+|{2}|{3}}{rcurly}"));
    checkAtomNodeGetAsRecursive(exprTree.getTopLevelAtom());
  }
  
  private Parser parser;
}
