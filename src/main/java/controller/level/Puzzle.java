/*
 * Declares an empty Puzzle class in the level package, with no members.
 */
package controller.level;

public class Puzzle {
}
