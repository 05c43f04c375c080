/*
 * Builds a table of functions grouped by name and answers lookups from raw name strings. The
 * constructor validates every function, sorts a copy and merges functions with the same name into
 * groups. It then lays the groups out in rows indexed by name length, and each row has a parallel
 * array of encoded names. lookup encodes the queried name, binary-searches the row for that length
 * and passes the types and parameter count to the matching group. Both tables are filled once in
 * the constructor and only read afterwards.
 */
package pl.talbetec.wyjec.repo;

import java.util.Arrays;

import pl.talbetec.wyjec.Config;
import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.core.Type;
import pl.talbetec.wyjec.utils.ArrayUtils;
import pl.talbetec.wyjec.utils.RawString;
import pl.talbetec.wyjec.utils.ReadableRawString;

public final class FunctionsRepository {
	/**
	 * Row n holds the encoded names of groups whose names have n characters; index i in a row
	 * matches index i in the same row of funcsGroupsByNameLength.
	 */
	private long[][] funcsEncNamesByLength;
	private FunctionsGroup[][] funcsGroupsByNameLength;

	public FunctionsRepository(Function[] functions) {
		checkFunctions(functions);		
		FunctionsGroup[] groups = makeSortedFunctionsGroups(functions);
		
		// Indexed by name length (0..9)
		funcsEncNamesByLength = new long[Config.FUNC_NAME_LENGTH_LIMIT + 1][];
		funcsGroupsByNameLength = new FunctionsGroup[Config.FUNC_NAME_LENGTH_LIMIT + 1][];
		int[] counts = new int[Config.FUNC_NAME_LENGTH_LIMIT + 1];
		Arrays.fill(counts, 0);

		for (int i = 0; i < groups.length; i++) {
			// The first pass only counts groups per name length, so that each row can be allocated
			// at its exact size.
			counts[groups[i].getName().length()]++;
		}

		for (int i = 0; i <= Config.FUNC_NAME_LENGTH_LIMIT; i++) {			
			int count = counts[i]; 
			funcsEncNamesByLength[i] = new long[count];
			funcsGroupsByNameLength[i] = new FunctionsGroup[count];
		}

		// The counts are reset and reused as the next free slot in each row, so each row is filled
		// in the order of the sorted groups.
		Arrays.fill(counts, 0);

		for (int i = 0; i < groups.length; i++) {
			int length = groups[i].getName().length();
			int position = counts[length];
			String name = groups[i].getName();
			long encodedName = FunctionNameEncoder.encodeName(new RawString(name));
			funcsEncNamesByLength[length][position] = encodedName;
			funcsGroupsByNameLength[length][position] = groups[i];
			counts[length]++;
		}
	}

	/**
	 * Throws IllegalArgumentException at the first function whose name the encoder rejects or
	 * whose required parameter count exceeds Config.FUNC_REQ_PARAMS_COUNT_LIMIT, so no table is
	 * built from bad input.
	 */
	private void checkFunctions(Function[] functions) {
		for (int i = 0; i < functions.length; i++) {
			String name = functions[i].getName();			
			if (!FunctionNameEncoder.isValidName(new RawString(name))) {
				String msg = "Invalid function's name: " + name;
				throw new IllegalArgumentException(msg);
			}
			int length = functions[i].getSignature().getRequiredParametersTypes().length;
			if (length > Config.FUNC_REQ_PARAMS_COUNT_LIMIT) {
				String msg = "Too many required parameters (" + length  + ")" +
						" used in signature of function " + name +
						"(maximum allowed number of parameters is: " + Config.FUNC_REQ_PARAMS_COUNT_LIMIT + ")";
				throw new IllegalArgumentException(msg);
			}
		}
	}

	private FunctionsGroup[] makeSortedFunctionsGroups(Function[] functions) {
		int length = functions.length;
		Function[] sortedFunctions = new Function[length];
		ArrayUtils.copyArray(functions, sortedFunctions);
		// Sorting acts on the new sortedFunctions array, not on the caller's array.
		Arrays.sort(sortedFunctions, FunctionComparator.getInstance());
		
		// Diff functions by theirs names 
		int groupCount = 0;
		String previousName = "";
		// Counting distinct names by comparing neighbours depends on the comparator placing
		// functions with equal names next to each other.
		for (int index = 0; index < length; index++) {
			String name = sortedFunctions[index].getName(); 
			if (! name.equals(previousName)) {
				groupCount++;
				previousName = name;
			}
		}

		FunctionsGroup[] groups = new FunctionsGroup[groupCount];
		int firstIndex = 0, nextIndex = 0, groupIndex = 0;
		// First and next functions with the same name
		while (groupIndex < groupCount) {
			String name = sortedFunctions[firstIndex].getName();
			if (nextIndex >= length || ! sortedFunctions[nextIndex].getName().equals(name)) {
				int groupSize = (nextIndex - firstIndex);
				Function[] groupFunctions = new Function[groupSize];
				System.arraycopy(sortedFunctions, firstIndex, groupFunctions, 0, groupSize);
				groups[groupIndex] = FunctionsGroup.createGroup(groupFunctions);
				groupIndex++;
				firstIndex = nextIndex;
			}
			nextIndex++;
		}
		return groups;
	}

	/**
	 * Returns null when the encoder rejects the name or no group has that name; otherwise the
	 * group's lookupFunction gives the result.
	 */
	public Function lookup(ReadableRawString string, Type[] types, int paramsCount) {
		if (! FunctionNameEncoder.isValidName(string))
			return null;
		
		long encodedName = FunctionNameEncoder.encodeName(string);
		int length = string.getLength();
		
		// binarySearch needs the row in ascending order of encoded name, and the row follows the
		// sorted group order; a negative index means the name is absent.
		int index = Arrays.binarySearch(funcsEncNamesByLength[length], encodedName);
		return (index >= 0)?
					funcsGroupsByNameLength[length][index].lookupFunction(types, paramsCount):
					null;
	}
}
