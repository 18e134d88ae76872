package controller.level;

import customExceptions.GameException;

import java.sql.SQLException;
import java.util.List;
import java.util.Optional;

import model.StreetDAO;

/**
 *A street, a place where levels connect and user needs to go back to when
 * a level is complete
 */
public class Street {

    private String name;

    private String description;

    private List<Exit> exits;

    private List<Integer> levels;

    public Street(){}

    /**
     * Overloaded constructor
     *
     * @param name name of the street
     * @param description description of the street
     */
    public Street(String name, String description) {
        this.name = name;
        this.description = description;
    }

    /**
     * Sets the Street by ID from the DB
     *
     * @param id street id to fetch fromm db
     * @throws SQLException if DB query fails
     */
    public void setByID(int id) throws SQLException {
        Street s = new StreetDAO().getByID(id);
        this.name = s.getName();
        this.levels = s.getLevels();
    }

    /**
     * Returns all levels off of street
     *
     * @return list of linked levels IDs off the street
     */
    public List<Integer> getLevels() {
        return levels;
    }

    /**
     * Sets list of levels off the street to traverse
     *
     * @param levels list of levels to set too
     */
    public void setLevels(List<Integer> levels) {
        this.levels = levels;
    }

    /**
     * Returns name of the street
     *
     * @return street name
     */
    public String getName(){
        return name;
    }

    /**
     * Returns street's description
     *
     * @return street description
     */
    public String getDescription(){
        return description;
    }

    /**
     * returns a list of possible paths to take to next branch of levels
     *
     * @return exits
     */
    public List<Exit> getExits() {
        return exits;
    }

    /**
     * modifies the streets name
     *
     * @param name name of the street
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Modifies street exits
     *
     * @param exits exits to take to get to levels
     */
    public void setExits(List<Exit> exits) {
        this.exits = exits;
    }

    /**
     * modifies the streets description
     *
     * @param description description of street
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * check if the direction player is attempting to go is valid
     *
     * @param direction direction player is trying to go to
     * @return ID of the destination the direction leads to
     * @throws GameException if attempt to get direction isn't valid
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

}
