/*
 * Stand-in for the old doclet API (com.sun.javadoc), which JDK 17 no longer has: only the members
 * that pl.talbetec.wyjec.funcdoclet calls. LegacyDocletHost presents a run of JDK 17's javadoc
 * through it.
 */
package com.sun.javadoc;

/**
 * A field with its documentation comment.
 */
public interface FieldDoc {

    Type type();

    Tag[] tags();

    SourcePosition position();

    String commentText();
}
