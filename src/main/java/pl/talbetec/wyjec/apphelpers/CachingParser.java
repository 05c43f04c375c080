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
import pl.talbetec.wyjec.utils.IObjectsFactory;
import pl.talbetec.wyjec.utils.ObjectsPool;
import pl.talbetec.wyjec.utils.RawString;

/**
 * Parser utility that keeps trees of previously parsed expressions in an LRU cache, to improve
 * performance for frequently used expressions.
 * Aside from the cache parameters the interface of this class is the same as the {@link SimpleParser}.
 * All further operations of trees obtained from this class should be done using the same instance
 * of this class that they have been obtained from.
 */
public final class CachingParser {
  private final Parser parser;
  private final ExprTreePool cachedExprTreesPool;
  private final ObjectsPool exprDescsPool;
  private final FixedSizeLRUCache exprDescsCache;
  private final RawString rawStrExpression;


  /**
   * Initializes parser, allocating cache and related pools of specified capacity.
   * @param cacheSize The maximum count of cached expressions, and initial number of pooled
   *  objects needed for their parsing.
   * @param inputBufSize This parameter specifies the size of the input buffers used while
   *  parsing of expressions that could be cached.
   */
  public CachingParser(int cacheSize, int inputBufSize) {
    this(Config.getDefaultConfig(), StandardFunctions.getFunctions(), StandardConstantsParser.getInstance(), cacheSize, inputBufSize);
  }

  /**
   * @param config Configuration and limitations to be applied to the following operations.
   * @param inputBufSize Size of the input buffers (see above).
   * @throws IllegalArgumentException Thrown if the cache size is not positive or input buffer size
   *  is negative.
   */
  public CachingParser(Config config, Function[] funcs, IConstantsParser constParser,
      int cacheSize, final int inputBufSize) {
    // The cache needs at least one entry. An input buffer of zero is allowed; every expression
    // then takes the copying path below.
    if (cacheSize <= 0)
      throw new IllegalArgumentException("Cache size must be positive (" + cacheSize + " given)");
    if (inputBufSize < 0)
      throw new IllegalArgumentException("Input buffer size must not be negative (" + inputBufSize + " given)");

    parser = new Parser(config, funcs, constParser);

    // Each pooled descriptor gets its own char buffer of inputBufSize, allocated once when the
    // pool creates it.
    IObjectsFactory exprDescFact = new IObjectsFactory() {
      public Object createObject() {
        return new ExpressionDescriptor(inputBufSize);
      }
    };
    exprDescsPool = new ObjectsPool(exprDescFact, cacheSize);
    cachedExprTreesPool = new ExprTreePool(cacheSize, config);

    exprDescsCache = new FixedSizeLRUCache(cacheSize);
    rawStrExpression = new RawString();
  }

  /**
   * Searches for the previously parsed structure for the expression. If the structure doesn't
   * exist new is built. The specified instance of the class should be used for all further
   * operations of the returned tree.
   */
  public ExpressionTree parse(String expression) throws InvalidInputException {
    // A hit also moves the entry to the front of the LRU order.
    ExpressionDescriptor exprDesc = (ExpressionDescriptor) exprDescsCache.get(expression);
    if (exprDesc == null) {
      // Both pools start with cacheSize objects, one per entry the cache can hold.
      exprDesc = (ExpressionDescriptor) exprDescsPool.getObject();

      // The descriptor's preallocated storage is reused when the expression fits in it.
      if (expression.length() <= exprDesc.getExpressionStorage().length) {
        char[] exprStorage = exprDesc.getExpressionStorage();
        expression.getChars(0, expression.length(), exprStorage, 0);
        rawStrExpression.set(exprStorage, 0, expression.length());
      }
      else
        rawStrExpression.set(expression.toCharArray());

      // The parser's tree is not stored itself; the cache keeps a deep copy from
      // cachedExprTreesPool instead.
      ExpressionTree exprTree;
      try {
        exprTree = parser.parse(rawStrExpression);
      }
      catch (InvalidInputException exc) {
        // A broken expression is not cached, so its descriptor goes back to the pool.
        exprDescsPool.releaseObject(exprDesc);
        throw exc;
      }

      // Eviction must come before add(), which throws SizeExceededException when no entry is free.
      // The evicted tree and descriptor go back to their pools, so the copy below can reuse them.
      if (!exprDescsCache.hasFreeSpace()) {
        ExpressionDescriptor removedExprDesc = (ExpressionDescriptor) exprDescsCache.removeLeastRecentlyUsed().getValue();
        removedExprDesc.getExprTree().deepRelease(cachedExprTreesPool);
        exprDescsPool.releaseObject(removedExprDesc);
      }

      exprDesc.set(exprTree.makeDeepCopy(cachedExprTreesPool));
      // The key is the caller's String, not the descriptor's char buffer.
      exprDescsCache.add(expression, exprDesc);
    }

    // Equal expressions get the same tree instance. A tree stays valid only until its entry is
    // evicted and released to the pool.
    return exprDesc.getExprTree();
  }


  private final class ExpressionDescriptor {
    private final char[] expressionStorage;
    private ExpressionTree exprTree;

    ExpressionDescriptor(int inputBufSize) {
      expressionStorage = new char[inputBufSize];
    }

    void set(ExpressionTree exprTree) {
      this.exprTree = exprTree;
    }

    ExpressionTree getExprTree() {
      return exprTree;
    }

    char[] getExpressionStorage() {
      return expressionStorage;
    }
  }

}
