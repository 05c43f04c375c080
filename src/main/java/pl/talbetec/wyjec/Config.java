package pl.talbetec.wyjec;

/**
 * Configuration options of the parser.
 * Some of these limits are used to optimize memory allocation, while the others are based on the
 * library design.
 */
public final class Config {
  /**
   * The maximum number of required parameters of a function.
   */
  public static final int FUNC_REQ_PARAMS_COUNT_LIMIT = 9;

  /**
   * The maximum length of function names.
   */
  public static final int FUNC_NAME_LENGTH_LIMIT = 9;

  /**
   * Defaults for the instance fields below. The soft limits size structures allocated in advance,
   * while the other two limits are fixed constants.
   */
  private static final int DEFAULT_STRING_LENGTH_LIMIT = 128;
  private static final int DEFAULT_FUNC_ACTUAL_PARAMS_SOFT_LIMIT = 64;
  private static final int DEFAULT_FUNC_DEPTH_SOFT_LIMIT = 16;
  private static final int DEFAULT_TMP_VALUES_COUNT_SOFT_LIMIT = 128;
  private static final int DEFAULT_EXPR_ELEMENTS_COUNT_SOFT_LIMIT = 128;

  /**
   * Default function names. A setter can replace them per instance, and the setter stores any
   * value as given, including null.
   */
  private static final String DEFAULT_STRING_CONV_FUNC_NAME = "str";
  private static final String DEFAULT_STRING_CONCAT_FUNC_NAME = "+";


  /**
   * @return Default configuration of the parser.
   */
  public static Config getDefaultConfig() {
    // Each call returns a new instance, so changing it through the setters never affects other
    // configurations.
    return new Config();
  }

  /**
   * @return Configuration with memory soft-limits set to zero (with the exception of
   *     {@link #stringLengthLimit}).
   */
  public static Config getZeroMemLimitsConfig() {
    // Only the four soft limits are zeroed; stringLengthLimit keeps its default of 128.
    Config config = new Config();
    config.setExprElementsCountSoftLimit(0);
    config.setFuncActualParamsSoftLimit(0);
    config.setFuncDepthSoftLimit(0);
    config.setTmpValuesCountSoftLimit(0);
    return config;
  }


  /**
   * The setters check no ranges, so zero or negative values are stored exactly as given.
   */
  private int stringLengthLimit = DEFAULT_STRING_LENGTH_LIMIT;
  private int funcActualParamsSoftLimit = DEFAULT_FUNC_ACTUAL_PARAMS_SOFT_LIMIT;
  private int funcDepthSoftLimit = DEFAULT_FUNC_DEPTH_SOFT_LIMIT;
  private int tmpValuesCountSoftLimit = DEFAULT_TMP_VALUES_COUNT_SOFT_LIMIT;
  private int exprElementsCountSoftLimit = DEFAULT_EXPR_ELEMENTS_COUNT_SOFT_LIMIT;
  private String stringConvFuncName = DEFAULT_STRING_CONV_FUNC_NAME;
  private String stringConcatFuncName = DEFAULT_STRING_CONCAT_FUNC_NAME;


  /**
   * @return Maximum length of strings allowed by the parser.
   */
  public int getStringLengthLimit() {
    return stringLengthLimit;
  }

  /**
   * Sets the maximum length of strings allowed by the parser.
   */
  public void setStringLengthLimit(int stringLengthLimit) {
    this.stringLengthLimit = stringLengthLimit;
  }


  /**
   * @return Limit of actual parameters count at a (sub)expression, that limits the memory for such
   *  structures allocated in advance.
   */
  public int getFuncActualParamsSoftLimit() {
    return funcActualParamsSoftLimit;
  }

  /**
   * Sets the limit of actual parameters count at a (sub)expression, that limits the memory for such
   * structures allocated in advance.
   */
  public void setFuncActualParamsSoftLimit(int funcActualParamsSoftLimit) {
    this.funcActualParamsSoftLimit = funcActualParamsSoftLimit;
  }


  /**
   * @return Soft-limit of nested functions calls.
   */
  public int getFuncDepthSoftLimit() {
    return funcDepthSoftLimit;
  }

  /**
   * Sets the soft-limit of nested functions calls.
   */
  public void setFuncDepthSoftLimit(int funcDepthSoftLimit) {
    this.funcDepthSoftLimit = funcDepthSoftLimit;
  }


  /**
   * @return Soft-limit of the number of temporary values, that limits the memory for such
   *     structures allocated in advance.
   */
  public int getTmpValuesCountSoftLimit() {
    return tmpValuesCountSoftLimit;
  }

  /**
   * Sets the soft-limit of the number of temporary values, that limits the memory for such
   * structures allocated in advance.
   */
  public void setTmpValuesCountSoftLimit(int tmpValuesCountSoftLimit) {
    this.tmpValuesCountSoftLimit = tmpValuesCountSoftLimit;
  }


  /**
   * @return Soft-limit of elements of the expression as constants, operators and brackets.
   */
  public int getExprElementsCountSoftLimit() {
    return exprElementsCountSoftLimit;
  }

  /**
   * Sets the soft-limit of elements of the expression as constants, operators and brackets.
   */
  public void setExprElementsCountSoftLimit(int exprElementsCountSoftLimit) {
    this.exprElementsCountSoftLimit = exprElementsCountSoftLimit;
  }

  /**
   * @return Name of the function that converts non-string values to strings ("str" by default).
   */
  public String getStringConvFuncName() {
    return stringConvFuncName;
  }

  /**
   * Sets the name of the function that converts non-string values to strings.
   */
  public void setStringConvFuncName(String stringConvFuncName) {
    this.stringConvFuncName = stringConvFuncName;
  }


  /**
   * @return Name of the function that is used for string concatenation ("+" by default).
   */
  public String getStringConcatFuncName() {
    return stringConcatFuncName;
  }

  /**
   * Sets the name of the function that is used for string concatenation.
   */
  public void setStringConcatFuncName(String stringConcatFuncName) {
    this.stringConcatFuncName = stringConcatFuncName;
  }

}
