/*
 * Declares StoryBoard as a marker interface with no members to implement.
 */
package app.storyboard;

public interface StoryBoard {
}
