package customExceptions;

/**
 * An exception meant to help display and add more detail for
 * exceptions to give the user
 */
public class GameException extends Exception{

    /**
     * Default constructor for exception
     */
    public GameException(){}

    /**
     * Overload constructor for Exception
     *
     * @param msg displayable string message of error
     */
    public GameException(String msg){
        super(msg);
    }
}
