/*
 * Finds the configured string conversion and string concatenation functions through the shared
 * functions repository and caches them, one slot per argument type and one per argument count. A
 * function is cached and returned only when its result type is STRING. Otherwise null is returned
 * and nothing is cached, so the next request queries the repository again. Both lookups fill the
 * same scratch array before querying.
 */
package pl.talbetec.wyjec.parser;

import java.util.Arrays;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.repo.FunctionsRepository;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

/**
 * Provides functions used to generate proper expressions trees in specific situations.
 */
final class SpecialFunctionsProvider {

    /**
     * Highest argument count that has its own cache slot; all larger counts share the last slot.
     */
    private static final int DISTINGUISHABLE_PARAMS_TYPES_COUNT = 10;

    private final FunctionsRepository funcs;
    private final ReadableRawString convFuncName;
    /**
     * Indexed by the type's encoded value; null means the function has not been found yet or is
     * not usable.
     */
    private final Function[] convFuncsByType;
    private final ReadableRawString concatFuncName;
    private final Function[] concatFuncsByParamsCount;
    private final Type[] tmpParamsTypes;

    

    SpecialFunctionsProvider(Config config, FunctionsRepository funcs) {

        this.funcs =
                funcs;
        
        this.convFuncName =
                new RawString(
                        config.getStringConvFuncName());
        // one slot per encoded type
        this.convFuncsByType =
                new Function[Type.ENCODED_TYPE_BIT_MASK + 1];
        
        this.concatFuncName =
                new RawString(
                        config.getStringConcatFuncName());
        this.concatFuncsByParamsCount =
                new Function[DISTINGUISHABLE_PARAMS_TYPES_COUNT + 1];
        
        this.tmpParamsTypes =
                new Type[DISTINGUISHABLE_PARAMS_TYPES_COUNT];
        
    }

    
    /**
     * Returns function used to convert from value of given type to string.
     * Returns null if current configuration/functions set doesn't define such function.
     */
    Function getStrConversionFunc(Type valueType) {

        Function func = this.convFuncsByType[valueType.getEncodedType()];
        
        if (func == null) {

            this.tmpParamsTypes[0] = valueType;
            // Looks up the conversion name with exactly one parameter of the given type.
            func = this.funcs.lookup(this.convFuncName, this.tmpParamsTypes, 1);
            
            if (func != null) {
                
                if (func.getResultType() == Type.STRING) {
                    
                    this.convFuncsByType[valueType.getEncodedType()] = func;
                    
                }
                else {
                    
                    func = null;
                    
                }
                
            }
            
        }

        return func;
        
    }


    /**
     * Returns function used to concatenate strings in case of provided number of parameters.
     * Returns null if current configuration / functions set doesn't define such function.
     */
    Function getStrConcatenationFunc(int paramsCount) {
        
        // Example: 3 parameters use slot 3 and a lookup with three STRING types; 14 parameters
        // share slot 10 with every count above 10 and are looked up with ten STRING types.
        final int index = Math.min(paramsCount, DISTINGUISHABLE_PARAMS_TYPES_COUNT);
        
        Function func = this.concatFuncsByParamsCount[index];
        
        if (func == null) {
            
            Arrays.fill(this.tmpParamsTypes, 0, index, Type.STRING);
            func = this.funcs.lookup(this.concatFuncName, this.tmpParamsTypes, index);
            
            if (func != null) {
                
                if (func.getResultType() == Type.STRING) {
                    
                    this.concatFuncsByParamsCount[index] = func;
                    
                }
                else {
                    
                    func = null;
                    
                }
                
            }
            
        }

        return func;
        
    }


}
