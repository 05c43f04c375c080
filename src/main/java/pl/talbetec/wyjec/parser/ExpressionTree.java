/*
 * Holds the root node of a parsed expression. Deep copy and deep release walk the whole node graph
 * through an ExprTreePool, taking or returning every node and the tree itself.
 */
package pl.talbetec.wyjec.parser;

public final class ExpressionTree {

    private AtomNode topLevelAtom;

    ExpressionTree() { }

    void set(AtomNode topLevelAtom) {
        this.topLevelAtom = topLevelAtom;
    }

    public ExpressionTree makeDeepCopy(ExprTreePool exprPool) {
        ExpressionTree newExpr = exprPool.getExpressionTree();
        newExpr.topLevelAtom = topLevelAtom.makeDeepCopy(exprPool);
        return newExpr;
    }

    public void deepRelease(ExprTreePool exprPool) {
        topLevelAtom.deepRelease(exprPool);
        exprPool.releaseExpressionTree(this);
    }

    public AtomNode getTopLevelAtom() {
        return topLevelAtom;
    }

}
