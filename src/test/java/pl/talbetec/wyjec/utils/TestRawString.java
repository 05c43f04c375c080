/*
 * JUnit 3 tests for RawString, a window (start position and length) over a char array whose
 * storage past the window's end is reported as free space. Static helpers build a fixed set of 161
 * sample RawStrings: every range of four short texts, plus copies of each text padded with
 * different characters. Most tests apply one operation to each sample and compare toString with
 * the same operation done on a plain String. Tests whose calls succeed and change the samples
 * build a fresh set on each loop pass. After each successful call, verifyRawStringConsistency
 * checks the length, end position and free-space relations.
 */
package pl.talbetec.wyjec.utils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import junit.framework.TestCase;

/**
 * JUnit 3 naming rules apply: TestCase runs each public void method whose name starts with test.
 */
public final class TestRawString extends TestCase {

    /**
     * Builds storage of leftPad + text + rightPad characters, with all padding set to padChar, and
     * returns a RawString over only the text. For example "ab" with leftPad 1, rightPad 2 and ' '
     * gives storage " ab  " of length 5, start 1 and length 2, so end 3 and, by the consistency
     * rule, free space 2.
     */
    public static RawString buildRawStringVariant(final String str, final int leftPad, final int rightPad,
            final char padChar) {
        final char[] chars = new char[leftPad + str.length() + rightPad];
        // Filling the whole array first puts padChar in both pad regions; getChars then overwrites
        // only the middle.
        Arrays.fill(chars, padChar);
        str.getChars(0, str.length(), chars, leftPad);
        return new RawString(chars, leftPad, str.length());
    }

    /**
     * Returns the plain RawString(str) first, then one padded variant for each combination of left
     * pad, right pad and pad character, all with the same visible text. A non-empty string gives 1
     * + 3 × 3 × 4 = 37 entries and the empty string 1 + 3 × 3 × 2 = 19. For the empty string the
     * pad list {0, 1, 0} repeats 0, so several of its variants are identical.
     */
    public static RawString[] buildRawStringVariants(final String str) {
        final List<RawString> rstrings = new LinkedList<RawString>();
        // Unpadded form: testCreateFromString requires its storage to be exactly the text, so it
        // has no free space.
        rstrings.add(new RawString(str));

        final char[] padChars;
        // The first and last characters exist only for a non-empty string; charAt(0) on "" would
        // throw StringIndexOutOfBoundsException.
        if (str.length() > 0) {
            padChars = new char[] { 0, ' ', str.charAt(0), str.charAt(str.length() - 1) };
        } else {
            padChars = new char[] { 0, ' ' };
        }
        // The right pad becomes the variant's free space, so "lizak" yields variants with 0, 1 and
        // 5 free characters.
        final int[] pads = new int[] { 0, 1, str.length() };

        for (int li = 0; li < pads.length; li++) {
            for (int ri = 0; ri < pads.length; ri++) {
                for (int pi = 0; pi < padChars.length; pi++) {
                    rstrings.add(buildRawStringVariant(str, pads[li], pads[ri], padChars[pi]));
                }
            }
        }

        return rstrings.toArray(new RawString[0]);
    }

    /**
     * Concatenates buildRawStringVariants for each input in order: 37 entries per non-empty string
     * and 19 per empty one.
     */
    public static RawString[] buildRawStringsVariants(final String[] strings) {
        final List<RawString> allRawStrings = new LinkedList<RawString>();
        for (int i = 0; i < strings.length; i++) {
            final RawString[] rstrings = buildRawStringVariants(strings[i]);
            for (int j = 0; j < rstrings.length; j++) {
                allRawStrings.add(rstrings[j]);
            }
        }
        return allRawStrings.toArray(new RawString[0]);
    }

    /**
     * Four sample texts of length 0, 1, 2 and 5. They serve both as sources for samples and as
     * text to set or append.
     */
    static String[] generateSampleStrings() {
        return new String[] { "", "x", "ab", "lizak" };
    }

    /**
     * A single five-character text, used where a test sweeps every start and end position of one
     * buffer.
     */
    static String generateSampleString() {
        return "napis";
    }

    /**
     * Builds new instances on every call, so callers that mutate the samples can get unshared ones
     * again. A text of length n contributes (n + 1)(n + 2) / 2 ranges plus its variants: 20
     * entries for "", 40 for "x", 43 for "ab" and 58 for "lizak", 161 in all.
     */
    static RawString[] generateSampleRawStrings() {
        final String[] strings = generateSampleStrings();
        final List<RawString> rawStrings = new LinkedList<RawString>();
        for (int si = 0; si < strings.length; si++) {
            final String str = strings[si];
            for (int startPos = 0; startPos <= str.length(); startPos++) {
                for (int length = 0; length <= (str.length() - startPos); length++) {
                    // Each range gets its own copy of the text, so its free space is n - startPos
                    // - length. For "ab" with start 0 and length 1 the free space is 1; a range
                    // ending at n has none.
                    rawStrings.add(new RawString(str.toCharArray(), startPos, length));
                }
            }
            final RawString[] extraRawStrings = buildRawStringVariants(str);
            for (int i = 0; i < extraRawStrings.length; i++) {
                rawStrings.add(extraRawStrings[i]);
            }
        }
        return rawStrings.toArray(new RawString[0]);
    }

    /**
     * Checks the relations a RawString must keep after a successful operation: length equals end
     * minus start, free space is the storage beyond the end, and toString yields exactly length
     * characters. For storage of 5 with start 1 and length 2, end must be 3 and free space 2.
     */
    private void verifyRawStringConsistency(final RawString rstr) {
        assertEquals(rstr.getLength(), rstr.getEndPos() - rstr.getStartPos());
        assertEquals(rstr.getFreeSpace(), rstr.getStorage().length - rstr.getEndPos());
        assertEquals(rstr.toString().length(), rstr.getLength());
    }

    /**
     * A RawString built from a String must hold exactly that text with no spare room: its storage
     * length equals the string length.
     */
    public void testCreateFromString() {
        final String[] strings = generateSampleStrings();
        for (int si = 0; si < strings.length; si++) {
            final String str = strings[si];
            final RawString rstr = new RawString(str);
            assertEquals(rstr.toString(), str);
            assertEquals(rstr.getStorage().length, str.length());
            verifyRawStringConsistency(rstr);
        }
    }

    /**
     * The no-argument constructor must give an empty string over zero-length storage.
     */
    public void testCreateDefault() {
        final RawString rstr = new RawString();
        assertEquals(rstr.toString(), "");
        assertEquals(rstr.getStorage().length, 0);
        verifyRawStringConsistency(rstr);
    }

    /**
     * new RawString(i) must reserve i characters of storage and start empty at position 0. Its
     * free space is therefore i.
     */
    public void testCreateWithSize() {
        for (int i = 0; i < 10; i++) {
            final RawString rstr = new RawString(i);
            assertEquals(rstr.toString(), "");
            assertEquals(rstr.getStorage().length, i);
            assertEquals(rstr.getStartPos(), 0);
            verifyRawStringConsistency(rstr);
        }
    }

    /**
     * Sizes -1 to -9 must all be rejected. The empty catch accepts the expected exception, and
     * fail is reached only if the constructor returns normally.
     */
    public void testCreateWithSizeNegative() {
        for (int i = 1; i < 10; i++) {
            try {
                new RawString(-i);
                fail();
            } catch (final IllegalArgumentException ex) {
            }
        }
    }

    /**
     * Wrapping an array must not copy it: assertSame requires the given array itself as storage,
     * and toString must show the whole array.
     */
    public void testCreateFromArray() {
        final String[] strings = generateSampleStrings();
        for (int si = 0; si < strings.length; si++) {
            final char[] buf = strings[si].toCharArray();
            final RawString rstr = new RawString(buf);
            assertEquals(rstr.toString(), new String(buf));
            assertSame(rstr.getStorage(), buf);
            verifyRawStringConsistency(rstr);
        }
    }

    /**
     * Sweeps every valid (startPos, length) over "napis", including empty ranges and the empty
     * range at position 5. The array must be shared and the start kept as given.
     */
    public void testCreateFromArrayPart() {
        final String str = generateSampleString();
        final char[] buf = str.toCharArray();
        for (int startPos = 0; startPos <= str.length(); startPos++) {
            for (int length = 0; length <= (str.length() - startPos); length++) {
                final RawString rstr = new RawString(buf, startPos, length);
                assertEquals(rstr.toString(), new String(buf, startPos, length));
                assertSame(rstr.getStorage(), buf);
                assertEquals(rstr.getStartPos(), startPos);
                verifyRawStringConsistency(rstr);
            }
        }
    }

    /**
     * For each position 0 to 5 and offset 1 to 9, three calls must each throw: a negative start, a
     * negative length, and a length whose end passes the array. For example, pos 2 with length 5 -
     * 2 + 1 = 4 ends at 6.
     */
    public void testCreateFromArrayPartInvalidArgs() {
        final String str = generateSampleString();
        final char[] buf = str.toCharArray();
        for (int pos = 0; pos <= str.length(); pos++) {
            for (int i = 1; i < 10; i++) {
                try {
                    new RawString(buf, -i, pos);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
                try {
                    new RawString(buf, pos, -i);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
                try {
                    new RawString(buf, pos, str.length() - pos + i);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
            }
        }
    }

    /**
     * The copy constructor must compare equal to its source and use the same storage array.
     */
    public void testCreateFromRawString() {
        final String[] strings = generateSampleStrings();
        for (int si = 0; si < strings.length; si++) {
            final RawString other = new RawString(strings[si]);
            final RawString rstr = new RawString(other);
            assertEquals(rstr, other);
            assertSame(rstr.getStorage(), other.getStorage());
            verifyRawStringConsistency(rstr);
        }
    }

    /**
     * set(char[]) must replace whatever range and storage a sample had with the whole given array,
     * kept by identity. The samples are rebuilt for each text because set changes them.
     */
    public void testSetArray() {
        final String[] strings = generateSampleStrings();
        for (int si = 0; si < strings.length; si++) {
            final RawString[] rawStrings = generateSampleRawStrings();
            for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                final char[] buf = strings[si].toCharArray();
                final RawString rstr = rawStrings[rsi];
                rstr.set(buf);
                assertEquals(rstr.toString(), new String(buf));
                assertSame(rstr.getStorage(), buf);
                verifyRawStringConsistency(rstr);
            }
        }
    }

    /**
     * Every (start, end) pair over "napis" is applied to every fresh sample, padded or not. The
     * sample's earlier range and storage must have no effect on the result.
     */
    public void testSetArrayPart() {
        final String str = generateSampleString();
        final char[] buf = str.toCharArray();
        for (int startPos = 0; startPos <= str.length(); startPos++) {
            for (int endPos = startPos; endPos <= str.length(); endPos++) {
                final RawString[] rawStrings = generateSampleRawStrings();
                for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                    final RawString rstr = rawStrings[rsi];
                    final int length = endPos - startPos;
                    rstr.set(buf, startPos, length);
                    assertEquals(rstr.toString(), new String(buf, startPos, length));
                    assertSame(rstr.getStorage(), buf);
                    assertEquals(rstr.getStartPos(), startPos);
                    verifyRawStringConsistency(rstr);
                }
            }
        }
    }

    /**
     * The same three invalid cases as the constructor test, now through set. After the rejected
     * calls, each sample must still pass the consistency checks.
     */
    public void testSetArrayPartInvalidArgs() {
        final String str = generateSampleString();
        final char[] buf = str.toCharArray();
        for (int pos = 0; pos <= str.length(); pos++) {
            for (int i = 1; i < 10; i++) {
                final RawString[] rawStrings = generateSampleRawStrings();
                for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                    final RawString rstr = rawStrings[rsi];
                    try {
                        rstr.set(buf, -i, pos);
                        fail();
                    } catch (final IllegalArgumentException ex) {
                    }
                    try {
                        rstr.set(buf, pos, -i);
                        fail();
                    } catch (final IllegalArgumentException ex) {
                    }
                    try {
                        rstr.set(buf, pos, str.length() - pos + i);
                        fail();
                    } catch (final IllegalArgumentException ex) {
                    }
                    verifyRawStringConsistency(rstr);
                }
            }
        }
    }

    /**
     * set(RawString) must make the target equal to the source and share its storage. Targets are
     * rebuilt for each source; the sources are only read.
     */
    public void testSetRawString() {
        final RawString[] otherRawStrings = generateSampleRawStrings();
        for (int rsi = 0; rsi < otherRawStrings.length; rsi++) {
            final RawString other = otherRawStrings[rsi];
            final RawString[] rawStrings = generateSampleRawStrings();
            for (int rsj = 0; rsj < rawStrings.length; rsj++) {
                final RawString rstr = rawStrings[rsj];
                rstr.set(other);
                assertEquals(rstr, other);
                assertSame(rstr.getStorage(), other.getStorage());
                verifyRawStringConsistency(rstr);
            }
        }
    }

    /**
     * setRange moves the window within the current storage, and the storage must stay the same
     * array. A new RawString for each pair keeps the cases independent.
     */
    public void testSetRange() {
        final char[] buf = generateSampleString().toCharArray();
        for (int startPos = 0; startPos <= buf.length; startPos++) {
            for (int endPos = startPos; endPos <= buf.length; endPos++) {
                final RawString rstr = new RawString(buf);
                final int length = endPos - startPos;
                rstr.setRange(startPos, endPos - startPos);
                assertEquals(rstr.toString(), new String(buf, startPos, length));
                assertSame(rstr.getStorage(), buf);
                assertEquals(rstr.getStartPos(), startPos);
                verifyRawStringConsistency(rstr);
            }
        }
    }

    /**
     * Three kinds of invalid range over the five-character buffer, each tried on a new RawString.
     */
    public void testSetRangeInvalidArgs() {
        final char[] buf = generateSampleString().toCharArray();
        for (int pos = 0; pos <= buf.length; pos++) {
            // A negative start must fail for every length from 0 to 5.
            for (int i = 1; i <= 10; i++) { // invalid 'pos'
                final RawString rstr = new RawString(buf);
                try {
                    rstr.setRange(-i, pos);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
            }

            // The end passes the buffer by i; for pos 5 and i 1 that is a length of 1 starting at
            // 5.
            for (int i = 1; i <= 10; i++) { // invalid 'length'
                final RawString rstr = new RawString(buf);
                try {
                    rstr.setRange(pos, buf.length - pos + i);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
            }

            // For every start after pos, the length pos - startPos is negative; start 3 with pos 1
            // gives -2. When pos is 5 this loop runs zero times.
            for (int startPos = pos + 1; startPos <= buf.length; startPos++) { // negative length
                final RawString rstr = new RawString(buf);
                try {
                    rstr.setRange(startPos, pos - startPos);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
            }
        }
    }

    /**
     * Appends each character of "napis" to fresh samples. A sample with at least one free slot
     * must gain that character. A sample with none must throw an overflow exception that names the
     * sample and carries the rejected character.
     */
    public void testAppendChar() {
        final char[] chars = generateSampleString().toCharArray();
        for (int ci = 0; ci < chars.length; ci++) {
            final char extraChar = chars[ci];
            final RawString[] rawStrings = generateSampleRawStrings();
            for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                final RawString rstr = rawStrings[rsi];
                final String oldStr = rstr.toString();
                // Free space decides which outcome a sample must show, and the samples cover both:
                // a range reaching the end of its own copy has 0 free, while "lizak" with right
                // pad 5 has 5.
                if (rstr.getFreeSpace() >= 1) {
                    rstr.append(extraChar);
                    final String newStr = oldStr + extraChar;
                    assertEquals(rstr.toString(), newStr);
                    verifyRawStringConsistency(rstr);
                } else {
                    try {
                        rstr.append(extraChar);
                        fail();
                    } catch (final RawString.RawStringOverflowException ex) {
                        assertSame(ex.getOverflowedString(), rstr);
                        // getExtraCharacters returns an array; wrapping it in a String compares
                        // contents instead of array identity.
                        assertEquals(new String(ex.getExtraCharacters()), Character.toString(extraChar));
                    }
                }
            }
        }
    }

    /**
     * Whole arrays follow the same pattern: the append succeeds exactly when the free space covers
     * the array length, and otherwise the exception must report the whole array. An empty array
     * needs no room, so a sample with zero free space must still accept it.
     */
    public void testAppendArray() {
        final String[] strings = generateSampleStrings();
        for (int si = 0; si < strings.length; si++) {
            final char[] extraChars = strings[si].toCharArray();
            final RawString[] rawStrings = generateSampleRawStrings();
            for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                final RawString rstr = rawStrings[rsi];
                final String oldStr = rstr.toString();
                if (rstr.getFreeSpace() >= extraChars.length) {
                    rstr.append(extraChars);
                    final String newStr = oldStr + new String(extraChars);
                    assertEquals(rstr.toString(), newStr);
                    verifyRawStringConsistency(rstr);
                } else {
                    try {
                        rstr.append(extraChars);
                        fail();
                    } catch (final RawString.RawStringOverflowException ex) {
                        assertSame(ex.getOverflowedString(), rstr);
                        assertEquals(new String(ex.getExtraCharacters()), new String(extraChars));
                    }
                }
            }
        }
    }

    /**
     * Appends every valid subrange of each sample text, len 0 included. Only the subrange length
     * is compared with free space, and on overflow the exception must carry just that subrange,
     * not the whole array.
     */
    public void testAppendArrayRange() {
        final String[] strings = generateSampleStrings();
        for (int si = 0; si < strings.length; si++) {
            final char[] extraChars = strings[si].toCharArray();
            for (int startPos = 0; startPos <= extraChars.length; startPos++) {
                for (int len = 0; len <= extraChars.length - startPos; len++) {
                    final RawString[] rawStrings = generateSampleRawStrings();
                    for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                        final RawString rstr = rawStrings[rsi];
                        final String oldStr = rstr.toString();
                        if (rstr.getFreeSpace() >= len) {
                            rstr.append(extraChars, startPos, len);
                            final String newStr = oldStr + new String(extraChars, startPos, len);
                            assertEquals(rstr.toString(), newStr);
                            verifyRawStringConsistency(rstr);
                        } else {
                            try {
                                rstr.append(extraChars, startPos, len);
                                fail();
                            } catch (final RawString.RawStringOverflowException ex) {
                                assertSame(ex.getOverflowedString(), rstr);
                                assertEquals(new String(ex.getExtraCharacters()),
                                        new String(extraChars, startPos, len));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call uses "abc" (length 3) with a bad range: negative start, negative length, start 1
     * with length 3 ending at 4, and start 3 with length 1 ending at 4. Every sample must throw
     * IllegalArgumentException whatever its free space, and the same samples serve all four calls.
     */
    public void testAppendArrayRangeInvalidArgs() {
        final RawString[] rawStrings = generateSampleRawStrings();
        final char[] extraChars = "abc".toCharArray();
        for (int rsi = 0; rsi < rawStrings.length; rsi++) {
            final RawString rstr = rawStrings[rsi];
            try {
                rstr.append(extraChars, -1, 0);
                fail();
            } catch (final IllegalArgumentException ex) {
            }
            try {
                rstr.append(extraChars, 0, -1);
                fail();
            } catch (final IllegalArgumentException ex) {
            }
            try {
                rstr.append(extraChars, 1, extraChars.length);
                fail();
            } catch (final IllegalArgumentException ex) {
            }
            try {
                rstr.append(extraChars, extraChars.length, 1);
                fail();
            } catch (final IllegalArgumentException ex) {
            }
        }
    }

    /**
     * Sources are built once and only read, while targets are rebuilt for each source, so a target
     * is never the same object as its source. Success depends on the source's length, not its
     * storage size.
     */
    public void testAppendRawString() {
        final RawString[] extraRawStrings = generateSampleRawStrings();
        for (int ersi = 0; ersi < extraRawStrings.length; ersi++) {
            final RawString extraRawString = extraRawStrings[ersi];
            final RawString[] rawStrings = generateSampleRawStrings();
            for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                final RawString rstr = rawStrings[rsi];
                final String oldStr = rstr.toString();
                if (rstr.getFreeSpace() >= extraRawString.getLength()) {
                    rstr.append(extraRawString);
                    final String newStr = oldStr + extraRawString.toString();
                    assertEquals(rstr.toString(), newStr);
                    verifyRawStringConsistency(rstr);
                } else {
                    try {
                        rstr.append(extraRawString);
                        fail();
                    } catch (final RawString.RawStringOverflowException ex) {
                        assertSame(ex.getOverflowedString(), rstr);
                        assertEquals(new String(ex.getExtraCharacters()), extraRawString.toString());
                    }
                }
            }
        }
    }

    /**
     * Start and length count from the source's visible text, not its storage, since the expected
     * text is a substring of the source's toString. For a padded source starting at 1 in storage,
     * startPos 0 means its first visible character.
     */
    public void testAppendRawStringRange() {
        final RawString[] extraRawStrings = generateSampleRawStrings();
        for (int ersi = 0; ersi < extraRawStrings.length; ersi++) {
            final RawString extraRawString = extraRawStrings[ersi];
            for (int startPos = 0; startPos <= extraRawString.getLength(); startPos++) {
                for (int len = 0; len <= extraRawString.getLength() - startPos; len++) {
                    final RawString[] rawStrings = generateSampleRawStrings();
                    for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                        final RawString rstr = rawStrings[rsi];
                        final String oldStr = rstr.toString();
                        if (rstr.getFreeSpace() >= len) {
                            rstr.append(extraRawString, startPos, len);
                            final String extraSubStr = extraRawString.toString().substring(startPos, startPos + len);
                            assertEquals(rstr.toString(), oldStr + extraSubStr);
                            verifyRawStringConsistency(rstr);
                        } else {
                            try {
                                rstr.append(extraRawString, startPos, len);
                                fail();
                            } catch (final RawString.RawStringOverflowException ex) {
                                assertSame(ex.getOverflowedString(), rstr);
                                assertEquals(
                                        new String(ex.getExtraCharacters()),
                                        extraRawString.toString().substring(startPos, startPos + len));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bad ranges are measured against each source's length, including start 1 on an empty source
     * and start equal to the length with length 1. Each target is reused for all 161 sources, and
     * every call must throw.
     */
    public void testAppendRawStringRangeInvalidArgs() {
        final RawString[] rawStrings = generateSampleRawStrings();
        for (int rsi = 0; rsi < rawStrings.length; rsi++) {
            final RawString rstr = rawStrings[rsi];
            final RawString[] extraRawStrings = generateSampleRawStrings();
            for (int ersi = 0; ersi < extraRawStrings.length; ersi++) {
                final RawString extraRawString = extraRawStrings[ersi];
                try {
                    rstr.append(extraRawString, -1, 0);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
                try {
                    rstr.append(extraRawString, 0, -1);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
                try {
                    rstr.append(extraRawString, 1, extraRawString.getLength());
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
                try {
                    rstr.append(extraRawString, extraRawString.getLength(), 1);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
            }
        }
    }

    /**
     * The String overload follows the array test: the String's length decides between success and
     * overflow, and on overflow the exception must report the whole String.
     */
    public void testAppendString() {
        final String[] strings = generateSampleStrings();
        for (int si = 0; si < strings.length; si++) {
            final String extraString = strings[si];
            final RawString[] rawStrings = generateSampleRawStrings();
            for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                final RawString rstr = rawStrings[rsi];
                final String oldStr = rstr.toString();
                if (rstr.getFreeSpace() >= extraString.length()) {
                    rstr.append(extraString);
                    final String newStr = oldStr + extraString;
                    assertEquals(rstr.toString(), newStr);
                    verifyRawStringConsistency(rstr);
                } else {
                    try {
                        rstr.append(extraString);
                        fail();
                    } catch (final RawString.RawStringOverflowException ex) {
                        assertSame(ex.getOverflowedString(), rstr);
                        assertEquals(new String(ex.getExtraCharacters()), extraString);
                    }
                }
            }
        }
    }

    /**
     * On overflow, the rejected characters must equal substring(startPos, startPos + len) of the
     * appended String.
     */
    public void testAppendStringRange() {
        final String[] extraStrings = generateSampleStrings();
        for (int esi = 0; esi < extraStrings.length; esi++) {
            final String extraString = extraStrings[esi];
            for (int startPos = 0; startPos <= extraString.length(); startPos++) {
                for (int len = 0; len <= extraString.length() - startPos; len++) {
                    final RawString[] rawStrings = generateSampleRawStrings();
                    for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                        final RawString rstr = rawStrings[rsi];
                        final String oldStr = rstr.toString();
                        if (rstr.getFreeSpace() >= len) {
                            rstr.append(extraString, startPos, len);
                            final String extraSubStr = extraString.substring(startPos, startPos + len);
                            assertEquals(rstr.toString(), oldStr + extraSubStr);
                            verifyRawStringConsistency(rstr);
                        } else {
                            try {
                                rstr.append(extraString, startPos, len);
                                fail();
                            } catch (final RawString.RawStringOverflowException ex) {
                                assertSame(ex.getOverflowedString(), rstr);
                                assertEquals(new String(ex.getExtraCharacters()), extraString.substring(startPos,
                                        startPos + len));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For the empty text the third call becomes append("", 1, 0), whose start already lies past
     * the end, and the fourth becomes append("", 0, 1).
     */
    public void testAppendStringRangeInvalidArgs() {
        final RawString[] rawStrings = generateSampleRawStrings();
        for (int rsi = 0; rsi < rawStrings.length; rsi++) {
            final RawString rstr = rawStrings[rsi];
            final String[] extraStrings = generateSampleStrings();
            for (int esi = 0; esi < extraStrings.length; esi++) {
                final String extraString = extraStrings[esi];
                try {
                    rstr.append(extraString, -1, 0);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
                try {
                    rstr.append(extraString, 0, -1);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
                try {
                    rstr.append(extraString, 1, extraString.length());
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
                try {
                    rstr.append(extraString, extraString.length(), 1);
                    fail();
                } catch (final IllegalArgumentException ex) {
                }
            }
        }
    }

    /**
     * Appending a StringBuffer's current contents must follow the same fit and overflow rules as
     * the other overloads.
     */
    public void testAppendStringBuffer() {
        final StringBuffer sbuf = new StringBuffer();
        final String[] strings = generateSampleStrings();
        for (int si = 0; si < strings.length; si++) {
            // Clearing first keeps the buffer equal to strings[si] alone, not the texts of earlier
            // passes joined together.
            sbuf.setLength(0);
            sbuf.append(strings[si]);
            final RawString[] rawStrings = generateSampleRawStrings();
            for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                final RawString rstr = rawStrings[rsi];
                final String oldStr = rstr.toString();
                if (rstr.getFreeSpace() >= sbuf.length()) {
                    rstr.append(sbuf);
                    final String newStr = oldStr + sbuf.toString();
                    assertEquals(rstr.toString(), newStr);
                    verifyRawStringConsistency(rstr);
                } else {
                    try {
                        rstr.append(sbuf);
                        fail();
                    } catch (final RawString.RawStringOverflowException ex) {
                        assertSame(ex.getOverflowedString(), rstr);
                        assertEquals(new String(ex.getExtraCharacters()), sbuf.toString());
                    }
                }
            }
        }
    }

    /**
     * extend(n) must grow the length by n while keeping the existing text as a prefix; the test
     * does not check what the added characters contain. The largest free space among the samples
     * is 5, so for counts 6 to 19 every sample must overflow. The overflow branch checks only the
     * reported string.
     */
    public void testExtend() {
        for (int extraCharsCount = 0; extraCharsCount < 20; extraCharsCount++) {
            final RawString[] rawStrings = generateSampleRawStrings();
            for (int rsi = 0; rsi < rawStrings.length; rsi++) {
                final RawString rstr = rawStrings[rsi];
                final String oldStr = rstr.toString();
                if (rstr.getFreeSpace() >= extraCharsCount) {
                    rstr.extend(extraCharsCount);
                    assertEquals(rstr.getLength(), oldStr.length() + extraCharsCount);
                    assertEquals(rstr.toString().substring(0, oldStr.length()), oldStr);
                    verifyRawStringConsistency(rstr);
                } else {
                    try {
                        rstr.extend(extraCharsCount);
                        fail();
                    } catch (final RawString.RawStringOverflowException ex) {
                        assertSame(ex.getOverflowedString(), rstr);
                    }
                }
            }
        }
    }

    /**
     * A negative count must raise IllegalArgumentException for every sample, including samples
     * that have free space.
     */
    public void testExtendInvalidArgs() {
        final RawString[] rawStrings = generateSampleRawStrings();
        for (int rsi = 0; rsi < rawStrings.length; rsi++) {
            try {
                rawStrings[rsi].extend(-1);
                fail();
            } catch (final IllegalArgumentException ex) {
            }
        }
    }

}
