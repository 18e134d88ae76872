package controller.controller;

import controller.entity.Player;
import controller.level.Level;
import controller.level.Room;
import controller.level.Street;

import customExceptions.GameException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javafx.event.Event;
import javafx.scene.control.Button;

import model.EnemyDAO;
import model.ItemDAO;
import model.LevelDAO;
import model.RoomDAO;
import model.StreetDAO;

import view.GameScene;

// this class will handle the game logic by keeping track of frequently used data structures
// i.e., current level, room, street, items
public class GameController extends Controller{
	
	private GameScene view;
	private Commands commandCenter;
	private Player player;
	private Combat combat;
	
	
	public GameController(GameScene view, Player player) {
		this.view = view;
		this.player = player;
		this.commandCenter = new Commands(player);
	}

	@Override
	public void handle(Event e) {
		Button btn = (Button) e.getSource(); 
		String btnText = btn.getText();
		
		// Only the button labelled enter, in any case, runs a command.
		if("enter".equalsIgnoreCase(btnText)) {
			try {
				String input = this.view.getCmdTxt();
				List<Integer> held = new ArrayList<>(this.player.getInventory());
				// Validation also performs the move or item action, so the player's position is
				// already updated when the scene is redrawn.
				this.commandCenter.validateCommand(input);
				// Switch branch of cmdType
				switch(commandCenter.getCmdType()) {
				case LEVEL: {
							// Leaving the room ends the fight.
							this.combat = null;
							// -1 means the player is on a street rather than in a room.
							if(this.player.getCurrRoom() == -1) {
								Street s = new StreetDAO().getByID(this.player.getCurrStreet());
								this.view.updateScene(s);
							} else {
								Level l = new LevelDAO().getByID(this.player.getCurrLevel());
								Room r = new RoomDAO().getByID(this.player.getCurrRoom());
								// A room adds one to roomsVisited while its flag is unset. The
								// flag is only set when the player moves out of it.
								if(!r.isVisited())
									player.getScore().setRoomsVisited(1);
								this.view.updateScene(l, r);
								this.view.updateScore(this.player.getScore().getScore());
							}
							break;
						}
				case ITEM: {
					// The panel gets the items that came into the inventory and loses those that left it.
					for(int id : this.player.getInventory()) {
						if(!held.remove(Integer.valueOf(id))) {
							this.view.getInventoryPanel().addToInventory(new ItemDAO().getByID(id));
						}
					}
					for(int id : held) {
						this.view.getInventoryPanel().removeFromInventory(new ItemDAO().getNameByID(id));
					}
					// The room is drawn again so its text names the items it now holds.
					if(this.player.getCurrRoom() != -1) {
						this.view.updateScene(new LevelDAO().getByID(this.player.getCurrLevel()),
								new RoomDAO().getByID(this.player.getCurrRoom()));
					}
					break;
				}
				case COMBAT: {
					// One fight with the room's enemy lasts while the player stays in the room.
					String action = input.split(" ")[0];
					if(this.combat == null) {
						Room r = new RoomDAO().getByID(this.player.getCurrRoom());
						if(r.getEnemy() == -1) {
							throw new GameException("There is no enemy to fight here");
						}
						this.combat = new Combat(this.view, this.player, new EnemyDAO().getByID(r.getEnemy()));
					}
					this.combat.combatCommand(action);
					if("abandon".equalsIgnoreCase(action)) {
						this.combat = null;
					}
					this.view.updateScore(this.player.getScore().getScore());
					break;
				}
				default:
					break;
				}
			} catch(GameException gameEx) {
				this.view.displayError(gameEx.getMessage());
			} catch (SQLException e1) {
				this.view.displayError(e1.getMessage());
			}
		}
	}
}
