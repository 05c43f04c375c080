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

/**
 * Function stub whose name and signature come from the constructor; execute() always yields 0.
 */
final class FnGeneric extends IntegerFunction {

	final String name;
	final FunctionSignature signature;

	FnGeneric(String name) {
		// No required parameters, and Type.NONE gives no optional parameters.
		this(name, new Type[0], Type.NONE);
	}

	FnGeneric(String name, Type[] reqParamsTypes, Type optParamsType) {
		this.name = name;

		// Parameter order follows reqParamsTypes. Any encoded type outside 1..5 aborts
		// construction with IllegalArgumentException.
		Parameter[] params = new Parameter[reqParamsTypes.length];
		for (int i = 0; i < reqParamsTypes.length; i++)
			params[i] = getParameterForType(reqParamsTypes[i]);

		// Null here means the signature takes no optional parameters.
		OptParameters optParams = getOptParametersForType(optParamsType);

		this.signature = new FunctionSignature(params, optParams);
	}

	public String getName() {
		return name;
	}

	public FunctionSignature getSignature() {
		return signature;
	}

	protected long execute() {
		return 0;
	}

	// encoded types: 1 boolean, 2 integer, 3 string, 4 float, 5 date
	private Parameter getParameterForType(Type paramType) {
		switch (paramType.getEncodedType()) {
			case 1:
				return new BooleanParameter();
			case 2:
				return new IntegerParameter();
			case 3:
				return new StringParameter();
			case 4:
				return new FloatParameter();
			case 5:
				return new DateParameter();
			default:
				throw new IllegalArgumentException("Invalid parameter type: " + paramType.getName());
		}
	}

	// encoded type 0 means no optional parameters
	private OptParameters getOptParametersForType(Type optParamsType) {
		// Unlike required parameters, 0 is accepted here. Any other value outside 1..5 is
		// rejected.
		switch (optParamsType.getEncodedType()) {
			case 0:
				return null;
			case 1:
				return new BooleanOptParameters();
			case 2:
				return new IntegerOptParameters();
			case 3:
				return new StringOptParameters();
			case 4:
				return new FloatOptParameters();
			case 5:
				return new DateOptParameters();
			default:
				throw new IllegalArgumentException(
					"Invalid optional parameters type: " + optParamsType.getName());
		}
	}

}
