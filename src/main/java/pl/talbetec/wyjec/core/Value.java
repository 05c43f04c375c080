/*
 * Holds one mutable typed value: a boolean, integer, string, float, date, or nothing (NONE). There
 * is a field for each kind, and the type tag says which one is current. Every setter sets the tag
 * along with its field, and every getter expects the tag to match. The getters do no conversion,
 * so reading another kind is reported through Debugging.assume. String content lives in a
 * RawString view over a char buffer sized at construction. Because of this, one Value can be
 * reused for many results, and set copies one Value into another.
 */
package pl.talbetec.wyjec.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.talbetec.wyjec.Debugging;
import pl.talbetec.wyjec.utils.LongUtils;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;
import pl.talbetec.wyjec.utils.SimpleCalendar;

public final class Value {
    /**
     * Pattern used only by toString to show dates: year, month, day, then 24-hour time to the
     * second.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    private Type type = Type.NONE;
    /**
     * Buffer sized by the constructor; stringValue starts as an empty view over it and resetString
     * points back to it.
     */
    private char[] origStringChars;
    
    private boolean booleanValue;
    private long integerValue;
    private RawString stringValue;
    private double floatValue;
    private long dateValue;
    
    public Value (int maxStringLength) {
        // A length of zero is accepted and gives an empty buffer.
        if (maxStringLength < 0) {
            throw new IllegalArgumentException (
                    "Maximum string length must not be negative: "
                    + maxStringLength);
        }
        
        origStringChars = new char[maxStringLength];
        stringValue = new RawString (origStringChars, 0, 0);
    }

    public Type getType() {
        return type;
    }
    
    public long getInteger() {
        // Fields of other types keep stale contents after a type change, so the tag check is what
        // keeps a caller from reading them.
        Debugging.assume (type == Type.INTEGER,
                "Trying to get integer value from Value object" +
                " set to type " + type.getName());
        return integerValue;
    }
    
    public void setInteger (long integerValue) {
        type = Type.INTEGER;
        this.integerValue = integerValue;
    }
    
    public boolean getBoolean() {
        Debugging.assume (type == Type.BOOLEAN,
                "Trying to get boolean value from Value object" +
                " set to type " + type.getName());
        return booleanValue;
    }
    
    public void setBoolean (boolean booleanValue) {
        type = Type.BOOLEAN;
        this.booleanValue = booleanValue;
    }
    
    public RawString getString() {
        Debugging.assume (type == Type.STRING,
                "Trying to get string value from Value object" +
                " set to type " + type.getName());
        return stringValue;
    }

    public void setString (ReadableRawString stringValue) {
        type = Type.STRING;
        // The tag changes before the string is stored, and the view object itself stays the same,
        // so a RawString obtained earlier from getString refers to it.
        this.stringValue.set (stringValue);
    }
    
    public void resetString() {
        type = Type.STRING;
        // Gives an empty string of type STRING whose view starts at the beginning of this object's
        // own buffer.
        stringValue.set (origStringChars, 0, 0);
    }

    public double getFloat() {
        Debugging.assume (type == Type.FLOAT,
                "Trying to get floating point value from Value object" +
                " set to type " + type.getName());
        return floatValue;
    }
    
    public void setFloat (double floatValue) {
        type = Type.FLOAT;
        this.floatValue = floatValue;
    }
    
    public long getDate() {
        Debugging.assume (type == Type.DATE,
                "Trying to get date value from Value object" +
                " set to type " + type.getName());
        return dateValue;
    }
    
    public void setDate (long dateValue) {
        type = Type.DATE;
        this.dateValue = dateValue;
    }
    
    public void set (Value source) {
        Type sourceType = source.getType();
        // Only the field for the source's type is copied; the others keep what they held. For NONE
        // nothing is copied and the tag simply becomes NONE.
        switch (sourceType.getEncodedType()) {
            case Type.NONE_ENCODED:
                break;
            case Type.BOOLEAN_ENCODED:
                booleanValue = source.booleanValue;
                break;
            case Type.INTEGER_ENCODED:
                integerValue = source.integerValue;
                break;
            case Type.STRING_ENCODED:
                stringValue.set (source.stringValue);
                break;
            case Type.FLOAT_ENCODED:
                floatValue = source.floatValue;
                break;
            case Type.DATE_ENCODED:
                dateValue = source.dateValue;
                break;
            default:
                Debugging.assumeNotReached();
        }
        
        // The tag is written last, after the matching field has been filled.
        type = sourceType;
    }
    
    public boolean equals (Value other) {
        // Types are compared by reference, which works because each Type exists only once; a NONE
        // value is never equal even to another NONE and reaches the default branch.
        if (other == null || type != other.type) {
            return false;
        }
        
        boolean result;
        switch (type.getEncodedType()) {
            case Type.BOOLEAN_ENCODED:
                result = (booleanValue == other.booleanValue);
                break;
            case Type.INTEGER_ENCODED:
                result = (integerValue == other.integerValue);
                break;
            case Type.FLOAT_ENCODED:
                // Java == on doubles counts 0.0 and -0.0 as equal, which is why hashCode folds
                // them together.
                result = (floatValue == other.floatValue);
                break;
            case Type.STRING_ENCODED:
                result = stringValue.equals (other.stringValue);
                break;
            case Type.DATE_ENCODED:
                result = (dateValue == other.dateValue);
                break;
            default:
                result = false;
                Debugging.assumeNotReached();
        }
        return result;
    }
    
    public String toString() {
        String result;
        switch (type.getEncodedType()) {
            case Type.NONE_ENCODED:
                result = "NONE";
                break;
            case Type.BOOLEAN_ENCODED:
                if (booleanValue) {
                    result = "true";
                } else {
                    result = "false";
                }
                break;
            case Type.INTEGER_ENCODED:
                result = Long.toString (integerValue);
                break;
            case Type.FLOAT_ENCODED:
                result = Double.toString (floatValue);
                break;
            case Type.STRING_ENCODED:
                result = stringValue.toString();
                break;
            case Type.DATE_ENCODED:
                // The date is treated as milliseconds, as java.util.Date takes them, and formatted
                // with DATE_FORMAT through a new formatter on each call, with a SimpleCalendar set
                // as its calendar.
                Date javaDate = new Date (dateValue); 
                DateFormat dateFormat = new SimpleDateFormat (DATE_FORMAT);
                dateFormat.setCalendar (new SimpleCalendar());
                result = dateFormat.format (javaDate);
                break;
            default:
                result = null;
                Debugging.assumeNotReached();
        }
        return result;
    }
    
    public boolean equals (Object other) {
        // Lets collections that call equals(Object) reach the typed comparison; anything that is
        // not a Value is unequal.
        if (other instanceof Value) {
            return equals ((Value)other);
        }
        return false;
    }
    
    /**
     * Equal integer, float (0.0 and -0.0 too), date, string and boolean values hash alike, with
     * booleans giving 1 or 0. A NONE value reaches the default branch and gives 0.
     */
    public int hashCode() {
        int hashCode;
        switch (type.getEncodedType()) {
            case Type.INTEGER_ENCODED:
                hashCode = LongUtils.hashCode (integerValue);
                break;
            case Type.FLOAT_ENCODED:
                // doubleToLongBits gives different bits for 0.0 and -0.0, so both are mapped to
                // 0.0 first to keep the hash consistent with equals.
                long bits = Double.doubleToLongBits (floatValue == 0.0 ? 0.0 : floatValue);
                hashCode = LongUtils.hashCode (bits);
                break;
            case Type.STRING_ENCODED:
                hashCode = stringValue.hashCode();
                break;
            case Type.DATE_ENCODED:
                hashCode = LongUtils.hashCode (dateValue);
                break;
            case Type.BOOLEAN_ENCODED:
                hashCode = booleanValue ? 1 : 0;
                break;
            default:
                hashCode = 0;
                Debugging.assumeNotReached();
        }
        return hashCode;
    }
}
