package controller.controller;

import controller.entity.Player;
import controller.level.Level;
import controller.level.Room;
import controller.level.Street;

import customExceptions.GameException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.ItemDAO;
import model.LevelDAO;
import model.RoomDAO;
import model.StreetDAO;

public class Commands {
	
	private Player player; 
	
	private List<String> ITEM_COMMANDS = new ArrayList<>();
	private List<String> COMBAT_COMMANDS; 
	private List<String> LEVEL_COMMANDS;
	private CommandType cmdType;
	
	public enum CommandType{
		ITEM, COMBAT, LEVEL, QUIT
	}
	
	/**
	 * These three lists fix the accepted action words. Matching ignores case, so only the spelling
	 * matters.
	 */
	public Commands(Player player) {
		Collections.addAll(ITEM_COMMANDS, "Grab", "Drop", "Inspect");
		COMBAT_COMMANDS = new ArrayList<String>();
		Collections.addAll(COMBAT_COMMANDS, "Attack", "Defend", "Abandon");
		LEVEL_COMMANDS = new ArrayList<String>();
		Collections.addAll(LEVEL_COMMANDS, "Enter", "Exit", "Solve", "Move");
		this.player = player;
	}
	
	/**
	 * This holds the type from the last accepted command. An invalid command leaves the previous
	 * type in place.
	 */
	protected CommandType getCmdType() {
		return cmdType;
	}
	
	// used for higher level processing (i.e., what  type of command -- item, combat, movement)
	public Commands validateCommand(String command) throws GameException, SQLException {
		// Repeated spaces give empty tokens, which become extra spaces in the object. For example,
		// "grab  red key" gives " red key".
		String[] cmdArr = command.split(" "); // breaks at single spaces
		String actionWord = cmdArr[0];
		
		// This rejoins every word after the first with single spaces, so "inspect old map" gives
		// "old map". With only one word the object is empty.
		StringBuilder object = new StringBuilder();
		for(int i = 1; i < cmdArr.length; ++i) {
			if(i == cmdArr.length-1)
				object.append(cmdArr[i]);
			else {
				object.append(cmdArr[i] + " ");
			}
		}
		
		// what category does this fall under? Check each list. Else throw error
		for(String itemCmd : ITEM_COMMANDS) {
			if(actionWord.equalsIgnoreCase(itemCmd)) {
				cmdType = CommandType.ITEM;
				processItem(actionWord, object.toString());
				return this;
			}
		}
		for(String combatCmd : COMBAT_COMMANDS) {
			if(actionWord.equalsIgnoreCase(combatCmd)) {
				cmdType = CommandType.COMBAT;
				return this;
			}
		}
		for(String levelCmd : LEVEL_COMMANDS) {
			if(actionWord.equalsIgnoreCase(levelCmd)) {
				cmdType = CommandType.LEVEL;
				processMovement(actionWord, object.toString());
				return this;
			}
		}
	
		throw new GameException("Invalid Command");
	}	
	
	protected void processMovement(String action, String object) throws GameException, SQLException {
		if(action.equalsIgnoreCase("Move")) {
			// check if in street, if so then its one way and check based on name
			if(this.player.getCurrRoom() == -1) { 
				Street currStreet = new StreetDAO().getByID(player.getCurrStreet());
				int nextStreetID = currStreet.validDirection(object); // object in this case would be the direction - North or South
				this.player.setCurrStreet(nextStreetID);
			}
			// check if in area level
			else { 
				Room currRoom = new RoomDAO().getByID(player.getCurrRoom());
				// The room is marked and saved before the player moves, so the flag goes on the
				// room being left.
				currRoom.setVisited(true); // player visited room
				currRoom.update();
				int nextRoom = currRoom.validDirection(object); // object in this case would be the direction - North or South
				this.player.setCurrRoom(nextRoom);
			}
		}
		else {
			// Any non-Move level word other than Enter, Solve included, takes the exit branch.
			Street street = new StreetDAO().getByID(player.getCurrStreet());
			if(action.equalsIgnoreCase("Enter")) {
				// set your room to be the first room in the area level
				for(int i : street.getLevels()) {
					Level l = new LevelDAO().getByID(i);
					if(l.getName().equalsIgnoreCase(object)) {
						player.setCurrLevel(i);
						// Entry is always the first room in the level's room list.
						player.setCurrRoom(l.getRooms().get(0));
						break;
					}
				}
			} 
			else { // exit
				// -1 marks being on a street, which is the value Move and GameController test.
				player.setCurrRoom(-1);
			}
		}
	}
	
	// Below should be the implementations for handling items.
	
	private void processItem(String action, String object) throws GameException, SQLException {
		// Upper-casing lets the labels match any case. INSPECT has no case, so it does nothing.
		switch(action.toUpperCase()) {
		case "GRAB":
			Room r = new RoomDAO().getByID(player.getCurrRoom()); // this would take the room from the player.getcurrentroomnumber
			// check the room for the item and add it to the player's inventory
			for(int x : r.getItems()) {
				String name = new ItemDAO().getNameByID(x);
				if(name.equalsIgnoreCase(object)) {
					r.removeItem(x);
					player.addToInventory(x);
					new RoomDAO().updateItem(player.getCurrRoom(), x, false);
					// the list walked has just changed, so the loop stops here
					break;
				}
			}
			break;
		case "DROP":
			// drop it in the room (i.e., add it to the room and remove it from the player's inventory)
			for(int x : player.getInventory()) {
				String name = new ItemDAO().getNameByID(x);
				if(name.equalsIgnoreCase(object)) {
					player.removeItem(x);
					new RoomDAO().getByID(player.getCurrRoom()).addItem(x);
					new RoomDAO().updateItem(player.getCurrRoom(), x, true);
					break;
				}
			}
			break;
		case "USE":
			break;
		}
	}
}
