/*
 * Orders functions by name and then by their encoded parameter lists, through one shared instance.
 * The encoding puts a mask that grows with the number of required parameters in its upper half.
 * When the encodings are compared as numbers, same-named functions with fewer required parameters
 * therefore sort first, and functions with equal counts are then ordered by their encoded types.
 */
package pl.talbetec.wyjec.repo;

import java.util.Comparator;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.FunctionSignature;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.utils.LongUtils;

/**
 * Compares functions by name and then by encoded parameters' types.
 */
final class FunctionComparator implements Comparator {


    private static final FunctionComparator instance;


    static {

        instance =
                new FunctionComparator();
        
    }

    

    private FunctionComparator() {
        
        // nothing to do here
        
    }


    static FunctionComparator getInstance() {
        
        return instance;
        
    }


    public int compare(Object obj1, Object obj2) {

        Function func1 = (Function)obj1;
        Function func2 = (Function)obj2;

        // String.compareTo orders names lexicographically by character value.
        int returnValue = func1.getName().compareTo(func2.getName());
        
        if (returnValue != 0) {
            
            return returnValue;
            
        }
        
        FunctionSignature signature1 = func1.getSignature();
        FunctionSignature signature2 = func2.getSignature();
        
        Type[] funcParams1 = signature1.getRequiredParametersTypes();
        Type[] funcParams2 = signature2.getRequiredParametersTypes();

        // Each required list must hold at most 10 types, or the encoding's assumption fails.
        long encodedFuncParams1 = EncodedTypeList.encodeTypeList(funcParams1, funcParams1.length, signature1.getOptionalParametersType());
        long encodedFuncParams2 = EncodedTypeList.encodeTypeList(funcParams2, funcParams2.length, signature2.getOptionalParametersType());
        
        // Equal names and equal encodings give 0, so two same-named functions with identical
        // signatures compare as equal.
        returnValue = LongUtils.compare(encodedFuncParams1, encodedFuncParams2);
        
        return returnValue;
        
    }


}
