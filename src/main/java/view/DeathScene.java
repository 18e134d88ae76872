/*
 * Declares an empty public class in the view package, with no members.
 */
package view;

public class DeathScene {
}
