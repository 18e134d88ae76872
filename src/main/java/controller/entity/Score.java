package controller.entity;

/**
 * This class handles the player's score and has fields for their progress.
 */

public class Score {
    private int enemiesKilled;
    private int bossesKilled;
    private int puzzlesSolved;
    private int roomsVisited;
    private int itemsFound;

    /**
     * Constructor for scores, specifying base values for the fields of the object
     */
    public Score() {
        this.enemiesKilled = 0;
        this.bossesKilled = 0;
        this.puzzlesSolved = 0;
        this.roomsVisited = 1;
        this.itemsFound = 1;
    }

    /**
     * Calculates the user's current score
     * @return a decimal value representing the user's current score
     */
    public double getScore(){
        return this.enemiesKilled*1.25 + this.bossesKilled*2 + this.puzzlesSolved*1.5 + this.roomsVisited + itemsFound*0.5;
    }

    /**
     * Returns the amount of enemies slain during the game, up to the time of calling
     * @return A number for the amount of enemies slain
     */
    public int getEnemiesKilled() {
        return enemiesKilled;
    }

    /**
     * Returns the amount of bosses slain during the game up to the time of calling
     * @return A number for the amount of bosses slain
     */
    public int getBossesKilled() {
        return bossesKilled;
    }

    /**
     * Returns the number of puzzles solved during the game up to the time of calling
     * @return A number for the amount of puzzles solved
     */
    public int getPuzzlesSolved() {
        return puzzlesSolved;
    }

    /**
     * Returns the number of unique rooms the user has discovered
     * @return A number for the amount of rooms discovered
     */
    public int getRoomsVisited() {
        return roomsVisited;
    }

    /**
     * Returns the number of items the user has obtained during the game
     * @return A number for the amount of items obtained
     */
    public int getItemsFound() {
        return itemsFound;
    }

    /**
     * Sets the current enemies killed
     * @param enemiesKilled the enemies killed that are wanted
     */
    public void setEnemiesKilled(int enemiesKilled) {
        this.enemiesKilled = enemiesKilled;
    }

    /**
     * Sets the player's bosses killed to a specified number
     * @param bossesKilled The bosses killed that are desired
     */
    public void setBossesKilled(int bossesKilled) {
        this.bossesKilled = bossesKilled;
    }

    /**
     * Sets the player's puzzles solved to a specified number
     * @param puzzlesSolved The puzzles solved that are desired
     */
    public void setPuzzlesSolved(int puzzlesSolved) {
        this.puzzlesSolved = puzzlesSolved;
    }

    /**
     * Adds the specified number to the player's rooms visited
     * @param roomsVisited The number of rooms to add
     */
    public void setRoomsVisited(int roomsVisited) {
        this.roomsVisited += roomsVisited;
    }

    /**
     * Sets the player's items found to a specified number
     * @param itemsFound The items found that are desired
     */
    public void setItemsFound(int itemsFound) {
        this.itemsFound = itemsFound;
    }
}
