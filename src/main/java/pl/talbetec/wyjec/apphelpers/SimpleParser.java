package pl.talbetec.wyjec.apphelpers;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.parser.ExprTreePool;
import pl.talbetec.wyjec.parser.ExpressionTree;
import pl.talbetec.wyjec.parser.InvalidInputException;
import pl.talbetec.wyjec.parser.Parser;
import pl.talbetec.wyjec.stdconsts.StandardConstantsParser;
import pl.talbetec.wyjec.stdfuncs.StandardFunctions;
import pl.talbetec.wyjec.utils.RawString;

/**
 * Wrapper for the Parser class that in each case parses the expression with the given Parser
 * configuration and returns the tree containing deep copy of the parsed tree. That makes
 * this Parser suitable for simple applications that parse each expression once.
 */
public final class SimpleParser {
  private final Parser parser;

  public SimpleParser() {
    // Uses the default configuration together with the standard functions and constants.
    this(Config.getDefaultConfig(), StandardFunctions.getFunctions(), StandardConstantsParser.getInstance());
  }

  public SimpleParser(Config config, Function[] funcs, IConstantsParser constParser) {
    parser = new Parser(config, funcs, constParser);
  }

  public ExpressionTree parse(String expression) throws InvalidInputException {
    // Each call copies into a new single-tree pool with zero soft limits. The returned tree then
    // belongs only to the caller, and later parse() calls cannot reuse its nodes.
    return parser.parse(new RawString(expression)).
        makeDeepCopy(new ExprTreePool(1, Config.getZeroMemLimitsConfig()));
  }
}
