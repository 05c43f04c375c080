/*
 * Stand-in for the old doclet API (com.sun.javadoc), which JDK 17 no longer has: only the members
 * that pl.talbetec.wyjec.funcdoclet calls. LegacyDocletHost presents a run of JDK 17's javadoc
 * through it.
 */
package com.sun.javadoc;

/**
 * Reports errors of a doclet run.
 */
public interface DocErrorReporter {

    void printError(String msg);

    void printError(SourcePosition pos, String msg);
}
