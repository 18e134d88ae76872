/*
 * Shows the main menu. init builds a centred title with New Game and Load Game buttons.
 * displaySaves replaces that column with a SaveListView built from a list of saves and merges its
 * Load and Back buttons into this view's event nodes, and displayOriginal swaps the column back.
 */
package view;

import java.util.Collections;
import java.util.List;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.stage.Stage;

import model.SavesDB;

public class MainMenu extends View {

	private BorderPane basePane = new BorderPane();
	private Text title;
	private VBox nodeContainer;
	private Button newGame, loadGame;
	private SaveListView savesView;
	
	public MainMenu(Stage window) {
		super(window);
	}

	public SaveListView getSavesView() {
		return savesView;
	}

	@Override
	public void init() {
		//Create Nodes
		title = new Text("Lost and Forgotten");
		title.setStyle("-fx-font-family: sans-serif; -fx-font-size: 60px; -fx-fill: white");
				
		// The error text is styled here because View only creates it and leaves each screen to
		// give it a look.
		styleText(15, errorNode);
		
		newGame = new Button("New Game");
		loadGame = new Button("Load Game");
		styleButtons(25, newGame, loadGame);
		Collections.addAll(eventNodes, newGame, loadGame);
		
		//Create compound nodes and styles
		nodeContainer = new VBox();
		nodeContainer.getChildren().addAll(title, newGame, loadGame, errorNode);
		styleVBoxes(15, nodeContainer);
		
		//Add compound nodes to final content area and Scene
		basePane.setCenter(nodeContainer);
		basePane.setStyle("-fx-background-color: transparent;");
				
		scene = new Scene(basePane, sceneColor);
	}

	public void displaySaves(List<SavesDB.Save> saves) {
		// Each call makes a new SaveListView, so getSavesView returns the one shown most recently,
		// and null before the first call.
		savesView = new SaveListView(this).buildSaveBox(saves);
		basePane.setCenter(savesView.getDisplay());
		eventNodes.addAll(savesView.getEventNodes());
	}
	
	public void displayOriginal() {
		basePane.setCenter(nodeContainer);
	}
	
	@Override
	public void displayError(String message) {
		errorNode.setText(message);
	}

}
