/*
 * Builds and reads the account-creation form: a username field, a password field and a
 * confirmation field, each password field paired with a plain-text twin and a show checkbox, plus
 * Create Account and Back buttons and an error line. The owning View supplies the shared styling
 * for buttons, boxes and fields. buildContainer must run before getDisplay or getButtons return
 * anything useful, because it creates the container and both buttons. The public getters validate
 * the input and throw GameException with a message meant for the user, which callers can pass to
 * displayError.
 */
package view;

import customExceptions.GameException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;

public class AccountCreate {

   private View view;
   private TextField userName;
   private TextField passwordVisible;
   private TextField confirmVisible;
   private PasswordField password;
   private PasswordField confirmPW;
   private Text error;
   private Button create;
   private Button back;
   private CheckBox pwCB;
   private CheckBox confirmCB;
   private final String txtStyle = "-fx-fill: white; -fx-font-family: sans-serif; -fx-font-size: 22px";
   private VBox fullContainer;

   /**
    * The checkboxes and the error Text are created here rather than in buildContainer, so
    * displayError already works before the form is built.
    */
   protected AccountCreate(View view) {
      this.view = view;
      pwCB = new CheckBox();
      confirmCB = new CheckBox();
      error = new Text();
      error.setStyle(txtStyle);
   }

   protected VBox getDisplay() { return this.fullContainer; }

   /**
    * The list holds create, then back, and both are null until buildContainer has run.
    */
   protected List<Button> getButtons() {
      List<Button> btns = new ArrayList<>();
      Collections.addAll(btns, create, back);
      return btns;
   }

   protected void buildContainer() {
      fullContainer = new VBox();
      create = new Button("Create Account");
      back = new Button("Back");
      view.styleButtons(25, create, back);
      HBox btnContainer = new HBox();
      btnContainer.getChildren().addAll(create, back);
      view.styleHBoxes(7.5, btnContainer);
      fullContainer.getChildren().addAll(buildUserFrame(), buildPasswordFrame(), btnContainer, error);
      view.styleVBoxes(25, fullContainer);
   }

   private VBox buildUserFrame() {
      VBox container = new VBox();
      userName = new TextField();
      setFieldSize(userName);
      userName.setStyle(view.txtFieldCSS);
      Text helpTxt = new Text("Enter Username:");
      helpTxt.setStyle(txtStyle);
      CheckBox blank = new CheckBox();
      blank.setVisible(false); // This just makes it so the foundational horizontal container works properly
      HBox tfContainer = new HBox();
      // The hidden checkbox is still managed, so it takes the same width as the show checkboxes in
      // the password rows and keeps the username field lined up with the password fields.
      tfContainer.getChildren().addAll(userName, blank);
      tfContainer.setAlignment(Pos.CENTER);
      tfContainer.setSpacing(7.5);
      container.getChildren().addAll(helpTxt, tfContainer);
      container.setAlignment(Pos.CENTER);
      container.setSpacing(5);
      return container;
   }

   private VBox buildPasswordFrame() {
      VBox container = new VBox();
      password = new PasswordField();
      confirmPW = new PasswordField();
      passwordVisible = new TextField();
      confirmVisible = new TextField();
      // setFieldSize also applies txtStyle, so it runs before the setStyle calls below. Each
      // setStyle replaces the whole inline style, which leaves view.txtFieldCSS in effect.
      setFieldSize(passwordVisible, confirmVisible, password, confirmPW);
      password.setStyle(view.txtFieldCSS);
      confirmPW.setStyle(view.txtFieldCSS);
      passwordVisible.setStyle(view.txtFieldCSS);
      confirmVisible.setStyle(view.txtFieldCSS);
      setPWFieldBindings();
      HBox pwMiniContainer = new HBox();
      HBox confirmMiniContainer = new HBox();
      // Each row holds both the masked and the plain variant, but the hidden one is unmanaged and
      // takes no space, so only one field and its checkbox show.
      pwMiniContainer.getChildren().addAll(password, passwordVisible, pwCB);
      confirmMiniContainer.getChildren().addAll(confirmPW, confirmVisible, confirmCB);
      view.styleHBoxes(5, pwMiniContainer, confirmMiniContainer);
      Text pwPrompt = new Text("Password:");
      Text confirmPrompt = new Text("Confirm Password:");
      pwPrompt.setStyle(txtStyle);
      confirmPrompt.setStyle(txtStyle);
      VBox pwContainer = new VBox();
      VBox confirmContainer = new VBox();
      pwContainer.getChildren().addAll(pwPrompt, pwMiniContainer);
      confirmContainer.getChildren().addAll(confirmPrompt, confirmMiniContainer);
      view.styleVBoxes(5, pwContainer, confirmContainer);
      container.getChildren().addAll(pwContainer, confirmContainer);
      view.styleVBoxes(25, container);
      return container;
   }

   private void setFieldSize(TextField... fields) {
      Arrays.asList(fields).forEach(f -> {
         f.setMaxWidth(600);
         f.setMinWidth(600);
         f.setMinHeight(40);
         f.setMaxHeight(40);
         f.setStyle(txtStyle);
      });
   }

   /**
    * Each checkbox swaps which field of its pair is shown: when selected the plain TextField
    * shows, and when cleared the PasswordField shows. Managed follows visible, so the hidden field
    * takes no layout space. Once bound, these properties can't be set directly, because JavaFX
    * throws on setting a bound property.
    */
   private void setPWFieldBindings() {
      passwordVisible.setManaged(false);
      passwordVisible.setVisible(false);
      confirmVisible.setManaged(false);
      confirmVisible.setVisible(false);

      passwordVisible.managedProperty().bind(pwCB.selectedProperty());
      passwordVisible.visibleProperty().bind(pwCB.selectedProperty());
      confirmVisible.managedProperty().bind(confirmCB.selectedProperty());
      confirmVisible.visibleProperty().bind(confirmCB.selectedProperty());
      password.managedProperty().bind(pwCB.selectedProperty().not());
      password.visibleProperty().bind(pwCB.selectedProperty().not());
      confirmPW.managedProperty().bind(confirmCB.selectedProperty().not());
      confirmPW.visibleProperty().bind(confirmCB.selectedProperty().not());
      // The two-way text binding keeps each pair holding the same string, so text typed while
      // masked is still there after unmasking, and the reverse.
      passwordVisible.textProperty().bindBidirectional(password.textProperty());
      confirmVisible.textProperty().bindBidirectional(confirmPW.textProperty());
   }

   public String getAccountUserTxt() throws GameException {
      String input = userName.getText();
      if (input.isEmpty()) {
         throw new GameException("Please enter a username");
      }
      return input;
   }

   public String getPasswordTxt() throws GameException {
      // Because the pair shares its text, both branches return the same string; the check only
      // picks whichever field is on screen.
      String input = password.isVisible() ? password.getText() : passwordVisible.getText();
      if (input.isEmpty()) {
         throw new GameException("Please enter a password");
      }
      return input;
   }

   /**
    * The checks run in order: an empty confirmation first, then getPasswordTxt. With an empty
    * password and a confirmation of "abc", the message is "Please enter a password", not a
    * mismatch. The method returns normally only when both are non-empty and equal under
    * case-sensitive String.equals.
    */
   public void confirmPWText() throws GameException {
      String input = confirmPW.isVisible() ? confirmPW.getText() : confirmVisible.getText();
      if (input.isEmpty()) {
         throw new GameException("Please confirm your password");
      } else if (!input.equals(getPasswordTxt())) {
         throw new GameException("Passwords do not match");
      }
   }

   public void displayError(String message) { error.setText(message); }

}
