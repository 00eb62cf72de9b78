/*
 * Pre-compiles anchored regexes for reading query and attribute strings. Most of them capture the
 * text inside one wrapper, such as asc(...), {facet:...} or <...>. The others split a string in
 * two or check that it is a plain name.
 */
package app.json;

import kotlin.text.Regex;

public abstract class QueryPatterns {
    public static final Regex ascPattern;
    public static final Regex angleBracketPattern;
    public static final Regex commaPattern;
    public static final Regex descPattern;
    public static final Regex equalOnlyPattern;
    public static final Regex facetPattern;
    public static final Regex filterOnlyPattern;
    public static final Regex indexPattern;
    public static final Regex namePattern;
    public static final Regex searchablePattern;
    public static final Regex unorderedPattern;

    static {
        // Built but not kept.
        new Regex("^ordered\\((.*)\\)$");
        unorderedPattern = new Regex("^unordered\\((.*)\\)$");
        ascPattern = new Regex("^asc\\((.*)\\)$");
        descPattern = new Regex("^desc\\((.*)\\)$");
        filterOnlyPattern = new Regex("^filterOnly\\((.*)\\)$");
        equalOnlyPattern = new Regex("^equalOnly\\((.*)\\)$");
        searchablePattern = new Regex("^searchable\\((.*)\\)$");
        facetPattern = new Regex("^\\{facet:(.*)\\}$");
        angleBracketPattern = new Regex("^<(.*)>$");
        // The first group is greedy, so "a,b,c" splits into "a,b" and "c".
        commaPattern = new Regex("^(.*),(.*)$");
        // The star also lets the empty string match.
        namePattern = new Regex("^[a-zA-Z0-9_\\-\\.\\:]*$");
        // "name:12" gives "name" and "12", and the greedy first group makes "a:b:12" give "a:b"
        // and "12".
        indexPattern = new Regex("^(.*):(\\d+)$");
    }
}
