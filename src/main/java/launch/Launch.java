/*
 * Starts JavaFX with Driver as the application class, passing on the arguments.
 */
package launch;

import javafx.application.Application;

/**
 * Starts the gui
 */
public class Launch {
    public static void main(String[] args){
        Application.launch(Driver.class, args);
}
}
