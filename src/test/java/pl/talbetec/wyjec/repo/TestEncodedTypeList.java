/*
 * Checks how EncodedTypeList encodes and matches parameter type lists, partly through hand-written
 * cases and partly by exhaustive comparison against BaseTestFunction.checkParametersTypesMatch as
 * the reference. The generators build every sequence of real types up to a length bound and
 * prepend a fixed prefix. For declarations, they pair each required sequence with every type from
 * TestType.getAllTypes as the optional type. Each declaration is encoded with its optional type
 * and each actual list with Type.NONE, and the encoded match must equal the reference result.
 * VARYING_TYPES_COUNT sets both the sequence length bound and, in the long test, the prefix
 * length.
 */
package pl.talbetec.wyjec.repo;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import junit.framework.TestCase;

import pl.talbetec.wyjec.core.BaseTestFunction;
import pl.talbetec.wyjec.core.TestType;
import pl.talbetec.wyjec.core.Type;

public final class TestEncodedTypeList extends TestCase {

	/**
	 * testLongParamsList allocates a prefix of 9 minus VARYING_TYPES_COUNT types, so this keeps
	 * that prefix at least one long; with 4 it is 5.
	 */
	public void testSupportedParamsCount() {
		assertTrue(9 > VARYING_TYPES_COUNT);
	}

	/**
	 * The cases expect an optional BOOLEAN to accept zero or one boolean but not an integer, a
	 * missing required type to fail, repeated optional INTEGERs to pass, and a trailing DATE after
	 * the optionals to fail.
	 */
	public void testIsTypeListMatchingSimple() {
		assertTrue(
			EncodedTypeList.isTypeListMatching(
				encodeTypeList(new Type[0], Type.BOOLEAN),
				encodeTypeList(new Type[0], Type.NONE)));

		assertTrue(
			EncodedTypeList.isTypeListMatching(
				encodeTypeList(new Type[0], Type.BOOLEAN),
				encodeTypeList(new Type[] { Type.BOOLEAN }, Type.NONE)));

		assertFalse(
			EncodedTypeList.isTypeListMatching(
				encodeTypeList(new Type[0], Type.BOOLEAN),
				encodeTypeList(new Type[] { Type.INTEGER }, Type.NONE)));

		assertFalse(
			EncodedTypeList.isTypeListMatching(
				encodeTypeList(new Type[] { Type.DATE, Type.FLOAT, Type.BOOLEAN }, Type.INTEGER),
				encodeTypeList(new Type[] { Type.DATE, Type.FLOAT }, Type.NONE)));

		assertTrue(
			EncodedTypeList.isTypeListMatching(
				encodeTypeList(new Type[] { Type.DATE, Type.FLOAT, Type.BOOLEAN }, Type.INTEGER),
				encodeTypeList(new Type[] { Type.DATE, Type.FLOAT, Type.BOOLEAN }, Type.NONE)));

		assertTrue(
			EncodedTypeList.isTypeListMatching(
				encodeTypeList(new Type[] { Type.DATE, Type.FLOAT, Type.BOOLEAN }, Type.INTEGER),
				encodeTypeList(
					new Type[] { Type.DATE, Type.FLOAT, Type.BOOLEAN, Type.INTEGER, Type.INTEGER },
					Type.NONE)));

		assertFalse(
			EncodedTypeList.isTypeListMatching(
				encodeTypeList(new Type[] { Type.DATE, Type.FLOAT, Type.BOOLEAN }, Type.INTEGER),
				encodeTypeList(
					new Type[] { Type.DATE, Type.FLOAT, Type.BOOLEAN, Type.INTEGER, Type.DATE },
					Type.NONE)));
	}

	/**
	 * The count argument is expected to limit encoding to the first count entries: at count 1,
	 * {INTEGER, DATE} declares only INTEGER, so INTEGER, BOOLEAN matches through the optional
	 * BOOLEAN, while at count 2 the DATE is required and the same actual list fails.
	 */
	public void testIsTypeListMatchingPartialArray() {
		assertTrue(
			EncodedTypeList.isTypeListMatching(
				// declared
				EncodedTypeList.encodeTypeList(new Type[] { Type.INTEGER, Type.BOOLEAN }, 0, Type.BOOLEAN),
				// actual
				encodeTypeList(new Type[] {}, Type.NONE)
			)
		);

		assertFalse(
			EncodedTypeList.isTypeListMatching(
				// declared
				EncodedTypeList.encodeTypeList(new Type[] { Type.INTEGER, Type.DATE }, 2, Type.BOOLEAN),
				// actual
				encodeTypeList(new Type[] { Type.INTEGER, Type.BOOLEAN }, Type.NONE)
			)
		);

		assertTrue(
			EncodedTypeList.isTypeListMatching(
				// declared
				EncodedTypeList.encodeTypeList(new Type[] { Type.INTEGER, Type.DATE }, 1, Type.BOOLEAN),
				// actual
				encodeTypeList(new Type[] { Type.INTEGER, Type.BOOLEAN }, Type.NONE)
			)
		);

		// Here the actual list is also cut to two entries, so FLOAT is ignored and INTEGER, DATE
		// matches exactly.
		assertTrue(
			EncodedTypeList.isTypeListMatching(
				// declared
				EncodedTypeList.encodeTypeList(new Type[] { Type.INTEGER, Type.DATE }, 2, Type.BOOLEAN),
				// actual
				EncodedTypeList.encodeTypeList(new Type[] { Type.INTEGER, Type.DATE, Type.FLOAT }, 2, Type.NONE)
			)
		);

	}

	public void testFindMatchingTypeListSimple() {
	}

	public void testShortParamsList() {
		// With an empty prefix, declarations and actual lists range over lengths 0 to
		// VARYING_TYPES_COUNT minus 1, which covers the empty and very short cases.
		TypesDeclaration[] typesDeclarationVariations = generateTypesDeclarationVariations(new Type[0],
			VARYING_TYPES_COUNT);
		Type[][] actualTypesVariations = generateActualTypesVariations(new Type[0],
			VARYING_TYPES_COUNT);

		for (int i = 0; i < typesDeclarationVariations.length; i++) {
			TypesDeclaration typesDeclaration = typesDeclarationVariations[i];
			long encDeclTypes = encodeTypeList(typesDeclaration.getRequiredTypes(),
				typesDeclaration.getOptionalType());

			for (int j = 0; j < actualTypesVariations.length; j++) {
				Type[] actualTypes = actualTypesVariations[j];

				long encActTypes = encodeTypeList(actualTypes, Type.NONE);

				boolean typesMatch = BaseTestFunction.checkParametersTypesMatch(
					typesDeclaration.getRequiredTypes(),
					typesDeclaration.getOptionalType(),
					actualTypes);

				assertEquals(
					EncodedTypeList.isTypeListMatching(encDeclTypes, encActTypes),
					typesMatch);
			}
		}
	}

	public void testLongParamsList() {
		Type[] allRealTypes = TestType.getAllRealTypes();
		Type[] prefixTypes = new Type[9 - VARYING_TYPES_COUNT];

		// Each real type in turn fills the whole prefix, so with the count at 4, lists reach 5
		// plus up to 3 generated types, 8 in all.
		for (int i = 0; i < allRealTypes.length; i++) {
			Arrays.fill(prefixTypes, allRealTypes[i]);

			TypesDeclaration[] typesDeclarationVariations = generateTypesDeclarationVariations(
				prefixTypes,
				VARYING_TYPES_COUNT);
			Type[][] actualTypesVariations = generateActualTypesVariations(prefixTypes,
				VARYING_TYPES_COUNT);

			for (int j = 0; j < typesDeclarationVariations.length; j++) {
				TypesDeclaration typesDeclaration = typesDeclarationVariations[j];
				long encDeclTypes = encodeTypeList(typesDeclaration.getRequiredTypes(),
					typesDeclaration.getOptionalType());

				for (int k = 0; k < actualTypesVariations.length; k++) {
					Type[] actualTypes = actualTypesVariations[k];
					long encActTypes = encodeTypeList(actualTypes, Type.NONE);

					boolean typesMatch = BaseTestFunction.checkParametersTypesMatch(
						typesDeclaration.getRequiredTypes(),
						typesDeclaration.getOptionalType(),
						actualTypes);

					assertEquals(
						EncodedTypeList.isTypeListMatching(encDeclTypes, encActTypes),
						typesMatch);
				}
			}
		}
	}

	/**
	 * The generated sets grow as a power of the real-type count with this value, so raising it
	 * multiplies the run time of both exhaustive tests.
	 */
	private static int VARYING_TYPES_COUNT = 4;

	/**
	 * Encodes the whole array, passing its full length as the count.
	 */
	private long encodeTypeList(Type[] types, Type extType) {
		return EncodedTypeList.encodeTypeList(types, types.length, extType);
	}

	// --- variations generator for tests ---

	private Type[][] generateActualTypesVariations(
			Type[] baseActualTypes,
			int maxExtraActualTypes) {
		List actualTypesVariations = new LinkedList();

		Type[][] extraTypesSequences = generateTypesSequenceVariations(maxExtraActualTypes);
		for (int i = 0; i < extraTypesSequences.length; i++) {
			Type[] extraTypes = extraTypesSequences[i];
			Type[] actualTypes = new Type[baseActualTypes.length + extraTypes.length];

			System.arraycopy(baseActualTypes, 0, actualTypes, 0, baseActualTypes.length);
			System.arraycopy(
				extraTypes,
				0,
				actualTypes,
				baseActualTypes.length,
				extraTypes.length);

			actualTypesVariations.add(actualTypes);
		}

		// The typed array argument makes toArray return a Type[][], which the raw List alone could
		// not give.
		return (Type[][]) actualTypesVariations.toArray(new Type[0][]);
	}

	private TypesDeclaration[] generateTypesDeclarationVariations(
			Type[] baseRequiredTypes,
			int maxExtraRequiredTypes) {
		List typesDeclarations = new LinkedList();

		Type[][] extraTypesSequences = generateTypesSequenceVariations(maxExtraRequiredTypes);
		Type[] allTypes = TestType.getAllTypes();

		for (int i = 0; i < extraTypesSequences.length; i++) {
			Type[] extraTypes = extraTypesSequences[i];
			Type[] requiredTypes = new Type[baseRequiredTypes.length + extraTypes.length];

			System.arraycopy(baseRequiredTypes, 0, requiredTypes, 0, baseRequiredTypes.length);
			System.arraycopy(
				extraTypes,
				0,
				requiredTypes,
				baseRequiredTypes.length,
				extraTypes.length);

			// Every required sequence is repeated once per optional type, so the number of
			// declarations is the sequence count times the length of getAllTypes.
			for (int j = 0; j < allTypes.length; j++) {
				Type optionalType = allTypes[j];
				typesDeclarations.add(new TypesDeclaration(requiredTypes, optionalType));
			}
		}

		return (TypesDeclaration[]) typesDeclarations.toArray(new TypesDeclaration[0]);
	}

	private Type[][] generateTypesSequenceVariations(int maxTypesCount) {
		List typesSequenceVariations = new LinkedList();

		Type[] allRealTypes = TestType.getAllRealTypes();
		// The bound is exclusive: maxTypesCount 4 yields sequences of length 0, 1, 2 and 3,
		// including one empty sequence.
		for (int typesCount = 0; typesCount < maxTypesCount; typesCount++)
			typesSequenceVariations.addAll(generateVariations(allRealTypes, new Type[typesCount]));

		return (Type[][]) typesSequenceVariations.toArray(new Type[0][]);
	}

	private List generateVariations(Object[] elements, Object[] selectionArray) {
		List variations = new LinkedList();

		// Each variation is one number counted in base elements.length; a zero-length selection
		// gives pow(n, 0) = 1, which is the single empty variation.
		int variationsCount = (int) Math.pow(elements.length, selectionArray.length);
		for (int i = 0; i < variationsCount; i++) {
			int index = i;

			// Cloning keeps the runtime array type of selectionArray, so passing a Type[] produces
			// Type[] variations, and the later toArray into Type[][] can hold them.
			Object[] variation = (Object[]) selectionArray.clone();
			for (int j = 0; j < selectionArray.length; j++) {
				// Digits are read from least significant upward: with 3 elements and length 2, i =
				// 5 gives elements[2] then, after index becomes 1, elements[1].
				variation[j] = elements[index % elements.length];
				index /= elements.length;
			}

			variations.add(variation);
		}

		return variations;
	}

}
