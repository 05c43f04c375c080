/*
 * Supplies a test integer function whose name and signature are set by the caller and whose
 * execution always yields 0. The constructor turns each required Type into a matching Parameter
 * and the optional Type into an OptParameters instance, then wraps both in one FunctionSignature
 * that getSignature hands back unchanged, so tests can declare any combination of parameter types
 * without writing a class per case.
 */
package pl.talbetec.wyjec.repo;

import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.OptParameters;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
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

final class FnGeneric extends IntegerFunction {

	final String name;
	final FunctionSignature signature;

	/**
	 * Declares a function with no required parameters and Type.NONE for the optional ones, which
	 * getOptParametersForType turns into null, so the signature carries no optional parameters.
	 */
	FnGeneric(String name) {
		this(name, new Type[0], Type.NONE);
	}

	FnGeneric(String name, Type[] reqParamsTypes, Type optParamsType) {
		this.name = name;

		// Parameters keep the order of reqParamsTypes, so index i in the signature describes the
		// i-th argument; an empty array yields a signature with no required parameters.
		Parameter[] params = new Parameter[reqParamsTypes.length];
		for (int i = 0; i < reqParamsTypes.length; i++)
			params[i] = getParameterForType(reqParamsTypes[i]);

		OptParameters optParams = getOptParametersForType(optParamsType);

		this.signature = new FunctionSignature(params, optParams);
	}

	public String getName() {
		return name;
	}

	public FunctionSignature getSignature() {
		return signature;
	}

	/**
	 * The result is fixed at 0 because these functions are only used for their names and
	 * signatures.
	 */
	protected long execute() {
		return 0;
	}

	// encoded types: 1 boolean, 2 integer, 3 string, 4 float, 5 date
	private Parameter getParameterForType(Type paramType) {
		switch (paramType.getEncodedType()) {
			case Type.BOOLEAN_ENCODED:
				return new BooleanParameter();
			case Type.INTEGER_ENCODED:
				return new IntegerParameter();
			case Type.STRING_ENCODED:
				return new StringParameter();
			case Type.FLOAT_ENCODED:
				return new FloatParameter();
			case Type.DATE_ENCODED:
				return new DateParameter();
			default:
				// A required type of Type.NONE, or any type with an unlisted encoding, ends up
				// here, since only optional parameters may be absent.
				throw new IllegalArgumentException("Invalid parameter type: " + paramType.getName());
		}
	}

	// encoded type 0 means no optional parameters
	private OptParameters getOptParametersForType(Type optParamsType) {
		switch (optParamsType.getEncodedType()) {
			case Type.NONE_ENCODED:
				return null;
			case Type.BOOLEAN_ENCODED:
				return new BooleanOptParameters();
			case Type.INTEGER_ENCODED:
				return new IntegerOptParameters();
			case Type.STRING_ENCODED:
				return new StringOptParameters();
			case Type.FLOAT_ENCODED:
				return new FloatOptParameters();
			case Type.DATE_ENCODED:
				return new DateOptParameters();
			default:
				throw new IllegalArgumentException(
					"Invalid optional parameters type: " + optParamsType.getName());
		}
	}

}
