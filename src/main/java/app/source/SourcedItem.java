package app.source;

import kotlinx.coroutines.flow.Flow;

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
    Flow getSource();
}
