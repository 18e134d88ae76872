package controller.level;

import java.sql.SQLException;
import java.util.List;

import model.LevelDAO;

/**
 * Controller for the level data structure
 * Holds rooms data
 */
public class Level {
    private String name;
    private List<Integer> rooms;
    private boolean isLocked;
    private boolean isCleared;

    /**
     * Initializes the level from DB using ID
     *
     * @param id level ID
     * @throws SQLException sql interactions
     */
    public void setByID(int id) throws SQLException{
        Level l = new LevelDAO().getByID(id);
        this.name = l.getName();
        this.rooms = l.getRooms();
    }

    /**
     * getter for rooms
     *
     * @return rooms IDs
     */
    public List<Integer> getRooms(){
        return rooms;
    }

    /**
     * Locks or unlocks the level
     *
     * @param locked boolean to determine if level is locked
     */
    public void setLocked(boolean locked){
        this.isLocked = locked;
    }

    /**
     * Sets whether the level has been cleared
     *
     * @param cleared boolean to determine if level is cleared
     */
    public void setCleared(boolean cleared){
        this.isCleared = cleared;
    }

    /**
     * Returns level name
     *
     * @return the level name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the level names
     *
     * @param name name to set to
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets list of rooms IDs
     *
     * @param rooms list of room IDs
     */
    public void setRooms(List<Integer> rooms) {
        this.rooms = rooms;
    }
}
