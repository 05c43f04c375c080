/*
 * Describes a function's parameter list as the types of its required parameters, one optional
 * repeated type and a lazy-evaluation flag. While it is being built it also assigns each Parameter
 * and OptParameters object its position in the argument list. Those positions are what the getters
 * in Function later use.
 */
package pl.talbetec.wyjec.core;

public final class FunctionSignature {
    /**
     * Shared signature with no required or optional parameters and the lazy flag off; its
     * description is "()".
     */
    public static final FunctionSignature SIGNATURE_NO_PARAMETERS = new FunctionSignature (new Parameter[0], null);

    private final Type[] reqParamsTypes;
    private final Type optParamsType;
    private final boolean lazyEvaluationSupport;

    public FunctionSignature (Parameter[] reqParams, OptParameters optParams, boolean lazyEvaluationSupport) {
        // Required parameters get indices 0 to n-1 and the optional run starts at n. Because
        // configure throws on a second call, each Parameter or OptParameters object can be given
        // to only one signature.
        for (int i=0; i<reqParams.length; ++i) {
            reqParams[i].configure (i);
        }

        if (optParams != null) {
            optParams.configure (reqParams.length);
        }

        reqParamsTypes = new Type[reqParams.length];
        for (int i=0; i<reqParams.length; ++i) {
            reqParamsTypes[i] = reqParams[i].getType();
        }

        if (optParams != null) {
            optParamsType = optParams.getType();
        } else {
            // Type.NONE marks the absence of optional parameters, and
            // getParametersTypesDescription tests for it by reference.
            optParamsType = Type.NONE;
        }

        this.lazyEvaluationSupport = lazyEvaluationSupport;
    }

    public FunctionSignature (Parameter[] reqParams, OptParameters optParams) {
        this (reqParams, optParams, false);
    }

    public Type[] getRequiredParametersTypes() {
        return reqParamsTypes;
    }

    public Type getOptionalParametersType() {
        return optParamsType;
    }

    public boolean getLazyEvaluationSupport() {
        return lazyEvaluationSupport;
    }

    public String getParametersTypesDescription() {
        // Required types are joined with commas and an optional type gets "..." appended. Required
        // integer and string with optional float give "(integer,string,float...)", and only an
        // optional string gives "(string...)".
        StringBuffer buffer = new StringBuffer();
        buffer.append ('(');
        if (reqParamsTypes.length != 0) {
            buffer.append (reqParamsTypes[0].getName());
            for (int i=1; i<reqParamsTypes.length; ++i) {
                buffer.append (',');
                buffer.append (reqParamsTypes[i].getName());
            }
        }
        if (optParamsType != Type.NONE) {
            if (reqParamsTypes.length != 0) {
                buffer.append (',');
            }
            buffer.append (optParamsType.getName());
            buffer.append ("...");
        }
        buffer.append (')');
        return buffer.toString();
    }
}
