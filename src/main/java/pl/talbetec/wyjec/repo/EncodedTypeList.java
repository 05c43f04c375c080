package pl.talbetec.wyjec.repo;

import pl.talbetec.wyjec.Debugging;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.utils.IntUtils;

/**
 * Provides methods to encode and compare lists of types.
 */
final class EncodedTypeList {

    /**
     * 10 positions of 3 bits each fill the 30 bits in ENCODED_TYPE_LIST_BIT_SIZE and
     * ENCODED_TYPE_LIST_BIT_MASK.
     */
    private static final int MAX_ENCODED_TYPE_LIST_LENGTH = 10;
    private static final int ENCODED_TYPE_LIST_BIT_SIZE = 30;
    private static final int ENCODED_TYPE_LIST_BIT_MASK = 0x3FFFFFFF;
    
    private static final int[] MULTIPLIED_ENCODED_TYPES;


    static {
        
        // init multiplied encoded types
        
        MULTIPLIED_ENCODED_TYPES = new int[Type.ENCODED_TYPE_BIT_MASK + 1];

        // Each entry repeats one encoded type in all 10 slots. For example, type 1 becomes the bit
        // pattern 001 repeated 10 times.
        for (int encodedType = 0; encodedType < MULTIPLIED_ENCODED_TYPES.length; encodedType++) {

            int collect = 0;
            
            for (int repetition = 0; repetition < MAX_ENCODED_TYPE_LIST_LENGTH; repetition++) {
                
                collect <<= Type.ENCODED_TYPE_BIT_SIZE;
                collect |= encodedType;
                
            }
            
            MULTIPLIED_ENCODED_TYPES[encodedType] = collect;
            
        }
        
    }


    private EncodedTypeList() {
        
        // nothing to do here
        
    }


    /**
     * Encodes types into a single, comparable 'long' number.
     * (encodedType fills the positions past the given number of listed types)
     */
    static long encodeTypeList(Type[] types, int repetitionsStartIndex, Type encodedType) {

        Debugging.assume(
                repetitionsStartIndex <= MAX_ENCODED_TYPE_LIST_LENGTH,
                "Too many types to encode, maximum allowed number of types: 10");
        
        int returnValue = MULTIPLIED_ENCODED_TYPES[encodedType.getEncodedType()];
        
        // Shifts in the listed types from last to first, so types[0] lands in bits 0-2. Any fill
        // shifted above bit 29 is cut off by the mask below. For example, 2 listed types occupy
        // bits 0-5, and the fill occupies bits 6-29.
        for (int typeIndex = repetitionsStartIndex - 1; typeIndex >= 0; typeIndex--) {
            
            returnValue <<= Type.ENCODED_TYPE_BIT_SIZE;
            returnValue |= types[typeIndex].getEncodedType();
            
        }

        returnValue &= ENCODED_TYPE_LIST_BIT_MASK;
        
        // the upper half holds a mask covering the bits of the explicitly listed types
        final int intersectionMask = IntUtils.getLowestBitsSet(repetitionsStartIndex * Type.ENCODED_TYPE_BIT_SIZE);
        // Both halves are non-negative: the mask and the type part use at most 30 bits each.
        return ((long)intersectionMask << Integer.SIZE) | ((long)returnValue & 0xFFFFFFFFL); 
        
    }


    /**
     * True when the two lists agree at every position listed by either one. Positions that only
     * fill past both lists are ignored.
     */
    static boolean isTypeListMatching(long encodedTypeList1, long encodedTypeList2) {

        // only positions listed explicitly in either list are compared
        final int mask = getMaskPart(encodedTypeList1) | getMaskPart(encodedTypeList2);
        
        return (getTypePart(encodedTypeList1) & mask) == (getTypePart(encodedTypeList2) & mask);
        
    }
    
    
    /**
     * Returns the first index whose list matches under the union of both masks, or -1 if none
     * matches.
     */
    static int findMatchingTypeList(long[] sortedEncodedTypesLists, long encodedTypeList) {
        
        final int mask = getMaskPart(encodedTypeList);
        final int typePart = getTypePart(encodedTypeList);
        
        for (int encodedTypesListIndex = 0; encodedTypesListIndex < sortedEncodedTypesLists.length; encodedTypesListIndex++) {
            
            final long encodedTypesList = sortedEncodedTypesLists[encodedTypesListIndex];
            
            final int tmpMask = getMaskPart(encodedTypesList) | mask;
            
            if ((getTypePart(encodedTypesList) & tmpMask) == (typePart & tmpMask)) {
                
                return encodedTypesListIndex;
                
            }
            
        }
        
        return -1;
        
    }
    
    
    private static int getTypePart(long encodedTypeList) {
        
        return (int)encodedTypeList;
        
    }

    
    private static int getMaskPart(long encodedTypesList) {
        
        return (int)(encodedTypesList >>> Integer.SIZE);
        
    }

    
}
