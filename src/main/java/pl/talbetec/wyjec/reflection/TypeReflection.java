package pl.talbetec.wyjec.reflection;

import java.util.Map;
import java.util.TreeMap;

import pl.talbetec.wyjec.core.Type;

/**
 * This class contains several static methods usable to determine
 * certain interface compliant type by its name.
 */
public final class TypeReflection {
    
    /**
     * List of all available types.
     */
    private static final Type[] ALL_TYPES = {
        Type.NONE,
        Type.BOOLEAN,
        Type.INTEGER,
        Type.STRING,
        Type.FLOAT,
        Type.DATE};
    
    /**
     * Map with all available types indexed by their names.
     */
    private static final Map TYPES_BY_NAMES = new TreeMap();
    
    static {
        // Unlike the parameter and function maps, this one includes Type.NONE, so its name
        // resolves as well. If two types shared a name, the later one in the array would replace
        // the earlier.
        for (int i = 0; i < ALL_TYPES.length; i++) {
            Type type = ALL_TYPES[i];
            
            TYPES_BY_NAMES.put(type.getName(), type);
        }
    }
    
    /**
     * Hidden constructor.
     */
    private TypeReflection() {
        // do nothing
    }

    /**
     * Gets type of given name.
     * 
     * @param name type name
     * 
     * @return type of given name or <code>null</code> if not found
     */
    public static Type getTypeByName(final String name) {
        // The name match is exact and case-sensitive. A null name throws NullPointerException from
        // the TreeMap.
        return (Type)TYPES_BY_NAMES.get(name);
    }
}
