/*
 * Builds a list of saves that the user can select, with Load and Back buttons, for a host View,
 * and reuses the host's button and box styling. Each save becomes a bordered row. Clicking a row
 * gives it focus, and a focus listener highlights the focused row and records that save's name,
 * which getSelectedFile returns. buildSaveBox must run before getDisplay or getEventNodes, because
 * it creates the container and both buttons.
 */
package view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Control;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;

import model.SavesDB;

public class SaveListView {

	private VBox fullContainer;
	/**
	 * Holds the name of the last row that gained focus; it starts empty and is not cleared when a
	 * row loses focus.
	 */
	private String selectedFile;
	private Button back, load;
	private View view;
	
	public SaveListView(View view) {
		this.view = view;
		selectedFile = "";
	}
	
	protected VBox getDisplay() {
		return fullContainer;
	}

	public String getSelectedFile() {
		return selectedFile;
	}

	protected List<Control> getEventNodes() {
		List<Control> c = new ArrayList<>();
		// A new list is returned, so adding to it does not change this object's fields.
		c.addAll(Arrays.asList(back, load));
		
		return c;
	}
	
	protected SaveListView buildSaveBox(List<SavesDB.Save> saves) {
		fullContainer = new VBox();
		VBox saveListContainer = new VBox();
		saveListContainer.setAlignment(Pos.CENTER);
		saveListContainer.setSpacing(5);
		
		for (SavesDB.Save s : saves) {
			HBox container = new HBox();
			container.setMaxWidth(1000);
			
			AnchorPane textContainer = new AnchorPane();
			HBox.setHgrow(textContainer, Priority.ALWAYS);
			VBox dateTimeContainer = new VBox();
			Text name = new Text(s.getName());
			Text dateTxt = new Text(s.getDate());
			Text timeTxt = new Text(s.getTime());
			String style = "-fx-fill: white; -fx-font-family: sans-serif; -fx-font-size: 20px";
			name.setStyle(style);
			dateTxt.setStyle(style);
			timeTxt.setStyle(style);
			VBox nameWrapper = new VBox();
			nameWrapper.getChildren().add(name);
			nameWrapper.setAlignment(Pos.CENTER_LEFT);
			dateTimeContainer.getChildren().addAll(dateTxt, timeTxt);
			dateTimeContainer.setSpacing(2.5);
			
			// The name is pinned 7.5 from the left edge and stretched to 1 from the top and
			// bottom, while the date and time column is pinned 7.5 from the right, so the two sit
			// at opposite ends of the row.
			AnchorPane.setBottomAnchor(nameWrapper, 1.0);
			AnchorPane.setLeftAnchor(nameWrapper, 7.5);
			AnchorPane.setTopAnchor(nameWrapper, 1.0);
			AnchorPane.setRightAnchor(dateTimeContainer, 7.5);
			AnchorPane.setBottomAnchor(dateTimeContainer, 1.0);
			AnchorPane.setTopAnchor(dateTimeContainer, 1.0);
			textContainer.getChildren().addAll(nameWrapper, dateTimeContainer);
			container.getChildren().add(textContainer);
			container.setAlignment(Pos.CENTER);
			container.setStyle("-fx-background-color: transparent; -fx-border-width: 1 0 1 0; -fx-border-color: white");
			// A click asks for focus so that the listener below runs; selection follows focus
			// rather than the click itself.
			container.setOnMouseClicked(e -> container.requestFocus());

			container.focusedProperty().addListener(new ChangeListener<Boolean>() {
				@Override
				public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
					if (newValue) {
						// Only one node holds focus at a time, so at most one row is highlighted.
						// The name is kept when focus moves on, for example to the Load button, so
						// Load still sees the choice. Two saves with the same name give the same
						// selectedFile.
						selectedFile = s.getName();
						container.setStyle("-fx-background-color: gold; -fx-border-width: 5; -fx-border-color: #8C0E0F");
						name.setStyle("-fx-fill: black; -fx-font-family: sans-serif; -fx-font-size: 20px");
						dateTxt.setStyle("-fx-fill: black; -fx-font-family: sans-serif; -fx-font-size: 20px");
						timeTxt.setStyle("-fx-fill: black; -fx-font-family: sans-serif; -fx-font-size: 20px");
					} else {
						container.setStyle("-fx-background-color: transparent; -fx-border-width: 1 0 1 0; -fx-border-color: white");
						name.setStyle("-fx-fill: white; -fx-font-family: sans-serif; -fx-font-size: 20px");
						dateTxt.setStyle("-fx-fill: white; -fx-font-family: sans-serif; -fx-font-size: 20px");
						timeTxt.setStyle("-fx-fill: white; -fx-font-family: sans-serif; -fx-font-size: 20px");
					}	
				}
			});
			
			saveListContainer.getChildren().add(container);
		}
		
		HBox btnContainer = new HBox();
		load = new Button("Load");
		back = new Button("Back");
		view.styleButtons(20, load, back);
		btnContainer.getChildren().addAll(load, back);
		view.styleHBoxes(10, btnContainer);
		fullContainer.getChildren().addAll(saveListContainer, btnContainer);
		fullContainer.setAlignment(Pos.CENTER);
		fullContainer.setSpacing(10);
		
		// Returns itself so a caller can create and build the view in one expression.
		return this;
	}

}
