/*
 * Turns one FunctionInformation description into a ReflectiveFunction whose evaluation is
 * delegated to an IFunctionHandler. The constructor builds the Parameter objects, the
 * optional-parameters object and the signature once from the described types. typedEvaluate then
 * reads the actual values through the inherited getParameterByIndex, in index order, and hands
 * them, with the result holder, to the handler together with the description.
 */
package pl.talbetec.wyjec.simulation;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.OptParameters;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.ParameterInformation;
import pl.talbetec.wyjec.reflection.FunctionSignatureReflection;
import pl.talbetec.wyjec.reflection.ReflectiveFunction;

final class SimulatedFunction extends ReflectiveFunction
{

	private final FunctionInformation funcInfo;

	private final IFunctionHandler funcHandler;

	private final FunctionSignature signature;

	private final Parameter[] reqParams;

	private final OptParameters optParams;

	SimulatedFunction( FunctionInformation funcInfo, IFunctionHandler funcHandler )
	{
		this.funcInfo = funcInfo;
		this.funcHandler = funcHandler;
		ParameterInformation[] reqParamsDescs = funcInfo.getRequiredParameters();
		this.reqParams = new Parameter[ reqParamsDescs.length ];
		for ( int i = 0; i < reqParamsDescs.length; i++ )
		{
			Type paramType = reqParamsDescs[ i ].getType();
			this.reqParams[ i ] = FunctionSignatureReflection.newParameterByType( paramType );
		}
		// A function without optional parameters keeps optParams null, so typedEvaluate must check
		// it before counting optional values.
		ParameterInformation optParamsDesc = funcInfo.getOptionalParameters();
		if ( optParamsDesc != null )
		{
			Type optParamsType = optParamsDesc.getType();
			this.optParams = FunctionSignatureReflection.newOptParametersByType( optParamsType );
		}
		else
		{
			this.optParams = null;
		}
		// Built from the same arrays that getRequiredParameters and getOptionalParameters return,
		// so signature and parameter accessors stay consistent.
		this.signature = new FunctionSignature( this.reqParams, this.optParams );
	}

	protected void typedEvaluate( Value result )
	{
		// Counts required parameters plus the optional values actually supplied; for example, 2
		// required and 1 optional supplied give 3 values at indexes 0 to 2, required first, as
		// IFunctionHandler expects.
		int actParamsCount = this.reqParams.length;
		if ( this.optParams != null )
		{
			actParamsCount += getOptParametersCount( this.optParams );
		}
		Value[] actParams = new Value[ actParamsCount ];
		for ( int i = 0; i < actParamsCount; i++ )
		{
			actParams[ i ] = getParameterByIndex( i );
		}
		this.funcHandler.evaluateFunction( this.funcInfo, result, actParams );
	}

	public Type getResultType()
	{
		return this.funcInfo.getResultType();
	}

	public FunctionSignature getSignature()
	{
		return this.signature;
	}

	public String getName()
	{
		return this.funcInfo.getName();
	}

	protected Parameter[] getRequiredParameters()
	{
		return this.reqParams;
	}

	protected OptParameters getOptionalParameters()
	{
		return this.optParams;
	}

}
