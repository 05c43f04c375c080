/*
 * Walks an expression tree depth-first. Value atoms are copied into the target value, and function
 * atoms run against an EvaluationContext that holds their parameters. One context is reused for
 * each nesting depth, and parameter values are borrowed from a shared pool and returned when the
 * call finishes. The evaluator holds mutable depth and context state, so one instance serves one
 * evaluation at a time.
 */
package pl.talbetec.wyjec.evaluator;

import java.util.ArrayList;
import java.util.List;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.core.IEvaluationContext;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.parser.AtomNode;
import pl.talbetec.wyjec.parser.AtomType;
import pl.talbetec.wyjec.parser.ExpressionTree;
import pl.talbetec.wyjec.parser.FunctionNode;
import pl.talbetec.wyjec.parser.ParameterNode;
import pl.talbetec.wyjec.utils.IObjectsFactory;
import pl.talbetec.wyjec.utils.ObjectsPool;

/**
 * Evaluates expression trees. The soft limits of the configuration size the temporary values and
 * the contexts (one per nesting depth) allocated in advance; more are made when needed.
 */
public final class Evaluator {
    /**
     * Buffer size of every Value made here, both the top-level result and the pooled temporaries.
     */
    private final int stringLengthLimit;
    private final int funcActualParamsSoftLimit;
    private final ObjectsPool tmpValuesPool;
    /**
     * Indexed by nesting depth: every function call at depth d reuses the context at index d.
     */
    private final List contexts;
    /**
     * Count of function calls currently in progress, which is also the index of the next free
     * context.
     */
    private int depth;

    /**
     * The contexts list is pre-filled up to the depth soft limit, and the pool gets the count soft
     * limit and a factory for Values with the same string limit as the result.
     */
    public Evaluator (Config config) {
        stringLengthLimit = config.getStringLengthLimit();
        funcActualParamsSoftLimit = config.getFuncActualParamsSoftLimit();
        tmpValuesPool = new ObjectsPool (new IObjectsFactory() {
            public Object createObject() {
                return new Value (stringLengthLimit);
            }
        }, config.getTmpValuesCountSoftLimit());
        contexts = new ArrayList();
        for (int i=0; i<config.getFuncDepthSoftLimit(); ++i) {
            contexts.add (new EvaluationContext());
        }
    }

    /**
     * Anything thrown by a function ends the evaluation as EvaluationException with that failure
     * as its cause.
     */
    public Value evaluate (ExpressionTree exprTree) throws EvaluationException {
        // The result is a fresh Value, not a pooled one, so the caller keeps it after the pool is
        // reset by the next evaluation.
        Value result = new Value (stringLengthLimit);
        tmpValuesPool.reset();
        // Depth is set here rather than trusted from the last run, because a function that throws
        // skips the decrement in evaluateAtom.
        depth = 0;
        try {
            evaluateAtom (exprTree.getTopLevelAtom(), result);
        } catch (RuntimeException e) {
            throw new EvaluationException (e);
        }
        return result;
    }

    private void evaluateAtom (AtomNode atom, Value result) {
        if (atom.getAtomType() == AtomType.VALUE) {
            result.set (atom.getAsValueNode().getValue());
            return;
        }

        FunctionNode funcNode = atom.getAsFunctionNode();
        // The list grows by at most one per call, since depth rises by one at a time; with a soft
        // limit of 2, a third nested call finds depth 2 equal to the size and adds a third
        // context.
        if (depth == contexts.size()) {
            contexts.add (new EvaluationContext());
        }
        EvaluationContext context = (EvaluationContext) contexts.get (depth);
        // Depth is raised before start, because a non-lazy start evaluates parameters right away;
        // nested calls must take the next context instead of overwriting this one.
        ++depth;
        context.start (result, funcNode.getParameters(),
                funcNode.getFunction().getSignature().getLazyEvaluationSupport());
        funcNode.getFunction().evaluate (context);
        // Runs after the function has written its result, so the borrowed parameter values can go
        // back to the pool.
        context.finish();
        --depth;
    }

    /**
     * Parameters of one function call. With lazy evaluation a parameter is evaluated when the
     * function reads it first.
     */
    private final class EvaluationContext implements IEvaluationContext {
        /**
         * Parallel lists: atoms holds each parameter's subtree, and values holds its evaluated
         * Value or null while it has not been read yet.
         */
        private final List atoms = new ArrayList (funcActualParamsSoftLimit);
        private final List values = new ArrayList (funcActualParamsSoftLimit);
        private Value result;

        /**
         * Clears what the previous call at this depth left behind. Without lazy evaluation, each
         * parameter is evaluated right after it is added, in order.
         */
        void start (Value result, ParameterNode params, boolean lazy) {
            this.result = result;
            atoms.clear();
            values.clear();
            for (ParameterNode param = params; param != null; param = param.getNext()) {
                atoms.add (param.getAtom());
                values.add (null);
                if (!lazy) {
                    getParameter (values.size() - 1);
                }
            }
        }

        /**
         * Only non-null entries were taken from the pool; a lazy parameter the function never read
         * took none.
         */
        void finish() {
            for (int i=0; i<values.size(); ++i) {
                if (values.get (i) != null) {
                    tmpValuesPool.releaseObject (values.get (i));
                }
            }
        }

        public int getParametersCount() {
            return atoms.size();
        }

        /**
         * Evaluates at most once per call, so a second read returns the same Value. An
         * out-of-range index raises IndexOutOfBoundsException from the list, which evaluate wraps
         * as EvaluationException.
         */
        public Value getParameter (int index) {
            Value value = (Value) values.get (index);
            if (value == null) {
                value = (Value) tmpValuesPool.getObject();
                evaluateAtom ((AtomNode) atoms.get (index), value);
                values.set (index, value);
            }
            return value;
        }

        /**
         * The Value this call must fill: the evaluation's result at the top level, or the pooled
         * temporary of the enclosing call's parameter when nested.
         */
        public Value getResult() {
            return result;
        }
    }
}
