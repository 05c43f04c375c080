package pl.talbetec.wyjec.funcdoclet;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.Tag;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.funcinfo.ExpressionExample;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.ParameterInformation;
import pl.talbetec.wyjec.reflection.FunctionSignatureReflection;
import pl.talbetec.wyjec.reflection.ReflectiveFunction;
import pl.talbetec.wyjec.reflection.TypeReflection;
import pl.talbetec.wyjec.utils.xml.StandardXMLReferencesDecoder;

/**
 * Parser for the documentation of the function.
 *
 */
final class FunctionDocParser {

    /**
     * Pattern for WyjeC example text. <br>
     * Format: <code> \s* "CODE_FRAGMENT" \s+ "RESULT" \s+ TYPE \s*</code>
     */
    private static final Pattern WYJEC_EXAMPLE_TEXT_PATTERN =
        Pattern.compile("\\s*\"([^\"]*)\"\\s+\"([^\"]*)\"\\s+([^\\s]+)\\s*");

    /**
     * The name of the tag for declaring function.
     */
    private static final String FUNCTION_TAG_NAME = "@wyjec.func";

    /**
     * The name of the tag for declaring parameter.
     */
    private static final String PARAMETER_TAG_NAME = "@wyjec.param";

    /**
     * The name of the tag for declaring example.
     */
    private static final String EXAMPLE_TAG_NAME = "@wyjec.example";

    /**
     * The DocErrorReporter object for reporting errors.
     */
    private final DocErrorReporter errRep;

    /**
     * The current function name.
     */
    private String funcName;

    /**
     * The current function description.
     */
    private String funcDescription;

    /**
     * The current function examples.
     */
    private ExpressionExample[] funcExamples;

    /**
     * The current example of expression using function.
     */
    private ExpressionExample curExample;

    /**
     * The current function required parameters information.
     */
    private ParameterInformation[] reqParamsInfos;

    /**
     * The current function optional parameters information.
     */
    private ParameterInformation optParamsInfo;

    /**
     * The name of the current parameter.
     */
    private String curParamName;

    /**
     * The description of the current parameter.
     */
    private String curParamDescription;

    /**
     * Set <code>true</code> when errors occurred during processing, otherwise <code>false</code>.
     */
    private boolean hasErrors;

    /**
     * Constructor.
     * @param errRep the DocErrorReporter implementation for reporting errors.
     */
    public FunctionDocParser(final DocErrorReporter errRep) {
        // The parser keeps per-class state in fields, so an instance may parse only one class at a
        // time.
        this.errRep = errRep;
    }

    /**
     * Parse function documentation.
     * @param clsDoc the output got from {@link ClassDoc}.
     * @return the function information or <code>null</code> when the given class is not function
     *         or its documentation has errors.
     */
    public FunctionInformation parseFunctionDoc(final ClassDoc clsDoc) {
        // Classes whose hierarchy maps to no function result type are skipped silently, with no
        // error reported.
        final Type funcResType = getFunctionResultType(clsDoc);
        if (funcResType == null) {
            return null;
        }
        // The flag is reset only after that check. processClassDoc and processFieldsDocs both set
        // it, and any error from either drops the whole function.
        hasErrors = false;
        processClassDoc(clsDoc);
        processFieldsDocs(clsDoc.fields());
        final FunctionInformation funcInfo;
        if (!hasErrors) {
            /* if there was no errors, make result */
            funcInfo =
                new FunctionInformation(
                        funcName, funcResType, reqParamsInfos, optParamsInfo, funcDescription, funcExamples);
        } else {
            funcInfo = null;
        }
        return funcInfo;
    }

    /**
     * Gets function result type, by looking at the function's class hierarchy.
     * @param clsDoc the output got from class doc.
     * @return the function result type or <code>null</code> when not found.
     */
    private Type getFunctionResultType(final ClassDoc clsDoc) {
        /* first, check the class itself */
        final String clsName = clsDoc.qualifiedName();
        // The nearest class in the superclass chain with a registered name decides the type. The
        // walk stops when superclass returns null.
        Type funcResType = ReflectiveFunction.getResultTypeByFunctionClassName(clsName);
        if (funcResType == null) {
            /* if not found, try with super class */
            final ClassDoc superClsDoc = clsDoc.superclass();
            if (superClsDoc != null) {
                /* recursive call */
                funcResType = getFunctionResultType(superClsDoc);
            }
        }
        return funcResType;
    }

    /**
     * Process class documentation.
     * @param clsDoc the output got from class doc.
     */
    private void processClassDoc(final ClassDoc clsDoc) {
        final List examples = new LinkedList();
        funcName = null;
        // Tags may come in any order; examples are kept in tag order.
        Tag[] tags = clsDoc.tags();
        for (int i = 0; i < tags.length; i++) {
            final Tag tag = tags[i];
            if (tag.name().equals(EXAMPLE_TAG_NAME)) {
                processExample(tag);
                if (curExample != null) {
                    examples.add(curExample);
                }
            } else if (tag.name().equals(FUNCTION_TAG_NAME)) {
                final String tagText = tag.text().trim();
                // An empty name is not stored, so it is also reported as missing when no valid tag
                // follows.
                if (tagText.length() == 0) {
                    errRep.printError(tag.position(), "Empty function's name");
                    hasErrors = true;
                } else if (funcName != null) {
                    errRep.printError(tag.position(), "Duplicate " + FUNCTION_TAG_NAME + " tag for function");
                    hasErrors = true;
                } else {
                    funcName = tagText;
                }
            }
        }
        if (funcName == null) {
            errRep.printError(clsDoc.position(), "Missing " + FUNCTION_TAG_NAME + " tag for function");
            hasErrors = true;
        }
        // The description is built even when errors were found.
        funcDescription = processDescription(clsDoc.commentText());
        funcExamples = (ExpressionExample[])examples.toArray(new ExpressionExample[0]);
    }

    /**
     * Process example.
     * @param tag the tag for the current example.
     */
    private void processExample(final Tag tag) {
        final String text = tag.text().trim();
        // For example, the text "a + b"  "3"  T gives expression a + b, result 3 and type name T.
        // The quoted parts end at the first double quote, so they cannot contain one. Both are
        // then passed through the XML references decoder.
        final Matcher m = WYJEC_EXAMPLE_TEXT_PATTERN.matcher(text);
        if (m.matches()) {
            final String expression = StandardXMLReferencesDecoder.decode(m.group(1));
            final String resultString = StandardXMLReferencesDecoder.decode(m.group(2));
            final String typeName = m.group(3);
            // The type name is a single token with no whitespace; a name that resolves to no type
            // is an error.
            final Type resultType = TypeReflection.getTypeByName(typeName);
            if (resultType == null) {
                errRep.printError(tag.position(), "Invalid type of the result: " + typeName);
                hasErrors = true;
            }
            // The example is built only while no error has been recorded for this class.
            if (!hasErrors) {
                /* if there were no errors, create expression example */
                curExample = new ExpressionExample(expression, resultType, resultString);
            }
        } else {
            errRep.printError(tag.position(), "Invalid syntax of " + EXAMPLE_TAG_NAME + " tag. Should be: "
                + EXAMPLE_TAG_NAME + " \"<expression>\" \"<result>\" <type>");
            hasErrors = true;
        }
    }

    /**
     * Process fields documentations.
     * @param fieldsDocs the output from {@link ClassDoc#fields()}.
     */
    private void processFieldsDocs(final FieldDoc[] fieldsDocs) {
        final List reqParamsInfosList = new LinkedList();
        optParamsInfo = null;
        for (int i = 0; i < fieldsDocs.length; i++) {
            final FieldDoc fieldDoc = fieldsDocs[i];
            // The field's declared type decides its role. Required parameter types are tried
            // first, then the optional-parameters type. Fields of any other type are ignored and
            // need no tag.
            final String fieldClsName = fieldDoc.type().qualifiedTypeName();
            /* check if it's required parameter field */
            final Type reqParamType = FunctionSignatureReflection.getParameterTypeByClassName(fieldClsName);
            if (reqParamType != null) {
                /* yes, it's required parameter field */
                processFieldDoc(fieldDoc);
                if (!hasErrors) {
                    /* no errors, add parameter information to list */
                    reqParamsInfosList.add(new ParameterInformation(curParamName, reqParamType, curParamDescription));
                }
            } else {
                final Type optParamsType = FunctionSignatureReflection.getOptParametersTypeByClassName(fieldClsName);
                if (optParamsType != null) {
                    /* optional parameters */
                    if (optParamsInfo == null) {
                        processFieldDoc(fieldDoc);
                        if (!hasErrors) {
                            optParamsInfo = new ParameterInformation(curParamName, optParamsType, curParamDescription);
                        }
                    } else {
                        errRep.printError(fieldDoc.position(), "Duplicate declaration of function's optional parameters");
                        hasErrors = true;
                    }
                }
            }
        }
        reqParamsInfos = (ParameterInformation[])reqParamsInfosList.toArray(new ParameterInformation[0]);
    }

    /**
     * Process field documentation.
     * @param fieldDoc the field documentation.
     */
    private void processFieldDoc(final FieldDoc fieldDoc) {
        // Same rules as the function tag: each parameter field needs exactly one non-empty
        // @wyjec.param.
        curParamName = null;
        Tag[] tags = fieldDoc.tags();
        for (int i = 0; i < tags.length; i++) {
            final Tag tag = tags[i];
            if (tag.name().equals(PARAMETER_TAG_NAME)) {
                final String tagText = tag.text().trim();
                if (tagText.length() == 0) {
                    errRep.printError(tag.position(), "Empty parameter's name");
                    hasErrors = true;
                } else if (curParamName != null) {
                    errRep.printError(tag.position(), "Duplicate " + PARAMETER_TAG_NAME + " tag for parameter");
                    hasErrors = true;
                } else {
                    curParamName = tagText;
                }
            }
        }
        if (curParamName == null) {
            errRep.printError(fieldDoc.position(), "Missing " + PARAMETER_TAG_NAME + " tag for parameter");
            hasErrors = true;
        }
        curParamDescription = processDescription(fieldDoc.commentText());
    }

    /**
     * Process description of the function or parameter.
     * @param desc the original function or parameter description.
     * @return the processed description.
     */
    private String processDescription(final String desc) {
        // Joins lines with single spaces after trimming each, which also drops a trailing carriage
        // return. For example, "  Adds\n   two numbers.\n" becomes "Adds two numbers.", while a
        // blank line inside adds an extra space. Empty input gives an empty result.
        final int descLen = desc.length();
        final StringBuffer result = new StringBuffer();
        int idx = 0;
        while (idx < descLen) {
            int eolPos = desc.indexOf('\n', idx);
            if (eolPos < 0) {
                eolPos = descLen;
            }
            final String line = desc.substring(idx, eolPos).trim();
            if (result.length() > 0) {
                result.append(' ');
            }
            result.append(line);
            idx = eolPos + 1;
        }
        // Decoding runs after joining, so decoded characters are never trimmed or split.
        return StandardXMLReferencesDecoder.decode(result.toString());
    }

}
