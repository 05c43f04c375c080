/*
 * Checks RawString's string behaviour (storage identity, range accessors, toString, equals,
 * compareTo, hashCode and both find overloads) against java.lang.String. Fixtures come from
 * TestRawString's static generators: sample Strings, sample RawStrings, and groups of RawString
 * variants built from one text. Most tests loop over every ordered pair or triple of samples. They
 * compare each RawString result with the String result for the same text, or check contract rules
 * such as consistency, transitivity and agreement of hashCode and compareTo with equals. Find
 * tests sweep every start position from 0 to getLength() inclusive and expect
 * IllegalArgumentException just outside that range.
 */
package pl.talbetec.wyjec.utils;

import junit.framework.TestCase;

public final class TestReadableRawString extends TestCase {

	/**
	 * Collapses a comparison result to -1, 0 or 1, so tests compare only the sign; e.g.
	 * "a".compareTo("c") gives -2 while a RawString may return -1, and both map to -1.
	 */
	private int sgn(int value) {
		if (value > 0)
			return 1;
		else if (value < 0)
			return -1;
		else
			return 0;
	}

	/**
	 * assertSame checks identity, not content: getStorage must hand back the very array given to
	 * the constructor or to set, not a copy of it.
	 */
	public void testGetStorage() { // method and constructor
		char[] bufA = TestRawString.generateSampleString().toCharArray();
		char[] bufB = TestRawString.generateSampleString().toCharArray();

		RawString rstr = new RawString(bufA);
		assertSame(rstr.getStorage(), bufA);

		rstr.set(bufB);
		assertSame(rstr.getStorage(), bufB);
	}

	public void testGetPositionsAndLength() {
		String str = TestRawString.generateSampleString();

		RawString rstr = new RawString(str);

		// Visits every range, empty and full ones included, with 0 <= startPos <= endPos <=
		// length; a length-3 text would give 10 (startPos, endPos) pairs.
		for (int startPos = 0; startPos <= str.length(); startPos++) {
			for (int endPos = startPos; endPos <= str.length(); endPos++) {
				// setRange takes a start and a length, not an end, so getEndPos is expected to
				// return startPos plus that length.
				rstr.setRange(startPos, endPos - startPos);

				assertEquals(rstr.getStartPos(), startPos); // getStartPos()
				assertEquals(rstr.getEndPos(), endPos); // getEndPos()
				assertEquals(rstr.getLength(), endPos - startPos); // getLength()
			}
		}
	}

	public void testToString() {
		String[] strings = TestRawString.generateSampleStrings();

		for (int si = 0; si < strings.length; si++) {
			String str = strings[si];

			for (int startPos = 0; startPos <= str.length(); startPos++) {
				// Capping lenth at str.length() - startPos keeps startPos + lenth inside the
				// string, so substring below never throws; zero-length windows at every position,
				// the end included, are tested.
				for (int lenth = 0; lenth <= str.length() - startPos; lenth++) {
					RawString rstr = new RawString(str.toCharArray(), startPos,
							lenth);

					// The third constructor argument is a length, so the expected text ends at
					// startPos + lenth; e.g. startPos 2, lenth 3 expects substring(2, 5).
					assertEquals(rstr.toString(),
							str.substring(startPos, startPos + lenth));
				}
			}
		}
	}

	public void testEqualsReadableRawString() {
		String[] strings = TestRawString.generateSampleStrings();

		for (int si = 0; si < strings.length; si++) {
			for (int sj = 0; sj < strings.length; sj++) {
				String strA = strings[si];
				String strB = strings[sj];

				RawString rstrA = new RawString(strA);
				RawString rstrB = new RawString(strB);

				// Every ordered pair is compared, including each string with itself, so equals
				// must agree with String.equals both ways.
				assertEquals(strA.equals(strB), rstrA.equals(rstrB));
			}
		}
	}

	public void testEqualsReadableRawStringRelationProperties() {

		RawString[] rawStrings = TestRawString.generateSampleRawStrings();

		// not equal to null
		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			RawString rstr = rawStrings[rsi];

			assertFalse(rstr.equals(null));
		}

		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			RawString rstrA = rawStrings[rsi];

			for (int rsj = 0; rsj < rawStrings.length; rsj++) {
				RawString rstrB = rawStrings[rsj];

				// consistence
				assertEquals(rstrA.equals(rstrB), rstrA.equals(rstrB));

				// reflexive
				if (rstrA == rstrB)
					assertTrue(rstrA.equals(rstrB));

				// transitivity
				for (int rsk = 0; rsk < rawStrings.length; rsk++) {
					RawString rstrC = rawStrings[rsk];

					if (rstrA.equals(rstrB) && rstrB.equals(rstrC))
						assertTrue(rstrA.equals(rstrC));
				}
			}
		}

	}

	/**
	 * Declaring the values as Object makes the call resolve to equals(Object), whatever more
	 * specific overloads RawString may declare.
	 */
	public void testEqualsObject() {
		String[] strings = TestRawString.generateSampleStrings();

		for (int si = 0; si < strings.length; si++) {
			for (int sj = 0; sj < strings.length; sj++) {
				String strA = strings[si];
				String strB = strings[sj];

				Object rstrA = new RawString(strA);
				Object rstrB = new RawString(strB);

				assertEquals(strA.equals(strB), rstrA.equals(rstrB));
			}
		}
	}

	public void testEqualsObjectRelationProperties() {

		Object[] rawStrings = TestRawString.generateSampleRawStrings();

		// not equal to null
		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			Object rstr = rawStrings[rsi];

			assertFalse(rstr.equals(null));
		}

		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			Object rstrA = rawStrings[rsi];

			for (int rsj = 0; rsj < rawStrings.length; rsj++) {
				Object rstrB = rawStrings[rsj];

				// consistence
				assertEquals(rstrA.equals(rstrB), rstrA.equals(rstrB));

				// reflexive
				if (rstrA == rstrB)
					assertTrue(rstrA.equals(rstrB));

				// transitivity
				for (int rsk = 0; rsk < rawStrings.length; rsk++) {
					Object rstrC = rawStrings[rsk];

					if (rstrA.equals(rstrB) && rstrB.equals(rstrC))
						assertTrue(rstrA.equals(rstrC));
				}
			}
		}

	}

	public void testEqualsObjectNotReadableRawString() {

		// The empty String and arrays of RawString and ReadableRawString are included, so equals
		// must reject by type even when content is empty or the element type matches.
		Object[] objects = new Object[] { "", new Object(), new RawString[0],
				new ReadableRawString[0] };

		for (int oi = 0; oi < objects.length; oi++) {
			Object o = objects[oi];

			Object[] rawStrings = TestRawString.generateSampleRawStrings();

			for (int rsi = 0; rsi < rawStrings.length; rsi++) {
				Object rstr = rawStrings[rsi];

				// equals object that is not a ReadableRawString should always
				// return false
				assertFalse(rstr.equals(o));
			}
		}
	}

	public void testCompareToReadableRawString() {
		String[] strings = TestRawString.generateSampleStrings();

		for (int si = 0; si < strings.length; si++) {
			for (int sj = 0; sj < strings.length; sj++) {
				String strA = strings[si];
				String strB = strings[sj];

				RawString rstrA = new RawString(strA);
				RawString rstrB = new RawString(strB);

				// Only signs are compared, because RawString need not return the same magnitude as
				// String.compareTo.
				assertEquals(sgn(strA.compareTo(strB)),
						sgn(rstrA.compareTo(rstrB)));
			}
		}
	}

	public void testCompareToReadableRawStringRelationProperties() {

		RawString[] rawStrings = TestRawString.generateSampleRawStrings();

		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			RawString rstrA = rawStrings[rsi];

			for (int rsj = 0; rsj < rawStrings.length; rsj++) {
				RawString rstrB = rawStrings[rsj];

				// consistence
				assertEquals(sgn(rstrA.compareTo(rstrB)),
						sgn(rstrA.compareTo(rstrB)));

				// transitivity
				for (int rsk = 0; rsk < rawStrings.length; rsk++) {
					RawString rstrC = rawStrings[rsk];

					// 1)
					if (sgn(rstrA.compareTo(rstrB)) == sgn(rstrB
							.compareTo(rstrC))) {
						assertEquals(sgn(rstrA.compareTo(rstrC)),
								sgn(rstrA.compareTo(rstrB)));
					}

					// 2)
					if (rstrA.compareTo(rstrB) == 0) {
						assertEquals(sgn(rstrA.compareTo(rstrC)),
								sgn(rstrB.compareTo(rstrC)));
					}
				}
			}
		}
	}

	public void testCompareToObject() {
		String[] strings = TestRawString.generateSampleStrings();

		for (int si = 0; si < strings.length; si++) {
			for (int sj = 0; sj < strings.length; sj++) {
				String strA = strings[si];
				String strB = strings[sj];

				// Raw Comparable makes the call bind to compareTo(Object) as an unchecked call.
				Comparable rstrA = new RawString(strA);
				Comparable rstrB = new RawString(strB);

				assertEquals(sgn(strA.compareTo(strB)),
						sgn(rstrA.compareTo(rstrB)));
			}
		}
	}

	public void testCompareToObjectRelationProperties() {

		Comparable[] rawStrings = TestRawString.generateSampleRawStrings();

		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			Comparable rstrA = rawStrings[rsi];

			for (int rsj = 0; rsj < rawStrings.length; rsj++) {
				Comparable rstrB = rawStrings[rsj];

				// consistence
				assertEquals(sgn(rstrA.compareTo(rstrB)),
						sgn(rstrA.compareTo(rstrB)));

				// transitivity
				for (int rsk = 0; rsk < rawStrings.length; rsk++) {
					Comparable rstrC = rawStrings[rsk];

					// 1)
					if (sgn(rstrA.compareTo(rstrB)) == sgn(rstrB
							.compareTo(rstrC))) {
						assertEquals(sgn(rstrA.compareTo(rstrC)),
								sgn(rstrA.compareTo(rstrB)));
					}

					// 2)
					if (rstrA.compareTo(rstrB) == 0) {
						assertEquals(sgn(rstrA.compareTo(rstrC)),
								sgn(rstrB.compareTo(rstrC)));
					}
				}
			}
		}
	}

	public void testCompareToObjectNotReadableRawString() {

		Object[] objects = new Object[] { "", new Object(), new RawString[0],
				new ReadableRawString[0] };

		for (int oi = 0; oi < objects.length; oi++) {
			Object o = objects[oi];

			Comparable[] rawStrings = TestRawString.generateSampleRawStrings();

			for (int rsi = 0; rsi < rawStrings.length; rsi++) {
				Comparable rstr = rawStrings[rsi];

				// compareTo with an object that is not a ReadableRawString
				// should throw ClassCastException
				try {
					// fail() is reached only if compareTo returns normally; a ClassCastException
					// skips it and counts as a pass.
					rstr.compareTo(o);
					fail();
				} catch (ClassCastException e) {
					// ok
				}
			}
		}
	}

	/**
	 * buildRawStringVariants yields several RawStrings for one text. Their hash codes must all
	 * match, so the hash may depend only on the text and not on how each variant was built.
	 */
	public void testHashCodeAllEqual() {
		String[] strings = TestRawString.generateSampleStrings();

		for (int si = 0; si < strings.length; si++) {
			String str = strings[si];

			RawString[] rawStrings = TestRawString.buildRawStringVariants(str);

			for (int rsi = 0; rsi < rawStrings.length; rsi++) {
				for (int rsj = 0; rsj < rawStrings.length; rsj++) {
					RawString rstrA = rawStrings[rsi];
					RawString rstrB = rawStrings[rsj];

					// All pairs, including a variant with itself, are checked.
					assertEquals(rstrA.hashCode(), rstrB.hashCode());
				}
			}
		}
	}

	public void testHashCodeWithEqualsReadableRawString() {

		RawString[] rawStrings = TestRawString.generateSampleRawStrings();

		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			for (int rsj = 0; rsj < rawStrings.length; rsj++) {
				RawString rstrA = rawStrings[rsi];
				RawString rstrB = rawStrings[rsj];

				// consistence
				if (rstrA.equals(rstrB)) {
					// Only equal pairs constrain the hash; unequal pairs may share a hash.
					assertEquals(rstrA.hashCode(), rstrB.hashCode());
				}
			}
		}
	}

	public void testHashCodeWithEqualsObject() {

		Comparable[] rawStrings = TestRawString.generateSampleRawStrings();

		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			for (int rsj = 0; rsj < rawStrings.length; rsj++) {
				Object rstrA = rawStrings[rsi];
				Object rstrB = rawStrings[rsj];

				// consistence
				if (rstrA.equals(rstrB)) {
					assertEquals(rstrA.hashCode(), rstrB.hashCode());
				}
			}
		}
	}

	public void testCompareToWithEqualsReadableRawString() {

		RawString[] rawStrings = TestRawString.generateSampleRawStrings();

		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			for (int rsj = 0; rsj < rawStrings.length; rsj++) {
				RawString rstrA = rawStrings[rsi];
				RawString rstrB = rawStrings[rsj];

				// compareTo returning 0 must coincide exactly with equals for every pair.
				assertEquals(rstrA.equals(rstrB), rstrA.compareTo(rstrB) == 0);
			}
		}
	}

	public void testCompareToWithEqualsObject() {

		Comparable[] rawStrings = TestRawString.generateSampleRawStrings();

		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			for (int rsj = 0; rsj < rawStrings.length; rsj++) {
				Comparable rstrA = rawStrings[rsi];
				Comparable rstrB = rawStrings[rsj];

				assertEquals(rstrA.equals(rstrB), rstrA.compareTo(rstrB) == 0);
			}
		}
	}

	/**
	 * Covers matches at the start, middle, end and the whole text, plus near misses and a needle
	 * longer than the text, for which indexOf gives -1.
	 */
	public void testFind() {

		checkFindWithSubstringAndIndex("AbcDefGhi", "D");
		checkFindWithSubstringAndIndex("AbcDefGhi", "Df");
		checkFindWithSubstringAndIndex("AbcDefGhi", "Abc");
		checkFindWithSubstringAndIndex("AbcDefGhi", "AbD");
		checkFindWithSubstringAndIndex("AbcDefGhi", "Def");
		checkFindWithSubstringAndIndex("AbcDefGhi", "DeG");
		checkFindWithSubstringAndIndex("AbcDefGhi", "Ghi");
		checkFindWithSubstringAndIndex("AbcDefGhi", "GhJ");
		checkFindWithSubstringAndIndex("AbcDefGhi", "GhiJ");
		checkFindWithSubstringAndIndex("AbcDefGhi", "AbcDefGhi");
		checkFindWithSubstringAndIndex("AbcDefGhi", "AbcDefGhiJ");
	}

	private void checkFindWithSubstringAndIndex(String str, String subStr) {

		// subIndex is -1 when subStr is absent; then findStartPos <= subIndex never holds and
		// every expected result is -1.
		int subIndex = str.indexOf(subStr);

		RawString[] rawStringVariants = TestRawString.buildRawStringVariants(str);
		RawString[] rawSubStringVariants = TestRawString.buildRawStringVariants(subStr);

		for (int rsi = 0; rsi < rawStringVariants.length; rsi++) {
			RawString rstr = rawStringVariants[rsi];

			for (int rssi = 0; rssi < rawSubStringVariants.length; rssi++) {
				RawString rSubStr = rawSubStringVariants[rssi];

				// Every variant of the haystack is checked against the same String.indexOf value,
				// so find must report positions the same way for each variant. Start positions run
				// up to getLength() inclusive, the last legal value.
				for (int findStartPos = 0; findStartPos <= rstr.getLength(); findStartPos++) {
					int idx = rstr.find(rSubStr, findStartPos);

					// "AbcDefGhi" has no repeated letters, so each needle occurs at most once and
					// any start past that match must give -1; e.g. for "Def", subIndex is 3,
					// starts 0 to 3 expect 3, and starts 4 to 9 expect -1.
					if (findStartPos <= subIndex)
						assertEquals(idx, subIndex);
					else
						assertEquals(idx, -1);
				}

			}
		}
	}

	/**
	 * An empty needle must be found at exactly the start position given, for every start from 0
	 * through getLength().
	 */
	public void testFindEmpty() {
		RawString[] rawStrings = TestRawString.generateSampleRawStrings();
		RawString[] rawSubStringVariants = TestRawString.buildRawStringVariants("");

		for (int rsi = 0; rsi < rawStrings.length; rsi++) {
			RawString rstr = rawStrings[rsi];

			for (int rssi = 0; rssi < rawSubStringVariants.length; rssi++) {
				RawString rSubStr = rawSubStringVariants[rssi];

				for (int i = 0; i <= rstr.getLength(); i++)
					assertEquals(rstr.find(rSubStr, i), i);
			}
		}
	}

	public void testFindInvalidArgs() {
		RawString[] rawStrings = TestRawString.generateSampleRawStrings();
		RawString[] rawSubStringVariants = TestRawString.buildRawStringVariants("abc");

		for (int rssi = 0; rssi < rawSubStringVariants.length; rssi++) {
			RawString rSubStr = rawSubStringVariants[rssi];

			for (int rsi = 0; rsi < rawStrings.length; rsi++) {
				RawString rstr = rawStrings[rsi];

				try {
					// -1 lies just below the valid range 0..getLength().
					rstr.find(rSubStr, -1);
					fail();
				} catch (IllegalArgumentException e) { // ok
				}

				try {
					// getLength() + 1 lies just past the last legal start, which testFindEmpty
					// shows is getLength() itself.
					rstr.find(rSubStr, rstr.getLength() + 1);
					fail();
				} catch (IllegalArgumentException e) { // ok
				}
			}
		}
	}

	private void checkFindWithCharAndIndex(String str, char ch) {

		// chIndex is -1 when ch is absent, so every start position then expects -1.
		int chIndex = str.indexOf(ch);

		RawString[] rawStringVariants = TestRawString.buildRawStringVariants(str);

		for (int rsi = 0; rsi < rawStringVariants.length; rsi++) {
			RawString rstr = rawStringVariants[rsi];

			for (int findStartPos = 0; findStartPos <= rstr.getLength(); findStartPos++) {
				int idx = rstr.find(ch, findStartPos);

				if (findStartPos <= chIndex)
					assertEquals(idx, chIndex);
				else
					assertEquals(idx, -1);
			}

		}
	}

	public void testFindChar() {

		checkFindWithCharAndIndex("AbcDefGhi", 'A');
		checkFindWithCharAndIndex("AbcDefGhi", 'b');
		checkFindWithCharAndIndex("AbcDefGhi", 'c');
		checkFindWithCharAndIndex("AbcDefGhi", 'G');
		checkFindWithCharAndIndex("AbcDefGhi", 'h');
		checkFindWithCharAndIndex("AbcDefGhi", 'i');
		// With an empty text only start 0 is tried, and find must return -1.
		checkFindWithCharAndIndex("", 'x');
		checkFindWithCharAndIndex("", ' ');
	}

	public void testFindCharInvalidArgs() {
		RawString[] rawStrings = TestRawString.generateSampleRawStrings();

		for (int rsi = 0; rsi < rawStrings.length; rsi++) {

			RawString rstr = rawStrings[rsi];

			try {
				rstr.find(' ', -1);
				fail();
			} catch (IllegalArgumentException e) { // ok
			}

			try {
				// The same bounds hold for the char overload as for the substring overload.
				rstr.find(' ', rstr.getLength() + 1);
				fail();
			} catch (IllegalArgumentException e) { // ok
			}
		}
	}

}
