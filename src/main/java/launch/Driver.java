package launch;

import controller.controller.LogInController;

import javafx.application.Application;
import javafx.stage.Stage;

import view.LogInView;

/**
 * The JavaFX application: opens the log-in screen on the primary stage
 */
public class Driver extends Application {

    @Override
    public void start(Stage window) {
        LogInView view = new LogInView(window);
        view.init();
        LogInController controller = new LogInController(view);
        controller.initHandlers(view);
        window.setScene(view.getScene());
        window.show();
    }
}
