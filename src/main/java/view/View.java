/*
 * Shared base for the game's full-screen screens. The constructor puts the stage in full screen
 * and creates the event-node list and the error text. A subclass's init must build the scene,
 * which stays null until then. The protected helpers give buttons, boxes and text the common
 * white-on-dark sans-serif look.
 */
package view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Control;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.stage.Stage;

public abstract class View {
	protected Stage window;
	protected Scene scene;
	/**
	 * Subclasses register controls here so that callers of getEventNodes can attach handlers; the
	 * list itself is returned, not a copy.
	 */
	protected List<Control> eventNodes;
	protected Text errorNode;
	/**
	 * Used as the Scene fill; the panes use transparent backgrounds so this colour shows through.
	 */
	protected final Color sceneColor = Color.rgb(9, 5, 23);
	protected final String txtFieldCSS = "-fx-prompt-text-fill: derive(-fx-control-inner-background, -50%);"
			+ "-fx-font-family: sans-serif;"
			+ "-fx-font-size: 25px;"
			+ "-fx-background-color: transparent;"
			+ "-fx-text-fill: white;"
			+ "-fx-border-color: white;"
			+ "-fx-border-width: 0 0 2 0;";
	
	public View(Stage window) {
		this.window = window;
		window.setFullScreen(true);
		eventNodes = new ArrayList<>();
		errorNode = new Text();
	}
	
	public Stage getWindow() {
		return window;
	}

	public Scene getScene() {
		return scene;
	}
	
	public List<Control> getEventNodes() {
		return eventNodes;
	}

	public abstract void displayError(String message);

	public abstract void init();

	protected void styleButtons(int fontSize, Button... btns) {
		Arrays.asList(btns).forEach(b -> {
			// With fontSize 25 this gives "-fx-font-size: 25px". The entered and exited handlers
			// rebuild the whole style, switching to a white background with black text on hover
			// and back again on exit.
			b.setStyle(new StringBuilder("-fx-font-family: sans-serif; -fx-font-size: ").append(fontSize)
				.append("px; -fx-background-color: transparent; -fx-text-fill: white").toString());
			b.setOnMouseEntered(e -> b.setStyle(new StringBuilder("-fx-font-family: sans-serif; -fx-font-size: ").append(fontSize)
				.append("px; -fx-background-color: white; -fx-text-fill: black").toString()));
			b.setOnMouseExited(e -> b.setStyle(new StringBuilder("-fx-font-family: sans-serif; -fx-font-size: ").append(fontSize)
				.append("px; -fx-text-fill: White; -fx-background-color: transparent").toString()));
		});
	}

	protected void styleVBoxes(double spacing, VBox... vboxes) {
		Arrays.asList(vboxes).stream().forEach(b -> {
			b.setSpacing(spacing);
			b.setAlignment(Pos.CENTER);
		});
	}

	protected void styleHBoxes(double spacing, HBox... hboxes) {
		Arrays.asList(hboxes).stream().forEach(b -> {
			b.setSpacing(spacing);
			b.setAlignment(Pos.CENTER);
		});
	}
	
	protected void styleText(double fontSize, Text ... texts) {
		// The double is appended without a unit, so 15 becomes "-fx-font-size: 15.0;".
		String css = new StringBuilder("-fx-fill: white; -fx-font-size: ").append(fontSize)
				.append("; -fx-font-family: sans-serif;").toString();
		Arrays.asList(texts).forEach(t -> t.setStyle(css));
	}
	
}
