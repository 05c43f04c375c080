/*
 * Keeps one object pool for each building block of a parsed expression: trees, function nodes,
 * value nodes, parameter nodes and values. Each pool makes new objects through its factory. The
 * package-private get methods hand objects out and the matching release methods return them. Nodes
 * call these methods themselves while deep-copying or deep-releasing. An object taken from one
 * pool should therefore go back through the release method of the same kind.
 */
package pl.talbetec.wyjec.parser;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.utils.IObjectsFactory;
import pl.talbetec.wyjec.utils.ObjectsPool;

public final class ExprTreePool {

    private final ObjectsPool expressionTreePool;
    private final ObjectsPool functionNodePool;
    private final ObjectsPool valueNodePool;
    private final ObjectsPool parameterNodePool;

    private final ObjectsPool valuePool;

    /**
     * The tree pool is given maxParsersCount, and each other pool is given maxParsersCount times
     * the configured soft limit on expression elements. For example, 4 parsers with a limit of 50
     * give 4 and 200.
     */
    public ExprTreePool(int maxParsersCount, Config config) {
        expressionTreePool = new ObjectsPool(new IObjectsFactory() {
            public Object createObject() {
                return new ExpressionTree();
            }
        }, maxParsersCount);

        functionNodePool = new ObjectsPool(new IObjectsFactory() {
            public Object createObject() {
                return new FunctionNode();
            }
        }, maxParsersCount * config.getExprElementsCountSoftLimit());

        valueNodePool = new ObjectsPool(new IObjectsFactory() {
            public Object createObject() {
                return new ValueNode();
            }
        }, maxParsersCount * config.getExprElementsCountSoftLimit());

        parameterNodePool = new ObjectsPool(new IObjectsFactory() {
            public Object createObject() {
                return new ParameterNode();
            }
        }, maxParsersCount * config.getExprElementsCountSoftLimit());


        valuePool = new ObjectsPool(new IObjectsFactory() {
            public Object createObject() {
                return new Value(0);
            }
        }, maxParsersCount * config.getExprElementsCountSoftLimit());
    }

    /**
     * Resets all five pools in one call, covering every kind of object a tree is built from.
     */
    public void reset() {
        expressionTreePool.reset();
        functionNodePool.reset();
        valueNodePool.reset();
        parameterNodePool.reset();

        valuePool.reset();
    }

    ExpressionTree getExpressionTree() {
        // The cast holds because this pool's factory creates only ExpressionTree objects, and the
        // typed release method lets only ExpressionTrees back in. The same pairing applies to each
        // getter below.
        return (ExpressionTree) expressionTreePool.getObject();
    }

    void releaseExpressionTree(ExpressionTree expressionTree) {
        expressionTreePool.releaseObject(expressionTree);
    }

    FunctionNode getFunctionNode() {
        return (FunctionNode) functionNodePool.getObject();
    }

    void releaseFunctionNode(FunctionNode functionNode) {
        functionNodePool.releaseObject(functionNode);
    }

    ValueNode getValueNode() {
        return (ValueNode) valueNodePool.getObject();
    }

    void releaseValueNode(ValueNode valueNode) {
        valueNodePool.releaseObject(valueNode);
    }

    ParameterNode getParameterNode() {
        return (ParameterNode) parameterNodePool.getObject();
    }

    void releaseParameterNode(ParameterNode parameterNode) {
        parameterNodePool.releaseObject(parameterNode);
    }

    Value getValue() {
        return (Value) valuePool.getObject();
    }

    void releaseValue(Value value) {
        valuePool.releaseObject(value);
    }

}
