/*
 * Declares the contract for a page parser that reads a page from a stream or reader and then hands
 * back its sections by kind: one package, extends and method section each, plus arrays of
 * implements, import, class and service sections. The nested Helper is a mutable holder with the
 * same getters, filled through setters and add methods.
 */
package weblogic.servlet.jhtmlc;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import java.io.InputStream;
import java.io.Reader;

import weblogic.utils.ParsingException;

/**
 * Interface PageCompileParser
 *
 */
public interface PageCompileParser {

    /**
     * In JhtmlParser the getters return what parse gathered, and input that does not parse throws
     * ParsingException.
     */
    public void parse(InputStream in) throws ParsingException;

    public void parse(Reader r) throws ParsingException;

    public JavaSection getPackageSection();

    public JavaSection getExtendsSection();

    public JavaSection getMethodSection();

    public JavaSection []getImplementsSections();

    public JavaSection []getImportSections();

    public JavaSection []getClassSections();

    public Section []getServiceSections();

    // Holder for the sections of a page.
    static class Helper {
        private static final boolean debug = true;
        private static final boolean verbose = true;

        /**
         * Typed empty arrays given to toArray, so the lists convert to JavaSection[] or Section[]
         * and the casts in the getters hold.
         */
        private static final JavaSection JSA[] = new JavaSection[ 0 ];
        private static final Section SA[] = new Section[ 0 ];
        
        /**
         * Set through plain setters, so a second call overwrites, while JhtmlParser throws on a
         * second package, extends or method section.
         */
        private JavaSection packageSection;
        private JavaSection extendsSection;
        private JavaSection methodSection;
        private List implementsSections = new ArrayList();
        private List importSections = new ArrayList();
        private List classSections = new ArrayList();
        private List serviceSections = new ArrayList();

        public Helper() {}

        public void setPackageSection(JavaSection s) {
            packageSection = s;
        }

        public void setExtendsSection(JavaSection s) {
            extendsSection = s;
        }

        public void setMethodSection(JavaSection s) {
            methodSection = s;
        }

        public void addImplementsSection(JavaSection s) {
            // Implements sections are kept unique by equals through contains; the other lists
            // accept duplicates.
            if (!implementsSections.contains(s)) {
                 implementsSections.add(s);
            }
        }

        public void addImportSection(JavaSection s) {
            importSections.add(s);
        }

        public void addClassSection(JavaSection s) {
            classSections.add(s);
        }

        public void addServiceSection(Section s) {
            serviceSections.add(s);
        }

        /**
         * Inserts at idx and shifts later sections back; idx must lie from 0 to the current size,
         * or List.add throws.
         */
        public void addServiceSection(Section s, int idx) {
            serviceSections.add(idx, s);
        }

        public JavaSection getPackageSection() {
            return packageSection;
        }

        public JavaSection getExtendsSection() {
            return extendsSection;
        }

        public JavaSection getMethodSection() {
            return methodSection;
        }

        public JavaSection []getImplementsSections() {
            return (JavaSection[])implementsSections.toArray(JSA);
        }

        public JavaSection []getImportSections() {
            return (JavaSection[])importSections.toArray(JSA);
        }

        public JavaSection []getClassSections() {
            return (JavaSection[])classSections.toArray(JSA);
        }

        public Section []getServiceSections() {
            return (Section[])serviceSections.toArray(SA);
        }
    }
}
