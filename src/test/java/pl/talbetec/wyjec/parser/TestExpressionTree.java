/*
 * Tests deep copying and deep release of expression trees through a pool. Each test parses the
 * same example expression and flattens trees into lists of their objects. It then wraps those
 * objects with IdEqualityWrapper and uses hash sets of the wrapped objects to see whether
 * different trees share any object.
 */
package pl.talbetec.wyjec.parser;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import junit.framework.TestCase;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.stdconsts.StandardConstantsParser;
import pl.talbetec.wyjec.stdfuncs.StandardFunctions;
import pl.talbetec.wyjec.testutils.IdEqualityWrapper;
import pl.talbetec.wyjec.utils.RawString;

public final class TestExpressionTree extends TestCase {
  protected void setUp() throws Exception {
    super.setUp();
    parser = new Parser(Config.getDefaultConfig(), StandardFunctions.getFunctions(), StandardConstantsParser.getInstance());
  }

  /**
   * Lists objects in preorder, starting with the node itself. A function node is followed by each
   * parameter node and that parameter's subtree; any other node is followed by its value object.
   */
  static List collectTreeObjects(AtomNode atomNode) {
    List objects = new LinkedList();
    
    objects.add(atomNode);
    if (atomNode.getAtomType() == AtomType.FUNCTION) {
      ParameterNode params = atomNode.getAsFunctionNode().getParameters();
      for (ParameterNode param = params;  param != null;  param = param.getNext()) {
        objects.add(param);
        objects.addAll(collectTreeObjects(param.getAtom()));
      }
    } else {
      objects.add(atomNode.getAsValueNode().getValue());
    }

    return(objects);
  }
  
  /**
   * Puts the tree object itself ahead of the objects of its top atom.
   */
  static List collectTreeObjects(ExpressionTree tree) {
    List objects = new LinkedList();

    objects.add(tree);
    objects.addAll(collectTreeObjects(tree.getTopLevelAtom()));

    return(objects);
  }

  public void testMakeDeepCopyUniqueness() throws InvalidInputException {
    ExpressionTree baseExprTree = parser.parse(new RawString(EXAMPLE_EXPRESSION));
    List treeObjs = collectTreeObjects(baseExprTree);
    List wrappedTreeObjs = IdEqualityWrapper.wrapObjects(treeObjs);
    Set allWrappedTreeObjs = new HashSet(wrappedTreeObjs);

    ExprTreePool privPool = new ExprTreePool(1, Config.getDefaultConfig()); // Wyaliasowane przydzielanie
    
    // No copy is released, so each of the ten copies must hold no object of the parsed tree or of
    // any earlier copy, values included.
    for (int i = 0;  i < 10;  ++i) {
      ExpressionTree exprTree = baseExprTree.makeDeepCopy(privPool);

      treeObjs = collectTreeObjects(exprTree);
      wrappedTreeObjs = IdEqualityWrapper.wrapObjects(treeObjs);

      Iterator iter = wrappedTreeObjs.iterator();

      while (iter.hasNext()) { assertFalse(allWrappedTreeObjs.contains(iter.next())); }
      allWrappedTreeObjs.addAll(wrappedTreeObjs);
    }
  }

  public void testMakeDeepCopyEquivalence() throws InvalidInputException {
    ExpressionTree exprTree = parser.parse(new RawString(EXAMPLE_EXPRESSION));

    ExprTreePool privPool = new ExprTreePool(1, Config.getDefaultConfig()); // Dla wygody - wyaliasowane przydzielanie
    ExpressionTree exprTreeCopy = exprTree.makeDeepCopy(privPool);

    TestAtomNode.checkAtomNodeEquivalence(exprTree.getTopLevelAtom(), exprTreeCopy.getTopLevelAtom());
  }

  public void testDeepRelease() throws InvalidInputException {
    ExpressionTree baseExprTree = parser.parse(new RawString(EXAMPLE_EXPRESSION));
    
    ExprTreePool privPool = new ExprTreePool(1, Config.getDefaultConfig()); // Dla wygody - wyaliasowane przydzielanie
    ExpressionTree exprTree = baseExprTree.makeDeepCopy(privPool);

    List treeObjs = collectTreeObjects(exprTree);
    List wrappedTreeObjs = IdEqualityWrapper.wrapObjects(treeObjs);
    Set wrappedTreeObjsSet = new HashSet(wrappedTreeObjs);
    
    // Hands the copy back to the pool; its objects were recorded beforehand.
    exprTree.deepRelease(privPool);

    // Makes copies until one is built entirely from objects seen in earlier copies, which shows
    // the pool handed released objects back out. A copy with any new object is also released and
    // its objects added to the set before the next try.
    while (true) {
      exprTree = baseExprTree.makeDeepCopy(privPool);

      treeObjs = collectTreeObjects(exprTree);
      wrappedTreeObjs = IdEqualityWrapper.wrapObjects(treeObjs);

      if (wrappedTreeObjsSet.containsAll(wrappedTreeObjs)) { break; }
      exprTree.deepRelease(privPool);
      wrappedTreeObjsSet.addAll(wrappedTreeObjs);
    } 
  }
  
  private Parser parser;
  private static final String EXAMPLE_EXPRESSION = "Test: {lcurly}{+|{2}|{3}}{rcurly}";
}
