package pl.talbetec.wyjec.parser;

import pl.talbetec.wyjec.core.Value;

/**
 * Description of a value tree node.
 */
public final class ValueNodeDescription extends AtomNodeDescription {
    /**
     * Value specified in description.
     */
    private final Value value;

    /**
     * Creates new description of value tree node with specified value.
     * 
     * @param value value to specify in description
     */
    public ValueNodeDescription(final Value value) {
        // The value is kept as given and is only read when nodes are built or matched.
        super();
        this.value = value;
    }

    /**
     * Both the node and the value it holds are taken from the pool, so repeated builds reuse
     * pooled objects.
     */
    public AtomNode makeAtomNode(final ExprTreePool pool) {
        // get value to return from pool
        final ValueNode valueNode = pool.getValueNode();
        final Value v = pool.getValue();
        v.set(value);
        valueNode.set(v);
        return valueNode;
    }

    public boolean isMatching(final AtomNode atomNode) {
        // true if atomNode is value (atom node) which matches this description
        boolean result;
        if (atomNode.getAtomType() == AtomType.VALUE) {
            final ValueNode valueNode = atomNode.getAsValueNode();
            // Matching compares values with equals, not by identity.
            result = valueNode.getValue().equals(value);
        } else {
            // A node that is not a value never matches a value description.
            result = false;
        }
        return result;
    }
}
