/*
 * Stand-in for the old doclet API (com.sun.javadoc), which JDK 17 no longer has: only the members
 * that pl.talbetec.wyjec.funcdoclet calls. LegacyDocletHost presents a run of JDK 17's javadoc
 * through it.
 */
package com.sun.javadoc;

/**
 * A class with its documentation comment.
 */
public interface ClassDoc {

    String qualifiedName();

    /**
     * Null for a class without a superclass.
     */
    ClassDoc superclass();

    /**
     * The block tags of the comment.
     */
    Tag[] tags();

    SourcePosition position();

    /**
     * The main text of the comment, without its block tags.
     */
    String commentText();

    /**
     * The fields that the run includes.
     */
    FieldDoc[] fields();
}
