/*
 * Stand-in for the old doclet API (com.sun.javadoc), which JDK 17 no longer has: only the members
 * that pl.talbetec.wyjec.funcdoclet calls. LegacyDocletHost presents a run of JDK 17's javadoc
 * through it.
 */
package com.sun.javadoc;

/**
 * A block tag: its name, such as "@see", and its text as written.
 */
public interface Tag {

    String name();

    String text();

    SourcePosition position();
}
