package testing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.text.Text;
import javafx.stage.Stage;

import launch.Driver;

/**
 * Shared test helper: starts the JavaFX toolkit once, starts the program through launch.Driver
 * and acts on its window on the FX thread, with the same click events a person's mouse gives.
 */
final class FX {
	private static boolean started;

	private FX() {}

	static synchronized void start() {
		if (!started) {
			Platform.startup(() -> {});
			Platform.setImplicitExit(false);
			started = true;
		}
	}

	/** Runs one step on the FX thread and waits for its result */
	static <T> T call(Callable<T> step) throws Exception {
		start();
		FutureTask<T> task = new FutureTask<>(step);
		Platform.runLater(task);
		return task.get(60, TimeUnit.SECONDS);
	}

	/** Starts the program on a new window, as Launch does */
	static Stage startProgram() throws Exception {
		return call(() -> {
			Stage window = new Stage();
			new Driver().start(window);
			return window;
		});
	}

	/** Starts the program, signs that user up and logs in: the window then shows the main menu */
	static Stage logIn(String user) throws Exception {
		Stage window = signUp(user, "pw", "pw");
		click(window, "Back");
		type(window, "Username", user);
		type(window, "Password", "pw");
		click(window, "Log In");
		return window;
	}

	/** Starts the program and fills and sends the account form */
	static Stage signUp(String user, String password, String confirm) throws Exception {
		Stage window = startProgram();
		click(window, "Sign Up");
		type(window, "0", user);
		type(window, "1", password);
		type(window, "2", confirm);
		click(window, "Create Account");
		return window;
	}

	/** Types a command on the game screen and clicks Enter */
	static void command(Stage window, String command) throws Exception {
		type(window, "Enter Command", command);
		click(window, "Enter");
	}

	/** Clicks the shown button with that label */
	static void click(Stage window, String label) throws Exception {
		call(() -> {
			click(shown(window).filter(n -> n instanceof Button && label.equals(((Button) n).getText()))
					.findFirst().orElseThrow(() -> new AssertionError("no button " + label)));
			return null;
		});
	}

	static void click(Node node) {
		Event.fireEvent(node, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
				false, false, false, false, true, false, false, true, false, true, null));
	}

	/** Types into the shown text field with that prompt */
	static void type(Stage window, String prompt, String text) throws Exception {
		call(() -> {
			fields(window).get(prompt).setText(text);
			return null;
		});
	}

	/** The shown text fields, by prompt text, or in order "0", "1", ... when they have none */
	static Map<String, TextField> fields(Stage window) {
		List<TextField> list = shown(window).filter(n -> n instanceof TextField).map(n -> (TextField) n)
				.collect(Collectors.toList());
		Map<String, TextField> map = new HashMap<>();
		for (int i = 0; i < list.size(); i++) {
			String prompt = list.get(i).getPromptText();
			map.put(prompt == null || prompt.isEmpty() ? Integer.toString(i) : prompt, list.get(i));
		}
		return map;
	}

	/** All the text the window shows, one Text node a line */
	static String text(Stage window) throws Exception {
		return call(() -> shown(window).filter(n -> n instanceof Text).map(n -> ((Text) n).getText())
				.collect(Collectors.joining("\n")));
	}

	/** The labels of the shown buttons */
	static List<String> buttons(Stage window) throws Exception {
		return call(() -> shown(window).filter(n -> n instanceof Button).map(n -> ((Button) n).getText())
				.collect(Collectors.toList()));
	}

	/** Every node of the window's scene that is visible, along with all its parents */
	static Stream<Node> shown(Stage window) {
		return all(window.getScene().getRoot());
	}

	private static Stream<Node> all(Node node) {
		if (!node.isVisible()) {
			return Stream.empty();
		}
		Stream<Node> children = node instanceof Parent
				? ((Parent) node).getChildrenUnmodifiable().stream().flatMap(FX::all) : Stream.empty();
		return Stream.concat(Stream.of(node), children);
	}
}
