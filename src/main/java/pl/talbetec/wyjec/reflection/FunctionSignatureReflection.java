package pl.talbetec.wyjec.reflection;

import java.util.Map;
import java.util.TreeMap;

import pl.talbetec.wyjec.core.OptParameters;
import pl.talbetec.wyjec.core.Parameter;
import pl.talbetec.wyjec.core.Type;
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
 * This class contains several static methods usable to determine
 * certain interface compliant class and return related classes or types.
 * <p>
 * See method and fields descriptions to determine what kind of parameters
 * do those methods accept (interface compliant classes) and return (classes
 * and corresponding types).
 */
public final class FunctionSignatureReflection {

  /**
   * Map defining types, indexed by names of corresponding parameter classes.
   */
  private static final Map PARAM_TYPES_BY_CLASS_NAMES = new TreeMap();

  /**
   * Map defining types, indexed by names of corresponding opt. parameter classes.
   */
  private static final Map OPT_PARAM_TYPES_BY_CLASS_NAMES;

  static {
    // Keys are exact fully qualified names from Class.getName(), so a subclass or any other
    // implementation of a parameter interface has no entry and looks up as null.
    PARAM_TYPES_BY_CLASS_NAMES.put(BooleanParameter.class.getName(), Type.BOOLEAN);
    PARAM_TYPES_BY_CLASS_NAMES.put(IntegerParameter.class.getName(), Type.INTEGER);
    PARAM_TYPES_BY_CLASS_NAMES.put(StringParameter.class.getName(), Type.STRING);
    PARAM_TYPES_BY_CLASS_NAMES.put(FloatParameter.class.getName(), Type.FLOAT);
    PARAM_TYPES_BY_CLASS_NAMES.put(DateParameter.class.getName(), Type.DATE);

    // The field is final, so it is assigned here in the static block and must be created before
    // the puts below.
    OPT_PARAM_TYPES_BY_CLASS_NAMES = new TreeMap();
        
    OPT_PARAM_TYPES_BY_CLASS_NAMES.put(BooleanOptParameters.class.getName(), Type.BOOLEAN);
    OPT_PARAM_TYPES_BY_CLASS_NAMES.put(IntegerOptParameters.class.getName(), Type.INTEGER);
    OPT_PARAM_TYPES_BY_CLASS_NAMES.put(StringOptParameters.class.getName(), Type.STRING);
    OPT_PARAM_TYPES_BY_CLASS_NAMES.put(FloatOptParameters.class.getName(), Type.FLOAT);
    OPT_PARAM_TYPES_BY_CLASS_NAMES.put(DateOptParameters.class.getName(), Type.DATE);
  }

  /**
   * Hidden constructor.
   */
  private FunctionSignatureReflection() {
    // do nothing
  }

  /**
   * Gets type of parameter (signature definition of it) by locating
   * its type within certain parameter interface compliant class.
   * 
   * @param clsName class name to search by
   * 
   * @return type of parameter (signature) or <code>null</code> if not found
   */
  public static Type getParameterTypeByClassName(final String clsName) {
    // TreeMap with natural String ordering throws NullPointerException for a null name instead of
    // returning null. Matching is exact and case-sensitive.
    return (Type)PARAM_TYPES_BY_CLASS_NAMES.get(clsName);
  }

  /**
   * Gets type of optional parameters (signature definition of them) by locating
   * its type within certain opt. parameters interface compliant class.
   * 
   * @param clsName class name to search by
   * 
   * @return type of opt. parameters (signature) or <code>null</code> if not found
   */
  public static Type getOptParametersTypeByClassName(final String clsName) {
    // As with required parameters, a null name throws NullPointerException, and only the five
    // built-in opt. parameters classes resolve.
    return (Type)OPT_PARAM_TYPES_BY_CLASS_NAMES.get(clsName);
  }

  /**
   * Obtain new parameter class, implementing corresponding interface,
   * by a given type of it (definition). For example, it is possible to
   * get here new parameter of string type. Note that this method does
   * not support user-defined parameter implementations.
   * See <code>Type</code> for details.
   * 
   * @param paramType parameter type
   * 
   * @return new parameter instance of given type
   * 
   * @throws IllegalArgumentException if invalid parameter type given
   */
  public static Parameter newParameterByType(final Type paramType) {
    Parameter result;
        
    // Codes 1 to 5 must stay in step with the case numbering in ReflectiveFunction. Any other code
    // throws, and a null type fails here with NullPointerException.
    switch (paramType.getEncodedType()) {
    case Type.BOOLEAN_ENCODED:
      result = new BooleanParameter();
      break;
    case Type.INTEGER_ENCODED:
      result = new IntegerParameter();
      break;
    case Type.STRING_ENCODED:
      result = new StringParameter();
      break;
    case Type.FLOAT_ENCODED:
      result = new FloatParameter();
      break;
    case Type.DATE_ENCODED:
      result = new DateParameter();
      break;
    default:
      throw new IllegalArgumentException("Invalid parameter type given: " + paramType.getName());
    }
        
    return result;
  }

  /**
   * Obtain new opt. parameters class, implementing corresponding interface,
   * by a given type of it (definition). For example, it is possible to
   * get here new opt. parameters of float type. Note that this method does
   * not support user-defined parameter implementations.
   * See <code>Type</code> for details.
   * 
   * @param paramsType opt. parameters type
   * 
   * @return new opt. parameters instance of given type
   * 
   * @throws IllegalArgumentException if invalid opt. parameters type given
   */
  public static OptParameters newOptParametersByType(final Type paramsType) {
    OptParameters result;

    // Uses the same 1 to 5 code table as newParameterByType, so both must be kept in step with
    // each other and with ReflectiveFunction.
    switch (paramsType.getEncodedType()) {
    case Type.BOOLEAN_ENCODED:
      result = new BooleanOptParameters();
      break;
    case Type.INTEGER_ENCODED:
      result = new IntegerOptParameters();
      break;
    case Type.STRING_ENCODED:
      result = new StringOptParameters();
      break;
    case Type.FLOAT_ENCODED:
      result = new FloatOptParameters();
      break;
    case Type.DATE_ENCODED:
      result = new DateOptParameters();
      break;
    default:
      throw new IllegalArgumentException("Invalid parameters type given: " + paramsType.getName());
    }

    return result;
  }
}
