/*
 * Leaf node of the expression tree that holds a single Value, whose type is the node's value type.
 * Copies and releases go through the ExprTreePool, which supplies both the node and its Value.
 */
package pl.talbetec.wyjec.parser;

import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;

/**
 * Terminal atom that holds a value directly.
 */
public final class ValueNode extends AtomNode {


    private Value value;

    

    /* pkg */ ValueNode() {}

    

    @Override
    public AtomType getAtomType() {
        
        return AtomType.VALUE;
        
    }


    @Override
    public ValueNode getAsValueNode() {
        
        return this;
        
    }


    /**
     * A value node is never a function node, so this view is refused.
     */
    @Override
    public FunctionNode getAsFunctionNode() {
        
        throw new UnsupportedOperationException();
        
    }
    
    
    void set(Value value) {
        
        this.value = value;
        
    }


    @Override
    public Type getValueType() {
        
        return this.value.getType();
        
    }

    
    public Value getValue() {

        return this.value;
        
    }


    /**
     * Gives the copy its own pooled Value, filled from this one through set, so the copy and the
     * original never share a Value.
     */
    @Override
    /* pkg */ AtomNode makeDeepCopy(ExprTreePool exprTreePool) {
        
        ValueNode copy = exprTreePool.getValueNode();
        
        copy.value = exprTreePool.getValue();
        copy.value.set(this.value);
        
        return copy;
        
    }


    /**
     * Returns the Value to the pool before the node itself.
     */
    @Override
    /* pkg */ void deepRelease(ExprTreePool exprTreePool) {

        exprTreePool.releaseValue(this.value);
        exprTreePool.releaseValueNode(this);
        
    }
    
    
}
