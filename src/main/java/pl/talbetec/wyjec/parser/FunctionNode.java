/*
 * Node for a function call in an expression tree. It holds the function and a linked list of
 * argument nodes, which is null when there are no arguments. Its value type is the function's
 * result type, so typing a call needs no evaluation.
 */
package pl.talbetec.wyjec.parser;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;

public final class FunctionNode extends AtomNode {

    private Function function;

    private ParameterNode parameters;

    FunctionNode() { }

    public AtomType getAtomType() {
        return AtomType.FUNCTION;
    }

    public ValueNode getAsValueNode() {
        // A function node has no value view, so callers must check getAtomType before asking for
        // one.
        throw new UnsupportedOperationException();
    }
    
    public FunctionNode getAsFunctionNode() {
        return this;
    }

    void set(Function function, ParameterNode parameters) {
        this.function = function;
        this.parameters = parameters;
    }

    public Type getValueType() {
        return function.getResultType();
    }

    public Function getFunction() {
        return function;
    }

    public ParameterNode getParameters() {
        return parameters;
    }


    AtomNode makeDeepCopy(ExprTreePool exprPool) {
        FunctionNode newNode = exprPool.getFunctionNode();
        newNode.function = function;
        // A null argument list is copied as an explicit null, so a pooled node taken for reuse
        // never keeps a list from an earlier use.
        if (parameters != null) {
            newNode.parameters = parameters.makeDeepCopy(exprPool);
        }
        else {
            newNode.parameters = null;
        }

        return newNode;
    }

    void deepRelease(ExprTreePool exprPool) {
        // Arguments are released before the node itself goes back to the pool.
        if (parameters != null) {
            parameters.deepRelease(exprPool);
        }
        exprPool.releaseFunctionNode(this);
    }

}
