package ui.style2;

/**
 * Declares no members; implementing types are only tagged by it.
 */
public interface TextBlockForm {
}
