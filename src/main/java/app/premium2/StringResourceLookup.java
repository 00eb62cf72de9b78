package app.premium2;

/**
 * Index-based text lookups; the implementation decides which indices are valid.
 */
public interface StringResourceLookup {
    String getHintAt(int i);
    String getLabelAt(int i);
    String getSubtitleAt(int i);
    String getTitleAt(int i);
}
