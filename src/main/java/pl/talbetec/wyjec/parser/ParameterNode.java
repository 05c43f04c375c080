/*
 * Node in a singly linked list of function arguments. setFirst or setAfter place a node and link
 * it, and setLast ends the list. setFirst and setAfter leave next untouched, so setLast is needed
 * on the final node.
 */
package pl.talbetec.wyjec.parser;

public final class ParameterNode {

    private AtomNode atom;

    private ParameterNode next;

    ParameterNode() { }

    void setFirst(AtomNode atom) {
        this.atom = atom;
    }

    void setAfter(ParameterNode previous, AtomNode atom) {
        previous.next = this;
        this.atom = atom;
    }

    void setLast() {
        this.next = null;
    }

    public AtomNode getAtom() {
        return atom;
    }

    public ParameterNode getNext() {
        return next;
    }

    ParameterNode makeDeepCopy(ExprTreePool exprPool) {
        ParameterNode newNode = exprPool.getParameterNode();
        // The copy recurses down the list, taking one pooled node per argument plus each
        // argument's subtree. Long lists therefore deepen the call stack.
        newNode.atom = atom.makeDeepCopy(exprPool);
        if (next != null) {
            newNode.next = next.makeDeepCopy(exprPool);
        }
        else {
            newNode.next = null;
        }

        return newNode;
    }

    void deepRelease(ExprTreePool exprPool) {
        // Releases the argument's subtree first, then the rest of the list, and finally this node.
        atom.deepRelease(exprPool);
        if (next != null) {
            next.deepRelease(exprPool);
        }
        exprPool.releaseParameterNode(this);
    }
    
}
