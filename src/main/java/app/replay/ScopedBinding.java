package app.replay;

import app.contract3.ExtendedContract;

/**
 * Adds no members; it only gives ExtendedContract a distinct type.
 */
public interface ScopedBinding extends ExtendedContract {
    
}
