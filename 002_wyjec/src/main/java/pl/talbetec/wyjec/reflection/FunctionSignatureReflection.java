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
    PARAM_TYPES_BY_CLASS_NAMES.put(getBooleanParameterClass().getName(), Type.BOOLEAN);
    PARAM_TYPES_BY_CLASS_NAMES.put(getIntegerParameterClass().getName(), Type.INTEGER);
    PARAM_TYPES_BY_CLASS_NAMES.put(getStringParameterClass().getName(), Type.STRING);
    PARAM_TYPES_BY_CLASS_NAMES.put(getFloatParameterClass().getName(), Type.FLOAT);
    PARAM_TYPES_BY_CLASS_NAMES.put(getDateParameterClass().getName(), Type.DATE);

    // The field is final, so it is assigned here in the static block and must be created before
    // the puts below.
    OPT_PARAM_TYPES_BY_CLASS_NAMES = new TreeMap();
        
    OPT_PARAM_TYPES_BY_CLASS_NAMES.put(getBooleanOptParametersClass().getName(), Type.BOOLEAN);
    OPT_PARAM_TYPES_BY_CLASS_NAMES.put(getIntegerOptParametersClass().getName(), Type.INTEGER);
    OPT_PARAM_TYPES_BY_CLASS_NAMES.put(getStringOptParametersClass().getName(), Type.STRING);
    OPT_PARAM_TYPES_BY_CLASS_NAMES.put(getFloatOptParametersClass().getName(), Type.FLOAT);
    OPT_PARAM_TYPES_BY_CLASS_NAMES.put(getDateOptParametersClass().getName(), Type.DATE);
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
    case 1: // boolean
      result = new BooleanParameter();
      break;
    case 2: // integer
      result = new IntegerParameter();
      break;
    case 3: // string
      result = new StringParameter();
      break;
    case 4: // float
      result = new FloatParameter();
      break;
    case 5: // date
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
    case 1: // boolean
      result = new BooleanOptParameters();
      break;
    case 2: // integer
      result = new IntegerOptParameters();
      break;
    case 3: // string
      result = new StringOptParameters();
      break;
    case 4: // float
      result = new FloatOptParameters();
      break;
    case 5: // date
      result = new DateOptParameters();
      break;
    default:
      throw new IllegalArgumentException("Invalid parameters type given: " + paramsType.getName());
    }

    return result;
  }

  /**
   * Cached reference to boolean parameter class
   */
  private static Class booleanParameterClass;

  /**
   * Utility method for retrieving specified class
   * via cached variable above.
   * 
   * @return class reference
   */
  private static Class getBooleanParameterClass() {
    // These getters are private and called only from the static block, so each cache is filled
    // once while the class initializes.
    if (booleanParameterClass == null) {
      // The name string must track the class's real package. A mismatch makes initialization of
      // this class fail with NoClassDefFoundError.
      booleanParameterClass = loadClass("pl.talbetec.wyjec.core.parameters.BooleanParameter");
    }
        
    return booleanParameterClass;
  }

  /**
   * Cached reference to integer parameter class
   */
  private static Class integerParameterClass;

  /**
   * Utility method for retrieving specified class
   * via cached variable above.
   * 
   * @return class reference
   */
  private static Class getIntegerParameterClass() {
    if (integerParameterClass == null) {
      integerParameterClass = loadClass("pl.talbetec.wyjec.core.parameters.IntegerParameter");
    }
        
    return integerParameterClass;
  }

  /**
   * Cached reference to string parameter class
   */
  private static Class stringParameterClass;

  /**
   * Utility method for retrieving specified class
   * via cached variable above.
   * 
   * @return class reference
   */
  private static Class getStringParameterClass() {
    if (stringParameterClass == null) {
      stringParameterClass = loadClass("pl.talbetec.wyjec.core.parameters.StringParameter");
    }
        
    return stringParameterClass;
  }
    
  /**
   * Cached reference to float parameter class
   */
  private static Class floatParameterClass;

  /**
   * Utility method for retrieving specified class
   * via cached variable above.
   * 
   * @return class reference
   */
  private static Class getFloatParameterClass() {
    if (floatParameterClass == null) {
      floatParameterClass = loadClass("pl.talbetec.wyjec.core.parameters.FloatParameter");
    }

    return floatParameterClass;
  }

  /**
   * Cached reference to Date parameter class
   */
  private static Class dateParameterClass;

  /**
   * Utility method for retrieving specified class
   * via cached variable above.
   * 
   * @return class reference
   */
  private static Class getDateParameterClass() {
    if (dateParameterClass == null) {
      dateParameterClass = loadClass("pl.talbetec.wyjec.core.parameters.DateParameter");
    }
        
    return dateParameterClass;
  }

  /**
   * Cached reference to boolean opt. parameters class
   */
  private static Class booleanOptParametersClass;
    
  /**
   * Utility method for retrieving specified class
   * via cached variable above.
   * 
   * @return class reference
   */
  private static Class getBooleanOptParametersClass() {
    if (booleanOptParametersClass == null) {
      booleanOptParametersClass = loadClass("pl.talbetec.wyjec.core.optparameters.BooleanOptParameters");
    }
        
    return booleanOptParametersClass;
  }
    
  /**
   * Cached reference to integer opt. parameters class
   */
  private static Class integerOptParametersClass;
    
  /**
   * Utility method for retrieving specified class
   * via cached variable above.
   * 
   * @return class reference
   */
  private static Class getIntegerOptParametersClass() {
    if (integerOptParametersClass == null) {
      integerOptParametersClass = loadClass("pl.talbetec.wyjec.core.optparameters.IntegerOptParameters");
    }
        
    return integerOptParametersClass;
  }

  /**
   * Cached reference to string opt. parameters class
   */
  private static Class stringOptParametersClass;

  /**
   * Utility method for retrieving specified class
   * via cached variable above.
   * 
   * @return class reference
   */    
  private static Class getStringOptParametersClass() {
    if (stringOptParametersClass == null) {
      stringOptParametersClass = loadClass("pl.talbetec.wyjec.core.optparameters.StringOptParameters");
    }
        
    return stringOptParametersClass;
  }

  /**
   * Cached reference to float opt. parameters class
   */
  private static Class floatOptParametersClass;

  /**
   * Utility method for retrieving specified class
   * via cached variable above.
   * 
   * @return class reference
   */
  private static Class getFloatOptParametersClass() {
    if (floatOptParametersClass == null) {
      floatOptParametersClass = loadClass("pl.talbetec.wyjec.core.optparameters.FloatOptParameters");
    }
        
    return floatOptParametersClass;
  }

  /**
   * Cached reference to Date opt. parameters class
   */
  private static Class dateOptParametersClass;

  /**
   * Utility method for retrieving specified class
   * via cached variable above.
   * 
   * @return class reference
   */
  private static Class getDateOptParametersClass() {
    if (dateOptParametersClass == null) {
      dateOptParametersClass = loadClass("pl.talbetec.wyjec.core.optparameters.DateOptParameters");
    }
        
    return dateOptParametersClass;
  }
    
  /**
   * Utility method for loading certain class by
   * providing conversion of <code>ClassNotFoundException</code>
   * to <code>NoClassDefFoundError</code>.
   * 
   * @param className class name to load
   * 
   * @return loaded class reference
   */
  static Class loadClass(final String className) {
    try {
      // Class.forName uses this class's loader and initializes the loaded class as a side effect.
      return Class.forName(className);
    } catch (ClassNotFoundException error) {
      // Turns the checked exception into an Error so static initializers can call this without
      // try/catch. An Error thrown from a static block propagates as is, and later uses of the
      // class fail with NoClassDefFoundError. Only the message is carried over.
      throw new NoClassDefFoundError(error.getMessage());
    }
  }
}
