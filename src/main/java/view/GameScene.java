/*
 * Builds the main play screen on a three-by-three grid. An inventory column sits on the left, a
 * centre column holds the level and room title, the description and the command line, and a right
 * column holds the score, command help and buttons. init must run before the read and update
 * methods, since it creates every node they write to. Callers read commands with getCmdTxt and
 * push results back through updateScene, updateScore, displayError and the InventoryPanel. The
 * help drop-down is handled here by showing one command list at a time.
 */
package view;

import controller.item.Item;
import controller.level.Level;
import controller.level.Room;
import controller.level.Street;

import customExceptions.GameException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.Stage;

public class GameScene extends View {

   private InventoryPanel invPanel;
   private GridPane basePane  = new GridPane();
   private Text lvlName;
   private Text roomName;
   private Text roomDescription;
   private Text score;
   private TextFlow centerWrapper;
   private TextField cmdLine;
   private Button enter;
   private Button save;
   private List<TextFlow> helpWrappers;
   private ComboBox<String> help;
   private List<Item> items;

   /**
    * The constructor only stores the items; every node is built later in init.
    */
   public GameScene(Stage window, List<Item> items) {
      super(window);
      this.items = items;
   }
  
   @Override
   public void init() {
      // setInventory comes before initPane because initPane sizes its rows and places the labels
      // from the list it already holds.
      invPanel = new InventoryPanel(this);
      invPanel.setInventory(items);
      invPanel.initPane();
      basePane.setStyle("-fx-background-color: transparent;");
      errorNode.setStyle("-fx-fill: white; -fx-font-family: sans-serif; -fx-font-size: 20px");
      // Each pass adds one column and one row. The middle index gets 60 percent and the outer ones
      // 20, so both axes split 20/60/20 and the centre cell is the largest.
      for (int i = 0; i < 3; i++) {
         ColumnConstraints column = new ColumnConstraints();
         RowConstraints row = new RowConstraints();
         int size = i == 1 ? 60 : 20;
         column.setPercentWidth(size);
         row.setPercentHeight(size);
         basePane.getColumnConstraints().add(column);
         basePane.getRowConstraints().add(row);
      }
      // Cells are (column, row). Column 1 holds the title, description and command bar from top to
      // bottom, and column 2 holds the score, help and buttons. Column 0 holds the inventory title
      // above the panel, which spans one column and two rows.
      basePane.add(buildNameArea(), 1, 0);
      basePane.add(buildDescriptionArea(), 1, 1);
      basePane.add(buildScoreBox(), 2, 0);
      basePane.add(buildHelpDesk(), 2, 1);
      basePane.add(buildCommandBar(), 1, 2);
      basePane.add(buildBtnStation(), 2, 2);
      basePane.add(buildInvTitle(), 0, 0);
      basePane.add(invPanel.getPanel(), 0, 1, 1, 2);
      scene = new Scene(basePane, sceneColor);
   }

   private HBox buildInvTitle() {
      HBox container = new HBox();
      Text invTxt = new Text("Inventory");
      styleText(40, invTxt);
      invTxt.setUnderline(true);
      container.getChildren().add(invTxt);
      container.setAlignment(Pos.BOTTOM_CENTER);
      container.setStyle("-fx-border-width: 0 2 0 0; -fx-border-color: gold; -fx-padding: 10");
      return container;
   }


   private HBox buildNameArea() {
      HBox topContainer = new HBox();
      lvlName = new Text();
      roomName = new Text();
      Text colon = new Text(" : ");
      String css = "-fx-fill: white; -fx-font-size: 40px; -fx-font-family: sans-serif";
      lvlName.setStyle(css);
      roomName.setStyle(css);
      colon.setStyle(css);
      lvlName.setUnderline(true);
      roomName.setUnderline(true);
      colon.setUnderline(true);
      topContainer.getChildren().addAll(lvlName, colon, roomName);
      topContainer.setSpacing(3);
      topContainer.setAlignment(Pos.BOTTOM_CENTER);
      topContainer.setPadding(new Insets(0, 0, 5, 0));
      return topContainer;
   }

   private VBox buildDescriptionArea() {
      VBox topContainer = new VBox();
      roomDescription = new Text();
      roomDescription.setStyle("-fx-fill: white; -fx-font-size: 20px; -fx-font-family: sans-serif");
      // The TextFlow wraps the text to its container's width so it never goes offscreen
      centerWrapper = new TextFlow(roomDescription);
      centerWrapper.setStyle("-fx-padding: 10px");
      topContainer.getChildren().add(centerWrapper);
      return topContainer;
   }

   private VBox buildHelpDesk() {
      Text move = new Text("MOVE <DIRECTION>: To move between streets or rooms\n");
      Text enter = new Text("\nENTER <Level Name>: To enter a level from a street\n");
      Text exit = new Text("\nEXIT <Level Name>: To exit a level onto the street");
      TextFlow movementCmds = new TextFlow(move, enter, exit);
      // Binding managed to visible makes a hidden list drop out of layout, so only the selected
      // list takes space in the help panel.
      movementCmds.managedProperty().bind(movementCmds.visibleProperty());
      movementCmds.setVisible(false);
      Text fight = new Text("FIGHT <EnemyName>: Must use to enter combat with a monster in a room\n");
      Text attack = new Text("\nATTACK <Weapon Name>: Attack the monster with a specific weapon\n");
      Text dodge = new Text("\nDODGE <>: Try to dodge an attack by a monster to drastically reduce damage taken\n");
      Text leave = new Text("\nLEAVE <>: Exit combat with an monster(Can't exit boss fights");
      TextFlow fightCmds = new TextFlow(fight, attack, dodge, leave);
      fightCmds.managedProperty().bind(fightCmds.visibleProperty());
      fightCmds.setVisible(false);
      Text grab = new Text("GRAB <Item Name>: Grab an item from the room and stash in inventory\n");
      Text drop = new Text("\nDROP <Item Name>: Drop an item from inventory into the room\n");
      Text use = new Text("\nUSE <Item Name>: Either heal or apply a buff to yourself\n");
      Text inv = new Text("\nHover over items in the inventory panel to read their descriptions");
      TextFlow itemCmds = new TextFlow(grab, drop, use, inv);
      itemCmds.managedProperty().bind(itemCmds.visibleProperty());
      itemCmds.setVisible(false);
      // The order of helpWrappers must match the drop-down items added in buildBtnStation
      // (Movement, Combat, Item), because the listener shows the list at the selected index.
      helpWrappers = new ArrayList<>();
      Collections.addAll(helpWrappers, movementCmds, fightCmds, itemCmds);
      helpWrappers.forEach(t -> {
         // Styles each Text inside each flow, then starts every list hidden until the player picks
         // one.
         t.getChildren().forEach(n -> n.setStyle("-fx-fill: white; -fx-font-family: sans-serif; -fx-font-size: 20px;"));
         t.setVisible(false);
         t.setStyle("-fx-padding: 15px");
      });
      VBox helpPanel = new VBox();
      helpPanel.getChildren().addAll(movementCmds, fightCmds, itemCmds);
      helpPanel.setSpacing(5);
      helpPanel.setStyle("-fx-border-width: 2 0 2 2; -fx-border-color: gold");
      return helpPanel;
   }

   private VBox buildCommandBar() {
      VBox container = new VBox();
      HBox cmdContainer = new HBox();
      cmdLine = new TextField();
      cmdLine.setStyle(txtFieldCSS + "-fx-padding: 0 0 0 10");
      cmdLine.setMaxWidth(1000);
      cmdLine.setPromptText("Enter Command");
      cmdContainer.getChildren().add(cmdLine);
      cmdContainer.setAlignment(Pos.CENTER);
      // Hgrow lets the command line stretch across its row, up to the 1000-pixel maximum set
      // above.
      HBox.setHgrow(cmdLine, Priority.ALWAYS);
      // errorNode sits directly under the command line, so a rejected command's message appears
      // next to where it was typed.
      container.getChildren().addAll(cmdContainer, errorNode);
      styleVBoxes(20, container);
      return container;
   }

   private HBox buildScoreBox() {
      HBox container = new HBox();
      score = new Text();
      Text scoreTitle = new Text("Score: ");
      score.setStyle("-fx-fill: white; -fx-font-family: sans-serif; -fx-font-size: 30px;");
      scoreTitle.setStyle("-fx-fill: white; -fx-font-family: sans-serif; -fx-font-size: 30px;");
      container.getChildren().addAll(scoreTitle, score);
      styleHBoxes(5, container);
      container.setStyle("-fx-border-width: 0 0 0 2; -fx-border-color: gold");
      return container;
   }

   private HBox buildBtnStation() {
      enter = new Button("Enter");
      help = new ComboBox<>();
      help.setPromptText("Help");
      help.setTooltip(new Tooltip("Command Help"));
      help.getItems().addAll(FXCollections.observableArrayList("Movement", "Combat", "Item"));
      // Listens to the selected index, shows the matching flow and hides the rest. Choosing
      // "Combat" (index 1) shows only fightCmds. If the selection is cleared, the index is -1 and
      // every list is hidden.
      help.getSelectionModel().selectedIndexProperty().addListener(new ChangeListener<Number>() {
         @Override
         public void changed(ObservableValue<? extends Number> ov, Number oldValue, Number newValue) {
            for (int i = 0; i < helpWrappers.size(); i++) {
               if (i == newValue.intValue()) {
                  helpWrappers.get(i).setVisible(true);
               } else {
                  helpWrappers.get(i).setVisible(false);
               }
            }
         }
      });
      save = new Button("Save");
      styleButtons(20, enter, save);
      // Only Enter and Save go into the inherited eventNodes list; the help box is handled by the
      // listener above.
      Collections.addAll(eventNodes, enter, save);
      HBox btnContainer = new HBox();
      styleHBoxes(5, btnContainer);
      btnContainer.getChildren().addAll(enter, help, save);
      btnContainer.setStyle("-fx-border-width: 0 0 0 2; -fx-border-color: gold");
      return btnContainer;
   }

   /**
    * An empty line throws GameException and leaves the field and the error text unchanged.
    * Otherwise the error line and the command field are both cleared before the command is
    * returned, so each command is read only once.
    */
   public String getCmdTxt() throws GameException {
      String input = cmdLine.getText();
      if (input.isEmpty()) {
         throw new GameException("Please enter a command");
      } else {
         errorNode.setText("");
         cmdLine.setText("");
         return input;
      }
   }

   /**
    * A street has no room, so the room title is blanked and only the level name shows before the
    * colon.
    */
   public void updateScene(Street street) {
      lvlName.setText(street.getName());
      roomName.setText("");
      roomDescription.setText(street.getDescription());
      centerWrapper.getChildren().setAll(roomDescription);
   }

   /**
    * The score is formatted with Double.toString, so a score of 12 appears as "12.0".
    */
   public void updateScore(double score) {
      this.score.setText(Double.toString(score));
   }

   /**
    * room.display() can throw GameException or SQLException, which pass to the caller. If it
    * throws, the level and room titles have already changed while the description keeps its old
    * text.
    */
   public void updateScene(Level level, Room room) throws GameException, SQLException {
      lvlName.setText(level.getName());
      roomName.setText(room.getName());
      roomDescription.setText(room.display());
      centerWrapper.getChildren().setAll(roomDescription);
   }

   /**
    * Appends a new Text, on a line of its own, after the description instead of replacing it. The
    * other updateScene overloads take the appended messages out of the flow.
    */
   public void updateScene(String message) {
      // The leading newline puts each message on its own line below the description, in the same
      // style as the description.
      Text t = new Text("\n" + message);
      t.setStyle("-fx-fill: white; -fx-font-size: 20px; -fx-font-family: sans-serif");
      centerWrapper.getChildren().add(t);
   }

   public InventoryPanel getInventoryPanel() { return invPanel; }

   @Override
   public void displayError(String message) { errorNode.setText(message); }

}
