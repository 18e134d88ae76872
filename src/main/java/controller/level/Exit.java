package controller.level;

public class Exit {
    private int nextRoom;
    private DIRECTION direction;

    /**
     * The directions an exit can lead, each with its one-letter abbreviation
     */
    public static enum DIRECTION {
        /**
         * North
         */
        NORTH("N"),
        /**
         * South
         */
        SOUTH("S"),
        /**
         * East
         */
        EAST("E"),
        /**
         * West
         */
        WEST("W"),
        /**
         * Up
         */
        UP("U"),
        /**
         * Down
         */
        DOWN("D");

        private String abrv;
        private DIRECTION(String abrv){
            this.abrv = abrv;
        }

        public String getAbbreviation() {
            return abrv;
        }
    }

    /**
     * Loads the exit with data
     *
     * @param nextRoomID ID of the room the exit leads to
     * @param direction direction String
     */
    public void buildExit(int nextRoomID, String direction){
        direction = direction.toUpperCase();
        this.direction = DIRECTION.valueOf(direction);
        this.nextRoom = nextRoomID;
    }

    /**
     * To get the next destination the player will go
     *
     * @return next destination
     */
    public int getDestination(){
        return nextRoom;
    }

    /**
     * Gets the direction to go
     *
     * @return direction to go to next room
     */
    public String getDirection(){
        return direction.toString();
    }

    /**
     * Sets the next destination to go to
     *
     * @param destination destination ID
     */
    public void setDestination(int destination){
        this.nextRoom = destination;
    }

    /**
     * sets the direction fo the next room to go to
     *
     * @param direction direction String
     */
    public void setDirection(String direction){
        direction = direction.toUpperCase();
        this.direction = DIRECTION.valueOf(direction);
    }

    @Override
    public String toString(){
        return direction + " " + nextRoom;
    }

}
