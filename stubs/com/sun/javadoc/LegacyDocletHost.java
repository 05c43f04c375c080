/*
 * Stand-in for the host of the old doclet API (com.sun.javadoc), which JDK 17's javadoc no longer
 * has. JDK 17's javadoc loads this class with -doclet; it declares the options of
 * pl.talbetec.wyjec.funcdoclet.Doclet, presents the run to it as a RootDoc and calls its start.
 */
package com.sun.javadoc;

import com.sun.source.doctree.BlockTagTree;
import com.sun.source.doctree.DocCommentTree;
import com.sun.source.doctree.DocTree;
import com.sun.source.doctree.UnknownBlockTagTree;
import com.sun.source.util.DocTreePath;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;
import javax.tools.Diagnostic;

import jdk.javadoc.doclet.Doclet;
import jdk.javadoc.doclet.DocletEnvironment;
import jdk.javadoc.doclet.Reporter;

import pl.talbetec.wyjec.funcinfoxml.DocumentGeneratingException;

/**
 * Runs pl.talbetec.wyjec.funcdoclet.Doclet under JDK 17's javadoc.
 */
public final class LegacyDocletHost implements Doclet {

    /**
     * The options of the old doclet.
     */
    private static final String[] OPTION_NAMES = {"-title", "-subtitle", "-output"};

    /**
     * The old doclet's options in the order given; each entry is the name and its arguments.
     */
    private final List<String[]> options = new ArrayList<String[]>();

    private Reporter reporter;

    private DocletEnvironment env;

    public void init(final Locale locale, final Reporter reporter) {
        this.reporter = reporter;
    }

    public String getName() {
        return "LegacyDocletHost";
    }

    public Set<Doclet.Option> getSupportedOptions() {
        final Set<Doclet.Option> result = new HashSet<Doclet.Option>();
        for (int i = 0; i < OPTION_NAMES.length; i++) {
            result.add(new HostOption(OPTION_NAMES[i]));
        }
        return result;
    }

    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latest();
    }

    public boolean run(final DocletEnvironment env) {
        this.env = env;
        try {
            return pl.talbetec.wyjec.funcdoclet.Doclet.start(new Root());
        } catch (final DocumentGeneratingException e) {
            reporter.print(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
    }

    /**
     * Text of doc tree nodes as written.
     */
    private static String text(final List<? extends DocTree> trees) {
        final StringBuffer result = new StringBuffer();
        for (int i = 0; i < trees.size(); i++) {
            result.append(trees.get(i).toString());
        }
        return result.toString();
    }

    /**
     * An option whose length (name included) is the one the old doclet's optionLength gives.
     */
    private final class HostOption implements Doclet.Option {

        private final String name;

        HostOption(final String name) {
            this.name = name;
        }

        public int getArgumentCount() {
            return pl.talbetec.wyjec.funcdoclet.Doclet.optionLength(name) - 1;
        }

        public String getDescription() {
            return name.substring(1) + " of the functions document";
        }

        public Doclet.Option.Kind getKind() {
            return Doclet.Option.Kind.STANDARD;
        }

        public List<String> getNames() {
            return List.of(name);
        }

        public String getParameters() {
            return "<" + name.substring(1) + ">";
        }

        public boolean process(final String option, final List<String> arguments) {
            final List<String> entry = new ArrayList<String>();
            entry.add(option);
            entry.addAll(arguments);
            options.add(entry.toArray(new String[0]));
            return true;
        }
    }

    private final class Root implements RootDoc {

        /**
         * The old javadoc's RootDoc.options() returned every option on the command line, standard
         * ones included; this stub returns only the three options declared in OPTION_NAMES, in the
         * order they were given.
         */
        public String[][] options() {
            return options.toArray(new String[0][]);
        }

        public ClassDoc[] classes() {
            final List<ClassDoc> result = new ArrayList<ClassDoc>();
            for (final TypeElement cls : ElementFilter.typesIn(env.getIncludedElements())) {
                result.add(new ClassItem(cls));
            }
            return result.toArray(new ClassDoc[0]);
        }

        public void printError(final String msg) {
            reporter.print(Diagnostic.Kind.ERROR, msg);
        }

        public void printError(final SourcePosition pos, final String msg) {
            ((Position) pos).printError(msg);
        }
    }

    /**
     * An element, or a tag of its comment, that messages point at.
     */
    private final class Position implements SourcePosition {

        private final Element element;

        private final DocTreePath path;

        Position(final Element element, final DocTreePath path) {
            this.element = element;
            this.path = path;
        }

        void printError(final String msg) {
            if (path != null) {
                reporter.print(Diagnostic.Kind.ERROR, path, msg);
            } else {
                reporter.print(Diagnostic.Kind.ERROR, element, msg);
            }
        }
    }

    /**
     * The documentation comment of an element; classes from the classpath have none.
     */
    private class DocItem {

        final Element element;

        DocItem(final Element element) {
            this.element = element;
        }

        public Tag[] tags() {
            final DocCommentTree comment = env.getDocTrees().getDocCommentTree(element);
            if (comment == null) {
                return new Tag[0];
            }
            final DocTreePath commentPath = new DocTreePath(env.getDocTrees().getPath(element), comment);
            final List<? extends DocTree> blockTags = comment.getBlockTags();
            final Tag[] result = new Tag[blockTags.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = new TagItem((BlockTagTree) blockTags.get(i),
                        new Position(element, new DocTreePath(commentPath, blockTags.get(i))));
            }
            return result;
        }

        public SourcePosition position() {
            return new Position(element, null);
        }

        public String commentText() {
            final DocCommentTree comment = env.getDocTrees().getDocCommentTree(element);
            return comment != null ? text(comment.getFullBody()) : "";
        }
    }

    private final class ClassItem extends DocItem implements ClassDoc {

        ClassItem(final TypeElement cls) {
            super(cls);
        }

        public String qualifiedName() {
            return ((TypeElement) element).getQualifiedName().toString();
        }

        public ClassDoc superclass() {
            final TypeMirror superclass = ((TypeElement) element).getSuperclass();
            if (superclass.getKind() != TypeKind.DECLARED) {
                return null;
            }
            return new ClassItem((TypeElement) ((DeclaredType) superclass).asElement());
        }

        public FieldDoc[] fields() {
            final List<FieldDoc> result = new ArrayList<FieldDoc>();
            for (final VariableElement field : ElementFilter.fieldsIn(element.getEnclosedElements())) {
                if (env.isIncluded(field)) {
                    result.add(new FieldItem(field));
                }
            }
            return result.toArray(new FieldDoc[0]);
        }
    }

    private final class FieldItem extends DocItem implements FieldDoc {

        FieldItem(final VariableElement field) {
            super(field);
        }

        public Type type() {
            final TypeMirror type = element.asType();
            final String name;
            if (type.getKind() == TypeKind.DECLARED) {
                name = ((TypeElement) ((DeclaredType) type).asElement()).getQualifiedName().toString();
            } else {
                // For an array field this gives the name with its brackets, such as "int[]"; the
                // old javadoc's qualifiedTypeName left out the array dimensions.
                name = type.toString();
            }
            return new Type() {
                public String qualifiedTypeName() {
                    return name;
                }
            };
        }
    }

    private static final class TagItem implements Tag {

        private final BlockTagTree tag;

        private final SourcePosition position;

        TagItem(final BlockTagTree tag, final SourcePosition position) {
            this.tag = tag;
            this.position = position;
        }

        public String name() {
            return "@" + tag.getTagName();
        }

        /**
         * The text after the tag's name.
         */
        public String text() {
            if (tag instanceof UnknownBlockTagTree) {
                return LegacyDocletHost.text(((UnknownBlockTagTree) tag).getContent());
            }
            return tag.toString().substring(name().length()).trim();
        }

        public SourcePosition position() {
            return position;
        }
    }
}
