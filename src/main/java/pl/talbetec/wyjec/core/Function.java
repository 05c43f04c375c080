/*
 * Runs one typed function against an evaluation context and gives its subclass typed access to the
 * arguments. The evaluate method installs the context, calls typedEvaluate with the context's
 * result Value, then puts the previous context back. While typedEvaluate runs, the getParameter
 * overloads turn a Parameter's configured index, or an OptParameters start index plus an offset,
 * into a context lookup. They then read the Value with the matching typed getter. The Parameter
 * and OptParameters indices must already be set, which happens when a FunctionSignature is built
 * from them.
 */
package pl.talbetec.wyjec.core;

import pl.talbetec.wyjec.core.optparameters.BooleanOptParameters;
import pl.talbetec.wyjec.core.optparameters.DateOptParameters;
import pl.talbetec.wyjec.core.optparameters.FloatOptParameters;
import pl.talbetec.wyjec.core.optparameters.IntegerOptParameters;
import pl.talbetec.wyjec.core.optparameters.StringOptParameters;
import pl.talbetec.wyjec.core.parameters.BooleanParameter;
import pl.talbetec.wyjec.core.parameters.DateParameter;
import pl.talbetec.wyjec.core.parameters.FloatParameter;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;
import pl.talbetec.wyjec.core.parameters.StringParameter;
import pl.talbetec.wyjec.utils.ReadableRawString;

public abstract class Function {
    /**
     * Context of the call in progress, used by every parameter getter. It is null before the first
     * evaluate call, and after each call it is set back to the value it had before, so the getters
     * only work from inside typedEvaluate.
     */
    private IEvaluationContext curEvalContext;
    
    public final void evaluate (IEvaluationContext context) {
        // Saving and restoring the outer context lets typedEvaluate evaluate this same Function
        // object in a nested call without losing the outer call's arguments.
        IEvaluationContext tempContext = curEvalContext;
        curEvalContext = context;
        typedEvaluate (context.getResult());
        curEvalContext = tempContext;
    }

    private Value getParameterValue (Parameter parameter) {
        int index = parameter.getIndex();
        return curEvalContext.getParameter (index);
    }

    private Value getParameterValue (OptParameters optParameters, int index) {
        // The offset counts from the start of the optional run: with two required parameters the
        // run starts at 2, so offset 1 reads context parameter 3.
        int actualIndex = optParameters.getStartIndex() + index;
        return curEvalContext.getParameter (actualIndex);
    }

    /**
     * Subclasses write their answer into result, reading arguments through the getParameter
     * overloads below.
     */
    protected abstract void typedEvaluate (Value result);
    
    public abstract FunctionSignature getSignature();
    
    public abstract String getName();
    
    public abstract Type getResultType();

    /**
     * Each typed getter reads the argument at the parameter's index and calls the Value getter for
     * that type, which does no conversion, so the argument must already hold the declared type.
     */
    protected final long getParameter (IntegerParameter parameter) {
        return getParameterValue (parameter).getInteger();
    }
    
    protected final boolean getParameter (BooleanParameter parameter) {
        return getParameterValue (parameter).getBoolean();
    }
    
    protected final ReadableRawString getParameter (StringParameter parameter) {
        return getParameterValue (parameter).getString();
    }
    
    protected final double getParameter (FloatParameter parameter) {
        return getParameterValue (parameter).getFloat();
    }
    
    protected final long getParameter (DateParameter parameter) {
        return getParameterValue (parameter).getDate();
    }
    
    protected final long getParameter (IntegerOptParameters optParameters, int index) {
        return getParameterValue (optParameters, index).getInteger();
    }
    
    protected final boolean getParameter (BooleanOptParameters optParameters, int index) {
        return getParameterValue (optParameters, index).getBoolean();
    }

    protected final ReadableRawString getParameter (StringOptParameters optParameters, int index) {
        return getParameterValue (optParameters, index).getString();
    }
    
    protected final double getParameter (FloatOptParameters optParameters, int index) {
        return getParameterValue (optParameters, index).getFloat();
    }
    
    protected final long getParameter (DateOptParameters optParameters, int index) {
        return getParameterValue (optParameters, index).getDate();
    }
    
    protected final int getOptParametersCount (OptParameters optParameters) {
        // Optional arguments are all those past the start index, e.g. five arguments with a start
        // index of 2 give 3; the result is 0 when only the required ones were passed.
        return curEvalContext.getParametersCount() - optParameters.getStartIndex();
    }
}
