/*
 * Holds functions that share one name and picks the one whose declared parameter types match a
 * call's argument types. createGroup first checks every pair of signatures for collisions, then
 * builds a SingletonGroup or a FullGroup that encodes each signature once. lookupFunction encodes
 * the call's types the same way and passes that encoding to the subclass, which compares it with
 * the stored encodings.
 */
package pl.talbetec.wyjec.repo;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Type;

/**
 * FunctionsGroup is an immutable group of functions with the same name and different parameters' types.
 * Each two functions' parameters must be disjunctive (collisions between parameters' types are forbidden in order to get deterministic results while function lookup).
 */
abstract class FunctionsGroup {


    /**
     * Throws IllegalArgumentException on the first colliding pair; a one-element array gets the
     * cheaper single-function group.
     */
    static FunctionsGroup createGroup(Function[] functions) {
        
        checkGroup(functions);
        
        if (functions.length == 1) {
            
            return new SingletonGroup(functions[0]);
            
        }
        
        return new FullGroup(functions);
        
    }
    
    
    abstract String getName();


    /**
     * Matching compares every position listed by either encoding, and unlisted positions are
     * filled with the rest type. For a function requiring A with rest type B, a call (A,B,B)
     * matches; a call (A) matches because only position 0 is listed on either side; (A,C) fails at
     * position 1.
     */
    final Function lookupFunction(Type[] paramsTypes, int paramsEffectiveCount) {

        long encodedParamsTypes;
        
        // The encoding holds at most 10 listed types, so longer lists are folded into that form.
        if (paramsEffectiveCount > 9) {
            
            // we have reached limit, so now we have to check if remaining params' types are equal to the limitth
            
            Type anyRemainingParamType = paramsTypes[9];

            // Starts after index 9, whose type fills the rest of the encoded list.
            for (int i = 10; i < paramsEffectiveCount; i++) {
                
                // equality is determined on an object (Type) level
                
                if (paramsTypes[i] != anyRemainingParamType) {
                    
                    // Differing types beyond the tenth cannot be expressed in the encoding, so no
                    // function is returned.
                    return null;
                    
                }
                
            }
            
            // For example, with 12 types, types 0-9 are listed, so the tenth position is compared
            // too. Types 9-11 were checked above to be the same object.
            encodedParamsTypes =
                    EncodedTypeList.encodeTypeList(paramsTypes, 10, anyRemainingParamType);
            
        }
        else {
            
            // Positions past the call's arguments are filled with NONE, so a declaration that
            // requires more parameters than given is compared against NONE at those positions.
            encodedParamsTypes =
                    EncodedTypeList.encodeTypeList(paramsTypes, paramsEffectiveCount, Type.NONE);
            
        }
        
        return lookupFunctionForEncoded(encodedParamsTypes);
        
    }


    protected abstract Function lookupFunctionForEncoded(long encodedParamsTypes);


    /**
     * Checks every unordered pair once, so n functions take n(n-1)/2 comparisons.
     */
    private static void checkGroup(Function[] functions) {

        final int functionsCount = functions.length;
        
        for (int i = 0; i < functionsCount; i++) {

            for (int j = i+1; j < functionsCount; j++) {
                
                if (!areDisjunctive(functions[i].getSignature(), functions[j].getSignature())) {
                    
                    throw new IllegalArgumentException(
                            "Functions within single group must have disjunctive parameters' types (there's a collision between "
                                    + functions[i].getName()
                                    + functions[i].getSignature().getParametersTypesDescription()
                                    + " and "
                                    + functions[j].getName()
                                    + functions[j].getSignature().getParametersTypesDescription()
                                    + ")");
                    
                }
                
            }
            
        }
        
    }
    
    
    /**
     * Two signatures are disjunctive when a shared required position has different types, or when
     * a required type of the longer one differs from the shorter one's rest type. Types are
     * compared by identity. Example: f(A, rest B) and f(A, rest C) are not disjunctive, since no
     * loop finds a difference and a call (A) would match both.
     */
    private static boolean areDisjunctive(FunctionSignature sig1, FunctionSignature sig2) {

        final Type[] sig1Params = sig1.getRequiredParametersTypes();
        final Type[] sig2Params = sig2.getRequiredParametersTypes();
        final Type sig1RestParam = sig1.getOptionalParametersType();
        final Type sig2RestParam = sig2.getOptionalParametersType();
        
        final int distinguishableParamsCount = Math.min(sig1Params.length, sig2Params.length);

        boolean areDisjunctive = false;
        
        for (int paramIndex = 0; paramIndex < distinguishableParamsCount; paramIndex++) {

            if (sig1Params[paramIndex] != sig2Params[paramIndex]) {
                
                areDisjunctive = true;
                break;
                
            }
            
        }

        /*
         * Signatures are also disjunctive if the longer one has a required param whose type differs
         * from the optional params' type of the shorter one.
         */
        
        for (int paramIndex = sig1Params.length; paramIndex < sig2Params.length; paramIndex++) {
            
            if (sig2Params[paramIndex] != sig1RestParam) {
                
                areDisjunctive = true;
                break;
                
            }
            
        }

        for (int paramIndex = sig2Params.length; paramIndex < sig1Params.length; paramIndex++) {
            
            if (sig1Params[paramIndex] != sig2RestParam) {
                
                areDisjunctive = true;
                break;
                
            }
            
        }
        
        return areDisjunctive;
        
    }


    /**
     * Faster implementation used in case if group consist of only one function.
     */
    private static final class SingletonGroup extends FunctionsGroup {

        private final Function func;
        /**
         * Encoded once at construction from the required types, with the rest type as filler.
         */
        private final long declEncParamsTypes;


        SingletonGroup(Function func) {

            this.func =
                    func;
            
            FunctionSignature sig = func.getSignature();
            
            this.declEncParamsTypes =
                    EncodedTypeList.encodeTypeList(
                            sig.getRequiredParametersTypes(),
                            sig.getRequiredParametersTypes().length,
                            sig.getOptionalParametersType());
            
        }
        
        
        String getName() {
            
            return this.func.getName();
            
        }

        
        protected Function lookupFunctionForEncoded(long encodedParamsTypes) {
            
            // Compares every position that either encoding lists.
            if (EncodedTypeList.isTypeListMatching(this.declEncParamsTypes, encodedParamsTypes)) {
                
                return this.func;
                
            }
                
            return null;
            
        }
        
        
    }


    /**
     * Keeps the given array itself together with a parallel array of encoded signatures, so entry
     * i of one belongs to entry i of the other.
     */
    private static final class FullGroup extends FunctionsGroup {

        private final Function[] funcs;
        private final long[] declEncParamsTypes;


        FullGroup(Function[] funcs) {

            this.funcs =
                    funcs;
            
            this.declEncParamsTypes =
                    new long[funcs.length];

            for (int i = 0; i < funcs.length; i++) {
                
                final FunctionSignature funcSignature = funcs[i].getSignature(); 
                
                this.declEncParamsTypes[i] = EncodedTypeList.encodeTypeList(
                        funcSignature.getRequiredParametersTypes(),
                        funcSignature.getRequiredParametersTypes().length,
                        funcSignature.getOptionalParametersType());
                
            }
            
        }


        String getName() {
            
            return this.funcs[0].getName();
            
        }

        
        protected Function lookupFunctionForEncoded(long encodedParamsTypes) {

            // The first matching index in array order wins; -1 means no match.
            int foundIndex = EncodedTypeList.findMatchingTypeList(
                    this.declEncParamsTypes,
                    encodedParamsTypes);
            
            if (foundIndex >= 0) {
                
                return this.funcs[foundIndex];
                
            }
                
            return null;
            
        }
        
        
    }
        

}
