/*
 * Base class for unit tests of one Function: each subclass supplies the function through
 * getFunction, and rawEvaluateFunction checks the given parameter values against that function's
 * signature, builds a fresh result Value and runs evaluate through a private context that hands
 * out the parameters and the result. setUp must run first, because it loads the result string
 * length from the default Config, and a subclass may then override that length before evaluating.
 * Two inherited tests check that repeated calls to getSignature and getName give stable answers.
 * The make* helpers delegate to TestValue.
 */
package pl.talbetec.wyjec.core;

import junit.framework.TestCase;

import pl.talbetec.wyjec.Config;

public abstract class BaseTestFunction extends TestCase {
  /**
   * Matches when the actual types begin with exactly the required types in order, and every extra
   * type equals the optional type; with Type.NONE as the optional type, no extras are allowed. For
   * example, with required {INTEGER} and optional STRING, the actual types {INTEGER, STRING,
   * STRING} match, but with optional NONE the same actual types fail because 3 != 1. Types are
   * compared by identity.
   */
  public static boolean checkParametersTypesMatch(final Type[] reqParamsTypes,
      final Type optParamsType, final Type[] actParamsTypes) {
    boolean isMatch = true;
    // The length check comes first, so the loop below stops on isMatch before indexing past a
    // shorter actual array.
    isMatch &= actParamsTypes.length >= reqParamsTypes.length;
    for (int i = 0; i < reqParamsTypes.length && isMatch; i++)
      isMatch &= actParamsTypes[i] == reqParamsTypes[i];
    // NONE stands for no optional parameters, so the count must then equal the required count
    // exactly.
    if (optParamsType != Type.NONE)
      for (int i = reqParamsTypes.length; i < actParamsTypes.length && isMatch; i++)
        isMatch &= actParamsTypes[i] == optParamsType;
    else
      isMatch &= actParamsTypes.length == reqParamsTypes.length;
    return isMatch;
  }

  protected void setUp() throws Exception {
    super.setUp();
    // This runs again before every test, so a length changed with setResultStringLength never
    // carries over into the next test.
    m_resultStringLength
        = Config.getDefaultConfig().getStringLengthLimit();
  }

  protected abstract Function getFunction();

  protected final Value makeBooleanValue(boolean value) {
    return TestValue.makeBoolean(value);
  }

  protected final Value makeIntegerValue(long value) {
    return TestValue.makeInteger(value);
  }

  protected final Value makeStringValue(String value) {
    return TestValue.makeString(value);
  }

  protected final Value[] makeStringValueVariants(String value) {
    return TestValue.makeStringVariants(value);
  }

  protected final Value makeFloatValue(double value) {
    return TestValue.makeFloat(value);
  }

  protected final Value makeDateValue(long value) {
    return TestValue.makeDate(value);
  }

  protected final Value makeDateValue(int year, int month, int day, int hour, int minute,
      int second) {
    return TestValue.makeDate(year, month, day, hour, minute, second);
  }

  public void testSameSignature() {
    final Function func = getFunction();
    // assertSame requires the very same signature instance on each call, not merely an equal one.
    assertSame(func.getSignature(), func.getSignature());
  }

  public void testEqualName() {
    final Function func = getFunction();
    assertEquals(func.getName(), func.getName());
  }

  protected final void setResultStringLength(int length) {
    m_resultStringLength = length;
  }

  protected final int getResultStringLength() {
    return m_resultStringLength;
  }

  protected final Value rawEvaluateFunction(Value[] params) {
    final Function func = getFunction();
    // A parameter list that does not fit the signature fails the test here, before evaluate is
    // ever called.
    checkParametersAgainstSignature(params, func.getSignature());
    // A new result Value is built on each call with the current length, so no state survives
    // between evaluations.
    final Value result = new Value(m_resultStringLength);
    func.evaluate(new EvaluationContext(result, params));
    return result;
  }

  private void checkParametersAgainstSignature(Value[] params,
      FunctionSignature signature) {
    final Type[] paramsTypes = new Type[params.length];

    for (int i = 0; i < params.length; i++)
      paramsTypes[i] = params[i].getType();

    assertTrue(checkParametersTypesMatch(
        signature.getRequiredParametersTypes(),
        signature.getOptionalParametersType(), paramsTypes));
  }

  /**
   * Holds the caller's result and parameter array by reference, so the function writes straight
   * into the Value that rawEvaluateFunction returns; an index outside the array throws
   * ArrayIndexOutOfBoundsException.
   */
  private
  class EvaluationContext implements IEvaluationContext {
    EvaluationContext(Value result, Value[] params) {
      m_result = result;
      m_params = params;
    }

    public int getParametersCount() {
      return m_params.length;
    }

    public Value getParameter(int paramIndex) {
      return m_params[paramIndex];
    }

    public Value getResult() {
      return m_result;
    }

    private final Value m_result;
    private final Value[] m_params;
  }

  /**
   * Read once, when the class loads, for subclasses that test parameter counts near the configured
   * soft limit.
   */
  protected static final int DEFAULT_PARAMS_SOFT_LIMIT
      = Config.getDefaultConfig().getFuncActualParamsSoftLimit();

  private int m_resultStringLength;
}
