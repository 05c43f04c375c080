/*
 * Defines the fixed set of value types, each with a small integer code and a display name. The
 * class is final with a private constructor, so the six constants are the only instances. That is
 * why the rest of the code compares types with == and switches on the integer code. A code is
 * turned back into a Type through the decoding table.
 */
package pl.talbetec.wyjec.core;

import pl.talbetec.wyjec.utils.IntUtils;

public final class Type {
    public static final int ENCODED_TYPE_BIT_SIZE = 3;
    /**
     * The mask is 7, the 3-bit field that holds the codes 0 to 5.
     */
    public static final int ENCODED_TYPE_BIT_MASK = (1<<ENCODED_TYPE_BIT_SIZE) - 1;
    
    public static final int NONE_ENCODED = 0;
    public static final int BOOLEAN_ENCODED = 1;
    public static final int INTEGER_ENCODED = 2;
    public static final int STRING_ENCODED = 3;
    public static final int FLOAT_ENCODED = 4;
    public static final int DATE_ENCODED = 5;
    
    public static final Type NONE = new Type (NONE_ENCODED, "<none>");
    public static final Type BOOLEAN = new Type (BOOLEAN_ENCODED, "boolean");
    public static final Type INTEGER = new Type (INTEGER_ENCODED, "integer");
    public static final Type STRING = new Type (STRING_ENCODED, "string");
    public static final Type FLOAT = new Type (FLOAT_ENCODED, "float");
    public static final Type DATE = new Type (DATE_ENCODED, "date");

    /**
     * Each type sits at the index equal to its code, so the order here must follow the *_ENCODED
     * constants.
     */
    private static final Type[] DECODING_TABLE = new Type[] {
        NONE, BOOLEAN, INTEGER, STRING, FLOAT, DATE
    };

    private final int encodedType;
    private final String name;

    private Type (int encodedType, String name) {
        this.encodedType = encodedType;
        this.name = name;
    }

    public static Type decodeType (int encodedType) {
        // Codes outside 0 to 5 are rejected with IllegalArgumentException before the table is
        // indexed.
        if (!IntUtils.isBetweenInclusive (encodedType, NONE_ENCODED, DECODING_TABLE.length-1)) {
            throw new IllegalArgumentException (
                    "Invalid encoded type: " + encodedType);
        }
        return DECODING_TABLE[encodedType];
    }
    
    public String getName() {
        return name;
    }
    
    public int getEncodedType() {
        return encodedType;
    }
}
