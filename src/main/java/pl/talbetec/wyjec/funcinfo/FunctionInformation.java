package pl.talbetec.wyjec.funcinfo;

import pl.talbetec.wyjec.core.Type;

/**
 * Object holding information about a function.
 */
public final class FunctionInformation {

    /**
     * String representing name of the function.
     */
    private final String name;

    /**
     * Type of value returned from the function.
     */
    private final Type resultType;

    /**
     * Array holding information about required parameters of the function.
     */
    private final ParameterInformation[] reqParams;

    /**
     * Information about optional parameters of the function. May be
     * <code>null</code> if function doesn't have optional parameters.
     */
    private final ParameterInformation optParams;

    /**
     * Description of the function. May be <code>null</code>.
     */
    private final String description;

    /**
     * Array holding examples of the expressions with this function in it. May
     * be an empty array.
     */
    private final ExpressionExample[] examples;

    /**
     * Constructor for <code>FunctionInformation</code> objects.
     * 
     * @param name Name of the function.
     * @param resultType Tyoe of the value returned by the function.
     * @param reqParams Array holding informations about required parameters of
     *        the function.
     * @param optParams Information about optional parameters of the function.
     * @param description Description of the function. May be
     *        <code>null</code>.
     * @param examples Array holding examples of the expressions with this
     *        function in it.
     */
    public FunctionInformation(String name, Type resultType, ParameterInformation[] reqParams,
            ParameterInformation optParams, String description, ExpressionExample[] examples) {
        // Description and optional parameters may be null. The arrays must not be, but may be
        // empty. Arrays are stored as given, not copied, so later changes by the caller show
        // through the getters.
        if (name == null || resultType == null || reqParams == null || examples == null)
            throw new IllegalArgumentException("Functions's name, result type, required parameters and array of "
                    + "examplesmust not be null");

        this.name = name;
        this.resultType = resultType;
        this.reqParams = reqParams;
        this.optParams = optParams;
        this.description = description;
        this.examples = examples;
    }

    public String getName() {
        return this.name;
    }

    public Type getResultType() {
        return this.resultType;
    }

    public ParameterInformation[] getRequiredParameters() {
        return this.reqParams;
    }

    /**
     * Null when the function has no optional parameters. It is a single entry, written with "..."
     * after its type in the declaration line.
     */
    public ParameterInformation getOptionalParameters() {
        return this.optParams;
    }

    public String getDescription() {
        return this.description;
    }

    public ExpressionExample[] getExamples() {
        return this.examples;
    }

    /**
     * Returns declaration line of this function. It contais function's name,
     * required parameters, optional parameters and result type.
     * 
     * @return Declaration line of this function.
     */
    public String getDeclarationDescription() {
        // For name f, required x of type A and y of type B, optional z of type C, and result type
        // D, this builds "f (x : A, y : B, z : C...) : D". With no parameters it builds "f () :
        // D".
        StringBuffer desc = new StringBuffer();
        desc.append(getName());
        desc.append(" (");
        ParameterInformation[] reqParamsInfos = getRequiredParameters();
        for (int i = 0; i < reqParamsInfos.length; i++) {
            if (i > 0)
                desc.append(", ");
            desc.append(reqParamsInfos[i].getName());
            desc.append(" : ");
            desc.append(reqParamsInfos[i].getType().getName());
        }
        ParameterInformation optParamsInfo = getOptionalParameters();
        if (optParamsInfo != null) {
            // The separator is needed only when a required parameter was written before.
            if (reqParamsInfos.length != 0)
                desc.append(", ");
            desc.append(optParamsInfo.getName());
            desc.append(" : ");
            desc.append(optParamsInfo.getType().getName() + "...");
        }
        desc.append(") : ");
        desc.append(getResultType().getName());

        return desc.toString();
    }
}
