package pl.talbetec.wyjec.repo;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.utils.IntUtils;
import pl.talbetec.wyjec.utils.ReadableRawString;

/**
 * Translates function names into longs.
 */
final class FunctionNameEncoder {

    /**
     * 9 characters of 7 bits fill bits 0-62 of a long, leaving the sign bit clear.
     */
    private static final int VALID_CHAR_BIT_SIZE = 7;
    private static final int VALID_CHAR_BIT_MASK = 127;


    private FunctionNameEncoder() {
        
        // nothing to do here
        
    }


    /**
     * Encodes passed ReadableRawString name as a 'long' value; maximum allowed name length is 9 characters, characters can be in range: 0-127
     * Name must be valid, otherwise return value is undefined.
     */
    static long encodeName(ReadableRawString funcName) {

        long encodedName = 0L;
        
        final char[] nameStorage = funcName.getStorage();
        final int nameEndPos = funcName.getEndPos();
        
        // Shifts run 56, 49, ..., 0 for 9 characters. A shorter name leaves its unused low
        // positions zero.
        int shamt = 56; // first character goes to the highest bits
        
        for (int i = funcName.getStartPos(); i < nameEndPos; i++) {
            
            encodedName |= ((long)nameStorage[i]) << shamt;
            shamt -= VALID_CHAR_BIT_SIZE;
            
        }
                
        return encodedName;
        
    }
    
    
    /**
     * Passed ReadableRawString is considered valid if and only if its length belongs to <1; 9> and all characters are in range: 0-127
     */
    static boolean isValidName(ReadableRawString funcName) {

        // length must be between 1 and 9 (maximum number of encoded name characters)
        if (!IntUtils.isBetweenInclusive(funcName.getLength(), 1, Config.FUNC_NAME_LENGTH_LIMIT)) {
            
            return false;
            
        }
        
        final char[] nameStorage = funcName.getStorage();
        final int nameEndPos = funcName.getEndPos();

        // any bit set in any character ends up set in the or'ed result
        
        char charactersOred = 0; 
        
        for (int i = funcName.getStartPos(); i < nameEndPos; i++) {
            
            charactersOred |= nameStorage[i];
            
        }
        
        if ((charactersOred & VALID_CHAR_BIT_MASK) != charactersOred) {
            
            return false;
            
        }
        
        return true;
        
    }
    
    
}
