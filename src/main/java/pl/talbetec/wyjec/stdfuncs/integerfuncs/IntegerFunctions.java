/*
 * Gathers the standard integer-valued functions into one array, grouped as arithmetic, relations,
 * selection and basic conversions. getFunctions creates a fresh instance of each function. Several
 * entries share an operator name and differ only in their parameter lists: "/" and "%" each appear
 * once with two integers and once with three, and "-" appears once with one integer and once with
 * two. Their names alone therefore do not identify them, and their signatures tell them apart.
 */
package pl.talbetec.wyjec.stdfuncs.integerfuncs;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.FnAbs;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.FnAddition;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.FnDivision;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.FnDivisionWithDefault;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.FnModulo;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.FnModuloWithDefault;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.FnMultiplication;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.FnNegation;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.arithmetic.FnSubtraction;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.basic.FnIntFromDate;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.basic.FnIntFromFloat;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.basic.FnStr;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.relations.FnEqual;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.relations.FnGreater;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.relations.FnGreaterOrEqual;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.relations.FnLess;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.relations.FnLessOrEqual;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.selection.FnIf;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.selection.FnMax;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.selection.FnMin;
import pl.talbetec.wyjec.stdfuncs.integerfuncs.selection.FnSelect;

public final class IntegerFunctions {
    /**
     * The private constructor keeps this holder of a static factory from being instantiated.
     */
    private IntegerFunctions() { }


    /**
     * Each call allocates a new array and new function objects, so a caller that alters or
     * reorders the result does not affect later calls.
     */
    public static Function[] getFunctions() {
        return new Function[] {
            // Arithmetic
            new FnAddition(),
            new FnSubtraction(),
            new FnNegation(),
            new FnAbs(),
            new FnMultiplication(),
            new FnDivision(),
            new FnDivisionWithDefault(),
            new FnModulo(),
            new FnModuloWithDefault(),

            // Relations
            new FnEqual(),
            new FnGreaterOrEqual(),
            new FnGreater(),
            new FnLessOrEqual(),
            new FnLess(),

            // Selection
            new FnMin(),
            new FnMax(),
            new FnIf(),
            new FnSelect(),

            // Basic functions
            new FnIntFromFloat(),
            new FnIntFromDate(),
            new FnStr()
        };
    }

}
