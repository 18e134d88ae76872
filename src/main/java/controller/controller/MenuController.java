package controller.controller;

import controller.entity.Player;
import controller.item.Item;
import controller.level.Level;
import controller.level.Room;
import controller.level.Street;

import customExceptions.GameException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javafx.event.Event;
import javafx.scene.control.Button;

import model.AccountDB;
import model.ItemDAO;
import model.PlayerDAO;
import model.SavesDB;

import view.GameScene;
import view.MainMenu;

public class MenuController extends Controller{
	private MainMenu view;
	private AccountDB db;
	private SavesDB sdb;
	
	public MenuController(MainMenu view, AccountDB accountDB) {
		this.view = view;
		db = accountDB;
	}
	@Override
	public void handle(Event event) {
		// Each event is dispatched by its button label, compared ignoring case.
		Button btn = (Button) event.getSource();
		
		// Load opens the game as New Game does, once the selected save is handed to the SAVE database.
		if("New Game".equalsIgnoreCase(btn.getText()) || ("Load".equalsIgnoreCase(btn.getText())
				&& sdb.setGamePath(view.getSavesView().getSelectedFile()))) {
			//Tells player where in the game he is after loading up save File.
			Player player = null;
			Street street = null;
			Level level = new Level();
			Room room = new Room();
			// Item objects for every ID in the saved inventory are passed to the game scene.
			List<Item> items = new ArrayList<Item>();
			GameScene newView = null;
			try {
				// New Game always loads the player with ID 1.
				player = new PlayerDAO().getByID(1);
				for(int id : player.getInventory()) {
					Item item = new ItemDAO().getByID(id);
					items.add(item);
				}
				
				street = loadChunk(player.getCurrStreet());
				level.setByID(street.getLevels().get(0)); // gets the first level in the chunk so you're not in a street forever.	
				// The room comes from the player's saved position, while the level is the street's
				// first level rather than the player's current level.
				room.setByID(player.getCurrRoom());
				newView = new GameScene(this.view.getWindow(), items);
				newView.init();
				newView.updateScene(level, room);
				newView.updateScore(player.getScore().getScore());
				
			} catch (GameException e) {
				this.view.displayError(e.getMessage());
				return;
			} catch (SQLException sqlEx) {
				this.view.displayError(sqlEx.getMessage());
				return;
			}
			GameController controller = new GameController(newView, player);
			controller.initHandlers(newView);
			newView.getWindow().setScene(newView.getScene());
			newView.getWindow().setFullScreen(true);
			
		} else if("Load Game".equalsIgnoreCase(btn.getText())) {
			sdb = new SavesDB();
			try {
				
				sdb.loadSaves(this.db.getAccountID());
			} catch (SQLException e) {
				this.view.displayError(e.getMessage());
			}
			// The saves list is displayed after an SQL failure as well.
			view.displaySaves(sdb.getSaves());
			// This registers handlers again so the buttons of the saves view reach this
			// controller.
			initHandlers(view);
		} else if("Load".equalsIgnoreCase(btn.getText())) {
			// No save is selected, so the list stays.
		} else {
			// Any other button label restores the original menu.
			view.displayOriginal();
		}
	}
	
	private Street loadChunk(int id) throws SQLException {
		Street s = new Street();
		s.setByID(id);
		return s;
	}
}
