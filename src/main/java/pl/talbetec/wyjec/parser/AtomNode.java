/*
 * Base for expression-tree nodes. Callers check getAtomType and then use the matching getAs view.
 * Copying and releasing go through an ExprTreePool.
 */
package pl.talbetec.wyjec.parser;

import pl.talbetec.wyjec.core.Type;

public abstract class AtomNode {

    public abstract AtomType getAtomType();

    public abstract ValueNode getAsValueNode();
    
    public abstract FunctionNode getAsFunctionNode();
    
    public abstract Type getValueType();

    abstract AtomNode makeDeepCopy(ExprTreePool exprPool);

    abstract void deepRelease(ExprTreePool exprPool);

}
