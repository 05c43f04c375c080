/*
 * Stand-in for the old doclet API (com.sun.javadoc), which JDK 17 no longer has: only the members
 * that pl.talbetec.wyjec.funcdoclet calls. LegacyDocletHost presents a run of JDK 17's javadoc
 * through it.
 */
package com.sun.javadoc;

/**
 * The whole run: the doclet's options as given and the included classes.
 */
public interface RootDoc extends DocErrorReporter {

    /**
     * Each entry holds an option's name followed by its arguments.
     */
    String[][] options();

    ClassDoc[] classes();
}
