package pl.talbetec.wyjec.utils;

import java.util.ArrayList;

/**
 * Array utilities class.
 */
public final class ArrayUtils {
	/**
	 * Dummy private constructor for preventing class instantiation.
	 */
	private ArrayUtils() {
		// Empty constructor body
	}
	
	/**
	 * <p>Copies specified source array length elements from
	 * source array to target array.</p>
	 * 
	 * <p>Target array must be large enough to accept the data, because
	 * there is only one check controlling array size - the one done in
	 * System.arraycopy() method.</p> 
	 * 
	 * @param source source array to copy elements from.
	 * @param target target array to copy elements to.
	 */
	public static void copyArray(Object[] source, Object[] target) {
		// Copies exactly source.length elements into target starting at index 0. A shorter target
		// makes System.arraycopy throw IndexOutOfBoundsException, and incompatible element types
		// make it throw ArrayStoreException.
		System.arraycopy(source, 0, target, 0, source.length);
	}
	
	/**
	 * Returns sub-array starting at specified position of specified length.
	 * 
	 * @param chars array to get sub-array from.
	 * @param offset position of first element in sub-array.
	 * @param length size of sub-array.
	 */
	public static char[] getCharSubArray(char[] chars, int offset, int length) {
		// A negative length fails here, before any copying. An offset + length past the end of
		// chars fails in arraycopy.
		char[] subArray = new char[length];
		System.arraycopy(chars, offset, subArray, 0, length);
		return subArray;
	}
	
	/**
	 * Flattens specified array of arrays in specified order.
	 *  
	 * @param inputArray array of flat arrays.
	 * @param emptyTemplate array passed to <code>List.toArray(Object[])</code>; its type
	 *        determines resulting array type and it is filled and returned if it is
	 *        large enough.
	 * @return array containing all elements from specified arrays in
	 * order of specified arrays. 
	 */
	public static Object[] flattenArrays(Object[][] inputArray,
			Object[] emptyTemplate)
	{
		
		// The total is computed first so the list is created with its final capacity. For {{a, b},
		// {c}} the total is 3 and the result is {a, b, c}.
		int totalArraySize = 0;
		for (int i = 0; i < inputArray.length; i++) {
			totalArraySize += inputArray[i].length;
		}
		
		ArrayList flattenList = new ArrayList(totalArraySize);
	
		Object value;
		for (int i = 0, arraysCount = inputArray.length; i < arraysCount; i++) {
			Object[] currentArray = inputArray[i];
			for (int j = 0, arraySize = currentArray.length; j < arraySize; j++) {
				value = currentArray[j];
				flattenList.add(value);
			}
		}
		
		// The template's runtime type decides the result's element type.
		return flattenList.toArray(emptyTemplate);
	}
}
