package controller.level;

import controller.entity.Enemy;
import controller.item.Item;

import customExceptions.GameException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import model.EnemyDAO;
import model.ItemDAO;
import model.RoomDAO;

/**
 * Controller for the Rooms 
 * Room data sturture all other levels provide functionality to and other driver classes to access
 * Also holds enemy data for any room or empty to trigger battle
 */
public class Room {

    private String name;

    private String description;

    private List<Exit> exits;

    private List<Integer> items;

    private int enemyID;

    private boolean visited = false;

    private boolean setCompanionRoom;

    public Room()
    {
        exits = new ArrayList<>();
        items = new ArrayList<>();
        enemyID = -1;
    }

    /**
     * Helper for display, builds items names as a list
     *
     * @return the descripted items as a string
     * @throws GameException if attempt to set a room that is invalid
     * @throws SQLException if db query fails in building an item
     */
    private String buildItems() throws GameException, SQLException {
        StringBuilder builder = new StringBuilder("There is a ");

        for (int i = 0; i < items.size(); i++) {
            Item item = new ItemDAO().getByID(items.get(i));

            if(items.size() == 1) {
                return builder.append(item.getName() + ".").toString();
            }
            if (i == items.size() - 1) {
                builder.append(" and a " + item.getName() +".");
            }
            else {
                builder.append(item.getName()+ ",");
            }

        }
        return builder.toString();
    }

    /**
     * Displays the room and all of its data to player
     *
     * @return string data value of displayed room
     * @throws GameException if attempt to set a room that is invalid
     * @throws SQLException if db query fails in building an item
     */
    public String display() throws GameException, SQLException {
        StringBuilder display = new StringBuilder();
        display.append(description + " ");

        if (items.size() > 0) {
            display.append(buildItems());
        }
        if (enemyID != -1) {
            display.append("\n" + buildEnemy());
        }

        display.append("\n" + displayExits());

        return display.toString();
    }

    /**
     * Helper function for display to show all the rooms connected to the
     * current and their directions
     *
     * @return list of exits available as a string
     */
    private String displayExits()
    {
        StringBuilder builder = new StringBuilder("You can go to the ");
        for (int i = 0; i < exits.size(); i++) {
            if(exits.size() == 1){
                return builder.append(exits.get(i).getDirection() + ".").toString();
            }
            if(i == exits.size() - 1) {
                return builder.append(exits.get(i).getDirection() + ".").toString();
            }
            else {
                builder.append(exits.get(i).getDirection() + " or ");
            }

        }
        return builder.toString();
    }

    /**
     * Helper function to help display to present an enemy to trigger battle
     *
     * @return the enemy for the battle as a string
     * @throws SQLException if query isn't successful
     */
    private String buildEnemy() throws SQLException {
        Enemy e = new EnemyDAO().getByID(enemyID);
        return "There is a " + e.getName() + " in the room";
    }

    /**
     * Returns the current room description
     *
     * @return room description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns a list of Exits
     *
     * @return Exits list
     */
    public List<Exit> getExits() {
        return exits;
    }

    /**
     * Returns enemy currently in the room
     *
     * @return current enemy
     */
    public int getEnemy(){
        return enemyID;
    }

    /**
     * Returns items current in the room
     *
     * @return item list
     */
    public List<Integer> getItems() {
        return items;
    }

    /**
     * Returns the room name
     *
     * @return room name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns where room has been visited by the player
     *
     * @return if room has been visited
     */
    public boolean isVisited() {
        return visited;
    }

    /**
     * Removes teh item from the room
     *
     * @param id item ID to remove from the room
     */
    public void removeItem(int id){
        items.remove(Integer.valueOf(id));
    }

    /**
     * Adds item to the room
     *
     * @param id item ID to add to the room
     */
    public void addItem(int id){
        items.add(id);
    }

    /**
     * Sets the room by ID from the DB
     *
     * @param roomNum room id to fetch fromm db
     * @throws SQLException if DB query fails
     */
    public void setByID(int roomNum) throws SQLException {

        Room r = new RoomDAO().getByID(roomNum);
        this.name = r.getName();
        this.description = r.getDescription();
        this.exits = r.exits;
        this.items = r.items;
        this.enemyID = r.enemyID;
        this.visited = r.visited;
    }

    /**
     * Changes the Room's description
     *
     * @param description description to set to
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Changes the exit options
     *
     * @param exits exits to set to
     */
    public void setExits(List<Exit> exits) {
        this.exits = exits;
    }

    /**
     * Sets items inteh room
     *
     * @param items in room
     */
    public void setItems(List<Integer> items) {
        this.items = items;
    }

    /**
     * Sets the enemy in the room
     *
     * @param id enemy ID
     */
    public void setEnemy(int id) {
        this.enemyID = id;
    }

    /**
     * Sets the room name
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes the room visit status
     *
     * @param visited has been visited
     */
    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    /**
     * Validates direction entered by player
     * @param direction direction to go
     * @return ID of the room the direction leads to
     * @throws GameException if the direction is not a valid exit
     */
    public int validDirection(String direction) throws GameException {
        String copy = direction.toUpperCase();
        Optional<Exit> abbrvCheck = exits.stream()
                .filter(e -> copy.equalsIgnoreCase(e.getDirection().substring(0,1)))
                .findFirst();
        if(abbrvCheck.isPresent()) {
            return abbrvCheck.get().getDestination();
        }

        return exits.stream()
                .filter(e -> e.getDirection().equalsIgnoreCase(copy))
                .findFirst()
                .orElseThrow(() -> new GameException("Invalid Direction! Try again"))
                .getDestination();
    }

    /**
     * updates the room in DB
     * @throws SQLException if DB interaction fails
     */
    public void update() throws SQLException {
        new RoomDAO().update(this);
    }
}
