/*
 * Wraps a top atom description so that a whole expression tree can be built from a pool or matched
 * against a tree, each by delegating to that atom.
 */
package pl.talbetec.wyjec.parser;

public final class ExpressionTreeDescription {
  public ExpressionTreeDescription(AtomNodeDescription topAtom) {
    this.topAtom = topAtom;
  }

  public ExpressionTree makeExpressionTree(ExprTreePool pool) {
    ExpressionTree exprTree = pool.getExpressionTree();
    exprTree.set(topAtom.makeAtomNode(pool));
    return(exprTree);
  }

  boolean isMatching(ExpressionTree exprTree) {
    return(topAtom.isMatching(exprTree.getTopLevelAtom()));
  }

  private final AtomNodeDescription topAtom;
}
