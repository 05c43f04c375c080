package pl.talbetec.wyjec.reflection;

import java.util.Map;
import java.util.TreeMap;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.OptParameters;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.core.functions.BooleanFunction;
import pl.talbetec.wyjec.core.functions.DateFunction;
import pl.talbetec.wyjec.core.functions.FloatFunction;
import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.functions.StringFunction;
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

/**
 * Special kind of <code>pl.talbetec.wyjec.core.Function</code> implementation
 * that uses reflection to identify correct types of parameters and return values.
 * Should be used as abstract base class for all functions intended as dynamic ones,
 * since it handles <code>getParameterByIndex()</code> method implementation,
 * for base <code>Function</code> class.
 */
public abstract class ReflectiveFunction extends Function {

  /**
   * Mapping between return types of reflective functions
   * and corresponding function classes.
   */
  private static final Map RET_TYPES_BY_CLASS_NAMES = new TreeMap();

  static {    
    // Keys are the five base function class names. A concrete subclass's own name is not a key, so
    // callers must pass the base class name.
    RET_TYPES_BY_CLASS_NAMES.put(BooleanFunction.class.getName(), Type.BOOLEAN);    
    RET_TYPES_BY_CLASS_NAMES.put(IntegerFunction.class.getName(), Type.INTEGER);
    RET_TYPES_BY_CLASS_NAMES.put(StringFunction.class.getName(), Type.STRING);
    RET_TYPES_BY_CLASS_NAMES.put(FloatFunction.class.getName(), Type.FLOAT);
    RET_TYPES_BY_CLASS_NAMES.put(DateFunction.class.getName(), Type.DATE);
  }

  /**
   * Gets return type according to a given function class name.
   * Only the names of classes <code>BooleanFunction</code>,
   * <code>IntegerFunction</code> etc. are known here.
   *
   * @param funcClsName function class name
   *
   * @return return type or <code>null</code> if not applicable
   */
  public static Type getResultTypeByFunctionClassName(final String funcClsName) {
    // A null name throws NullPointerException from the TreeMap rather than returning null.
    return (Type)RET_TYPES_BY_CLASS_NAMES.get(funcClsName);
  }

  /**
   * Obtains parameter or function call option by given parameter/option index.
   * If it is greater than number of required parameters, then optional parameter
   * list is checked, and in case of out of bounds the correct exception is
   * thrown by a called callee.
   *
   * @param index parameter or option index
   *
   * @return obtained parameter/option value
   *
   * @throws ArrayIndexOutOfBoundsException if out of required parameters or optional
   *                                        parameters bounds (or optional parameters do not exist)
   */
  protected final Value getParameterByIndex(final int index) {
    Value result;
        
    // check for required parameter...
    int reqParamsCount = getSignature().getRequiredParametersTypes().length;
        
    // Indices 0 to n-1 address required parameters, and n upward address optional ones. With 2
    // required parameters, index 3 becomes optional index 1. A negative index takes the required
    // branch and fails on array access.
    if (index < reqParamsCount) {
      result = getRequiredParameterByIndex(index);
    }
    else {
      result = getOptionalParameterByIndex(index - reqParamsCount);
    }
        
    return result;
  }

  /**
   * Gets required parameter by index from derived class.
   *
   * @param index parameter or option index
   *
   * @return obtained parameter/option value
   * 
   * @throws ArrayIndexOutOfBoundsException if out of required parameters
   */
  private Value getRequiredParameterByIndex(final int index) {
    Value result;
        
    // The array must match the signature's required types in length and order. Each element must
    // be of the class for its type, or the casts below throw ClassCastException.
    Parameter[] reqParams = getRequiredParameters();
        
    Type reqParamType = getSignature().getRequiredParametersTypes()[index];
        
    // Codes 1 to 5 follow the same numbering as FunctionSignatureReflection.
    switch (reqParamType.getEncodedType()) {
    case Type.BOOLEAN_ENCODED:
      // The cast picks which getParameter overload runs, so it must agree with the declared type.
      boolean booleanValue = getParameter((BooleanParameter)reqParams[index]);
      // Non-string values pass 0 to the constructor. Only strings pass their length.
      result = new Value(0); 
      result.setBoolean(booleanValue);
      break;
    case Type.INTEGER_ENCODED:
      long integerValue = getParameter((IntegerParameter)reqParams[index]);
      result = new Value(0);
      result.setInteger(integerValue);
      break;
    case Type.STRING_ENCODED:
      ReadableRawString stringValue = getParameter((StringParameter)reqParams[index]);
      // The length is read before setString, so a null string from the getter fails here with
      // NullPointerException.
      result = new Value(stringValue.getLength());
      result.setString(stringValue);
      break;
    case Type.FLOAT_ENCODED:
      result = new Value(0); 
      result.setFloat(getParameter((FloatParameter)reqParams[index]));
      break;
    case Type.DATE_ENCODED:
      result = new Value(0); 
      result.setDate(getParameter((DateParameter)reqParams[index]));
      break;
    default:
      // Reached only when the signature holds a type code outside 1 to 5.
      throw new RuntimeException("Invalid type of required parameter: " + reqParamType.toString());
    }
        
    return result;
  }

  /**
   * Gets optional parameter by index from derived class.
   *
   * @param optIndex parameter or option optional index
   *
   * @return obtained parameter/option value
   * 
   * @throws ArrayIndexOutOfBoundsException if out of optional parameters (or optional parameters do not exist)
   */
  private Value getOptionalParameterByIndex(final int optIndex) {
    Value result;
        
    OptParameters optParams = getOptionalParameters();
        
    // With no optional storage, every index past the required ones reports
    // ArrayIndexOutOfBoundsException, as documented for getParameterByIndex.
    if (optParams == null) {
      throw new ArrayIndexOutOfBoundsException(optIndex);
    }
        
    // The signature's single optional type applies to every optional index. The storage's runtime
    // class must match it, or the cast throws ClassCastException.
    Type optParamType = getSignature().getOptionalParametersType();
        
    switch (optParamType.getEncodedType()) {
    case Type.BOOLEAN_ENCODED:
      result = new Value(0);
      result.setBoolean(getParameter((BooleanOptParameters)optParams, optIndex));
      break;
    case Type.INTEGER_ENCODED:
      result = new Value(0);
      result.setInteger(getParameter((IntegerOptParameters)optParams, optIndex));
      break;
    case Type.STRING_ENCODED:
      // Same ordering as the required case: the length is read before setString.
      ReadableRawString stringValue = getParameter((StringOptParameters)optParams, optIndex);
      result = new Value(stringValue.getLength());
      result.setString(stringValue);
      break;
    case Type.FLOAT_ENCODED:
      result = new Value(0);
      result.setFloat(getParameter((FloatOptParameters)optParams, optIndex));
      break;
    case Type.DATE_ENCODED:
      result = new Value(0);
      result.setDate(getParameter((DateOptParameters)optParams, optIndex));
      break;
    default:
      throw new RuntimeException("Invalid type of optional parameter: " + optParamType.toString());
    }
        
    return result;
  }
    
  /**
   * Returns list of required parameters to be set. May be also empty array.
   *
   * @return required parameters array that should be set
   */
  protected abstract Parameter[] getRequiredParameters();

  /**
   * Retrieves optional parameters of the function.
   * 
   * @return optional parameter storage (if one used, otherwise <code>null</code>)
   */
  protected abstract OptParameters getOptionalParameters();
}
