package app.source;

import flow.Flow2;

/**
 * 소스 정보 — display name + source.
 */
public interface SourcedItem {
    /**
     * 표시 이름.
     */
    String getLabel();
    
    /**
     * 소스.
     */
    Flow2 getSource();
}
