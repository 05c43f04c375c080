/*
 * Turns the lexer's token stream into an expression tree of pooled nodes by recursive descent.
 * parse starts the lexer and calls parseAtomSequence, which reads one or more atoms; parseAtom
 * hands each atom to parseFunction or parseLiteral, and parseFunction recurses through
 * parseParameterSequence back into parseAtomSequence for each argument. Adjacent atoms are joined
 * by the configured concatenation function, and any non-string atom is first wrapped in a
 * conversion function. A call name is resolved through the functions repository, and a name
 * without arguments that matches no function goes to the constants parser. The scratch fields
 * tmpParamsTypes and tmpFuncName are shared by every parse on this instance.
 */
package pl.talbetec.wyjec.parser;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.IConstantsParser;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.lexer.Lexer;
import pl.talbetec.wyjec.lexer.Token;
import pl.talbetec.wyjec.repo.FunctionsRepository;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

/**
 * Parser is responsible for creating new expression tree based on textual expression.
 */
public final class Parser {

    /**
     * Number of argument types tracked one by one when resolving a call; from the tenth on, all
     * further arguments must share the tenth one's type.
     */
    private static final int INDEPENDENT_PARAMS_TYPES_LIMIT = 10;
    /**
     * Shared node used wherever an atom is expected but none is present, for example an empty
     * argument; it is built once here and never taken from the pool.
     */
    private static final ValueNode EMPTY_STRING_VALUE_ATOM;


    static {
        
        Value value = new Value(0);
        value.resetString();
        
        EMPTY_STRING_VALUE_ATOM = new ValueNode();
        EMPTY_STRING_VALUE_ATOM.set(value);
        
    }


    private final FunctionsRepository funcsRepo;
    private final IConstantsParser constsParser;
    private final Lexer lexer;
    private final SpecialFunctionsProvider specialFuncsProv;
    private final ExprTreePool exprTreePool;
    /**
     * Scratch array that makeFunctionAtom fills with the argument types of the call being
     * resolved; its size is the tracked limit.
     */
    private final Type[] tmpParamsTypes;
    /**
     * Scratch name handed to the repository; it is set only after a call's arguments are parsed,
     * because nested calls reuse it.
     */
    private final RawString tmpFuncName;


    /**
     * Every argument is required. The special-functions provider shares the same repository, so
     * conversion and concatenation functions also come from funcs.
     */
    public Parser(Config config, Function[] funcs, IConstantsParser constsParser) {
        
        if (config == null || funcs == null || constsParser == null) {
            throw new IllegalArgumentException("Neither of the constructor's parameters may be null.");
        }
        
        this.funcsRepo = new FunctionsRepository(funcs);
        this.constsParser = constsParser;
        this.lexer = new Lexer();
        this.specialFuncsProv = new SpecialFunctionsProvider(config, this.funcsRepo);
        this.exprTreePool = new ExprTreePool(1, config);
        this.tmpParamsTypes = new Type[INDEPENDENT_PARAMS_TYPES_LIMIT];
        this.tmpFuncName = new RawString(0);
        
    }


    /**
     * Parses the whole input into one tree; any token after the top-level sequence other than
     * TERMINATOR raises an error, so trailing input is never silently dropped.
     */
    public ExpressionTree parse(ReadableRawString input) throws InvalidInputException {

        // The lexer is positioned on the first token before parsing, because every parse method
        // reads the current token instead of fetching a new one.
        this.lexer.start(input);
        
        try {
            
            final AtomNode rootAtom = parseAtomSequence();
            checkTokenType(Token.TERMINATOR); // end of input
            
            ExpressionTree expressionTree = this.exprTreePool.getExpressionTree();
            expressionTree.set(rootAtom);
            return expressionTree;
            
        }
        finally {
            
            // Runs both on success and when an InvalidInputException is thrown, after the tree has
            // been taken from the pool.
            this.exprTreePool.reset();
            
        }
        
    }


    /**
     * Reads a run of adjacent atoms. A single atom is returned as is, whatever its type; two or
     * more become a concatenation node with one string parameter per atom. For example, a literal,
     * a call with a non-string result and another literal give three parameters, the middle one
     * wrapped in a conversion call, under a three-string concatenation function.
     */
    private AtomNode parseAtomSequence() throws InvalidInputException {

        // Start of the first atom, used to place errors that concern the whole sequence.
        final int startPos = this.lexer.getTokenStartIndex();
        AtomNode atom = parseAtom();

        // parseAtom returns null only when the current token is neither FUNCTION_START nor STRING,
        // without consuming it. The empty-string atom is therefore always returned alone by the
        // check below.
        if (atom == null) {
            atom = EMPTY_STRING_VALUE_ATOM;
        }
        
        // FUNCTION_START opens a function call, STRING is a literal
        if (this.lexer.getTokenType() != Token.FUNCTION_START && this.lexer.getTokenType() != Token.STRING) {
            return atom;
        }
        
        // several atoms in a row are concatenated as strings; non-string atoms are converted first
        
        ParameterNode prevParam;
        // Counts the first atom, which is already read; the loop adds one for each further atom.
        int paramsCount = 1;
        
        ParameterNode param = this.exprTreePool.getParameterNode();
        final ParameterNode paramsHead = param;
        prevParam = param;

        param.setFirst(assureStringAtom(atom, startPos));

        while (true) {
            
            final int atomStartPos = this.lexer.getTokenStartIndex();
            atom = parseAtom();
            
            if (atom == null) {
                break;
            }
            
            param = this.exprTreePool.getParameterNode();
            param.setAfter(prevParam, assureStringAtom(atom, atomStartPos));
            prevParam = param;
            paramsCount++;
            
        }
        
        // The check above guarantees that the loop added at least one node, so paramsCount is at
        // least 2 here and prevParam is the final node.
        prevParam.setLast();
        
        FunctionNode concatenationRootFuncAtom =
                this.exprTreePool.getFunctionNode();
        
        Function func =
                this.specialFuncsProv.getStrConcatenationFunc(
                        paramsCount);
        
        // The provider returns null both when no such function exists and when its result is not a
        // string.
        if (func == null) {

            throw new InvalidInputException(
                        this.lexer,
                        startPos,
                        "There's no string concatenation function with " + paramsCount + "parameters.");
        }
        
        concatenationRootFuncAtom.set(
                func,
                paramsHead);
        
        return concatenationRootFuncAtom;
        
    }


    /**
     * Returns null without consuming anything when the current token starts no atom; callers use
     * this to detect the end of a sequence.
     */
    AtomNode parseAtom() throws InvalidInputException {

        if (this.lexer.getTokenType() == Token.FUNCTION_START)
            return parseFunction();
        
        if (this.lexer.getTokenType() == Token.STRING)
            return parseLiteral();
        
        return null;
        
    }


    /**
     * Wraps a non-string atom in a one-parameter call to the conversion function for its type and
     * returns string atoms unchanged. Throws at startPos when no conversion returning a string
     * exists for that type.
     */
    private AtomNode assureStringAtom(AtomNode atom, int startPos) throws InvalidInputException {

        if (atom.getValueType() == Type.STRING) {
            
            // nothing to do here
            return atom;
            
        }

        Function conversionFunc = this.specialFuncsProv.getStrConversionFunc(atom.getValueType());
        
        if (conversionFunc == null) {

            throw new InvalidInputException(
                    this.lexer,
                    startPos,
                    "Value is used as concatenation element, but there's no conversion function for values of this type (" + atom.getValueType().getName() + ")");
        }

        ParameterNode param = this.exprTreePool.getParameterNode();
        param.setFirst(atom);
        param.setLast();

        FunctionNode conversionFuncAtom =
                this.exprTreePool.getFunctionNode();
        
        conversionFuncAtom.set(
                conversionFunc,
                param);

        return conversionFuncAtom;
        
    }


    /**
     * Expects the current token to be FUNCTION_START. It consumes the whole call up to and including
     * FUNCTION_END.
     */
    private AtomNode parseFunction() throws InvalidInputException {

        // Skips FUNCTION_START; the name literal must follow immediately.
        this.lexer.getNextToken();
        checkTokenType(Token.STRING); // function name literal

        // Errors about this call point at the start of the name token.
        final int startPos = this.lexer.getTokenStartIndex();
        
        // we can't just save latest token's string as it will be overwritten - so, we create temporary string instead
        final ReadableRawString funcName = this.lexer.getTokenString();
        final char[] funcNameStorage = funcName.getStorage();
        final int funcNameStartPos = funcName.getStartPos();
        final int funcNameLen = funcName.getLength();
        
        // Moves past the name: a SEPARATOR next starts the arguments, and anything else means
        // there are none.
        this.lexer.getNextToken();
        
        final ParameterNode paramsHead = parseParameterSequence();
        
        // Each call must be closed by FUNCTION_END, which is then consumed.
        checkTokenType(Token.FUNCTION_END); // end of function call
        this.lexer.getNextToken();

        // Set only now, because nested calls parsed above also write tmpFuncName, and filling it
        // earlier would let an inner name replace this one.
        this.tmpFuncName.set(funcNameStorage, funcNameStartPos, funcNameLen);
        return makeFunctionAtom(
                this.tmpFuncName,
                startPos,
                paramsHead);
        
    }


    /**
     * Records each argument's result type and asks the repository for a matching function. With no
     * match and no arguments the name is parsed as a constant; every other failure throws a
     * missing-function error.
     */
    private AtomNode makeFunctionAtom(ReadableRawString funcName, int startPos, ParameterNode paramsHead) throws InvalidInputException {

        int paramsCount = 0;
        
        {
            
            ParameterNode param = paramsHead;
            
            // Stops at the tracked limit so the ten-slot scratch array is never overrun.
            while (param != null && paramsCount < INDEPENDENT_PARAMS_TYPES_LIMIT) {
                
                this.tmpParamsTypes[paramsCount++] = param.getAtom().getValueType();
                param = param.getNext();
                
            }
         
            // Example: 12 arguments fill slots 0 to 9 and leave param at the eleventh; the
            // eleventh and twelfth must be the same Type object as slot 9, or the call is rejected
            // before lookup. Exactly 10 arguments also land here with param null, so the loop does
            // nothing.
            if (paramsCount == INDEPENDENT_PARAMS_TYPES_LIMIT) {
                
                // we reached limit - what does it mean is that we have to check if all params following rest param are of the same type as rest param
                
                Type restParamType = this.tmpParamsTypes[paramsCount - 1];
                
                while (param != null) {
                    
                    if (param.getAtom().getValueType() != restParamType) {
                        
                        throw newMissingFunctionException(
                                funcName,
                                startPos,
                                paramsHead);
                        
                    }
                    
                    param = param.getNext();
                    
                }
                
            }
            
        }
        
        // paramsCount is at most 10 here, so a longer call is looked up as ten types with the
        // tenth repeated.
        Function func = this.funcsRepo.lookup(funcName, this.tmpParamsTypes, paramsCount);
        AtomNode atom;
        
        if (func != null) {

            FunctionNode funcAtom = this.exprTreePool.getFunctionNode();
            funcAtom.set(func, paramsHead);
            atom = funcAtom;
            
        }
        else {

            // Constants are tried only for names without arguments, so a name with arguments that
            // fails lookup never reaches the constants parser.
            if (paramsCount != 0) {
                
                throw newMissingFunctionException(
                        funcName,
                        startPos,
                        paramsHead);
                
            }
            
            // let's treat this atom as a constant

            Value value = this.exprTreePool.getValue();
            
            // The constants parser fills the pooled Value in place; false means the name is not a
            // known constant either.
            if (!this.constsParser.parseConstant(value, funcName)) {

                throw newMissingFunctionException(
                        funcName,
                        startPos,
                        paramsHead);
                
            }
            
            ValueNode valueAtom = this.exprTreePool.getValueNode();
            valueAtom.set(value);
            atom = valueAtom;
            
        }

        return atom;
        
    }


    /**
     * Builds a message listing every argument's type name in order, comma separated and not capped
     * at the tracked limit; two arguments give a list like (A,B), where A and B are type names.
     */
    private InvalidInputException newMissingFunctionException(ReadableRawString funcName, int startPos, ParameterNode paramsHead) {

        final StringBuffer messageStrBuff = new StringBuffer();
        
        messageStrBuff
            .append("There's no function \"" + funcName + "\" that accepts the parameters list: ");
        
        messageStrBuff.append('(');
        
        ParameterNode param = paramsHead;
        
        while (param != null) {
            
            if (param != paramsHead) {
                
                messageStrBuff.append(',');
                
            }
            
            messageStrBuff.append(param.getAtom().getValueType().getName());
            param = param.getNext();
            
        }
        
        messageStrBuff.append(')');
        
        return new InvalidInputException(
                this.lexer,
                startPos,
                messageStrBuff.toString());
        
    }


    /**
     * The token text is read into a pooled Value before advancing, because advancing replaces the
     * current token's text.
     */
    private AtomNode parseLiteral() {

        ValueNode valueAtom = this.exprTreePool.getValueNode();
        Value value = this.exprTreePool.getValue();
        value.setString(this.lexer.getTokenString());
        valueAtom.set(value);
        
        this.lexer.getNextToken();
        return valueAtom;
        
    }


    /**
     * SEPARATOR introduces the first parameter as well as each later one. Each parameter is a full
     * atom sequence, so adjacent atoms inside it concatenate. A separator followed by nothing
     * yields the empty-string atom.
     */
    private ParameterNode parseParameterSequence() throws InvalidInputException {

        // SEPARATOR separates parameters
        if (this.lexer.getTokenType() != Token.SEPARATOR) {
            
            // Without a SEPARATOR the call has no arguments, and makeFunctionAtom then sees a null
            // list and a count of zero.
            return null;
            
        }
        
        this.lexer.getNextToken();
        
        ParameterNode param = this.exprTreePool.getParameterNode();
        final ParameterNode paramsHead = param;
        ParameterNode prevParam = param;
        
        // parseAtomSequence substitutes the empty-string atom when no atom follows, so each
        // SEPARATOR yields exactly one parameter.
        param.setFirst(parseAtomSequence());

        while (this.lexer.getTokenType() == Token.SEPARATOR) {
            
            this.lexer.getNextToken();
            
            param = this.exprTreePool.getParameterNode();
            param.setAfter(prevParam, parseAtomSequence());
            prevParam = param;
            
        }
        
        // param is the last node created, which is the head when there is a single argument.
        param.setLast();
        return paramsHead;
        
    }


    /**
     * Throws with the current token's kind and text when it is not the expected kind. It never
     * advances the lexer, so callers consume the token themselves.
     */
    private void checkTokenType(int expectedType) throws InvalidInputException {

        if (this.lexer.getTokenType() != expectedType) {
            
            throw new InvalidInputException(
                    this.lexer,
                    "Unexpected token " + Token.getName(this.lexer.getTokenType()) + ": \""
                            + this.lexer.getTokenString() + "\"");
            
        }
        
    }

    
}
