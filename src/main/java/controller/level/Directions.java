package controller.level;

/**
 * Enum for directions a room can go
 */
public enum Directions {
    NORTH, SOUTH, EAST, WEST, UP, DOWN;
}
