/*
 * Builds the login screen. init assembles a title, username and password fields, and Log In and
 * Sign Up buttons into a centred column, and one BorderPane swaps its centre between that column
 * and the account-creation display. The two getters check the fields by throwing GameException
 * with a message for the user, which displayError can show in the shared error text under the
 * buttons.
 */
package view;

import customExceptions.GameException;

import java.util.Collections;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.stage.Stage;

public class LogInView extends View {

	private AccountCreate accountScene;
	private BorderPane basePane = new BorderPane();
	private TextField user;
	private PasswordField password;
	private VBox centerBox;
	
	public LogInView(Stage window) {
		super(window);
		
		// The pane is transparent so the scene fill colour from View shows behind it; errorNode
		// already exists here because the superclass constructor created it.
		basePane.setStyle("-fx-background-color: transparent");
		errorNode.setStyle("-fx-fill: red; -fx-font-family: sans-serif; -fx-font-size: 20px;");
	}
	
	@Override
	public void init() {
		accountScene = new AccountCreate(this);
		
		centerBox = new VBox();
		
		VBox welcomeContainer = new VBox();
		Text welcome = new Text("Welcome to");
		Text title = new Text("Lost And Forgotten");
		welcome.setStyle("-fx-font-family: sans-serif; -fx-font-size: 30px; -fx-fill: white;");
		title.setStyle("-fx-font-family: sans-serif; -fx-font-size: 50px; -fx-fill: white;");
		welcomeContainer.getChildren().addAll(welcome, title);
		styleVBoxes(5, welcomeContainer);
		
		user = new TextField();
		password = new PasswordField();
		user.setPromptText("Username");
		user.setStyle(txtFieldCSS);
		user.setMaxWidth(300);
		password.setPromptText("Password");
		password.setMaxWidth(300);
		password.setStyle(txtFieldCSS);
		
		Button logIn = new Button("Log In");
		Button create = new Button("Sign Up");
		styleButtons(25, logIn, create);
		// The password field is registered along with the buttons, so whatever reads getEventNodes
		// can attach handlers to it as well.
		Collections.addAll(eventNodes, logIn, create, password);
		
		HBox btnContainer = new HBox();
		btnContainer.getChildren().addAll(logIn, create);
		styleHBoxes(10, btnContainer);
		
		centerBox.getChildren().addAll(welcomeContainer, user, password, btnContainer, errorNode);
		styleVBoxes(25, centerBox);
		
		basePane.setCenter(centerBox);
		
		// The scene stays null until init runs, so getScene must not be used before this.
		scene = new Scene(basePane, sceneColor);
	}
	
	public void displayAccountCreation() {
		// Rebuilds the sign-up content and adds its buttons to the event nodes before putting it
		// in the centre.
		accountScene.buildContainer();
		accountScene.getButtons().forEach(b -> eventNodes.add(b));
		basePane.setCenter(accountScene.getDisplay());
	}
	
	public void returnDisplay() {
		// Restores the original column; its fields keep whatever text they held before.
		basePane.setCenter(centerBox);
	}
	
	public AccountCreate getAccountCreation() {
		return accountScene;
	}

	public String getUserText() throws GameException {
		String input = user.getText();
		
		// Only an empty field is rejected; a username made of spaces, such as "  ", is returned
		// unchanged.
		if (input.isEmpty()) { throw new GameException("Please enter a username"); }
			
		return input;
	}
	
	public String getPassWordText() throws GameException {
		String input = password.getText();
		
		if (input.isEmpty()) { throw new GameException("Please enter a password"); }
		
		return input;
	}

	@Override
	public void displayError(String message) {
		errorNode.setText(message);
	}
	
}
