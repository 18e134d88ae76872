/*
 * Shows the player's items as labels in a two-column grid inside a bordered box, each label
 * carrying its item's description as a tooltip. The label list's order decides grid position:
 * index i goes to column i % 2, row i / 2. setInventory fills the list, then initPane creates the
 * grid and places the labels. addToInventory and removeFromInventory use the grid, so they work
 * only after initPane.
 */
package view;

import controller.item.Item;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;
import javafx.scene.layout.VBox;

public class InventoryPanel {

   private VBox basePane;
   private GridPane gPane;
   private List<Label> inventory;
   private View view;

   protected InventoryPanel(View view) {
      this.view = view;
      inventory = new ArrayList<>();
      basePane = new VBox();
   }

   protected VBox getPanel() {
      return basePane;
   }

   public void removeFromInventory(String name) {
      // Names match case-insensitively, and only the first match is removed. If no label matches,
      // Optional.get throws NoSuchElementException and nothing is removed.
      Label l = inventory.stream().filter(i -> name.equalsIgnoreCase(i.getText())).findFirst().get();
      gPane.getChildren().remove(l);
      inventory.remove(l);
   }

   public void addToInventory(Item item) {
      Label l = new Label(item.getName());
      l.setStyle("-fx-text-fill: white; -fx-font-size: 25px; -fx-font-family: sans-serif");
      l.setTooltip(new Tooltip(item.getDescription()));
      inventory.add(l);
      // Lay out every label again, two per row
      gPane.getChildren().clear();
      // The whole grid is rebuilt from the list, so a fifth item (index 4) lands in column 0, row
      // 2.
      for (int i = 0; i < inventory.size(); i++) {
         int column = i % 2;
         int row = i / 2;
         gPane.add(inventory.get(i), column, row);
      }
   }

   /**
    * Only builds labels; they appear once initPane places them, so this must be called first.
    */
   public void setInventory(List<Item> inventory) {
      for (Item i : inventory) {
         Label l = new Label();
         l.setText(i.getName());
         l.setStyle("-fx-text-fill: white; -fx-font-size: 25px; -fx-font-family: sans-serif");
         l.setTooltip(new Tooltip(i.getDescription()));
         this.inventory.add(l);
      }
   }
   
   protected void initPane() {
      gPane = new GridPane();
      gPane.setStyle("-fx-background-color: transparent");
      for (int i = 0; i < 2; i++) {
         ColumnConstraints column = new ColumnConstraints();
         column.setPercentWidth(50);
         column.setHgrow(Priority.NEVER);
         gPane.getColumnConstraints().add(column);
      }
      // With 4 items this makes 2 rows of 50 percent each; with no items the loop is skipped.
      int rows = inventory.size() / 2;
      for (int i = 0; i < rows; i++) {
         RowConstraints row = new RowConstraints();
         row.setPercentHeight(100.0 / rows);
         row.setVgrow(Priority.NEVER);
         gPane.getRowConstraints().add(row);
      }
      for (int i = 0; i < inventory.size(); i++) {
         int column = i % 2;
         int row = i / 2;
         gPane.add(inventory.get(i), column, row);
      }   
      basePane.getChildren().add(gPane);
      basePane.setStyle("-fx-border-width: 0 2 0 0; -fx-border-color: gold");
   }

}
